/*
 * Shows a title row with an add icon above a vertical list of attached files, and lets the user
 * add files from a cloud-disk picker, the camera or the gallery. Tapping the tag icon opens a
 * bottom sheet. The chosen option may first show a permission notice card supplied through
 * setTipView and request runtime permissions, then starts another activity under one of three
 * request codes. The host activity must forward its onActivityResult to setOnActivityResult, which
 * matches the code, builds FileBean items (images go through
 * TakePhotoViewUtil.getTempCompressorImageFile first) and appends them to the adapter's list. That
 * same list is read back through getValue and checked by checkMaxSizeAndEmpty.
 */
package com.garleza.takephotoview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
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

import com.afollestad.materialcamera.MaterialCamera;
import com.bumptech.glide.Glide;
import com.garleza.base.BaseApp;
import com.garleza.base.util.PermissionPageUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.imagepickers.Boxing;
import com.garleza.imagepickers.impl.ui.BoxingActivity;
import com.garleza.imagepickers.model.config.BoxingConfig;
import com.garleza.imagepickers.model.entity.BaseMedia;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.StringUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.ui.dialog.UIBottomSheetDialog;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.InputMethodUtil;
import com.garleza.ui.util.ViewUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

public class TakeFileListView extends LinearLayout {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private TakeFileListAdapter mPhotoAdapter;
    /**
     * Request codes used both to start the camera, gallery and cloud-disk activities and to route
     * their results in setOnActivityResult. They must differ from each other and from other codes
     * the host activity uses, or results go to the wrong branch; setRequestCode replaces all
     * three.
     */
    private int mPicRequestCode = 99;
    private int mPhotoRequestCode = 100;
    private int mCloudRequestCode = 101;

    /**
     * Upper limit on attached files: 6 unless the max_img_num attribute or setMaxSize sets another
     * value. A value of zero or less skips the limit check in showChooseFileDialog.
     */
    private int mMaxSize;
    private TextView mTvTitle;
    private ImageView mImageView;
    private ImageView mIvTag;
    private TextView mTvHint;
    private String mText;
    private String mHint;
    private Drawable mLeftDrawable;
    private int mLeftPadding;
    private int mHintLeftPadding;
    /**
     * Notice card and its parts, supplied by the host through setTipView. While cardView is null,
     * the camera and gallery options skip both the explanation and the permission check.
     */
    public CardView cardView;
    public TextView noticeTitle;
    public TextView noticeContent;
    public ImageView ic_notice;

    private boolean isShowTag = false;

    public TakeFileListView(Context context) {
        this(context, null);
    }

    public TakeFileListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View rootView = LayoutInflater.from(context).inflate(R.layout.take_layout_view, this);
        mTvTitle = (TextView) rootView.findViewById(R.id.text);
        mIvTag = (ImageView) rootView.findViewById(R.id.iv_tag);
        mImageView = (ImageView) rootView.findViewById(R.id.image);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        mRecyclerView.setPadding(0, 0, 0, 0);
        mTvHint = (TextView) rootView.findViewById(R.id.hint);
        // Attributes are read once here and the TypedArray is recycled only after the last read
        // further down.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TakePhotoView);
        mText = typedArray.getString(R.styleable.TakePhotoView_text);
        mHint = typedArray.getString(R.styleable.TakePhotoView_photo_hint);
        // photo_hint takes precedence; rightHint is consulted only when photo_hint is missing or
        // empty.
        if (TextUtils.isEmpty(mHint)) {
            mHint = typedArray.getString(R.styleable.TakePhotoView_rightHint);
        }
        mLeftDrawable = typedArray.getDrawable(R.styleable.TakePhotoView_take_left_pic);
        isShowTag = typedArray.getBoolean(R.styleable.TakePhotoView_show_tag, true);
        mMaxSize = typedArray.getInt(R.styleable.TakePhotoView_max_img_num, 6);

        mLeftPadding = typedArray.getDimensionPixelSize(R.styleable.TakePhotoView_left_padding, (int) ViewUtil.getResources().getDimension(R.dimen.def_padding));
        mHintLeftPadding = typedArray.getDimensionPixelSize(R.styleable.TakePhotoView_hint_left_padding, 0);
        // -1 marks the attribute as absent, so setLeftWidth runs only when a width was actually
        // given.
        int leftWidth = typedArray.getDimensionPixelSize(R.styleable.TakePhotoView_left_width, -1);
        mTvTitle.setPadding(mLeftPadding, 0, 0, 0);

