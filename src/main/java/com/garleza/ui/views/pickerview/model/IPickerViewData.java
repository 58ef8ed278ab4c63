package com.garleza.ui.views.pickerview.model;

/**
 * PickerView的Item抽象类，自定义的Model实现该接口
 */
public interface IPickerViewData {
    /**
     * 返回在PickerView的Item中显示的文字
     */
    String getPickerViewText();
}
