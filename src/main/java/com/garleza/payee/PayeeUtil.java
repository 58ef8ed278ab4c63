/*
 * Helpers for screens that pick a payee: start opens the list for a result, getResultDate reads
 * the picked bean from that result, and getPayeeInfo turns a bean into display text.
 */
package com.garleza.payee;

import android.app.Activity;
import android.content.Intent;
import android.text.style.AbsoluteSizeSpan;

import com.garleza.base.util.UIUtil;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.views.text.MySpannable;

public class PayeeUtil
{

    public static void start(Activity activity, String receiveId, int requestCode)
    {
        final Intent intent = new Intent(activity, PayeeListActivity.class);
        // A null id adds no extra, so the list holds no payee and a back press never reports a
        // delete.
        if (receiveId != null) intent.putExtra("ID", receiveId);
        activity.startActivityForResult(intent, requestCode);
    }

    public static PayeeListBean getResultDate(Intent data)
    {
        // Returns null when the result carries no bean, as after a back press that reports a
        // delete; data itself must not be null.
        return data.getParcelableExtra("bean");
    }

    public static CharSequence getPayeeInfo(PayeeListBean tpayAccount)
    {
        CharSequence spannableStringBuilder;
        if (tpayAccount == null)
        {
            spannableStringBuilder = "";
        }
        else
        {
            StringBuilder nameStr = new StringBuilder();
            nameStr.append(tpayAccount.receiveUserName);
            // accountType must be a valid index into payee_tab, or this throws.
            nameStr.append("(").append(UIUtil.getStringArray(R.array.payee_tab)[tpayAccount.accountType])
                   .append(")");
            // Name, account number, bank and branch each take a line, separated by blank lines
            // whose text is sized at dip2px(8), keeping the gaps small.
            spannableStringBuilder = new MySpannable(tpayAccount.receiveUserName)
                            .append("\n  \n", new AbsoluteSizeSpan(DisplayUtil.dip2px(8)))
                            .append(tpayAccount.accountNumber)
                            .append("\n  \n", new AbsoluteSizeSpan(DisplayUtil.dip2px(8)))
                            .append(tpayAccount.bankName)
                            .append("\n  \n", new AbsoluteSizeSpan(DisplayUtil.dip2px(8)))
                            .append(tpayAccount.subBankName);
        }

        return spannableStringBuilder;
    }
}
