/*
 * Shared constants for the contract screens. They cover item status codes, query scope and stage
 * selectors, intent extra keys, dictionary ids, cleared flags and settlement states. The two
 * status families are numbered differently: item status runs 1 to 4 with 1 meaning unsettled,
 * while settlement state uses 0 for waiting and 1 for in progress.
 */
package com.garleza.compact;

public interface CompactValue {
    /**
     * 字典项状态
     */
    int COMPACT_TYPE_NOT = 1;
    int COMPACT_TYPE_ING = 2;
    int COMPACT_TYPE_SUCCESS = 3;
    int COMPACT_TYPE_FAILE = 4;
    /**
     * 查询参数：我的、他人、全部
     */
    int PARAMS_TYPR_MINE = 0;
    int PARAMS_TYPR_OTHER = 1;
    int PARAMS_TYPR_ALL = 2;
    /**
     * 查询参数：收款阶段、付款阶段、收付款阶段
     */
    int PARAMS_CONTRACT_RECEIPT = 0;
    int PARAMS_CONTRACT_PAY = 1;
    int PARAMS_CONTRACT_ALL = 2;

    /**
     * Intent extra key for the contract total. CompactClearApplyActivity reads it and shows it
     * formatted as money.
     */
    String COMPACT_SUM_TOTAL = "compactSumTotal";
    /**
     * 是否管理
     */
    String IS_MY_MANAGE = "isMyManage";
    /**
     * 合同id
     */
    String PARAMS_CONTRACT_ID = "contractId";
    /**
     * Intent extra key for the contract name, used alongside PARAMS_CONTRACT_ID.
     */
    String PARAMS_CONTRACT_NAME = "contractName";
    /**
     * 收款阶段字典项id
     */
    String COMPACT_STAGE_ID = "410004";
    /**
     * 合同收款字典项
     */
    int COMPACT_DICTIONARY_RECEIPT = 1;
    /**
     * 合同未结清状态
     */
    int UN_CLEARED = 0;
    /**
     * 合同已结清状态
     */
    int ALREADY_CLEAR = 1;
    /**
     * 合同付款字典项
     */
    int COMPACT_DICTIONARY_STAGE = 2;
    /**
     * 结算中
     */
    int COMPACT_CLEAR_ING = 1;
    /**
     * 结算成功
     */
    int COMPACT_CLEAR_SUCCESS = 3;
    /**
     * 结算失败
     */
    int COMPACT_CLEAR_FAIL = 4;
    /**
     * 未开始结算
     */
    int COMPACT_CLEAR_WAIT = 0;

}
