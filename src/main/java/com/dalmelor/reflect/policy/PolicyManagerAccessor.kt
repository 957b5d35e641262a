/*
 * Reaches the static policy object held by the internal PolicyManager class, typed only as Any.
 */
package com.dalmelor.reflect.policy

import com.dalmelor.reflect.ClassWrapper

object PolicyManagerAccessor : ClassWrapper("com.android.internal.policy.PolicyManager") {
    val policy = getStaticField<Any>("sPolicy")
}
