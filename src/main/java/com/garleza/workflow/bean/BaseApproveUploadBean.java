/*
 * Empty base type that FlowDefUploadBean extends to carry approval upload fields.
 */
package com.garleza.workflow.bean;

public class BaseApproveUploadBean {
}
