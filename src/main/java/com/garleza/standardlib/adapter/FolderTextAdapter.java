/*
 * Lists folder names in rows. The folder whose name equals the value last passed to
 * notifyFolderAdapter is shown in blue and every other folder in black.
 */
package com.garleza.standardlib.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.UIUtil;
import com.garleza.standardlib.R;
import com.garleza.standardlib.bean.FolderBookBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class FolderTextAdapter extends BaseLoadAdapter<FolderBookBean.BookFolderListBean> {

    /**
     * This stays null until notifyFolderAdapter is first called. Until then equals(null) is false
     * for every row, so nothing is highlighted.
     */
    String name;

    public FolderTextAdapter() {
        super(R.layout.standard_item_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, FolderBookBean.BookFolderListBean item) {
        helper.setText(R.id.tv_folder, item.folderName);
        if (item.folderName.equals(name)) {
            helper.setTextColor(R.id.tv_folder, UIUtil.getColor(R.color.ui_blue));
        } else {
            helper.setTextColor(R.id.tv_folder, UIUtil.getColor(R.color.black));
        }
    }

    /**
     * Stores the selected name and rebinds all rows. Matching is by name, so two folders with the
     * same name both turn blue.
     */
    public void notifyFolderAdapter(String name) {
        this.name = name;
        notifyDataSetChanged();
    }
}
