/*
 * Checks a scanned bind code with the server and reports through two LiveData fields: the raw code
 * first, then the state, which starts as INIT.
 */
package com.bd.ad.v.game.center.assist.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bd.ad.v.game.center.assist.act.ApplicationApi
import com.bd.ad.v.game.center.assist.model.CTGameLogoBean
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.utils.NetworkUtils2

/**
 * Checks a scanned bind code with the server: [scanResult] gets the code, [scanState] the outcome.
 */
class CTNavigationViewModel : ViewModel() {

    private val scanResultData = MutableLiveData<String>()
    private val scanStateData = MutableLiveData(ScanResult(ScanState.INIT))

    val scanResult: LiveData<String> get() = scanResultData
    val scanState: LiveData<ScanResult> get() = scanStateData

    fun handleScanResult(activity: Activity, code: String) {
        // This is set before the network check, so observers see the code even when the check ends
        // in NET_ERROR.
        scanResultData.value = code
        // With no network, no request is sent.
        if (!NetworkUtils2.isNetworkAvailable(activity)) {
            scanStateData.value = ScanResult(ScanState.NET_ERROR)
            return
        }
        ApplicationApi.scanCode(code).enqueue(object : BaseObserver<WrapperResponseModel<CTGameLogoBean>>() {
            override fun onSuccess(t: WrapperResponseModel<CTGameLogoBean>) {
                val account = t.data
                scanStateData.value = if (account == null) {
                    ScanResult(ScanState.CODE_ERROR)
                } else {
                    ScanResult(ScanState.SUCCESS, account)
                }
            }

            // Any failure reply, whatever its code, is reported as CODE_ERROR, as is a success
            // with no data. Only the offline check gives NET_ERROR.
            override fun onFail(code: Int, msg: String?) {
                scanStateData.value = ScanResult(ScanState.CODE_ERROR)
            }
        })
    }
}
