/*
 * Renders newly loaded profile data on the personal homepage. In order, it stores the info on
 * activity.userInfo, hands it to the binding, rebuilds the avatar and title area, and ends the
 * pull-to-refresh.
 */
package com.bd.ad.v.game.center.mine

import androidx.lifecycle.Observer
import com.bd.ad.v.game.center.mine.bean.PersonalInfo
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class PersonalInfoObserver(private val activity: PersonalHomepageActivity) : Observer<PersonalInfo?> {
    override fun onChanged(info: PersonalInfo?) {
        renderPersonalInfo(info)
    }
    //renderPersonalInfo 函数在 ViewModel observer 中被调用，用来响应 ViewModel 中的数据变化，并更新 UI。
    fun renderPersonalInfo(info: PersonalInfo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 26130).isSupported) return
        // AvatarClickListener and TitleClickListener read userInfo, so a null info here makes
        // those taps do nothing.
        activity.userInfo = info
        activity.binding.setPersonalInfo(info)
        activity.initAvatarTitleLayout()
        // finishRefresh also runs for null info, so a refresh that delivers no data still ends.
        activity.binding.smartRefreshLayout.finishRefresh()
    }
    
    // companion object 中，使用 @JvmField 注解声明了一个 ChangeQuickRedirect 类型的 changeQuickRedirect 字段。
    // 这个注解在Kotlin编译为Java字节码时，会生成一个静态字段，方便在Java代码中访问。
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
