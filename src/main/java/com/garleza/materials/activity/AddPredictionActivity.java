/*
 * Marks the launching intent with editType 1 before running the parent's init, then sets the title
 * from the type extra, which defaults to 1.
 */
package com.garleza.materials.activity;

/**
 * Description:新增预报销单（材料预报销 type 1 / 包料进场验报 type 3）。
 * 与修改预报销单同一表单：不查详情，按暂存后修改（editType 1）处理，提交走电子签名后新建。
 */
public class AddPredictionActivity extends UpdatePredictionActivity {

    @Override
    protected void init() {
        getIntent().putExtra("editType", 1);
        super.init();
        mTitleView.setMiddleText(getIntent().getIntExtra("type", 1) == 1 ? "材料预报销" : "包料进场验报");
    }
}
