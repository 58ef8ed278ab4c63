/*
 * Binds each BooksBean to a vertical book-folder row that shows its name and icon. Tapping the row
 * opens BooksStandardActivity for that folder.
 */
package com.garleza.standardlib.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.standardlib.R;
import com.garleza.standardlib.activity.BooksStandardActivity;
import com.garleza.standardlib.bean.BooksBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.ImageLoadUtil;

import java.util.List;

public class BooksAdapter extends BaseLoadAdapter<BooksBean> {

    public BooksAdapter(@Nullable List<BooksBean> data) {
        super(R.layout.standard_item_books_vertical, data);
    }

    /**
     * ImageLoadUtil gets the standard_ic_book_normal mipmap to show when there is no icon. The
     * item is final so the anonymous listener can capture it. The listener is set again on every
     * bind, so a recycled row always launches the folder it now shows.
     */
    @Override
    protected void convert(BaseViewHolder helper, final BooksBean item) {
        helper.setText(R.id.item_title, item.folderName);
        ImageLoadUtil.displayImage(mContext, item.folderIcon, (ImageView) helper.getView(R.id.item_img), R.mipmap.standard_ic_book_normal);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BooksStandardActivity.startActivity(mContext, item.folderName, item.folderId, item.folderQueryFlag);
            }
        });
    }
}
