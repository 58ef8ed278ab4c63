/*
 * Contract behind StandardMainFragment: queryFirstFolderList returns first-level folders to
 * queryFirstFolderListSuccess, and queryBookListPage takes a keyword, three folder ids, large-area
 * ids and a page, which the fragment calls with empty strings for every page after the first.
 */
package com.garleza.standardlib.contract;

import com.garleza.base.contract.ListDataView;
import com.garleza.standardlib.bean.BooksBean;

import java.util.List;

/**
 * <p>
 * 规范检索首页目录
 * </p>
 *
 */
public interface StandardMainContract {
    interface View extends ListDataView {

        /**
         * 查询一级目录列表
         *
         * @param lists 一级目录列表
         */
        void queryFirstFolderListSuccess(List<BooksBean> lists);

    }

    interface Presenter {

        /**
         * 查询一级目录列表
         */
        void queryFirstFolderList();

        void queryBookListPage(String keyword, String firstFolderId, String secondFolderId, String thirdFolderId, String largeAreaIds, int page);
    }
}
