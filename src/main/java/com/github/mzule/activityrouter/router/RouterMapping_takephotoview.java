/*
 * Registers the single route Gallery for the photo module's GalleryActivity.
 */
package com.github.mzule.activityrouter.router;

import com.garleza.takephotoview.GalleryActivity;

public final class RouterMapping_takephotoview {

	public static final void map() {
		Routers.map("Gallery", GalleryActivity.class, null, null);
	}
}
