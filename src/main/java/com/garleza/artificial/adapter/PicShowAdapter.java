/*
 * Shows pictures as rounded thumbnails loaded from each item's URL. Tapping any thumbnail builds a
 * list of file beans from all current items and opens a gallery at the tapped row's position.
 */
package com.garleza.artificial.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.artificial.bean.PicsResponseItemBean;
import com.garleza.cost.R;
import com.garleza.model.bean.FileBean;
import com.garleza.takephotoview.TakePhotoViewUtil;
import com.garleza.ui.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class PicShowAdapter extends BaseQuickAdapter<PicsResponseItemBean, BaseViewHolder> {

    /**
     * Context given by the caller and used for image loading; the gallery launch below uses the
     * inherited mContext instead.
     */
    private Context mOutContext;

    public PicShowAdapter(Context mContext, List<PicsResponseItemBean> date) {
        super(R.layout.cost_base_pic_show, date);
        this.mOutContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, PicsResponseItemBean item) {
        ImageView iv = helper.getView(R.id.iv_show_pic);
        ImageLoadUtil.displayRoundImage(mOutContext, item.fileUrl, iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The list is rebuilt from getData() on every tap, so it reflects the items
                // present at tap time, and only each URL is copied into its FileBean.
                List<PicsResponseItemBean> data = getData();
                ArrayList<FileBean> beans = new ArrayList<>(data.size());
                for (PicsResponseItemBean b : data) {
                    FileBean fileBean = new FileBean();
                    fileBean.setFileUrl(b.fileUrl);
                    beans.add(fileBean);
                }
                // getLayoutPosition is read when the tap happens, and beans has one entry per data
                // item in the same order, so the index points at the tapped picture.
                TakePhotoViewUtil.startGalleryActivity(mContext, helper.getLayoutPosition(), beans);
            }
        });

    }
}
