/*
 * Thin subclass of the platform Switch that adds no behavior. Its two constructors only forward to
 * Switch, and checked state is read through isChecked().
 */
package com.garleza.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * 开关按钮，isChecked() 为打开
 */
@SuppressLint("AppCompatCustomView")
public class SwitchButton extends Switch {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
