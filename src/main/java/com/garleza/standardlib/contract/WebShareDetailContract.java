/*
 * The presenter loads a book's catalogue by book id and adds or cancels that book as a collection,
 * adding also taking its name; each of the three calls has its own success callback on the view.
 */
package com.garleza.standardlib.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.standardlib.bean.WebShareDetailBean;

/**
 * <p>
 * 标准目录
 * </p>
 *
 */
public interface WebShareDetailContract {
    interface View extends ShowLoadView {

        void queryBookCatalogListSuccess(WebShareDetailBean webShareDetailBean);

        void addCollectionSuccess();

        void cancleCollectionSuccess();
    }

    interface Presenter {

        void queryBookCatalogList(String bookId);

        void addCollection(String bookId, String bookName);

        void cancleCollection(String bookId);
    }
}
