/*
 * An empty class that registers this module with ActivityRouter as "controlcost".
 */
package com.garleza.cost;

import com.github.mzule.activityrouter.annotation.Module;

@Module(value = "controlcost")
public class CostModule {
}
