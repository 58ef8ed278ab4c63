// Stand-in for EaseUI: an on/off switch drawn as a coloured track.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class EaseSwitchButton extends FrameLayout {
    private boolean open;

    public EaseSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        closeSwitch();
    }

    public boolean isSwitchOpen() {
        return open;
    }

    public void openSwitch() {
        open = true;
        // EaseUI swaps open and close images here; this stub only recolours.
        setBackgroundColor(Color.rgb(0x4C, 0xD9, 0x64));
    }

    public void closeSwitch() {
        open = false;
        setBackgroundColor(Color.LTGRAY);
    }
}
