/*
 * Displays the personal verification data fetched by the presenter. init calls queryPerson, and
 * initPersonal fills the name and ID number and loads the ID card image. It also keeps the image
 * URL, so imgClicked can open that image full-size; taps do nothing while the URL is unset or
 * empty.
 */
package com.garleza.store.auth.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.dialog.BaseLoadDialog;
import com.garleza.store.R;
import com.garleza.store.R2;
import com.garleza.store.StoreUtil;
import com.garleza.store.auth.bean.StorePersonalAuthUploadBean;
import com.garleza.store.auth.contract.StorePersonalAuthInfoContract;
import com.garleza.store.auth.presenter.StorePersonalAuthInfoPresenter;
import com.garleza.takephotoview.TakePhotoViewUtil;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.views.TitleView;

public class StorePersonalAuthInfoDialog extends BaseLoadDialog<StorePersonalAuthInfoPresenter> implements StorePersonalAuthInfoContract.View {

    @BindView(R2.id.titleView)
    TitleView mTitleView;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_id_card)
    TextView mTvIdCard;
    @BindView(R2.id.iv_img)
    ImageView mIvImg;

    /**
     * ID card image URL. It is set only in initPersonal and stays null until data arrives.
     */
    private String mUrl;

    @Override
    protected void init() {
        super.init();

        // The result is delivered asynchronously to initPersonal.
        mPresenter.queryPerson();

        mTitleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StorePersonalAuthInfoDialog.this.dismissAllowingStateLoss();
            }
        });
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_dialog_personal_auth_info;
    }

    @Override
    protected StorePersonalAuthInfoPresenter createPresenter() {
        return new StorePersonalAuthInfoPresenter();
    }


    @OnClick(R2.id.iv_img)
    void imgClicked() {
        // Guards against both null and "" before launching the gallery.
        if (!TextUtils.isEmpty(mUrl)) {
            // 显示大图
            TakePhotoViewUtil.startGalleryActivity(mActivity, mUrl, false);
        }
    }

    @Override
    public void initPersonal(StorePersonalAuthUploadBean personalAuth) {
        mTvName.setText(personalAuth.realName);
        // The ID number is passed through StoreUtil.hiddenIdCard before display.
        mTvIdCard.setText(StoreUtil.hiddenIdCard(personalAuth.userIdCard));
        // Stored before loading, so the click handler and the displayed image use the same URL.
        mUrl = personalAuth.idCardUrl;
        ImageLoadUtil.displayImage(mActivity, personalAuth.idCardUrl, mIvImg);
    }
}
