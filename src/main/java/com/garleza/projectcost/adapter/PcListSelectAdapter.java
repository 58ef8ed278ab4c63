/*
 * Selection list adapter that runs in either multi-select mode or single-select mode. In
 * multi-select mode a tap toggles each item's own isSelect flag. In single-select mode the tapped
 * item is held in selectItemUiBean, and rows are marked by comparing ids. After each refresh or
 * page load in single-select mode, the first item already flagged as selected becomes the default
 * selection if none is held yet. getSelcetItem gives the owning screen the result in either mode.
 */
package com.garleza.projectcost.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.projectcost.R;
import com.garleza.projectcost.bean.SelectItemUiBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

import java.util.ArrayList;
import java.util.List;

public class PcListSelectAdapter extends BaseLoadAdapter<SelectItemUiBean> {

    public PcListSelectAdapter() {
        super(R.layout.pc_item_select);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Every tap records the item here, even in multi-select mode, so the owning screen
                // can read the last tapped item.
                selectItemUiBean = getItem(i);
                if (isMultipleSelect){
                    selectItemUiBean.isSelect = !selectItemUiBean.isSelect;
                }
                // The whole list is redrawn so that, in single-select mode, the previously marked
                // row is cleared.
                notifyDataSetChanged();
                if (OnItemClickSelectListener != null){
                    OnItemClickSelectListener.onItemClick();
                }
            }
        });
    }

    /**
     * When true, the user-name and phone row is shown.
     */
    private boolean isContent = false;
    private boolean isMultipleSelect = false;
    public SelectItemUiBean selectItemUiBean;//单选

    public PcListSelectAdapter(boolean isContent, boolean isMultipleSelect) {
        this();
        this.isContent = isContent;
        this.isMultipleSelect = isMultipleSelect;
    }

    public void setOnItemClickSelectListener(OnItemClickSelectListener onItemClickSelectListener) {
        OnItemClickSelectListener = onItemClickSelectListener;
    }

    private OnItemClickSelectListener OnItemClickSelectListener;

    public interface OnItemClickSelectListener{
        void onItemClick();
    }

    /**
     * setDefSelect runs after every refresh and page load so that a server-flagged selection is
     * picked up from new data.
     */
    @Override
    public void refresh(List<SelectItemUiBean> data, boolean hasMore) {
        super.refresh(data, hasMore);
        setDefSelect();
    }

    @Override
    public void loadMore(List<SelectItemUiBean> data) {
        super.loadMore(data);
        setDefSelect();
    }

    /**
     * 默认选择
     */
    public void setDefSelect(){
        for (SelectItemUiBean s: getData()) {
            // The default is taken only in single-select mode and only when nothing is held yet,
            // so a later page never overrides an existing choice.
            if (!isMultipleSelect && s.isSelect && selectItemUiBean == null){
                selectItemUiBean = s;
                break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectItemUiBean item) {
        // BaseViewHolder.setGone shows the view when passed true, so the contact row is visible
        // only in content mode.
        helper.setGone(R.id.ll_content,isContent);
        if (isContent){
            helper.setText(R.id.tv_user_name,item.userName);
            helper.setText(R.id.tv_phone,item.phone);
        }
        View    view = helper.getView(R.id.iv_icon);

        if (isMultipleSelect){
            view.setSelected(item.isSelect);
        }else{
            // When nothing is selected, the icon's selected state is left untouched.
            if (selectItemUiBean != null){
                view.setSelected(TextUtils.equals(selectItemUiBean.id,item.id));
            }
        }
        // Items of types 4, 5 and 10 have no selection icon.
        if (item.type == 4 || item.type == 5 || item.type == 10){
            view.setVisibility(View.GONE);
        }else{
            view.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_name, item.name);
    }

    public List<SelectItemUiBean> getSelcetItem(){
        ArrayList<SelectItemUiBean> selectItemUiBeans = new ArrayList<>();
        if (isMultipleSelect){
            for (SelectItemUiBean s: getData()) {
                if (s.isSelect){
                    selectItemUiBeans.add(s);
                }
            }
        }else{
            // Single-select mode always returns a list of exactly one element, which holds
            // whatever selectItemUiBean currently is.
            selectItemUiBeans.add(selectItemUiBean);
        }
        return selectItemUiBeans;
    }
}
