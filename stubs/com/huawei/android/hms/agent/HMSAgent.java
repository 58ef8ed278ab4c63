// Stand-in for the Huawei HMS agent (push service on Huawei devices). There is no HMS push
// here and no token is held for this app, so deleting a token has nothing to remove and
// answers success (0) to its handler.
package com.huawei.android.hms.agent;

import com.huawei.android.hms.agent.push.handler.DeleteTokenHandler;

public final class HMSAgent {

    public static final class Push {

        public static void deleteToken(String token, DeleteTokenHandler handler) {
            if (handler != null) {
                handler.onResult(0);
            }
        }
    }
}
