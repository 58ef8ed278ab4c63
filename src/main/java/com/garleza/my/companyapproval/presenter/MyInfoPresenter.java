package com.garleza.my.companyapproval.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.my.companyapproval.contract.MyInfoContract;

/**
 * 我的
 */
public class MyInfoPresenter extends BasePresenter<MyInfoContract.View> implements MyInfoContract.Presenter {
}
