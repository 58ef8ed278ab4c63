/*
 * Turns each item's target text into uppercase, toneless pinyin one character at a time, derives a
 * one-letter index tag from the first pinyin character, and sorts items by pinyin with the # group
 * last. sortSourceDatas runs convert and fillIndexTag itself, so callers need only that step
 * before collecting the distinct tags with getSortedIndexDatas. Each public method returns this
 * for chaining.
 */
package com.garleza.indexlib.IndexBar.helper;

import com.garleza.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 汉字转拼音（pinyin4j），按拼音排序，首字母 A-Z 作索引，其余归到 # 并排在最后
 */
public class IndexBarDataHelperImpl implements IndexBarDataHelper {

    private static final String OTHER_TAG = "#";

    private final HanyuPinyinOutputFormat mFormat = new HanyuPinyinOutputFormat();

    /**
     * Uppercase without tones, so 张 yields ZHANG and its first letter falls in A-Z.
     */
    public IndexBarDataHelperImpl() {
        mFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        mFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    @Override
    public IndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> data) {
        if (data == null) return this;
        for (BaseIndexPinyinBean bean : data) {
            String target = bean.getTarget();
            StringBuilder pinyin = new StringBuilder();
            // A null target leaves an empty pinyin string, which fillIndexTag then files under #.
            if (target != null) {
                for (char c : target.toCharArray()) {
                    pinyin.append(toPinyin(c));
                }
            }
            bean.setBaseIndexPinyin(pinyin.toString());
        }
        return this;
    }

    /**
     * 汉字取第一个读音，其它字符原样（转大写）
     */
    private String toPinyin(char c) {
        try {
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, mFormat);
            // pinyin4j gives null for characters it has no reading for, so those fall through to
            // their uppercase form, e.g. 'a' becomes A and '3' stays 3.
            if (pinyins != null && pinyins.length > 0) {
                return pinyins[0];
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return String.valueOf(Character.toUpperCase(c));
    }

    @Override
    public IndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> data) {
        if (data == null || data.isEmpty()) return this;
        convert(data);
        fillIndexTag(data);
        Collections.sort(data, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean o1, BaseIndexPinyinBean o2) {
                // Items tagged # go after all lettered ones; within each side, plain String order
                // of the pinyin applies, e.g. LI before WANG. The pinyin is non-null here because
                // convert has just run.
                boolean other1 = OTHER_TAG.equals(o1.getBaseIndexTag());
                boolean other2 = OTHER_TAG.equals(o2.getBaseIndexTag());
                if (other1 != other2) {
                    return other1 ? 1 : -1;
                }
                return o1.getBaseIndexPinyin().compareTo(o2.getBaseIndexPinyin());
            }
        });
        return this;
    }

    @Override
    public IndexBarDataHelper fillIndexTag(List<? extends BaseIndexPinyinBean> data) {
        if (data == null) return this;
        for (BaseIndexPinyinBean bean : data) {
            String pinyin = bean.getBaseIndexPinyin();
            // Empty or missing pinyin maps to a space, which is outside A-Z and so gets #; pinyin
            // that starts with a digit, such as 3D, also gets #.
            char first = pinyin == null || pinyin.isEmpty() ? ' ' : pinyin.charAt(0);
            bean.setBaseIndexTag(first >= 'A' && first <= 'Z' ? String.valueOf(first) : OTHER_TAG);
        }
        return this;
    }

    @Override
    public IndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> data, List<String> indexDatas) {
        if (data == null) return this;
        for (BaseIndexPinyinBean bean : data) {
            String tag = bean.getBaseIndexTag();
            // Keeps first-seen order with no duplicates; after sortSourceDatas that is A-Z order
            // with # last. indexDatas must not be null.
            if (!indexDatas.contains(tag)) {
                indexDatas.add(tag);
            }
        }
        return this;
    }
}
