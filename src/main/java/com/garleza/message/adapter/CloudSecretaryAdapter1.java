/*
 * Binds messages into cards of a second layout. Each card shows the digest with emoji, the date,
 * the title, the time, the applicant and the organisation. The unread state sets the text colour
 * of both names and the background behind the title.
 */
package com.garleza.message.adapter;

import android.content.Context;
import android.text.Spannable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.garleza.base.util.UIUtil;
import com.garleza.message.R;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.TimeUtil;

public class CloudSecretaryAdapter1 extends BaseLoadAdapter<EMMessage> {

   public CloudSecretaryAdapter1(){
       super(R.layout.message_item_cloud_secretary3,true);
   }

    @Override
    protected void convert(BaseViewHolder helper, EMMessage item) {
        Context context = mContext.getApplicationContext();
        Spannable span = EaseSmileUtils.getSmiledText(context, EaseCommonUtils.getMessageDigest(item, context));
        helper.setText(R.id.tv_content, span);
        String orgName = item.getStringAttribute("orgName", "");
        String title = item.getStringAttribute("title", "");
        String applyUserName = item.getStringAttribute("applyUserName", "");
        item.getStringAttribute("menuName", "");
        long msgTime = item.getMsgTime();

        helper.setText(R.id.tv_time, TimeUtil.longtimeToDateYMD(msgTime));
        helper.setText(R.id.tv_title, title);
        helper.setText(R.id.tv_cloud_secretary_time, TimeUtil.longtimeToDayDate(msgTime));
        helper.setText(R.id.tv_name, applyUserName);
        helper.setText(R.id.tv_cloud_secretary_name, orgName);

        boolean isUnRead = item.isUnread();
        // Unread rows use the dark colour and read rows the grey one. The same rule is applied to
        // the organisation line below.
        helper.setTextColor(R.id.tv_name, UIUtil.getColor(isUnRead ? R.color.ui_black_3f : R.color.ui_gray_9a));
        helper.setTextColor(R.id.tv_cloud_secretary_name, UIUtil.getColor(isUnRead ? R.color.ui_black_3f : R.color.ui_gray_9a));
        helper.setBackgroundRes(R.id.tv_title,isUnRead?R.mipmap.message_ic_weidu:R.mipmap.message_ic_yidu);

    }
}
