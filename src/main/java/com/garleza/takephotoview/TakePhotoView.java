/*
 * A form row widget that lets the user attach photos or, in local-file mode, documents, and shows
 * them in a list below a title and a count hint. A tap on the entry icon runs showChooseImage,
 * which checks the size limit and offers album, camera or document choices through a cached bottom
 * sheet. It asks for runtime permissions with an optional tip card, then starts an external picker
 * or the camera for a result. The host must forward its onActivityResult to setOnActivityResult,
 * which matches the request code and the mode flags set when the user chose, builds
 * TakePhotoImageBean items and pushes them into the adapter. After each change setHintText
 * refreshes the count, and getValue or getFileBeanList read the adapter's items back.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialcamera.MaterialCamera;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.BaseApp;
import com.garleza.base.util.PermissionPageUtil;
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
 * Serves as its own adapter listener: an item tap opens a file or the gallery viewer, and a child
 * tap deletes the tapped item.
 */
public class TakePhotoView extends LinearLayout implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Permission tip views supplied by setPermissionsTipView; while cardView is null, or the
     * context is not an Activity, each choice launches its picker without a permission check.
     */
    public CardView cardView;
    public TextView noticeTitle;
    public TextView noticeContent;
    public ImageView ic_notice;
    /**
     * Returns the title view held in mTvTitle, the same view that setLeftText and setTitleText
     * change.
     */
    public TextView getRightTv() {
        return mTvTitle;
    }
    /**
     * Returns the entry icon that opens the chooser; in local-file mode it shows the attach
     * drawable.
     */
    public ImageView getRightImg() {
        return mImageView;
    }
    /**
     * When set, it replaces the default showChooseImage on the entry icon and the default toast on
     * the tag icon, so the size check in showChooseImage is skipped as well.
     */
    private View.OnClickListener mChooseListener;
    private ImageView mImageView;//拍照按钮
    /**
     * Set by isRequired; when true, getValue shows a toast for an empty list.
     */
    private boolean isRequired; // 是否必填
    private int mPosition;
    /**
     * Request codes for the camera, album and document pickers; setOnActivityResult tells results
     * apart by them, so they must differ from the host's other request codes. setRequestCode never
     * changes the document code.
     */
    private int mCameraRequestCode = 99;
    private int mPhotoRequestCode = 100;
    private int mPDfRequestCode = 101;
    private Context mContext;
    private static final int ROW_PADDING = 20;
    /**
     * Passed to setMinimumHeight, which takes pixels.
     */
    private static final int PHOTO_WIDTH = 60;
    private static final int LEFT_MARGIN = 15;
    private TextView mTvTitle;
    private TextView mTvHint;
    private RecyclerView mRecyclerView;
    private TakePhotoAdapter mPhotoAdapter;
    private OnItemDelClickListener mOnDelItemClickListener;
    private String mText = "";
    private boolean isShowTag = false;
    /**
     * Mode flags recorded when the user picks an option: setOnActivityResult accepts a camera
     * result only while mIsTakePhotos is true, and a document result only while mIsSelectPdf is
     * true. mIsTakePhotos starts true so that the camera-only path works without the sheet.
     */
    private boolean mIsTakePhotos = true;
    private boolean mIsSelectPdf = false;

    /**
     * Custom hint template; when non-null it replaces the built-in count text and is passed
     * through String.format with the item count.
     */
    private String mHint;
    private ImageView mIvTag;
    private Drawable mLeftDrawable;
    /**
     * mGalleryWithPhoto turns on the album-and-camera sheet; mSelectLocalFile switches to document
     * mode, with a vertical list and duplicate-aware merging.
     */
    private boolean mGalleryWithPhoto;
    private boolean mSelectLocalFile;
    /**
     * Upper bound on items; a value of zero or below lifts the limit in showChooseImage.
     */
    private int mMaxSize;
    private int mLeftPadding;
    private int mHintLeftPadding;
    /**
     * Title width in pixels from the left_width attribute; -1 means the layout's own width is
     * kept.
     */
    private int mLeftWidth;

    /**
     * Working copy used in local-file mode: each update copies the adapter's data into it, changes
     * the copy and hands it back with setNewData.
     */
    private ArrayList<TakePhotoImageBean> itemBeans;


    /**
     * Reads the styleable attributes with their defaults: camera entry shown, no album sheet, no
     * local files, no tag, at most 6 items, def_padding as title padding and zero hint padding. It
     * then inflates the layout into this view and wires the icons. The adapter is created last, in
     * init, after the attributes are recycled.
     */
    public TakePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TakePhotoView);
        mText = typedArray.getString(R.styleable.TakePhotoView_text);
        boolean isShowCamera = typedArray.getBoolean(R.styleable.TakePhotoView_show_camera, true);
        mHint = typedArray.getString(R.styleable.TakePhotoView_rightHint);
        mLeftDrawable = typedArray.getDrawable(R.styleable.TakePhotoView_take_left_pic);
        mGalleryWithPhoto = typedArray.getBoolean(R.styleable.TakePhotoView_gallery_phono, false);
        mSelectLocalFile = typedArray.getBoolean(R.styleable.TakePhotoView_select_local_file, false);
        isShowTag = typedArray.getBoolean(R.styleable.TakePhotoView_show_tag, false);
        mMaxSize = typedArray.getInt(R.styleable.TakePhotoView_max_img_num, 6);
        mLeftPadding = typedArray.getDimensionPixelSize(R.styleable.TakePhotoView_left_padding
                , (int) ViewUtil.getResources().getDimension(R.dimen.def_padding));
        mHintLeftPadding = typedArray.getDimensionPixelSize(R.styleable.TakePhotoView_hint_left_padding, 0);
        mLeftWidth = typedArray.getDimensionPixelSize(R.styleable.TakePhotoView_left_width, -1);
        // Inflating with this as root attaches the layout's children directly to this vertical
        // LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.take_layout_view, this);

        mTvTitle = (TextView) view.findViewById(R.id.text);
        mIvTag = (ImageView) view.findViewById(R.id.iv_tag);
        mImageView = (ImageView) view.findViewById(R.id.image);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mRecyclerView.setBackgroundResource(R.color.ui_white);
        mTvHint = (TextView) view.findViewById(R.id.hint);
        mTvHint.setPadding(mHintLeftPadding, 0, 0, 0);
        // Runs before init creates the adapter, so setHintText formats the template with a count
        // of 0.
        setHintText();
        if (isShowCamera) {
            mImageView.setVisibility(VISIBLE);
            mImageView.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A click that UIUtil.isFastClick flags is dropped, so a quick double
                            // tap does not open two pickers.
                            if (!UIUtil.isFastClick()) {
                                if (mChooseListener != null) {
                                    mChooseListener.onClick(v);
                                } else {
                                    showChooseImage(v);
                                }
                            }
                        }
                    }
            );
        }

        // The left_padding value applies here; setTitleText can later replace it with a dp value.
        mTvTitle.setPadding(mLeftPadding, 0, 0, 0);
        if (mLeftDrawable != null) {
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(mLeftDrawable, null, null, null);
        }
        // Without a text attribute the title falls back to the ui_picture string.
        if (mText != null) {
            mTvTitle.setText(mText);
        } else {
            mTvTitle.setText(R.string.ui_picture);
        }
        if (isShowTag) {
            mIvTag.setVisibility(VISIBLE);
            mIvTag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag icon has no fast-click guard; without a choose listener it only
                    // shows a notice toast.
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
        if(mLeftWidth != -1){
            setLeftWidth(mLeftWidth);
        }
        // Recycled only after every attribute above has been read.
        typedArray.recycle();
        init(context);
    }

    /**
     * colorRes is a color resource id and padding is in dp, converted to pixels for the title's
     * left padding; the other paddings become 0.
     */
    public void setTitleText(@ColorRes int colorRes, int padding) {
        mTvTitle.setTextColor(ViewUtil.getColor(colorRes));
        mTvTitle.setPadding(DisplayUtil.dip2px(padding),0,0,0);
    }

    @Deprecated
    public void setHintText(String title){
        if(mTvHint != null){
            mTvHint.setText(title);
        }
    }

    /**
     * Replaces the title's layout params with a fixed pixel width and wrap-content height, so any
     * margins from the inflated layout are dropped; long titles are cut to one line ending in an
     * ellipsis.
     */
    public void setLeftWidth(int width){
        LayoutParams params = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
        mTvTitle.setLayoutParams(params);
        mTvTitle.setSingleLine(); //设置单行显示
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END); //文字末端截断处理
    }

    /**
     * Hides the entry icon and the hint, leaving the list and the tag icon as they are.
     */
    public void hideRightView(){
        if(mImageView != null){
            mImageView.setVisibility(GONE);
        }
        if(mTvHint != null){
            mTvHint.setVisibility(GONE);
        }
    }

    /**
     * Delegates with null attributes, so every styled value takes its default.
     */
    public TakePhotoView(Context context) {
        this(context, null);
    }

    /**
     * 设置拍照与相册的请求码，用于activity&fragment回调
     *
     * @param cameranCode
     * @param galleryCode
     */
    public void setRequestCode(int cameranCode, int galleryCode) {
        // Only the camera and album codes change; the document request code stays at 101.
        mCameraRequestCode = cameranCode;
        mPhotoRequestCode = galleryCode;
    }

    /**
     * 设置拍照请求码，用于activity&fragment回调
     *
     * @param cameranCode
     */
    public void setRequestCode(int cameranCode) {
        mCameraRequestCode = cameranCode;

    }


    /**
     * 设置权限提示信息的视图，用于申请权限时的提示
     */
    public void setPermissionsTipView(CardView cardView, TextView noticeTitle, TextView noticeContent,ImageView ic_notice) {
        // All four views are needed together: once cardView is non-null, the permission paths set
        // text or images on each of them.
        this.cardView = cardView;
        this.noticeContent=noticeContent;
        this.noticeTitle=noticeTitle;
        this.ic_notice=ic_notice;
    }

    /**
     * 设置原始数据
     *
     * @param immutableData
     */
    public void setImmutableData(List<String> immutableData) {
        mPhotoAdapter.setImmutableData(immutableData);
    }

    private void init(Context context) {
        // mContext must be set before initRecyclerView, which passes it to the layout manager and
        // the image loader.
        mContext = context;
        initRecyclerView();
    }


    public void setLeftText(String string) {
        if (mTvTitle != null)
            mTvTitle.setText(string);
    }

    /**
     * One-off text; the next count refresh replaces it.
     */
    public void setRightText(String string) {
        if (mTvHint != null)
            mTvHint.setText(string);
    }

    /**
     * Stores the text as the hint template, so later count refreshes format it instead of the
     * default; until then the text shown here is unformatted.
     */
    public void setRightHint(String string) {
        mHint = string;
        if (mTvHint != null)
            mTvHint.setText(string);
    }

    /**
     * 获取提示的TextView
     *
     * @return
     */
    public TextView getTvHint(){
        return mTvHint;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Documents stack vertically; photos sit in a horizontal strip.
        if (mSelectLocalFile) {
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        } else {
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        }
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setMinimumHeight(PHOTO_WIDTH);
        mPhotoAdapter = new TakePhotoAdapter();
        mPhotoAdapter.setOnItemClickListener(this);
        mPhotoAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mPhotoAdapter);
        // Starts empty; only local-file mode reads it.
        itemBeans = new ArrayList<>();
        //选择本地文件时，入口图标改为附件
        if (mSelectLocalFile) {
            ImageLoadUtil.displayImage(mContext, R.drawable.take_ic_attach, mImageView);
        }
    }

    /**
     * 设置最大可上传图片数量
     *
     * @param size 若size <=0 不限制上传数量
     */
    public void setMaxSize(int size) {
        // Also passed to the album picker as its maximum count; showChooseImage reads it on each
        // call.
        mMaxSize = size;
    }

    /**
     * 显示选择图片的弹窗
     *
     * @param view
     * @return 超出最大数量时返回true
     */
    public boolean showChooseImage(View view) {
        // The check counts the items already in the adapter. With the default of 6 and six items
        // present, the toast names 6 and the method returns true without opening anything; with a
        // limit of 0 the check is skipped.
        if (mMaxSize > 0 && (mPhotoAdapter.getItemCount() >= mMaxSize)) {
            String format = String.format("最多允许上传%s张图，请调整上传数量", mMaxSize);
            ToastUtil.showToast(format);
            return true;

        }
        InputMethodUtil.hideSoftInputMethod(view);
        // Without the album option the method goes straight to the camera-only path below.
        if (mGalleryWithPhoto) {
            // The sheet is built once and cached, so its items follow mSelectLocalFile as it was
            // at the first call; mGalleryWithPhoto is still read on each call.
            if (mBottomSheetDialog == null) {
                if (mSelectLocalFile) {
                    mBottomSheetDialog = new UIBottomSheetDialog.BottomListSheetBuilder(mContext)
                            .addItemRes(R.string.ui_pdf)
                            .addItemRes(R.string.ui_photo_album)
                            .addItemRes(R.string.ui_take_photos)
                            .addItemRes(R.string.ui_cancel)
                            .setOnSheetItemClickListener(new UIBottomSheetDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
                                @Override
                                public void onClick(UIBottomSheetDialog dialog, View itemView, int position, String tag) {
                                    // Sheet positions here are 0 document, 1 album, 2 camera, 3
                                    // cancel; position 3 matches no branch and only dismisses.
                                    dialog.dismiss();
                                    // Permission checks and the tip card run only with an Activity
                                    // context and the tip views set; otherwise the else branch
                                    // launches directly.
                                    if (mContext instanceof Activity && cardView != null
                                            ) {
                                        RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
                                        if (position == 0) {
                                            // Set before any permission request so that
                                            // setOnActivityResult accepts the document result when
                                            // it arrives.
                                            mIsSelectPdf = true;
                                            // Only the read permission decides whether to ask, but
                                            // the request covers both read and write.
                                            if (!rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                                            ) {
                                                cardView.setVisibility(VISIBLE);
                                                noticeTitle.setText("读写权限使用说明");
                                                Glide.with(mContext).load(R.drawable.base_ic_cd_camera).into(ic_notice);
                                                noticeContent.setText("用于示例应用发布公告等功能");
                                                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                        .subscribe(new Action1<Boolean>() {
                                                            @Override
                                                            public void call(Boolean aBoolean) {
                                                                // The callback hides the tip card whatever the
                                                                // answer, and opens the document picker only if the
                                                                // request was granted.
                                                                cardView.setVisibility(GONE);
                                                                if (!aBoolean) {
                                                                    ToastUtil.showToast("请打开读写权限，否则无法使用该功能");
                                                                }else{
                                                                    showPFDIntent();
                                                                }
                                                            }
                                                        });
                                            } else {
                                                showPFDIntent();
                                            }
                                        } else if (position == 1) {
                                            // The album path skips the request only when both
                                            // storage permissions are already granted.
                                            mIsTakePhotos = false;
                                            boolean b = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                            if (!b) {
                                                cardView.setVisibility(VISIBLE);
                                                noticeTitle.setText("读写相册权限使用说明");
                                                Glide.with(mContext).load(R.drawable.base_ic_cd_camera).into(ic_notice);
                                                noticeContent.setText("用于示例应用办公，打卡，请假，发布商品,更换头像等功能");
                                                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                        .subscribe(new Action1<Boolean>() {
                                                            @Override
                                                            public void call(Boolean aBoolean) {

                                                                    cardView.setVisibility(GONE);
                                                                    if (!aBoolean) {
                                                                        ToastUtil.showToast("请打开读写相册权限，否是无法使用该功能");
                                                                    }else{
                                                                        showChooseGallery();
                                                                    }
                                                            }
                                                        });
                                            } else {
                                                showChooseGallery();
                                            }
                                        } else if (position == 2) {
                                            mIsTakePhotos = true;
                                            // The camera option checks only CAMERA; the tip text
                                            // is set before the system dialog appears and hidden
                                            // again in the callback.
                                            if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                                                cardView.setVisibility(VISIBLE);
                                                noticeTitle.setText("相机权限使用说明");
                                                Glide.with(mContext).load(R.drawable.base_ic_cd_camera).into(ic_notice);
                                                noticeContent.setText("用于示例应用办公，打卡，请假，发布商品,更换头像等功能");

                                                rxPermissions.request(PermissionPageUtil.CAMERA)
                                                        .subscribe(new Action1<Boolean>() {
                                                            @Override
                                                            public void call(Boolean aBoolean) {
                                                                cardView.setVisibility(GONE);
                                                                if (!aBoolean) {
                                                                    ToastUtil.showToast("请打开相机权限，否则无法使用该功能");
                                                                }else{
                                                                    showChooseCamera();
                                                                }
                                                            }
                                                        });
                                            } else {
                                                showChooseCamera();
                                            }
                                        }
                                    } else {
                                        // Without the tip views or an Activity, the mode flags are
                                        // still set before launching, so the result is accepted.
                                        if (position == 0) {
                                            mIsSelectPdf = true;
                                            showPFDIntent();

                                        } else if (position == 1) {
                                            mIsTakePhotos = false;
                                            showChooseGallery();

                                        } else if (position == 2) {
                                            mIsTakePhotos = true;
                                            showChooseCamera();

                                        }
                                    }
                                }
                            })
                            .build();
                } else {
                    // Without local files the sheet has 0 album, 1 camera, 2 cancel, so each
                    // position is one lower than in the document sheet.
                    mBottomSheetDialog = new UIBottomSheetDialog.BottomListSheetBuilder(mContext)
                            .addItemRes(R.string.ui_photo_album)
                            .addItemRes(R.string.ui_take_photos)
                            .addItemRes(R.string.ui_cancel)
                            .setOnSheetItemClickListener(new UIBottomSheetDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
                                @Override
                                public void onClick(UIBottomSheetDialog dialog, View itemView, int position, String tag) {
                                    dialog.dismiss();
                                    if (mContext instanceof Activity && cardView != null
                                            ) {
                                        RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
                                        if (position == 0) {
                                            mIsTakePhotos = false;
                                            boolean b = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                            if (!b) {
                                                cardView.setVisibility(VISIBLE);
                                                noticeTitle.setText("读写相册权限使用说明");
                                                Glide.with(mContext).load(R.drawable.base_ic_cd_camera).into(ic_notice);
                                                noticeContent.setText("用于示例应用办公，打卡，请假，发布商品,更换头像等功能");
                                                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                        .subscribe(new Action1<Boolean>() {
                                                            @Override
                                                            public void call(Boolean aBoolean) {
                                                                cardView.setVisibility(GONE);
                                                                if (!aBoolean) {
                                                                    ToastUtil.showToast("请打开读写相册权限，否是无法使用该功能");
                                                                }else{
                                                                    showChooseGallery();
                                                                }
                                                            }
                                                        });
                                            } else {
                                                showChooseGallery();
                                            }
                                        } else if (position == 1) {
                                            mIsTakePhotos = true;
                                            if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                                                cardView.setVisibility(VISIBLE);
                                                noticeTitle.setText("相机权限使用说明");
                                                Glide.with(mContext).load(R.drawable.base_ic_cd_camera).into(ic_notice);
                                                noticeContent.setText("用于示例应用办公，打卡，请假，发布商品,更换头像等功能");

                                                rxPermissions.request(PermissionPageUtil.CAMERA)
                                                        .subscribe(new Action1<Boolean>() {
                                                            @Override
                                                            public void call(Boolean aBoolean) {
                                                                cardView.setVisibility(GONE);
                                                                if (!aBoolean) {
                                                                    ToastUtil.showToast("请打开相机权限，否则无法使用该功能");
                                                                }else{
                                                                    showChooseCamera();
                                                                }
                                                            }
                                                        });
                                            } else {
                                                showChooseCamera();
                                            }
                                        }
                                    } else {
                                        if (position == 0) {
                                            mIsTakePhotos = false;
                                            showChooseGallery();
                                        } else if (position == 1) {
                                            mIsTakePhotos = true;
                                            showChooseCamera();
                                        }
                                    }
                                }
                            })
                            .build()
                    ;
                }
            }
            // Runs on every call, on the cached sheet.
            mBottomSheetDialog.show();
        } else {//仅拍照
            // Camera-only mode: the same tip-card and permission flow, leading straight to the
            // camera.
            if (mContext instanceof Activity && cardView != null
                    ) {
                RxPermissions rxPermissions = new RxPermissions((Activity)mContext);
                if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                    cardView.setVisibility(VISIBLE);
                    noticeTitle.setText("相机权限使用说明");
                    Glide.with(mContext).load(R.drawable.base_ic_cd_camera).into(ic_notice);
                    noticeContent.setText("用于示例应用办公，打卡，请假，发布商品,更换头像等功能");
                    // The request goes through a new RxPermissions instance; the check above used
                    // the first one.
                    new RxPermissions((Activity) mContext).request(PermissionPageUtil.CAMERA)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean aBoolean) {
                                    cardView.setVisibility(GONE);
                                    if (!aBoolean) {
                                        ToastUtil.showToast("请打开相机权限，否则无法使用该功能");
                                    }else{
                                        showChooseCamera();
                                    }
                                }
                            });
                } else {
                    showChooseCamera();
                }
            } else {
                showChooseCamera();
            }
        }
        return false;
    }
   
    private void showPFDIntent() {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for content that can be opened as a
        // stream. The base type is PDF, and EXTRA_MIME_TYPES widens the choice to Word, Excel,
        // PowerPoint and plain-text files.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        String[] mimetypes = {"application/pdf", "application/msword", "application/vnd" +
                ".openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation","text/plain"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Without an Activity context nothing is launched and no feedback is given.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            activity.startActivityForResult(Intent.createChooser(intent, "选择文件"),
                    mPDfRequestCode);

        }
    }

    public void setShowGalleryAndCamera(boolean b) {
        // Read on each showChooseImage call; the sheet's items stay as first built.
        mGalleryWithPhoto = b;
    }

    public void showChooseGallery() {
        // The current adapter items go to the picker as its starting selection, and mMaxSize as
        // its count limit. Needs an Activity context, since the cast below throws otherwise.
        BoxingConfig multiImageConfig = new BoxingConfig(2).withMaxCount(mMaxSize);

        List<BaseMedia> medias = mPhotoAdapter.getMedias();
        Boxing.of(multiImageConfig).withIntent(mContext, BoxingActivity.class, (ArrayList<BaseMedia>) medias).start((Activity) mContext, mPhotoRequestCode);

    }

    public void showChooseCamera() {
        // Opens a still-shot camera with cancel and confirm labels; the result comes back under
        // mCameraRequestCode. The context must be an Activity.
        MaterialCamera materialCamera = new MaterialCamera((Activity) mContext)
                .labelRetry(R.string.ui_cancel)//取消
                .labelConfirm(R.string.ui_sure)//确定
                .qualityProfile(0)
                .stillShot();
        materialCamera.videoPreferredAspect(16f / 9f);
        materialCamera.start(mCameraRequestCode);
    }

    /**
     * 处理回调，用于activity/fragment onActivityResult方法回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     * @return 是否已处理该回调
     */
    public boolean setOnActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; any other result code returns false so the host can handle it.
        if (resultCode == -1) {
            // A document result needs the flag set from the sheet; without data the request is
            // still reported as handled.
            if (requestCode == mPDfRequestCode && mIsSelectPdf) {
                if (data != null) {
                    Uri uri = data.getData();
                    // The URI is turned into a file path, passed as both constructor arguments and
                    // appended after the existing items.
                    String fileAbsolutePath = FileHelper.getFileAbsolutePath(mContext, uri);
                    mRecyclerView.setVisibility(VISIBLE);
                    itemBeans = new ArrayList<>(mPhotoAdapter.getData());
                    itemBeans.add(new TakePhotoImageBean(fileAbsolutePath,fileAbsolutePath));
                    mPhotoAdapter.setNewData(itemBeans);
                    setHintText();
                }
                return true;
            } else if (requestCode == mCameraRequestCode && mIsTakePhotos) {
                // In local-file mode a camera shot is appended to a copy of the list; otherwise
                // cameraResult checks that the file exists first.
                if (mSelectLocalFile) {
                    mRecyclerView.setVisibility(VISIBLE);
                    try {
                        itemBeans = new ArrayList<>(mPhotoAdapter.getData());
                        File sendFile = new File(data.getData().getPath());
                        // The first argument is the camera's path and the second a compressed temp
                        // copy made by TakePhotoViewUtil; an IOException leaves the list
                        // unchanged.
                        itemBeans.add(new TakePhotoImageBean(data.getData().getPath(), TakePhotoViewUtil.getTempCompressorFile(BaseApp.sContext, sendFile)));
                        mPhotoAdapter.setNewData(itemBeans);
                        setHintText();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    cameraResult(data.getData().getPath());
                }
                return true;
            } else if (requestCode == mPhotoRequestCode) {
                List<TakePhotoImageBean> mBitmapStrPaths = null;
                ArrayList<BaseMedia> medias = Boxing.getResult(data);
                // medias is checked for null before any bean is built.
                if (medias != null) {
                    mBitmapStrPaths = new ArrayList<>();
                    for (BaseMedia m : medias) {
                        TakePhotoImageBean takePhotoItemBean = null;
                        try {
                            String path = m.getPath();
                            // Paths for which HttpRequestUtil.isContainsHttp is true are kept
                            // unchanged, and other paths are compressed to a temp file. An item
                            // that throws is logged and dropped, so the result can be shorter than
                            // the selection.
                            takePhotoItemBean = new TakePhotoImageBean(path, HttpRequestUtil.isContainsHttp(path) ?
                                    path : TakePhotoViewUtil.getTempCompressorFile(BaseApp.sContext, new File(m.getPath())));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (takePhotoItemBean != null)
                            mBitmapStrPaths.add(takePhotoItemBean);

                    }
                }
                mRecyclerView.setVisibility(VISIBLE);

                // Local-file mode merges: a picked item is added only when no existing item has
                // the same sourcePath. With existing item a and picks a and b, the list becomes a,
                // b.
                if (mSelectLocalFile) {
                    itemBeans = new ArrayList<>(mPhotoAdapter.getData());
                    List<TakePhotoImageBean> mBitmapsData = new ArrayList<>();
                    for (TakePhotoImageBean item : mBitmapStrPaths) {
                        boolean isSame = false;
                        for (TakePhotoImageBean item1 : itemBeans) {
                            if (item1.sourcePath.equals(item.sourcePath)) {
                                isSame = true;
                                break;
                            }
                        }
                        if (!isSame) {
                            mBitmapsData.add(item);
                        }
                    }
                    itemBeans.addAll(mBitmapsData);
                    mPhotoAdapter.setNewData(itemBeans);
                } else {
                    // Photo mode replaces the whole list with the selection, which started from
                    // the current items passed in showChooseGallery.
                    mPhotoAdapter.setNewData(mBitmapStrPaths);
                }
                setHintText();
                return true;
            }
        }
        return false;
    }

    /**
     * 处理拍照回调；
     *
     * @param pathResult
     */
    private void cameraResult(String pathResult) {
        File file = new File(pathResult);
        //判断图片是否存在
        if (!file.exists()) {
            ToastUtil.showToast(StringUtil.getResStr(R.string.take_image_not_exists_open_permission));
            return;
        }
        try {
            //显示，设置图片路径
            mRecyclerView.setVisibility(VISIBLE);
            // Appended with addData, so earlier items stay. If compression throws, the error is
            // logged and nothing is added, but the hint is still refreshed.
            mPhotoAdapter.addData(new TakePhotoImageBean(pathResult, TakePhotoViewUtil.getTempCompressorFile(BaseApp.sContext, file)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        setHintText();

    }

    /**
     * 判断列表中是否包含元素，若该元素路径与列表中元素路径相同
     *
     * @param path
     * @param mBitmapStrPaths
     * @return
     */
    private boolean isContain(String path, List<TakePhotoImageBean> mBitmapStrPaths) {
        // Compares with TextUtils.equals, so a null path matches only an item whose path is null;
        // the scan stops at the first match.
        boolean isContain = false;
        for (TakePhotoImageBean item : mBitmapStrPaths) {
            if (TextUtils.equals(path, item.path)) {
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    public interface OnItemDelClickListener {
        void onClick(int position, String imgPath);
    }


    /**
     * 是否必填
     */
    public void isRequired(String status) {
        // Only the string "1" marks the field required; status must not be null, since equals is
        // called on it.
        if (status.equals("1")) {
            isRequired = true;
        } else {
            isRequired = false;
        }
    }

    /**
     * 获取Adapter中数据
     *
     * @return 图片的url或路径列表
     */
    public List<String> getValue() {
        // Returns item paths in list order. When the list is empty and the field is required, a
        // toast made of the title text plus a suffix is shown and the empty list is returned.
        List<String> paths = new ArrayList<>();
        List<TakePhotoImageBean> data = mPhotoAdapter.getData();
        if (data.size() == 0 && isRequired) {
            Toast.makeText(getContext().getApplicationContext(), mTvTitle.getText() + "不能为空", Toast.LENGTH_SHORT).show();
        } else {
            if (data != null) {
                for (TakePhotoImageBean item : data) {
                    paths.add(item.path);
                }
            }
        }

        return paths;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    //自动带出图片
    public void show(List<String> datas) {
        // A null or empty list is ignored and leaves the current items and the list visibility as
        // they are.
        if (datas != null && datas.size() > 0) {
            if (mRecyclerView.getVisibility() != VISIBLE) {
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            mPhotoAdapter.setImgsData(datas);
        }
    }

    //往图片中添加一个图片
    public void addImageData(String data) {
        // data 图片的路径
        if (data != null) {
            if (mRecyclerView.getVisibility() != VISIBLE) {
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            mPhotoAdapter.addImgItemData(data);
        }
        // Runs even when data is null, so the count text is rewritten in either case.
        setHintText();

    }

    /**
     * Read-only display: hides the entry icon so nothing can be added. datas must not be null; an
     * empty list changes nothing.
     */
    public void justShow(List<String> datas) {
        if (datas.size() > 0) {
            mRecyclerView.setVisibility(VISIBLE);
            mImageView.setVisibility(GONE);
            mPhotoAdapter.setImgsData(datas);

        }
    }

    public List<FileBean> getFileBeanList() {
        // Wraps each item's path as the file URL of a new FileBean, in list order; an empty
        // adapter gives an empty list.
        List<FileBean> list = new ArrayList<>();
        List<TakePhotoImageBean> data = mPhotoAdapter.getData();
        for (TakePhotoImageBean item : data) {
            FileBean fileBean = new FileBean();
            fileBean.setFileUrl(item.path);
            list.add(fileBean);
        }
        return list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<FileBean> fileBeans = new ArrayList<>();

        List<TakePhotoImageBean> data = mPhotoAdapter.getData();
        // Local-file items open by their sourcePath through DocUtil; photo items open the gallery
        // viewer.
        if (mSelectLocalFile) {
            //打开本地文件
            DocUtil.openFile(mContext, data.get(position).sourcePath);

        } else {
            // The whole list goes to GalleryActivity with the tapped position, so the viewer can
            // page through all items starting at the tapped one.
            for (TakePhotoImageBean item : data) {

                FileBean fileBean = new FileBean();
                fileBean.setFileUrl(item.path);
                fileBeans.add(fileBean);
            }
            Intent intent = new Intent(mContext, GalleryActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("datas", fileBeans);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read before removal so that the listener gets its path; the listener runs
        // while position still points at it.
        TakePhotoImageBean takePhotoImageBean = mPhotoAdapter.getData().get(position);
        if (mOnDelItemClickListener != null) {
            mOnDelItemClickListener.onClick(position, takePhotoImageBean.path);
        }
        //若是选择文件，维护一个itemBeans列表
        if (mSelectLocalFile && itemBeans != null) {
            itemBeans = new ArrayList<>(mPhotoAdapter.getData());
            itemBeans.remove(position);
            mPhotoAdapter.setNewData(itemBeans);
        } else {
            mPhotoAdapter.remove(position);
        }
        // An empty list is hidden; each add path sets it visible again.
        if (mPhotoAdapter.getData().size() == 0) {
            mRecyclerView.setVisibility(GONE);
        }
            setHintText();

    }

    /**
     * Picks the template: mHint if set, otherwise the upload-file or added-items string by mode.
     * It then fills in the item count, which is 0 while the adapter does not exist yet. For a
     * template with one count placeholder and three items the hint shows 3. A template without a
     * placeholder is shown as it is, since String.format ignores extra arguments.
     */
    private void setHintText() {
        if (mTvHint != null) {
            String s = mHint == null ? mSelectLocalFile ?
                    StringUtil.getResStr(R.string.take_sheet_has_bean_upload_file) :
                    StringUtil.getResStr(R.string.take_sheet_has_bean_added) : mHint;
            mTvHint.setText(String.format(s,mPhotoAdapter == null ? 0 : mPhotoAdapter.getData().size()));
        }
    }


    public TakePhotoAdapter getAdapter() {
        return mPhotoAdapter;
    }

    public void setAdapter(TakePhotoAdapter adapter) {
        // The field and the RecyclerView both take the new adapter. Its listeners are left as the
        // caller set them.
        mPhotoAdapter = adapter;
        // Neither itemBeans nor the hint count is updated here; the hint changes at the next add
        // or delete.
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Bottom sheet built by the first showChooseImage call with the album option on, then reused.
     */
    private UIBottomSheetDialog mBottomSheetDialog;


    /**
     * 设置删除监听器
     *
     * @param listener
     */
    public void setOnDelItemClickListen(OnItemDelClickListener listener) {
        // Called on each delete tap before the item is removed, with its position and path.
        mOnDelItemClickListener = listener;
    }

    /**
     * 设置点击选择入口的回调，默认弹出的是上传图片
     *
     * @param listener
     */
    public void setOnChooseClickListener(OnClickListener listener) {
        // Replaces the default chooser for both the entry icon and the tag icon; the entry icon
        // still drops fast clicks.
        mChooseListener = listener;
    }
}
