/*
 * Shows a book's catalog entries by name. The entry whose name matches the last value passed to
 * notifyFolderAdapter is shown in blue and the others in black.
 */
package com.garleza.standardlib.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.UIUtil;
import com.garleza.standardlib.R;
import com.garleza.standardlib.bean.WebShareDetailBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class StandardCatalogAdapter extends BaseLoadAdapter<WebShareDetailBean.CatalogSetBean> {

    private String name;

    public StandardCatalogAdapter() {
        super(R.layout.standard_item_catalog);
    }

    @Override
    protected void convert(BaseViewHolder helper, WebShareDetailBean.CatalogSetBean item) {
        // The empty prefix leaves the catalog name unchanged when the two are joined.
        String blank = "";
        helper.setText(R.id.tv_catalog, blank + item.catalogName);
        if (item.catalogName.equals(name)) {
            helper.setTextColor(R.id.tv_catalog, UIUtil.getColor(R.color.ui_blue));
        } else {
            helper.setTextColor(R.id.tv_catalog, UIUtil.getColor(R.color.black));
        }
    }

    /**
     * Stores the selected entry name and rebinds all rows. Before the first call the name is null,
     * so no entry is highlighted.
     */
    public void notifyFolderAdapter(String name) {
        this.name = name;
        notifyDataSetChanged();
    }
}
