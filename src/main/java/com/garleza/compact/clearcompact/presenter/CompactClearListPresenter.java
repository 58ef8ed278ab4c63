/*
 * Binds CompactClearListContract.View to BasePresenter and adds no requests or state of its own.
 */
package com.garleza.compact.clearcompact.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.compact.clearcompact.contract.CompactClearListContract;

public class CompactClearListPresenter extends BasePresenter<CompactClearListContract.View> implements CompactClearListContract.Presenter {


}
