/*
 * Carries no data, so only its type can tell it apart.
 */
package com.garleza.cost.eventbean;

public class RefreshEventBean {
}
