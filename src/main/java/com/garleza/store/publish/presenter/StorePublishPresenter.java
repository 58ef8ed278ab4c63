/*
 * Publishes or edits a store listing and then starts its payment. The view asks queryIsFee first,
 * which caches the price, and then publishGoods, which shows loading and uploads any local images
 * through uploadDefTable. It then posts the form bean to an endpoint chosen by skipType. On
 * success the view gets the new id, and either paymentSuccess is reported at once or a publish
 * order is created and a pay dialog is shown through a nested PayPresenter. The pay presenter is
 * created in attach and released in detach, so payment only works between those two calls.
 */
package com.garleza.store.publish.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garleza.base.activity.BaseActivity;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.EventBusUtil;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.HttpRequestUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.pay.PayContract;
import com.garleza.pay.PayDialog;
import com.garleza.pay.PayPresenter;
import com.garleza.store.StoreApiService;
import com.garleza.store.finance.StoreFinanceUploadBean;
import com.garleza.store.goods.bean.StoreGoodsRefreshEventBean;
import com.garleza.store.logistics.bean.StoreLogisticsUploadBean;
import com.garleza.store.logistics.bean.StorePublishInfoUploadBean;
import com.garleza.store.publish.bean.StoreBaseUploadBean;
import com.garleza.store.publish.bean.StoreFeeStateBean;
import com.garleza.store.publish.bean.StorePublishUploadBean;
import com.garleza.store.publish.contract.StorePublishContract;
import com.garleza.store.publish.fragment.StorePublishSuccessFragment;
import com.garleza.store.purchase.bean.StorePurchaseUploadBean;
import com.garleza.store.shop.activity.StoreMyShopActivity;
import com.garleza.takephotoview.TakePhotoImageBean;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.workflow.presenter.BaseUploadTablePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * One presenter serves every listing kind; the kind is the integer skipType, which selects the
 * bean class, the publish endpoint and the detail query.
 */
