package com.garleza.model.bean;

/**
 * 接口返回的统一结构：code 为 "1" 时成功，msg 为提示信息，data 为业务数据
 */
public class BaseResponse<T> {

    public String code;

    public String msg;

    public T data;

    public BaseResponse() {
    }
}
