// Stand-in for ActivityRouter's MethodInvoker (this app's fork): a route that runs code
// instead of starting a screen; it gets the caller's context and the URL's query as extras.
package com.github.mzule.activityrouter.router;

import android.content.Context;
import android.os.Bundle;

public interface MethodInvoker {
    void invoke(Context context, Bundle bundle);
}
