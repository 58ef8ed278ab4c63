// Stand-in for the Hyphenate chat SDK: the error codes the local IM answers.
package com.hyphenate;

public class EMError {
    public static final int USER_NOT_LOGIN = 201;
    public static final int INVALID_USER_NAME = 203;
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    public static final int USER_REMOVED = 207;
    public static final int USER_ALREADY_LOGIN = 200;
    public static final int GROUP_INVALID_ID = 600;
    public static final int GROUP_PERMISSION_DENIED = 603;
    public static final int MESSAGE_INVALID = 500;
    public static final int USER_PERMISSION_DENIED = 210;
}
