package com.garleza.store.publish.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.model.util.HttpRequestUtil;
import com.garleza.store.R;
import com.garleza.takephotoview.TakePhotoImageBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.ImageLoadUtil;

import java.util.ArrayList;

/**
 * 供求模块上传图片适配器
 *
 */

public class StoreImageListAdapter extends BaseLoadAdapter<TakePhotoImageBean> {

    public StoreImageListAdapter() {
        // Starts with an empty list; rows appear only once the owner adds or sets items.
        super(R.layout.store_item_publish_img, new ArrayList<TakePhotoImageBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, TakePhotoImageBean item) {
        String imgUrl = item.path;
        if (!HttpRequestUtil.isContainsHttp(imgUrl)) {
            imgUrl = "file://" + imgUrl;
        }
        ImageView imageView = helper.getView(R.id.iv_img);
        ImageLoadUtil.displayImage(imgUrl, imageView);
        helper.addOnClickListener(R.id.iv_del);
        helper.addOnClickListener(R.id.iv_img);
    }

    /**
     * Empty body, so the superclass version of this hook does not run when the list is attached.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

    }
}
