/*
 * Fills parts of a goods detail page for one Activity: the bottom bar, the chat and phone buttons,
 * the publisher card and the intro title with its remark. Most views are found in mContentView,
 * while the call-permission notice is found in the Activity itself. State is shared across calls:
 * initPublishInfo stores the publisher's phone number in mUserAccount, which the phone button
 * reads when tapped, so the number is only present once publisher info has arrived. The publisher
 * card is inflated from its ViewStub once and then reused.
 */
package com.garleza.store.goods.help;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.store.R;
import com.garleza.store.StoreUtil;
import com.garleza.store.goods.activity.StoreShopDetailActivity;
import com.garleza.store.goods.bean.StorePublishUserBean;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.util.TimeUtil;
import com.garleza.ui.views.text.MySpannable;
import com.garleza.ui.views.text.VerticalImageSpan;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Locale;

import rx.functions.Action1;

public class StoreGoodsDetailHelper {
    private Activity mActivity;
    private View mContentView;
    /**
     * Phone number shown in the call dialog; null until initPublishInfo has run.
     */
    private String mUserAccount;
    /**
     * Kept after the first inflation because a ViewStub can only be inflated once; later calls
     * update this same view.
     */
    private View mPublishUserView;


    /**
     * Held as a field so the permission callback can hide the notice card it showed.
     */
    private CardView public_card_view;


    public StoreGoodsDetailHelper(Activity activity, View contentView) {
        this.mActivity = activity;
        this.mContentView = contentView;
    }

    /**
     * 设置底部状态
     *
     * @param isTopAllStatus 点亮状态，0未点亮 1点亮中
     */
    public void initBottomLayout(int isTopAllStatus, String startTopAllTime, String id) {
        // Three outcomes: own post not lit hides the bar, own post lit shows a countdown label,
        // and someone else's post shows the bar with no background.
        boolean ifSelf = TextUtils.equals(id, SpUtil.getUserId());

        final ViewGroup llBottom = (ViewGroup) mContentView.findViewById(R.id.ll_bottom);

        if (ifSelf && isTopAllStatus == 0) {
            UIUtil.setVisibility(llBottom, View.GONE);
        } else {
            // The cast requires the scroll view's parent to be a FrameLayout; a 50dp bottom margin
            // keeps the end of the content above the visible bar.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mContentView.findViewById(R.id.scroll_view).getLayoutParams();
            layoutParams.bottomMargin = DisplayUtil.dip2px(50);

            if (ifSelf) {
                //点亮状态
                llBottom.removeAllViews();
                // The layout was cleared just above, so the countdown label is its only child and
                // repeated calls do not stack labels.
                TextView tv = new TextView(mActivity);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                param.gravity = Gravity.CENTER_VERTICAL;
                tv.setText("点亮中...剩余点亮时间：" + startTopAllTime);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setTextColor(UIUtil.getColor(R.color.ui_black_3f));
                tv.setCompoundDrawablePadding(DisplayUtil.dip2px(8));
                tv.setCompoundDrawables(UIUtil.getDrawable(R.mipmap.store_ic_light_time_flag), null, null, null);
                param.leftMargin = UIUtil.getDimen(R.dimen.def_padding);
                llBottom.addView(tv, param);
                llBottom.setBackgroundResource(R.mipmap.ui_bg_btn_normal);
            } else {
                //非自己发布的设置为空底色
                llBottom.setBackground(null);
            }

            UIUtil.setVisibility(llBottom, View.VISIBLE);
        }
    }

