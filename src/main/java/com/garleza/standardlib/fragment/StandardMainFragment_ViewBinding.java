/*
 * Connects StandardMainFragment's bound fields and click methods to views found under a given
 * root. The constructor looks up each required view, assigns the back, address and more views into
 * the fragment, and installs click listeners that call filterAddress, moreClick and searchClick.
 * The three clickable views are kept in fields so unbind can detach their listeners later.
 */
package com.garleza.standardlib.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.standardlib.R;

public class StandardMainFragment_ViewBinding implements Unbinder {
  private StandardMainFragment target;

  private View view7f11023a;

  private View view7f11023b;

  private View view7f110239;

  @UiThread
  public StandardMainFragment_ViewBinding(final StandardMainFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, using the quoted description, when the id is missing under source,
    // so every bound id must exist in the layout.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'filterAddress'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view7f11023a = view;
    // A debouncing listener ignores a click that follows another too closely, so a quick double
    // tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'moreClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    view7f11023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_search, "method 'searchClick'");
    view7f110239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StandardMainFragment target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment fields and the listeners means that after unbind neither the views nor
    // the fragment keep references to each other.
    target.mIvBack = null;
    target.mTvAddress = null;
    target.mIvMore = null;

    view7f11023a.setOnClickListener(null);
    view7f11023a = null;
    view7f11023b.setOnClickListener(null);
    view7f11023b = null;
    view7f110239.setOnClickListener(null);
    view7f110239 = null;
  }
}
