package com.garleza.indexlib.IndexBar.helper;

import com.garleza.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * 索引栏数据接口
 */

public interface IndexBarDataHelper {

    /**
     * 转化拼音
     *
     * @param data 数据
     * @return IndexBarDataHelper
     */
    IndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> data);

    /**
     * 排序源数据
     *
     * @param data 数据
     * @return IndexBarDataHelper
     */
    IndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> data);

    /**
     * 填充首字母
     *
     * @param data 数据
     * @return IndexBarDataHelper
     */
    IndexBarDataHelper fillIndexTag(List<? extends BaseIndexPinyinBean> data);

    /**
     * 获取排序后的数据
     *
     * @param data       数据
     * @param indexDatas 索引数据
     * @return IndexBarDataHelper
     */
    IndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> data, List<String> indexDatas);
}
