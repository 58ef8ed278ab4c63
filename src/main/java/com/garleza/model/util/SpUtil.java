/*
 * Static helper over two stores: a SharedPreferences file named "config", created once by createSp
 * and reused for flags, login name, password and other keyed values, and the UserInfo held by
 * CurrentUser for the logged-in user's profile. Profile getters read that in-memory UserInfo, and
 * most setters change it and then persist it through updateUserInfo, so the object and the
 * greenDAO row stay in step. The client type is read once from the manifest meta-data and cached.
 * loginTime records when login data was last saved, and a shared ReentrantLock lets callers
 * bracket work with lock/unLock.
 */
package com.garleza.model.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.garleza.model.ModelApp;
import com.garleza.model.bean.CurrentUser;
import com.garleza.model.bean.UserInfo;
import com.garleza.model.db.OffLineDBManager;
import com.garleza.model.greendao.UserInfoDao;

import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 用户信息
 */
public class SpUtil {
    private static final String PREFERENCE_NAME = "config";
    /**
     * Volatile so the double-checked initialisation in createSp publishes a fully built instance
     * to other threads.
     */
    private static volatile SharedPreferences sSP;
    private static final String MYKEY = "mykey";
    private static final String NOTICE = "notice";//通知

    private static final String PRIVACY_AGGREMENTED = "privacyAggremented"; //同意了隐私
    private static final String PRIVACY_AGGREMENTED_BB = "privacyAggremented_bb"; //同意了隐私

    public static final String OUTOFDATE_RELATYPE = "relaType";
    public static final String OUTOFDATE_CERTIFY = "isCertify";
    public static final String OUTOFDATE_MSG = "message";

    public static final String WORK_TIME = "workTime";
    public static final String INIT_GUIDE = "initGuide";

    public static final String ONE_LOGIN = "oneLogin";  //单点登录

    /**
     * Returns 0 until one of setUserMobile, saveLoginInfo(String, String) or
     * saveLoginInfo(UserInfo) with a non-null user has run in this process; the three-argument
     * saveLoginInfo does not set it.
     */
    public static long getLoginTime() {
        return loginTime;
    }

    private static long loginTime = 0;

    /**
     * One lock for the whole process; every lock() must be matched by unLock() on the same thread,
     * because ReentrantLock.unlock throws IllegalMonitorStateException for a thread that does not
     * hold it.
     */
    private static ReentrantLock reentrantLock = new ReentrantLock();

    private SpUtil() {
    }

    public static void lock() {
        reentrantLock.lock();
    }

    public static void unLock() {
        reentrantLock.unlock();
    }

    /**
     * 用户id
     *
     * @return
     */
    public static int getUserId(String key, int defaultValue) {


        // Reads a separate preferences file named "userId", not the cached "config" file used
        // elsewhere in this class.
        SharedPreferences sp = ModelApp.sContext.
                getSharedPreferences("userId", Context.MODE_PRIVATE);
        int result = sp.getInt(key, defaultValue);

        return result;
    }

    /**
     * 用户id
     *
     * @return
     */
    public static String getUserId() {
        // Needs a current user: a null UserInfo would throw here. A null id is turned into a
        // non-null string by StringUtil.getNotNullString.
        UserInfo userInfo = CurrentUser.getInstance().getUserInfo();
        return StringUtil.getNotNullString(userInfo.getUserId());
    }

    public static final int CLIENT_TYPE_QDT = 1;
    public static final int CLIENT_TYPE_QDBB = 2;
    private static int sClientType = -1;

