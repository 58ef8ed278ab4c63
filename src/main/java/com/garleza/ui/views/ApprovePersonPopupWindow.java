/*
 * Acts as a clickable filter header with a fixed label that opens a drop-down panel holding a
 * search field. A click switches the header icons and colour to the active look, then shows the
 * panel below the header. The confirm button passes the entered text to the search listener and
 * closes the panel. The cancel button only closes it. Closing the panel in any way runs the
 * dismiss callback, which restores the normal look. The popup is built on the first click and
 * reused afterwards.
 */
package com.garleza.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garleza.ui.R;
import com.garleza.ui.adapter.ApproveTypeAdapter;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.ViewUtil;

@SuppressLint("AppCompatCustomView")
public class ApprovePersonPopupWindow extends RelativeLayout implements View.OnClickListener {

    TextView tvText;
    ImageView ivImage;
    ImageView ivArrow;
    EditText editText;
    /**
     * Last text confirmed with the sure button. It starts empty and is not changed by typing or by
     * clearText.
     */
    String searchText = "";
    Context context;
    CustomPopWindow mCustomPopWindow;
    ApproveTypeAdapter adapter;
    OnSearchListener onSearchListener;
    View contentview;


    public ApprovePersonPopupWindow(Context context) {
        super(context);
        initPop(context);
    }

    public ApprovePersonPopupWindow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPop(context);
    }

    public ApprovePersonPopupWindow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPop(context);
    }

    private void initPop(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_approve_type_view, this);
        ivImage = (ImageView) view.findViewById(R.id.iv_image);
        tvText = (TextView) view.findViewById(R.id.tv_text);
        ivArrow = (ImageView) view.findViewById(R.id.iv_arrow);
        this.setOnClickListener(this);
        this.setClickable(true);
        this.context = context;
        tvText.setText("提交人员");
        ivImage.setImageResource(R.mipmap.icon_tijiaorenyuan);
        // Inflated with no parent and kept, so the lazily built popup can use it as its content.
        contentview = LayoutInflater.from(context).inflate(R.layout.layout_approve_person_search_pop, null);
        editText = (EditText) contentview.findViewById(R.id.ce_search);
        contentview.findViewById(R.id.bt_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup already exists here, because this button is only reachable inside the
                // shown popup.
                mCustomPopWindow.dissmiss();
            }
        });
        contentview.findViewById(R.id.bt_sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing text value is stored as an empty string, so listeners never receive
                // null.
                if (editText.getText() == null || editText.getText().toString() == null) {
                    searchText = "";
                } else {
                    searchText = editText.getText().toString();
                }
                if (onSearchListener != null) {
                    onSearchListener.onSearch(searchText);
                }
                mCustomPopWindow.dissmiss();
            }
        });
        // Sets the panel's minimum width to the window width and measures it ahead of popup
        // creation, because the popup size is read from this view.
        int widthPixels = DisplayUtil.getWindowWidth();
        contentview.setMinimumWidth(widthPixels);
        ViewUtil.measure(contentview);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        // The active look is applied before the popup is shown. The popup's dismiss listener
        // switches back to the normal look.
        showOnUI();
        if (mCustomPopWindow == null) {
            mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                    .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            dismissOnUI();
                        }
                    })
                    .setView(contentview)
                    .enableBackgroundDark(true)
                    .setBgDarkAlpha(0.9f)
                    .size(contentview.getWidth(), contentview.getHeight())
                    .create();
        }

        // Prevents a second show while the popup is open. The popup is anchored under this header,
        // offset down by one pixel.
        if (!mCustomPopWindow.getPopupWindow().isShowing())
            mCustomPopWindow.showAsDropDown(this, 0, 1);

    }

    public String getSearchText() {
        return searchText;
    }

    private void showOnUI() {
        ivImage.setImageResource(R.mipmap.icon_tijiaorenyuan2);
        tvText.setTextColor(context.getResources().getColor(R.color.tab_text_color));
        ivArrow.setImageResource(R.mipmap.icon_sanjiaoxing2);
    }

    private void dismissOnUI() {
        ivImage.setImageResource(R.mipmap.icon_tijiaorenyuan);
        tvText.setTextColor(context.getResources().getColor(R.color.black));
        ivArrow.setImageResource(R.mipmap.icon_sanjiaoxing1);
    }

    /**
     * Empties only the input field. The last confirmed searchText is kept.
     */
    public void clearText() {
        editText.setText("");
    }

    public interface OnSearchListener {
        void onSearch(String str);
    }

    public void setOnSearchListenerListener(OnSearchListener listener) {
        onSearchListener = listener;
    }


}
