/*
 * Gives reflective access to the result-info list carried by an ActivityResultItem transaction
 * item.
 */
package com.dalmelor.reflect.transaction

import com.dalmelor.reflect.ClassWrapper

object ActivityResultItemAccessor : ClassWrapper("android.app.servertransaction.ActivityResultItem") {
    val resultInfoList = getField<List<Any>>("mResultInfoList")
}
