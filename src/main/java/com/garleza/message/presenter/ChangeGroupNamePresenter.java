/*
 * Renames a chat group through the Hyphenate group manager inside an RxJava Observable and reports
 * the outcome to the view as true or false, hiding the loading indicator before the callback.
 */
package com.garleza.message.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.message.contract.ChangeGroupNameContract;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;

/**
 * 修改群聊名称，由群主在环信修改
 */
public class ChangeGroupNamePresenter extends BasePresenter<ChangeGroupNameContract.View> implements ChangeGroupNameContract.Presenter {

    @Override
    public void changeGroupName(final String name, final String groupId) {
        Observable<Boolean> observable = Observable.create(new Action1<Emitter<Boolean>>() {
            @Override
            public void call(Emitter<Boolean> emitter) {
                try {
                    // changeGroupName throws HyphenateException on failure; catching it turns
                    // failure into false so the subscriber still gets a value.
                    EMClient.getInstance().groupManager().changeGroupName(groupId, name);
                    emitter.onNext(true);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    emitter.onNext(false);
                }
            }
        }, Emitter.BackpressureMode.NONE);
        addObservable(observable, new Action1<Boolean>() {
            @Override
            public void call(Boolean isSuccess) {
                // The view is read when the result arrives, not when the rename starts.
                ChangeGroupNameContract.View view = getView();
                view.hideLoading();
                view.onChangeGroupName(isSuccess);
            }
        }, true);
    }
}
