package com.garleza.contacts;

import android.text.TextUtils;

public class ContactsUtil {

    /**
     * 联系人昵称超过10截取
     *
     * @param name 原昵称
     * @return 截取后昵称
     */
    public static String getNameUtil(String name){
        // Names of more than 10 characters keep the first 10 plus "...", so 12 characters become 13
        // and exactly 10 stay as they are.
        if (!TextUtils.isEmpty(name) && name.length() > 10) {
            name = name.substring(0, 10)+"...";
        }
        return name;
    }
}
