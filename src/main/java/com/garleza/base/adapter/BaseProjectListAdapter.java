/*
 * Binds each project row: the responsible user and the creator each follow a label, with separate
 * ForegroundColorSpans on the label and the value. The project name is set as plain text, and a
 * drawable chosen at construction fills the image view.
 */
package com.garleza.base.adapter;

import android.support.annotation.DrawableRes;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.R;
import com.garleza.base.bean.BaseProjectListBean;
import com.garleza.base.util.UIUtil;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.views.text.MySpannable;

public class BaseProjectListAdapter extends BaseLoadAdapter<BaseProjectListBean> {

  private int mProjectImgRes;

  public BaseProjectListAdapter(@DrawableRes int res) {
    super(R.layout.ui_item_project_list);
    mProjectImgRes = res;
  }

  @Override
  protected void convert(BaseViewHolder helper, BaseProjectListBean item) {
    helper.setText(R.id.tv_principal,
        new MySpannable(
            "负责人：", new ForegroundColorSpan(UIUtil.getColor(R.color.ui_blue))
        ).append(item.projectUser, new ForegroundColorSpan(UIUtil.getColor(R.color.ui_gray_9a))));

    helper.setText(R.id.tv_creater,
        new MySpannable(
            "创建人：", new ForegroundColorSpan(UIUtil.getColor(R.color.letters_type_color36001))
        ).append(item.createUser, new ForegroundColorSpan(UIUtil.getColor(R.color.ui_gray_9a))));

    helper.setText(R.id.tv_project_name, item.projectName);
    // Zero means no drawable was given, so the image view is left as it is; otherwise every bound
    // row gets the same resource.
    if (mProjectImgRes != 0) {
      helper.setImageResource(R.id.iv_image, mProjectImgRes);
    }
  }
}
