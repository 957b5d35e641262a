/*
 * Reaches LayoutInflater's static constructor cache, its factory fields, its setPrivateFactory
 * method and the fields of its nested FactoryMerger class. The public handles let callers read or
 * replace the private factory and inspect the Factory2 pair that a FactoryMerger combines.
 */
package com.dalmelor.reflect.view

import android.view.LayoutInflater
import android.view.View
import com.dalmelor.reflect.ClassWrapper
import java.lang.reflect.Constructor

object LayoutInflaterAccessor : ClassWrapper("android.view.LayoutInflater") {
    /**
     * A static map from String keys to cached View constructors; its mutable type lets callers
     * remove or replace entries.
     */
    val constructorMap =
        getStaticField<MutableMap<String, Constructor<out View>>>("sConstructorMap")

    private val factorySet = getField<Boolean>("mFactorySet")
    private val factory = getField<LayoutInflater.Factory2>("mFactory")
    private val factory2 = getField<LayoutInflater.Factory2>("mFactory2")
    val privateFactory =
        getField<LayoutInflater.Factory2>("mPrivateFactory")

    /**
     * The overload is picked by one LayoutInflater.Factory2 parameter.
     */
    val setPrivateFactory = getMethod<Unit>(
        "setPrivateFactory",
        LayoutInflater.Factory2::class.java
    )

    /**
     * Of the merger's four factory fields, only the two Factory2 ones are public.
     */
    object FactoryMergerAccessor :
        ClassWrapper("android.view.LayoutInflater\$FactoryMerger") {
        private val f1 = getField<LayoutInflater.Factory>("mF1")
        val f12 = getField<LayoutInflater.Factory2>("mF12")
        private val f2 = getField<LayoutInflater.Factory>("mF2")
        val f22 = getField<LayoutInflater.Factory2>("mF22")
    }
}
