/*
 * Lets the user fill in and submit a company certification form: region, address, industry, legal
 * person name, two identity-card images, company name and a business licence image. init asks the
 * presenter for saved company info, and getInfoSuccess pre-fills the form; when the saved region
 * is blank it starts device location, whose onSuccess fills the region instead. Region choices
 * also arrive as ProvinceCityEventBean events on the main thread, and the industry and image picks
 * come back through onActivityResult, which uses the shared type field to decide which image to
 * fill. On submit, validate must pass before the presenter uploads, and isFirst decides whether
 * File objects or the stored strings are sent.
 */
package com.garleza.my.companyapproval.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.AppManager;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.imagepickers.Boxing;
import com.garleza.map.LocationUtil;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.my.R;
import com.garleza.my.companyapproval.bean.CompanyApprovalEntity;
import com.garleza.my.companyapproval.bean.CompanyInfoBean;
import com.garleza.my.companyapproval.bean.ProvinceCityEventBean;
import com.garleza.my.companyapproval.contract.CompanyApprovalContract;
import com.garleza.my.companyapproval.presenter.CompanyApprovalPresenter;
import com.garleza.takephotoview.TakePhotoViewUtil;
import com.garleza.ui.dialog.CommonDialog;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.text.ContainsEmojiEditText;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 企业认证
 */

