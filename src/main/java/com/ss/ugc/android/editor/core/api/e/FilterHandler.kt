/*
 * Contract to apply or remove a filter described by FilterParam, with each call returning success.
 */
package com.ss.ugc.android.editor.core.api.e

interface FilterHandler {

    fun applyFilter(filterParam: FilterParam): Boolean

    fun removeFilter(filterParam: FilterParam): Boolean
}
