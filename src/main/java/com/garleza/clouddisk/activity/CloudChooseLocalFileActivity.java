/*
 * Shows a paged list of company-mode cloud disk files and returns the tapped item to the calling
 * activity. The list base class calls onLoad with a page number, and onLoad asks the presenter for
 * that page. A tap puts the item into the result intent under "bean" with RESULT_OK and closes the
 * screen. The other contract callbacks are left empty, so this screen reacts only to loading and
 * taps.
 */
package com.garleza.clouddisk.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseListActivity;
import com.garleza.clouddisk.CloudValue;
import com.garleza.clouddisk.R;
import com.garleza.clouddisk.adapter.CloudFileAdapter;
import com.garleza.clouddisk.bean.CloudLocalFileBean;
import com.garleza.clouddisk.bean.CloudResponseBean;
import com.garleza.clouddisk.contract.CloudMyCloudContract;
import com.garleza.clouddisk.presenter.CloudMyCloudPresenter;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.StringUtil;
import com.garleza.ui.adapter.BaseLoadAdapter;

import java.io.File;

/**
 * 描述: 选择本地文件
 */
@Router("cloudDiskChooseLocalFile")
public class CloudChooseLocalFileActivity extends BaseListActivity<CloudMyCloudPresenter> implements CloudMyCloudContract.View, BaseQuickAdapter.OnItemClickListener {

    @Override
    protected void initData() {
        mTitleView.setWhiteTypeTitle();
        mTitleView.setRightText(StringUtil.getResStr(R.string.ui_cancel));
        mTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The back button is hidden, which leaves the right-side cancel text as the visible way
        // out. Cancel finishes without setting a result, so the caller receives RESULT_CANCELED.
        mTitleView.setLeftButtonVisibility(false);
        mTitleView.setMiddleText("我的云盘");

        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        CloudFileAdapter adapter = new CloudFileAdapter();
        adapter.setType(-1);
        // Registering this activity as the click listener is what routes taps to onItemClick
        // below.
        adapter.setOnItemClickListener(this);
        return adapter;
    }


    @Override
    protected void onLoad(int pager) {
        // The page number is forwarded as it comes in. The file mode is always company files,
        // whatever the page.
        mPresenter.queryCloudDiskListPage(pager, CloudValue.FILE_MODE_COMPANY);
    }

    @Override
    protected CloudMyCloudPresenter createPresenter() {
        return new CloudMyCloudPresenter();
    }

    @Override
    public void onQuerySuccessful(CloudResponseBean responseBean) {
    }

    @Override
    public void onDownLoadSuccessful(FileBean file, boolean isApp) {

    }

    @Override
    public void onDownLoadError() {

    }

    @Override
    public void displayFile(File file) {

    }

    @Override
    public void downloadComplete() {

    }

    @Override
    public void setDownLoadProgress(int progress) {

    }

    @Override
    public void uploadSuccess() {

    }

    @Override
    public void uploadError(BaseResponse response) {

    }

    @Override
    public void onDeleteSuccessful() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items are cast to CloudLocalFileBean before being put into the result. If getItem
        // returns null, the tap is ignored and the screen stays open.
        CloudLocalFileBean fileBean = (CloudLocalFileBean) adapter.getItem(position);
        if (fileBean != null) {
            Intent intent = new Intent();
            intent.putExtra("bean", fileBean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
