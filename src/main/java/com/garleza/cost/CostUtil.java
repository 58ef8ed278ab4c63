/*
 * Declares an empty public class in the cost package.
 */
package com.garleza.cost;

public class CostUtil {
}
