/*
 * Gson-mapped strategy holder: a nullable default value plus a nullable list of condition-bound
 * values of the same type.
 */
package com.bytedance.catower.cloudstrategy.model

import com.google.gson.annotations.SerializedName

class StrategyData<T>(
    // 默认策略值
    @SerializedName("defaultValue") var defaultValue: T? = null,
    // 符合条件的策略值
    @SerializedName("conditionDatas") var conditionDatas: List<ConditionData<T>>? = null
)
