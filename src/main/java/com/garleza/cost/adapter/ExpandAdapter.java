/*
 * Shows labor or machine work-order entries as expandable cards, each with a header, a count,
 * remarks and a four-column picture grid. The type value picks the header layout, the isArtificial
 * flag picks the count label, and each item's expand flag decides whether the hidden part is open.
 * Tapping the arrow flips that flag on the item itself, so the open state survives when rows are
 * recycled and bound again.
 */
package com.garleza.cost.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.RecycledViewPool;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.artificial.adapter.PicShowAdapter;
import com.garleza.artificial.bean.ExpandConvertBean;
import com.garleza.cost.R;
import com.garleza.ui.adapter.BaseLoadAdapter;

import java.util.List;

/**
 * 用工机械工单详情通用
 */

public class ExpandAdapter extends BaseLoadAdapter<ExpandConvertBean> {

    private boolean mIsArtificial;
    /**
     * Shared by every nested picture grid, so their row views can be reused across cards.
     */
    private final RecycledViewPool mRecycledViewPool;
    private int type;

    public ExpandAdapter(List<ExpandConvertBean> data, @LayoutRes int layoutResId, int type, boolean isArtificial) {
        super(layoutResId, data);
        mIsArtificial = isArtificial;
        mRecycledViewPool = new RecycledViewPool();
        this.type = type;
    }

    /**
     * 对工人数量 进行处理 保留整数
     */
    public static String doubleStrToIntStr(String doublrStr) {
        // Unparsable text gives "0". Parsed values are truncated toward zero, so "3.7" becomes "3"
        // and "-2.5" becomes "-2".
        String intStr = "0";
        try {
            intStr = String.valueOf(Double.valueOf(doublrStr).intValue());
        } catch (NumberFormatException e) {
        }
        return intStr;
    }


    @Override
    protected void convert(BaseViewHolder helper, ExpandConvertBean item) {
        // Type 1 shows both title parts. Other types use the left cell as a label and move the
        // creation time into the right cell; the label reads 排班类型 for type 3 and is hidden for
        // every other type.
        if (type == 1) {
            helper.setText(R.id.tv_left_text, item.getTitleLeft());
            helper.setText(R.id.tv_right_text, item.getTitleRight());
            helper.setText(R.id.tv_num, ExpandAdapter.doubleStrToIntStr(item.getCount()));
            helper.setText(R.id.tv_describ, item.getRemak());
        } else {
            TextView tvWorkType = helper.getView(R.id.tv_left_text);
            if (type == 3) {
                tvWorkType.setText("排班类型");
            } else {
                tvWorkType.setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_mid_text, item.getTitleRight());
            helper.setText(R.id.tv_right_text, item.getCreateTime());
            helper.setText(R.id.tv_num, ExpandAdapter.doubleStrToIntStr(item.getCount()));
            helper.setText(R.id.tv_describ, item.getRemak());
        }
        // Yields 用工数量 for labor and 机械数量 for machines.
        helper.setText(R.id.tv_num_title, String.format("%s数量", mIsArtificial ? "用工" : "机械"));
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // On every bind the nested grid gets a fresh four-column layout manager and a
        // PicShowAdapter over this item's attachments.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setRecycledViewPool(mRecycledViewPool);
        recyclerView.setAdapter(new PicShowAdapter(mContext, item.getCostAttachList()));

        View llHide = helper.getView(R.id.ll_hide);
        // Visibility comes from the item, not the view, so a recycled row does not keep another
        // item's open state.
        llHide.setVisibility(item.isExpand() ? View.VISIBLE : View.GONE);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        ivArrow.setImageResource(item.isExpand() ? R.mipmap.cost_base_ic_arrow_top : R.mipmap.cost_base_ic_arrow_bottom);
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is read from the current view visibility, then written back to the
                // item so a later bind restores it.
                boolean show = llHide.getVisibility() == View.GONE;
                item.setExpand(show);
                llHide.setVisibility(show ? View.VISIBLE : View.GONE);
                ivArrow.setImageResource(show ? R.mipmap.cost_base_ic_arrow_top : R.mipmap.cost_base_ic_arrow_bottom);
            }
        });
    }


}
