// Stand-in for the UMeng share SDK's UMImage: a share's image. The stand-in's shares carry
// text and links only, so the image is not kept.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public UMImage(Context context, Bitmap bitmap) {
    }
}
