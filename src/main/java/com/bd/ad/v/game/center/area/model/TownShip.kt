package com.bd.ad.v.game.center.area.model

import com.bd.ad.v.game.center.base.http.IGsonBean

/**
 * 乡镇
 *
 * @property townShip 乡镇名称
 * @property pinyin 拼音
 * @property firstLetter 拼音首字母
 */
data class TownShip(val townShip: String, val pinyin: String, val firstLetter: Char) : IGsonBean {

    // 3 is the area type of a township
    fun convertAreaItem(selectedText: String) = AreaItem(townShip,
            3,
            (selectedText == townShip))
}
