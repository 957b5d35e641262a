package com.bd.ad.v.game.center.talentarea.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the star video counts and update time that TalentStarVideoActivity was started with.
 */
class TalentStarVideoViewModel : ViewModel() {
    val processingNum = MutableLiveData<String>()
    val endNum = MutableLiveData<String>()
    val updateTime = MutableLiveData<String>()

    fun setData(processing: String?, end: String?, time: String?) {
        processingNum.value = processing ?: "0"
        endNum.value = end ?: "0"
        updateTime.value = time ?: ""
    }

    /** The video count a tab shows: the sum for tab 0, processing for 1, ended for 2. */
    fun countOf(tabIndex: Int): String {
        val processing = processingNum.value ?: "0"
        val end = endNum.value ?: "0"
        return when (tabIndex) {
            1 -> processing
            2 -> end
            else -> ((processing.toIntOrNull() ?: 0) + (end.toIntOrNull() ?: 0)).toString()
        }
    }
}
