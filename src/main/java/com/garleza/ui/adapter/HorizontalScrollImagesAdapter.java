/*
 * Shows each string as an image in the picture view of ui_item_image, loaded through
 * ImageLoadUtil.displayRoundImage with 8 as its last argument.
 */
package com.garleza.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.ui.R;
import com.garleza.ui.util.ImageLoadUtil;

import java.util.List;

/**
 * <pre>
 *     desc   : 适配器
 * </pre>
 */
public class HorizontalScrollImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HorizontalScrollImagesAdapter(@Nullable List<String> data) {
        super(R.layout.ui_item_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Null entries skip binding and leave the row's views as they are.
        if (item != null) {
            ImageLoadUtil.displayRoundImage(mContext, item, (ImageView) helper.getView(R.id.iv_picture), 8);
        }
    }
}
