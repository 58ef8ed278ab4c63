/*
 * Assigns three required views of MapLocationListActivity from a root view and clears them on
 * unbind. No click handler is set, so the binding keeps no view of its own.
 */
package com.garleza.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.garleza.message.R;

/**
 * Binds the map, the locate button and the search entry of MapLocationListActivity.
 */
public class MapLocationListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call can be detected.
   */
  private MapLocationListActivity target;

  @UiThread
  public MapLocationListActivity_ViewBinding(MapLocationListActivity target) {
    // Uses the decor view as the search root, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapLocationListActivity_ViewBinding(final MapLocationListActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is missing or the view has the wrong
    // type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mLocationButton = Utils.findRequiredViewAsType(source, R.id.ib_location, "field 'mLocationButton'", ImageButton.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mSearchView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapLocationListActivity target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mLocationButton = null;
    target.mSearchView = null;
  }
}
