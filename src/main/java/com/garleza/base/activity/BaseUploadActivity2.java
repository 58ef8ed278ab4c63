/*
 * Same upload base as BaseUploadActivity, for the second upload contract. It reads the "menuName"
 * extra before initView, and finishActivity closes the screen. It also gives the contract a
 * network error dialog.
 */
package com.garleza.base.activity;

import com.garleza.base.R;
import com.garleza.base.contract.BaseUploadDataContract2;
import com.garleza.base.contract.IPresenter;
import com.garleza.model.bean.FileBean;
import com.garleza.ui.dialog.DialogBuilder;

import java.util.List;

/**
 * @description: 上传数据用
 */

public abstract class BaseUploadActivity2<T, P extends IPresenter> extends BaseLoadActivity<P> implements BaseUploadDataContract2.View {
    protected T bean;
    protected String mMenuName;
    protected List<FileBean> mFileBeanList;

    @Override
    protected void init() {
        // getStringExtra returns null when the starting intent has no "menuName" extra.
        mMenuName = getIntent().getStringExtra("menuName");
        initView();
    }

    /**
     * 加载 view
     */
    protected abstract void initView();

    /**
     * 加载数据
     */
    protected abstract void initData();

    /**
     * 填充数据
     */
    protected T fillData() {
        return null;
    }

    @Override
    public void showNetErrowDialog() {
        // Builds and shows a new dialog on every call, unlike the single cached dialog in
        // BaseActivity.showNetErrorDialog.
        DialogBuilder.create(this)
                .setMessage(R.string.ui_please_check_your_network_connected)
                .setDialogType(true)
                .setPositiveButton(R.string.ui_i_see, null)
                .build()
                .show();
    }

    /**
     * 关闭当前界面
     */
    @Override
    public void finishActivity() {
        finish();
    }
}