    /**
     * 客户端类型
     *
     * @return
     */
    public static int getClientType() {
        // -1 marks "not yet read"; if the package lookup fails the value stays -1 and the lookup
        // is retried on the next call.
        if (sClientType == -1) {

            try {
                ApplicationInfo ai = ModelApp.sContext.getPackageManager().
                        getApplicationInfo(ModelApp.sContext.getPackageName(), PackageManager.GET_META_DATA);
                // Bundle.getInt returns 0 when the CLIENT_TYPE key is absent, so a manifest
                // without it caches 0 rather than -1.
                sClientType = ai.metaData.getInt("CLIENT_TYPE");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return sClientType;
    }

    /**
     * 当前应用id
     *
     * @return
     */
    public static String getAppId() {
        // For example, a client type of 2 gives the id "2".
        return String.valueOf(getClientType());
    }


    /**
     * Shared upload category for images; it starts as "images" and holds whatever the last
     * setCurrentUploadImgType call set, for every caller.
     */
    private static String sUploadImgType = "images";

    public static String getCurrentUploadImgType() {
        return sUploadImgType;
    }

    public static void setCurrentUploadImgType(String uploadImgType) {
        sUploadImgType = uploadImgType;
    }

    /**
     * 用户名
     *
     * @return
     */
    public static String getUserName() {
        UserInfo userInfo = CurrentUser.getInstance().getUserInfo();
        // Client type 2 (CLIENT_TYPE_QDBB) shows the real name; every other type, including -1 and
        // 0, shows the user name.
        return getClientType() == 2 ? userInfo.getRealName() : userInfo.getUserName();
    }

    /**
     * 真实姓名
     *
     * @return
     */
    public static String getRealName() {
        UserInfo userInfo = CurrentUser.getInstance().getUserInfo();
        return userInfo.getRealName();
    }

    /**
     * 用户手机号
     *
     * @return
     */
    public static final String getUserMobile() {
        UserInfo userInfo = CurrentUser.getInstance().getUserInfo();
        // Falls back to the login account when the work phone is null or empty; for example, an
        // empty workTel with account "13800000000" returns "13800000000".
        String userMobile = userInfo.getWorkTel();
        //工作手机为空时，取当前登录账号做工作手机
        if (userMobile == null || TextUtils.equals(userMobile, ""))
            userMobile = userInfo.getUserAccount();
        return userMobile;
    }

    public static void setUserMobile(String mobile) {
        // Counts as a login-data change, so the timestamp is refreshed before the phone is stored.
        loginTime = System.currentTimeMillis();
        UserInfo userInfo = CurrentUser.getInstance().getUserInfo();
        userInfo.setWorkTel(mobile);
        updateUserInfo(userInfo);
    }

    /**
     * Writes the already-changed in-memory entity through UserInfoDao.update, so callers must
     * change the CurrentUser object first, as every setter here does.
     */
    private static void updateUserInfo(UserInfo userInfo) {
        UserInfoDao userInfoDao = OffLineDBManager.getInstance().getDaoSession().getUserInfoDao();
        userInfoDao.update(userInfo);
    }

    /**
     * 组织id
     *
     * @return
     */
    public static final String getOrgId() {
        UserInfo userInfo = CurrentUser.getInstance().getUserInfo();
        return StringUtil.getNotNullString(userInfo.getOrgId());
    }

    /**
     * 公司id
     *
     * @return
     */
    public static final String getCompanyId() {
        UserInfo userInfo = CurrentUser.getInstance().getUserInfo();
        return StringUtil.getNotNullString(userInfo.getCompanyId());
    }

    /**
     * @param is true 设置主账号 false 改为子账号
     */
    public static final void setMainFlag(boolean is) {
        UserInfo userInfo = CurrentUser.getInstance().getUserInfo();
        // Stored as 1 for a main account and 0 for a sub-account.
        userInfo.setMainFlag(is ? 1 : 0);
        updateUserInfo(userInfo);
    }

    /**
     * 公司名称
     *
     * @return
     */
    public static String getCompanyName() {
        UserInfo userInfo = CurrentUser.getInstance().getUserInfo();
        return userInfo.getCompanyName();
    }

    /**
     * 工作证号
     *
     * @return
     */
    public static String getIdentifyNumber() {
        UserInfo userInfo = CurrentUser.getInstance().getUserInfo();
        return userInfo.getIdentifyNumber();
    }

    /**
     * 设置头像
     *
     * @param headerUrl
     */
    public static final void setHeaderUrl(String headerUrl) {
        UserInfo userInfo = CurrentUser.getInstance().getUserInfo();
        userInfo.setHeadIcon(headerUrl);
        updateUserInfo(userInfo);
    }

    /**
     * 用户昵称
     *
     * @return
     */
    public static String getNickName() {
        UserInfo userInfo = CurrentUser.getInstance().getUserInfo();
        return userInfo.getNickName();
    }

    /**
     * 秘钥
     *
     * @return
     */
    public static String getSecretKey() {
        UserInfo userInfo = CurrentUser.getInstance().getUserInfo();
        return userInfo.getSecretKey();
    }

    /**
     * 设置昵称
     *
     * @param nickName
     */
    public static void setNickName(String nickName) {
        UserInfo userInfo = CurrentUser.getInstance().getUserInfo();
        userInfo.setNickName(nickName);
        updateUserInfo(userInfo);
    }

    /**
     * 设置用户名 用于界面数据同步
     *
     * @param name
     */
    public static void setUserName(String name) {
        UserInfo userInfo = CurrentUser.getInstance().getUserInfo();
        userInfo.setUserName(name);
        updateUserInfo(userInfo);
    }

    /**
     * 设置性别 用于界面数据同步
     *
     * @param sex
     */
    public static void setSex(int sex) {
        UserInfo userInfo = CurrentUser.getInstance().getUserInfo();
        userInfo.setSex(sex);
        updateUserInfo(userInfo);
    }

    /**
     * 性别名称
     *
     * @return
     */
    public static String getSexName() {
        UserInfo userInfo = CurrentUser.getInstance().getUserInfo();
        // Sex code 1 maps to "男", 2 to "女", and any other value to an empty string.
        return userInfo.getSex() == 1 ? "男" : userInfo.getSex() == 2 ? "女" : "";
    }


    /**
     * 清空信息
     */
    public static void removeLoginInfo() {
        // Passing null clears CurrentUser and leaves loginTime unchanged, because
        // saveLoginInfo(UserInfo) only stamps the time for a non-null user.
        saveLoginInfo((UserInfo) null);
    }

    /**
     * 保存登录信息
     *
     * @param password 密码
     */
    @Deprecated
    public static void saveLoginInfo(String username, String password) {
        loginTime = System.currentTimeMillis();
        // apply() writes in the background and returns nothing, unlike the commit() calls
        // elsewhere that block and report success.
        final SharedPreferences.Editor editor = createSp().edit();
        editor
                .putString("login_name", username)
                .putString("login_pwd", password);
        editor.apply();
    }

    public static String getSelfLoginAccount() {
        // Reads the account saved in preferences, whereas getLoginAccount reads it from the
        // current UserInfo; the two can differ.
        return getStringData("login_name");
    }

    public static String getSelfLoginPassword() {
        return getStringData("login_pwd");
    }

    /**
     * @param userInfo 设置并更新userinfo
     */
    public static void updateLoginInfo(UserInfo userInfo) {
        // The empty-field fallbacks read from the UserInfo still held by CurrentUser, so they must
        // run before setUserInfo replaces it. That keeps the token, secret key and IM name when
        // the new object lacks them.
        if (userInfo != null) {
            if (TextUtils.isEmpty(userInfo.getAccessToken())) {
                userInfo.setAccessToken(getAccessToken());
            }
            if (TextUtils.isEmpty(userInfo.getSecretKey())) {
                userInfo.setSecretKey(getSecretKey());
            }
            if (TextUtils.isEmpty(userInfo.getImUserName())) {
                userInfo.setImUserName(getImUserName());
            }
        }
        CurrentUser.getInstance().setUserInfo(userInfo);
    }

    /**
     * 保存登录信息
     *
     * @param userInfo 用户信息
     */
    public static void saveLoginInfo(UserInfo userInfo) {

        if (userInfo != null) {
            loginTime = System.currentTimeMillis();
        }

        CurrentUser.getInstance().setUserInfo(userInfo);


    }

    /**
     * 登录账号
     *
     * @return
     */
    public static String getLoginAccount() {
        UserInfo userInfo = CurrentUser.getInstance().getUserInfo();
        return userInfo.getUserAccount();
    }

    /**
     * 登录密码
     *
     * @return
     */
    public static String getLoginPassword() {
        return getStringData("login_pwd");
    }

    /**
     * 消息弹窗提示间隔
     *
     * @param minute 间隔
     */
    public static void putTipsMinute(long minute) {
        final SharedPreferences.Editor editor = createSp().edit();
        editor.putLong("tip_minute", minute);
        editor.apply();
    }

    /**
     * 拿去消息弹窗提示间隔时间
     *
     * @return
     */
    public static long getTipsMinute() {
        return getLongData("tip_minute");
    }

    /**
     * 获取考勤时间间隔
     *
     * @return
     */
    public static long getCheckRuleTime() {
        // The stored int is widened to long; a missing key gives 0.
        return getIntData(WORK_TIME);
    }

    /**
     * @param key 键
     * @param obj 放入值
     * @return 保存
     */
    public static boolean saveData(String key, Object obj) {
        // A null key or value writes nothing and returns false.
        if (key == null || obj == null) {
            return false;
        }

        final SharedPreferences.Editor editor = createSp().edit();
        if (obj instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) obj).booleanValue());
        } else if (obj instanceof Float) {
            editor.putFloat(key, ((Float) obj).floatValue());
        } else if (obj instanceof Integer) {
            editor.putInt(key, ((Integer) obj).intValue());
        } else if (obj instanceof Long) {
            editor.putLong(key, ((Long) obj).longValue());
        } else if (obj instanceof String) {
            editor.putString(key, (String) obj);
        } else if (obj instanceof Set) {
            // Unchecked cast: any Set is stored as a string set, so its elements must be Strings.
            editor.putStringSet(key, (Set<String>) obj);
        } else {
            // Any other type is stored as its toString() text and reads back only through
            // getStringData.
            editor.putString(key, obj.toString());
        }
        // commit() writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }

