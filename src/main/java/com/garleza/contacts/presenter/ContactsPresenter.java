/*
 * Fetches the current company's whole organization structure for the contacts screen, and upserts
 * one contact into the local offline database keyed by IM user name. The two methods share no
 * state: the first reports to the view asynchronously, and the second writes the greenDAO table
 * directly on the calling thread.
 */
package com.garleza.contacts.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseErrorSubsribe;
import com.garleza.contacts.contract.ContactsContract;
import com.garleza.contacts.model.api.ContactsApiService;
import com.garleza.contacts.model.bean.ContactsDepartmentBean;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.ContactsPersonBean;
import com.garleza.model.db.OffLineDBManager;
import com.garleza.model.greendao.ContactsPersonBeanDao;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;

import java.util.List;
import java.util.Map;

public class ContactsPresenter extends BasePresenter<ContactsContract.View> implements ContactsContract.Presenter {
    @Override
    public void getCompanyOrgAllList() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("companyId", SpUtil.getCompanyId());
        addObservable(getCacheApiService(ContactsApiService.class).getCompanyOrgAllList(map), new BaseErrorSubsribe<BaseResponse<ContactsDepartmentBean>, ContactsContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<ContactsDepartmentBean> result) {
                ContactsDepartmentBean person = result.data;
                // A response with null data is reported to the view as error code 2 rather than
                // passed on.
                if (person != null) {
                    mView.onCompanyOrgAllListInit(person);
                } else {
                    mView.showError(2);
                }
            }
        }, true);
    }

    @Override
    public void savePersonDb(ContactsPersonBean persons) {
        ContactsPersonBeanDao dao = OffLineDBManager.getInstance().getDaoSession().getContactsPersonBeanDao();
        // Rows are matched on ImUserName; when one exists, the incoming bean takes that row's _id
        // so update overwrites it instead of adding a duplicate. If several rows share the name,
        // only the first one's id is reused.
        List<ContactsPersonBean> beanList = dao.queryBuilder().where(ContactsPersonBeanDao.Properties.ImUserName.eq(persons.getImUserName())).list();
        if (beanList.size() > 0) {
            persons.set_id(beanList.get(0).get_id());
            dao.update(persons);
        } else {
            dao.insert(persons);
        }
    }
}
