/*
 * Builds and sends signed form submissions for three bean types: material cost, work sheet and
 * machine employment. Uploaded file lists are written into each bean's signature and image fields,
 * then the bean is turned into JSON and posted. uploadImg hands a bean's current image lists plus
 * one signature file to the inherited multi-file upload. uploadTable and predictionUpload take
 * file lists with a SparseArray of keys, write them into the bean by key, call the matching
 * endpoint and pass the returned id to the view through setTableDetailId. saveTransferSubmitData
 * separately stores a transfer record locally and broadcasts an event.
 */
package com.garleza.cost.presenter;

import android.util.Log;
import android.util.SparseArray;

import com.garleza.artificial.ArtificialService;
import com.garleza.artificial.bean.GenerateFormSubmitBean;
import com.garleza.artificial.bean.MachineCheckFormConvertBean;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.EventBusUtil;
import com.garleza.cost.contract.ApplySignContract;
import com.garleza.materials.model.api.MaterialsService;
import com.garleza.materials.model.bean.PredictionUploadBean;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.CostTransferRecordBean;
import com.garleza.model.db.OffLineDBManager;
import com.garleza.model.eventbean.MsgSignReadEventBean;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.workflow.presenter.BaseUploadTablePresenter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 *电子签名
 */
public class ApplySignPresenter extends BaseUploadTablePresenter<ApplySignContract.View> implements ApplySignContract.Presenter {

    /**
     * Each slot files[i] is paired with pos.get(i), which is the value the SparseArray holds under
     * key i, not its i-th entry, and that value picks the field. For a PredictionUploadBean, key 2
     * sets the signature URL, key 1 the bill images, and any other value the practical images. The
     * other two bean types use key 1 for the signature and any other key for the picture list. If
     * bean is none of the three types, observable stays null and nothing is sent.
     */
    @Override
    public void uploadTable(Serializable bean, SparseArray<Integer> pos, List... files) {
        // The token is only passed to the ArtificialService calls; the MaterialsService calls here
        // send just the JSON body.
        String token = SpUtil.getAccessToken();
        Observable<BaseResponse<String>> observable = null;
        if (bean instanceof PredictionUploadBean) {
            PredictionUploadBean upload = (PredictionUploadBean) bean;
            if (files != null) {
                for (int i = 0; i < pos.size(); i++) {
                    Integer key = pos.get(i);
                    List value = files[i];
                    if (key == 2) {
                        // Only the first uploaded entry is used: it is turned into a map and its
                        // fileUrl value becomes the signature URL, so the list must not be empty.
                        upload.autoGraphImg = GsonUtil.object2Map(value.get(0)).get("fileUrl");
                    } else if (key == 1) {
                        // Writes into detailList element 0 only, which must exist; the uploaded
                        // list replaces the previous bill images rather than extending them.
                        upload.detailList.get(0).materialBillImg = value;
                    }else {
                        upload.detailList.get(0).materialPracticalImg = value;
                    }
                }
            }
            // Drafts keep earlier images: the stored http lists are appended after the fresh
            // uploads before posting to the draft endpoint, while a non-draft submission sends
            // only what the file slots set. Example: 2 new bill images plus 1 stored URL give a
            // 3-entry materialBillImg.
            if (((PredictionUploadBean) bean).requestType != null && ((PredictionUploadBean) bean).requestType.equals("draft")) {
                if(upload.detailList.get(0).materialBillImgHttp!=null&&upload.detailList.get(0).materialBillImgHttp.size()>0) {
                    List<String>imgUrl1 = upload.detailList.get(0).materialBillImgHttp;
                    upload.detailList.get(0).materialBillImg.addAll(imgUrl1);
                }
                if(upload.detailList.get(0).materialPracticalImgHttp!=null&&upload.detailList.get(0).materialPracticalImgHttp.size()>0) {
                    List<String>imgUrl1 = upload.detailList.get(0).materialPracticalImgHttp;
                    upload.detailList.get(0).materialPracticalImg.addAll(imgUrl1);
                }
                Log.e("sht222",GsonUtil.getJson(upload));

                RequestBody requestBody = HttpParamUtil.getDefRequestBody(GsonUtil.getJson(upload));
                observable = getApiService(MaterialsService.class).addCostMaterialDraft(requestBody);
            } else {
                RequestBody requestBody = HttpParamUtil.getDefRequestBody(GsonUtil.getJson(bean));
                observable = getApiService(MaterialsService.class).addCostMaterial(requestBody);
            }
        } else if (bean instanceof GenerateFormSubmitBean) {
            GenerateFormSubmitBean upload = (GenerateFormSubmitBean) bean;
            if (files != null) {
                for (int i = 0; i < pos.size(); i++) {
                    Integer key = pos.get(i);
                    List value = files[i];
                    if (key == 1) {

                        // Here the signature is the first list entry as it is, with no fileUrl
                        // extraction as in the material branch.
                        upload.autoGraph = value.get(0);
                    } else {
                        upload.costAttachList = value;
                    }
                }
            }
            RequestBody requestBody = HttpParamUtil.getDefRequestBody(GsonUtil.getJson(bean));
            observable = getApiService(ArtificialService.class).createWorkSheet(requestBody, token);
        } else if (bean instanceof MachineCheckFormConvertBean) {
            MachineCheckFormConvertBean upload = (MachineCheckFormConvertBean) bean;
            if (files != null) {
                for (int i = 0; i < pos.size(); i++) {
                    Integer key = pos.get(i);
                    List value = files[i];
                    if (key == 1)
                        upload.signature = value.get(0);
                    else
                        upload.picList = value;
                }
            }
            RequestBody requestBody = HttpParamUtil.getDefRequestBody(GsonUtil.getJson(bean));
            observable = getApiService(ArtificialService.class).addMachineEmployment(requestBody, token);
        }
        // A request is only made when one of the three bean branches matched; the server's string
        // payload reaches the view as the table detail id.
        if (observable != null) {
            addObservable(observable, new BaseSubsribe<BaseResponse<String>, ApplySignContract.View>(getView()) {
                @Override
                public void onSuccess(BaseResponse<String> data) {
                    mView.setTableDetailId(data.data);
                }
            });
        }
    }