    /**
     * 获取值
     *
     * @param key
     * @return 默认值
     */
    public static String getStringData(String key) {
        return createSp().getString(key, "");
    }

    public static boolean getBooleanData(String key) {
        return createSp().getBoolean(key, false);
    }

    public static int getIntData(String key) {
        int data = 0;
        if (key == null) {
            return data;
        }
        return createSp().getInt(key, 0);
    }

    public static long getLongData(String key) {
        // A null key returns -1, while a missing key returns 0, so callers cannot tell an absent
        // value from a stored 0.
        long data = -1;
        if (key == null) {
            return data;
        }
        return createSp().getLong(key, 0);
    }


    /**
     * @param key 删除字段
     * @return
     */
    public static boolean deleteKey(String key) {
        if (key == null) {
            return false;
        }
        final SharedPreferences.Editor editor = createSp().edit();
        editor.remove(key);

        return editor.commit();
    }

    public static boolean deleteKeys(String... keys) {
        if (keys == null) {
            return false;
        }

        final SharedPreferences.Editor editor = createSp().edit();
        // All keys are removed in one editor, so a single commit applies them together.
        for (int i = 0; i < keys.length; i++) {
            editor.remove(keys[i]);
        }
        return editor.commit();
    }

    /**
     * 设置单点登录的标记
     *
     * @param isSwitch true / false
     */
    public static void setOneLogin(boolean isSwitch) {

        createSp().edit().putBoolean(ONE_LOGIN, isSwitch).commit();

    }


