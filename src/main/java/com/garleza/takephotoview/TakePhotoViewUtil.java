/*
 * Launches the camera, image picker and gallery screens, turns picker and camera results into
 * source and compressed path pairs, and maps file names or type codes to icons. A selection sheet
 * from createSelectedImageDialog leads to startImagePickersActivity or startCamera. The caller
 * then hands the returned Intent to getImagePickersPath, getCameraResultPath or showCameraResult
 * under the same request code. Compression always goes through Compressor with a 480x800 bound,
 * and the result is written under CacheUtil's image temp path. showCameraResult also stamps the
 * current time and an address onto the photo before passing it to TakePhotoView.
 */
package com.garleza.takephotoview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialcamera.MaterialCamera;
import com.amap.api.services.core.PoiItem;
import com.garleza.base.BaseApp;
import com.garleza.base.fragment.BaseFragment;
import com.garleza.imagepickers.Boxing;
import com.garleza.imagepickers.impl.ui.BoxingActivity;
import com.garleza.imagepickers.model.config.BoxingConfig;
import com.garleza.imagepickers.model.entity.BaseMedia;
import com.garleza.imagepickers.model.entity.impl.ImageMedia;
import com.garleza.map.LocationUtil;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.CacheUtil;
import com.garleza.model.util.HttpRequestUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.takephotoview.util.Compressor;
import com.garleza.ui.dialog.UIBottomSheetDialog;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.FileUtil;
import com.garleza.ui.util.TimeUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Every method is static and no fields are kept, so calls share no state.
 */
public class TakePhotoViewUtil {
    
    /**
     * Opens a still-shot camera whose result comes back under REQUEST_TAKE_CAMERA. The retry and
     * confirm buttons reuse the cancel and confirm strings.
     */
    public static void startCamera(Activity activity, int REQUEST_TAKE_CAMERA) {
        MaterialCamera materialCamera = new MaterialCamera(activity)
                .labelRetry(com.garleza.base.R.string.ui_cancel)
                .labelConfirm(com.garleza.base.R.string.ui_sure)
                .qualityProfile(0)
                .stillShot();
        materialCamera.videoPreferredAspect(16f / 9f);
        materialCamera.start(REQUEST_TAKE_CAMERA);
    }

