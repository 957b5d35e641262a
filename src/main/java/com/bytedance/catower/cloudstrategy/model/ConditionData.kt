package com.bytedance.catower.cloudstrategy.model

import com.google.gson.annotations.SerializedName

/**
 * Gson-deserialized strategy value that applies when its condition holds.
 */
class ConditionData<T>(
    // 条件表达式
    @SerializedName("condition") var condition: String? = null,
    // 条件满足时的策略值
    @SerializedName("value") var value: T? = null
)
