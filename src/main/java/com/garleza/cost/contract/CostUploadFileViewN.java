/*
 * Merges the load-display view and the file-upload view into one type, adding nothing.
 */
package com.garleza.cost.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.workflow.contract.BaseUploadFileViewN;

public interface CostUploadFileViewN extends ShowLoadView, BaseUploadFileViewN{
}
