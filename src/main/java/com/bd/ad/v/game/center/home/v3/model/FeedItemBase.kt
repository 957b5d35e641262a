/*
 * Base for feed items. It holds rank and position data that is set on each item and later written
 * into report maps or Bundles. The position helpers turn a layout position into an offset from the
 * item's real position, and into a view index and group. After itemPreWholeRowCount positions, the
 * helpers count layout positions in pairs.
 */
package com.bd.ad.v.game.center.home.v3.model

import android.os.Bundle
import kotlin.math.abs

open class FeedItemBase{
    var sessionHomePageNum = 0
    var showRank = 0
    var recRank = 0

    var itemRealPosition=0
    var itemPreWholeRowCount=0
    var itemGroup=0

    var adFailReportCount = 0

    var errorInfoIfNextNoAd: Pair<Int, String>? = null

    var preItemType: Int = 0

    /**
     * 当前位置与真实位置的偏移位置
     */
    fun convertToOffset(position: Int):Int{
        // For example, itemRealPosition 4 and position 7 give an offset of 3.
        return abs(itemRealPosition - position)
    }


    /**
     * item layoutPosition => pair(view index,group)
     */
    fun convertToPosition(position: Int):Pair<Int,Int>  {
        return Pair(convertToCPosition(position), convertToGPosition(position))
    }
    /**
     * item layoutPosition => view index
     */
    fun convertToCPosition(position: Int): Int {
        // For example, with itemPreWholeRowCount 3, position 8 gives 3 + (8 - 3) / 2 = 5.
        return itemPreWholeRowCount + (position - itemPreWholeRowCount) / 2
    }
    /**
     * item layoutPosition => group
     */
    fun convertToGPosition(position: Int): Int {
        // With the same numbers, (8 - 3) % 2 = 1, so positions 7 and 8 share view index 5 in
        // groups 0 and 1.
        return (position - itemPreWholeRowCount) % 2
    }

    fun addReports(reportMap: MutableMap<String, String>?, position: Int):MutableMap<String,String>{
        // Writes into the caller's map if one is given, otherwise into a new HashMap, and returns
        // whichever map was filled.
        val map: MutableMap<String, String> = reportMap ?: HashMap()
        map["session_homepage_num"] = sessionHomePageNum.toString()
        map["offside"] = convertToOffset(position).toString()
        map["rec_rank"] = recRank.toString()
        map["show_rank"] = showRank.toString()
        return map
    }


    fun addReports(bundle: Bundle, position: Int) {
        bundle.putInt("session_homepage_num", sessionHomePageNum)
        bundle.putInt("offside", convertToOffset(position))
        bundle.putInt("rec_rank", recRank)
        bundle.putInt("show_rank", showRank)
    }

    fun addReports(bundle: Bundle, map: Map<String, String>?) {
        if(map==null)return
        for ((key, value) in map) {
            // Entries with an empty key or value are skipped, not written as empty strings.
            if(key.isNullOrEmpty() || value.isNullOrEmpty())continue
            bundle.putString(key,value)
        }
    }

    companion object{
        const val ITEM_DEF=0
        const val ITEM_TYPE_AD=1
        const val ITEM_WAITING_AD=2

        @JvmStatic
        fun canInsertAdType(type: Int): Boolean {
            // Only ITEM_TYPE_AD and ITEM_WAITING_AD allow an ad to be inserted; ITEM_DEF does not.
            return type == ITEM_TYPE_AD || type == ITEM_WAITING_AD
        }
    }
}
