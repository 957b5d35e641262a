package com.bd.ad.v.game.center.talentarea.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.network.ApiClient
import com.bd.ad.v.game.center.search.model.SearchWordModel

/**
 * State of the talent page: the word shown in its search entrance.
 */
class TalentViewModel : ViewModel() {

    private val searchWordData = MutableLiveData<String>()

    val searchWord: LiveData<String>
        get() = searchWordData

    /**
     * Loads the search word when the entrance reports its data; the flag is passed to the request
     * as the home page does.
     */
    fun onSearchDataChange(isEmpty: Boolean) {
        ApiClient.getApi().getSearchWords(isEmpty)
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<SearchWordModel>() {
                override fun onSuccess(model: SearchWordModel?) {
                    // A response without data keeps the previous word.
                    model?.data?.homepage_word?.let { searchWordData.value = it }
                }

                override fun onFail(code: Int, msg: String?) {
                    VLog.e("TalentViewModel", "getSearchWords error: $msg")
                }
            })
    }
}
