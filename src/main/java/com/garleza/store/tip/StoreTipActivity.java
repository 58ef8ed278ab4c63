/*
 * Shows a one-off tip page with a title, an optional description, an optional top icon and a
 * confirm button that closes the page. Callers use the static startActivity, which packs the
 * non-empty texts and the drawable id into the intent under private keys. init reads them back and
 * overrides the layout's defaults only for the values that are present.
 */
package com.garleza.store.tip;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseActivity;
import com.garleza.base.util.UIUtil;
import com.garleza.qdbb.R;

public class StoreTipActivity extends BaseActivity{

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.store.R.layout.store_activity_tip;
    }

    private static final String TITLE = "title";
    private static final String DESC = "dsec";
    private static final String BTN_TEXT = "btnText";
    private static final String IMAGE = "image";


    @Override
    protected void init() {
        Intent intent = getIntent();
        String desc = intent.getStringExtra(DESC);
        String btnText = intent.getStringExtra(BTN_TEXT);
        String title = intent.getStringExtra(TITLE);
        // The description view is only ever made visible here, so an empty desc leaves whatever
        // visibility the layout declares.
        if(!TextUtils.isEmpty(desc)){
            mTvDesc.setVisibility(View.VISIBLE);
            mTvDesc.setText(desc);
        }
        mTvTitle.setText(title);

        // A custom button text also switches the button to the red background; without one, the
        // layout's own text and background stay.
        if(!TextUtils.isEmpty(btnText)){
            mBtnConfirm.setBackgroundResource(com.garleza.store.R.mipmap.store_btn_red_def_bg);
            mBtnConfirm.setText(btnText);
        }

        // -1 marks an absent extra; startActivity always writes IMAGE, so this default only
        // applies when the page is launched some other way.
        int img = intent.getIntExtra(IMAGE,-1);
        if(img!=-1){
            mTvTitle.setCompoundDrawables(null,UIUtil.getDrawable(img),null,null);
        }
    }

    /**
     * @param title    标题
     * @param descText 描述文本信息
     * @param btnText  按钮文本信息
     * @param image    图片
     */
    public static void startActivity(Context context, @DrawableRes int image, String title, String descText, String btnText) {
        Intent intent = new Intent(context, StoreTipActivity.class);
        // Empty strings are never written, so init sees null for them, and TextUtils.isEmpty
        // treats that the same as empty.
        if(!TextUtils.isEmpty(title)){
            intent.putExtra(TITLE, title);
        }
        if(!TextUtils.isEmpty(descText)){
            intent.putExtra(DESC, descText);
        }
        if(!TextUtils.isEmpty(btnText)){
            intent.putExtra(BTN_TEXT, btnText);
        }
        intent.putExtra(IMAGE,image);
        context.startActivity(intent);
    }



    @OnClick({R.id.btn_confirm})
    void confirmClick(){
       finish();
    }
}
