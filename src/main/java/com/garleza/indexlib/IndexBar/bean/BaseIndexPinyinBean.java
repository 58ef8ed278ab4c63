/*
 * The stored index tag doubles as the suspension tag, so items that share a tag fall under one
 * floating header, and every item reports that it wants a header.
 */
package com.garleza.indexlib.IndexBar.bean;

import com.garleza.indexlib.suspension.ISuspensionInterface;

/**
 * 需要按拼音索引的数据基类：getTarget 返回要转成拼音的字段，
 * IndexBarDataHelper 填入拼音和首字母（索引标签）
 */
public abstract class BaseIndexPinyinBean implements ISuspensionInterface {

    /**
     * 首字母 A-Z，其它为 #
     */
    private String baseIndexTag;
    /**
     * 目标字段的拼音
     */
    private String baseIndexPinyin;

    /**
     * 需要转化成拼音的字段
     */
    public abstract String getTarget();

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }

    @Override
    public String getSuspensionTag() {
        return baseIndexTag;
    }
}