@Router("my_act_company_approval")
public class CompanyApprovalActivity extends BaseLoadActivity<CompanyApprovalPresenter> implements CompanyApprovalContract.View, LocationUtil.LocationListener {
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.et_company_address)
    ContainsEmojiEditText mEtCompanyAddress;
    @BindView(R.id.tv_industry)
    TextView mTvIndustry;
    @BindView(R.id.et_industry)
    TextView mEtIndustry;
    @BindView(R.id.tv_companyType)
    TextView mTvCompanyType;
    @BindView(R.id.et_companyType)
    EditText mEtCompanyType;
    @BindView(R.id.tv_front_identification)
    ImageView mTvFrontIdentification;
    @BindView(R.id.tv_back_identification)
    ImageView mTvBackIdentification;
    @BindView(R.id.tv_comnanyname)
    TextView mTvComnanyname;
    @BindView(R.id.et_comnanyname)
    EditText mEtComnanyname;
    @BindView(R.id.img_company)
    ImageView mImgCompany;
    @BindView(R.id.et_location_select)
    TextView mTvLocationSelect;
    @BindView(R.id.rl_location_select)
    RelativeLayout mRlLocationSelect;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * Request code for the industry chooser; onActivityResult tells that result apart by its
     * result code, not by this value.
     */
    private int REQUESTCODE = 0;
    /**
     * Set by each image click: 1 is the front ID, 2 the back ID, 3 the licence. While it is 0, a
     * returned image is shown nowhere.
     */
    private int type = 0; //上传图片的类型
    /**
     * Recomputed from the request code on every image result; only the three GALLERY_ codes count
     * as gallery picks.
     */
    private boolean isGallery = false;//是否是从图库中选择的图片
    private String mIdentifyA = "";                         //身份证的正面或身份证都上传
    private String mIdentifyB = "";                             //身份证的反面
    private String mBusinessLicence = "";                       //营业执照
    //行业的输入框中显示的值
    private String mDictItemName;
    //行业Id
    private String mDictItemValue;
    /**
     * Created only when saved info lacks a region; kept here so the callbacks and onDestroy can
     * stop it.
     */
    private LocationUtil mLocationUtil;
    /**
     * Region used to build the submit entity. A region event, saved company info or a location fix
     * sets it, and later events overwrite it in place.
     */
    private ProvinceCityEventBean mProvinceCityEventBean;
    /**
     * Stays true unless saved company info already holds all three image values; it picks which
     * presenter upload overload runs.
     */
    private boolean isFirst = true;
    /**
     * onActivityResult compares the gallery codes, while the photo codes are only passed on to the
     * picker dialog.
     */
    private static final int GALLERY_FRONT_RESULTCODE = 101;
    private static final int PHOTO_FRONT_RESULTCODE = 102;
    private static final int GALLERY_BACK_RESULTCODE = 103;
    private static final int PHOTO_BACK_RESULTCODE = 104;
    private static final int GALLERY_COMPANY_RESULTCODE = 188;
    private static final int PHOTO_COMPANY_RESULTCODE = 106;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.my_activity_companyprove;
    }

    @Override
    protected CompanyApprovalPresenter createPresenter() {
        return new CompanyApprovalPresenter();
    }

    /**
     * 接收省市的选择事件
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCompanyApproval(ProvinceCityEventBean bean) {
        // Copies the event's fields into a bean of its own instead of keeping the event object;
        // the first event creates it with the same values the setters then write again.
        mTvLocationSelect.setText(bean.getProvinceName() + " " + bean.getCityName());
        if (mProvinceCityEventBean == null) {
            mProvinceCityEventBean = new ProvinceCityEventBean(bean.getProvinceId(), bean.getProvinceName(),
                    bean.getCityId(), bean.getCityName());
        }
        mProvinceCityEventBean.setCityId(bean.getCityId());
        mProvinceCityEventBean.setCityName(bean.getCityName());
        mProvinceCityEventBean.setProvinceId(bean.getProvinceId());
        mProvinceCityEventBean.setProvinceName(bean.getProvinceName());
        // Closes both selection screens, so after choosing a city the user is back on this form.
        AppManager.getAppManager().finishActivity(ProvinceSelectActivity.class);
        AppManager.getAppManager().finishActivity(CitySelectActivity.class);
    }

    @Override
    protected void init() {
        // Paired with the unregister in onDestroy; without it the bus would keep delivering events
        // to a destroyed activity.
        EventBusUtil.register(this);
        mTitleView.setOnLeftAndRightClickListener(new TitleView.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick(View rightButton) {
                showCallDialog();
            }
        });
        // The result arrives in getInfoSuccess, which fills the form.
        mPresenter.getCompanyInfo();
        initEvent();
    }

    private void initEvent() {
        mRlLocationSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(CompanyApprovalActivity.this, ProvinceSelectActivity.class);
                i.putExtra("provincename", mTvLocationSelect.getText().toString());
                startActivity(i);
            }
        });
        //行业类型
        mEtIndustry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CompanyApprovalActivity.this, ChooseIndustryTypeActivity.class);
                i.putExtra("choosedtype", mEtIndustry.getText().toString());
                // The chosen name and value come back as extras in onActivityResult.
                startActivityForResult(i, REQUESTCODE);
            }
        });

        //法人正面照
        mTvFrontIdentification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoAndGallary(GALLERY_FRONT_RESULTCODE, PHOTO_FRONT_RESULTCODE);
                // onActivityResult reads type to choose the image to fill, so a result goes to the
                // image that was tapped last.
                type = 1;
            }
        });

        mTvBackIdentification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoAndGallary(GALLERY_BACK_RESULTCODE, PHOTO_BACK_RESULTCODE);
                type = 2;
            }
        });

        mImgCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoAndGallary(GALLERY_COMPANY_RESULTCODE, PHOTO_COMPANY_RESULTCODE);
                type = 3;
            }
        });
    }

    @OnClick(R.id.tv_submit)
    void onSubmit() {
        onSubmitClick();
    }

    private void onSubmitClick() {
        // Nothing is sent unless every check passes; a failing check has already shown its toast.
        if (validate()) {
            CompanyApprovalEntity entity = new CompanyApprovalEntity();
            entity.setCompanyId(SpUtil.getCompanyId());
            entity.setRegisteredAddress(mEtCompanyAddress.getText().toString());
            entity.setBusiness(mDictItemValue);
            // The legal person field feeds corporateName, while the company name field goes to
            // upload as a separate argument.
            entity.setCorporateName(mEtCompanyType.getText().toString().trim());
            entity.setProvinceId(mProvinceCityEventBean.getProvinceId());
            entity.setProvinceName(mProvinceCityEventBean.getProvinceName());
            entity.setCityId(mProvinceCityEventBean.getCityId());
            entity.setCityName(mProvinceCityEventBean.getCityName());
            // When saved info lacked any of the three images, all three strings are wrapped as
            // File paths. Otherwise they go as they are, together with the activity, so each may
            // be a saved value or a newly picked path.
            if(isFirst){
                File fileA = new File(mIdentifyA);
                File fileB = new File(mIdentifyB);
                File fileC = new File(mBusinessLicence);
                mPresenter.upload(entity,mEtComnanyname.getText().toString().trim(),fileA,fileB,fileC);
            }else {
                mPresenter.upload(this,entity, mEtComnanyname.getText().toString().trim(), mIdentifyA, mIdentifyB, mBusinessLicence);
            }
        }
    }

    @Override
    public void uploadSuccess(BaseResponse response) {
        // Opens the route registered as mineServiceBuy after a successful upload; this screen is
        // not finished here.
        RouterUtil.startActivity(this, "mineServiceBuy");
    }

    @Override
    public void getInfoSuccess(CompanyInfoBean bean) {
        // A null bean leaves the form untouched. The region comes from saved data only when both
        // the province and city names are non-empty; otherwise location starts and onSuccess or
        // onFailed follows.
        if (bean != null) {
            //设置默认地址
            if (bean.getCompanyCertification().getCityName().isEmpty() || bean.getCompanyCertification().getProvinceName().isEmpty()) {
                mLocationUtil = new LocationUtil(CompanyApprovalActivity.this);        //初始化定位工具类
                mLocationUtil.startLocation();
                mLocationUtil.setListener(CompanyApprovalActivity.this);
            } else {
                mTvLocationSelect.setText(bean.getCompanyCertification().getProvinceName() + " " + bean.getCompanyCertification().getCityName());
                mProvinceCityEventBean = new ProvinceCityEventBean(bean.getCompanyCertification().getProvinceId(), bean.getCompanyCertification().getProvinceName(),
                        bean.getCompanyCertification().getCityId(), bean.getCompanyCertification().getCityName());
            }
            mEtCompanyAddress.setText(StringUtil.getNotNullString(bean.getCompanyCertification().getRegisteredAddress()));
            mEtIndustry.setText(StringUtil.getNotNullString(bean.getCompanyCertification().getBusinessName()));
            // Industry id kept for submit. It comes from the same saved record as the shown name
            // and stays in step with it until the user picks again.
            mDictItemValue = bean.getCompanyCertification().getBusiness();
            mEtCompanyType.setText(StringUtil.getNotNullString(bean.getCompanyCertification().getCorporateName()));
            mEtComnanyname.setText(StringUtil.getNotNullString(bean.getCompanyName()));

            mIdentifyA = bean.getCompanyCertification().getCorporateIdentityA();
            mIdentifyB = bean.getCompanyCertification().getCorporateIdentityB();
            mBusinessLicence = bean.getCompanyCertification().getBusinessLicence();
            // All three images must be present for isFirst to become false. If, say, only the
            // licence is saved, isFirst stays true and nothing is displayed, though the saved
            // values still fill all three strings.
            if (!mIdentifyA.isEmpty() && !mIdentifyB.isEmpty() && !mBusinessLicence.isEmpty()) {
                isFirst = false;
                ImageLoadUtil.displayImage(this, mIdentifyA, mTvFrontIdentification);
                ImageLoadUtil.displayImage(this, mIdentifyB, mTvBackIdentification);
                ImageLoadUtil.displayImage(this, mBusinessLicence, mImgCompany);
            } else {
                isFirst = true;
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            String str;
            // Result code 22 carries the industry chooser's extras; any other result with data is
            // treated as an image pick.
            if (resultCode == 22) {
                mDictItemName = data.getStringExtra("dictItemName");
                mDictItemValue = data.getStringExtra("dictItemValue");
                mEtIndustry.setText(mDictItemName);
            } else {
                isGallery = requestCode == GALLERY_FRONT_RESULTCODE || requestCode == GALLERY_BACK_RESULTCODE
                        || requestCode == GALLERY_COMPANY_RESULTCODE;
                // A gallery pick reads the first path from Boxing's result list; an empty list or
                // a camera result falls back to the Intent's data string.
                if (isGallery && !Boxing.getResult(data).isEmpty()) {
                    str = Boxing.getResult(data).get(0).getPath();
                } else {
                    str = data.getDataString();
                }
                // type chooses the target: after a tap on the back ID image (type 2), the path
                // goes to mIdentifyB and that view.
                if (type == 1) {
                    mIdentifyA = str;
                    ImageLoadUtil.displayImage(this, str, mTvFrontIdentification);
                } else if (type == 2) {
                    mIdentifyB = str;
                    ImageLoadUtil.displayImage(this, str, mTvBackIdentification);
                } else if (type == 3) {
                    mBusinessLicence = str;
                    ImageLoadUtil.displayImage(this, str, mImgCompany);
                }
                // Only image results with data reach super; industry results and null data never
                // do.
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * 显示拨打电话对话框
     */
    private void showCallDialog() {
        final CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.create();
        commonDialog.setContent("0000-00000000");
        commonDialog.setOnrightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000000000000"));
                startActivity(intent);
            }
        });

        commonDialog.setOnleftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
            }
        });
        commonDialog.setTitle(null);
        commonDialog.setLefttext(getString(R.string.my_cancle));
        commonDialog.setRighttext(getString(R.string.my_sure));
        commonDialog.show();
    }

    /**
     * The two codes are handed to the picker dialog. onActivityResult compares the gallery codes
     * to tell a gallery pick, and relies on type for which image it fills.
     */
    private void photoAndGallary(int galleryResultCode, int photoResultCode) {
        TakePhotoViewUtil.createSelectedImageDialog(this, null, 1, galleryResultCode, photoResultCode).show();
    }

    @Override
    public void onSuccess(PoiItem location) {
        mTvLocationSelect.setText(location.getProvinceName() + " " + location.getCityName());
        // The city id is the adCode with its last two characters replaced by 00, so adCode 330106
        // gives 330100; substring throws if the adCode is shorter than four characters.
        mProvinceCityEventBean = new ProvinceCityEventBean(location.getProvinceCode(), location.getProvinceName(), location.getAdCode().substring(0, 4)+"00", location.getCityName());
        // Location stops after the first fix, so later fixes do not overwrite a region the user
        // picks afterwards.
        mLocationUtil.stopLocation();
    }

    @Override
    public void onFailed() {
        showErrorInfo(R.string.map_location_error);
        // Location also stops after a failure, and the user then picks the region by hand.
        mLocationUtil.stopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Null whenever saved info already had a region, because location was never started.
        if (mLocationUtil != null) {
            mLocationUtil.stopLocation();
            mLocationUtil.removeListener();
            mLocationUtil = null;
        }

    }

    private boolean validate() {
        boolean validate = false;
        // Checks run in form order and stop at the first gap, so each attempt shows at most one
        // toast; image values count as missing only when equal to the empty string.
        if (mTvLocationSelect.getText() == null || mTvLocationSelect.getText().toString().equals("")) {
            ToastUtil.showToast("请选择地区");
        } else if (mEtCompanyAddress.getText() == null || mEtCompanyAddress.getText().toString().equals("")) {
            ToastUtil.showToast("请输入详细地址");
        } else if (mEtIndustry.getText() == null || mEtIndustry.getText().toString().equals("")) {
            ToastUtil.showToast("请选择所属行业");
        } else if (mEtCompanyType.getText() == null || mEtCompanyType.getText().toString().equals("")) {
            ToastUtil.showToast("请输入法人姓名");
        } else if (mIdentifyA.equals("")) {
            ToastUtil.showToast(R.string.my_ico_front);
        } else if (mIdentifyB.equals("")) {
            ToastUtil.showToast(R.string.my_ico_back);
        } else if (mEtComnanyname.getText() == null || mEtComnanyname.getText().toString().equals("")) {
            ToastUtil.showToast("请输入企业名称");
        } else if (mBusinessLicence.equals("")) {
            ToastUtil.showToast("上传营业执照");
        } else {
            // Reached only when all eight checks pass.
            validate = true;
        }
        return validate;
    }
}
