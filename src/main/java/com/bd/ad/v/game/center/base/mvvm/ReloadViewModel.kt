/*
 * Holds a single reload flag, starting false; callers observe and set it through the returned
 * LiveData.
 */
package com.bd.ad.v.game.center.base.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ReloadViewModel : ViewModel(){
    private val reloadState = MutableLiveData(false)

    fun getReloadState(): MutableLiveData<Boolean> {
        return reloadState
    }
}
