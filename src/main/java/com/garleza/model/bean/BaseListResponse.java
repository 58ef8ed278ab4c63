/*
 * Generic over the record type, so one class serves every paged list.
 */
package com.garleza.model.bean;

import java.util.List;

/**
 * 分页列表数据：总条数和当前页的记录
 */
public class BaseListResponse<T> {

    public int totalCount;

    public List<T> recordList;
}
