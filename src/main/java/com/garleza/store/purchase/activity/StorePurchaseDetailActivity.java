/*
 * Shows one purchase or tender record, loaded by id, and offers chat and phone contact to viewers
 * other than its author. init reads the intent extras, builds the helper over the content view and
 * asks the presenter for the record. The presenter answers through initDetailData, which fills the
 * bound text views, hands the bottom bar and publisher data to the helper, then wires the contact
 * buttons. mPurchaseDetailBean is the record that the click handlers read, and mMobile carries the
 * number from a granted consult tap to requestPermissionCallback.
 */
package com.garleza.store.purchase.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.garleza.base.activity.BaseErrorActivity;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.util.PhoneUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.home.R;
import com.garleza.model.util.SpUtil;
import com.garleza.store.goods.bean.StorePublishUserBean;
import com.garleza.store.goods.help.StoreGoodsDetailHelper;
import com.garleza.store.purchase.bean.StorePurchaseDetailBean;
import com.garleza.store.purchase.contract.StorePurchaseDetailContract;
import com.garleza.store.purchase.presenter.StorePurchaseDetailPresent;
import com.garleza.ui.views.text.MySpannable;
import com.garleza.ui.views.text.VerticalImageSpan;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Locale;

import rx.functions.Action1;

public class StorePurchaseDetailActivity extends BaseErrorActivity<StorePurchaseDetailPresent> implements StorePurchaseDetailContract.View {

    /**
     * Intent extra key; when true the browse count is written, otherwise mTvBrowseNumber keeps
     * whatever the layout gives it.
     */
    public static final String MY_PUBLISH_PAGE = "myPublishPage";

    @BindView(com.garleza.store.R.id.tv_browse_number)
    TextView mTvBrowseNumber;//浏览数量


    @BindView(com.garleza.qdbb.R.id.tv_category)
    TextView mTvCategory;//类型

    @BindView(com.garleza.qdbb.R.id.tv_introduce)
    TextView mTvIntroduce;//招标简介

    @BindView(com.garleza.qdbb.R.id.tv_introduce_title)
    TextView mTvIntroduceTitle;//招标简介title

    @BindView(com.garleza.qdbb.R.id.tv_location)
    TextView mTvLocation;//地址


    @BindView(com.garleza.qdbb.R.id.tv_tender_name)
    TextView mTvTenderName;//招标单位
    @BindView(com.garleza.cost.R.id.tv_tender_title)
    TextView mTvTenderTitle;//招标标题


    /**
     * Card that explains the phone permission; shown only while the system permission prompt is
     * pending.
     */
    @BindView(com.garleza.qdbb.R.id.public_card_view)
    CardView public_card_view;
    @BindView(com.garleza.qdbb.R.id.noticeTitle)
    TextView noticeTitle;//权限功能

    @BindView(com.garleza.qdbb.R.id.noticeContent)
    TextView noticeContent; //权限内容
    @BindView(R.id.ic_notice)
    ImageView ic_notice; //权限图标
    private StoreGoodsDetailHelper mStoreGoodsDetailHelper;

    //招标id
    private String mTenderId;
    /**
     * Set by initDetailData; the click listeners read it, so they only exist once it is non-null.
     */
    private StorePurchaseDetailBean mPurchaseDetailBean;

    private boolean mIsMyPublishPage;
    /**
     * Phone number copied from the record on a granted consult tap; null until then.
     */
    private String mMobile;

    @Override
    protected StorePurchaseDetailPresent createPresenter() {
        return new StorePurchaseDetailPresent();
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        // Defaults to false when the extra is absent.
        mIsMyPublishPage = intent.getBooleanExtra(MY_PUBLISH_PAGE, false);
        mStoreGoodsDetailHelper = new StoreGoodsDetailHelper(this, getContentView());
        // The record id arrives under the "goodsId" key; it is null if the caller did not set it.
        mTenderId = intent.getStringExtra("goodsId");
        // Must follow the mTenderId assignment, since the request sends that id.
        initLoadData();
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.store.R.layout.store_activity_purchase_detail;
    }


    @Override
    public void initLoadData() {
        mPresenter.getTenderById(mTenderId);
    }

