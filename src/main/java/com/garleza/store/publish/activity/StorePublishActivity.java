/*
 * Screen for publishing a new store listing or editing an existing one, chosen by whether a
 * goodsId extra is present. In publish mode, init fills the category and location from extras and
 * queries the fee at once. In edit mode it asks the presenter for the stored goods, and
 * initDetailData fills the form and then queries the fee. Photos live in the adapter, with an add
 * tile as footer while fewer than eight are present. Location, category and text are held in
 * fields and copied into an upload bean on submit, while the fee reply and the payment callback
 * drive the tip text and the success flow.
 */
package com.garleza.store.publish.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.city.CityUtil;
import com.garleza.city.bean.CityAreaBean;
import com.garleza.store.R;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.GsonUtil;
import com.garleza.store.publish.adapter.StoreImageListAdapter;
import com.garleza.store.publish.bean.StoreBaseUploadBean;
import com.garleza.store.publish.bean.StoreFeeStateBean;
import com.garleza.store.publish.contract.StorePublishContract;
import com.garleza.store.publish.presenter.StorePublishPresenter;
import com.garleza.takephotoview.TakePhotoImageBean;
import com.garleza.takephotoview.TakePhotoViewUtil;
import com.garleza.ui.util.StatusBarUtil;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.text.MySpannable;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class StorePublishActivity extends BaseLoadActivity<StorePublishPresenter> implements
        StorePublishContract.View,
        BaseQuickAdapter.OnItemChildClickListener,
        TextWatcher {

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.rv_img)
    RecyclerView mRvImg;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tll_category)
    TableLinearLayout mTllCategory;
    @BindView(R.id.tll_title)
    TableLinearLayout mTllTitle;
    @BindView(R.id.et_publish_detail)
    EditText mEtPublishDetail;
    @BindView(R.id.tv_detail_words)
    TextView mTvDetailWords;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.public_card_view)
    CardView public_card_view;
    @BindView(R.id.noticeTitle)
    TextView noticeTitle;
    @BindView(R.id.noticeContent)
    TextView noticeContent;
    @BindView(R.id.ic_notice)
    ImageView ic_notice;
    /**
     * Its data is the single record of chosen photos: it limits the picker, sets the footer state,
     * is checked on submit and is sent to publishGoods.
     */
    private StoreImageListAdapter mStoreImageListAdapter;
    /**
     * Location passed in for a new listing; it is only read in initPublishInfo.
     */
    private PoiItem mPoiItem;
    /**
     * The first "-" segment of the selected type id in publish mode, or the server's goodsTypeId
     * in edit mode.
     */
    private String mGoodsTypeId;
    /**
     * The full selected type id in publish mode, or the stored goodsTypeIndex in edit mode; it is
     * passed to queryIsFee and getGoodsTypeIndex.
     */
    private String mSelectGoodsTypeId;
    /**
     * Set true when the fee reply has feeFlag 0, which the tip text treats as the free case.
     */
    private boolean mIsFee;
    /**
     * Empty at launch in publish mode; publishSuccess replaces it with the id returned for the new
     * listing.
     */
    private String mGoodsId;
    /**
     * Price string from the fee reply, forwarded unchanged to publishGoods.
     */
    private String mPublishPrice;
    /**
     * Taken from the intent, or -1 when the extra is absent; it picks the upload bean and goes
     * with every presenter request.
     */
    private int mSkipType;
    /**
     * Full category name; the text before its first "-" becomes the screen title.
     */
    private String mSelectName;
    /**
     * Fixed in init; it stays true after publishSuccess sets mGoodsId, so the tip and success
     * texts keep the publish wording.
     */
    private boolean mIsPublish;
    /**
     * Cap passed to the picker dialog and used by initAddedImage to hide the add tile.
     */
    private static final int MAX_IMAGE_COUNT = 8;
    private static final int ALBUM_REQUEST_CODE = 1;//相册选取图片
    private static final int TAKE_PHOTOS_REQUEST_CODE = 2;
    private static final int SELECT_CITY_REQUEST_CODE = 3;
    /**
     * Add-photo tile, inflated once and attached to or detached from the adapter footer as the
     * photo count changes.
     */
    private View mAddedImageView;
    /**
     * Attachments of an edited listing, loaded into the adapter in the same order; null in publish
     * mode. A deletion removes the same position from both lists.
     */
    private ArrayList<FileBean> mFileBeans;
    /**
     * Set only by paymentSuccess and passed to the back-tip dialog.
     */
    private boolean mPublishSuccess;
    /**
     * Pending camera permission request, released in onDestroy so its callback cannot touch views
     * after the screen is destroyed.
     */
    private Subscription mSubscribe;

    /**
     * Location codes and names come from the passed POI, the edit reply or the city picker. They
     * are shown by setLocation and copied into the upload bean.
     */
    private String mProvinceCode;
    private String mCityCode;
    private String mAdCode;
    private String mProvinceName;
    private String mCityName;
    private String mAdName;

    @Override
    protected StorePublishPresenter createPresenter() {
        return new StorePublishPresenter();
    }

    @Override
    protected void init() {
        StatusBarUtil.setWhiteColorStatusBar(this, false);
        // The adapter must exist before any photo callback or initDetailData uses it.
        initRvImg();
        Intent intent = getIntent();
        mGoodsId = intent.getStringExtra("goodsId");
        mSkipType = intent.getIntExtra("skipType", -1);
        // A missing or empty goodsId means publish mode; with no goodsId extra, mIsPublish is
        // true.
        mIsPublish = TextUtils.isEmpty(mGoodsId);
        UIUtil.setTextViewClickableSpan(mTvLocation);
        mEtPublishDetail.addTextChangedListener(this);
        if (mIsPublish) {//发布
            initPublishInfo(intent);
            // Publish mode queries the fee at once. Edit mode waits until initDetailData has
            // loaded the stored type index.
            mPresenter.queryIsFee(mSelectGoodsTypeId, mGoodsId, mSkipType);
        } else {//初始化数据
            mTitleView.setMiddleText("发布编辑");
            mTvSubmit.setText("确认修改");
            mPresenter.getGoodsById(mGoodsId, mSkipType);
        }
        mTitleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title back button goes through the same confirmation dialog as the system
                // back key.
                mPresenter.showBackTipDialog(StorePublishActivity.this, mPublishSuccess);
            }
        });
        mTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtil.startActivity(StorePublishActivity.this, "qdDefH5?type=qdt_0004&title=发布规则");
            }
        });
    }

    private void initPublishInfo(Intent intent) {
        mTvSubmit.setText("确认发布");
        mPoiItem = intent.getParcelableExtra("location");
        mSelectName = intent.getStringExtra("selectTypeName");
        if (!TextUtils.isEmpty(mSelectName)) {
            // Only the text before the first "-" is used, so a name "A-B" gives the title "A发布".
            mTitleView.setMiddleText(mSelectName.split("-")[0] + "发布");
        }
        mSelectGoodsTypeId = intent.getStringExtra("selectGoodsTypeId");
        if (!TextUtils.isEmpty(mSelectGoodsTypeId)) {
            // For example, "12-34" gives the type id "12".
            mGoodsTypeId = mSelectGoodsTypeId.split("-")[0];
        }
        if (mPoiItem != null) {
            String provinceName = mPoiItem.getProvinceName();
            String cityName = mPoiItem.getCityName();
            String adName = mPoiItem.getAdName();

            mCityName = cityName;
            mProvinceCode = mPoiItem.getProvinceCode();
            mProvinceName = provinceName;
            mAdName = adName;
            mAdCode = mPoiItem.getAdCode();
            // The city code is derived from the district ad code rather than read from the POI.
            mCityCode = CityUtil.getAdCode2CityCode(mAdCode);
        }
        // setLocation runs whether or not a POI was passed.
        mTllCategory.setRightText(mSelectName);
        setLocation();
    }

    private void setLocation() {
        // The label reads "province  city  district" in dark text, followed by a blue,
        // non-underlined "修改" link that opens the city picker. The picker's result returns through
        // SELECT_CITY_REQUEST_CODE to onActivityResult.
        MySpannable append = new MySpannable(mProvinceName + "  " + mCityName + "  " + mAdName,
                new ForegroundColorSpan(UIUtil.getColor(R.color.ui_black_3f)))
                .append("    修改", new ForegroundColorSpan(UIUtil.getColor(R.color.ui_blue)), new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        CityUtil.startActivity(StorePublishActivity.this, 2, new String[0], SELECT_CITY_REQUEST_CODE, false, "选择发布区域");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                });
        mTvLocation.setText(append);
    }


    private void initRvImg() {
        mRvImg.setHasFixedSize(true);
        // Four columns, so eight photos fill two rows.
        mRvImg.setLayoutManager(new GridLayoutManager(this, 4));

        mStoreImageListAdapter = new StoreImageListAdapter();

        // Inflated without a parent so the adapter can attach it as a footer.
        mAddedImageView = View.inflate(this, R.layout.store_item_publish_added_img, null);
        mAddedImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectDialog();
            }
        });
        mStoreImageListAdapter.setOnItemChildClickListener(this);
        mRvImg.setAdapter(mStoreImageListAdapter);

        // The adapter is still empty here, so the add tile is attached.
        initAddedImage();
    }

    private void showSelectDialog() {
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        // 需要弹窗告诉用户权限使用说明
        if (!new RxPermissions(this).isGranted(Manifest.permission.CAMERA)) {
            public_card_view.setVisibility(View.VISIBLE);
            noticeTitle.setText("相机权限使用说明");
            Glide.with(this).load(R.drawable.base_ic_cd_camera).into(ic_notice);
            noticeContent.setText("用于企点通发布商品，办公照片等");
            mSubscribe = new RxPermissions(this)
                    .request(permissions)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            public_card_view.setVisibility(View.GONE);
                            if (aBoolean) {
                                // The dialog gets the current images and the cap of eight so it
                                // can limit further selection.
                                Dialog dialog = TakePhotoViewUtil.createSelectedImageDialog(StorePublishActivity.this,
                                        mStoreImageListAdapter.getData(), MAX_IMAGE_COUNT, ALBUM_REQUEST_CODE, TAKE_PHOTOS_REQUEST_CODE);
                                dialog.show();
                            }
                        }
                    });
        } else {
            // When permission is already held, the picker opens directly with the same arguments.
            Dialog dialog = TakePhotoViewUtil.createSelectedImageDialog(StorePublishActivity.this,
                    mStoreImageListAdapter.getData(), MAX_IMAGE_COUNT, ALBUM_REQUEST_CODE, TAKE_PHOTOS_REQUEST_CODE);
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSubscribe != null) {
            mSubscribe.unsubscribe();
        }
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fl_content;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_activity_publish;
    }

    @OnClick(R.id.tv_submit)
    void submitClick() {
        List<TakePhotoImageBean> data = mStoreImageListAdapter.getData();
        // Checks run in this order: photos, location, title of at least 5 characters, then detail
        // of at least 10. Only the first failure is shown. A 4-character title, for example, stops
        // at "标题至少输入5个字".
        if (data.isEmpty()) {
            showErrorInfo("请上传宣传照片");
        } else if (TextUtils.isEmpty(mProvinceName)) {
            showErrorInfo("请选择发布地点");
        } else {
            String title = mTllTitle.getRightText();
            if (TextUtils.isEmpty(title)) {
                showErrorInfo("请输入标题");
            } else if (title.length() < 5) {
                showErrorInfo("标题至少输入5个字");
            } else {
                String content = UIUtil.getTextViewStr(mEtPublishDetail);
                if (TextUtils.isEmpty(content)) {
                    showErrorInfo("请输入发布详情");
                } else if (content.length() < 10) {
                    showErrorInfo("发布详情至少输入10个字");
                } else {
                    // The presenter picks the bean type from skipType; this method then fills in
                    // every form value.
                    StoreBaseUploadBean uploadBean = mPresenter.getUploadBean(mSkipType);

                    uploadBean.cityId = mCityCode;
                    uploadBean.cityName = mCityName;

                    uploadBean.provinceId = mProvinceCode;
                    uploadBean.provinceName = mProvinceName;

                    uploadBean.districtId = mAdCode;
                    uploadBean.setGoodsId(mGoodsId);
                    uploadBean.skipType = mSkipType;
                    uploadBean.districtName = mAdName;
                    uploadBean.goodsDesc = content;
                    uploadBean.goodsTypeFullName = mSelectName;
                    // The presenter derives the type index from the goods id and the full selected
                    // type id.
                    uploadBean.goodsTypeIndex = mPresenter.getGoodsTypeIndex(mGoodsId, mSelectGoodsTypeId);
                    uploadBean.goodsTypeId = mGoodsTypeId;
                    uploadBean.goodsTitle = title;

                    // mFileBeans is null in publish mode.
                    mPresenter.publishGoods(this, mStoreImageListAdapter.getData(), uploadBean, mFileBeans, mPublishPrice, mIsFee);
                }
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Deleting a photo also rechecks the footer, so going from 8 to 7 photos brings the add
        // tile back. The attachment at the same index is removed only if it exists.
        if (view.getId() == R.id.iv_del) {
            mStoreImageListAdapter.remove(position);
            initAddedImage();
            if (mFileBeans != null && !mFileBeans.isEmpty() && mFileBeans.size() > position) {
                mFileBeans.remove(position);
            }
        } else {
            // Any other child click opens the gallery at the tapped position.
            List<TakePhotoImageBean> data = adapter.getData();
            TakePhotoViewUtil.startGalleryActivity(this, data, position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ALBUM_REQUEST_CODE://相册选取图片
                    // An album result replaces the whole image list rather than appending to it.
                    ArrayList<TakePhotoImageBean> paths = TakePhotoViewUtil.getImagePickersPath(data, true);
                    if (paths != null) {
                        mStoreImageListAdapter.replaceData(paths);
                        initAddedImage();
                    }
                    break;
                case TAKE_PHOTOS_REQUEST_CODE://拍照获取图片
                    // A camera result appends a single photo.
                    cameraResult(data);
                    break;
                case SELECT_CITY_REQUEST_CODE://选择区域
                    CityAreaBean cityAreaBean = CityUtil.getResultData(data);
                    // A null picker result leaves the current location unchanged.
                    if (cityAreaBean != null) {
                        mProvinceName = cityAreaBean.provinceName;
                        mProvinceCode = cityAreaBean.provinceId;
                        mCityName = cityAreaBean.cityName;
                        mCityCode = cityAreaBean.cityId;
                        mAdName = cityAreaBean.districtName;
                        mAdCode = cityAreaBean.districtId;
                        setLocation();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void initAddedImage() {
        // The add tile is present exactly when the count is not 8. The footer-count checks keep it
        // from being added twice or removed when absent; at 7 photos it is added if missing, and
        // at 8 it is removed.
        int layoutCount = mStoreImageListAdapter.getFooterLayoutCount();
        if (mStoreImageListAdapter.getData().size() == MAX_IMAGE_COUNT) {
            if (layoutCount > 0) {
                mStoreImageListAdapter.removeFooterView(mAddedImageView);
            }
        } else {
            if (layoutCount == 0) {
                mStoreImageListAdapter.setFooterView(mAddedImageView);
            }
        }
    }

    /**
     * 拍照完成
     */
    private void cameraResult(Intent data) {
        TakePhotoImageBean path = TakePhotoViewUtil.getCameraResultPath(data, true);
        // The new photo is added to the end of the list.
        mStoreImageListAdapter.addData(path);

        // Taking the eighth photo hides the add tile here.
        initAddedImage();
    }

    @Override
    public void publishSuccess(String goodsId) {
        // Stored so showPublishSuccess receives the new listing's id after payment.
        mGoodsId = goodsId;
    }

    @Override
    public void initDetailData(StoreBaseUploadBean detailBean) {
        mProvinceName = detailBean.provinceName;
        mProvinceCode = detailBean.provinceId;
        mCityName = detailBean.cityName;
        mCityCode = detailBean.cityId;
        mAdName = detailBean.districtName;
        mAdCode = detailBean.districtId;
        mSelectName = detailBean.goodsTypeFullName;
        // The stored index goes into the same field later passed to getGoodsTypeIndex and
        // queryIsFee.
        mSelectGoodsTypeId = detailBean.goodsTypeIndex;
        mGoodsTypeId = detailBean.goodsTypeId;

        mTllCategory.setRightText(detailBean.goodsTypeFullName);
        mEtPublishDetail.setText(detailBean.goodsDesc);
        mTllTitle.setRightText(detailBean.goodsTitle);
        setLocation();

        List attach = detailBean.attach;
        if (attach != null && !attach.isEmpty()) {

            // Each attachment's file URL becomes one image in the same order, so positions match
            // mFileBeans.
            mFileBeans = GsonUtil.getJsonList(attach, FileBean.class);
            ArrayList<TakePhotoImageBean> beans = new ArrayList<>();
            for (FileBean fileBean : mFileBeans) {
                beans.add(new TakePhotoImageBean(fileBean.getFileUrl()));
            }
            mStoreImageListAdapter.setNewData(beans);

            initAddedImage();
        }
        // Runs only after the type and id fields are filled, so the fee query uses the stored
        // values.
        mPresenter.queryIsFee(mSelectGoodsTypeId, mGoodsId, mSkipType);
    }

    @Override
    public void initFeeInfo(StoreFeeStateBean resultBean) {
        // With feeFlag 0 in publish mode the tip is "免费发布". With any other flag, the formatted
        // price is inserted into the paid-publish or paid-edit text.
        mIsFee = resultBean.feeFlag == 0;
        mPublishPrice = resultBean.price;
        mTvTip.setText(mIsFee
                ? (mIsPublish ? "免费发布" : "本次修改免费")
                : String.format(mIsPublish ? "本次发布需您支付%s元" : "本次修改需要支付%s元", FormatUtil.formatMoney(resultBean.price)));
    }

    /**
     * Required by TextWatcher; only afterTextChanged does work.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Shows the current length against 800, for example "12/800". Nothing in this class
        // enforces that limit.
        mTvDetailWords.setText(editable.toString().length() + "/800");
    }

    @Override
    public void onBackPressed() {
        // super is not called, so leaving the screen is left to the dialog.
        mPresenter.showBackTipDialog(this, mPublishSuccess);
    }

    @Override
    public void paymentSuccess(int payWay, String tradeNo) {
        // Set before the success flow so a later back press passes true to the dialog.
        mPublishSuccess = true;
        mPresenter.showPublishSuccess(this, payWay, mGoodsId, mSkipType, mIsPublish);
    }
}
