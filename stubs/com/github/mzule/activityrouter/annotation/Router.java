// Stand-in for ActivityRouter's @Router annotation (this app's fork); routes are registered by the
// RouterMapping_* classes in the tree, so nothing reads it at run time.
package com.github.mzule.activityrouter.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Router {
    String[] value();
}