    /**
     * The close icon only dismisses; the call button dismisses and then runs the CALL_PHONE
     * permission flow before handing off to presenter.requestPermission.
     */
    public void showContactClick(final BasePresenter presenter, String userAccount) {
        View contentView = View.inflate(mActivity, R.layout.store_dialog_call_tip, null);
        TextView tvNumber = (TextView) contentView.findViewById(R.id.tv_number);
        tvNumber.setText(StringUtil.getNotNullString(userAccount));
        DialogBuilder.create(mActivity)
                .setView(contentView)

                .setCustomNegativeButton(R.id.iv_close, null)
                .setCustomPositiveButton(R.id.tv_call, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // These lookups use the Activity rather than mContentView, so the notice
                        // views must be in the Activity's own layout.
                        public_card_view = (CardView) mActivity.findViewById(R.id.public_card_view);
                        TextView noticeTitle = (TextView) mActivity.findViewById(R.id.noticeTitle);
                        TextView noticeContent = (TextView) mActivity.findViewById(R.id.noticeContent);
                        ImageView ic_notice = (ImageView) mActivity.findViewById(R.id.ic_notice);
                        RxPermissions rxPermissions = new RxPermissions(mActivity);
                        if (!rxPermissions.isGranted(Manifest.permission.CALL_PHONE)) {
                            // 未授权时先展示权限用途说明，再申请权限
                            public_card_view.setVisibility(View.VISIBLE);
                            noticeTitle.setText("电话权限使用说明");
                            Glide.with(mActivity)
                                    .load(R.drawable.base_ic_cd_camera)
                                    .into(ic_notice);
                            noticeContent.setText("用于企点通联系商家，用户等功能");

                            // The granted flag passed to the callback is not read: once the user
                            // answers, the card is hidden and presenter.requestPermission runs in
                            // either case.
                            rxPermissions.request(Manifest.permission.CALL_PHONE)
                                    .subscribe(new Action1<Boolean>() {
                                        @Override
                                        public void call(Boolean aBoolean) {
                                            public_card_view.setVisibility(View.GONE);
                                            presenter.requestPermission(mActivity, new String[]{Manifest.permission.CALL_PHONE});
                                        }
                                    });

                        } else {
                            // Permission already held: the notice card is skipped and the call
                            // goes straight to the presenter.
                            presenter.requestPermission(mActivity, new String[]{Manifest.permission.CALL_PHONE});

                        }
                    }
                }).build().show();
    }


    /**
     * A null or empty userId does nothing; otherwise the publisher's user id is passed as the
     * shopId extra of the shop detail screen.
     */
    public void storeClick(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            Intent intent = new Intent(mActivity, StoreShopDetailActivity.class);
            intent.putExtra("shopId", userId);
            mActivity.startActivity(intent);
        }
    }

    /**
     * Listeners are set only when the viewer is not the creator; for the creator both buttons keep
     * their layout state and react to no taps.
     */
    public void initChatAndConsult(final BasePresenter presenter, final String chatUserNick, final String createUserId, final String chatPic, final String goodsId, final String goodsImgUrl, final String goodsName, final String easemobIm) {
        if (!TextUtils.equals(createUserId, SpUtil.getUserId())) {
            TextView tvChat = (TextView) mContentView.findViewById(R.id.tv_chat);
            TextView tvConsult = (TextView) mContentView.findViewById(R.id.tv_consult);
            // The single space is the anchor that the vertically centered icon replaces, and the
            // label follows it.
            tvChat.setText(new MySpannable(" ", new VerticalImageSpan(UIUtil.getDrawable(R.mipmap.store_ic_white_msg))).append(" 聊一聊"));
            tvConsult.setText(new MySpannable(" ", new VerticalImageSpan(UIUtil.getDrawable(R.mipmap.store_ic_white_call))).append(" 电话咨询"));
            tvChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The route has three %s slots, filled by the encoded nickname, easemobIm and
                    // the encoded picture; the goods id, image and name come after these and
                    // appear nowhere in the string.
                    RouterUtil.startActivity(mActivity, String.format(Locale.getDefault(), "contactsChat?chatUserNick=%s&chatUserId=%s&chatType=1&chatUserPic=%s&hideForm=true", Uri.encode(chatUserNick), easemobIm, Uri.encode(chatPic), goodsId, goodsImgUrl, goodsName));
                }
            });
            tvConsult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mUserAccount is read at tap time, so the dialog shows the number from the
                    // latest initPublishInfo call.
                    showContactClick(presenter, mUserAccount);
                }
            });
        }
    }


    public void initPublishInfo(StorePublishUserBean data) {
        // Marks the Activity result as OK once publisher info has been shown.
        mActivity.setResult(Activity.RESULT_OK);
        mUserAccount = data.userAccount;
        CharSequence spanType = StoreUtil.getStoreAuthFlagSpan(data.myAuthenFlag, data.companyAuthenFlag);
        CharSequence countType = new MySpannable(" ", new VerticalImageSpan(UIUtil.getDrawable(R.mipmap.store_ic_posts)))
                .append(" 发布条数：" + data.publishRec);
        final String userId = data.userId;
        if (mPublishUserView == null) {
            mPublishUserView = ((ViewStub) mContentView.findViewById(R.id.vs_publish_user_info)).inflate();
            mPublishUserView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // userId comes from the call that inflated the card; later calls reuse this
                    // listener, so it keeps that first id.
                    storeClick(userId);
                }
            });
        }

        TextView tvPublishName = (TextView) mPublishUserView.findViewById(R.id.tv_publish_name);
        ImageView ivHead = (ImageView) mPublishUserView.findViewById(R.id.iv_publish_head);
        TextView ivCount = (TextView) mPublishUserView.findViewById(R.id.tv_publish_count);
        TextView ivAuthFlag = (TextView) mPublishUserView.findViewById(R.id.tv_auth_flag);
        tvPublishName.setText(data.realName);
        ivAuthFlag.setText(spanType);
        ivCount.setText(countType);
        ImageLoadUtil.displayHeaderRoundOrNameImage(mActivity, data.headIcon, data.realName, ivHead);
    }

    /**
     * Builds the title as text followed by icon spans, then fills the remark box; localRemark must
     * be non-null because replaceAll is called on it directly.
     */
    public void initIntroduce(int companyAuthenFlag, int myAuthenFlag, int isTopAllStatus, int freeFlag, String localRemark, String freeEndDate) {
        MySpannable ms = new MySpannable("发布详情  ");
        // Company certification takes precedence: if both flags are 1, only the company icon is
        // added.
        if (companyAuthenFlag == 1) {
            ms.append(" ", new VerticalImageSpan(UIUtil.getDrawable(R.mipmap.store_ic_company_flag)));
        } else if (myAuthenFlag == 1) {
            ms.append(" ", new VerticalImageSpan(UIUtil.getDrawable(R.mipmap.store_ic_person_auth_flag)));
        }
        // freeFlag -1 adds no status icon, 1 adds the busy icon, and any other value the idle
        // icon; for example freeFlag 0 gives idle and no busy-until date.
        if (freeFlag != -1) {
            ms.append(" ", new VerticalImageSpan(UIUtil.getDrawable(freeFlag == 1 ? R.mipmap.store_ic_busy_flag : R.mipmap.store_ic_idle_flag)));
        }
        if (isTopAllStatus == 1) {
            ms.append(" ", new VerticalImageSpan(UIUtil.getDrawable(R.mipmap.store_ic_ighten)));
        }
        // The busy-until date follows all the icons and is added only when freeFlag is 1 and
        // freeEndDate is not empty.
        if (freeFlag == 1) {
            if (!TextUtils.isEmpty(freeEndDate)) {
                ms.append(String.format("   忙至：%s", TimeUtil.getYYYYMMDDByCreateTime(freeEndDate)));
            }
        }
        ((TextView) mContentView.findViewById(R.id.tv_introduce_title)).setText(ms);
        EditText tvIntroduce = (EditText) mContentView.findViewById(R.id.tv_introduce);
        // Each carriage return becomes a newline, so "a\r\nb" turns into "a\n\nb" and shows a
        // blank line between a and b.
        tvIntroduce.setText(localRemark.replaceAll("\r", "\n"));
    }
}
