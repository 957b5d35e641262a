package com.bd.ad.v.game.center.area.model

import com.bd.ad.v.game.center.base.http.IGsonBean

/**
 * 省份
 *
 * @property province 省份名称
 * @property pinyin 拼音
 * @property firstLetter 拼音的首字母
 * @property cities 当前省份包含的城市列表
 */
data class Province(val province: String, val pinyin: String, val firstLetter: Char,
                    val cities: List<City>) : IGsonBean {
    // 0 is the area type of a province
    fun convertAreaItem(selectedText: String) = AreaItem(province,
            0,
            (selectedText == province))

}