        if (mLeftDrawable != null) {
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(mLeftDrawable, null, null, null);
        }
        if (mText != null) {
            mTvTitle.setText(mText);
        } else {
            mTvTitle.setText(R.string.ui_attach);
        }
        // The hint's left padding is applied only to a caller-supplied hint; the fallback text
        // keeps the view's own padding.
        if (mHint != null) {
            mTvHint.setText(mHint);
            mTvHint.setPadding(mHintLeftPadding, 0, 0, 0);
        } else {
            mHint = "请上传附件";
            mTvHint.setText(mHint);
        }
        // The tag icon is the only control here wired to open the chooser, so with show_tag false
        // no picker can be started from this view.
        if (isShowTag) {
            mIvTag.setVisibility(VISIBLE);
            mIvTag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showChooseFileDialog(v);
                }
            });
        } else {
            mIvTag.setVisibility(GONE);
        }
        if (leftWidth!=-1){
            setLeftWidth(leftWidth);
        }
        typedArray.recycle();
        // Must run after the layout is inflated, since it stores the context and configures
        // mRecyclerView.
        init(context);
    }

    public TextView getRightTv() {
        return mTvTitle;
    }

    public ImageView getRightImg() {
        return mImageView;
    }

    /**
     * size is treated as dp, converted to pixels and used as the title's left padding, replacing
     * the attribute padding; the text size itself is unchanged.
     */
    public void setTitleText(@ColorRes int color1, int size) {
        mTvTitle.setTextColor(ViewUtil.getColor(color1));
        mTvTitle.setPadding(DisplayUtil.dip2px(size), 0, 0, 0);
    }

    public void setHintText(String st) {
        if (mTvHint != null) {
            mTvHint.setText(st);
        }
    }


    /**
     * 选择文件
     */
    private void showChooseFileDialog(final View v) {
        // Refuses to open the chooser once the list is full. For example, with a maximum of 6 and
        // 6 files present, a toast shows the limit and nothing else happens.
        if (mMaxSize > 0 && mPhotoAdapter.getItemCount() >= mMaxSize) {
            String hint = String.format("最多允许上传%s件，请调整上传数量", mMaxSize);
            ToastUtil.showToast(hint);
            return;
        }
        InputMethodUtil.hideSoftInputMethod(v);
        // Remaining slots handed to the cloud picker; with a maximum of 6 and 2 files present this
        // gives 4.
        final int max = mMaxSize - mPhotoAdapter.getData().size();
        UIBottomSheetDialog.BottomListSheetBuilder builder = new UIBottomSheetDialog.BottomListSheetBuilder(mContext);
        builder.addItem("我的云盘");
        builder.addItem(StringUtil.getResStr(R.string.ui_take_photos));
        builder.addItem(StringUtil.getResStr(R.string.ui_photo_album));
        builder.addItem(StringUtil.getResStr(R.string.ui_cancel))
                .setOnSheetItemClickListener(new UIBottomSheetDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(UIBottomSheetDialog dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        // RxPermissions needs an Activity, so this cast requires the view to have
                        // been inflated with an Activity context, even when the user picks cancel.
                        RxPermissions aPermissions = new RxPermissions((Activity) mContext);

                        // Positions follow the order in which items were added: 0 is cloud disk, 1
                        // is camera and 2 is album. Position 3, cancel, only dismisses the dialog.
                        switch (position) {
                            case 0:
                                //云盘
                                RouterUtil.startActivityForResult((Activity) itemView.getContext(), String.format(Locale.getDefault(), "cloudDiskChooseFile?type=1&fileMaxCount=%d", max), mCloudRequestCode);
                                break;
                            case 1:
                                //拍摄
                                if (mContext instanceof Activity && cardView != null) {
                                    boolean isCamera = aPermissions.isGranted("android.permission.CAMERA");
                                    // While the system request is pending the notice card stays
                                    // visible. The callback hides it whatever the answer and opens
                                    // the camera only on a grant.
                                    if (!isCamera) {
                                        cardView.setVisibility(View.VISIBLE);
                                        noticeTitle.setText("相机权限使用说明");
                                        Glide.with(mContext).load(R.drawable.base_ic_cd_camera).into(ic_notice);
                                        noticeContent.setText("用于星桥办公，打卡，请假，发布商品,更换头像等功能");
                                        aPermissions.request(PermissionPageUtil.CAMERA).subscribe(new Action1<Boolean>() {
                                            @Override
                                            public void call(Boolean aBoolean) {
                                                cardView.setVisibility(View.GONE);
                                                if (!aBoolean) {
                                                    ToastUtil.showToast("请打开相机权限，否则无法使用该功能");
                                                } else {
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
                                break;
                            case 2:
                                //相册
                                if (mContext instanceof Activity && cardView != null) {
                                    boolean isStorage = false;
                                    // Both read and write storage permissions must already be
                                    // granted to skip the request and notice.
                                    if (aPermissions.isGranted("android.permission.READ_EXTERNAL_STORAGE") && aPermissions.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                                        isStorage = true;
                                    }
                                    if (!isStorage) {
                                        cardView.setVisibility(View.VISIBLE);
                                        noticeTitle.setText("读写相册权限使用说明");
                                        Glide.with(mContext).load(R.drawable.base_ic_cd_camera).into(ic_notice);
                                        noticeContent.setText("用于星桥办公，打卡，请假，发布商品,更换头像等功能");
                                        // RxPermissions emits a single true only when every listed
                                        // permission is granted, so one denial leads to the toast.
                                        aPermissions.request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new Action1<Boolean>() {
                                            @Override
                                            public void call(Boolean aBoolean) {
                                                cardView.setVisibility(View.GONE);
                                                if (!aBoolean) {
                                                    ToastUtil.showToast("请打开读写相册权限，否是无法使用该功能");
                                                } else {
                                                    showChooseGallery();
                                                }
                                            }
                                        });
                                    } else {
                                        showChooseGallery();
                                    }
                                } else {
                                    showChooseGallery();
                                }
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * Only cardView is null-checked before use, so the title, content and icon views are expected
     * to be supplied together with it.
     */
    public void setTipView(CardView cardView, TextView noticeTitle, TextView noticeContent, ImageView ic_notice) {
        this.cardView = cardView;
        this.noticeTitle = noticeTitle;
        this.noticeContent = noticeContent;
        this.ic_notice = ic_notice;
    }


    /**
     * Fixes the title width in pixels and keeps the text to one line, ending long titles with an
     * ellipsis.
     */
    public void setLeftWidth(int width) {
        LayoutParams layoutParams = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
        mTvTitle.setLayoutParams(layoutParams);
        mTvTitle.setSingleLine();
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Only ever hides the tag icon, which also removes the way to open the chooser.
     */
    public void showOrHideTag() {
        if (mIvTag != null) {
            mIvTag.setVisibility(View.GONE);
        }
    }

    public void setRequestCode(int picRequestCode, int photoRequestCode, int cloudRequestCode) {
        mPicRequestCode = picRequestCode;
        mPhotoRequestCode = photoRequestCode;
        mCloudRequestCode = cloudRequestCode;
    }

    private void init(Context context) {
        mContext = context;
        initRecyclerView();
    }

    public void setLeftText(String text) {
        if (mTvTitle != null) {
            mTvTitle.setText(text);
        }
    }

    public void setRightText(String text) {
        if (mTvHint != null) {
            mTvHint.setText(text);
        }
    }


    /**
     * Sets the view's hint, which is shown only while its text is empty. The constructor always
     * sets text, so this hint stays hidden until setRightText clears it.
     */
    public void setRightHint(String hint) {
        mHint = hint;
        if (mTvHint != null) {
            mTvHint.setHint(hint);
        }
    }

    public TextView getTvHint() {
        return mTvHint;
    }

    /**
     * Replacing the view only redirects later setHintText, setRightText and setRightHint calls;
     * the text set in the constructor stays on the inflated view.
     */
    public void setTvHint(TextView tvHint) {
        mTvHint = tvHint;
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mPhotoAdapter = new TakeFileListAdapter(true);
        mRecyclerView.setAdapter(mPhotoAdapter);
    }

    public void setMaxSize(int size) {
        mMaxSize = size;
    }

    public void setImmutableData(List<FileBean> data) {
        mPhotoAdapter.setImmutableData(data);
    }

    private void showChooseGallery() {
        // Limits the gallery selection to the remaining slots; for example, a maximum of 6 with 4
        // files present allows 2 more.
        BoxingConfig profile = new BoxingConfig(2).withMaxCount(mMaxSize - mPhotoAdapter.getData().size());
        Boxing.of(profile).withIntent(mContext, BoxingActivity.class, null).start((Activity) mContext, mPhotoRequestCode);
    }

    private void showChooseCamera() {
        // Starts a still-shot camera whose result returns under mPicRequestCode, with the captured
        // file's Uri in the Intent data.
        final MaterialCamera materialCamera = new MaterialCamera((Activity) mContext).labelRetry(R.string.ui_cancel).labelConfirm(R.string.ui_sure).qualityProfile(0).stillShot();
        materialCamera.videoPreferredAspect(16f / 9f);
        materialCamera.start(mPicRequestCode);
    }

    /**
     * Cancelled results and null data are ignored, and a request code matching none of the three
     * is dropped silently.
     */
    public void setOnActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == mPicRequestCode) {
                cameraResult(data);
            } else if (requestCode == mPhotoRequestCode) {
                galleryResult(data);
            } else if (requestCode == mCloudRequestCode) {
                // The cloud picker's list is appended as is; a missing extra yields null, which
                // addData ignores.
                addData((ArrayList<FileBean>) data.getSerializableExtra("bean"));
            }
        }
    }


    /**
     * Each selected item goes through getTempCompressorImageFile. An item that throws IOException
     * is left out rather than aborting the rest, and a null result from Boxing leaves result null.
     */
    private void galleryResult(Intent data) {
        ArrayList<FileBean> result = null;
        ArrayList<BaseMedia> medias = Boxing.getResult(data);
        if (medias != null) {
            result = new ArrayList<>();
            for (BaseMedia media : medias) {
                FileBean itemBean = null;
                try {
                    File compressInfo = TakePhotoViewUtil.getTempCompressorImageFile(BaseApp.sContext, new File(media.getPath()));
                    itemBean = new FileBean();
                    itemBean.setFileUrl(compressInfo.getPath());
                    itemBean.setFileName(compressInfo.getName());
                    itemBean.setFileSize(compressInfo.length());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (null != itemBean) {
                    result.add(itemBean);
                }
            }
        }
        addData(result);
    }

    /**
     * Appends to the adapter's data list and refreshes every row; the file limit is applied by the
     * pickers before this point, not here.
     */
    private void addData(ArrayList<FileBean> result) {
        // no result returned, nothing to add
        if (result == null) {
            return;
        }
        UIUtil.setVisibility(mRecyclerView, View.VISIBLE);
        mPhotoAdapter.getData().addAll(result);
        mPhotoAdapter.notifyDataSetChanged();
    }

    public void addFileData(ArrayList<FileBean> data) {
        addData(data);
    }

    /**
     * The camera's Uri path is used directly as a file system path. A missing file shows a toast
     * about permissions, and an IOException while processing adds nothing.
     */
    private void cameraResult(Intent data) {
        String path = data.getData().getPath();
        File file = new File(path);
        if (!file.exists()) {
            ToastUtil.showToast(StringUtil.getResStr(R.string.take_image_not_exists_open_permission));
        } else {
            File image = null;
            try {
                image = TakePhotoViewUtil.getTempCompressorImageFile(BaseApp.sContext, file);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (image != null) {
                FileBean itemBean = new FileBean();
                itemBean.setFileUrl(image.getPath());
                itemBean.setFileName(image.getName());
                itemBean.setFileSize(image.length());
                UIUtil.setVisibility(mRecyclerView, View.VISIBLE);
                mPhotoAdapter.getData().add(itemBean);
                mPhotoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * replaceData swaps the whole list; the recycler is made visible only for a non-empty list and
     * is never hidden here.
     */
    public void show(List<FileBean> data) {
        if (UIUtil.isListNotEmpty(data)) UIUtil.setVisibility(mRecyclerView, View.VISIBLE);
        mPhotoAdapter.replaceData(data);
    }

    public List<FileBean> getValue() {
        return mPhotoAdapter.getData();
    }

    /**
     * Only emptiness is checked: it returns true and shows emptyHint when no file has been added,
     * and false otherwise.
     */
    public boolean checkMaxSizeAndEmpty(String emptyHint) {
        boolean hasEmpty = false;
        List<FileBean> data = mPhotoAdapter.getData();
        if (data.isEmpty()) {
            ToastUtil.showToast(emptyHint);
            hasEmpty = true;
        }
        return hasEmpty;
    }

}
