/*
 * Shows the user's own cloud disk: one tab per file type, a paged file list loaded through the
 * presenter, and a footer line with used and total capacity. The title's right button opens a
 * sheet for uploading a local file, a camera photo or album photos. Tapping an item opens a sheet
 * to download, rename or delete it. The two photo callbacks record what they are uploading in
 * mCurrentFiles and mIsTakenPhoto, and uploadSuccess reads them later. Each successful upload or
 * delete reloads the list through initLoadData.
 */
package com.garleza.clouddisk.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.pdf.DocUtil;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.HandlerUtil;
import com.garleza.base.util.PermissionPageUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.base.util.WeakHandler;
import com.garleza.clouddisk.R;
import com.garleza.clouddisk.activity.CloudUploadLocalActivity;
import com.garleza.clouddisk.bean.CloudLocalFileBean;
import com.garleza.clouddisk.bean.CloudRefreshEventBean;
import com.garleza.clouddisk.bean.CloudResponseBean;
import com.garleza.clouddisk.contract.CloudMyCloudContract;
import com.garleza.clouddisk.presenter.CloudMyCloudPresenter;
import com.garleza.imagepickers.Boxing;
import com.garleza.imagepickers.model.entity.BaseMedia;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.CacheUtil;
import com.garleza.model.util.LogUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.dialog.UIBottomSheetDialog;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.FileUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 我的云盘
 */

public class CloudMyCloudFragment extends BaseCloudFragment<CloudMyCloudPresenter> implements CloudMyCloudContract.View {

    /**
     * Footer under the file list; created in initData and given the used/total capacity text in
     * onQuerySuccessful.
     */
    private TextView mTvUserState;
    /**
     * Created lazily by the first uploadError and released in onDestroy.
     */
    private WeakHandler mHandler;
    /**
     * Paths from the latest camera or album result. Each photo callback clears this list first,
     * then passes it to the presenter, and uploadSuccess reads it.
     */
    private List<String> mCurrentFiles = new ArrayList<>();
    /**
     * True after a camera result and false after an album result; uploadSuccess uses it to decide
     * whether to delete the local copy.
     */
    private boolean mIsTakenPhoto;


