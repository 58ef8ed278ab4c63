/*
 * Pairs a view that receives protocol details with a presenter that fetches those details by
 * protocol code.
 */
package com.garleza.web.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.web.bean.WebProtocolBean;

public interface WebDefaultContract {

    interface View extends ShowLoadView {
        void initProtocolData(WebProtocolBean protocolBean);

    }

    interface Presenter {
        void getProtocolDetail(String protocolCode);

    }

}
