/*
 * Starts the project chooser for a result, passing the current project id so that its row is shown
 * checked.
 */
package com.qdtect.project;

import android.app.Activity;
import android.content.Intent;

public class ProjectUtil {

    /**
     * 选择项目，结果 extras：projectName、projectId
     *
     * @param projectId 已选项目
     */
    public static void start(Activity activity, String projectId, int requestCode) {
        Intent intent = new Intent(activity, ProjectChooseActivity.class);
        intent.putExtra("projectId", projectId);
        activity.startActivityForResult(intent, requestCode);
    }
}
