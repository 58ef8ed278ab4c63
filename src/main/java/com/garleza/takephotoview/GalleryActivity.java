/*
 * Full-screen swipeable image viewer. init reads a FileBean list, a start index and display flags
 * from the launching intent, then hands them to the inner pager adapter, which loads each page's
 * image with Glide into a zoomable PhotoView. When downloads are enabled, each page gets a
 * download button that passes its bean to the presenter. The saveSuccess contract callback then
 * re-encodes the given file as JPEG and inserts it into the MediaStore images collection. Tapping
 * a photo or pressing back closes the screen.
 */
package com.garleza.takephotoview;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.ToastUtil;
import com.garleza.takephotoview.contract.GalleryContract;
import com.garleza.takephotoview.presenter.GalleryPresenter;
import com.garleza.ui.util.DefaultNameDrawable;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.util.StatusBarUtil;
import com.garleza.ui.views.ViewPagerFixed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

@Router("Gallery")
public class GalleryActivity extends BaseLoadActivity<GalleryPresenter> implements GalleryContract.View {
    private ViewPagerFixed mViewPagerFixed;
    private MyPageAdapter mAdapter;
    /**
     * When true, every page uses a placeholder drawn from mHeadName instead of the default image;
     * it is read only once, in init.
     */
    private boolean mIsHeadIcon;
    public static final String PARAMS_HEAD_ICON = "headIcon";
    private String mHeadName;
    public static final String PARAMS_HEAD_NAME = "headName";

