/*
 * Declares an empty class with no fields or methods, so an instance carries nothing beyond its own
 * type.
 */
package com.garleza.model.eventbean;

public class MsgSignReadEventBean {
}
