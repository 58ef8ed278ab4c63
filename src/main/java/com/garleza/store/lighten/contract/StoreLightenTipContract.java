/*
 * Contract for one lighten request whose view shows loading and is told when it succeeds.
 */
package com.garleza.store.lighten.contract;

import com.garleza.base.contract.ShowLoadView;

public interface StoreLightenTipContract {

    interface View extends ShowLoadView{
        void lightenSuccess();
    }

    interface Presenter {
        void goodsLightCreateOrder(int pushType, String goodsId, String proProductPriceId);
    }
}
