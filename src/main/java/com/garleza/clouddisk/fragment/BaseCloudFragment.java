/*
 * Shared base for the cloud-disk list fragments, tied to the cloud_fragment_mine layout with a
 * title, tabs and a notice card. It builds one CloudFileAdapter and routes item taps by selected
 * tab: tab 0 opens the gallery, and other tabs download through CloudMyCloudPresenter or open the
 * file directly. Data loads once when the fragment resumes or becomes visible while mRefreshable
 * is true. Camera and album results come back through onActivityResult and go to the empty
 * onTakePhoto and onSelectPhotos hooks with type 0 for local or 1 for cloud. The fragment
 * registers with the event bus in initData and unregisters in onDestroy.
 */
package com.garleza.clouddisk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialcamera.MaterialCamera;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.contract.IPresenter;
import com.garleza.base.fragment.BaseListFragment;
import com.garleza.base.pdf.DocUtil;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.StartActivityUtil;
import com.garleza.clouddisk.R;
import com.garleza.clouddisk.activity.CloudRenameActivity;
import com.garleza.clouddisk.adapter.CloudFileAdapter;
import com.garleza.clouddisk.bean.CloudLocalFileBean;
import com.garleza.clouddisk.bean.CloudRefreshEventBean;
import com.garleza.clouddisk.presenter.CloudMyCloudPresenter;
import com.garleza.model.bean.FileBean;
import com.garleza.takephotoview.TakePhotoViewUtil;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.views.TitleView;

import java.util.ArrayList;

public abstract class BaseCloudFragment<P extends IPresenter> extends BaseListFragment<P> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, TabLayout.OnTabSelectedListener {

    @BindView(R.id.titleView)
    TitleView mTitleView;

    @BindView(R.id.tab)
    TabLayout mTab;

    @BindView(R.id.public_card_view)
    CardView public_card_view;

    @BindView(R.id.ic_notice)
    ImageView ic_notice;

    @BindView(R.id.noticeContent)
    TextView noticeContent;

    @BindView(R.id.noticeTitle)
    TextView noticeTitle;
    //查看文件
    protected static final int OPEN_FILE_REQUEST_CODE = 5;
    protected int mFileType = 1;
    /**
     * Request codes 1 to 4 and OPEN_FILE_REQUEST_CODE 5 must stay distinct, because
     * onActivityResult tells the photo flows and file viewing apart only by this number.
     */
    private final int LOCAL_TAKE_PHOTO_REQUEST_CODE = 1;
    private final int LOCAL_SELECT_PHOTO_REQUEST_CODE = 2;
    private final int CLOUD_TAKE_PHOTO_REQUEST_CODE = 3;
    private final int CLOUD_SELECT_PHOTO_REQUEST_CODE = 4;
    /**
     * Starts true, so the first resume loads data. Setting it true again makes the next resume or
     * unhide reload exactly once.
     */
    protected boolean mRefreshable = true;
    protected CloudFileAdapter mCloudFileAdapter;


    @Override
    protected void initData() {
        // Registered before the subclass hooks run; onDestroy undoes this, so the two calls must
        // stay paired.
        EventBusUtil.register(this);
        initTab();
        titleClick();
    }

    /**
     * Empty hook for subclasses, run from initData after event bus registration.
     */
    protected void initTab() {

    }

    protected void titleClick() {

    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // Created once and reused, with both click listeners attached again on each call.
        // onItemClick relies on this field being set.
        if (null == mCloudFileAdapter) {
            mCloudFileAdapter = new CloudFileAdapter();
        }
        mCloudFileAdapter.setOnItemChildClickListener(this);
        mCloudFileAdapter.setOnItemClickListener(this);
        return mCloudFileAdapter;
    }

