/*
 * Drives the user's collection list: it loads the list page by page, cancels a chosen set of
 * entries, and clears all of them. Paged loading uses form-style parameters and hands each page to
 * UIUtil.setListLoad. Batch cancel sends a multipart body whose single field carries the ids as a
 * JSON array. Each success callback only notifies the view; the presenter does not reload the list
 * itself after a cancel or clear.
 */
package com.garleza.standardlib.presenter;

import com.garleza.base.contract.ListDataView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.subscribe.UploadDataSubscriber;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.standardlib.StandardService;
import com.garleza.standardlib.bean.CollectListBean;
import com.garleza.standardlib.contract.CollectionContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 描述 我的收藏
 */
public class CollectionPresenter extends BasePresenter<CollectionContract.View> implements CollectionContract.Presenter {
    @Override
    public void queryCollectionListPage(final int currentPage) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // Paging matches the book lists: the page number as given and a fixed page size of 20.
        map.put("currentPage", currentPage);
        map.put("pageSize", 20);
        addObservable(getApiService(StandardService.class).queryCollectionListPage(map),
                new BaseListSubsribe<BaseResponse<BaseListResponse<CollectListBean>>, CollectionContract.View>(getView()) {

                    @Override
                    public void onSuccess(BaseResponse<BaseListResponse<CollectListBean>> baseResponse) {
                        // The cast of mView to ListDataView fails at runtime if the view does not
                        // implement that interface.
                        UIUtil.setListLoad((ListDataView) mView, currentPage, baseResponse.data.totalCount, baseResponse.data.recordList);
                    }
                });
    }

    @Override
    public void batchCancelCollection(ArrayList<String> booksIds) {
        MultipartBody.Builder builder = HttpParamUtil.getMultipartBodyBuilder();
        // The whole id list is serialized with Gson into one JSON string, e.g. ["a","b"], and sent
        // as the single form field collectionIdsJson rather than as repeated fields.
        String booksIdsJson = GsonUtil.getJson(booksIds);
        builder.addFormDataPart("collectionIdsJson", booksIdsJson);
        // Only the parts of the built body are passed on, so the service receives a list of
        // multipart parts rather than a finished body.
        List<MultipartBody.Part> parts = builder.build().parts();

        addObservable(getApiService(StandardService.class).batchCancelCollection(parts),
                new UploadDataSubscriber<BaseResponse<String>, CollectionContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        mView.batchCancelCollectionSuccess();
                    }
                }, true);
    }

    @Override
    public void clearAllCollection() {
        // Clearing everything needs no ids, so only the default parameters go out, and the
        // response body is not read beyond signalling success.
        addObservable(getApiService(StandardService.class).clearAllCollection(HttpParamUtil.getParamDefultMap()),
                new BaseSubsribe<BaseResponse, CollectionContract.View>(getView()) {

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.clearAllCollectionSuccess();
                    }
                }, true);
    }
}
