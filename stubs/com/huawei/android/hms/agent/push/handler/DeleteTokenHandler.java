// Stand-in for the Huawei HMS agent's DeleteTokenHandler: the result code of a token deletion.
package com.huawei.android.hms.agent.push.handler;

public interface DeleteTokenHandler {
    void onResult(int code);
}
