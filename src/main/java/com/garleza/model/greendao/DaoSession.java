/*
 * Holds one greenDAO DAO per entity class, thirteen in all, over a single database. The
 * constructor takes a template config per DAO class from daoConfigMap, clones it and sets up its
 * identity scope, builds each DAO on its own config with a back-reference to this session, then
 * registers the DAO under its entity class so the inherited generic session methods can find it.
 * clear empties every identity scope, and the getters hand out the same DAO instances for the
 * session's lifetime.
 */
package com.garleza.model.greendao;

import com.garleza.model.bean.ChattelCategoryListBean;
import com.garleza.model.bean.ContactsPersonBean;
import com.garleza.model.bean.CostTransferRecordBean;
import com.garleza.model.bean.FileBean;
import com.garleza.model.bean.FinanceUploadBean;
import com.garleza.model.bean.LeaveDetailBean;
import com.garleza.model.bean.MyWorkPlanBean;
import com.garleza.model.bean.MyWorkPlanWarnBean;
import com.garleza.model.bean.OffLineUploadBean;
import com.garleza.model.bean.ProblemUploadFormBean;
import com.garleza.model.bean.SearchHistoryBean;
import com.garleza.model.bean.UserInfo;
import com.garleza.model.bean.WeekPlanBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per DAO, owned by this session; each holds the table metadata and the identity
     * scope that caches loaded entities for that table.
     */
    private final DaoConfig chattelCategoryListBeanDaoConfig;
    private final DaoConfig contactsPersonBeanDaoConfig;
    private final DaoConfig costTransferRecordBeanDaoConfig;
    private final DaoConfig fileBeanDaoConfig;
    private final DaoConfig financeUploadBeanDaoConfig;
    private final DaoConfig leaveDetailBeanDaoConfig;
    private final DaoConfig myWorkPlanBeanDaoConfig;
    private final DaoConfig myWorkPlanWarnBeanDaoConfig;
    private final DaoConfig offLineUploadBeanDaoConfig;
    private final DaoConfig problemUploadFormBeanDaoConfig;
    private final DaoConfig searchHistoryBeanDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig weekPlanBeanDaoConfig;

    /**
     * Created once in the constructor and never replaced, so every getter call returns the same
     * DAO bound to this session's configs.
     */
    private final ChattelCategoryListBeanDao chattelCategoryListBeanDao;
    private final ContactsPersonBeanDao contactsPersonBeanDao;
    private final CostTransferRecordBeanDao costTransferRecordBeanDao;
    private final FileBeanDao fileBeanDao;
    private final FinanceUploadBeanDao financeUploadBeanDao;
    private final LeaveDetailBeanDao leaveDetailBeanDao;
    private final MyWorkPlanBeanDao myWorkPlanBeanDao;
    private final MyWorkPlanWarnBeanDao myWorkPlanWarnBeanDao;
    private final OffLineUploadBeanDao offLineUploadBeanDao;
    private final ProblemUploadFormBeanDao problemUploadFormBeanDao;
    private final SearchHistoryBeanDao searchHistoryBeanDao;
    private final UserInfoDao userInfoDao;
    private final WeekPlanBeanDao weekPlanBeanDao;

    /**
     * type is applied to every config: with IdentityScopeType.Session, loading the same key twice
     * through this session returns the same object, while None disables that caching. daoConfigMap
     * must hold an entry for each of the thirteen DAO classes, since a missing one makes get
     * return null and the clone call throw.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config, so the identity scope set up next is not
        // shared with the map's template or with other sessions built from the same map.
        chattelCategoryListBeanDaoConfig = daoConfigMap.get(ChattelCategoryListBeanDao.class).clone();
        // Must run before the DAO is constructed below, because the DAO takes its identity scope
        // from this config when it is created.
        chattelCategoryListBeanDaoConfig.initIdentityScope(type);

        contactsPersonBeanDaoConfig = daoConfigMap.get(ContactsPersonBeanDao.class).clone();
        contactsPersonBeanDaoConfig.initIdentityScope(type);

        costTransferRecordBeanDaoConfig = daoConfigMap.get(CostTransferRecordBeanDao.class).clone();
        costTransferRecordBeanDaoConfig.initIdentityScope(type);

        fileBeanDaoConfig = daoConfigMap.get(FileBeanDao.class).clone();
        fileBeanDaoConfig.initIdentityScope(type);

        financeUploadBeanDaoConfig = daoConfigMap.get(FinanceUploadBeanDao.class).clone();
        financeUploadBeanDaoConfig.initIdentityScope(type);

        leaveDetailBeanDaoConfig = daoConfigMap.get(LeaveDetailBeanDao.class).clone();
        leaveDetailBeanDaoConfig.initIdentityScope(type);

        myWorkPlanBeanDaoConfig = daoConfigMap.get(MyWorkPlanBeanDao.class).clone();
        myWorkPlanBeanDaoConfig.initIdentityScope(type);

        myWorkPlanWarnBeanDaoConfig = daoConfigMap.get(MyWorkPlanWarnBeanDao.class).clone();
        myWorkPlanWarnBeanDaoConfig.initIdentityScope(type);

        offLineUploadBeanDaoConfig = daoConfigMap.get(OffLineUploadBeanDao.class).clone();
        offLineUploadBeanDaoConfig.initIdentityScope(type);

        problemUploadFormBeanDaoConfig = daoConfigMap.get(ProblemUploadFormBeanDao.class).clone();
        problemUploadFormBeanDaoConfig.initIdentityScope(type);

        searchHistoryBeanDaoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        weekPlanBeanDaoConfig = daoConfigMap.get(WeekPlanBeanDao.class).clone();
        weekPlanBeanDaoConfig.initIdentityScope(type);

        // Each DAO is built only after all configs are cloned and scoped; passing this links the
        // DAO back to the session that owns it.
        chattelCategoryListBeanDao = new ChattelCategoryListBeanDao(chattelCategoryListBeanDaoConfig, this);
        contactsPersonBeanDao = new ContactsPersonBeanDao(contactsPersonBeanDaoConfig, this);
        costTransferRecordBeanDao = new CostTransferRecordBeanDao(costTransferRecordBeanDaoConfig, this);
        fileBeanDao = new FileBeanDao(fileBeanDaoConfig, this);
        financeUploadBeanDao = new FinanceUploadBeanDao(financeUploadBeanDaoConfig, this);
        leaveDetailBeanDao = new LeaveDetailBeanDao(leaveDetailBeanDaoConfig, this);
        myWorkPlanBeanDao = new MyWorkPlanBeanDao(myWorkPlanBeanDaoConfig, this);
        myWorkPlanWarnBeanDao = new MyWorkPlanWarnBeanDao(myWorkPlanWarnBeanDaoConfig, this);
        offLineUploadBeanDao = new OffLineUploadBeanDao(offLineUploadBeanDaoConfig, this);
        problemUploadFormBeanDao = new ProblemUploadFormBeanDao(problemUploadFormBeanDaoConfig, this);
        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        weekPlanBeanDao = new WeekPlanBeanDao(weekPlanBeanDaoConfig, this);

        // Registration maps an entity class to its DAO, so inherited calls such as insert or load
        // given an entity object or class are routed to the right table; an unregistered class
        // would have no DAO to dispatch to.
        registerDao(ChattelCategoryListBean.class, chattelCategoryListBeanDao);
        registerDao(ContactsPersonBean.class, contactsPersonBeanDao);
        registerDao(CostTransferRecordBean.class, costTransferRecordBeanDao);
        registerDao(FileBean.class, fileBeanDao);
        registerDao(FinanceUploadBean.class, financeUploadBeanDao);
        registerDao(LeaveDetailBean.class, leaveDetailBeanDao);
        registerDao(MyWorkPlanBean.class, myWorkPlanBeanDao);
        registerDao(MyWorkPlanWarnBean.class, myWorkPlanWarnBeanDao);
        registerDao(OffLineUploadBean.class, offLineUploadBeanDao);
        registerDao(ProblemUploadFormBean.class, problemUploadFormBeanDao);
        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(WeekPlanBean.class, weekPlanBeanDao);
    }
    
    /**
     * Drops every cached entity from all thirteen identity scopes, so later loads build fresh
     * objects from the database instead of returning earlier instances; table rows are not
     * touched, and a config scoped with None has nothing to clear.
     */
    public void clear() {
        chattelCategoryListBeanDaoConfig.clearIdentityScope();
        contactsPersonBeanDaoConfig.clearIdentityScope();
        costTransferRecordBeanDaoConfig.clearIdentityScope();
        fileBeanDaoConfig.clearIdentityScope();
        financeUploadBeanDaoConfig.clearIdentityScope();
        leaveDetailBeanDaoConfig.clearIdentityScope();
        myWorkPlanBeanDaoConfig.clearIdentityScope();
        myWorkPlanWarnBeanDaoConfig.clearIdentityScope();
        offLineUploadBeanDaoConfig.clearIdentityScope();
        problemUploadFormBeanDaoConfig.clearIdentityScope();
        searchHistoryBeanDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        weekPlanBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor, the same instance on every call.
     */
    public ChattelCategoryListBeanDao getChattelCategoryListBeanDao() {
        return chattelCategoryListBeanDao;
    }

    public ContactsPersonBeanDao getContactsPersonBeanDao() {
        return contactsPersonBeanDao;
    }

    public CostTransferRecordBeanDao getCostTransferRecordBeanDao() {
        return costTransferRecordBeanDao;
    }

    public FileBeanDao getFileBeanDao() {
        return fileBeanDao;
    }

    public FinanceUploadBeanDao getFinanceUploadBeanDao() {
        return financeUploadBeanDao;
    }

    public LeaveDetailBeanDao getLeaveDetailBeanDao() {
        return leaveDetailBeanDao;
    }

    public MyWorkPlanBeanDao getMyWorkPlanBeanDao() {
        return myWorkPlanBeanDao;
    }

    public MyWorkPlanWarnBeanDao getMyWorkPlanWarnBeanDao() {
        return myWorkPlanWarnBeanDao;
    }

    public OffLineUploadBeanDao getOffLineUploadBeanDao() {
        return offLineUploadBeanDao;
    }

    public ProblemUploadFormBeanDao getProblemUploadFormBeanDao() {
        return problemUploadFormBeanDao;
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    /**
     * Like the other getters, gives direct access to the session-bound DAO for operations beyond
     * the generic session methods, such as building queries on this table.
     */
    public WeekPlanBeanDao getWeekPlanBeanDao() {
        return weekPlanBeanDao;
    }

}
