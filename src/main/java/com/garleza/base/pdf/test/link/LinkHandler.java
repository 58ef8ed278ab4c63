package com.garleza.base.pdf.test.link;

import com.garleza.base.pdf.test.model.LinkTapEvent;

/**
 * Implement interface to handle user press on links.
 */
public interface LinkHandler {

    /**
     * Called with the tap details when a tap hits a link.
     */
    void handleLinkEvent(LinkTapEvent event);
}
