/*
 * Binds a ContactsChooseActivity to its layout. It assigns the summary text and title bar to the
 * activity's fields, and makes the confirm view call createGroup through a debounced click
 * listener. The confirm view is kept in a field so that unbind can detach its listener. unbind
 * clears the fields once; a second call throws IllegalStateException.
 */
package com.garleza.contacts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.contacts.R;
import com.garleza.ui.views.TitleView;

public class ContactsChooseActivity_ViewBinding implements Unbinder {
    private ContactsChooseActivity target;

    private View tvConfirmView;

    @UiThread
    public ContactsChooseActivity_ViewBinding(ContactsChooseActivity target) {
        // Searches the window's decor view, so the activity's content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactsChooseActivity_ViewBinding(final ContactsChooseActivity target, View source) {
        this.target = target;

        target.tvSelectInfo = Utils.findRequiredViewAsType(source, R.id.tv_select_info, "field 'tvSelectInfo'", TextView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'createGroup'");
        tvConfirmView = view;
        // Debouncing drops a tap that follows too closely on the previous one, so one double tap
        // does not send two createChatRoom requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createGroup();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactsChooseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the guard instead of touching
        // released views.
        this.target = null;

        target.tvSelectInfo = null;
        target.mTitleView = null;

        // Detaching the listener releases the anonymous handler that references the activity.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