    /**
     * Uses the same key mapping as the material branch of uploadTable, but bean must be a
     * PredictionUploadBean or the cast fails, and pos is null-checked as well. Stored http image
     * lists are always merged here, because this path always posts to the draft endpoint whatever
     * requestType holds.
     */
    @Override
    public void predictionUpload(Serializable bean, SparseArray<Integer> pos, List... files) {
        PredictionUploadBean upload = (PredictionUploadBean) bean;
        if (files != null && pos != null) {
            for (int i = 0; i < pos.size(); i++) {
                Integer key = pos.get(i);
                List value = files[i];
                if (key==2) {
                    upload.autoGraphImg = GsonUtil.object2Map(value.get(0)).get("fileUrl");
                } else if (key==1) {
                    upload.detailList.get(0).materialBillImg = value;
                }else {
                    upload.detailList.get(0).materialPracticalImg = value;
                }
            }
        }
        if(upload.detailList.get(0).materialBillImgHttp!=null&&upload.detailList.get(0).materialBillImgHttp.size()>0) {
            List<String>imgUrl1 = upload.detailList.get(0).materialBillImgHttp;
            upload.detailList.get(0).materialBillImg.addAll(imgUrl1);
        }
        if(upload.detailList.get(0).materialPracticalImgHttp!=null&&upload.detailList.get(0).materialPracticalImgHttp.size()>0) {
            List<String>imgUrl1 = upload.detailList.get(0).materialPracticalImgHttp;
            upload.detailList.get(0).materialPracticalImg.addAll(imgUrl1);
        }
        RequestBody requestBody = HttpParamUtil.getDefRequestBody(GsonUtil.getJson(bean));
        Observable<BaseResponse<String>> observable = getApiService(MaterialsService.class).addCostMaterialDraft(requestBody);
        if (observable != null) {
            addObservable(observable, new BaseSubsribe<BaseResponse<String>, ApplySignContract.View>(getView()) {
                @Override
                public void onSuccess(BaseResponse<String> data) {
                    mView.setTableDetailId(data.data);
                }
            });
        }
    }

    /**
     * Turns on loading before the upload starts. The chosen file is wrapped in a one-element list,
     * or an empty list when file is null, and is always passed last, after the bean's existing
     * image lists. That order lines up with uploadTable's keys: for the material bean the
     * signature list sits at index 2 and the bills at 1, and for the other two beans the signature
     * sits at index 1.
     */
    @Override
    public void uploadImg(Serializable bean, File file) {
        showLoading(true);
        List<String> object = new ArrayList<>();
        if (file != null)
            object.add(file.getPath());

        if (bean instanceof PredictionUploadBean) {
            PredictionUploadBean predictionUploadBean = (PredictionUploadBean) bean;
            uploadMultipleFile(false, predictionUploadBean.detailList.get(0).materialPracticalImg, predictionUploadBean.detailList.get(0).materialBillImg, object);

        } else if (bean instanceof GenerateFormSubmitBean) {
            GenerateFormSubmitBean generateFormSubmitBean = (GenerateFormSubmitBean) bean;
            uploadMultipleFile(false, generateFormSubmitBean.costAttachList, object);
        } else if (bean instanceof MachineCheckFormConvertBean) {
            MachineCheckFormConvertBean machineCheckFormConvertBean = (MachineCheckFormConvertBean) bean;
            uploadMultipleFile(false, machineCheckFormConvertBean.picList, object);

        }
    }

    /**
     * Does nothing unless isTransfer is true. Otherwise it inserts a local transfer record tied to
     * the current user, menu and worker type, keyed by costPersonnelId, and only then posts the
     * event.
     */
    @Override
    public void saveTransferSubmitData(String costPersonnelId, int workerType,int MenuId,boolean isTransfer) {
        if (isTransfer) {
            CostTransferRecordBean recordBean = new CostTransferRecordBean();
            recordBean.setId(costPersonnelId);
            recordBean.setUserId(SpUtil.getUserId());
            recordBean.setMenuId(MenuId);
            recordBean.setType(workerType);
            OffLineDBManager.getInstance().getDaoSession().getCostTransferRecordBeanDao().insert(recordBean);
            //通知已读消息界面刷新内容
            EventBusUtil.post(new MsgSignReadEventBean());
        }
    }
}