    /**
     * Packs the start index, the file list and the download flag into extras named "position",
     * "datas" and "isDownload". The list is taken as an ArrayList because putSerializable needs a
     * Serializable value.
     */
    public static final void startGalleryActivity(Context context, int currentPosition, ArrayList<FileBean> pathList, boolean isDownload) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", currentPosition);
        bundle.putSerializable("datas", pathList);
        //是否显示下载按钮
        bundle.putBoolean("isDownload", isDownload);
        Intent intent = new Intent(context, GalleryActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same as the four-argument overload, with the download button switched on.
     */
    public static final void startGalleryActivity(Context context, int currentPosition, ArrayList<FileBean> pathList) {
        startGalleryActivity(context, currentPosition, pathList, true);
    }

    /**
     * Wraps each plain URL in a FileBean. A null or empty list opens nothing.
     */
    public static final void startGalleryPathActivity(Context context, ArrayList<String> path, int currentPosition) {
        if (path != null && path.size() != 0) {
            ArrayList<FileBean> pathList = new ArrayList<>(path.size());
            FileBean bean;
            for (String url : path) {
                bean = new FileBean();
                bean.setFileUrl(url);
                pathList.add(bean);
            }
            startGalleryActivity(context, currentPosition, pathList);
        }
    }

    /**
     * Copies each bean's path field into a FileBean. A null or empty list opens nothing.
     */
    public static final void startGalleryActivity(Context context, List<TakePhotoImageBean> beanList, int position) {
        if (beanList != null && beanList.size() != 0) {
            ArrayList<FileBean> pathList = new ArrayList<>(beanList.size());
            FileBean mFileBean;
            for (TakePhotoImageBean bean : beanList) {
                mFileBean = new FileBean();
                mFileBean.setFileUrl(bean.path);
                pathList.add(mFileBean);
            }
            startGalleryActivity(context, position, pathList);
        }
    }
    
    /**
     * isHendIcon is not forwarded, so this behaves exactly like the three-argument overload.
     */
    @Deprecated
    public static final void startGalleryActivity(Context context, String headUrl, boolean isHendIcon, boolean isDownload) {
        startGalleryActivity(context, headUrl, isDownload);
    }
    
    /**
     * Opens the gallery on a single image with "headIcon" set to false and no "position" extra.
     */
    public static final void startGalleryActivity(Context context, String headUrl, boolean isDownload) {
        ArrayList<FileBean> pathList = new ArrayList<>(1);
        final FileBean bean = new FileBean();
        bean.setFileUrl(headUrl);
        pathList.add(bean);
        Bundle bundle = new Bundle();
        bundle.putSerializable("datas", pathList);
        //是否显示下载按钮
        bundle.putBoolean("isDownload", isDownload);
        bundle.putBoolean("headIcon", false);
        Intent intent = new Intent(context, GalleryActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Like the single-image gallery, but sets "headIcon" to true and adds a "headName" caption.
     */
    public static final void startHeadActivity(Context context, String url, String headName, boolean isDownload) {
        ArrayList<FileBean> pathList = new ArrayList<>(1);
        final FileBean bean = new FileBean();
        bean.setFileUrl(url);
        pathList.add(bean);
        Bundle bundle = new Bundle();
        //显示名称
        bundle.putString("headName", headName);
        bundle.putSerializable("datas", pathList);
        //是否显示下载按钮
        bundle.putBoolean("isDownload", isDownload);
        bundle.putBoolean("headIcon", true);
        Intent intent = new Intent(context, GalleryActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * BoxingConfig gets one mode value when exactly one image may be chosen and another for any
     * other count. withMaxCount caps the selection, and selectedMedias carries the earlier picks
     * into the picker.
     */
    public static final void startImagePickersActivity(Activity activity, ArrayList<? extends BaseMedia> selectedMedias, int selectedMaxCount, int REQUEST_ALBUM_CODE) {
        BoxingConfig config = new BoxingConfig(selectedMaxCount == 1 ? 1 : 2)
                .withMaxCount(selectedMaxCount);
        Boxing.of(config).withIntent(activity, BoxingActivity.class, selectedMedias).start(activity, REQUEST_ALBUM_CODE);
    }

    public static final void startImagePickersActivity(Activity activity, List<TakePhotoImageBean> selectedPaths, int selectedMaxCount, int REQUEST_ALBUM_CODE) {
        BoxingConfig config = new BoxingConfig(selectedMaxCount == 1 ? 1 : 2)
                .withMaxCount(selectedMaxCount);
        // Stays null when nothing was selected before.
        ArrayList<ImageMedia> selectedMedias = null;
        if (selectedPaths != null && !selectedPaths.isEmpty()) {
            selectedMedias = new ArrayList<>();
            ImageMedia imageMedia;
            for (TakePhotoImageBean path : selectedPaths) {
                //不用压缩图片 传入原图即可，否则会被压缩后的图片替换
                imageMedia = new ImageMedia(null, path.sourcePath);
                selectedMedias.add(imageMedia);
            }
        }
        // The picker's result is returned under REQUEST_ALBUM_CODE and is read back with
        // getImagePickersPath.
        Boxing.of(config).withIntent(activity, BoxingActivity.class, selectedMedias).start(activity, REQUEST_ALBUM_CODE);
    }

    /**
     * Same as the Activity overload, but the result goes to the fragment. When getContext() is
     * null, as it is for a fragment that is not attached, the call does nothing.
     */
    public static final void startImagePickersActivity(BaseFragment fragment, ArrayList<? extends BaseMedia> selectedMedias, int selectedMaxCount, int REQUEST_ALBUM_CODE) {
        Context context = fragment.getContext();
        if (context != null) {
            BoxingConfig config = new BoxingConfig(selectedMaxCount == 1 ? 1 : 2)
                    .withMaxCount(selectedMaxCount);
            Boxing.of(config).withIntent(context, BoxingActivity.class, selectedMedias).start(fragment, REQUEST_ALBUM_CODE);
        }
    }
    
   /**
    * Compresses file into a bitmap, writes it under the image temp path and returns the saved
    * file's path.
    */
   public static String getTempCompressorFile(Context context, File file) throws IOException {
        File f = FileUtil.saveBitmapFile(CacheUtil.getImageTempPath(), getTempCompressorBitmap(context, file));
        return f.getPath();
    }
    
    /**
     * Scales the image to fit within 480 wide by 800 high. The camera stamp in showCameraResult
     * derives its text size from this width.
     */
    public static Bitmap getTempCompressorBitmap(Context context, File file) throws IOException {
        return new Compressor(context)
                .setMaxWidth(480)
                .setMaxHeight(800)
                .compressToBitmap(file);
        
    }

    /**
     * Same compression as getTempCompressorBitmap, but returns the saved File instead of its path
     * string.
     */
    public static File getTempCompressorImageFile(Context context, File file) throws IOException {
        Bitmap bitmap = new Compressor(context)
                .setMaxWidth(480)
                .setMaxHeight(800)
                .compressToBitmap(file);
        return FileUtil.saveBitmapFile(CacheUtil.getImageTempPath(), bitmap);
    }

    /**
     * Returns an empty list, never null, when the intent carries no results. Each entry pairs the
     * picked path with its compressed or unchanged path.
     */
    public static ArrayList<TakePhotoImageBean> getImagePickersPath(Intent data, boolean isCompressor) {
        ArrayList<BaseMedia> images = Boxing.getResult(data);
        ArrayList<TakePhotoImageBean> paths = new ArrayList<>();
        if (images != null && !images.isEmpty()) {
            for (BaseMedia image : images) {
                TakePhotoImageBean imageBean;
                String sourceFile = image.getPath();
                String compressorPath = null;
                // Empty paths and remote URLs are passed through as they are, since there is no
                // local file to compress.
                if (TextUtils.isEmpty(sourceFile) || HttpRequestUtil.isContainsHttp(image.getPath())) {
                    compressorPath = sourceFile;
                } else if (isCompressor) {
                    try {
                        compressorPath = getTempCompressorFile(BaseApp.sContext, new File(sourceFile));
                    } catch (IOException e) {
                        e.printStackTrace();
                        compressorPath = sourceFile;
                    }
                } else {
                    compressorPath = sourceFile;
                }
                imageBean = new TakePhotoImageBean(sourceFile, compressorPath);
                paths.add(imageBean);
            }
        }
        return paths;
    }

    /**
     * data and data.getData() must be non-null, or the call throws. The Uri's path is read
     * directly as a file path.
     */
    public static TakePhotoImageBean getCameraResultPath(Intent data, boolean isCompressor) {
        String sourcePath = data.getData().getPath();
        File sourceFile = new File(sourcePath);
        String compressorPath = null;
        // A missing file shows a permission hint and leaves compressorPath null, but a bean is
        // still returned.
        if (!sourceFile.exists()) {
            ToastUtil.showToast(R.string.take_image_not_exists_open_permission);
        } else if (isCompressor) {
            try {
                compressorPath = getTempCompressorFile(BaseApp.sContext, sourceFile);
            } catch (IOException e) {
                e.printStackTrace();
                compressorPath = sourcePath;
            }
        } else {
            compressorPath = sourcePath;
        }
        return new TakePhotoImageBean(sourcePath, compressorPath);
    }

    /**
     * Rows are album (0), take photo (1) and cancel (2); cancel only dismisses the sheet.
     * selectedPaths are passed to the picker as the earlier selection.
     */
    public static UIBottomSheetDialog createSelectedImageDialog(final Activity activity, final List<TakePhotoImageBean> selectedPaths, final int imageMaxCount, final int REQUEST_ALBUM_CODE, final int REQUEST_TAKE_CAMERA) {
        return new UIBottomSheetDialog.BottomListSheetBuilder(activity)
                .addItem(StringUtil.getResStr(R.string.ui_photo_album))
                .addItem(StringUtil.getResStr(R.string.ui_take_photos))
                .addItem(StringUtil.getResStr(R.string.ui_cancel))
                .setOnSheetItemClickListener(new UIBottomSheetDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(UIBottomSheetDialog dialog, View itemView, int position, String tag) {
                        // The sheet is dismissed first, so it is already gone when the next screen
                        // starts.
                        dialog.dismiss();
                        if (position == 0) {
                            startImagePickersActivity(activity, selectedPaths, imageMaxCount, REQUEST_ALBUM_CODE);
                        } else if (position == 1) {
                            startCamera(activity, REQUEST_TAKE_CAMERA);
                        }
                    }
                })
                .build();
    }

    /**
     * Leaves the action to the caller. After dismissal, the clicked position and its tag go to
     * listener; a null listener just closes the sheet.
     */
    public static UIBottomSheetDialog createSelectedImageDialog(final Activity activity, final List<TakePhotoImageBean> selectedPaths, final int imageMaxCount, final int REQUEST_ALBUM_CODE, final int REQUEST_TAKE_CAMERA, final OnItemSelectedListener listener) {
        return new UIBottomSheetDialog.BottomListSheetBuilder(activity)
                .addItem(StringUtil.getResStr(R.string.ui_photo_album))
                .addItem(StringUtil.getResStr(R.string.ui_take_photos))
                .addItem(StringUtil.getResStr(R.string.ui_cancel))
                .setOnSheetItemClickListener(new UIBottomSheetDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(UIBottomSheetDialog dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onItemSelected(position, tag);
                        }
                    }
                })
                .build();
    }

    /**
     * Maps a TakeValue code to its icon. FILE_TYPE_OTHER and any unknown code fall to the generic
     * icon, and no code here yields the CAD icon.
     */
    public @DrawableRes static int getFileIcon(int type){
        int drawableId;
        switch (type){
            case TakeValue.FILE_TYPE_IMAGE:
                drawableId = R.drawable.take_ic_photo;
                break;
            case TakeValue.FILE_TYPE_DOC:
                drawableId = R.drawable.take_ic_word;
                break;
            case TakeValue.FILE_TYPE_PDF:
                drawableId = R.drawable.take_ic_pdf;
                break;
            case TakeValue.FILE_TYPE_XLS:
                drawableId = R.drawable.take_ic_xls;
                break;
            case TakeValue.FILE_TYPE_PPT:
                drawableId = R.drawable.take_ic_ppt;
                break;
            default:
                drawableId = R.drawable.take_ic_else;
                break;
        }
        return drawableId;
    }

    public @DrawableRes static int getFileIconForPath(String fileName){
        int drawableId;
        if (TextUtils.isEmpty(fileName)){
            drawableId = R.drawable.take_ic_else;
        } else {
            // Takes the text after the last dot and lowercases it, so "Plan.DWG" gives "dwg". A
            // name with no dot makes lastIndexOf return -1, so the whole name is compared.
            String extension = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase(Locale.getDefault());
            if (extension.equals("png") || extension.equals("jpg") || extension.equals("jpeg"))
                drawableId = R.drawable.take_ic_photo;
            else if (extension.equals("doc") || extension.equals("docx"))
                drawableId = R.drawable.take_ic_word;
            else if (extension.equals("pdf"))
                drawableId = R.drawable.take_ic_pdf;
            else if (extension.equals("xls") || extension.equals("xlsx"))
                drawableId = R.drawable.take_ic_xls;
            else if (extension.equals("ppt") || extension.equals("pptx"))
                drawableId = R.drawable.take_ic_ppt;
            else if (extension.equals("dwg"))
                drawableId = R.drawable.take_ic_cad;
            else
                drawableId = R.drawable.take_ic_else;
        }
        return drawableId;
    }
    
    /**
     * Uses the same extension rule as getFileIconForPath, but "dwg" is not listed, so it returns
     * FILE_TYPE_OTHER.
     */
    public static int getFileType(String fileName){
        int type;
        if (TextUtils.isEmpty(fileName)){
            type = TakeValue.FILE_TYPE_OTHER;
        } else {
            String extension = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase(Locale.getDefault());
            if (extension.equals("png") || extension.equals("jpg") || extension.equals("jpeg"))
                type = TakeValue.FILE_TYPE_IMAGE;
            else if (extension.equals("doc") || extension.equals("docx"))
                type = TakeValue.FILE_TYPE_DOC;
            else if (extension.equals("pdf"))
                type = TakeValue.FILE_TYPE_PDF;
            else if (extension.equals("xls") || extension.equals("xlsx"))
                type = TakeValue.FILE_TYPE_XLS;
            else if (extension.equals("ppt") || extension.equals("pptx"))
                type = TakeValue.FILE_TYPE_PPT;
            else
                type = TakeValue.FILE_TYPE_OTHER;
        }
        return type;
    }

    /**
     * Does nothing when data is null, the path is empty or the file is missing. An IOException is
     * only logged, which leaves the original photo in place and adds nothing to the view.
     */
    public static void showCameraResult(TakePhotoView takePhotoView, Intent data, PoiItem currentPoiItem) {
        if (data != null) {
            String path = data.getData().getPath();
            if (!TextUtils.isEmpty(path)) {
                File resFile = new File(path);
                if (resFile.exists()) {
                    try {

                        Bitmap bitmap = TakePhotoViewUtil.getTempCompressorBitmap(takePhotoView.getContext()
                                .getApplicationContext(), new File(path));
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                        paint.setColor(0xffffffff);
                        int padding = DisplayUtil.dip2px(10);
                        // Text size is one thirtieth of the drawable width. For example, at width
                        // 480 with 30 px padding, (480 - 60) / 30 = 14 px.
                        int text_size = (width - padding * 2) / 30;
                        paint.setTextSize(text_size);
                        Bitmap.Config bitmapConfig = bitmap.getConfig();
                        paint.setDither(true); // 获取跟清晰的图像采样
                        paint.setFilterBitmap(true);// 过滤一些
                        // set default bitmap config if none
                        if (bitmapConfig == null) {
                            bitmapConfig = Bitmap.Config.RGB_565;
                        }
                        // The copy is made mutable because a Canvas can draw only onto a mutable
                        // bitmap.
                        bitmap = bitmap.copy(bitmapConfig, true);
                        Canvas canvas = new Canvas(bitmap);

                        // The stamp holds the date and time plus the weekday, then a blank line,
                        // then the address for currentPoiItem.
                        String dateTime = TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm");
                        dateTime += " " + TimeUtil.getWeekDayName(System.currentTimeMillis());

                        String msgTxt = dateTime + "\n\n"
                                + LocationUtil.getAddress(currentPoiItem);
                        // Wraps the text to the bitmap width less padding on both sides,
                        // left-aligned with normal line spacing.
                        StaticLayout staticLayout = new StaticLayout(msgTxt, paint, width - padding * 2, Layout.Alignment
                                .ALIGN_NORMAL, 1.0F, 0.0F, false);
                        // save and restore keep the translation from affecting anything drawn on
                        // the canvas afterwards.
                        canvas.save();
                        int lineCount = staticLayout.getLineCount();
                        // For example, with height 800, 3 lines and text size 14, drawing starts
                        // at y = 800 - 5 * 14 = 730.
                        canvas.translate(padding, height - (lineCount + 2) * text_size);// 绘制文字开始的位置 往上移动2行的高度
                        staticLayout.draw(canvas); // 文字
                        canvas.restore();

                        // The stamped image is saved as a new temp file and the camera original is
                        // deleted. Only the stamped copy's path is added to the view.
                        File file = FileUtil.saveBitmapFile(CacheUtil.getImageTempPath(), bitmap);
                        resFile.delete();
                        takePhotoView.addImageData(file.getPath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static void startFileDetail(FileBean fileBean){
        ArrayList<FileBean> fileBeanArrayList = new ArrayList<>();
        fileBeanArrayList.add(fileBean);
    }
    
    /**
     * Receives the clicked row index and its tag from the listener form of
     * createSelectedImageDialog.
     */
    public interface OnItemSelectedListener{
        void onItemSelected(int selectedNumber, String itemTitle);
    }

}
