/*
 * Turns the error-code string from the real-name verification request into a toast through one
 * shared observer instance. Codes 40002, 40003 and 41000 get fixed messages. Every other code,
 * including null, gets the generic failure text with the code appended.
 */
package com.bd.ad.v.game.center.addiction.act.verify

import androidx.lifecycle.Observer
import com.bd.ad.v.game.center.login.LoginManager
import com.bd.ad.v.game.center.base.utils.ToastUtils2

/**
 * 防沉迷实名认证接口异常处理
 */
class CertifyErrorObserver : Observer<String> {
    companion object {
        val instance = CertifyErrorObserver()
    }

    override fun onChanged(errorCode: String?) {
        handleCertifyError(errorCode)
    }

    private fun handleCertifyError(errorCode: String?) {
        when (errorCode) {
            "40002" -> {
                ToastUtils2.show("身份证格式错误，请重新填写")
            }
            "40003" -> {
                ToastUtils2.show("姓名与身份证号不匹配，请核对")
            }
            "41000" -> {
                ToastUtils2.show("认证过于频繁，请明天再尝试")
            }
            "40001" -> {
                // Only 40001 also refreshes the logged-in user's info before showing the generic
                // toast.
                LoginManager.getInstance().refreshUserInfo()
                ToastUtils2.show("实名认证失败，错误码：$errorCode")
            }
            else -> {
                ToastUtils2.show("实名认证失败，错误码：$errorCode")
            }
        }
    }
}
