/*
 * Reuses the shared project chooser, but tapping a project opens InvoicesProjectMainActivity with
 * its id and name instead of running the base behaviour.
 */
package com.garleza.invoices.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qdtect.project.ProjectChooseActivity;
import com.qdtect.project.ProjectListBean;

public class InvoicesProjectChooseActivity extends ProjectChooseActivity {
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProjectListBean item = (ProjectListBean) adapter.getItem(position);
        // A null item is ignored, and the chooser is not finished, so it stays beneath the new
        // screen.
        if (item != null) {
            String id = item.projectId;
            String name = item.projectName;
            InvoicesProjectMainActivity.startActivity(this, id, name);
        }
    }
}
