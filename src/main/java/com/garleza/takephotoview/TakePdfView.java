/*
 * A form-row widget that lets the user attach photos or, when select_local_file is set, office
 * documents, and lists them in a RecyclerView under a title and a count hint. The constructor
 * reads the XML attributes, inflates the layout and builds the adapter. Tapping the image button
 * goes through showChooseImage either to a bottom-sheet menu or straight to the camera, requesting
 * runtime permissions first when the context is an Activity. Picker, camera and document results
 * come back only through setOnActivityResult, which the host Activity must forward; it matches the
 * request code together with the mode flags mIsTakePhotos and mIsSelectPdf, which are set just
 * before each launch.
 */
package com.garleza.takephotoview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.ColorRes;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialcamera.MaterialCamera;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.BaseApp;
import com.garleza.base.util.UIUtil;
import com.garleza.imagepickers.Boxing;
import com.garleza.imagepickers.impl.ui.BoxingActivity;
import com.garleza.imagepickers.model.config.BoxingConfig;
import com.garleza.imagepickers.model.entity.BaseMedia;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.HttpRequestUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.base.pdf.DocUtil;
import com.garleza.takephotoview.util.FileHelper;
import com.garleza.ui.dialog.UIBottomSheetDialog;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.util.InputMethodUtil;
import com.garleza.ui.util.ViewUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 拍照View类
 */
