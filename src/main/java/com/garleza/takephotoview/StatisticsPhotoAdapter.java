/*
 * Backs a grid of photos from a FileBean list: each cell loads its file URL as a centre-cropped
 * rounded image, and tapping any cell opens the gallery at that position over a copy of the whole
 * list.
 */
package com.garleza.takephotoview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garleza.model.bean.FileBean;
import com.garleza.ui.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页图片网格（GridView），点击查看大图
 */
public class StatisticsPhotoAdapter extends BaseAdapter {
    private Context mContext;
    private List<FileBean> mData;

    public StatisticsPhotoAdapter(Context context, List<FileBean> data) {
        mContext = context;
        // A null list becomes an empty one so getCount is 0; otherwise the caller's own list is
        // kept, not copied.
        mData = data == null ? new ArrayList<FileBean>() : data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public FileBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.take_item_statistics_photo, parent, false);
        }
        ImageLoadUtil.displayCenterCropRoundImage(mContext, getItem(position).getFileUrl(), (ImageView) convertView.findViewById(R.id.iv_img));
        // A new listener is set on each bind so a recycled cell opens the position it now shows
        // rather than its old one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TakePhotoViewUtil.startGalleryActivity(mContext, position, new ArrayList<>(mData));
            }
        });
        return convertView;
    }
}