public class StorePublishPresenter extends BaseUploadTablePresenter<StorePublishContract.View>
    implements StorePublishContract.Presenter {

  /**
   * Attached to the same view object in attach and set to null in detach; the view passed in must
   * therefore also satisfy PayContract.View.
   */
  private PayPresenter mPayPresenter;
  /**
   * Price from the most recent queryIsFee response; it stays null until that call succeeds and is
   * written into every submitted bean.
   */
  private String       mPrice;

  @Override
  public void publishGoods(final Activity activity, List<TakePhotoImageBean> images,
      StoreBaseUploadBean uploadBean, List<FileBean> imgBeans, String fee, boolean isFee) {
    //支付
    payment(activity, images, uploadBean, imgBeans, fee, isFee);
  }

  @Override
  public void attach(StorePublishContract.View obj) {
    // The null check in createPayPresenter means a repeated attach keeps the existing pay
    // presenter instead of creating a second one.
    createPayPresenter(obj);
    super.attach(obj);
  }

  private void payment(final Activity activity, List<TakePhotoImageBean> images,
      final StoreBaseUploadBean uploadBean, final List<FileBean> imgBeans, final String fee,
      final boolean isFee) {
    showLoading(true);

    // Collects only images that still need uploading; a path that already carries an http address
    // is already on the server and is skipped, so a local file plus a remote image yields one
    // path.
    final ArrayList<String> paths = new ArrayList<>();
    if (images != null) {
      for (TakePhotoImageBean imageBean : images) {
        String path = imageBean.path;
        if (!HttpRequestUtil.isContainsHttp(path)) {
          paths.add(path);
        }
      }
    }

    // Rewrites the URL of each already-uploaded FileBean in place with StringUtil.subImageUrl, so
    // the caller's list is changed too.
    if (imgBeans != null && !imgBeans.isEmpty()) {
      for (FileBean bean : imgBeans) {
        bean.setFileUrl(StringUtil.subImageUrl(bean.getFileUrl()));
      }
    }

    int skipType = uploadBean.skipType;

    // A final copy of the kind, so the anonymous subscriber below can read it when it chooses the
    // payment call.
    final int skipTypeF = skipType;
    // The same subscriber handles both submit routes below, so the success handling is identical
    // whether or not images were uploaded first.
    BaseSubsribe<BaseResponse<String>, StorePublishContract.View> baseSubsribe =
        new BaseSubsribe<BaseResponse<String>, StorePublishContract.View>(getView(), false) {
          @Override
          public void onSuccess(BaseResponse<String> result) {
            String goodsId = result.data;
            StorePublishContract.View view = StorePublishPresenter.this.getView();
            // publishSuccess is called before the branch, so the view gets the id even when a
            // payment order follows.
            view.publishSuccess(goodsId);
            // When isFee is true, no order is created: loading is hidden and paymentSuccess(0,
            // goodsId) is reported directly; otherwise the four-argument payment starts the
            // order-and-pay flow.
            if (isFee) {
              view.hideLoading();
              view.paymentSuccess(0, goodsId);
            } else {
              payment(activity, goodsId, skipTypeF, fee);
            }
          }
        };

    // With nothing to upload, the existing images become the attachment list and the form is
    // submitted at once.
    if (paths.isEmpty()) {
      uploadBean.attach = imgBeans;
      Observable<BaseResponse<String>> observable =
          getBaseResponseObservable(uploadBean, skipTypeF);
      addObservable(observable, baseSubsribe, true);
    } else {
      // Uploads the local paths first, then this function turns the upload response into the
      // submit request, so the form is posted only after the files are stored.
      uploadDefTable(new Func1<BaseResponse<List>, Observable<BaseResponse<String>>>() {
            @Override
            public Observable<BaseResponse<String>> call(BaseResponse<List> listBaseResponse) {
              List data = listBaseResponse.data;
              if (data != null && imgBeans != null) {
                // Existing images are inserted at index 0, so they come before the newly uploaded
                // ones in the attachment order.
                data.addAll(0, imgBeans);
              }
              uploadBean.attach = data;
              Observable<BaseResponse<String>> observable =
                  getBaseResponseObservable(uploadBean, uploadBean.skipType);
              return observable;
            }
          }, baseSubsribe, paths,
          false);
    }
  }

  /**
   * 提交信息
   */
  private Observable<BaseResponse<String>> getBaseResponseObservable(StoreBaseUploadBean uploadBean,
      int skipType) {
    String url;
    // Endpoint groups: 20 info, 30 transport, 50 to 52 tender, 70/80/90 financial, anything else
    // goods; for example skipType 51 posts to the tender path. These groups match getUploadBean,
    // so each bean reaches its own endpoint.
    switch (skipType) {
      case 20:
        url = "mall/info/publishGoods";
        break;
      case 30:
        url = "mall/transport/publishGoods";
        break;
      case 50:
      case 51:
      case 52:
        url = "mall/tender/publishGoods";
        break;
      case 70:
      case 80:
      case 90:
        url = "mall/financial/publishGoods";
        break;
      default:
        url = "mall/goods/publishGoods";
        break;
    }
    // Stamps the price cached by queryIsFee onto the bean just before it is serialised to JSON.
    uploadBean.feeNewPublish = mPrice;
    return getApiService(StoreApiService.class).publishGoods(HttpParamUtil.getDefRequestBody(GsonUtil.getJson(uploadBean)), url);
  }

  /**
   * 获取编辑的货物详情
   */
  @Override
  public void getGoodsById(String id, int skipType) {
    showLoading(true);
    // Unlike publishing, kind 70 here uses a separate financial query from kinds 80 and 90; each
    // result goes to initDetailData to fill the form.
    switch (skipType) {
      case 20:
        queryMyInfoDetail(id);
        break;
      case 30:
        queryLogisticsDetail(id);
        break;
      case 50:
      case 51:
      case 52:
        queryTenderDetail(id);
        break;
      case 70:
        queryMyFinancialDetailById(id);
        break;
      case 80:
      case 90:
        queryFinanceDetail(id);
        break;
      default:
        queryGoodsDetail(id);
        break;
    }
  }

  private void queryMyFinancialDetailById(String id) {
    Map<String, Object> map = HttpParamUtil.getParamDefultMap();
    // Both financial queries key the record as professionId; other kinds use goodsId, transportId,
    // tenderId or infoId.
    map.put("professionId", id);
    Observable<BaseResponse<StoreFinanceUploadBean>> observable = getApiService(StoreApiService.class)
        .queryMyFinancialDetailById(map);
    addObservable(observable, new BaseSubsribe<BaseResponse<StoreFinanceUploadBean>, StorePublishContract.View>(getView()) {
      @Override
      public void onSuccess(BaseResponse<StoreFinanceUploadBean> result) {
        mView.initDetailData(result.data);
      }
    });

  }

  /**
   * 融资详情
   */
  private void queryFinanceDetail(String id) {
    Map<String, Object> map = HttpParamUtil.getParamDefultMap();
    map.put("professionId", id);
    Observable<BaseResponse<StoreFinanceUploadBean>> observable = getApiService(StoreApiService.class)
        .getFinancialEditById(map);
    addObservable(observable, new BaseSubsribe<BaseResponse<StoreFinanceUploadBean>, StorePublishContract.View>(getView()) {
      @Override
      public void onSuccess(BaseResponse<StoreFinanceUploadBean> result) {
        mView.initDetailData(result.data);
      }
    });
  }

  /**
   * 货物详情
   */
  private void queryGoodsDetail(String id) {
    Map<String, Object> map = HttpParamUtil.getParamDefultMap();
    map.put("goodsId", id);
    Observable<BaseResponse<StorePublishUploadBean>> observable = getApiService
        (StoreApiService.class).getGoodsEditById(map);
    addObservable(observable, new BaseSubsribe<BaseResponse<StorePublishUploadBean>,
        StorePublishContract.View>(getView()) {
      @Override
      public void onSuccess(BaseResponse<StorePublishUploadBean> result) {
        mView.initDetailData(result.data);
      }
    });
  }

  private void queryLogisticsDetail(String id) {
    Map<String, Object> map = HttpParamUtil.getParamDefultMap();
    map.put("transportId", id);
    Observable<BaseResponse<StoreLogisticsUploadBean>> observable = getApiService(StoreApiService
        .class).getMyTransportEdit(map);
    addObservable(observable, new BaseSubsribe<BaseResponse<StoreLogisticsUploadBean>,
        StorePublishContract.View>(getView()) {
      @Override
      public void onSuccess(BaseResponse<StoreLogisticsUploadBean> result) {
        mView.initDetailData(result.data);
      }
    });
  }

  private void queryTenderDetail(String id) {
    Map<String, Object> map = HttpParamUtil.getParamDefultMap();
    map.put("tenderId", id);
    Observable<BaseResponse<StorePurchaseUploadBean>> observable = getApiService
        (StoreApiService.class).getTenderEditById(map);
    addObservable(observable, new BaseSubsribe<BaseResponse<StorePurchaseUploadBean>,
        StorePublishContract.View>(getView()) {
      @Override
      public void onSuccess(BaseResponse<StorePurchaseUploadBean> result) {
        mView.initDetailData(result.data);
      }
    });
  }

  private void queryMyInfoDetail(String id) {
    Map<String, Object> map = HttpParamUtil.getParamDefultMap();
    map.put("infoId", id);
    Observable<BaseResponse<StorePublishInfoUploadBean>> observable = getApiService
        (StoreApiService.class).queryMyInfoEditById(map);
    addObservable(observable, new BaseSubsribe<BaseResponse<StorePublishInfoUploadBean>,
        StorePublishContract.View>(getView()) {
      @Override
      public void onSuccess(BaseResponse<StorePublishInfoUploadBean> result) {
        mView.initDetailData(result.data);
      }
    });
  }

  @Override
  public void queryIsFee(String goodsTypeId, String id, int skipType) {
    Map<String, Object> map = HttpParamUtil.getParamDefultMap();
    // The index is wrapped in dashes only when no id is given, e.g. goodsTypeId 12 is sent as -12-
    // for a new listing and as 12 when editing.
    map.put("goodsTypeIndex", getGoodsTypeIndex(id, goodsTypeId));
    if (!TextUtils.isEmpty(id)) {
      // The record id is sent only when editing, so a new listing is priced without dataPkId.
      map.put("dataPkId", id);
    }
    map.put("skipType", skipType);
    addObservable(getApiService(StoreApiService.class).queryIsFee(map),
        new BaseSubsribe<BaseResponse<StoreFeeStateBean>, StorePublishContract.View>(getView()) {
          @Override
          public void onSuccess(BaseResponse<StoreFeeStateBean> result) {
            StoreFeeStateBean feeBean = result.data;
            // Cached for getBaseResponseObservable, so the fee shown to the user is the one sent
            // with the publish request.
            mPrice = feeBean.price;
            mView.initFeeInfo(feeBean);
          }
        }, true);
  }

  /**
   * 类型不同，返回的的bean不同
   */
  @Override
  public StoreBaseUploadBean getUploadBean(int skipType) {
    StoreBaseUploadBean uploadBean;
    // Same grouping as the endpoint switch: 20 info, 30 logistics, 50 to 52 purchase, 70/80/90
    // finance, everything else the general publish bean.
    switch (skipType) {
      case 20:
        uploadBean = new StorePublishInfoUploadBean();
        break;
      case 30:
        uploadBean = new StoreLogisticsUploadBean();
        break;
      case 50:
      case 51:
      case 52:
        uploadBean = new StorePurchaseUploadBean();
        break;
      case 70:
      case 80:
      case 90:
        uploadBean = new StoreFinanceUploadBean();
        break;
      default:
        uploadBean = new StorePublishUploadBean();
        break;
    }
    return uploadBean;
  }

  @Override
  public void showBackTipDialog(final Activity activity, boolean isPublishSuccess) {
    // After a successful publish the screen closes without asking; otherwise a confirm dialog
    // guards against losing unsaved input.
    if (isPublishSuccess) {
      activity.finish();
    } else {
      DialogBuilder.create(activity)
          .setMessage("信息未编辑完，确定返回吗？")
          .setNegativeButton("取消", null)
          .setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
              activity.finish();
            }
          }).build().show();
    }
  }

  /**
   * 下单支付(包括免费的)
   */
  @Override
  public void payment(final Activity activity, String id, int skipType, String fee) {
    // The fee argument is not forwarded; the cancel action opens the shop screen with publishPage
    // 1, sets RESULT_OK and closes this activity.
    payment(activity, id, skipType, new PayDialog.OnCancelClickListener() {
      @Override
      public void onCancel() {
        Intent instance = new Intent(activity, StoreMyShopActivity.class);
        instance.putExtra("publishPage", 1);
        activity.startActivity(instance);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
      }
    });
  }

  /**
   * 下单支付(包括免费的)
   */
  public void payment(final Activity activity, final String id, int skipType, final PayDialog
      .OnCancelClickListener onCancelClickListener) {
    Map<String, Object> map = HttpParamUtil.getParamDefultMap();
    // goodsId is added only when non-empty; skipType is always sent.
    if (!TextUtils.isEmpty(id)) {
      map.put("goodsId", id);
    }
    map.put("skipType", skipType);
    final Observable<BaseResponse<Map<String, String>>> observable =
        getApiService(StoreApiService.class).createPublishOrder(map);
    addObservable(observable,
        new BaseSubsribe<BaseResponse<Map<String, String>>, StorePublishContract.View>(getView()) {
          @Override
          public void onSuccess(BaseResponse<Map<String, String>> result) {
            Map<String, String> createOrder = result.data;
            // The order response is read as a string map; its orderId and orderFee feed the pay
            // dialog and the later pay call.
            final String orderId = createOrder.get("orderId");
            final String orderFee = createOrder.get("orderFee");

            //支付
            mPayPresenter.showPayDialog(activity, new PayDialog.OnChoosePayWayListener() {
              @Override
              public void onChoose(final PayDialog payDialog, int payWay) {
                // Progress is shown on this presenter's view, then the actual pay call runs on the
                // dialog's activity through the nested PayPresenter.
                StorePublishPresenter.this.getView().showProgressDialog();
                mPayPresenter.payment(payDialog.getActivity(), orderId, orderFee, payWay);
              }
            }, orderFee, onCancelClickListener);
          }

          @Override
          protected void onSpecialResponse(String message) {
            // A special response from the order call skips the pay dialog and is reported as
            // paymentSuccess(0, id) with the listing id.
            mView.paymentSuccess(0, id);
          }
        });
  }

  /**
   * Lazily creates the pay presenter once and attaches it to the given view.
   */
  private void createPayPresenter(PayContract.View getView) {
    if (mPayPresenter == null) {
      mPayPresenter = new PayPresenter();
      mPayPresenter.attach(getView);
    }
  }

  /**
   * 未传id时为 -xx-
   */
  public String getGoodsTypeIndex(String id, String goodsTypeId) {
    // With an empty id the type index gets a dash on each side; with an id it is returned
    // unchanged.
    return TextUtils.isEmpty(id) ? "-" + goodsTypeId + "-" : goodsTypeId;
  }

  @Override
  public void detach() {
    // The pay presenter is detached and set to null, so the next attach builds a fresh one.
    super.detach();
    if (mPayPresenter != null) {
      mPayPresenter.detach();
      mPayPresenter = null;
    }
  }

  @Override
  public void showPublishSuccess(BaseActivity baseActivity, int contentViewId, String
      extraData, int skipType, boolean isPublish) {
    // On publish a refresh event is posted and the page is replaced by a success fragment that
    // gets goodsId and skipType; otherwise the activity returns RESULT_OK and finishes.
    if (isPublish) {
      //发布/编辑成功，通知刷新
      EventBusUtil.post(new StoreGoodsRefreshEventBean());
      StorePublishSuccessFragment fragment = new StorePublishSuccessFragment();
      Bundle bundle = new Bundle();
      bundle.putString("goodsId", extraData);
      bundle.putInt("skipType", skipType);
      fragment.setArguments(bundle);
      baseActivity.replaceFragment(fragment);
    } else {
      baseActivity.setResult(Activity.RESULT_OK);
      baseActivity.finish();
    }
  }
}
