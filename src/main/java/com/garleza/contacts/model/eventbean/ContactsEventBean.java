/*
 * Event payload pairing an organization id with a name; the constructor sets both public fields.
 */
package com.garleza.contacts.model.eventbean;

public class ContactsEventBean {
    /**
     * 机构Id
     */
    public long orgId;
    /**
     * 机构名称
     */
    public String companyName;

    public ContactsEventBean(long orgId,String companyName){
        this.orgId = orgId;
        this.companyName = companyName;
    }
}
