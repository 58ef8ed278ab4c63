/*
 * Backs a book detail page: it loads the book's catalog and adds the book to, or removes it from,
 * the user's collection. Each of the three methods starts from the default parameters, adds
 * bookId, makes one request through addObservable, and on success calls the matching view
 * callback. Only the catalog request passes data on; the collection calls just signal completion.
 * The presenter does not track whether the book is collected, so the view must choose between
 * addCollection and cancleCollection from its own state.
 */
package com.garleza.standardlib.presenter;

import android.text.TextUtils;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.standardlib.StandardService;
import com.garleza.standardlib.bean.WebShareDetailBean;
import com.garleza.standardlib.contract.WebShareDetailContract;

import java.util.Map;

public class WebShareDetailPresent extends BasePresenter<WebShareDetailContract.View> implements WebShareDetailContract.Presenter {
    @Override
    public void queryBookCatalogList(String bookId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // bookId is sent without a check, so an empty or null id is passed on as is.
        map.put("bookId", bookId);
        addObservable(getApiService(StandardService.class).queryBookCatalogList(map),
                new BaseSubsribe<BaseResponse<WebShareDetailBean>, WebShareDetailContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<WebShareDetailBean> baseResponse) {
                        mView.queryBookCatalogListSuccess(baseResponse.data);
                    }
                }, true
        );
    }

    @Override
    public void cancleCollection(String bookId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("bookId", bookId);
        // Cancelling removes by book only; no catalog id is sent here, even though addCollection
        // may send one.
        addObservable(getApiService(StandardService.class).cancelCollection(map),
                new BaseSubsribe<BaseResponse, WebShareDetailContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.cancleCollectionSuccess();
                    }
                }, true
        );
    }

    @Override
    public void addCollection(String bookId, String catalogId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("bookId", bookId);
        // catalogId is optional: when it is null or empty the key is left out and only bookId
        // identifies the collection; otherwise it is sent along with bookId.
        if (!TextUtils.isEmpty(catalogId)) map.put("catalogId", catalogId);
        addObservable(getApiService(StandardService.class).addCollection(map),
                new BaseSubsribe<BaseResponse, WebShareDetailContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.addCollectionSuccess();
                    }
                }, true
        );
    }
}
