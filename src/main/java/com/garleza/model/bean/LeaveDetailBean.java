/*
 * Deprecated leave-request entity managed through greenDAO, holding leave dates, durations,
 * reason, status and ids, plus an attached flow instance and a list of image FileBean rows. The
 * image list is resolved lazily through the FileBeanDao using this entity's _id, and the delete,
 * refresh and update helpers forward to the entity's own DAO. Both depend on __setDaoSession
 * having attached a session first; a detached entity throws DaoException from any of them.
 */
package com.garleza.model.bean;

import com.garleza.model.greendao.DaoSession;
import com.garleza.model.greendao.FileBeanDao;
import com.garleza.model.greendao.LeaveDetailBeanDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

@Deprecated
public class LeaveDetailBean {

    /**
     * Not set by the full constructor; only setFiVo fills it, and its accessors are named getFiVo
     * and setFiVo rather than after the field.
     */
    private FiVoBean flowInstance;

    /**
     * Key handed to the FileBeanDao image query in getLeaveImg; images are looked up by this
     * value.
     */
    private Long _id;
    /**
     * Hours and days are stored as two separate ints; nothing here converts or totals one into the
     * other.
     */
    private int leaveDurationHour;
    private String createUserId;
    private String leaveStartTime;
    private String orgId;
    private String companyId;
    /**
     * leaveType and intLeaveType are both strings stored independently; neither is derived from
     * the other in this class.
     */
    private String leaveType;
    private String intLeaveType;
    private String createTime;
    private String leaveReason;
    private String dictItemName;
    private int leaveDurationDay;
    private String leaveId;
    private String createUser;
    private String leaveEndTime;
    private String status;
    /**
     * state is an int kept apart from the string status; the class never relates the two.
     */
    private int state;

    /**
     * Null means not yet loaded, so getLeaveImg then queries the database, while a non-null list,
     * even an empty one, is returned as is.
     */
    private List<FileBean> leaveImg;

    /**
     * Fills every column-like field but leaves flowInstance, leaveImg and the transient DAO
     * references null, so the entity starts detached.
     */
    public LeaveDetailBean(Long _id, int leaveDurationHour, String createUserId,
                           String leaveStartTime, String orgId, String companyId,
                           String leaveType, String intLeaveType, String createTime,
                           String leaveReason, String dictItemName, int leaveDurationDay,
                           String leaveId, String createUser, String leaveEndTime,
                           String status, int state) {
        this._id = _id;
        this.leaveDurationHour = leaveDurationHour;
        this.createUserId = createUserId;
        this.leaveStartTime = leaveStartTime;
        this.orgId = orgId;
        this.companyId = companyId;
        this.leaveType = leaveType;
        this.intLeaveType = intLeaveType;
        this.createTime = createTime;
        this.leaveReason = leaveReason;
        this.dictItemName = dictItemName;
        this.leaveDurationDay = leaveDurationDay;
        this.leaveId = leaveId;
        this.createUser = createUser;
        this.leaveEndTime = leaveEndTime;
        this.status = status;
        this.state = state;
    }

    public LeaveDetailBean() {
    }

    public String getIntLeaveType() {
        return intLeaveType;
    }

    public void setIntLeaveType(String intLeaveType) {
        this.intLeaveType = intLeaveType;
    }

    public int getLeaveDurationHour() {
        return leaveDurationHour;
    }

    public void setLeaveDurationHour(int leaveDurationHour) {
        this.leaveDurationHour = leaveDurationHour;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getLeaveStartTime() {
        return leaveStartTime;
    }

    public void setLeaveStartTime(String leaveStartTime) {
        this.leaveStartTime = leaveStartTime;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLeaveReason() {
        return leaveReason;
    }

    public void setLeaveReason(String leaveReason) {
        this.leaveReason = leaveReason;
    }

    public String getDictItemName() {
        return dictItemName;
    }

    public void setDictItemName(String dictItemName) {
        this.dictItemName = dictItemName;
    }

    public int getLeaveDurationDay() {
        return leaveDurationDay;
    }

    public void setLeaveDurationDay(int leaveDurationDay) {
        this.leaveDurationDay = leaveDurationDay;
    }

    public String getLeaveId() {
        return leaveId;
    }

    public void setLeaveId(String leaveId) {
        this.leaveId = leaveId;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getLeaveEndTime() {
        return leaveEndTime;
    }

    public void setLeaveEndTime(String leaveEndTime) {
        this.leaveEndTime = leaveEndTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Setting a list here makes getLeaveImg return it without a query; setting null makes the next
     * call query again.
     */
    public void setLeaveImg(List<FileBean> leaveImg) {
        this.leaveImg = leaveImg;
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * Returns the flow instance stored by setFiVo, or null if it was never set.
     */
    public FiVoBean getFiVo() {
        return this.flowInstance;
    }

    public void setFiVo(FiVoBean flowInstance) {
        this.flowInstance = flowInstance;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted,
     * make changes to the target entity.
     */
    public List<FileBean> getLeaveImg() {
        // The check and the query happen outside the lock, so two threads may both query; the
        // synchronized re-check keeps whichever result was stored first.
        if (leaveImg == null) {
            final DaoSession daoSession = this.daoSession;
            // Without an attached session there is no DAO to query, so an unloaded list cannot be
            // resolved.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FileBeanDao targetDao = daoSession.getFileBeanDao();
            List<FileBean> leaveImgNew = targetDao._queryLeaveDetailBean_LeaveImg(_id);
            synchronized (this) {
                if (leaveImg == null) {
                    leaveImg = leaveImgNew;
                }
            }
        }
        return leaveImg;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetLeaveImg() {
        // Also clears a list supplied through setLeaveImg, not only one loaded from the database.
        leaveImg = null;
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient LeaveDetailBeanDao myDao;

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is only set by __setDaoSession, so this guard fires for entities built with either
        // constructor until they are attached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // A null session detaches the entity by clearing both references, after which getLeaveImg
        // on an unloaded list and the DAO helpers throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getLeaveDetailBeanDao() : null;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
