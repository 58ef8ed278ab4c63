/*
 * Stand-in for EaseUI's EaseUtil (the served kit needs AndroidX): the IM login of the chat part.
 * Keeps the signed-in IM account; the messages part extends it.
 */
package com.hyphenate.easeui.utils;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

public class EaseUtil {
    private static final EaseUtil INSTANCE = new EaseUtil();
    private String mUserName;

    public static EaseUtil getInstance() {
        return INSTANCE;
    }

    /** Signs in to IM with the account the server gave with the company's login info. */
    public void login(String userName, String password) {
        mUserName = userName;
        EMClient.getInstance().login(userName, password, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /** Signs out of IM. */
    public static void logout() {
        EMClient.getInstance().logout(true);
    }
}
