/*
 * Connects CloudUploadLocalActivity to its layout. The constructor finds the title, tab, size
 * label and confirm button in the given root view, stores them in the activity's fields, and wires
 * the button to uploadFiles. unbind reverses this by nulling the fields and the button listener,
 * and it may run only once per binding.
 */
package com.garleza.clouddisk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.clouddisk.R;
import com.garleza.ui.views.TitleView;

public class CloudUploadLocalActivity_ViewBinding implements Unbinder {
    private CloudUploadLocalActivity target;

    private View btnSureView;

    @UiThread
    public CloudUploadLocalActivity_ViewBinding(CloudUploadLocalActivity target) {
        // When no root is given, views are looked up from the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CloudUploadLocalActivity_ViewBinding(final CloudUploadLocalActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
        target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'uploadFiles'");
        target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", Button.class);
        btnSureView = view;
        // The debouncing listener ignores taps that arrive in quick succession, which limits
        // repeated calls to uploadFiles.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uploadFiles();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CloudUploadLocalActivity target = this.target;
        // Clearing target first makes a second unbind fail with this exception instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mTab = null;
        target.mTvFileSize = null;
        target.mBtnSure = null;

        btnSureView.setOnClickListener(null);
        btnSureView = null;
    }
}
