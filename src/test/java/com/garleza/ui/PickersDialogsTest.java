/*
 * Exercises the UI library's pickers, dialogs and attribute-driven views inside a plain visible
 * Activity that is rebuilt before each test. Views a picker shows are looked up through decor,
 * which first runs pending main-looper work. Wheels are turned with tap, which sends a down/up
 * pair at a chosen height and lets a second of scrolling run. Each test sets values, acts as a
 * user would, and checks what reaches the listener or the row's text, including clamped selections
 * and text length limits.
 */
package com.garleza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garleza.AppTestCase;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.dialog.UIBottomSheetDialog;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.pickerview.OptionsPickerView;
import com.garleza.ui.views.pickerview.lib.WheelView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Pickers and dialogs hand the picked value to their listener; TitleView and TableLinearLayout show their XML attributes. */
@RunWith(RobolectricTestRunner.class)
public class PickersDialogsTest extends AppTestCase {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
    }

    private View decor(int id) {
        // Posted work is flushed first, so views a picker adds after show() exist before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getWindow().getDecorView().findViewById(id);
    }

    /**
     * A down and an up 50 ms apart at x=10 form a tap at height y. The one-second idle lets the
     * wheel settle before its item is read.
     */
    private static void tap(View view, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void dateRowPicksTheTimeOnTheWheelsIntoItsText() throws Exception {
        // The row is built with ui_select_type 2. Clicking it opens the picker held in mPvTime,
        // whose time is then set directly.
        TableLinearLayout row = new TableLinearLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ui_leftText, "开始日期").addAttribute(R.attr.ui_select_type, "2").build());
        activity.setContentView(row);
        row.performClick();
        row.mPvTime.setTime(new SimpleDateFormat("yyyy-MM-dd").parse("2024-01-31"));
        // a tap below the middle of the month wheel moves it one month on; the day is clamped to February's 29
        WheelView month = (WheelView) decor(R.id.ui_wheel_2);
        tap(month, month.getHeight() / 2f + month.getHeight() / 7f);
        decor(R.id.ui_picker_submit).performClick();
        assertEquals("2024-02-29", row.getRightText());
        // The submitted date becomes the row's right-hand text, and this row type does not use an
        // EditText on the right.
        assertFalse(row.getRightView() instanceof EditText);
    }

    @Test
    public void optionsPickerHandsTheLinkedSelectionToItsListener() {
        OptionsPickerView<String> picker = new OptionsPickerView<>(activity);
        // There are two provinces with two and three cities, and districts are built per city, so
        // all three levels line up by index.
        ArrayList<ArrayList<String>> cities = new ArrayList<>(Arrays.asList(
                new ArrayList<>(Arrays.asList("济南", "青岛")), new ArrayList<>(Arrays.asList("杭州", "宁波", "温州"))));
        ArrayList<ArrayList<ArrayList<String>>> districts = new ArrayList<>();
        for (ArrayList<String> list : cities) {
            ArrayList<ArrayList<String>> d = new ArrayList<>();
            for (String city : list) d.add(new ArrayList<>(Arrays.asList(city + "1区", city + "2区")));
            districts.add(d);
        }
        // The last argument is true, and the test expects the city wheel to follow the province
        // wheel, as the clamping check below shows.
        picker.setPicker(new ArrayList<>(Arrays.asList("山东", "浙江")), cities, districts, true);
        // An array lets the lambda write the indexes back, because captured locals must be
        // effectively final.
        final int[] picked = new int[3];
        picker.setOnoptionsSelectListener((o1, o2, o3) -> {
            picked[0] = o1;
            picked[1] = o2;
            picked[2] = o3;
        });
        // Indexes 1, 2, 1 pick the second province, its third city and that city's second
        // district. The city wheel should therefore show the third entry of the second list.
        picker.setSelectOptions(1, 2, 1);
        picker.show();
        WheelView city = (WheelView) decor(R.id.ui_wheel_2);
        assertEquals("温州", city.getAdapter().getItem(city.getCurrentItem()));
        decor(R.id.ui_picker_submit).performClick();
        // Submit passes the three indexes to the listener unchanged.
        assertEquals("[1, 2, 1]", Arrays.toString(picked));

        // back to the first province: its city list has two entries, so the city is clamped to the last
        picker.setSelectOptions(0, 2, 0);
        assertEquals("青岛", city.getAdapter().getItem(city.getCurrentItem()));
    }

    @Test
    public void dialogBuilderHandsTheTappedButtonToItsListener() {
        // The positive button's listener records the which value it receives, so the test can see
        // which button fired.
        final List<Integer> which = new ArrayList<>();
        DialogBuilder dialog = DialogBuilder.create(activity).setTitle("提示").setMessage("确定删除吗？")
                .setNegativeButton("否", null)
                .setPositiveButton("是", (d, w) -> which.add(w)).build();
        dialog.show();
        assertEquals("确定删除吗？", ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString());
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
        assertEquals(Arrays.asList(R.id.tv_dialog_ok), which);
        // A button with a listener leaves the dialog open; closing it is left to the listener.
        assertTrue(dialog.isShowing());
        // without a listener the button just closes the dialog
        dialog.findViewById(R.id.tv_dialog_cancel).performClick();
        assertFalse(dialog.isShowing());

        // setDialogType(true) builds a one-button tip, so the cancel button is hidden.
        DialogBuilder tip = DialogBuilder.create(activity).setMessage("提示").setDialogType(true).build();
        assertEquals(View.GONE, tip.findViewById(R.id.tv_dialog_cancel).getVisibility());
    }

    @Test
    public void bottomSheetHandsTheTappedItemToItsListener() {
        final List<Object> clicked = new ArrayList<>();
        UIBottomSheetDialog sheet = new UIBottomSheetDialog.BottomListSheetBuilder(activity)
                .addItem("修改").addItem("删除").addItem("取消", 0xff9a9a9a)
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    clicked.add(dialog);
                    clicked.add(position);
                    clicked.add(tag);
                    dialog.dismiss();
                }).build();
        sheet.show();
        // The sheet's rows are the children of the first view in the dialog's content frame, one
        // row per addItem call in order.
        ViewGroup list = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, list.getChildCount());
        list.getChildAt(1).performClick();
        // The listener receives the sheet itself, the row index, and the item's text as its tag.
        assertEquals(Arrays.asList(sheet, 1, "删除"), clicked);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void titleViewShowsItsAttributesAndGoesBack() {
        // Attributes are supplied as strings, so the colour is parsed from #3F3F3F to the opaque
        // value 0xff3f3f3f.
        TitleView title = new TitleView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.middleText, "审批详情").addAttribute(R.attr.middleTextColor, "#3F3F3F")
                .addAttribute(R.attr.rightText, "保存").build());
        activity.setContentView(title);
        assertEquals("审批详情", title.getTitleTextView().getText().toString());
        assertEquals(0xff3f3f3f, title.getTitleTextView().getCurrentTextColor());
        assertEquals("保存", title.getRightTextView().getText().toString());
        assertNotNull(title.getLeftView().getCompoundDrawables()[0]);
        // The left view shows a drawable in its first compound slot without any attribute.
        // Clicking it finishes the hosting activity.
        title.getLeftView().performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tableRowShowsItsAttributes() {
        TableLinearLayout phone = new TableLinearLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ui_leftText, "联系电话").addAttribute(R.attr.ui_rightTextHint, "请输入联系电话")
                .addAttribute(R.attr.ui_inputType, "3").build());
        assertEquals("联系电话", phone.getLeftText());
        EditText input = (EditText) phone.getRightView();
        assertEquals("请输入联系电话", input.getHint().toString());
        // ui_inputType 3 selects the phone input class.
        assertEquals(InputType.TYPE_CLASS_PHONE, input.getInputType());
        input.setText("12345678901234567890");
        // Text past the row's limit is cut: twenty digits are set, and sixteen are kept.
        assertEquals(16, input.length());

        TableLinearLayout remark = new TableLinearLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ui_leftText, "备注").addAttribute(R.attr.ui_select_type, "1").build());
        // ui_select_type 1 lays the row out vertically.
        assertEquals(LinearLayout.VERTICAL, remark.getOrientation());
        // remark rows are multi-line and take the longer limit
        remark.setRightText(new String(new char[600]).replace('\0', 'a'));
        // The 600 'a' characters are built by replacing the NULs of a fresh char array, and 500 of
        // them are kept.
        assertEquals(500, remark.getRightText().length());
    }
}
