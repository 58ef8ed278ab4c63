/*
 * Loading view contract adding a settable progress value and a progress-bar text generator.
 */
package com.garleza.base.pdf;

import com.garleza.base.contract.BaseLoadView;
import com.garleza.ui.views.UIProgressBar;

public interface DocILoadingHelper extends BaseLoadView{

    void setProgress(int progress);

    void setUIProgressBarTextGenerator(UIProgressBar.UIProgressBarTextGenerator generator);
}
