/*
 * Lets the user pick files from one of two sources, the company's cloud disk or the phone, and
 * then either hands them back to the calling screen or uploads them. The "type" extra fixes both
 * the source and the mode. Each tab selection sets mFileType and reloads the list through onLoad,
 * which asks the presenter for cloud or local pages. Taps on an item's check icon update
 * mCurrentFiles, and the adapter holds that same list, so rows redraw as checked. The confirm
 * button either returns the list as a result or starts an upload, whose outcome arrives through
 * uploadSuccess or uploadError.
 */
package com.garleza.clouddisk.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseListActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.StartActivityUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.clouddisk.adapter.CloudFileAdapter;
import com.garleza.clouddisk.bean.CloudLocalFileBean;
import com.garleza.clouddisk.bean.CloudQueryCloudBean;
import com.garleza.clouddisk.bean.CloudRefreshEventBean;
import com.garleza.clouddisk.contract.CloudLocalUploadContract;
import com.garleza.clouddisk.presenter.CloudLocalUploadPresenter;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.R;
import com.garleza.takephotoview.GalleryActivity;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.views.TitleView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * 本地文件/我的云盘 上传
 */
@Router("cloudDiskChooseFile")
public class CloudUploadLocalActivity extends BaseListActivity<CloudLocalUploadPresenter> implements TabLayout.OnTabSelectedListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, CloudLocalUploadContract.View {
    private static final int NET = 1;//网络文件
    private static final int LOCAL = 2;//本地文件
    @BindView(com.garleza.mq.R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(com.garleza.clouddisk.R.id.tv_file_size)
    TextView mTvFileSize;
    @BindView(R.id.btn_sure)
    Button mBtnSure;

    private CloudFileAdapter mCloudFileAdapter;
    private ArrayList<FileBean> mCurrentFiles = new ArrayList<>();  //当前选中的文件
    /**
     * Sent as the file-show type for both cloud and local queries; it starts at NET (1), which
     * matches the first tab.
     */
    private int mFileType = NET;  //当前选择的Tab标签, 值为Tab位置+1
    private int mType;  //上个页面传递过来的类型
    /**
     * Upper bound on selected files, applied only when mType is not -1.
     */
    private int mMaxCount = 6;  //默认6张

    @Override
    protected CloudLocalUploadPresenter createPresenter() {
        return new CloudLocalUploadPresenter();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // -1 is the fallback and selects upload mode: there is no count limit, and confirming
        // uploads the files instead of returning them.
        mType = FormatUtil.parseInt(intent.getStringExtra("type"), -1);
        // The extra may replace the default limit of 6.
        mMaxCount = FormatUtil.parseInt(intent.getStringExtra("fileMaxCount"), mMaxCount);
        // Any type other than NET, including -1, shows the local-file title.
        mTitleView.setMiddleText(mType == NET ? "我的云盘" : "本地文件");

        initTab();

        mTitleView.getRightImageView().setVisibility(View.GONE);

        initLoadData();
    }

    private void initTab() {
        String[] tabTitles = UIUtil.getStringArray(com.garleza.clouddisk.R.array.cloud_tab_name);
        for (String title : tabTitles) {
            mTab.addTab(mTab.newTab().setText(title));
        }
        // The cast assumes the TabLayout's first child is the LinearLayout that holds the tab
        // views, so dividers can be drawn between them.
        LinearLayout linearLayout = (LinearLayout) mTab.getChildAt(0);

        // 设置分割线的属性
        linearLayout.setDividerPadding(DisplayUtil.dip2px(10));
        linearLayout.setDividerDrawable(UIUtil.getDrawable(com.garleza.clouddisk.R.drawable.ui_sp_vertical_gray_line));
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Registered after the tabs are added, so the automatic selection of the first tab does
        // not fire onTabSelected and a second load on top of initLoadData.
        mTab.addOnTabSelectedListener(this);
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        if (mCloudFileAdapter == null) {
            mCloudFileAdapter = new CloudFileAdapter();
        }
        mCloudFileAdapter.setType(CloudFileAdapter.SELECT_OPERATION_TYPE);
        mCloudFileAdapter.setOnItemChildClickListener(this);
        mCloudFileAdapter.setOnItemClickListener(this);
        return mCloudFileAdapter;
    }

    @Override
    protected void onLoad(int page) {
        // Hands the adapter the same list object, so rows bound on later pages or tabs show files
        // selected earlier.
        mCloudFileAdapter.setSelectedList(mCurrentFiles);
        if (mType == NET) {
            CloudQueryCloudBean bean = new CloudQueryCloudBean();
            bean.companyId = SpUtil.getCompanyId();
            bean.fileShowType = mFileType;
            bean.fileBelongMode = 1;
            mPresenter.queryCloudDiskListPage(page, bean);
        } else {
            //*********获取本地手机的文件*********
            mPresenter.queryLocalFile(page, mFileType);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.clouddisk.R.layout.cloud_activity_local_upload;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        //切换文件类型
        mFileType = tab.getPosition() + 1;   //第1个标签是1, 第2个标签是2
        // Reloads from the start for the newly chosen type, while the selection in mCurrentFiles
        // is kept across tabs.
        initLoadData();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Fired by the row's check icon; files are matched by URL, so the same file seen again
        // after a reload is not counted twice.
        CloudLocalFileBean cloudLocalFileBean = mCloudFileAdapter.getData().get(position);
        //操作数据用于选择了文件,在页面上展示
        cloudLocalFileBean.isSelected = !cloudLocalFileBean.isSelected;
        if (cloudLocalFileBean.isSelected) {
            boolean isNotContain = true;  //元素是否不包含
            if (!mCurrentFiles.isEmpty()) {
                for (FileBean fileBean : mCurrentFiles) {
                    if (TextUtils.equals(cloudLocalFileBean.getFileUrl(), fileBean.getFileUrl())) {
                        isNotContain = false;
                        break;
                    }
                }
            }
            if (isNotContain) {
                //最多选择mMaxCount个，超出之后就不再添加
                if(mType!=-1){                //类型等于-1 时不限制数量
                    int size = mCurrentFiles.size();
                    // The toggle is undone and the method returns before any redraw or count
                    // update, so with the default limit a seventh pick leaves the row unchecked.
                    if(size>=mMaxCount){
                        cloudLocalFileBean.isSelected = false;
                        return;
                    }
                }
                mCurrentFiles.add(cloudLocalFileBean);
            }
        } else {
            // Removes the first entry with the same URL; the add path keeps URLs unique, so there
            // is at most one such entry.
            ListIterator<FileBean> itor = mCurrentFiles.listIterator();
            while (itor.hasNext()) {
                if (TextUtils.equals(itor.next().getFileUrl(), cloudLocalFileBean.getFileUrl())) {
                    itor.remove();
                    break;
                }
            }
        }
        mCloudFileAdapter.notifyDataSetChanged();
        // Sums the sizes of all selected files; for example, 1024 and 2048 bytes give 3072, shown
        // through formatFileSize, and the button then reads 确定(2).
        long fileSize = 0;
        for (FileBean fileBean : mCurrentFiles) {
            fileSize += fileBean.getFileSize();
        }
        // A zero total clears the label instead of showing a zero size.
        mTvFileSize.setText(fileSize == 0 ? "" : "已选" + FormatUtil.formatFileSize(fileSize));
        mBtnSure.setEnabled(!mCurrentFiles.isEmpty());
        mBtnSure.setText(String.format("确定%s", mCurrentFiles.isEmpty() ? "" : "(" + mCurrentFiles.size() + ")"));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        FileBean bean = mCloudFileAdapter.getData().get(position);
        ArrayList<FileBean> fileBeanArrayList = new ArrayList<>();
        fileBeanArrayList.add(bean);
        // The first tab is treated as images and opened in the gallery with a one-item list; any
        // other tab opens the file by its name and URL.
        if (mTab.getSelectedTabPosition() == 0) {
            //进行图片预览
            GalleryActivity.startActivity(this, 0, fileBeanArrayList);
        } else {
            //进行文件的pdf预览  或者 其他格式的打开
            StartActivityUtil.startFileActivity(this,bean.getFileName(),bean.getFileUrl());
        }
    }

    @OnClick(2131820791)
    void uploadFiles() {
        // With nothing selected the click does nothing; the button is also disabled in that state.
        if (!mCurrentFiles.isEmpty()) {
            if(mType!=-1){
                //只需要返回选中的文件
                Intent intent = new Intent();
                // The whole selection list goes back under "bean" with RESULT_OK for the caller to
                // read.
                intent.putExtra("bean",mCurrentFiles);
                setResult(RESULT_OK,intent);
                finish();
            }else{
                // In upload mode the URLs and their summed size are passed together, and the
                // result comes back through uploadSuccess or uploadError.
                long fileLength = 0;
                ArrayList<String> imgs = new ArrayList<>();
                for (FileBean bean : mCurrentFiles) {
                    fileLength += bean.getFileSize();
                    imgs.add(bean.getFileUrl());
                }
                mPresenter.uploadCloudDiskFiles(imgs, fileLength);
            }
        }
    }

    @Override
    public void uploadSuccess() {
        // showErrorInfo is also used here to show the success message.
        showErrorInfo("上传成功");
        // finish only schedules the screen to close, so the refresh event on the next line is
        // still posted.
        finish();
        //刷新云盘
        EventBusUtil.post(new CloudRefreshEventBean(1));
    }

    @Override
    public void uploadError(BaseResponse result) {
        // The presenter reports from a background thread, so the views are reset on the UI thread.
        // The selection is emptied and unchecked, and the button stays disabled until files are
        // picked again.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every loaded row must be cleared here, because the adapter's bind step only ever
                // sets isSelected to true from the selected list.
                for (CloudLocalFileBean bean : mCloudFileAdapter.getData()) {
                    bean.isSelected = false;
                }
                mCurrentFiles.clear();
                mCloudFileAdapter.notifyDataSetChanged();
                mTvFileSize.setText("");
                mBtnSure.setEnabled(false);
                mBtnSure.setText("确定");
                showErrorInfo("上传失败");
            }
        });
    }
}
