/*
 * Renames a file either on local storage or on the cloud disk, chosen by the integer source passed
 * in the intent. init splits the current name into a base and an extension and shows only the base
 * for editing. It then wires the title's right button to check the new name and send the rename to
 * the presenter. The presenter answers through onRenameSuccessful, which posts a refresh event and
 * closes the screen, or through cloudNameAlready when a cloud name is taken.
 */
package com.garleza.clouddisk.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.clouddisk.CloudValue;
import com.garleza.clouddisk.R;
import com.garleza.clouddisk.bean.CloudLocalFileBean;
import com.garleza.clouddisk.bean.CloudRefreshEventBean;
import com.garleza.clouddisk.contract.CloudRenameContract;
import com.garleza.clouddisk.presenter.CloudRenamePresenter;
import com.garleza.model.bean.FileBean;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.text.ClearEditText;

import java.io.File;

public class CloudRenameActivity extends BaseLoadActivity<CloudRenamePresenter> implements CloudRenameContract.View {
    @BindView(R.id.titleView)
    TitleView mTitleView;

    @BindView(R.id.cet_new_name)
    ClearEditText mCetNewName;

    private CloudLocalFileBean mFileBean;
    //文件来源 0 本地 1来自网络
    private int mFileSource = 0;

    @Override
    protected CloudRenamePresenter createPresenter() {
        return new CloudRenamePresenter();
    }

    @Override
    protected void init() {
        mFileBean = (CloudLocalFileBean) getIntent().getSerializableExtra("bean");
        if (mFileBean != null) {
            final String oldFilePath = mFileBean.getFileUrl();
            // The source defaults to 0, which equals CloudValue.LOCAL_FILE, so a missing extra is
            // handled as a local rename.
            mFileSource = getIntent().getIntExtra("type", 0);

            String sourceFileName = mFileBean.getFileName();
            final String fName, suf;
            if (sourceFileName == null) {
                fName = suf = "";
            } else {
                // Example: "report.v2.pdf" gives suf ".pdf" and fName "report.v2". A name without
                // a dot leaves suf empty, so the user never edits the extension.
                int index = sourceFileName.lastIndexOf(".");
                suf = index == -1 ? "" : sourceFileName.substring(index);
                if (index == -1) fName = sourceFileName;
                else fName = sourceFileName.substring(0, index);
                mCetNewName.setText(fName);
            }
            UIUtil.setEtFilter(mCetNewName);

            mTitleView.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String newFileName = mCetNewName.getText().toString();
                    if (TextUtils.isEmpty(newFileName)) {
                        showErrorInfo("文件名不能为空");
                    } else if (TextUtils.equals(fName, newFileName)) {
                        finish();
                    } else {
                        if (mFileSource == CloudValue.LOCAL_FILE) { //文件为本地
                            // The extension comes from the path, not from the file name.
                            // "/sdcard/docs/a.txt" renamed to "b" becomes "/sdcard/docs/b.txt". In
                            // "/sdcard/my.docs/a" the last dot comes before the last slash, so no
                            // extension is added.
                            int indexSplit = oldFilePath.lastIndexOf("/");
                            int indexLast = oldFilePath.lastIndexOf(".");

                            String newFilePath = oldFilePath.substring(0, indexSplit + 1) + newFileName + (indexLast <= indexSplit ? "" : oldFilePath.substring(indexLast));
                            File file = new File(newFilePath);
                            // If a file already exists at the new path, the rename is blocked with
                            // a dialog and the screen stays open for another name.
                            if (file.exists()) {
                                DialogBuilder.create(CloudRenameActivity.this)
                                        .setDialogType(true)
                                        .setMessage("此文件名已存在，请输入其他名称")
                                        .setPositiveButton("我知道了", null)
                                        .build().show();
                            } else {
                                mPresenter.renameLocalFile(oldFilePath, file.getName());
                            }
                        } else { //文件来自网络
                            // Cloud renames use the extension taken from the file name in init,
                            // not from the URL.
                            mPresenter.renameCloudFile(mFileBean.getFileId(), newFileName + suf);
                        }
                    }
                }
            });
        }
    }

    /**
     * Starts this screen with the file under "bean" and the source under "type", the two keys init
     * reads back.
     */
    public static void startActivity(Activity activity, FileBean fileBean, int fileSource) {
        Intent intent = new Intent(activity, CloudRenameActivity.class);
        intent.putExtra("bean", fileBean);
        intent.putExtra("type", fileSource);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.cloud_activity_rename;
    }

    @Override
    public void onRenameSuccessful() {
        // The event carries the source so a receiver can tell a local rename from a cloud rename.
        EventBusUtil.post(new CloudRefreshEventBean(mFileSource));
        showErrorInfo("重命名成功");
        finish();
    }

    @Override
    public void cloudNameAlready() {
        DialogBuilder.create(this)
                .setDialogType(true)
                .setMessage("此文件已存在，请输入其他名称")
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .build().show();
    }
}
