/*
 * Presenter for the personal info screen with no behaviour of its own; everything comes from
 * BasePresenter.
 */
package com.garleza.contacts.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.contacts.contract.PersonalInfoContract;

public class PersonalInfoPresenter extends BasePresenter<PersonalInfoContract.View> implements PersonalInfoContract.Presenter {


}
