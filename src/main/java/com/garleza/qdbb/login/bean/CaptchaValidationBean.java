/*
 * Two public string fields with no Gson annotations, so any mapping uses their names.
 */
package com.garleza.qdbb.login.bean;

public class CaptchaValidationBean {
    public String imgCodeKey;//验证码key
    public String base64Img;//验证码base64编码后的图片
}
