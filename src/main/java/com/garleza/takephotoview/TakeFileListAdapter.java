/*
 * Displays a list of FileBean entries with shortened names, sizes and type icons (images show a
 * thumbnail). Tapping an image opens GalleryActivity over only the image entries; any other file
 * opens PdfPreviewActivity. When built for deletion, rows beyond the immutable prefix show a
 * delete icon that removes the row.
 */
package com.garleza.takephotoview;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.pdf.PdfPreviewActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.FileBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件列表Adapter
 */
public class TakeFileListAdapter extends BaseLoadAdapter<FileBean> {
    /**
     * Enables delete mode: a bottom gap between rows and delete icons on rows that are not
     * protected.
     */
    private boolean mIsDel;

    public TakeFileListAdapter(boolean isDel) {
        super(R.layout.take_item_file_list);
        mIsDel = isDel;
    }

    public TakeFileListAdapter(List<FileBean> data, boolean isDel) {
        super(R.layout.take_item_file_list, data);
        mIsDel = isDel;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean item) {
        String tempFileName = item.getFileName();
        // Names longer than 15 characters keep their first 11 characters, then "..", then the
        // extension including its dot. For example, "quarterly_report_final.pdf" becomes
        // "quarterly_r...pdf", and a name with no dot just ends in "..".
        if(tempFileName.length() <= 15){

        }else {
            int dotIndex = tempFileName.lastIndexOf(".");
            String substring = dotIndex >= 0 ? tempFileName.substring(dotIndex) : "";
            tempFileName = tempFileName.substring(0, 11);
            tempFileName += (".." + substring);
        }
        helper.setText(R.id.tv_file_name, tempFileName);
        helper.setText(R.id.tv_size_time, FormatUtil.formatFileSize(item.getFileSize()));
        int type = TakePhotoViewUtil.getFileType(item.getFileName());
        // 1: 图片
        if(type == 1){
            Glide.with(mContext).load(item.getFileUrl()).into((ImageView) helper.getView(R.id.iv_file_type));
        }else {
            helper.setImageResource(R.id.iv_file_type, TakePhotoViewUtil.getFileIcon(type));
        }
        Log.e("sht", helper.getAdapterPosition()+"");
        if (mIsDel) {
            View view = helper.getView(R.id.iv_del);
            int p = helper.getAdapterPosition();
            // The first mImmutableData.size() rows are treated as fixed. With 2 immutable items,
            // rows 0 and 1 hide the delete icon and row 2 onward shows it.
            if(null != mImmutableData && p < mImmutableData.size()) {
                view.setVisibility(View.GONE);
            }else {
                view.setVisibility(View.VISIBLE);
            }
        }
    }
    private List<FileBean> mImmutableData;
    /**
     * Redraws every row so the delete icons match the new protected count.
     */
    public void setImmutableData(List<FileBean> immutableData){
        mImmutableData = immutableData;
        notifyDataSetChanged();
    }

    private boolean mIsPreView;

    public void isPreView(boolean isPreview) {
        mIsPreView = isPreview;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Delete mode adds a one-line-size bottom margin to each row when the holder is created.
        final BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        if (mIsDel) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.bottomMargin = UIUtil.getDimen(R.dimen.ui_def_line_size);
        }
        if (null != holder && null != holder.itemView) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//点击查看文件
                    int currentPosition = getCurrentPosition(holder);
                    FileBean item = getItem(currentPosition);
                    int fileType = TakePhotoViewUtil.getFileType(item.getFileName());
                    if (fileType == 1) { //如果是图片 跳入图片预览页
                        // Example: for data [pdf, imgA, pdf, imgB], tapping imgB gives list [imgA,
                        // imgB] and index 1.
                        int cuttentClickIndex = 0;
                        ArrayList<FileBean> list = new ArrayList<>();
                        for (FileBean fb : getData()) {
                            if (TakePhotoViewUtil.getFileType(fb.getFileName()) == 1) {
                                // Matches by reference, so the clicked bean is found even if
                                // another entry has the same name or URL.
                                if (fb == item) {//等于点击的bean 下标为list的last下标
                                    cuttentClickIndex = list.size();
                                }
                                list.add(fb);
                            }
                        }
                        GalleryActivity.startActivity(v.getContext(), cuttentClickIndex, list);
                    } else {//如果不是图片 用PdfPreviewActivity打开
                        Intent intent = new Intent(mContext, PdfPreviewActivity.class);
                        intent.putExtra("pdf_path", item.getFileUrl());
                        intent.putExtra("name", item.getFileName());
                        mContext.startActivity(intent);
                    }
                }
            });
            // The delete listener is attached to every row, but its visibility is only managed in
            // delete mode.
            View ivDel = holder.getView(R.id.iv_del);
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //remove 元素
                    int currentPosition = getCurrentPosition(holder);
                    // Guards against a stale position after earlier removals; the full refresh
                    // then rebinds every row's delete-icon visibility.
                    if (mData.size() > currentPosition)
                        mData.remove(currentPosition);
                    notifyDataSetChanged();
                }
            });
        }
        return holder;
    }
}