    @Override
    public void initDetailData(StorePurchaseDetailBean data) {
        mPurchaseDetailBean = data;
        // Title label with two trailing spaces so an optional icon sits apart from the text.
        MySpannable spannable = new MySpannable("招标简介  ");
        // Only lightFlag 1 appends the icon span; any other value leaves the plain label.
        if (data.lightFlag == 1) {
            spannable.append(" ", new VerticalImageSpan(UIUtil.getDrawable(com.garleza.store.R.mipmap.store_ic_ighten)));
        }

        mTvIntroduceTitle.setText(spannable);
        mTvTenderTitle.setText(data.goodsTitle);
        // Province and city are joined with no separator.
        mTvLocation.setText(data.provinceName + data.cityName);
        mTvCategory.setText("类型：" + data.goodsTypeFullName);
        if (mIsMyPublishPage) {
            mTvBrowseNumber.setText("浏览数量：" + data.readTimes + "人");
        }
        mTvTenderName.setText("招标单位：" + data.companyName);
        // Each carriage return becomes a newline, so "a\r\nb" shows as "a", a blank line, then
        // "b".
        mTvIntroduce.setText(data.goodsDesc.replaceAll("\r", "\n"));

        mStoreGoodsDetailHelper.initBottomLayout(data.lightFlag, data.lightFlagTime, data.createUserId);
        StorePublishUserBean publishUserVo = data.publishUserVo;
        mStoreGoodsDetailHelper.initPublishInfo(publishUserVo);
        // Runs last because it reads mPurchaseDetailBean, set at the top of this method.
        initChatAndConsult();
    }

    private void initChatAndConsult() {
        // When the viewer is the author, the method returns early and the buttons get no labels or
        // listeners.
        if (TextUtils.equals(mPurchaseDetailBean.createUserId, SpUtil.getUserId())) {
            return;
        }
        TextView tvChat = (TextView) findViewById(com.garleza.store.R.id.tv_chat);
        TextView tvConsult = (TextView) findViewById(com.garleza.store.R.id.tv_consult);
        // The leading space carries the icon span, followed by the label text.
        tvChat.setText(new MySpannable(" ", new VerticalImageSpan(UIUtil.getDrawable(com.garleza.store.R.mipmap.store_ic_white_msg))).append(" 聊一聊"));
        tvConsult.setText(new MySpannable(" ", new VerticalImageSpan(UIUtil.getDrawable(com.garleza.store.R.mipmap.store_ic_white_call))).append(" 电话咨询"));

        tvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPurchaseDetailBean != null) {
                    // Builds the chat route; the publisher's name and avatar are URL-encoded,
                    // easemobIm is inserted as is, and chatType is fixed at "1".
                    RouterUtil.startActivity(StorePurchaseDetailActivity.this, String.format(Locale.getDefault(), "contactsChat?chatUserNick=%s&chatUserId=%s&chatType=%s&chatUserPic=%s&hideForm=true",
                            Uri.encode(mPurchaseDetailBean.publishUserVo.realName), mPurchaseDetailBean.easemobIm, "1", Uri.encode(mPurchaseDetailBean.publishUserVo.headIcon)));
                }

            }
        });
        tvConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPermissions mRxPermissions = new RxPermissions(StorePurchaseDetailActivity.this);

                // If the permission is not yet granted, the explanation card is filled and shown
                // before the request below opens the system prompt.
                if (!mRxPermissions.isGranted(Manifest.permission.CALL_PHONE)){
                    public_card_view.setVisibility(View.VISIBLE);
                    noticeTitle.setText("电话权限使用说明");
                    Glide.with(StorePurchaseDetailActivity.this)
                            .load(com.garleza.store.R.drawable.base_ic_cd_camera)
                            .into(ic_notice);
                    noticeContent.setText("用于企点通联系商家，用户等功能");
                }

                // The request result arrives in call as a Boolean.
                new RxPermissions(StorePurchaseDetailActivity.this)
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                // The card is hidden on both grant and denial.
                                public_card_view.setVisibility(View.GONE);
                                if (aBoolean) {
                                    // Stores the number before handing it to the helper, so
                                    // requestPermissionCallback can later dial the same value.
                                    if (mPurchaseDetailBean != null) {
                                        mMobile = mPurchaseDetailBean.mobile;
                                        mStoreGoodsDetailHelper.showContactClick((BasePresenter) mPresenter, mMobile);
                                    }
                                }
                            }
                        });
            }
        });
    }

    @Override
    public void requestPermissionCallback(boolean aBoolean) {
        if (aBoolean) {
            // Dials only on true, using the number stored by the last granted consult tap.
            PhoneUtil.call(this, mMobile);
        }
    }
}
