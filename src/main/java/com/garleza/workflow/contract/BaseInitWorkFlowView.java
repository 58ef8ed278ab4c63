/*
 * Single callback through which a view is told to initialize its workflow.
 */
package com.garleza.workflow.contract;

/**
 * 初始化工作流调用回调
 */
public interface  BaseInitWorkFlowView {

    void initWorkFlow();

}
