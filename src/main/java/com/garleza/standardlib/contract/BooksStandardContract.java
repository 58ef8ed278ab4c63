/*
 * Pairs a view and presenter for the three-level catalogue screen: child-folder and large-area
 * queries each report to a matching success callback on the view, while queryBookListPage, which
 * takes a keyword, three folder ids, large-area ids and a page, declares no callback here.
 */
package com.garleza.standardlib.contract;

import com.garleza.base.contract.ListDataView;
import com.garleza.standardlib.bean.FolderBookBean;
import com.garleza.standardlib.bean.LargeAreaBean;

import java.util.List;

/**
 * <p>
 * 规范检索=>三级目录
 * </p>
 *
 */
public interface BooksStandardContract {
    interface View extends ListDataView {

        void queryChildrenFolderListSuccess(FolderBookBean folderBookBean);
        void queryLargeAreaListSuccess(List<LargeAreaBean> lists);
    }

    interface Presenter {

        void queryChildrenFolderList(String id);//子目录列表
        void queryLargeAreaList();
        void queryBookListPage(String keyword, String firstFolderId, String secondFolderId, String thirdFolderId, String largeAreaIds, int page);//目录标准列表
    }
}