    /**
     * 获取单点登录的标记
     *
     * @return true / false
     */
    public static boolean isOneLogin() {
        return createSp().getBoolean(ONE_LOGIN, false);
    }

    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads from both creating it.
     */
    public static SharedPreferences createSp() {
        if (sSP == null) {
            synchronized (SpUtil.class) {
                if (sSP == null) {
                    sSP = ModelApp.sContext.getSharedPreferences(
                            PREFERENCE_NAME, Context.MODE_PRIVATE);
                }
            }
        }
        return sSP;
    }

    public static void clear() {
        // Empties the entire "config" file, including the privacy, notice, guide and single-login
        // flags, not just login data.
        createSp().edit()
                .clear()
                .commit();
    }

    public static void remove(String key) {
        createSp().edit()
                .remove(key)
                .commit();
    }

    /**
     * 清除数据
     *
     * @return
     */
    public static final boolean clearLoginInfo() {
        // Clears the in-memory user but not the greenDAO row. Removing NOTICE makes isOpenNotice
        // fall back to its default of true.
        CurrentUser.getInstance().setUserInfo(null);
        return createSp().edit()
                .remove("login_name")
                .remove("login_pwd")
                .remove(NOTICE)
                .commit();
    }

    /**
     * @param key
     * @return
     */
    public static float getFloatData(String key) {
        return createSp().getFloat(key, 0);
    }

    /**
     * token
     *
     * @return
     */
    public static String getAccessToken() {
        UserInfo info = CurrentUser.getInstance().getUserInfo();
        return info.getAccessToken();
    }

    /**
     * @param token
     */
    public static void setAccessToken(String token) {
        UserInfo info = CurrentUser.getInstance().getUserInfo();
        info.setAccessToken(token);
        updateUserInfo(info);
    }

    /**
     * 获取部门
     *
     * @return
     */
    public static String getOrgName() {
        UserInfo info = CurrentUser.getInstance().getUserInfo();
        // Returns null when no user is logged in, unlike getters such as getAccessToken that would
        // throw.
        return info != null ? info.getOrgName() : null;
    }


