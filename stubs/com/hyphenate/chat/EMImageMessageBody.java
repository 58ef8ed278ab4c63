// Stand-in for the Hyphenate chat SDK: an image message's content.
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {

    public EMImageMessageBody(File imageFile) {
        super(imageFile.getAbsolutePath());
    }
}
