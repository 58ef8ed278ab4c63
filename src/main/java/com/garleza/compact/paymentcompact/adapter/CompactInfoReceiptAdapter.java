/*
 * Binds one receipt per row: type, creator with date, and a stage badge. Amount and state are
 * shown only for the "410004" stage type.
 */
package com.garleza.compact.paymentcompact.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.compact.CompactUtil;
import com.garleza.compact.R;
import com.garleza.compact.paymentcompact.bean.CompactInfoReceiptListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.TimeUtil;

public class CompactInfoReceiptAdapter extends BaseLoadAdapter<CompactInfoReceiptListBean> {

    public CompactInfoReceiptAdapter() {
        super(R.layout.compact_item_info_receipt);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompactInfoReceiptListBean item) {
        helper.setText(R.id.tv_type, item.receiptTypeName);
        // Creator and date are joined by two spaces.
        helper.setText(R.id.tv_create_user, item.createUser + "  " + TimeUtil.getYYYYMMDDByCreateTime(item.createTime));

        TextView textView = helper.getView(R.id.tv_stage);
        textView.setText(item.stageTypeName);
        // For "410004" the formatted amount and state appear and the stage badge turns red; any
        // other stage hides both and uses a gray badge.
        if (TextUtils.equals(item.stageType, "410004")) {
            helper.setVisible(R.id.tv_money, true);
            helper.setVisible(R.id.tv_state, true);
            helper.setText(R.id.tv_money, FormatUtil.formatMoneyUnit(item.currentReceiptTotal));
            helper.setText(R.id.tv_state, item.stateName);
            helper.setTextColor(R.id.tv_state, UIUtil.getColor(CompactUtil.getStateColor(item.state)));
            textView.setBackground(UIUtil.getDrawable(R.drawable.compact_sp_red));
        } else {

            // Both branches set visibility and background explicitly because view holders are
            // reused between rows of different stages.
            helper.setVisible(R.id.tv_money, false);
            helper.setVisible(R.id.tv_state, false);
            textView.setBackground(UIUtil.getDrawable(R.drawable.compact_sp_gray));
        }
    }
}
