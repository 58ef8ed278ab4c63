/*
 * Wraps either a header title or one group for a sectioned list; getEmGroup returns the group,
 * which is null for header entries.
 */
package com.garleza.message.model.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.hyphenate.chat.EMGroup;

/**
 * 群聊列表分组，头部或一个群
 */
public class EaseGroupSection extends SectionEntity<EMGroup> {

    public EaseGroupSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public EaseGroupSection(EMGroup emGroup) {
        super(emGroup);
    }

    public EMGroup getEmGroup() {
        return t;
    }
}
