/*
 * Shows an image message in a fixed square inside the bubble. A tap opens a gallery of the
 * conversation's images provided by ChatRowAdapter, starting at this image.
 */
package com.garleza.message.chat.row;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garleza.message.chat.ChatRowAdapter;
import com.garleza.takephotoview.TakePhotoViewUtil;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.ImageLoadUtil;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import java.util.ArrayList;

/**
 * 图片消息，点击查看会话中的全部图片
 */
public class ChatRowImage extends EaseChatRow {
    private ImageView mIvImage;

    public ChatRowImage(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // The ImageView is built in code, not inflated, and cropped to fill a 120 dp square.
        mIvImage = new ImageView(context);
        mIvImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = DisplayUtil.dip2px(120);
        bubbleLayout.addView(mIvImage, size, size);
    }

    @Override
    protected void onFindViewById() {
    }

    private String getPath() {
        EMImageMessageBody body = (EMImageMessageBody) message.getBody();
        // Sent images load from the local file and received ones from the server URL. The same
        // rule decides which path is looked up in the gallery list.
        return message.direct() == EMMessage.Direct.SEND ? body.getLocalUrl() : body.getRemoteUrl();
    }

    @Override
    protected void onSetUpView() {
        ImageLoadUtil.displayImage(getPath(), mIvImage);
    }

    @Override
    protected void onBubbleClick() {
        ArrayList<String> images = ((ChatRowAdapter) adapter).getImageList();
        // indexOf returns -1 when the path is not in the list, and Math.max turns that into 0, so
        // the gallery opens at the first image.
        TakePhotoViewUtil.startGalleryPathActivity(context, images, Math.max(0, images.indexOf(getPath())));
    }
}
