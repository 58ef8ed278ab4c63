/*
 * Lists local files under type tabs and lets the user add files and act on each one. Picking a tab
 * sets mFileType, which onLoad passes to the presenter's queryLocalFile, and presenter callbacks
 * such as onDeleteSuccessful and onUploadSuccessful reload the list. The title's right button adds
 * files by camera or album, asking for permissions first; the results come back through
 * onTakePhoto and onSelectPhotos. Uploading to the cloud takes two steps: the chosen bean is held
 * in mFileBean while checkUploadState runs, and onCheckResult then uploads it.
 */
package com.garleza.clouddisk.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.PermissionPageUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.clouddisk.bean.CloudRefreshEventBean;
import com.garleza.clouddisk.contract.CloudLocalContract;
import com.garleza.clouddisk.presenter.CloudLocalPresenter;
import com.garleza.imagepickers.Boxing;
import com.garleza.imagepickers.model.entity.BaseMedia;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.CacheUtil;
import com.garleza.model.util.LogUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.takephotoview.R;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.dialog.UIBottomSheetDialog;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.FileUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * @类名描述：本地文件
 */
public class CloudLocalFragment extends BaseCloudFragment<CloudLocalPresenter> implements CloudLocalContract.View {
    /**
     * Holds the file picked with "存入云盘" so onCheckResult can upload it once checkUploadState
     * answers; it stays set afterwards and is only replaced by the next pick.
     */
    private FileBean mFileBean;

    @Override
    protected CloudLocalPresenter createPresenter() {
        return new CloudLocalPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        mTitleView.setMiddleText("本地文件");
    }