    @Override
    protected void init() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        mViewPagerFixed = (ViewPagerFixed) findViewById(R.id.photogallery01);
        // Extras that the caller did not set fall back to defaults: no head-icon mode, a null
        // name, downloads enabled and position 0.
        Intent data = getIntent();
        mIsHeadIcon = data.getBooleanExtra(PARAMS_HEAD_ICON,false);
        mHeadName = data.getStringExtra(PARAMS_HEAD_NAME);
        // Unchecked cast of the serialized list. A missing extra gives null, which the adapter
        // turns into a page count of zero.
        List<FileBean> fileBeans = (List<FileBean>) data.getSerializableExtra("datas");
        mAdapter = new MyPageAdapter(fileBeans, data.getBooleanExtra("isDownload", true));
        mViewPagerFixed.setAdapter(mAdapter);
        // Selected after setAdapter so the pager already knows how many pages exist when the start
        // index is applied.
        mViewPagerFixed.setCurrentItem(data.getIntExtra("position", 0));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.take_activity_gallery;
    }

    /**
     * Sets only the pages and the start index, so a viewer opened this way always shows download
     * buttons and never uses the head-icon placeholder.
     */
    public static void startActivity(Context context, int position, ArrayList<FileBean> data) {
        Intent starter = new Intent(context, GalleryActivity.class);
        starter.putExtra("position", position);
        starter.putExtra("datas", data);
        context.startActivity(starter);
    }

    @Override
    protected GalleryPresenter createPresenter() {
        return new GalleryPresenter();
    }

    /**
     * Contract callback that receives a saved file and publishes it to the shared image collection
     * through its absolute path.
     */
    @Override
    public void saveSuccess(File destinationFile) {
        String newPicUri = destinationFile.getAbsolutePath();
        saveImageToGallery(this, newPicUri);
    }

    /**
     * Decodes the file into memory, creates a MediaStore row, then streams a JPEG re-encoding of
     * the bitmap into that row. Every failure path ends with the same failure toast.
     */
    public void saveImageToGallery(Context context, String imagePath) {
        Bitmap bitmapImage = BitmapFactory.decodeFile(imagePath);
        // A file that cannot be decoded stops here, before any row is inserted, so nothing needs
        // undoing.
        if (bitmapImage == null) {
            ToastUtil.showToast("保存失败");
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "示例应用");
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "示例应用");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // On Android 10 and above, the row goes under Pictures and is marked pending, which keeps
        // it hidden from other apps until the bytes are written.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            values.put(MediaStore.Images.ImageColumns.IS_PENDING, 1);
        }

        // insert returns null when the provider refuses the row; in that case there is nothing to
        // write into or delete.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            ToastUtil.showToast("保存失败");
            return;
        }

        try {
            FileOutputStream outputStream = (FileOutputStream)context.getContentResolver().openOutputStream(uri);
            // Always writes JPEG at quality 100 to match the fixed image/jpeg MIME type, even when
            // the source file is another format.
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
            // Clearing IS_PENDING only after the stream is closed makes the finished image
            // visible.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.clear();
                values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0);
                context.getContentResolver().update(uri, values, null, null);
            }

            // Android 10 以下通知媒体库扫描该文件
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                File f = new File(imagePath);
                Uri contentUri = Uri.fromFile(f);
                mediaScanIntent.setData(contentUri);
                context.sendBroadcast(mediaScanIntent);

            }

        } catch (IOException e) {
            e.printStackTrace();
            // Removes the row inserted above so that a failed write leaves no empty entry behind.
            context.getContentResolver().delete(uri, null, null);
            ToastUtil.showToast("保存失败");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the viewer directly and consumes the key, so the superclass never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pager adapter in which each page's key object is its own inflated root view; it reads the
     * activity's head-icon fields and presenter.
     */
    class MyPageAdapter extends PagerAdapter {

        /**
         * A null list is stored as is, but the count becomes 0, so instantiateItem is never asked
         * for a position.
         */
        public MyPageAdapter(List<FileBean> mFileBeans, boolean isDownload) {
            this.mFileBeans = mFileBeans;
            int s = mFileBeans == null ? 0 : mFileBeans.size();
            this.size = mFileBeans == null ? 0 : s;
            this.mIsDownload = isDownload;
        }

        /**
         * Replaces the list and count without notifying; the caller must call notifyDataSetChanged
         * for the pager to pick up the change.
         */
        public void setListViews(List<FileBean> mFileBeans) {
            this.mFileBeans = mFileBeans;
            int s = mFileBeans == null ? 0 : mFileBeans.size();
            this.size = mFileBeans == null ? 0 : s;
        }

        private List<FileBean> mFileBeans;
        private int size;
        private boolean mIsDownload;

        @Override
        public int getCount() {
            return size;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes notifyDataSetChanged destroy and rebuild all live
            // pages instead of keeping stale views.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final FileBean fileBean = mFileBeans.get(position);
            // Inflated without attaching so the view can be added at index 0 further down and
            // returned as the page key.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.take_item_gallery, container, false);
            FrameLayout flContent = (FrameLayout) view.findViewById(R.id.fl_content);
            Context context = container.getContext();
            String url = fileBean.getFileUrl();
            PhotoView img = (PhotoView) view.findViewById(R.id.photoView);
            final View loadView = view.findViewById(R.id.loadView);
            // The loading indicator stays visible until one of the Glide listener callbacks below
            // hides it.
            loadView.setVisibility(View.VISIBLE);
            RequestOptions requestOptions;
            // Head-icon mode shows a name-based drawable while loading, with 14 as its text size.
            if(mIsHeadIcon){
                DefaultNameDrawable drawable = new DefaultNameDrawable(mHeadName,true,img);
                drawable.setTextSize(14);
                requestOptions = new RequestOptions().placeholder(drawable);
            }else {
                requestOptions = ImageLoadUtil.getRequestOptions(R.mipmap.bg_default_image);
            }
            // Both callbacks return false, so Glide still sets the loaded image or the error state
            // on the PhotoView after the indicator is hidden.
            Glide.with(context).load(url).apply(requestOptions).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    loadView.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    loadView.setVisibility(View.GONE);
                    return false;
                }
            }).into(img);
            // Any tap on the photo closes the whole viewer, not just the current page.
            img.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    finish();
                }

                public void onOutsidePhotoTap() {

                }
            });
            // The button is placed bottom-right with 50dp margins; clicking it shows a toast and
            // asks the presenter to save this page's bean.
            if (mIsDownload) {
                FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams1.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                int layoutDimen = DisplayUtil.dip2px(50);
                layoutParams1.setMargins(layoutDimen, layoutDimen, layoutDimen, layoutDimen);
                ImageView downloadView = new ImageView(context);
                downloadView.setImageResource(R.drawable.take_ic_download);
                downloadView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showToast("准备下载");
                        mPresenter.saveImage(v.getContext(),fileBean);
                    }
                });
                // Inserted at child index 1 of fl_content, so fl_content must already hold at
                // least one child from the layout.
                flContent.addView(downloadView,1, layoutParams1);
            }
            container.addView(view, 0);
            return view;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Matches on identity because instantiateItem returns the page view itself as the key.
            return arg0 == arg1;
        }
    }

}
