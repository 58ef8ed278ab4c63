/*
 * Binds messages into cloud-secretary cards. Each card shows the emoji-rendered digest, a read or
 * unread label, the menu name, the date and time, the title, and a name line. In business mode,
 * chosen by the constructor argument, the name line omits the organisation.
 */
package com.garleza.message.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.garleza.base.util.UIUtil;
import com.garleza.message.R;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.TimeUtil;

public class CloudSecretaryAdapter extends BaseLoadAdapter<EMMessage> {

    private final boolean mIsBusiness;

    public CloudSecretaryAdapter(String messageEnd) {
        super(R.layout.message_item_cloud_secretary2, true);
        // Business mode holds only when messageEnd equals exactly "qdtecadmin_business". Any other
        // value, including null, keeps the organisation in the name line.
        mIsBusiness = TextUtils.equals("qdtecadmin_business", messageEnd);
    }

    @Override
    protected void convert(BaseViewHolder helper, EMMessage item) {
        Context context = mContext.getApplicationContext();
        Spannable span = EaseSmileUtils.getSmiledText(context, EaseCommonUtils.getMessageDigest(item, context));
        helper.setText(R.id.tv_cloud_secretary_state, span);
        //是否已读
        TextView tvRead = helper.getView(R.id.tv_notice_list_read_tip);
        boolean isRead = !item.isUnread();
        tvRead.setText(isRead ? "已读" : "未读");
        tvRead.setTextColor(UIUtil.getColor(isRead ? R.color.ui_gray_9a : R.color.ui_blue));
        // Writes the read state onto the message object itself as the "isRead" attribute, each
        // time the row is bound.
        item.setAttribute("isRead", isRead);

        // Missing attributes fall back to an empty string, or to 0 for the int attributes below.
        String orgName = item.getStringAttribute("orgName", "");
        String title = item.getStringAttribute("title", "");
        String applyUserName = item.getStringAttribute("applyUserName", "");
        String menuName = item.getStringAttribute("menuName", "");
        long msgTime = item.getMsgTime();

        TextView typeTv = helper.getView(R.id.tv_cloud_secretary_type);
        typeTv.setText(menuName);

        helper.setText(R.id.tv_cloud_secretary_date, TimeUtil.longtimeToDateYMD(msgTime));
        helper.setText(R.id.tv_cloud_secretary_title, title);
        helper.setText(R.id.tv_cloud_secretary_time, TimeUtil.longtimeToDayDate(msgTime));

        int menuId = item.getIntAttribute("menuId", 0);
        TextView orgTv = helper.getView(R.id.tv_cloud_secretary_name);

        // For example, with applyUserName "A" and orgName "B", the line is "A B" in normal mode
        // and "A" in business mode.
        String nameStr = mIsBusiness ? applyUserName : applyUserName + " " + orgName;

        // Only these two menu ids get a second line built from otherContent. A value of 1 picks
        // the first label, and any other value, including the default 0, picks the second.
        if (menuId == 3020101 || menuId == 3020102) {
            int arType = item.getIntAttribute("otherContent", 0);
            nameStr = nameStr + "\n用工方式 " + (arType == 1 ? "计时" : "包工");
        }


        orgTv.setText(nameStr);
    }

}
