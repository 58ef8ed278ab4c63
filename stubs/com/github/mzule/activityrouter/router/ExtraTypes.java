// Stand-in for ActivityRouter's ExtraTypes: the mappings in the tree pass none (null), and
// every query parameter reaches the target as a String extra.
package com.github.mzule.activityrouter.router;

public class ExtraTypes {
}
