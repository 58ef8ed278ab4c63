package com.garleza.message.setting;

import com.garleza.model.bean.ContactsPersonBean;

/**
 * 群成员，type 1 为添加格，2 为删除格，0 为成员
 */
public class ChatPersonBean extends ContactsPersonBean {
    public int type;
}
