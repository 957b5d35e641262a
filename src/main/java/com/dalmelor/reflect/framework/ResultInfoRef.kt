/*
 * Wraps ResultInfo and references its mData Intent field and its mResultWho string field.
 */
package com.dalmelor.reflect.framework

import android.content.Intent
import com.dalmelor.reflect.ClassWrapper

object ResultInfoRef : ClassWrapper("android.app.ResultInfo") {
    val mData = getField<Intent>("mData")
    val mResultWho = getField<String>("mResultWho")
}