    @Override
    protected CloudMyCloudPresenter createPresenter() {
        return new CloudMyCloudPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        mTitleView.setMiddleText("我的云盘");
        mTvUserState = new TextView(mActivity);
        mTvUserState.setTextColor(UIUtil.getColor(R.color.ui_gray_9a));
        mTvUserState.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mTvUserState.setGravity(Gravity.CENTER);
        int padding = DisplayUtil.dip2px(10);
        mTvUserState.setPadding(padding, padding, padding, padding);
        mCloudFileAdapter.addFooterView(mTvUserState);
        mCloudFileAdapter.setHeaderFooterEmpty(false, true);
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
     * Sheet positions 0 to 2 match the cases below, and "取消" at position 3 falls to default. For
     * camera and album, a granted permission acts at once. Otherwise the notice card explains the
     * permission, the system request runs, and the card is hidden again when the result arrives,
     * whichever way it goes.
     */
    private void showChooseDialog() {
        UIBottomSheetDialog.BottomListSheetBuilder sheetBuilder = new UIBottomSheetDialog.BottomListSheetBuilder(mActivity)
                .addItem("本地文件")//type = 0
                .addItem("拍照")//type = 1
                .addItem("相册")//type = 2
                .addItem("取消");
        sheetBuilder.setOnSheetItemClickListener(new UIBottomSheetDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(UIBottomSheetDialog dialog, View itemView, int position, String text) {
                dialog.dismiss();
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                switch (position){
                    case 0:
                        //本地文件
                        startActivity(new Intent(mActivity, CloudUploadLocalActivity.class));
                        break;
                    case 1:
                        //拍照
                        if(rxPermissions.isGranted(Manifest.permission.CAMERA)){
                            // Source type 1 is the only value onTakePhoto acts on, so both camera
                            // paths pass 1.
                            takePhoto(1);
                        } else {
                            public_card_view.setVisibility(View.VISIBLE);
                            noticeTitle.setText("相机权限使用说明");
                            Glide.with(getActivity()).load(com.garleza.takephotoview.R.drawable.base_ic_cd_camera).into(ic_notice);
                            noticeContent.setText("用于企点通办公，打卡，请假，发布商品,更换头像等功能");
                            rxPermissions.request(PermissionPageUtil.CAMERA)
                                    .subscribe(new Action1<Boolean>() {
                                        @Override
                                        public void call(Boolean granted) {
                                            public_card_view.setVisibility(View.GONE);
                                            if(granted){
                                                takePhoto(1);
                                            } else {
                                                ToastUtil.showToast("请打开相机权限，否则无法使用该功能");
                                            }
                                        }
                                    });
                        }
                        break;
                    case 2:
                        //相册
                        boolean isStoragePermission = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if(isStoragePermission){
                            // Type 1 matches the only branch onSelectPhotos handles.
                            selectPhotoFormAlbum(1);
                        } else {
                            public_card_view.setVisibility(View.VISIBLE);
                            noticeTitle.setText("读写相册权限使用说明");
                            Glide.with(getActivity()).load(com.garleza.takephotoview.R.drawable.base_ic_cd_camera).into(ic_notice);
                            noticeContent.setText("用于企点通办公，打卡，请假，发布商品,更换头像等功能");
                            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(new Action1<Boolean>() {
                                        @Override
                                        public void call(Boolean granted) {
                                            public_card_view.setVisibility(View.GONE);
                                            if(granted){
                                                selectPhotoFormAlbum(1);
                                            } else {
                                                ToastUtil.showToast("请打开读写相册权限，否是无法使用该功能");
                                            }
                                        }
                                    });
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        sheetBuilder.build().show();
    }

    @Override
    protected void initTab() {
        // Tab order follows this string array; onTabSelected maps tab index i to file type i + 1.
        String[] tabTitles = UIUtil.getStringArray(R.array.cloud_tab_name);
        for (String title : tabTitles) {
            mTab.addTab(mTab.newTab().setText(title));
        }

        // The TabLayout's first child is the strip holding the tab views, so its divider settings
        // draw a line between neighbouring tabs only.
        LinearLayout linearLayout = (LinearLayout) mTab.getChildAt(0);
        linearLayout.setDividerPadding(DisplayUtil.dip2px(10));
        linearLayout.setDividerDrawable(UIUtil.getDrawable(R.drawable.ui_sp_vertical_gray_line));
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        mTab.addOnTabSelectedListener(this);
    }

    @Override
    protected void onLoad(int page) {
        // Every page request uses the file type of the tab currently selected.
        mPresenter.queryCloudDiskListPage(page, mFileType);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.cloud_fragment_mine;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Example: selecting the third tab (position 2) sets mFileType to 3, and initLoadData then
        // reloads the list for that type.
        mFileType = tab.getPosition() + 1;
        initLoadData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final CloudLocalFileBean fileBean = mCloudFileAdapter.getData().get(position);
        final UIBottomSheetDialog.BottomListSheetBuilder builder = new UIBottomSheetDialog.BottomListSheetBuilder(mActivity);
        // The download entry is only added when mFileType is 1, so the sheet has four items for
        // that type and three for the others.
        if (mFileType == 1) {
            builder.addItem("下载到本地");
        }
        builder.addItem("重新命名")
                .addItem("删除")
                .addItem("取消")
                .setOnSheetItemClickListener(new UIBottomSheetDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(UIBottomSheetDialog dialog, View itemView, int itemPos, String text) {
                        dialog.dismiss();
                        // without the download item, positions shift by one
                        itemPos = mFileType != 1 ? itemPos + 1 : itemPos;
                        switch (itemPos) {
                            case 0:
                                //下载到本地
                                download(fileBean, 0);
                                break;
                            case 1:
                                //重新命名
                                renameFile(fileBean, 1);
                                break;
                            case 2:
                                //删除
                                DialogBuilder.create(mActivity)
                                        .setMessage("确定删除此文件吗？")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // Deletion runs only after the user confirms; on
                                                // success the presenter calls onDeleteSuccessful,
                                                // which reloads the list.
                                                mPresenter.deleteCloudDiskFile(fileBean.getFileId());
                                            }
                                        }).build().show();
                                break;
                            default:
                                break;
                        }
                    }
                });
        builder.build().show();
    }

    /**
     * Downloads into the cloud cache folder under the file's own name. A name that resolves
     * outside that folder, for example one containing "..", is refused with an error. If the file
     * already exists, the user can choose to download again under a temporary name instead of the
     * existing one.
     */
    private void download(final FileBean fileBean, int type) {
        final String path = CacheUtil.getCloudPath();
        final File file = new File(path, fileBean.getFileName());
        if (!isInsideFolder(new File(path), file)) {
            showErrorInfo("下载失败");
            return;
        }
        if (file.exists()) {
            DialogBuilder.create(mActivity).setMessage("您已下载过该文件，可在本地文件查看")
                    .setPositiveButton("重新下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The copy carries the new temp name, so the bean shown in the list
                            // keeps its original name.
                            FileBean clone = (FileBean) fileBean.clone();
                            File tempFile = FileUtil.createTempFile(CacheUtil.getCloudPath(), fileBean.getFileName());
                            clone.setFileName(tempFile.getName());
                            mPresenter.download(clone, false);
                        }
                    }).setNegativeButton("取消", null).build().show();
        } else {
            mPresenter.download(fileBean, false);
        }
    }

    /**
     * Canonical paths resolve "." and ".." before comparing. Example: folder /x/cloud with name
     * "../a" resolves to /x/a, which lacks the prefix /x/cloud/, so the result is false. Appending
     * the separator keeps a sibling folder such as /x/cloud2 from matching. An IOException counts
     * as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath();
            String target = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void uploadSuccess() {
        // The local file is removed only when exactly one photo taken with the camera was
        // uploaded. Album files and batches of several files are never deleted.
        if(mIsTakenPhoto && mCurrentFiles.size() == 1){
            String compressPath = mCurrentFiles.get(0);
            File file = new File(compressPath);
            if(file.exists()){
                LogUtil.i(file.getAbsolutePath());
                file.delete();
            }
        }
        // The success message goes through the same showErrorInfo used for errors; the list is
        // then reloaded so the new files appear.
        showErrorInfo(R.string.ui_upload_success);
        initLoadData();
    }

    @Override
    public void onDeleteSuccessful() {
        showErrorInfo("删除云盘文件成功");
        initLoadData();
    }

    @Override
    public void onQuerySuccessful(CloudResponseBean bean) {
        // Both capacity values are inserted exactly as the server bean holds them, with no unit
        // conversion.
        mTvUserState.setText(String.format("已使用%s，共%s", bean.alreadyUseCapacity, bean.cloudDiskSysCapacity));
    }

    @Override
    public void onDownLoadSuccessful(FileBean fileBean, boolean isEdit) {
        DocUtil.openFile(mActivity, fileBean, 5);
    }

    @Override
    public void onDownLoadError() {
        // A failed download only hides the loading state; no message is shown here.
        hideLoading();
    }

    @Override
    public void uploadError(final BaseResponse result) {
        // Reuses one handler across errors. The message and the hiding of the loading state run as
        // a posted task rather than inline.
        if (mHandler == null) {
            mHandler = HandlerUtil.createHandler();
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null response falls back to a generic failure text; otherwise the server's own
                // message is shown.
                showErrorInfo(result == null ? "上传失败" : result.msg);
                hideLoading();
            }
        });
    }

    @Override
    protected void onTakePhoto(int type, Intent data) {
        super.onTakePhoto(type, data);
        // State is reset before the type check, so a result of another type still clears the
        // previous upload's paths.
        mCurrentFiles.clear();
        mIsTakenPhoto = true;
        if (type == 1) {
            Uri uri = data.getData();
            // The Uri's path is used directly as a file path. If no file exists there, only a
            // warning is logged and nothing is uploaded.
            String path = uri.getPath();
            File file = new File(path);
            if(!file.exists()){
                LogUtil.w("请检查文件路径");
                return;
            }
            mCurrentFiles.add(path);
            // A single photo is uploaded, with its own size as the total length.
            mPresenter.uploadCloudDiskFiles(mCurrentFiles, file.length());
        }
    }

    @Override
    protected void onSelectPhotos(int type, Intent data) {
        super.onSelectPhotos(type, data);
        mCurrentFiles.clear();
        mIsTakenPhoto = false;
        if(type == 1){
            // All selected media are uploaded in one request, with their sizes added up. Example:
            // photos of 100 KB and 250 KB give a filesLength of 350 KB. A path with no file behind
            // it adds 0, because File.length returns 0 for missing files.
            ArrayList<BaseMedia> medias = Boxing.getResult(data);
            long filesLength = 0;
            for (BaseMedia media : medias) {
                String path = media.getPath();
                File file = new File(path);
                mCurrentFiles.add(path);
                filesLength += file.length();
            }
            mPresenter.uploadCloudDiskFiles(mCurrentFiles, filesLength);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(CloudRefreshEventBean bean) {
        int type = bean.getType();
        if (type == 1) {
            mRefreshable = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops any error task still queued, so it cannot run against this fragment's views
            // after destroy.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void displayFile(File file) {
        // Tells other subscribers that a download finished. This fragment's own handler ignores
        // type 0.
        EventBusUtil.post(new CloudRefreshEventBean(0));
        ToastUtil.showToast("下载成功");
    }

    @Override
    public void downloadComplete() {

    }

    @Override
    public void setDownLoadProgress(int percent) {

    }
}
