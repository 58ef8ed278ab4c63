/*
 * Feeds canned or failing answers through a presenter's addObservable, with a BaseSubsribe that
 * logs each callback into calls. The tests check which callback and which toast each response code
 * produces. Codes 1 and SUCCESS reach onSuccess, 2 reaches onSpecialResponse, -99 only toasts, 0
 * toasts and reaches onFailed, and 1002 reaches onFailed without a toast. A refused connection
 * toasts and reaches no callback.
 */
package com.garleza.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garleza.AppTestCase;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.contract.ShowLoadView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.api.ApiService;
import com.garleza.model.api.ApiServiceModule;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import rx.Observable;

/** BaseSubsribe routes each answer by its code, shows failures and hides the loading view. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest extends AppTestCase {

    /** A screen with a presenter, as the list and form screens have. */
    public static class Screen extends BaseLoadActivity<BasePresenter> {
        protected int getContentViewLayoutID() {
            return R.layout.ui_base_normal_list;
        }

        protected void init() {
        }

        protected BasePresenter createPresenter() {
            return new BasePresenter();
        }

        /**
         * Hands the test the presenter that the base activity holds.
         */
        BasePresenter presenter() {
            return mPresenter;
        }
    }

    private final Screen screen = Robolectric.buildActivity(Screen.class).setup().visible().get();
    /**
     * Each callback appends its kind and message, so the final string shows both order and
     * routing.
     */
    private final List<String> calls = new ArrayList<>();

    /** Subscribes to the answer as the screens do, with the loading view, and waits for it to go. */
    private void request(Observable<BaseResponse> answer) throws Exception {
        screen.presenter().addObservable(answer, new BaseSubsribe<BaseResponse, ShowLoadView>(screen) {
            public void onSuccess(BaseResponse response) {
                calls.add("success " + response.msg);
            }

            protected void onSpecialResponse(String message) {
                calls.add("special " + message);
            }

            protected void onFailed(String message) {
                calls.add("failed " + message);
            }
        }, true);
        // With the loading flag true, the loading view is visible at once. The helper returns only
        // after it is hidden again, so each request ends before the next starts.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ui_ll_empty).getVisibility());
        waitFor(() -> screen.findViewById(R.id.ui_ll_empty).getVisibility() == View.GONE);
    }

    /**
     * Wraps one response in a single-item Observable, so no request reaches the network.
     */
    private static Observable<BaseResponse> answer(String code, String msg) {
        BaseResponse response = new BaseResponse();
        response.code = code;
        response.msg = msg;
        return Observable.just(response);
    }

    @Test
    public void answersGoToTheirCallbackByCode() throws Exception {
        request(answer("1", "ok"));
        request(answer("SUCCESS", "done"));
        request(answer("2", "notice"));
        request(answer("-99", "审批已结束"));
        // -99 shows its message as a toast and logs no callback.
        assertEquals("审批已结束", ShadowToast.getTextOfLatestToast());
        request(answer("0", "名称已存在"));
        assertEquals("名称已存在", ShadowToast.getTextOfLatestToast());
        request(answer("1002", "登录已失效"));
        // The toast is still the one from code 0, so 1002 raised none.
        assertEquals("名称已存在", ShadowToast.getTextOfLatestToast());
        assertEquals("[success ok, success done, special notice, failed 名称已存在, failed 登录已失效]", calls.toString());
    }

    @Test
    public void aFailedRequestShowsItsMessage() throws Exception {
        // Nothing listens on port 1.
        request(ApiServiceModule.getApiService(ApiService.class)
                .defaultRequest(HttpParamUtil.getParamDefultMap(), "http://127.0.0.1:1/usercent/user/query"));
        // The connection error's toast appears, while onSuccess, onSpecialResponse and onFailed
        // all stayed uncalled.
        assertEquals("连接失败", ShadowToast.getTextOfLatestToast());
        assertTrue(calls.isEmpty());
    }
}
