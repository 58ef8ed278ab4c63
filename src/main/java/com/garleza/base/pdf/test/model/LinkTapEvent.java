package com.garleza.base.pdf.test.model;

/**
 * 点击文档中链接的事件，交给 LinkHandler 处理（现用的 PdfiumCore 不读取链接，PDFView 不产生该事件）
 */
public class LinkTapEvent {
}
