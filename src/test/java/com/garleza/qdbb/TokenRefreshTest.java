/*
 * Logs in, replaces the stored token with a bad one, and sends a token check straight through the
 * API service, blocking on its first answer. A success code of "1" together with a changed stored
 * token shows that the refused request was retried under a new session.
 */
package com.garleza.qdbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.garleza.AppTestCase;
import com.garleza.model.api.ApiService;
import com.garleza.model.api.ApiServiceModule;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;

import org.junit.Test;
import rx.schedulers.Schedulers;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A "1002" answer makes TokenInterceptor log in again and retry the request. */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest extends AppTestCase {

    @Test
    public void expiredTokenIsRenewedAndTheRequestRetried() throws Exception {
        LoginTest.logIn("13800000021", "123456");
        SpUtil.setAccessToken("expired");
        // subscribeOn(io) moves the call off the test thread; toBlocking().first() waits for the
        // single response and throws if the stream ends in an error.
        BaseResponse answer = ApiServiceModule.getApiService(ApiService.class)
                .defaultRequest(HttpParamUtil.getParamDefultMap(), "usercent/user/validateToken")
                .subscribeOn(Schedulers.io()).toBlocking().first();
        assertEquals("1", answer.code);
        assertNotEquals("expired", SpUtil.getAccessToken());
    }
}
