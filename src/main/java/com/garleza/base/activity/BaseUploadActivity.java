/*
 * Base for upload screens. init reads the "menuName" string extra, which is null when absent, and
 * then calls initView. fillData returns null unless overridden, and finishActivity lets the
 * contract's view close the screen.
 */
package com.garleza.base.activity;

import com.garleza.base.contract.BaseUploadDataContract;
import com.garleza.base.contract.IPresenter;
import com.garleza.model.bean.FileBean;

import java.util.List;

/**
 * @description: 上传数据用
 */

public abstract class BaseUploadActivity<T, P extends IPresenter> extends BaseLoadActivity<P> implements BaseUploadDataContract.View {
    protected T bean;
    protected String mMenuName;
    protected List<FileBean> mFileBeanList;

    @Override
    protected void init() {
        // Read before initView, so subclasses can use mMenuName while building their views.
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
        // Default result is null; subclasses override it to build the bean to upload.
        return null;
    }

    /**
     * 关闭当前界面
     */
    @Override
    public void finishActivity() {
        finish();
    }
}