    public static UserInfo getUserInfo() {
        UserInfo info = CurrentUser.getInstance().getUserInfo();

        return info;
    }

    /**
     * 职位
     *
     * @return
     */
    public static String getPostName() {
        UserInfo info = CurrentUser.getInstance().getUserInfo();
        return info != null ? info.getPostName() : null;
    }

    public static String getMyKey() {
        return SpUtil.getStringData(MYKEY);
    }

    public static void saveLoginInfo(final String username, final String password, final String token) {
        final android.content.SharedPreferences.Editor editor = createSp().edit();
        // Stores the token under "accessToken" in preferences, which getAccessToken does not read,
        // since it reads from UserInfo.
        editor.putString("login_name", username).putString("login_pwd", password)
                .putString("accessToken", token);
        editor.apply();
    }

    /**
     * 头像
     *
     * @return
     */
    public static String getHeadIcon() {
        UserInfo info = CurrentUser.getInstance().getUserInfo();
        return info != null ? info.getHeadIcon() : null;
    }

    /**
     * 用户账号
     *
     * @return
     */
    public static String getUserAccount() {
        UserInfo info = CurrentUser.getInstance().getUserInfo();
        return info.getUserAccount();
    }


    /**
     * 性别
     *
     * @return
     */
    public static int getSex() {
        UserInfo info = CurrentUser.getInstance().getUserInfo();
        return info.getSex();
    }

    /**
     * 用户信息json
     *
     * @return
     */
    public static String getUserInfoToJson() {
        UserInfo userInfo = CurrentUser.getInstance().getUserInfo();

        return GsonUtil.getJson(userInfo);
    }

    /**
     * im用户id
     *
     * @return
     */
    public static String getImUserName() {
        UserInfo userInfo = CurrentUser.getInstance().getUserInfo();
        return userInfo != null ? userInfo.getImUserName() : null;
    }

    /**
     * im用户密码
     *
     * @return
     */
    public static String getImUserPwd() {
        UserInfo userInfo = CurrentUser.getInstance().getUserInfo();
        return userInfo != null ? userInfo.getImUserPwd() : null;
    }


    /**
     * 当前登录者的角色
     *
     * @return
     */
    public static int getRoleType() {
        UserInfo info = CurrentUser.getInstance().getUserInfo();
        // -1 signals that no user is logged in.
        return info != null ? info.getRelaType() : -1;
    }

    public static boolean isAppAdmin() {
        UserInfo info = CurrentUser.getInstance().getUserInfo();
        return info == null || info.getRelaType() == 1 ? true : false;
    }


    public static void setBirthDay(String birthDay) {
        UserInfo info = CurrentUser.getInstance().getUserInfo();
        info.setBirthDay(birthDay);
        updateUserInfo(info);
    }

    //是否打开通知
    public static boolean isOpenNotice() {
        // Defaults to true, so notices count as enabled until a false value is saved.
        return createSp().getBoolean(NOTICE, true);
    }

    public static boolean setNoticeOpenOrClose(boolean open) {
        return createSp().edit().putBoolean(NOTICE, open).commit();
    }

    public static boolean isInitGuide() {
        return createSp().getBoolean(INIT_GUIDE, false);
    }

    /**
     * 设置考勤规则时间
     *
     * @param workTime
     */
    @Deprecated
    public static void setWorkTime(int workTime) {
        // A value of 0 is ignored, leaving the previous work time in CurrentUser.
        if (workTime != 0) {
            CurrentUser.getInstance().setWorkTime(workTime);
        }
    }

    /**
     * 获取考勤规则时间
     *
     * @return
     */
    @Deprecated
    public static int getWorkTime() {
        return CurrentUser.getInstance().getWorkTime();
    }

    public static boolean isPrivacyAggremented() {
        return getBooleanData(PRIVACY_AGGREMENTED);
    }

    public static void savePrivacyAggremented(boolean flag) {
        // The boolean is boxed to Boolean, so saveData stores it with putBoolean and commits
        // synchronously.
        saveData(PRIVACY_AGGREMENTED, flag);
    }

    public static boolean isBbPrivacyAggremented() {
        // Separate key from isPrivacyAggremented, so the two consents are stored and read
        // independently.
        return getBooleanData(PRIVACY_AGGREMENTED_BB);
    }
}
