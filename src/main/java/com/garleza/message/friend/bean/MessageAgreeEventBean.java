/*
 * Empty class that declares no fields, methods or constructors.
 */
package com.garleza.message.friend.bean;

public class MessageAgreeEventBean {
}
