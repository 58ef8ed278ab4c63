/*
 * Binds TakePhotoImageBean items to one item layout in one of two modes chosen by itemType: a
 * picture thumbnail with a delete button, or a file row showing name, size and a type icon. Items
 * are added from string paths through addImgItemData or setImgsData, and getMedias turns the
 * current list back into ImageMedia objects. setImmutableData hides the delete button on the first
 * N picture positions, where N is that list's size. Delete taps are registered as child clicks for
 * the host to handle.
 */
package com.garleza.takephotoview;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.imagepickers.model.entity.BaseMedia;
import com.garleza.imagepickers.model.entity.impl.ImageMedia;
import com.garleza.model.util.HttpRequestUtil;
import com.garleza.model.util.LogUtil;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.ImageLoadUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TakePhotoAdapter extends BaseLoadAdapter<TakePhotoImageBean> {
    /**
     * 设置显示类型
     * 0 图片
     * 非0 文件
     **/
    private int itemType;
    /**
     * Only its size is used: picture rows at positions below it hide the delete icon.
     */
    private List<String> immutableData;

    public TakePhotoAdapter() {
        super(R.layout.take_item_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakePhotoImageBean item) {
        String path = item.path;
        if (itemType != 0) {
            helper.getView(R.id.fl_img).setVisibility(View.GONE);
            helper.getView(R.id.pdf_ll).setVisibility(View.VISIBLE);
            File f = new File(item.sourcePath);
            helper.setText(R.id.tv_file_name, f.getName());
            long l = f.length();
            // Sizes of 1 MiB or more show two decimals in Mb, e.g. 3,145,728 bytes gives "3.00
            // Mb". Smaller files show whole Kb, truncated, e.g. 1,500 bytes gives "1 Kb".
            double length = l / 1048576.0;
            String size = "";
            if (length >= 1) {
                size = String.format("%.2f Mb", length);
            } else {
                long l1 = l / 1024;
                size = l1 + " Kb";
            }
            helper.setText(R.id.tv_size_time, size);

            // The extension is the text after the last dot, lower-cased; a name without a dot
            // yields the whole name, which then matches no image type.
            String fileType = f.getName().substring(f.getName().lastIndexOf(".") + 1, f.getName().length()).toLowerCase(Locale.getDefault());
            if (fileType.equals("jpg")           || fileType.equals("gif")
                    || fileType.equals("png")    || fileType.equals("jpeg")
                    || fileType.equals("bmp")) {
                ImageLoadUtil.displayCenterCropRoundImage(mContext, item.sourcePath, (ImageView) helper.getView(R.id.iv_file_type));
            } else {
                ImageLoadUtil.displayCenterCropRoundImage(mContext, TakePhotoViewUtil.getFileIconForPath(item.sourcePath), (ImageView) helper.getView(R.id.iv_file_type));
            }
            helper.addOnClickListener(R.id.iv_image_del);

        } else {
            helper.getView(R.id.fl_img).setVisibility(View.VISIBLE);
            helper.getView(R.id.pdf_ll).setVisibility(View.GONE);
            // Local paths get the file scheme prefix so the loader treats them as URIs; paths
            // containing http are passed through unchanged.
            if (!HttpRequestUtil.isContainsHttp(path)) {
                path = "file://" + path;
            }
            LogUtil.i(path);
            ImageLoadUtil.displayCenterCropRoundImage(mContext, path, (ImageView) helper.getView(R.id.iv_img));
            helper.addOnClickListener(R.id.iv_del);
            View viewById = helper.getView(R.id.iv_del);
            // Uses the adapter position, so the first immutableData.size() rows are locked against
            // deletion.
            if (immutableData != null && helper.getAdapterPosition() < immutableData.size()) {
                viewById.setVisibility(View.GONE);
            } else {
                viewById.setVisibility(View.VISIBLE);
            }

        }
    }

    public void setLayoutItemType(int type) {
        this.itemType = type;
    }

    public void addImgItemData(String data) {
        TakePhotoImageBean takePhotoImageBean = new TakePhotoImageBean(data);
        addData(takePhotoImageBean);
    }

    /**
     * A null list clears the adapter; each path serves as both source and display path.
     */
    public void setImgsData(List<String> imgsData) {
        ArrayList<TakePhotoImageBean> images = new ArrayList<>();
        if (imgsData != null) {
            for (String data : imgsData) {
                TakePhotoImageBean image = new TakePhotoImageBean(data, data);
                images.add(image);
            }
        }
        setNewData(images);
    }

    public List<BaseMedia> getMedias() {
        ArrayList<BaseMedia> medias = new ArrayList<>();
        for (TakePhotoImageBean bean : mData) {
            // The source path serves as both arguments of the media builder.
            ImageMedia build = new ImageMedia.Builder(bean.sourcePath, bean.sourcePath).build();
            medias.add(build);
        }
        return medias;
    }

    public void setImmutableData(List<String> data) {
        this.immutableData = data;
        // Refreshes every row, since delete-button visibility depends on this list.
        notifyDataSetChanged();
    }
}
