// Stand-in for uCrop's crop screen: crops at once, without showing anything (see UCrop).
package com.yalantis.ucrop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri input = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT);
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT);
        float ratio = getIntent().getFloatExtra(UCrop.EXTRA_RATIO_X, 0) / getIntent().getFloatExtra(UCrop.EXTRA_RATIO_Y, 1);
        try (InputStream in = getContentResolver().openInputStream(input)) {
            Bitmap source = BitmapFactory.decodeStream(in);
            int width = source.getWidth();
            int height = source.getHeight();
            if (ratio > 0) {
                // the largest centred area of the asked aspect ratio
                width = Math.min(width, Math.round(source.getHeight() * ratio));
                height = Math.min(height, Math.round(width / ratio));
            }
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                    (source.getHeight() - height) / 2, width, height);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, getIntent());
        } catch (Exception e) {
            // Any failure, such as an unreadable source, answers RESULT_CANCELED with no error
            // extra in this stub, unlike uCrop, which answers UCrop.RESULT_ERROR carrying the
            // error.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
