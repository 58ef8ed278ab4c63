/*
 * Deprecated singleton holding the current user, cached in memory and backed by the greenDAO
 * UserInfo table through OffLineDBManager; workTime defaults to 8 and is kept in memory only.
 */
package com.garleza.model.bean;

import com.garleza.model.db.OffLineDBManager;
import com.garleza.model.greendao.UserInfoDao;

import java.util.List;

@Deprecated
public class CurrentUser {

    private UserInfo userInfo;
    /**
     * Declared volatile so the double-checked null test in getInstance sees a fully built
     * instance.
     */
    private static volatile CurrentUser instance;

    private int workTime = 8;

    private CurrentUser() {
    }

    public static CurrentUser getInstance() {
        if (instance == null) {
            synchronized (CurrentUser.class) {
                if (instance == null) {
                    instance = new CurrentUser();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the table only while the cache is null; an empty table yields a new UserInfo that is
     * cached but not inserted.
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            List<UserInfo> list = OffLineDBManager.getInstance().getDaoSession().getUserInfoDao().queryBuilder().list();
            if (list != null && !list.isEmpty()) {
                userInfo = list.get(0);
            } else {
                userInfo = new UserInfo();
            }
        }
        return userInfo;
    }

    /**
     * Deletes all rows first, so a null argument clears both the table and the cache, and the next
     * getUserInfo queries again.
     */
    public void setUserInfo(UserInfo userInfo) {
        UserInfoDao userInfoDao = OffLineDBManager.getInstance().getDaoSession().getUserInfoDao();
        userInfoDao.deleteAll();
        if (userInfo != null) {
            userInfoDao.insert(userInfo);
        }
        this.userInfo = userInfo;
    }

    public void setWorkTime(int workTime) {
        this.workTime = workTime;
    }

    public int getWorkTime() {
        return workTime;
    }
}
