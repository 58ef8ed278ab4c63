/*
 * Binds each EMMessage in a notice list to one row, picking between two row layouts by the type
 * string given at construction. For the two team types the row shows the message's "title"
 * attribute, an unread badge, a formatted time and an icon taken from the "img" extension. For any
 * other type it builds a two-size styled block from the title and the SDK's message digest, and
 * adds a subtitle, a time and a read/unread tip. The type never changes after construction, so
 * every row in one adapter takes the same branch, and layoutId must contain the view ids that
 * branch looks up.
 */
package com.garleza.message.adapter;

import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.garleza.base.BaseApp;
import com.garleza.base.util.UIUtil;
import com.garleza.message.R;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.util.TimeUtil;
import com.garleza.ui.views.text.MySpannable;

public class MsgNoticeAdapter extends BaseLoadAdapter<EMMessage> {

    /**
     * Selects the branch in convert for every row; assigned once in the constructor.
     */
    private String type;

    public MsgNoticeAdapter(String type, int layoutId) {
        super(layoutId, true);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, EMMessage item) {

        //判断该消息来源
        if ("garleza_qd_team".equals(type) || "qdbb_qd_team".equals(type)) {
            //设置主体内容
            String content = item.getStringAttribute("title","");
            holder.setText(R.id.tv_content,content);
            TextView tvState = holder.getView(R.id.tv_state);
            // isUnread is the SDK's unread flag, so "read" is its negation.
            boolean isRead = !item.isUnread();
            tvState.setText(isRead ? "已读" : "未读");
            tvState.setTextColor(UIUtil.getColor(isRead ? R.color.ui_gray_9a : R.color.ui_blue));
            // Read rows hide the badge with GONE, so the text and color set above are only visible
            // on unread rows.
            if (!isRead) {
                tvState.setBackgroundResource(R.drawable.message_notice_unread);
                tvState.setVisibility(View.VISIBLE);
            }else {
                tvState.setVisibility(View.GONE);
            }

            //时间
            long msgTime = item.getMsgTime();
            holder.setText(R.id.tv_time, TimeUtil.longtimeToDayDate(msgTime, "MM-dd HH:mm"));

            //图标
            ImageView ivImage = holder.getView(R.id.iv_image);
            // The extension value's string form has brackets and double quotes stripped, so a
            // value printing as ["a.png"] becomes a.png; when the key is absent imgUrl stays null
            // and is still passed to displayImage.
            Object image = item.ext().get("img");
            String imgUrl = null;
            if (image != null){
                imgUrl = image.toString();
                imgUrl = imgUrl.replace("[","");
                imgUrl = imgUrl.replace("]","");
                imgUrl = imgUrl.replace("\"","");
            }
            ImageLoadUtil.displayImage(imgUrl,ivImage);
        }else {
            // The general branch uses a different tip view and keeps it visible, switching only
            // its text and color.
            TextView tvTip = holder.getView(R.id.tv_notice_list_read_tip);
            boolean isRead = !item.isUnread();
            tvTip.setText(isRead ? "已读" : "未读");
            tvTip.setTextColor(UIUtil.getColor(isRead ? R.color.ui_gray_9a : R.color.ui_blue));
            //标题
            String title = item.getStringAttribute("title", "");

            //子标题
            String subTitle = item.getStringAttribute("subTitle", "");

            //时间
            long msgTime = item.getMsgTime();

            //最后一条消息
            String message = EaseCommonUtils.getMessageDigest(item, BaseApp.sContext);
            TextView tvTitle = holder.getView(R.id.tv_title);
            // The newline puts the title on its own line at 17sp, with the digest below it at 13sp
            // in gray.
            tvTitle.setText(new MySpannable(title + "\n", new AbsoluteSizeSpan(DisplayUtil.sp2px(17)))
                    .append(message,
                            new AbsoluteSizeSpan(DisplayUtil.sp2px(13)),
                            new ForegroundColorSpan(UIUtil.getColor(R.color.ui_gray_9a))));
            holder.setText(R.id.tv_time, TimeUtil.longtimeToDayDate(msgTime, "MM-dd HH:mm"));
            holder.setText(R.id.tv_sub_title, subTitle);
        }
    }
}
