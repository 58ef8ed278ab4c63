/*
 * Row model for a sectioned list: header rows carry a title and an explanation text, item rows
 * carry a BbBusinessBean.
 */
package com.garleza.qdbb.login.business.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 业务范围分组：头部带标题和说明，其余项持有 BbBusinessBean
 */
public class BbBusinessSectionBean extends SectionEntity<BbBusinessBean> {

    /**
     * Set only by the header constructor; item rows leave it null.
     */
    private String content;

    public BbBusinessSectionBean(boolean isHeader, String header, String content) {
        super(isHeader, header);
        this.content = content;
    }

    public BbBusinessSectionBean(BbBusinessBean t) {
        super(t);
    }

    public String getContent() {
        return content;
    }
}