public class TakePdfView extends LinearLayout implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private static final int LEFT_MARGIN = 15;
    private static final int ROW_PADDING = 20;
    private static final int PHOTO_WIDTH = 60;
    /**
     * context
     */
    private Context mContext;
    /**
     * 照相的请求码
     */
    private int mCameraRequestCode = 99;
    /**
     * 相册的请求码
     */
    private int mPhotoRequestCode = 100;

    /**
     * PDf的请求码
     */
    private int mPDfRequestCode = 101;

    /**
     * 当前内容标题
     */
    private String mText = "";
    /**
     * 是否显示标记
     */
    private boolean isShowTag = false;
    /**
     * 是否是通过拍照调用
     */
    private boolean mIsTakePhotos = true;
    /**
     * 是否选择PDF调用
     */
    private boolean mIsSelectPdf = false;
    /**
     * Format string for the hint; setHintText passes the current item count as its argument, and
     * null falls back to a string resource chosen by mode.
     */
    private String mHint;
    private Drawable mLeftDrawable;
    /**
     * 是否需要选择 相册或者拍照
     */
    private boolean mGalleryWithPhoto;
    /**
     * 是否需要选择 pdf或照片
     */
    private boolean mSelectLocalFile;
    /**
     * Optional permission notice panel supplied through setPermissionsTipView; while it is null no
     * explanation is shown, and checkCameraPermission skips its permission check and opens the
     * camera directly.
     */
    public CardView cardView;
    public TextView noticeTitle;
    public TextView noticeContent;
    public ImageView ic_notice;

    /**
     * Built lazily on the first menu request and then reused, so its items reflect
     * mSelectLocalFile as it was at that first call.
     */
    private UIBottomSheetDialog mBottomSheetDialog;

    /**
     * The listener is only notified; onItemChildClick removes the item whether or not a listener
     * is set.
     */
    public void setOnDelItemClickListen(OnItemDelClickListener listener) {
        this.mOnDelItemClickListener = listener;
    }

    /**
     * 删除监听
     */
    private OnItemDelClickListener mOnDelItemClickListener;

    /**
     * 最大的图片数量
     */
    private int mMaxSize;

    /**
     * 左边的距离
     */
    private int mLeftPadding, mHintLeftPadding, mLeftWidth;

    private TextView mTvTitle;
    private ImageView mIvTag;
    private ImageView mImageView;
    private RecyclerView mRecyclerView;
    private TextView mTvHint;
    private TakePhotoAdapter mPhotoAdapter;
    private OnClickListener mChooseListener;
    /**
     * Scratch copy used to rebuild the list before handing it to setNewData; the adapter's own
     * data is what every reader queries.
     */
    private ArrayList<TakePhotoImageBean> itemBeans;
    /**
     * Set by isRequired(String) and checked only by getValue.
     */
    private boolean isRequired;
    private int mPosition;

    public TakePdfView(Context context) {
        this(context, null);
    }

    /**
     * Attribute defaults: camera button shown, at most 6 items, no tag, photo mode, the
     * def_padding dimension as title padding and a left_width of -1, which means the layout's own
     * width is kept.
     */
    public TakePdfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        //读取styleable文件定义的属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TakePhotoView);
        mText = a.getString(R.styleable.TakePhotoView_text);
        boolean isShowCamera = a.getBoolean(R.styleable.TakePhotoView_show_camera, true);
        mHint = a.getString(R.styleable.TakePhotoView_rightHint);
        mLeftDrawable = a.getDrawable(R.styleable.TakePhotoView_take_left_pic);
        mGalleryWithPhoto = a.getBoolean(R.styleable.TakePhotoView_gallery_phono, false);
        mSelectLocalFile = a.getBoolean(R.styleable.TakePhotoView_select_local_file, false);
        isShowTag = a.getBoolean(R.styleable.TakePhotoView_show_tag, false);
        mMaxSize = a.getInt(R.styleable.TakePhotoView_max_img_num, 6);
        mLeftPadding = a.getDimensionPixelSize(R.styleable.TakePhotoView_left_padding, (int) ViewUtil.getResources().getDimension(R.dimen.def_padding));
        mHintLeftPadding = a.getDimensionPixelSize(R.styleable.TakePhotoView_hint_left_padding, 0);
        mLeftWidth = a.getDimensionPixelSize(R.styleable.TakePhotoView_left_width, -1);
        // 引用自定义的布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.take_layout_view, this);
        mTvTitle = (TextView) view.findViewById(R.id.text);
        mIvTag = (ImageView) view.findViewById(R.id.iv_tag);
        mImageView = (ImageView) view.findViewById(R.id.image);
        mRecyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
        mRecyclerView.setBackgroundResource(R.color.ui_white);
        mTvHint = (TextView) view.findViewById(R.id.hint);
        mTvHint.setPadding(mHintLeftPadding, 0, 0, 0);
        // Runs before init, so mPhotoAdapter is still null here and the hint is formatted with a
        // count of 0.
        setHintText();
        // Taps are throttled by UIUtil.isFastClick; a custom choose listener replaces the built-in
        // chooser entirely.
        if (isShowCamera) {
            mImageView.setVisibility(VISIBLE);
            mImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UIUtil.isFastClick()) {
                        if (mChooseListener != null) {
                            mChooseListener.onClick(v);
                        } else {
                            showChooseImage(v);
                        }

                    }
                }
            });
        }
        mTvTitle.setPadding(mLeftPadding, 0, 0, 0);
        if (mLeftDrawable != null) {
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(mLeftDrawable, null, null, null);
        }
        // A missing text attribute falls back to the default picture label.
        if (mText != null) {
            mTvTitle.setText(mText);
        } else {
            mTvTitle.setText(R.string.ui_picture);
        }
        // The tag icon shares mChooseListener with the image button; without it, the tag only
        // shows a toast.
        if (isShowTag) {
            mIvTag.setVisibility(VISIBLE);
            mIvTag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mChooseListener != null) {
                        mChooseListener.onClick(v);
                    } else {
                        ToastUtil.showToast("如要上传文档类附件请至pc上操作\n(登录pc版系统进行合同审批提交");
                    }

                }
            });
        } else {
            mIvTag.setVisibility(GONE);
        }
        if (mLeftWidth != -1) {
            setLeftWidth(mLeftWidth);
        }
        //回收TypedArray
        a.recycle();
        // Must follow inflation, because initRecyclerView uses mRecyclerView and mImageView.
        init(context);
    }

    public TextView getRightTv() {
        return mTvTitle;
    }

    public ImageView getRightImg() {
        return mImageView;
    }

    /**
     * paddingLeft is in dp and converted to pixels, whereas the left_padding attribute is read
     * directly in pixels.
     */
    public void setTitleText(@ColorRes int colorId, int paddingLeft) {
        mTvTitle.setTextColor(ViewUtil.getColor(colorId));
        mTvTitle.setPadding(DisplayUtil.dip2px(paddingLeft), 0, 0, 0);
    }

    @Deprecated
    public void setHintText(String hintText) {
        if (mTvHint != null) {
            mTvHint.setText(hintText);
        }
    }

    /**
     * Width is in pixels; the title is forced to one line and ellipsized at its end when longer.
     */
    public void setLeftWidth(int width) {
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                width, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTvTitle.setLayoutParams(params1);
        mTvTitle.setSingleLine();
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * 设置拍照和相册的请求码,
     *
     * @param mCameraRequestCode 拍照的请求码
     * @param mPhotoRequestCode  相册的请求码
     */
    public void setRequestCode(int mCameraRequestCode, int mPhotoRequestCode) {
        this.mCameraRequestCode = mCameraRequestCode;
        this.mPhotoRequestCode = mPhotoRequestCode;
    }

    /**
     * 设置拍照的请求码
     *
     * @param mCameraRequestCode 拍照的请求码
     */
    public void setRequestCode(int mCameraRequestCode) {
        this.mCameraRequestCode = mCameraRequestCode;
    }

    /**
     * When cardView is non-null, showPermissionExplanation writes to the title, content and icon
     * views, so all four should be supplied together.
     */
    public void setPermissionsTipView(CardView cardView, TextView noticeTitle, TextView noticeContext, ImageView ic_notice) {
        this.cardView = cardView;
        this.noticeContent = noticeContext;
        this.noticeTitle = noticeTitle;
        this.ic_notice = ic_notice;
    }

    /**
     * 初始化View
     */
    private void init(Context context) {
        mContext = context;
        initRecyclerView();
    }

    public void setLeftText(String leftText) {
        if (mTvTitle != null) {
            mTvTitle.setText(leftText);
        }
    }

    /**
     * Sets the text without storing it, so the next setHintText call (after any add or delete)
     * overwrites it.
     */
    public void setRightText(String rightText) {
        if (this.mTvHint != null) {
            mTvHint.setText(rightText);
        }
    }

    /**
     * Stored as the hint format, so later count refreshes keep using it.
     */
    public void setRightHint(String rightHint) {
        this.mHint = rightHint;
        if (mTvHint != null) {
            mTvHint.setText(rightHint);
        }
    }

    public TextView getTvHint() {
        return mTvHint;
    }

    /**
     * 初始化recycleView
     */
    private void initRecyclerView() {
        // Documents are listed vertically, photos as a horizontal strip.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        if (mSelectLocalFile) {
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        } else {
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        }
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Minimum height is in pixels.
        mRecyclerView.setMinimumHeight(60);
        mPhotoAdapter = new TakePhotoAdapter();
        mPhotoAdapter.setOnItemClickListener(this);
        mPhotoAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mPhotoAdapter);
        itemBeans = new ArrayList<>();
        // In document mode, the add button shows an attachment icon instead of the layout's image.
        if (mSelectLocalFile) {
            ImageLoadUtil.displayImage(mContext, R.drawable.take_ic_attach, mImageView);
        }
    }

    /**
     * 设置图片的最大数量
     */
    public void setMaxSize(int mMaxSize) {
        // A value of 0 or less disables the limit check in showChooseImage; the value is also
        // passed to the gallery picker as its maximum selection.
        this.mMaxSize = mMaxSize;
    }

    /**
     * Returns true only when the limit blocks the request; for example, with mMaxSize 6 and 6
     * items already listed, it shows a toast and returns true without opening anything.
     */
    public boolean showChooseImage(View v) {
        if (mMaxSize > 0 && mPhotoAdapter.getItemCount() >= mMaxSize) {
            String str = String.format("最多允许上传%s张图，请调整上传数量", mMaxSize);
            ToastUtil.showToast(str);
            return true;
        } else {
            InputMethodUtil.hideSoftInputMethod(v);
            // With mGalleryWithPhoto off, the camera is the only source offered.
            if (mGalleryWithPhoto) {
                if (mBottomSheetDialog == null) {
                    mBottomSheetDialog = createBottomSheetDialog();
                }
                mBottomSheetDialog.show();
                return false;
            } else {
                checkCameraPermission();

                return false;
            }
        }

    }

    /**
     * Item order fixes the positions handleSheetItemClick switches on: with documents it is 0
     * file, 1 album, 2 camera, 3 cancel; without them it is 0 album, 1 camera, 2 cancel.
     */
    private UIBottomSheetDialog createBottomSheetDialog() {
        UIBottomSheetDialog.BottomListSheetBuilder builder = new UIBottomSheetDialog.BottomListSheetBuilder(mContext)
                .setOnSheetItemClickListener(new UIBottomSheetDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(UIBottomSheetDialog dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        handleSheetItemClick(position);
                    }
                });
        if (mSelectLocalFile) {
            builder.addItemRes(R.string.ui_pdf);
        }
        builder
                .addItemRes(R.string.ui_photo_album)
                .addItemRes(R.string.ui_take_photos)
                .addItemRes(R.string.ui_cancel);

        return builder.build();

    }

    /**
     * Positions mean different sources depending on mSelectLocalFile, mirroring the sheet's item
     * order. Cancel reaches either the default branch or case 2 with documents off, which does
     * nothing. Without an Activity context, no RxPermissions is made and the launchers are called
     * without any permission check.
     */
    private void handleSheetItemClick(int position) {
        RxPermissions rxPermissions = null;
        if (mContext instanceof Activity) {
            rxPermissions = new RxPermissions((Activity) mContext);
        }
        switch (position) {
            case 0:
                if (mSelectLocalFile) {
                    if (rxPermissions != null) {
                        handlePdfSelection(rxPermissions);
                    } else {
                        showPFDIntent();
                    }

                } else {
                    if (rxPermissions != null) {
                        handlePhotoSelection(rxPermissions);
                    } else {
                        showChooseGallery();
                    }
                }
                break;
            case 1:
                if (mSelectLocalFile) {
                    if (rxPermissions != null) {
                        handlePhotoSelection(rxPermissions);
                    } else {
                        showChooseGallery();
                    }

                } else {
                    if (rxPermissions != null) {
                        handleCameraSelection(rxPermissions);
                    } else {
                        showChooseCamera();
                    }
                }
                break;
            case 2:
                if (mSelectLocalFile) {
                    if (rxPermissions != null) {
                        handleCameraSelection(rxPermissions);
                    } else {
                        showChooseCamera();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Setting mIsSelectPdf lets setOnActivityResult accept the result under mPDfRequestCode. Only
     * read access is checked, but both read and write are requested when it is missing.
     */
    private void handlePdfSelection(RxPermissions rxPermissions) {
        mIsSelectPdf = true;
        boolean hasReadPermission = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (!hasReadPermission) {
            // 权限未授予，显示权限说明
            showPermissionExplanation(
                    "读写权限使用说明",
                    "用于企点通发布公告等功能",
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    new Runnable() {
                        @Override
                        public void run() {
                            showPFDIntent();
                        }
                    }
            );
        } else {
            showPFDIntent();
        }
    }

    private void handlePhotoSelection(RxPermissions rxPermissions) {
        // Clearing mIsTakePhotos makes setOnActivityResult skip its camera branch until a camera
        // launch sets it again; the gallery branch does not check this flag.
        mIsTakePhotos = false;
        boolean hasReadPermission = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean hasWritePermission = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!hasReadPermission || !hasWritePermission) {
            // 权限未授予，显示权限说明
            showPermissionExplanation(
                    "读写相册权限使用说明",
                    "用于企点通办公，打卡，请假，发布商品,更换头像等功能",
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    new Runnable() {
                        @Override
                        public void run() {
                            showChooseGallery();
                        }
                    }
            );
        } else {
            showChooseGallery();
        }
    }

    private void handleCameraSelection(RxPermissions rxPermissions) {
        // Re-arms the camera branch in setOnActivityResult.
        mIsTakePhotos = true;
        boolean hasCameraPermission = rxPermissions.isGranted(Manifest.permission.CAMERA);
        if (!hasCameraPermission) {
            showPermissionExplanation(
                    "相机权限使用说明",
                    "用于企点通办公，打卡，请假，发布商品,更换头像等功能",
                    Manifest.permission.CAMERA,
                    new Runnable() {
                        @Override
                        public void run() {
                            showChooseCamera();
                        }
                    }
            );
        } else {
            showChooseCamera();
        }
    }

    /**
     * The notice panel stays visible while the system dialog is up and is hidden once
     * RxPermissions emits. Its single result is true only when both permissions are granted, and
     * only then does the action run; otherwise a toast asks the user to enable them.
     */
    private void showPermissionExplanation(String title, String content, String permission1, String permission2, final Runnable action) {
        if (cardView != null) {
            cardView.setVisibility(VISIBLE);
            noticeTitle.setText(title);
            Glide.with(mContext).load(R.drawable.base_ic_cd_camera).into(ic_notice);
            noticeContent.setText(content);
        }
        RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
        rxPermissions.request(permission1, permission2)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (cardView != null) {
                            cardView.setVisibility(GONE);
                        }
                        if (!granted) {
                            ToastUtil.showToast("请打开相关权限，否则无法使用该功能");
                        } else {
                            action.run();
                        }
                    }
                });
    }


    /**
     * Same flow as the two-permission version, for a single permission.
     */
    private void showPermissionExplanation(String title, String content, String permission, final Runnable action) {
        if (cardView != null) {
            cardView.setVisibility(VISIBLE);
            noticeTitle.setText(title);
            Glide.with(mContext).load(R.drawable.base_ic_cd_camera).into(ic_notice);
            noticeContent.setText(content);
        }
        RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
        rxPermissions.request(permission)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (cardView != null) {
                            cardView.setVisibility(GONE);
                        }
                        if (!granted) {
                            ToastUtil.showToast("请打开相关权限，否则无法使用该功能");
                        } else {
                            action.run();
                        }
                    }
                });
    }

    /**
     * The camera permission is checked only when both an Activity context and a notice panel are
     * available; in every other case the camera opens directly.
     */
    private void checkCameraPermission() {
        if (mContext instanceof Activity && cardView != null) {
            RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
            boolean hasCameraPermission = rxPermissions.isGranted(Manifest.permission.CAMERA);
            if (!hasCameraPermission) {
                showPermissionExplanation(
                        "相机权限使用说明",
                        "用于企点通办公，打卡，请假，发布商品,更换头像等功能",
                        Manifest.permission.CAMERA,
                        new Runnable() {
                            @Override
                            public void run() {
                                showChooseCamera();
                            }
                        }
                );
            } else {
                showChooseCamera();
            }
        } else {
            showChooseCamera();
        }
    }

    /**
     * 选择文件
     **/
    private void showPFDIntent() {
        // GET_CONTENT with CATEGORY_OPENABLE limits choices to content that can be opened as a
        // stream. The base type is PDF, and EXTRA_MIME_TYPES widens the choice to the Word, Excel,
        // PowerPoint and plain-text types listed here.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        String[] mimeTypes = new String[]{
                "application/pdf",
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "text/plain"
        };
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Nothing is launched when the context is not an Activity, since startActivityForResult
        // needs one.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), mPDfRequestCode);
        }
    }

    /**
     * 是否需要选择拍照和相册,默认为false
     *
     * @param flag
     */
    public void setShowGalleryAndCamera(boolean flag) {
        this.mGalleryWithPhoto = flag;
    }

    /**
     * 显示相册
     */
    public void showChooseGallery() {
        // The current adapter media are passed in as the preselection, so the picker returns the
        // whole selection; that is why photo mode replaces the list with the result rather than
        // appending to it.
        BoxingConfig boxingConfig = new BoxingConfig(2).withMaxCount(mMaxSize);
        List<BaseMedia> mSelectImageList = mPhotoAdapter.getMedias();
        Boxing.of(boxingConfig)
                .withIntent(mContext, BoxingActivity.class, (ArrayList) mSelectImageList)
                .start((Activity) mContext, mPhotoRequestCode);
    }

    /**
     * 显示相机
     */
    public void showChooseCamera() {
        // stillShot makes the camera capture a photo, and the result comes back under
        // mCameraRequestCode with the file URI in the Intent data.
        MaterialCamera materialCamera = new MaterialCamera((Activity) mContext)
                .labelRetry(R.string.ui_cancel)
                .labelConfirm(R.string.ui_sure)
                .qualityProfile(0).stillShot();
        materialCamera.videoPreferredAspect(16f / 9f);
        materialCamera.start(mCameraRequestCode);
    }

    /**
     * 加载Activity的回调用
     */
    public boolean setOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results return false, so the host can pass them on to other
        // handlers.
        if (resultCode != Activity.RESULT_OK) {
            return false;
        }
        // The document branch needs both the matching code and mIsSelectPdf. The resolved file
        // path is used for both bean fields and appended to a copy of the current data.
        if ((requestCode == mPDfRequestCode && mIsSelectPdf)) {
            if (data != null) {
                Uri uri = data.getData();
                String path = FileHelper.getFileAbsolutePath(mContext, uri);
                mRecyclerView.setVisibility(VISIBLE);
                itemBeans = new ArrayList<>(mPhotoAdapter.getData());
                itemBeans.add(new TakePhotoImageBean(path, path));
                mPhotoAdapter.setNewData(itemBeans);
                setHintText();
            }
            return true;
        }
        //照相结果
        else if (requestCode == mCameraRequestCode && mIsTakePhotos) {
            // Document mode appends to a copy of the list with a compressed copy of the shot;
            // photo mode goes through cameraResult, which first checks that the file exists.
            if (mSelectLocalFile) {
                mRecyclerView.setVisibility(View.VISIBLE);
                try {
                    File tempFileSource = new File(data.getData().getPath());
                    itemBeans = new ArrayList<>(mPhotoAdapter.getData());
                    itemBeans.add(new TakePhotoImageBean(data.getData().getPath(), TakePhotoViewUtil.getTempCompressorFile(BaseApp.sContext, tempFileSource)));
                    mPhotoAdapter.setNewData(itemBeans);
                    setHintText();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                cameraResult(data.getData().getPath());
            }
            return true;
        }
        //图库结果
        else if (requestCode == mPhotoRequestCode) {

            // Each picked media becomes a bean: http paths are kept as they are, local files get a
            // compressed copy, and any entry that throws during conversion is skipped.
            ArrayList<BaseMedia> mResult = Boxing.getResult(data);
            ArrayList<TakePhotoImageBean> tempItemBeans = null;
            if (mResult != null) {
                tempItemBeans = new ArrayList<>();
                for (BaseMedia baseMedia : mResult) {
                    TakePhotoImageBean takePhotoItemBean = null;
                    try {
                        String mediaPath = baseMedia.getPath();
                        takePhotoItemBean = new TakePhotoImageBean(mediaPath, HttpRequestUtil.isContainsHttp(mediaPath) ? mediaPath : TakePhotoViewUtil.getTempCompressorFile(BaseApp.sContext, new File(baseMedia.getPath())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (takePhotoItemBean != null) {
                        tempItemBeans.add(takePhotoItemBean);
                    }
                }
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            // Document mode appends the picks; photo mode replaces the list, because the picker
            // was started with the current selection.
            if (mSelectLocalFile) {
                itemBeans = new ArrayList<>(mPhotoAdapter.getData());
                itemBeans.addAll(tempItemBeans);
                mPhotoAdapter.setNewData(itemBeans);
            } else {
                mPhotoAdapter.setNewData(tempItemBeans);
            }

            setHintText();
            return true;
        }

        return false;
    }

    /**
     * A missing file shows a toast and leaves both the list and the hint unchanged. A compression
     * failure is only logged, and the hint is still refreshed.
     */
    private void cameraResult(String path) {
        File tempFileSource = new File(path);
        //先检查当前的文件是否存在
        if (!tempFileSource.exists()) {
            ToastUtil.showToast(StringUtil.getResStr(R.string.take_image_not_exists_open_permission));
            return;
        }
        try {
            mRecyclerView.setVisibility(View.VISIBLE);
            mPhotoAdapter.addData(new TakePhotoImageBean(path, TakePhotoViewUtil.getTempCompressorFile(BaseApp.sContext, tempFileSource)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        setHintText();
    }

    /**
     * 是否包含当前的相册item
     *
     * @param mResult
     * @param bitmapStrPath
     * @return
     */
    private boolean isContain(String mResult, List<TakePhotoImageBean> bitmapStrPath) {
        // Compares by the path field with TextUtils.equals, so two null paths count as a match.
        for (TakePhotoImageBean st : bitmapStrPath) {
            if (TextUtils.equals(mResult, st.path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否必填
     *
     * @param required
     */
    public void isRequired(String required) {
        // Only the exact string "1" marks the field required; the argument must be non-null,
        // because equals is called on it.
        if (required.equals("1")) {
            isRequired = true;
        } else {
            isRequired = false;
        }
    }

    /**
     * When the field is required and the list is empty, it shows a "cannot be empty" toast with
     * the title, falling back to the picture label, and returns an empty list; otherwise it
     * returns each item's path in list order.
     */
    public List<String> getValue() {
        List<String> strings = new ArrayList<>();
        List<TakePhotoImageBean> list = mPhotoAdapter.getData();
        if (list.size() == 0 && isRequired) {
            Toast.makeText(getContext().getApplicationContext(), (mText != null ? mText : StringUtil.getResStr(R.string.ui_picture)) + "不能为空", Toast.LENGTH_SHORT).show();
        } else {
            if (list != null) {
                for (TakePhotoImageBean img : list) {
                    strings.add(img.path);
                }
            }
        }
        return strings;
    }

    /**
     * 设置位置
     *
     * @param position
     */
    public void setPosition(int position) {
        this.mPosition = position;
    }

    /**
     * 显示图片
     *
     * @param privews
     */
    public void show(final List<String> privews) {
        // Replaces the adapter images; a null or empty list is ignored, and the hint is not
        // refreshed here.
        if (privews != null && privews.size() > 0) {
            if (mRecyclerView.getVisibility() != View.VISIBLE) {
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            mPhotoAdapter.setImgsData(privews);
        }
    }

    /**
     * The hint is refreshed even when image is null and nothing was added.
     */
    public void addImageData(String image) {
        if (image != null) {
            if (mRecyclerView.getVisibility() != View.VISIBLE) {
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            mPhotoAdapter.addImgItemData(image);
        }
        setHintText();
    }

    /**
     * Read-only display: the add button is hidden and the images are replaced. The list must be
     * non-null, and an empty list changes nothing.
     */
    public void justShow(List<String> privews) {
        if (privews.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.GONE);
            mPhotoAdapter.setImgsData(privews);
        }

    }

    /**
     * 获取文件集合
     *
     * @return
     */
    public List<FileBean> getFileBeanList() {
        // Each FileBean carries only the item's path as its URL.
        List<FileBean> fileBeanList = new ArrayList<>();
        List<TakePhotoImageBean> list = mPhotoAdapter.getData();
        for (TakePhotoImageBean img : list) {
            FileBean fileBean = new FileBean();
            fileBean.setFileUrl(img.path);
            fileBeanList.add(fileBean);
        }
        return fileBeanList;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // In document mode the tapped item's sourcePath is opened with DocUtil. Otherwise every
        // item's path is wrapped in a FileBean and the gallery opens at the tapped position.
        ArrayList<FileBean> listFileBean = new ArrayList<>();
        List<TakePhotoImageBean> lisTakePhoto = mPhotoAdapter.getData();
        if (mSelectLocalFile) {
            DocUtil.openFile(mContext, lisTakePhoto.get(position).sourcePath);

        } else {
            for (TakePhotoImageBean takePhotoImageBean : lisTakePhoto) {
                FileBean fileBean = new FileBean();
                fileBean.setFileUrl(takePhotoImageBean.path);
                listFileBean.add(fileBean);
            }
            Intent intent = new Intent(mContext, GalleryActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("datas", listFileBean);
            mContext.startActivity(intent);
        }


    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The delete listener hears the position and path before removal. Document mode rebuilds
        // the list from a copy via setNewData, while photo mode removes in place. The list is
        // hidden once it is empty.
        List<TakePhotoImageBean> currPhotoImageBean = mPhotoAdapter.getData();
        TakePhotoImageBean takePhotoImageBean = currPhotoImageBean.get(position);
        if (mOnDelItemClickListener != null) {
            mOnDelItemClickListener.onClick(position, takePhotoImageBean.path);
        }
        if (mSelectLocalFile && itemBeans != null) {
            itemBeans = new ArrayList<>(mPhotoAdapter.getData());
            itemBeans.remove(position);
            mPhotoAdapter.setNewData(itemBeans);
        } else {
            mPhotoAdapter.remove(position);
        }


        if (mPhotoAdapter.getData().size() == 0) {
            mRecyclerView.setVisibility(GONE);
        }

        setHintText();

    }

    /**
     * The count comes from the adapter's data, or 0 while the adapter does not exist yet, as
     * during construction.
     */
    private void setHintText() {
        if (mTvHint != null) {
            if (mHint == null) {
                if (mSelectLocalFile) {
                    mTvHint.setText(String.format(StringUtil.getResStr(R.string.take_sheet_has_bean_upload_file), mPhotoAdapter == null ? 0 : mPhotoAdapter.getData().size()));
                } else {
                    mTvHint.setText(String.format(StringUtil.getResStr(R.string.take_sheet_has_bean_added), mPhotoAdapter == null ? 0 : mPhotoAdapter.getData().size()));
                }
            } else {
                mTvHint.setText(String.format(mHint, mPhotoAdapter == null ? 0 : mPhotoAdapter.getData().size()));
            }
        }
    }

    public TakePhotoAdapter getAdapter() {
        return mPhotoAdapter;
    }

    /**
     * Replaces the field and attaches the new adapter to the RecyclerView. It is not given this
     * view's click listeners.
     */
    public void setAdapter(TakePhotoAdapter mPhotoAdapter) {
        this.mPhotoAdapter = mPhotoAdapter;
        mRecyclerView.setAdapter(mPhotoAdapter);
    }

    /**
     * Replaces the built-in chooser for both the image button and the tag icon; showChooseImage is
     * then not called by this view.
     */
    public void setOnChooseClickListener(OnClickListener listener) {
        this.mChooseListener = listener;

    }

    /**
     * Receives the position and path of an item just before it is removed.
     */
    public interface OnItemDelClickListener {
        void onClick(int position, String fileUrl);
    }

}
