/*
 * Uploads files and form data for the presenter's view and reports results through optional view
 * interfaces that the view may implement. A single file list goes through addObservable with a
 * BaseSubsribe. Several lists become one uploadPics request each, zipped together, so the view
 * receives one array of result lists plus a SparseArray that maps result slots back to argument
 * positions. Table uploads first upload the pictures, drop responses whose code is not a success,
 * then flatMap the caller's follow-up request on the io scheduler. Every subscription is added to
 * the presenter's composite or via addSubscription, and uploadSuccess closes finishing views after
 * a two-second delay.
 */
package com.garleza.base.presenter;

import android.text.TextUtils;
import android.util.SparseArray;

import com.garleza.base.contract.BaseFinishView;
import com.garleza.base.contract.BaseUploadDataContract;
import com.garleza.base.contract.BaseUploadErrorView;
import com.garleza.base.contract.BaseUploadImgErrorAction1;
import com.garleza.base.contract.BaseUploadSuccessCallBackView;
import com.garleza.base.contract.BaseUploadSuccessCallBackView2;
import com.garleza.base.contract.BaseUploadViewN;
import com.garleza.base.contract.ShowLoadView;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.subscribe.UploadDataSubscriber;
import com.garleza.base.util.RxManager;
import com.garleza.model.api.ApiService;
import com.garleza.model.api.ApiServiceModule;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.FileBean;
import com.garleza.model.bean.OffLineUploadBean;
import com.garleza.model.db.OffLineDBManager;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.HttpRequestUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.ui.util.FileUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

/**
 * 上传数据到服务器Presenter
 */

