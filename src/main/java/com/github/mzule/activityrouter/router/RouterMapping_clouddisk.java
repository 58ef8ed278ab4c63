/*
 * Maps three cloud-disk route strings to activities. cloudDiskChooseFile leads to the upload
 * screen, and cloudDiskChooseLocalFile leads to the local file chooser.
 */
package com.github.mzule.activityrouter.router;

import com.garleza.clouddisk.activity.CloudChooseLocalFileActivity;
import com.garleza.clouddisk.activity.CloudDiskMainActivity;
import com.garleza.clouddisk.activity.CloudUploadLocalActivity;

public final class RouterMapping_clouddisk {

	public static final void map() {
		Routers.map("cloudDiskMain", CloudDiskMainActivity.class, null, null);
		Routers.map("cloudDiskChooseFile", CloudUploadLocalActivity.class, null, null);
		Routers.map("cloudDiskChooseLocalFile", CloudChooseLocalFileActivity.class, null, null);
	}
}
