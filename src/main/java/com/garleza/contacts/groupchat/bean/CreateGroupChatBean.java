/*
 * Serializable holder for one picked member. The presenter sends easemobIm as the member's IM id
 * and puts userName into the invitation text.
 */
package com.garleza.contacts.groupchat.bean;

import java.io.Serializable;

/**
 * 选择成员类
 */

public class CreateGroupChatBean implements Serializable {


    public String easemobIm;
    public String headIcon;
    public String userId;
    public String userName;

    public CreateGroupChatBean() {
    }

    public CreateGroupChatBean(String easemobIm, String headIcon, String userId, String userName, boolean isMember) {
        this.easemobIm = easemobIm;
        this.headIcon = headIcon;
        this.userId = userId;
        this.userName = userName;
    }

}
