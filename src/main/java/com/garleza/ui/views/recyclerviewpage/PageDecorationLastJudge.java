package com.garleza.ui.views.recyclerviewpage;

/**
 * <p>判断是否是某一分页的最后一个位置</p>
 */
public interface PageDecorationLastJudge {
    /**
     * 根据所在位置，返回是否是某一分页的最后一列
     *
     * @param column 所在列，从左到右，从0开始
     * @return boolean
     */
    boolean isLastColumn(int column);

    /**
     * 根据所在位置，返回是否是某一分页的最后一行
     *
     * @param row 所在行，从上倒下，从0开始
     * @return boolean
     */
    boolean isLastRow(int row);

    /**
     * 根据item位置，返回是否是某一分页的最后一项
     *
     * @param position 位置
     * @return boolean
     */
    boolean isPageLast(int position);
}
