package com.garleza.store.goods.contract;

import com.garleza.base.contract.ListDataView;
import com.garleza.store.category.bean.StoreCategoryBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

import java.util.List;

/**
 * Contract for the goods list page, covering category tiers, paged goods queries and the company
 * auth state that publishing depends on.
 */
public interface StoreGoodsListContract {


    interface Presenter {

        /**
         * 查询某个父类的子类分类列表
         * @param goodsTypeParentId 父类id
         */
        void queryGoodsTypeChildrenList(String goodsTypeParentId);

        /**
         * 查询某个父类下的商品列表
         * @param pageNum 页码
         * @param goodsTypeParentId 父类id
         * @param ktitle 关键词
         * @param orderBy 排序方式
         * @param status 状态
         */
        void queryGoodsListPage(int pageNum,
                                String goodsTypeParentId,
                                String ktitle,
                                String orderBy,
                                int status);

        /**
         * 查询某个分类的子类列表分页
         * @param pageNum 页码
         * @param goodsTypeId 分类id
         * @param goodId 商品id
         */
        void queryChildrenGoodsPageVo(String goodsTypeId, int pageNum, String goodId,int status);

        /**
         * 是否有三级分类
         * @param position 一级菜单位置
         */
        boolean checkThreeCategory(int position);

        /**
         * 获取认证状态等信息
         */
        void getCompanyAuthState();

        /**
         * 进入商品详情
         * @param item 选中的item
         */
        void enterDetailPage(Object item);

        /**
         * The adapter is chosen by the caller's type value, so the presenter decides which item
         * layout the list uses.
         */
        BaseLoadAdapter getAdapter(int type);
    }


    /**
     * Paged results go through ListDataView; the category tiers and auth state have their own
     * callbacks.
     */
    interface View extends ListDataView {

        void initTwoCategory(List<StoreCategoryBean> data);

        void initThreeCategory(List<StoreCategoryBean> data);

        void canContinuePublish(int companyAuthState);

        /**
         * 企业认证状态
         */
        void initCompanyAuthState(int companyAuthState);

        void showCompanyAuthTip();
    }
}
