/*
 * Shows a modal consent dialog whose text links to three agreement pages through the router, and
 * records the user's choice. The one static method inflates the layout, builds one
 * SpannableStringBuilder with a clickable span and a blue color span over each bracketed title,
 * then wires the two buttons. Agreeing stores true under a preference key, asks the router to run
 * an init method on the application, closes the dialog and then calls the caller's listener.
 * Declining stores false, closes the dialog and finishes the activity.
 */
package com.garleza.qdbb.uitl;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.garleza.base.util.RouterUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.R;

public class DialogUtils {

    /**
     * 显示用户协议、隐私政策对话框
     */
    public static void showPrivacyPolicyDialog(final Activity context, View.OnClickListener listener) {

        // No dialog is built for a null or finishing activity, so it is never attached to an
        // activity that is being torn down.
        if (context == null || context.isFinishing()) {
            return;
        }

        final AppCompatDialog dialog = new AppCompatDialog(context, R.style.bb_mCoreDimEnabled);
        //获取布局view
        View view = View.inflate(context, R.layout.bb_dialog_privacy_policy, null);
        //显示布局view
        dialog.setContentView(view);

        TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
        SpannableStringBuilder style = new SpannableStringBuilder();
        String msgText = "您可阅读《用户协议》和《隐私政策》以及《儿童隐私政策》了解详细信息。如果你同意，请点击下面按钮开始接受我们的服务。";
        style.append(msgText);

        // Each link's range comes from searching the message for its bracketed title, and the end
        // is the start plus the title length, so the brackets are part of the link. Example:
        // 《用户协议》 starts at index 4 and has 6 characters, giving the range 4 to 10. Each title must
        // stay in msgText exactly as written, or indexOf returns -1 and setSpan gets an invalid
        // range.
        int protocol1 = msgText.indexOf("《用户协议》");
        int protocol1End = protocol1 + "《用户协议》".length();
        // A fully transparent highlight color stops the TextView painting a background over a link
        // while it is pressed.
        tvContent.setHighlightColor(Color.parseColor("#00000000"));
        // Each click passes a route string with a type code and a page title to the router, which
        // opens that agreement page.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //启动web界面
                RouterUtil.startActivity(context, "qdDefH5?type=qdt_0002&title=《用户服务协议》");
            }
        };
        style.setSpan(clickableSpan, protocol1, protocol1End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int protocol2 = msgText.indexOf("《隐私政策》");
        int protocol2End = protocol2 + "《隐私政策》".length();
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //启动webh5界面
                RouterUtil.startActivity(context, "qdDefH5?type=qdt_0006&title=《用户隐私协议》");
            }
        };
        style.setSpan(clickableSpan1, protocol2, protocol2End, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int protocol3 = msgText.indexOf("《儿童隐私政策》");
        int protocol3End = protocol3 + "《儿童隐私政策》".length();
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //启动webh5界面
                RouterUtil.startActivity(context, "qdDefH5?type=qdt_0011&title=《儿童隐私协议》");
            }

        };
        style.setSpan(clickableSpan3, protocol3, protocol3End, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContent.setText(style);


        // The color spans go on the same builder after it was first set on the TextView, and the
        // setText call below shows the builder with both kinds of span.
        ForegroundColorSpan foregroundColorSpanPrivacyPolicy  = new ForegroundColorSpan(Color.parseColor("#0085d0"));
        ForegroundColorSpan foregroundColorSpanPrivacyPolicy1 = new ForegroundColorSpan(Color.parseColor("#0085d0"));
        ForegroundColorSpan foregroundColorSpanPrivacyPolicy3 = new ForegroundColorSpan(Color.parseColor("#0085d0"));
        style.setSpan(foregroundColorSpanPrivacyPolicy, protocol1, protocol1End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//Spanned.SPAN_EXCLUSIVE_EXCLUSIVE 表示前面和后面均为普通字体
        style.setSpan(foregroundColorSpanPrivacyPolicy1, protocol2, protocol2End, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(foregroundColorSpanPrivacyPolicy3, protocol3, protocol3End, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod sends touches to the ClickableSpans; without it the titles are
        // colored but not clickable.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(style);

        // With no listener the agree button gets no handler.
        if (listener != null) {
            view.findViewById(R.id.tvAgreement).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Consent is stored and the other SDKs are initialised before the dialog
                    // closes and the caller's listener runs.
                    SpUtil.saveData("privacyAggremented_bb", true);
                    RouterUtil.invokeMethod(context.getApplication(), "initOtherSDK");
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    listener.onClick(v);
                }
            });
        }
        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtil.saveData("privacyAggremented_bb", false);
                if (dialog != null) {
                    dialog.cancel();
                }
                context.finish();
            }
        });

        // Neither the back key nor a touch outside can dismiss the dialog, so the user has to
        // press one of the two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

}