public class BaseUploadDataPresenter<V extends ShowLoadView> extends BasePresenter<V> implements BaseUploadDataContract.Presenter {
    /**
     * 上传成功后延迟2秒，若页面实现了BaseFinishView则关闭页面
     */
    @Override
    public void uploadSuccess() {
        // The timer emits once on the main thread, so the view check and finishActivity run on the
        // UI thread; adding it to the composite subscription groups it with the presenter's other
        // subscriptions.
        Subscription subscribe = Observable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // The view is fetched when the timer fires, not when it was scheduled, so
                        // a view that is gone by then is null, fails the instanceof test and
                        // nothing happens.
                        V view = getView();
                        if (view instanceof BaseFinishView) {
                            ((BaseFinishView) view).finishActivity();
                        }
                    }
                });
        getCompositeSub().add(subscribe);
    }

    /**
     * 用于把当前上传数据保存到本地
     */
    @Override
    public void saveUploadData(Object object) {
        // A null object is ignored; otherwise the object is stored as JSON together with the
        // current time and the URL from ApiServiceModule.getUrl(), so the row records what to send
        // and where.
        if (object != null) {
            // 构建本地数据库的对象
            OffLineUploadBean bean = new OffLineUploadBean();
            bean.setJson(GsonUtil.getJson(object));
            bean.setTime(new Date());
            bean.setUrl(ApiServiceModule.getUrl());
            // 保存到离线上传数据库
            OffLineDBManager.getInstance().getDaoSession().getOffLineUploadBeanDao().insert(bean);
        }
    }

    /**
     * 上传表格数据，成功后回调页面
     */
    protected void uploadDefTable(final Observable observable, boolean showLoading) {
        // The two callback interfaces are tried in order, so a view implementing both only gets
        // the no-argument uploadSuccess; the delayed close is started only for views that also
        // implement BaseFinishView.
        addObservable(observable, new BaseSubsribe<BaseResponse, ShowLoadView>(getView()) {
            @Override
            public void onSuccess(BaseResponse result) {
                if (mView instanceof BaseUploadSuccessCallBackView) {
                    ((BaseUploadSuccessCallBackView) mView).uploadSuccess();
                } else if (mView instanceof BaseUploadSuccessCallBackView2) {
                    ((BaseUploadSuccessCallBackView2) mView).uploadSuccess(result);
                }
                // uploadSuccess checks BaseFinishView again after the delay, so this guard only
                // avoids starting a timer that would do nothing.
                if (mView instanceof BaseFinishView) {
                    BaseUploadDataPresenter.this.uploadSuccess();
                }
            }
        }, showLoading);
    }

    /**
     * Unlike the Observable overload, this one always calls uploadSuccess, which does nothing
     * beyond running the timer unless the view implements BaseFinishView.
     */
    protected void uploadDefTable(Func1 nextflag, List filepathes, boolean showLoading) {
        uploadDefTable(nextflag, new UploadDataSubscriber<BaseResponse, ShowLoadView>(getView()) {
            @Override
            public void onSuccess(BaseResponse result) {
                if (mView instanceof BaseUploadSuccessCallBackView) {
                    ((BaseUploadSuccessCallBackView) mView).uploadSuccess();
                } else if (mView instanceof BaseUploadSuccessCallBackView2) {
                    ((BaseUploadSuccessCallBackView2) mView).uploadSuccess(result);
                }
                BaseUploadDataPresenter.this.uploadSuccess();
            }
        }, filepathes, showLoading);
    }

    /**
     * @param nextflag      图片上传成功后执行的业务操作
     * @param uploadSubsrib 上传回调观察者
     * @param filepathes    上传的文件集合
     */
    protected void uploadDefTable(Func1 nextflag, Subscriber uploadSubsrib, List filepathes, boolean isShowLoading) {
        // A null upload directory selects the uploadPics overload that takes no directory
        // argument.
        uploadDefTable(nextflag, uploadSubsrib, filepathes, null, isShowLoading);
    }

    protected void uploadDefTable(Func1 nextflag, Subscriber uploadSubsrib, List filepathes, String uploadDir, boolean isShowLoading) {
        // Loading is shown before the request is built; on a failed response code the filter below
        // hides it again.
        showLoading(isShowLoading);
        final V view = getView();
        MultipartBody.Builder defFileBodyBuilder = HttpParamUtil.getDefFileBodyBuilder(filepathes);
        ApiService apiService = getApiService(ApiService.class);
        // The upload image type is read from preferences on each call, so a change takes effect at
        // the next upload.
        String type = SpUtil.getCurrentUploadImgType();
        // The picture upload runs through the shared scheduler helper; errors pass through
        // BaseUploadImgErrorAction1 before reaching uploadSubsrib, a non-success response is
        // dropped by the filter so nextflag never runs, and a success response goes to nextflag on
        // the io scheduler, whose resulting items reach uploadSubsrib on the main thread.
        Subscription subscribe = (uploadDir == null ?
                apiService.uploadPics(defFileBodyBuilder.build().parts(), type) :
                apiService.uploadPics(defFileBodyBuilder.build().parts(), uploadDir, type))
                .compose(RxManager.rxSchedulerHelper())
                .doOnError(new BaseUploadImgErrorAction1(view))
                .filter(new Func1<BaseResponse<List>, Boolean>() {
                    @Override
                    public Boolean call(BaseResponse<List> response) {
                        // Returning false means uploadSubsrib receives no item for this response,
                        // so the view has to be told about the failure here.
                        if (HttpRequestUtil.isRequestSuccess(response.code)) {
                            return true;
                        }
                        // view was captured when the upload started, so the error goes to that
                        // view.
                        view.hideLoading();
                        view.showErrorInfo(response.msg);
                        if (view instanceof BaseUploadErrorView) {
                            ((BaseUploadErrorView) view).uploadError(response);
                        }
                        return false;
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(nextflag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploadSubsrib);
        getCompositeSub().add(subscribe);
    }

    /**
     * @param picpathes 每个事例整理成一个List<String>.
     */
    public void uploadMultipleFile(final boolean isShowLoading, List<String>... picpathes) {
        // Results reach BaseUploadViewN.uploadFileSuccess: null when there is nothing to upload,
        // otherwise a SparseArray from result index to argument index plus the response data. For
        // example, arguments (A, empty, B) send two requests and give postions {0→0, 1→2}.
        V view = getView();
        // 判定数组是否为空，数组长度为0
        if (picpathes == null || picpathes.length == 0) {
            if (view != null && view instanceof BaseUploadViewN) {
                ((BaseUploadViewN) view).uploadFileSuccess(null);
            }
            return;
        }
        int length = picpathes.length;
        // 只有一个数据数组
        if (length == 1) {
            List<String> picpathe = picpathes[0];
            // 集合元素为空
            if (picpathe == null || picpathe.isEmpty()) {
                if (view != null && view instanceof BaseUploadViewN) {
                    ((BaseUploadViewN) view).uploadFileSuccess(null);
                }
                return;
            }
            // The single list uses getDefFileBodyBuilder, while the multi-list branch builds a
            // separate "files" part per list; the mapping is the fixed pair 0→0.
            addObservable(getApiService(ApiService.class).uploadPics(HttpParamUtil
                            .getDefFileBodyBuilder(picpathes[0]).build().parts(), SpUtil.getCurrentUploadImgType()),
                    new BaseSubsribe<BaseResponse<List>, ShowLoadView>(getView()) {
                        @Override
                        public void onSuccess(BaseResponse<List> result) {
                            if (mView instanceof BaseUploadViewN) {
                                // Here data is the raw response list itself, not an array of lists
                                // as in the multi-list branch.
                                List data = result.data;
                                SparseArray<Integer> postions = new SparseArray<>();
                                postions.put(0, 0);
                                ((BaseUploadViewN) mView).uploadFileSuccess(postions, data);
                            }
                        }

                        @Override
                        public void onCompleted() {
                            // super.onCompleted runs only when loading was requested, so the base
                            // completion handling is skipped for silent uploads.
                            if (isShowLoading)
                                super.onCompleted();
                        }
                    }, isShowLoading);
            return;
        }
        // 记录不为空的指定图片集合合法的位置
        final SparseArray<Integer> postions = new SparseArray<>();
        // 批量上传指定图片观察集合
        ArrayList<Observable> os = new ArrayList<>();
        // 整合上传的集合
        MultipartBody.Builder builder;
        // Null or empty lists are skipped without a request; postions maps each request's index in
        // os, which is also its index in the zip result, back to the argument index i.
        for (int i = 0; i < length; i++) {
            // 防止添加空的集合
            List<String> picpathe = picpathes[i];
            if (picpathe == null || picpathe.size() == 0)
                continue;
            // Each list gets a fresh builder, so parts from one list never end up in another
            // list's request.
            builder = HttpParamUtil.getMultipartBodyBuilder();
            HttpParamUtil.addFormFileListDataPart(picpathes[i], "files", builder);
            os.add(getApiService(ApiService.class).uploadPics(builder.build().parts(), SpUtil.getCurrentUploadImgType()));
            postions.put(os.size() - 1, i);
        }
        int size = os.size();
        // Every list was empty: report null just as for no arguments, and without ever showing
        // loading.
        if (size == 0) {
            if (view != null && view instanceof BaseUploadViewN) {
                ((BaseUploadViewN) view).uploadFileSuccess(null);
            }
            return;
        }
        // Loading is shown only once at least one request is certain, so none of the early returns
        // above leaves it visible.
        showLoading(isShowLoading);
        // 整合返回数据的集合
        FuncN<List[]> f = new FuncN<List[]>() {
            @Override
            public List[] call(Object... args) {
                // zip passes responses in the same order as objArrys, so arrayLists[i] holds a
                // copy of request i's data, and postions maps i back to the argument.
                int allSize = args.length;
                ArrayList[] arrayLists = new ArrayList[allSize];
                for (int i = 0; i < allSize; i++) {
                    BaseResponse<List> arg = (BaseResponse<List>) args[i];
                    ArrayList ss = new ArrayList();
                    List d = arg.data;
                    for (Object s : d) {
                        ss.add(s);
                    }
                    arrayLists[i] = ss;
                }
                return arrayLists;
            }
        };
        Observable[] objArrys = new Observable[os.size()];
        os.toArray(objArrys);
        // zip emits once, after every request has responded; any single failure fails the whole
        // batch and goes to onError, so the view gets either all results or none.
        Subscription subscribe = Observable.zip(objArrys, f)
                .compose(RxManager.<List[]>rxSchedulerHelper())
                .subscribe(new Subscriber<List[]>() {
                    @Override
                    public void onCompleted() {
                        // Loading is hidden here only when it was shown, while onError always
                        // hides it.
                        if (isShowLoading)
                            getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        V view = getView();
                        if (view instanceof BaseUploadViewN) {
                            ((BaseUploadViewN) view).uploadError();
                        }
                        view.hideLoading();
                        view.showErrorInfo(StringUtil.getResStr(com.garleza.base.R.string.ui_upload_img_error));
                    }

                    @Override
                    public void onNext(List[] data) {
                        // postions is the SparseArray filled in the loop above, captured as final
                        // by this subscriber.
                        V view = getView();
                        if (view instanceof BaseUploadViewN) {
                            ((BaseUploadViewN) view).uploadFileSuccess(postions, data);
                        }
                    }
                });
        addSubscription(subscribe);
    }

    /**
     * 根据特定结构提取网址集合
     */
    public ArrayList<String> getImgUrlByFile(ArrayList imgs) {
        // Null or empty input gives null rather than an empty list; entries that are not a Map are
        // skipped, and each Map entry needs a fileUrl value to be converted with toString.
        if (imgs == null || imgs.size() == 0) {
            return null;
        }
        ArrayList<String> list = new ArrayList<>();
        for (Object i : imgs) {
            if (i instanceof Map) {
                list.add(((Map) i).get("fileUrl").toString());
            }
        }
        return list;
    }

    public boolean removeToFiles(ArrayList imgs, String url) {
        // The loop bound comes from the clone while lookups and removal use imgs; only the first
        // entry whose fileUrl equals url is removed, and true reports that a removal happened.
        ArrayList imgList = (ArrayList) imgs.clone();
        if (imgList == null || imgList.size() == 0) {
            return false;
        }
        for (int i = 0, len = imgList.size(); i < len; i++) {
            Object img = imgs.get(i);
            if (img instanceof Map) {
                String fileUrl = ((Map) img).get("fileUrl").toString();
                if (TextUtils.equals(fileUrl, url)) {
                    // Returning straight after the removal keeps the shifted indices from
                    // affecting the loop.
                    imgs.remove(i);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 上传附件方法
     */
    public void uploadAttachFile(final List<FileBean>... fileArr) {
        // Loading is shown here and false is passed on, so the overload does not show it a second
        // time.
        showLoading(true);
        uploadAttachFile(false, fileArr);
    }

    /**
     * 上传附件方法
     */
    public void uploadAttachFile(final boolean isShowLoading, final List<FileBean>... fileArr) {
        // Each FileBean list is split by handFileList into local paths to upload and cloud entries
        // that are already on the server, and the view receives, for each non-empty argument, both
        // kinds of entry in one list.
        V view = getView();
        // 判定数组是否为空，数组长度为0
        if (fileArr == null || fileArr.length == 0) {
            if (view != null && view instanceof BaseUploadViewN) {
                ((BaseUploadViewN) view).uploadFileSuccess(null);
            }
            return;
        }
        int length = fileArr.length;
        // 只有一个数据数组
        if (length == 1) {
            List<FileBean> picpathe = fileArr[0];
            // 集合元素为空
            if (picpathe == null || picpathe.isEmpty()) {
                if (view != null && view instanceof BaseUploadViewN) {
                    ((BaseUploadViewN) view).uploadFileSuccess(null);
                }
                return;
            }
            // beans collects the cloud entries rebuilt by handFileList, and paths holds the local
            // files still to upload.
            final List<Object> beans = new ArrayList<>();
            List<String> paths = handFileList(fileArr[0], beans);
            final SparseArray<Integer> postions = new SparseArray<>();
            postions.put(0, 0);
            // If every file is already in the cloud, no request is made and the view gets the
            // cloud entries directly under mapping 0→0.
            if (paths.isEmpty()) {
                if (view != null && view instanceof BaseUploadViewN) {
                    ((BaseUploadViewN) view).uploadFileSuccess(postions, beans);
                }
                return;
            }
            addObservable(getApiService(ApiService.class).uploadPics(HttpParamUtil
                            .getDefFileBodyBuilder(paths).build().parts(), SpUtil.getCurrentUploadImgType()),
                    new BaseSubsribe<BaseResponse<List>, ShowLoadView>(getView()) {
                        @Override
                        public void onSuccess(BaseResponse<List> result) {
                            if (mView instanceof BaseUploadViewN) {
                                // The uploaded entries come first, with the cloud entries appended
                                // after them in the response list.
                                List data = result.data;
                                data.addAll(beans);
                                ((BaseUploadViewN) mView).uploadFileSuccess(postions, data);
                            }
                        }

                        @Override
                        public void onCompleted() {
                            if (isShowLoading)
                                super.onCompleted();
                        }
                    }, isShowLoading);
            return;
        }
        // 记录不为空的指定图片集合合法的位置
        final SparseArray<Integer> postions = new SparseArray<>();
        // 批量上传指定图片观察集合
        ArrayList<Observable> os = new ArrayList<>();
        // 整合上传的集合
        MultipartBody.Builder builder;
        // 记录集合上是否有云库数据，有就添加到返回数据里面
        final SparseArray<List> cloudRecord = new SparseArray<>();
        // 云库和本地数据全部集合的位置,只有当不是空集合的时候才添加
        int p = 0;
        // p counts the non-empty arguments; allPos maps output slot p to argument index i, while
        // cloudRecord is keyed by argument index. Example: arguments (A local only, empty, B cloud
        // only, C mixed) give allPos {0→0, 1→2, 2→3}, requests for A and C with postions {0→0,
        // 1→2}, and cloudRecord {2→B's, 3→C's}.
        final SparseArray<Integer> allPos = new SparseArray<>();
        for (int i = 0; i < length; i++) {
            List<FileBean> fileBeans = fileArr[i];
            if (fileBeans == null || fileBeans.isEmpty()) {
                continue;
            }
            List<Object> cPaths = new ArrayList<>();
            List<String> paths = handFileList(fileBeans, cPaths);
            if (!paths.isEmpty()) {
                builder = HttpParamUtil.getMultipartBodyBuilder();
                HttpParamUtil.addFormFileListDataPart(paths, "files", builder);
                os.add(getApiService(ApiService.class).uploadPics(builder.build().parts(), SpUtil.getCurrentUploadImgType()));
                // Only lists with at least one local file get a request, so postions can have
                // fewer entries than allPos. Each request is mapped to its output slot.
                postions.put(os.size() - 1, p);
            }
            if (!cPaths.isEmpty()) {
                cloudRecord.put(i, cPaths);
            }
            allPos.put(p, i);
            p++;
        }
        int size = os.size();
        // No list had local files: results are built from cloud data only, walking slots from 0 up
        // to the number of cloud records and looking up each slot's argument index in allPos; with
        // no cloud data the view gets allPos and a null array.
        if (size == 0) {
            if (view != null && view instanceof BaseUploadViewN) {
                List[] results = null;
                if (cloudRecord.size() != 0) {
                    int cloudRecordSize = cloudRecord.size();
                    results = new List[cloudRecordSize];
                    for (int i = 0; i < cloudRecordSize; i++) {
                        results[i] = cloudRecord.get(allPos.get(i));
                    }
                }
                ((BaseUploadViewN) view).uploadFileSuccess(allPos, results);
            }
            return;
        }
        showLoading(isShowLoading);
        // 整合返回数据的集合
        FuncN<List[]> f = new FuncN<List[]>() {
            @Override
            public List[] call(Object... args) {
                // args follows request order, so postions.get(i) gives request i's output slot and
                // allPos gives that slot's argument index; uploaded data is appended to that
                // argument's cloud list, so cloud entries come first. In the example, request 1
                // fills slot 2 with C's cloud entries followed by C's uploads.
                int allSize = args.length;
                int allPosSize = allPos.size();
                List[] arrayLists = new ArrayList[allPosSize];
                for (int i = 0; i < allSize; i++) {
                    int index = postions.get(i);
                    List list = cloudRecord.get(allPos.get(index));
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    BaseResponse<List> arg = (BaseResponse<List>) args[i];
                    list.addAll(arg.data);
                    arrayLists[index] = list;
                }
                // 处理剩余的只有云数据的位置
                if (allPosSize > allSize) {
                    for (int i = 0; i < allPosSize; i++) {
                        if (arrayLists[i] == null) {
                            arrayLists[i] = cloudRecord.get(allPos.get(i));
                        }
                    }
                }
                return arrayLists;
            }
        };
        Observable[] objArrys = new Observable[os.size()];
        os.toArray(objArrys);
        // As in uploadMultipleFile, zip waits for every request, and any one failure reports
        // uploadError for the whole batch.
        Subscription subscribe = Observable.zip(objArrys, f)
                .compose(RxManager.<List[]>rxSchedulerHelper())
                .subscribe(new Subscriber<List[]>() {
                    @Override
                    public void onCompleted() {
                        if (isShowLoading)
                            getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        V view = getView();
                        if (view instanceof BaseUploadViewN) {
                            ((BaseUploadViewN) view).uploadError();
                        }
                        view.hideLoading();
                        view.showErrorInfo(StringUtil.getResStr(com.garleza.base.R.string.ui_upload_img_error));
                    }

                    @Override
                    public void onNext(List[] data) {
                        // The view gets allPos, which maps each slot in data to its argument
                        // index, rather than postions.
                        V view = getView();
                        if (view instanceof BaseUploadViewN) {
                            ((BaseUploadViewN) view).uploadFileSuccess(allPos, data);
                        }
                    }
                });
        addSubscription(subscribe);
    }

    /**
     * 处理文件,如果有云库数据放到集合后面
     */
    private List<String> handFileList(List<FileBean> srcFileList, List<Object> addList) {
        // A fileUrl for which isContainsHttp is true counts as already uploaded: it is rebuilt as
        // a new FileBean, with its type taken from the URL's extension and its URL passed through
        // subImageUrl, and added to addList. Any other URL is kept as a local path to upload, and
        // null or empty input returns an empty list.
        List<String> resultList = new ArrayList<>();
        if (srcFileList != null && !srcFileList.isEmpty()) {
            for (FileBean bean : srcFileList) {
                String fileUrl = bean.getFileUrl();
                if (HttpRequestUtil.isContainsHttp(fileUrl)) {
                    // 是云库文件生成前端文件类型
                    FileBean fileBean = new FileBean();
                    fileBean.setFileType(FileUtil.getExtensionName(fileUrl));
                    fileBean.setFileUrl(StringUtil.subImageUrl(fileUrl));
                    fileBean.setFileSize(bean.getFileSize());
                    fileBean.setFileName(bean.getFileName());
                    addList.add(fileBean);
                } else {
                    // 是本地文件,加入到传输集合
                    resultList.add(fileUrl);
                }
            }
        }
        return resultList;
    }

}
