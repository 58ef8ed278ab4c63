package com.garleza.docviewer.contract;

/**
 * 与 base.pdf.FileDisplayContract 相同，View 与 Presenter 即其中的接口
 */
public interface FileDisplayContract extends com.garleza.base.pdf.FileDisplayContract {
}
