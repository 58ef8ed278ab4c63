/*
 * Lists suppliers for picking, showing each name, contact and phone. A flag marks the entry whose
 * supplierId equals the id given at construction.
 */
package com.garleza.cost.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.cost.R;
import com.garleza.cost.bean.SupplierBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class SupplierSelectAdapter extends BaseLoadAdapter<SupplierBean> {


    private String mSupplierId;

    public SupplierSelectAdapter(String supplierId) {
        super(R.layout.cost_base_item_supplier);
        mSupplierId = supplierId;
    }


    @Override
    protected void convert(BaseViewHolder helper, SupplierBean item) {
        ImageView imageView =  helper.getView(R.id.iv_select_flag);
        // The emptiness check blocks a match when both ids are null or empty; for example,
        // mSupplierId null and item.supplierId null still leaves the flag GONE.
        int flag = !TextUtils.isEmpty(item.supplierId) && TextUtils.equals(mSupplierId, item.supplierId)
                ? View.VISIBLE : View.GONE;
        imageView.setVisibility(flag);


        helper.setText(R.id.tv_program_name, item.supplierName);
        helper.setText(R.id.tv_program_remark, item.supplierContacts+" "+item.supplierTel);
    }
}
