/*
 * Binds CloudLocalFileBean rows for the file list, in a mode chosen by setType: more-operations
 * shows a menu icon, select shows a check icon, and CHOOSE_TYPE shows neither. Before binding,
 * each row is marked selected if its URL appears in the list given through setSelectedList, which
 * the caller may keep changing between binds. Long names are shortened but keep their extension.
 */
package com.garleza.clouddisk.adapter;

import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.FormatUtil;
import com.garleza.clouddisk.R;
import com.garleza.clouddisk.bean.CloudLocalFileBean;
import com.garleza.model.bean.FileBean;
import com.garleza.takephotoview.TakePhotoViewUtil;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class CloudFileAdapter extends BaseLoadAdapter<CloudLocalFileBean> {
    public static final int MORE_OPERATION_TYPE = 0x01;   //更多操作类型
    public static final int SELECT_OPERATION_TYPE = 0x02;  //选择操作
    public static final int CHOOSE_TYPE = -1;   //不设置选择与更多操作
    private List<FileBean> mSelectedList = new ArrayList<>();  //挑选过的数据
    /**
     * Stays in the more-operations mode until setType is called.
     */
    private int mType = MORE_OPERATION_TYPE;

    public CloudFileAdapter() {
        super(R.layout.cloud_item_file);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudLocalFileBean item) {
        //判断当前item是否被选择过，如果选择过就设置其选中为true
        for (FileBean fileBean : mSelectedList) {
            if (TextUtils.equals(fileBean.getFileUrl(), item.getFileUrl())) {
                item.isSelected = true;
                break;
            }
        }

        //需要对fileName剪切 且只保留 extName 如果有extName
        //开头+.. exname
        String fileName = item.getFileName();
        // Names over 15 characters keep their first 11 characters plus ".." and the extension; for
        // example, "quarterly_report_2020.pdf" shows as "quarterly_r...pdf". A name with no dot
        // gets an empty extension.
        if(fileName.length()>15){
            int extIndex = fileName.lastIndexOf(".");
            String extName = extIndex >= 0 ? fileName.substring(extIndex) : "";
            String headName = fileName.substring(0,11);
            fileName = headName+".."+extName;
        }

        helper.setText(R.id.tv_file_name, fileName);
        // Size and creation time share one line, separated by two spaces.
        helper.setText(R.id.tv_size_time, String.format("%s  %s", FormatUtil.formatFileSize(item.getFileSize()), item.getCreateTime()));
        //iv_file_type
        helper.setImageResource(R.id.iv_file_type,TakePhotoViewUtil.getFileIconForPath(item.getFileUrl()));
        // In CHOOSE_TYPE no icon state or click listener is set, so the layout's defaults stand.
        if (mType != CHOOSE_TYPE) {
            ImageView ivChoose = helper.getView(R.id.iv_choose);
            ivChoose.setImageResource(item.isSelected ? R.drawable.cloud_ic_selected : R.drawable.cloud_ic_unselected);
            if (mType == MORE_OPERATION_TYPE) {
                ivChoose.setVisibility(View.INVISIBLE);
                helper.setVisible(R.id.iv_more, true);
                // Only the visible icon gets a child click listener, so child clicks come from
                // either the menu icon or the check icon, never both.
                helper.addOnClickListener(R.id.iv_more);
            } else {
                ivChoose.setVisibility(View.VISIBLE);
                helper.setVisible(R.id.iv_more, false);
                helper.addOnClickListener(R.id.iv_choose);
            }
        }
    }

    public void setType(int type) {
        this.mType = type;
    }

    //重写setEmptyView 要有高度100dp
    @Override
    public void setEmptyView(String tipStr, @DrawableRes int resId) {
        super.setEmptyView(tipStr, resId);
        // After the base class creates the empty view, this widens it to the parent and fixes its
        // height at 100dp.
        ViewGroup.LayoutParams layoutParams = getEmptyView().getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = DisplayUtil.dip2px(100);
        getEmptyView().setLayoutParams(layoutParams);
    }

    public List<FileBean> getSelectedList() {
        return mSelectedList;
    }

    public void setSelectedList(List<FileBean> selectedList) {
        // Stores the caller's list itself rather than a copy, so changes the caller makes appear
        // on the next bind.
        mSelectedList = selectedList;
    }
}
