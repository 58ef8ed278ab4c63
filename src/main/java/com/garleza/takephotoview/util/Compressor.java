/*
 * Decodes an image file into a Bitmap within the max width and height, 612 by 816 unless the
 * chained setters change them, and turns it upright by its EXIF orientation. Scaling runs in two
 * steps: a power-of-two sample while decoding, then an exact matrix scale that also carries the
 * rotation.
 */
package com.garleza.takephotoview.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;

/**
 * 图片压缩：按最大宽高缩小，并按 EXIF 方向摆正
 */
public class Compressor {
    private int mMaxWidth = 612;
    private int mMaxHeight = 816;

    public Compressor(Context context) {
    }

    public Compressor setMaxWidth(int maxWidth) {
        mMaxWidth = maxWidth;
        return this;
    }

    public Compressor setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        return this;
    }

    public Bitmap compressToBitmap(File imageFile) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        int width = options.outWidth;
        int height = options.outHeight;
        // A bounds-only decode leaves non-positive sizes when the file is not a decodable image,
        // so it fails before any pixels are read.
        if (width <= 0 || height <= 0) {
            throw new IOException("not an image: " + imageFile);
        }
        // 先按 2 的倍数采样，再精确缩放到最大宽高以内
        int inSampleSize = 1;
        // Doubles the sample only while both halved sides still reach their limits, so no side
        // drops below its max here; 4000x3000 stops at 2, since 3000/4=750 is under 816.
        while (width / (inSampleSize * 2) >= mMaxWidth && height / (inSampleSize * 2) >= mMaxHeight) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("decode failed: " + imageFile);
        }
        Matrix matrix = new Matrix();
        // Never enlarges: 2000x1500 scales by min(612/2000, 816/1500)=0.306 to 612x459, measured
        // on the unrotated sides.
        float scale = Math.min(1f, Math.min((float) mMaxWidth / bitmap.getWidth(), (float) mMaxHeight / bitmap.getHeight()));
        matrix.postScale(scale, scale);
        int orientation = new ExifInterface(imageFile.getAbsolutePath())
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            matrix.postRotate(90);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            matrix.postRotate(180);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            matrix.postRotate(270);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
