/*
 * Generic request envelope: access_token and serialid plus a typed data list.
 */
package com.garleza.model.bean;

import java.util.List;

public class BaseRequest<T> {

    public String access_token;
    public List<T> data;
    public String serialid;
}
