/*
 * Loading activity with no layout, no init steps and no presenter, for screens that only upload
 * data.
 */
package com.garleza.base.activity;

import com.garleza.base.contract.IPresenter;

/**
 * @description: 只上传数据用
 */

public class BaseUploadDataActivity extends BaseLoadActivity {

    @Override
    protected int getContentViewLayoutID() {
        // Returning 0 makes BaseActivity.onCreate skip setContentView and ButterKnife binding.
        return 0;
    }

    @Override
    protected void init() {

    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }
}
