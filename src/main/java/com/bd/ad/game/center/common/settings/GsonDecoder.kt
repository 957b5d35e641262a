/*
 * Parses JSON into the class that a subclass gives as its generic argument, and returns null
 * instead of throwing on bad input.
 */
package com.bd.ad.game.center.common.settings

import com.google.gson.Gson
import java.lang.reflect.ParameterizedType

open class GsonDecoder<T> {
    private val gson = Gson()
    private var beanClass: Class<T>

    init {
        // The bean type comes from the subclass's generic argument
        val spr = javaClass.genericSuperclass as ParameterizedType
        beanClass = spr.actualTypeArguments[0] as Class<T>
    }

    fun decode(json: String): T? {
        return try {
            gson.fromJson(json, beanClass)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
