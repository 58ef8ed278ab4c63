/*
 * Defines the personal-info screen's presenter calls, for updating the real name, loading the
 * user, changing the avatar and verifying identity, and the view callbacks that answer them.
 */
package com.garleza.qdbb.my.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.qdbb.my.bean.BbPersonalInfoBean;

public interface BbPersonalContract {

    interface Presenter{
        void updateUserInfo(String realName);

        void queryUserById();

        void changeHeader(String headerPath);

        void verifiedPerson();

    }

    interface View extends ShowLoadView{
        void initSettingDate(BbPersonalInfoBean personal);

        void updateSuccess(String headIcon);

        void verifiedRealName();

    }

}
