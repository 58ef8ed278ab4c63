/*
 * Connects StoreMyFragment to its layout. It looks up the five views the fragment reads and stores
 * them in its fields. It gives four clickable views debounced listeners that call the matching
 * handlers. It keeps those four views in private fields so unbind can remove their listeners. Each
 * lookup is required: a missing view or a wrong type throws right away, with a message naming the
 * field or method, instead of failing later at use. unbind may run only once; it nulls every
 * fragment field and clears every listener, so the fragment holds no views once its view is torn
 * down.
 */
package com.garleza.store.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.store.R;
import com.garleza.ui.views.TitleView;

public class StoreMyFragment_ViewBinding implements Unbinder {
    private StoreMyFragment target;

    /**
     * These four fields hold the click targets that unbind detaches.
     */
    private View view2131821261;
    private View view2131821262;
    private View view2131821260;
    private View view2131821258;

    @UiThread
    public StoreMyFragment_ViewBinding(final StoreMyFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType checks the view's type as well as that it exists; the string
        // describes the field for the error message.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        // mViewHeaderBg is only checked for existence, because its field is a plain View.
        target.mViewHeaderBg = Utils.findRequiredView(source, R.id.view_header_bg, "field 'mViewHeaderBg'");
        target.mTvMyAuthenticationState = Utils.findRequiredViewAsType(source, R.id.tv_my_authentication_state, "field 'mTvMyAuthenticationState'", TextView.class);
        // Each clickable view gets its own debounced listener that forwards to one fragment
        // handler. Repeated clicks before the current one is handled are dropped.
        view = Utils.findRequiredView(source, R.id.tv_recruitment_center, "method 'recruitmentCenterClick'");
        view2131821261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.recruitmentCenterClick();
            }
        });
        // Handled by applyJobClick.
        view = Utils.findRequiredView(source, R.id.tv_apply_job, "method 'applyJobClick'");
        view2131821262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.applyJobClick();
            }
        });
        // Handled by myPublishClick.
        view = Utils.findRequiredView(source, R.id.tv_my_publish, "method 'myPublishClick'");
        view2131821260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myPublishClick();
            }
        });
        // The authentication row is a container rather than a text view; its click goes to
        // myCertificationClick.
        view = Utils.findRequiredView(source, R.id.ll_my_authentication, "method 'myCertificationClick'");
        view2131821258 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myCertificationClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreMyFragment target = this.target;
        // Clearing target first means a second unbind call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the fragment no references to detached views.
        target.mTitleView = null;
        target.mIvHeader = null;
        target.mTvName = null;
        target.mViewHeaderBg = null;
        target.mTvMyAuthenticationState = null;

        // Removing each listener breaks the reference from the view back to the fragment.
        view2131821261.setOnClickListener(null);
        view2131821261 = null;
        view2131821262.setOnClickListener(null);
        view2131821262 = null;
        view2131821260.setOnClickListener(null);
        view2131821260 = null;
        view2131821258.setOnClickListener(null);
        view2131821258 = null;
    }
}
