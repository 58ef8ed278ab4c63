/*
 * Shows the user's payees as a paged list and also serves as a picker. Loading goes through onLoad
 * to PayeeListPresenter, and results come back through refresh. A tap returns the chosen bean to
 * the caller, a long press confirms and deletes, and the add button opens PayeeAddActivity and
 * reloads once it reports success. An optional ID extra marks the payee the caller currently
 * holds; deleting that payee makes a plain back press report RESULT_OK with no bean.
 */
package com.garleza.payee;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseListActivity;
import com.garleza.base.util.UIUtil;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.util.InputMethodUtil;

import java.util.List;

public class PayeeListActivity extends BaseListActivity<PayeeListPresenter> implements PayeeListContract
        .View,Runnable,BaseQuickAdapter.OnItemLongClickListener,BaseQuickAdapter.OnItemClickListener
{
    /**
     * Kept so refresh can add the footer to the same adapter handed to the list.
     */
    private PayeeListAdapter        mPayeeSelectAdapter;
    /**
     * Payee id from the ID extra; null when the caller passed none.
     */
    private String      mReceiveId;
    /**
     * True once a delete has removed mReceiveId. Deleting another payee afterwards leaves it
     * true.
     */
    private boolean     mIsDelete;
    private static final int ADD_PAYEE_ACCOUNT_REQUEST=0x101;//添加收款人
    @Override
    protected PayeeListPresenter createPresenter()
    {
        return new PayeeListPresenter();
    }

    @Override
    protected void initData()
    {
        mReceiveId = getIntent().getStringExtra("ID");
        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter()
    {
        mPayeeSelectAdapter = new PayeeListAdapter();
        mPayeeSelectAdapter.setOnItemLongClickListener(this);
        mPayeeSelectAdapter.setOnItemClickListener(this);
        return mPayeeSelectAdapter;
    }

    @Override
    protected void onLoad(int page)
    {
        if (mPresenter != null) mPresenter.queryPayeeByUserId(page);
    }

    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.payee_activity_list;
    }

    @Override
    public void run()
    {
        // Runs the same initial load as initData.
        initLoadData();
    }

    @OnClick(R2.id.fl_add_payee)
    void addPayee(View view)
    {
        InputMethodUtil.hideSoftInputMethod(view);
        startActivityForResult(new Intent(this,PayeeAddActivity.class),ADD_PAYEE_ACCOUNT_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the add screen, which it sets after a successful save, triggers a
        // reload; backing out of it leaves the list as it is.
        if (requestCode == ADD_PAYEE_ACCOUNT_REQUEST&&resultCode==RESULT_OK) initLoadData();
    }

    @Override
    public void onDeleteSuccess(String accountId)
    {
        mIsDelete = mIsDelete || TextUtils.equals(accountId,mReceiveId);
        // Every successful delete reloads the list, whether or not it removed the held payee.
        initLoadData();
    }

    @Override
    public boolean onItemLongClick(final BaseQuickAdapter baseQuickAdapter, View view, final int position)
    {
        DialogBuilder.create(this)
                     .setMessage("是否删除收款人")
                     .setPositiveButton(new DialogInterface.OnClickListener()
                     {
                         @Override
                         public void onClick(DialogInterface dialog, int which)
                         {
                             dialog.dismiss();
                             // The item is read, using the position captured at the long press,
                             // only when the dialog is confirmed.
                             PayeeListBean item = (PayeeListBean) baseQuickAdapter.getItem(position);
                             mPresenter.deletePayeeAccount(item.receiveId);
                         }
                     })
                     .build()
                     .show();
        // Returning true consumes the long press.
        return true;
    }

    @Override
    public void onBackPressed()
    {
        if (mIsDelete)
        {
            // The empty intent carries no bean, so PayeeUtil.getResultDate on it returns null and
            // getPayeeInfo(null) gives an empty string.
            setResult(RESULT_OK,new Intent());
        }
        super.onBackPressed();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        PayeeListBean bean = (PayeeListBean) adapter.getItem(position);
        Intent intent=new Intent();
        // Stored under the bean key that PayeeUtil.getResultDate reads back.
        intent.putExtra("bean",bean);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void refresh(List data, boolean hasmore)
    {
        super.refresh(data, hasmore);
        // The delete-hint footer appears only once the list has data.
        if (UIUtil.isListNotEmpty(data)) initFooter();
    }

    private void initFooter()
    {
        int footerLayoutCount = mPayeeSelectAdapter.getFooterLayoutCount();
        // The count check keeps later reloads from adding a second footer.
        if (footerLayoutCount==0)
        {
            TextView textView=new TextView (this);
            textView.setText("长按可以删除收款人");
            textView.setTextSize(13);
            int padding = UIUtil.getDimen(R.dimen.ui_def_padding);
            textView.setPadding(padding,padding,padding,padding);
            mPayeeSelectAdapter.setFooterView(textView);
        }
    }
}
