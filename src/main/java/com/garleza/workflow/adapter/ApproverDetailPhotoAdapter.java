/*
 * Reuses StatisticsPhotoAdapter unchanged for approval-detail photos; the constructor only
 * forwards the context and the FileBean list.
 */
package com.garleza.workflow.adapter;

import android.content.Context;

import com.garleza.model.bean.FileBean;
import com.garleza.takephotoview.StatisticsPhotoAdapter;

import java.util.List;

/**
 * 审批详情图片网格，点击查看大图
 */
public class ApproverDetailPhotoAdapter extends StatisticsPhotoAdapter {

    public ApproverDetailPhotoAdapter(Context context, List<FileBean> data) {
        super(context, data);
    }
}