    @Override
    protected void onLoad(int page) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads at most once per refresh request. The flag is cleared after initLoadData, so later
        // resumes skip loading until something sets it again.
        if (mRefreshable) {
            initLoadData();
            mRefreshable = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Same once-only reload when the fragment is shown again; hiding it never loads.
        if (!hidden && mRefreshable) {
            initLoadData();
            mRefreshable = false;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.cloud_fragment_mine;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data list, so it must be a data index rather than a
        // header-offset row.
        CloudLocalFileBean bean = mCloudFileAdapter.getData().get(position);

        ArrayList<FileBean> fileBeanArrayList = new ArrayList<>();
        fileBeanArrayList.add(bean);

        // Tab 0 shows the tapped file alone in the gallery. Other tabs either download and open it
        // through CloudMyCloudPresenter or open it directly with code 5, and the result of that
        // code posts a refresh event.
        if (mTab.getSelectedTabPosition() == 0) {
            StartActivityUtil.startGalleryActivity(mActivity, 0, fileBeanArrayList, false);
        } else {
            if (mPresenter instanceof CloudMyCloudPresenter) {
                ((CloudMyCloudPresenter) mPresenter).download(bean, true);

            } else {
                DocUtil.openFile(mActivity, bean, OPEN_FILE_REQUEST_CODE);// 查看文件
            }
        }

    }


    protected void takePhoto(int type) {

        MaterialCamera materialCamera = new MaterialCamera(this)
                .labelRetry(R.string.ui_cancel)
                .labelConfirm(R.string.ui_sure)
                .qualityProfile(MaterialCamera.QUALITY_LOW)
                .stillShot();
        // 16 / 9f divides as float, giving about 1.78. Written as 16 / 9 it would be integer
        // division and give 1.
        materialCamera.videoPreferredAspect(16 / 9f);
        // Type 0 starts the camera with code 1 (local); any other type uses code 3 (cloud).
        materialCamera.start(type == 0 ? LOCAL_TAKE_PHOTO_REQUEST_CODE : CLOUD_TAKE_PHOTO_REQUEST_CODE);
    }


    protected void selectPhotoFormAlbum(int type) {
        // Type 0 uses code 2; any other type uses code 4.
        TakePhotoViewUtil.startImagePickersActivity(this, null, 6, type == 0 ? LOCAL_SELECT_PHOTO_REQUEST_CODE : CLOUD_SELECT_PHOTO_REQUEST_CODE);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so a cancelled camera, picker or viewer does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case LOCAL_TAKE_PHOTO_REQUEST_CODE://本地拍照
                case CLOUD_TAKE_PHOTO_REQUEST_CODE://云盘拍照
                    // Turns the code back into the caller's type: code 1 gives 0 and code 3 gives
                    // 1. The same mapping applies to codes 2 and 4 below.
                    onTakePhoto(requestCode == LOCAL_TAKE_PHOTO_REQUEST_CODE ? 0 : 1, data);
                    break;
                case LOCAL_SELECT_PHOTO_REQUEST_CODE://本地相册
                case CLOUD_SELECT_PHOTO_REQUEST_CODE://云盘相册
                    onSelectPhotos(requestCode == LOCAL_SELECT_PHOTO_REQUEST_CODE ? 0 : 1, data);
                    break;
                case OPEN_FILE_REQUEST_CODE:
                    // Returning from a file opened with code 5 posts a refresh event to the
                    // registered subscribers.
                    EventBusUtil.post(new CloudRefreshEventBean(0));
                    break;
            }
        }
    }


    /**
     * Empty hook; subclasses receive type 0 for local or 1 for cloud, together with the camera
     * result intent.
     */
    protected void onTakePhoto(int type, Intent data) {
    }

    protected void onSelectPhotos(int type, Intent data) {
    }


    protected void renameFile(FileBean fileBean, int type) {
        // Passes the type through unchanged to the rename screen.
        CloudRenameActivity.startActivity(mActivity, fileBean, type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initData.
        EventBusUtil.unregister(this);
    }
}
