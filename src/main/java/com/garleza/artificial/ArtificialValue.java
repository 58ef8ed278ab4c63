/*
 * Shared constants for the personnel and machine cost screens: intent-extra keys for passing
 * selected names and values between screens, work-mode codes, and codes for an expand state.
 */
package com.garleza.artificial;

public interface ArtificialValue {
    /**
     * Values stored under WORK_MODE; ArrangeSelectActivity falls back to WORK_MODE_TIME when the
     * extra is absent.
     */
    int WORK_MODE_TIME = 1;
    int WORK_MODE_WORK = 2;
    String WORK_MODE = "work_mode";
    String WORK_TYPE = "workType";
    String LISTDATA_PUT = "listdata";
    String COST_ARIFICIAL = "人工预报";
    String COST_MECHINE = "机械预报";
    String FLAG_BYTIME_OR_BYWORKER = "flag";
    String NAME_ARRANGE_TYPE = "name_arrange_type";
    String VALUE_ARRANGE_TYPE = "value_arrange_type";
    String NAME_WORKTYPE = "name_work_type";
    String VALUE_WORKTYPE = "value_work_type";
    String VALUE_WORKER_AND_MACHINE_USE = "value_worker_and_machine_use";
    String NAME_WORKER_AND_MACHINE_USE = "name_worker_and_machine_use";
    String SELECT_TYPE_WORKER_AND_MACHINE_USE = "select_type_worker_and_machine_use";

    int EXPAND_NOMAL = 1;
    int EXPAND_DETAIL = 2;
    int EXPAND_ADD = 3;
}
