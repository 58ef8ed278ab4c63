/*
 * Pairs a worker id with a name; the only constructor takes both, and when deserializing, Gson
 * finds no no-arg constructor and fills the fields without running it.
 */
package com.garleza.artificial.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 工人机械使用bean
 */
public class WorkerAndMachineUseBean {

    @SerializedName("workerId")
    public String workerId;
    @SerializedName("workerName")
    public String workerName;

    public WorkerAndMachineUseBean(String workerId, String workerName) {
        this.workerId = workerId;
        this.workerName = workerName;
    }
}
