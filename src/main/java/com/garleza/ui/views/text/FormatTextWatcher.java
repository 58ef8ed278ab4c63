/*
 * Regroups an EditText's content with spaces after every edit. It strips all spaces, cuts the text
 * to maxLength characters, inserts a space before each index isSpaceAt marks, and writes the
 * result back only if it differs. mFormatting makes the nested afterTextChanged caused by its own
 * replace return at once.
 */
package com.garleza.ui.views.text;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入时按类型自动插入空格分组：银行卡 4-4-4…，手机号 3-4-4，身份证 6-8-4
 */
public class FormatTextWatcher implements TextWatcher {

    public static final int SPACE_TYPE_BANK_CARD = 0;
    public static final int SPACE_TYPE_PHONE = 1;
    public static final int SPACE_TYPE_ID_CARD = 2;

    private final EditText mEditText;
    private int mSpaceType = SPACE_TYPE_BANK_CARD;
    private boolean mFormatting;
    private final int mMaxLength;

    /**
     * @param maxLength 不含空格的最大字符数
     */
    public FormatTextWatcher(EditText editText, int maxLength) {
        mEditText = editText;
        mMaxLength = maxLength;
        // 分组空格也占长度，最多每4位一个
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength + maxLength / 3)});
    }

    public void setSpaceType(int spaceType) {
        mSpaceType = spaceType;
    }

    private boolean isSpaceAt(int index) {
        switch (mSpaceType) {
            case SPACE_TYPE_PHONE:
                // Gives groups of 3, 4 and 4 for 11 characters.
                return index == 3 || index == 7;
            case SPACE_TYPE_ID_CARD:
                return index == 6 || index == 14;
            default:
                // Bank card: a space before indices 4, 8, 12 and so on.
                return index > 0 && index % 4 == 0;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mFormatting) {
            return;
        }
        String raw = s.toString().replace(" ", "");
        if (raw.length() > mMaxLength) {
            raw = raw.substring(0, mMaxLength);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            if (isSpaceAt(i)) {
                sb.append(' ');
            }
            sb.append(raw.charAt(i));
        }
        String formatted = sb.toString();
        if (!formatted.equals(s.toString())) {
            mFormatting = true;
            // The cursor shifts by the change in length; e.g. "12345" with the cursor at 5 becomes
            // "1234 5", so 5 + 6 - 5 = 6.
            int selection = mEditText.getSelectionEnd() + formatted.length() - s.length();
            s.replace(0, s.length(), formatted);
            // Clamped into the new text's bounds.
            mEditText.setSelection(Math.max(0, Math.min(selection, s.length())));
            mFormatting = false;
        }
    }
}
