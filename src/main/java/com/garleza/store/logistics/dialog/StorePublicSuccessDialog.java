/*
 * Confirmation dialog whose title back action and confirm button both call the same optional
 * clickListener. It never dismisses itself, so the listener decides what happens next.
 */
package com.garleza.store.logistics.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.dialog.BaseDialog;
import com.garleza.mq.R;
import com.garleza.ui.views.TitleView;

public class StorePublicSuccessDialog extends BaseDialog{
   private clickListener mListener;
   @BindView(R.id.titleView)
   TitleView mTitleView;

   @BindView(com.garleza.qdbb.R.id.tv_title)
   TextView mTvTitle;

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.store.R.layout.store_dialog_publish_success;
    }

    @Override
    protected void init() {
        mTitleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null) {
                    mListener.click();
                }
            }
        });
    }

    @OnClick(R.id.tv_confirm)
    public void btnClick(){
        if (mListener!=null) {
            mListener.click();
        }
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public StorePublicSuccessDialog setClickListener(clickListener listener){
        this.mListener = listener;
        return this;
    }

    public interface clickListener{
        void click();
    }
}
