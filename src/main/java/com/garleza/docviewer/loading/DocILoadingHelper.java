package com.garleza.docviewer.loading;

/**
 * 与 base.pdf.DocILoadingHelper 相同
 */
public interface DocILoadingHelper extends com.garleza.base.pdf.DocILoadingHelper {
}
