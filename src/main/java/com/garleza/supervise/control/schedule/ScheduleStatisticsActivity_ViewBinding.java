/*
 * Links the progress bar and progress label of `ScheduleStatisticsActivity` to its fields and
 * nulls them on unbind. With one argument, the window's decor view is the search root.
 */
package com.garleza.supervise.control.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.supervise.R;

public class ScheduleStatisticsActivity_ViewBinding implements Unbinder {
    private ScheduleStatisticsActivity target;

    @UiThread
    public ScheduleStatisticsActivity_ViewBinding(ScheduleStatisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScheduleStatisticsActivity_ViewBinding(ScheduleStatisticsActivity target, View source) {
        this.target = target;

        // Lookup fails with an error naming the field if the id is absent or the view is not the
        // expected type.
        target.mPbProject = Utils.findRequiredViewAsType(source, R.id.pb_project, "field 'mPbProject'", ProgressBar.class);
        target.mTvProjectProgress = Utils.findRequiredViewAsType(source, R.id.tv_project_progress, "field 'mTvProjectProgress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScheduleStatisticsActivity target = this.target;
        // A second unbind throws, because `target` was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPbProject = null;
        target.mTvProjectProgress = null;
    }
}
