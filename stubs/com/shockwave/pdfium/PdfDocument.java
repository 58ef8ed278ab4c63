// Stand-in for pdfium's PdfDocument: an open document as PdfiumCore read it (page sizes in
// points, metadata) with its Meta and Bookmark types.
package com.shockwave.pdfium;

import java.util.ArrayList;
import java.util.List;

public class PdfDocument {
    final float[][] pageSizes;
    final Meta meta;

    /**
     * Holds page sizes and metadata read in Java, where pdfium's PdfDocument holds a pointer to
     * its native document.
     */
    PdfDocument(float[][] pageSizes, Meta meta) {
        this.pageSizes = pageSizes;
        this.meta = meta;
    }

    public static class Meta {
        String title, author, subject, keywords, creator, producer, creationDate, modDate;

        public String getTitle() { return title; }
        public String getAuthor() { return author; }
        public String getSubject() { return subject; }
        public String getKeywords() { return keywords; }
        public String getCreator() { return creator; }
        public String getProducer() { return producer; }
        public String getCreationDate() { return creationDate; }
        public String getModDate() { return modDate; }
    }

    public static class Bookmark {
        private final List<Bookmark> children = new ArrayList<>();
        String title;
        long pageIdx;

        public List<Bookmark> getChildren() { return children; }
        public boolean hasChildren() { return !children.isEmpty(); }
        public String getTitle() { return title; }
        public long getPageIdx() { return pageIdx; }
    }
}