    @Override
    protected void titleClick() {
        mTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseDialog();
            }
        });
    }

    /**
     * Item positions map to actions: 0 is the camera, 1 is the album, and 2 ("取消") has no case, so
     * it only dismisses the sheet.
     */
    private void showChooseDialog() {
        new UIBottomSheetDialog.BottomListSheetBuilder(mActivity)
                .addItem("拍照")
                .addItem("相册")
                .addItem("取消")
                .setOnSheetItemClickListener(new UIBottomSheetDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(UIBottomSheetDialog dialog, View itemView, int position, String text) {
                        dialog.dismiss();
                        final RxPermissions rxPermissions = new RxPermissions(getActivity());
                        switch (position) {
                            case 0:
                                // A permission that is already granted skips the notice card and
                                // the request, and goes straight to takePhoto(0).
                                boolean camera = rxPermissions.isGranted(Manifest.permission.CAMERA);
                                if (!camera) {
                                    // The notice card explains the permission while the system
                                    // prompt is open, and the subscriber hides it again whatever
                                    // the answer.
                                    public_card_view.setVisibility(View.VISIBLE);
                                    noticeTitle.setText("相机权限使用说明");
                                    Glide.with(getActivity()).load(R.drawable.base_ic_cd_camera).into(ic_notice);
                                    noticeContent.setText("用于企点通办公，打卡，请假，发布商品,更换头像等功能");
                                    rxPermissions
                                            .request(PermissionPageUtil.CAMERA)
                                            .subscribe(new Action1<Boolean>() {
                                                @Override
                                                public void call(Boolean aBoolean) {
                                                    public_card_view.setVisibility(View.GONE);
                                                    if (!aBoolean) {
                                                        ToastUtil.showToast("请打开相机权限，否则无法使用该功能");
                                                    } else {
                                                        // Type 0 is the value onTakePhoto checks for, so the
                                                        // captured photo is handled there.
                                                        takePhoto(0);
                                                    }
                                                }
                                            });
                                } else {
                                    takePhoto(0);
                                }
                                break;
                            case 1:
                                boolean read = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
                                boolean write = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                // Both permissions are asked for if either one is missing;
                                // RxPermissions emits a single true only when every requested
                                // permission is granted.
                                if (!read || !write) {
                                    public_card_view.setVisibility(View.VISIBLE);
                                    noticeTitle.setText("读写相册权限使用说明");
                                    Glide.with(getActivity()).load(R.drawable.base_ic_cd_camera).into(ic_notice);
                                    noticeContent.setText("用于企点通办公，打卡，请假，发布商品,更换头像等功能");
                                    rxPermissions
                                            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            .subscribe(new Action1<Boolean>() {
                                                @Override
                                                public void call(Boolean aBoolean) {
                                                    public_card_view.setVisibility(View.GONE);
                                                    if (!aBoolean) {
                                                        ToastUtil.showToast("请打开读写相册权限，否是无法使用该功能");
                                                    } else {
                                                        // Type 0 routes the picked media to the branch in
                                                        // onSelectPhotos.
                                                        selectPhotoFormAlbum(0);
                                                    }
                                                }
                                            });
                                } else {
                                    selectPhotoFormAlbum(0);
                                }
                                break;
                        }
                    }
                }).build().show();
    }

    @Override
    protected void initTab() {
        String[] tabTitles = UIUtil.getStringArray(com.garleza.clouddisk.R.array.cloud_tab_name);
        for (String title : tabTitles) {
            mTab.addTab(mTab.newTab().setText(title));
        }
        //获取tab的父控件重新设置分隔线分隔
        LinearLayout linearLayout = (LinearLayout) mTab.getChildAt(0);
        linearLayout.setDividerPadding(DisplayUtil.dip2px(10));
        linearLayout.setDividerDrawable(UIUtil.getDrawable(com.garleza.clouddisk.R.drawable.ui_sp_vertical_gray_line));
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Registered after the tabs are added; TabLayout selects the first added tab by itself, so
        // that automatic selection does not reach onTabSelected during setup.
        mTab.addOnTabSelectedListener(this);
    }

    @Override
    protected void onLoad(int page) {
        mPresenter.queryLocalFile(page, mFileType);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions are zero-based but file types start at 1, so the first tab asks the
        // presenter for type 1.
        mFileType = tab.getPosition() + 1;
        initLoadData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        UIBottomSheetDialog.BottomListSheetBuilder builder = new UIBottomSheetDialog.BottomListSheetBuilder(mActivity);
        builder.addItem("存入云盘");
        // "保存到相册" is offered only on the first tab, so the item list changes length between tabs.
        if (mTab.getSelectedTabPosition() == 0) {
            builder.addItem("保存到相册");
        }
        // The bean is read here, outside the listener, because the listener's own position
        // parameter is the sheet row and hides the list position.
        final FileBean fileBean = (FileBean) mCloudFileAdapter.getData().get(position);
        builder.addItem("重新命名")
                .addItem("删除")
                .addItem("取消")
                .setOnSheetItemClickListener(new UIBottomSheetDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(final UIBottomSheetDialog dialog, View itemView, int position, String text) {
                        dialog.dismiss();
                        // Matching on the item text rather than its position keeps each action
                        // right whether or not "保存到相册" was added.
                        switch (text) {
                            case "存入云盘":
                                mFileBean = fileBean;
                                mPresenter.checkUploadState(fileBean.getFileSize());
                                break;
                            case "保存到相册":
                                // Saves into the album folder with count 0, so a name clash first
                                // asks the user before numbering.
                                saveToAlbum(fileBean, CacheUtil.getAlbumPath(), 0, true);
                                break;
                            case "重新命名":
                                renameFile(fileBean, 0);
                                break;
                            case "删除":
                                DialogBuilder.create(mActivity)
                                        .setMessage("确定删除此文件吗？")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // Deletion is keyed by the file path; the list
                                                // reloads only when onDeleteSuccessful is called
                                                // back.
                                                mPresenter.deleteFile(fileBean.getFileUrl());
                                            }
                                        }).build().show();
                                break;
                        }
                    }
                }).build().show();
    }

    @Override
    public void onDeleteSuccessful() {
        initLoadData();
        showErrorInfo("删除成功");
    }

    @Override
    public void onSaveToAlbumSuccessful() {
        showErrorInfo("保存相册成功");
    }

    @Override
    public void onUploadSuccessful() {
        initLoadData();
        showErrorInfo("上传成功");
    }

    @Override
    public void onCheckResult() {
        // With no file picked, a check result uploads nothing.
        if (mFileBean != null) {
            List<String> stringList = new ArrayList<>();
            stringList.add(mFileBean.getFileUrl());
            // The single path is wrapped in a list for the presenter's multi-file upload.
            mPresenter.uploadMultipleFile(true, stringList);
        }
    }

    /**
     * Copies a file to path plus its name, renaming it with a counter while that target already
     * exists. path is joined to the name directly, so it must end with a separator. With count 0 a
     * clash asks the user first; a confirm recurses with count 1, and later clashes renumber
     * without asking, e.g. "a.jpg" then "a(1).jpg" then "a(2).jpg", until a free name is found.
     * isAlbum selects the dialog wording and is passed on to the presenter.
     */
    private void saveToAlbum(final FileBean fileBean, final String path, final int count, final boolean isAlbum) {
        File file = new File(path + fileBean.getFileName());
        if (file.exists()) {
            // Only the first clash shows a dialog; declining it saves nothing.
            if (count == 0) {
                DialogBuilder.create(mActivity)
                        .setMessage(isAlbum ? "此文件已存在，是否继续保存？" : "本地文件已存在，是否继续上传？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                String fileName = fileBean.getFileName();
                                int newNum = count + 1;
                                String fileCount = "(" + newNum + ").";
                                // The first rename puts the counter before the last dot, e.g.
                                // "a.jpg" becomes "a(1).jpg", or at the end of a name without one.
                                int dot = fileName.lastIndexOf(".");
                                String newFileName = dot < 0 ? fileName + "(" + newNum + ")"
                                        : fileName.substring(0, dot) + fileCount + fileName.substring(dot + 1);
                                fileBean.setFileName(newFileName);
                                saveToAlbum(fileBean, path, newNum, isAlbum);
                            }
                        }).setNegativeButton("取消", null).build().show();

            } else {
                String fileName = fileBean.getFileName();
                int newNum = count + 1;
                String fileCount = "(" + newNum + ").";
                // This picks the old counter from the first "(" through the last ".", e.g. "(1)."
                // in "a(1).jpg", so it can be swapped for "(2)."; a name without a dot has its
                // counter from the last "(" to the end swapped instead.
                int dot = fileName.lastIndexOf(".");
                String lastNum = dot < 0 ? fileName.substring(fileName.lastIndexOf("("))
                        : fileName.substring(fileName.indexOf("("), dot + 1);
                String newFileName = fileName.replace(lastNum, dot < 0 ? "(" + newNum + ")" : fileCount);
                fileBean.setFileName(newFileName);
                saveToAlbum(fileBean, path, newNum, isAlbum);
            }
        } else {
            // The target path was fixed above from the possibly numbered name, so restoring the
            // bean's name from its source path leaves the number only on the copy.
            fileBean.setFileName(new File(fileBean.getFileUrl()).getName());
            // The presenter gets the source path and the free target path; success comes back
            // through onSaveToAlbumSuccessful.
            mPresenter.saveToAlbum(fileBean.getFileUrl(), file.getAbsolutePath(), isAlbum);
        }

    }


    @Override
    protected void onTakePhoto(int type, Intent data) {
        super.onTakePhoto(type, data);
        if (type == 0) {
            // The result intent must carry a data Uri whose path points at the captured file.
            File file = new File(data.getData().getPath());
            LogUtil.e(data.getData().getPath());
            if (!file.exists()) {
                LogUtil.w("请检查文件路径");
            } else {
                String toFile = CacheUtil.getCloudPath();
                // The captured photo is copied into the cloud folder; only after a successful copy
                // is the list reloaded and the original deleted, and a failed copy shows nothing.
                if (FileUtil.copy(file.getAbsolutePath(), toFile)) {
                    showErrorInfo("上传成功");
                    initLoadData();
                    if (file.delete()) {
                        LogUtil.i("删除成功");
                    }
                }
            }

        }
    }

    @Override
    protected void onSelectPhotos(int type, Intent data) {
        super.onSelectPhotos(type, data);
        if (type == 0) {
            // Each picked item gets its own bean built from its path, so each name clash opens its
            // own dialog.
            ArrayList<BaseMedia> medias = Boxing.getResult(data);
            for (BaseMedia media : medias) {
                File file = new File(media.getPath());
                FileBean fileBean = new FileBean();
                fileBean.setFileName(file.getName());
                fileBean.setFileUrl(file.getAbsolutePath());
                // isAlbum false makes the clash dialog use the upload wording while copying into
                // the cloud folder.
                saveToAlbum(fileBean, CacheUtil.getCloudPath(), 0, false);
            }
        }
    }

    @Override
    public void finishActivity() {

    }

    @Override
    public void uploadSuccess() {
        showErrorInfo("保存成功，可在云盘中查看");
        // Posts type 1, which this fragment's own onEventRefresh ignores, since it acts only on
        // type 0.
        EventBusUtil.post(new CloudRefreshEventBean(1));
    }

    @Override
    public void refresh(List data, boolean hasmore) {
        // The pull-to-refresh indicator is hidden before the base class takes the new page.
        mPullRefreshLayout.hide();
        super.refresh(data, hasmore);
    }

    @Override
    public void uploadError() {

    }

    @Override
    public void uploadFileSuccess(SparseArray<Integer> pos, List... lists) {
        // Only the first item of the first list is forwarded, so that list must hold at least one
        // entry.
        if (lists.length > 0) {
            mPresenter.uploadCloud(lists[0].get(0));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(CloudRefreshEventBean bean) {
        if (bean.getType() == 0) {
            // Marks the list as needing a reload instead of reloading at once.
            mRefreshable = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered after the base teardown, so no later event reaches this fragment.
        EventBusUtil.unregister(this);
    }
}
