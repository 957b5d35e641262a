package com.bd.ad.v.game.center.area.model

/**
 * A row of the area list.
 *
 * @property text 地区名称
 * @property type 地区级别: 0 省, 1 市, 2 区县, 3 乡镇
 * @property selected 是否为当前选中项
 * @property group 分组首字母, null 时不显示
 */
data class AreaItem(val text: String, val type: Int, val selected: Boolean, var group: Char? = null)
