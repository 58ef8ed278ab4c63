/*
 * Lists contracts by name and puts a blue check mark on the right of the row whose contractId
 * equals the id given to the constructor.
 */
package com.garleza.compact.paymentcompact.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.UIUtil;
import com.garleza.compact.paymentcompact.bean.MyContractListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.qdtect.project.R;

public class Choose2Adapter extends BaseLoadAdapter<MyContractListBean> {

    private String projectId;

    public Choose2Adapter(String projectId) {
        super(R.layout.project_item_main, true);
        this.projectId = projectId;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyContractListBean item) {
        Drawable drawable = null;
        // Only an exact match gets the check; every other row keeps a null drawable.
        if (TextUtils.equals(projectId, item.contractId))
            drawable = UIUtil.getDrawable(R.drawable.ui_ic_blue_checked);

        TextView tvProjectName = helper.getView(R.id.tv_project_name);
        // The drawable is set on every bind, so a recycled row that showed the check loses it when
        // it no longer matches.
        tvProjectName.setCompoundDrawables(null, null, drawable, null);
        tvProjectName.setText(item.contractName);
    }
}
