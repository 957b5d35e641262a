package com.bd.ad.v.game.center.area.model

import com.bd.ad.v.game.center.base.http.IGsonBean

/**
 * 城市
 *
 * @property city 城市名称
 * @property pinyin 拼音
 * @property firstLetter 拼音的首字母
 */
data class City(val city: String, val pinyin: String, val firstLetter: Char) : IGsonBean {
    // 1 is the area type of a city
    fun convertAreaItem(selectedText: String) = AreaItem(city, 1, (selectedText == city))
}
