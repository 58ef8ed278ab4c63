/*
 * Lists contacts so the user can pick a new person in charge, with the current one marked. The
 * list is built from only a layout id, and the current main user's id is fixed at construction.
 * Tapping any other row hands that person back to the calling screen and closes it.
 */
package com.garleza.contacts.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.contacts.R;
import com.garleza.model.bean.ContactsPersonBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.ImageLoadUtil;

public class ChargeChooseAdapter extends BaseLoadAdapter<ContactsPersonBean> {

    /**
     * User id of the current person in charge. It is compared against each row's user id to decide
     * which row carries the check mark and which rows can be picked.
     */
    private final String mUserMainId;

    public ChargeChooseAdapter(@LayoutRes int layoutResId, String userMainId) {
        super(layoutResId);
        mUserMainId = userMainId;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ContactsPersonBean item) {
        final ImageView ivRight = helper.getView(R.id.cb);
        ivRight.setImageResource(R.drawable.contacts_ic_cb_chcek);
        // TextUtils.equals treats two nulls as equal. A null main id therefore marks every row
        // whose user id is also null.
        final boolean isMain = TextUtils.equals(mUserMainId, item.getUserId());
        // The icon is shown or hidden on every bind, so a recycled row that once held the main
        // user does not keep a stale check mark.
        ivRight.setVisibility(isMain? View.VISIBLE : View.GONE);

        ImageView ivHeader = helper.getView(R.id.iv_person_icon);
        ImageLoadUtil.displayHeaderRoundOrNameImage(helper.itemView.getContext(), item.getHeadIcon(), item.getUserName(), ivHeader);
        helper.setText(R.id.tv_person_name, item.getUserName());

        final View itemView = helper.itemView;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already in charge does nothing. For any other row, the
                // bean goes into the "bean" extra with RESULT_OK and the host Activity finishes.
                // If the context is not an Activity, the tap is ignored.
                if (!isMain) {
                    Context context = itemView.getContext();
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        Intent intent = new Intent();
                        intent.putExtra("bean", item);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }
}
