/*
 * Keeps the home feed ad configuration as mutable process-wide state in a singleton. updateConfig
 * copies a server HomePageAdConfig and several platform settings into private fields, and the
 * getters then read those fields. Flags that come only from settings are read once, lazily, on
 * first access. Most rit getters return a fixed test id when AdServiceFacade reports a test app
 * id, and they treat "0" as unset. Getters called before updateConfig return the field defaults,
 * such as empty ids and a load count of 1.
 */
package com.bd.ad.v.game.center.ad.homead.v2

import android.text.TextUtils
import com.bd.ad.core.log.AdLogger
import com.bd.ad.game.center.ad.IAdPlatformSetting
import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.ad.model.HomePageAdConfig
import com.bytedance.news.common.settings.SettingsManager

/**
 * 首页信息流广告配置
 */
object HomeAdConfig {

    private var config: HomePageAdConfig? = null
    private var withFeedAd = false
    private var comeBackShow = false
    private var csjAdRit = ""
    private var mAdRit = ""
    private var mYlhRit = ""
    private var cacheCount = 1
    private var isFilterAd = false
    private var allowTryCount = 3
    private var adCount = 1
    private var filterNumber = 0
    private var mReplaceMRit = ""
    private var mReplaceCsjRit = ""
    /**
     * Each updateConfig call appends the current M rit, even when it is empty. Nothing in this
     * object removes entries.
     */
    private val adRitList = mutableListOf<String>()

    private val enableFirstFrameAd by lazy {
        SettingsManager.obtain(IAdPlatformSetting::class.java).platformAdSettings?.enableFirstFrameAd == true
    }
    /**
     * The setting is in seconds and is converted to milliseconds. For example, 8 gives 8000, while
     * null or 0 falls back to 15000.
     */
    private val firstFrameDynamicInsertTimeOut by lazy {
        val time = SettingsManager.obtain(IAdPlatformSetting::class.java).platformAdSettings?.firstFrameAdTimeOut
        if (time == null || time == 0) {
            15_000L
        } else {
            time * 1000L
        }
    }
    private val releaseAd by lazy {
        SettingsManager.obtain(IAdPlatformSetting::class.java).homeAdRelease?.isRelease == true
    }
    private val replaceAdInfoIfShowed by lazy {
        // Because the check is != false, this is true when the setting or its bean is missing.
        SettingsManager.obtain(IAdPlatformSetting::class.java).homeAdReplace?.isReplace != false
    }
    private val getAdDelay by lazy {
        SettingsManager.obtain(IAdPlatformSetting::class.java).homeAdDelay?.isDelay == true
    }

    fun getFilterNumber(): Int {
        return filterNumber
    }

    fun setFilterNumber(filterNumber: Int) {
        this.filterNumber = filterNumber
    }

    fun getComeBackShow(): Boolean {
        return comeBackShow
    }

    fun updateConfig(config: HomePageAdConfig?) {
        this.config = config
        withFeedAd = this.config?.showAd == true
        comeBackShow = this.config?.comeBackShow == true
        csjAdRit = this.config?.ritPangolin?.toString() ?: ""
        mAdRit = this.config?.ritM?.toString() ?: ""
        mYlhRit = this.config?.ritYlh ?: ""
        // Clamps the count to at least 1: null, 0 and -2 all become 1, and 3 stays 3.
        adCount = Math.max(this.config?.adCount ?: 1,1)
        // Runs before the settings overrides below, so the list holds the server M rit rather than
        // an overridden one.
        adRitList.add(mAdRit)
        AdLogger.debug("timeline", "ad rit:$adRitList cache count:$cacheCount csj rit:$csjAdRit")
        val adHomeTimelineSettings =
            SettingsManager.obtain(IAdPlatformSetting::class.java).adHomeTimelineSettings
        isFilterAd = adHomeTimelineSettings?.isFilterAd ?: false
        filterNumber = this.config?.filterNumber ?: 0
        allowTryCount = adHomeTimelineSettings?.failCount ?: 3
        cacheCount = adHomeTimelineSettings?.cacheCount ?: 1
        // Only zero is replaced, so a negative cacheCount from settings is kept as it is.
        if (cacheCount == 0) {
            cacheCount = 1
        }

        // The delay and jump-detail overrides run in order, so when both ids are non-empty, the
        // jump-detail id is the one that stays in mAdRit.
        val adDelay = SettingsManager.obtain(IAdPlatformSetting::class.java).homeAdDelay
        val mRitDelay: String? = adDelay?.mRitId
        if (!TextUtils.isEmpty(mRitDelay)) {
            updateMAdRit(mRitDelay!!)
        }

        val detailBean = SettingsManager.obtain(IAdPlatformSetting::class.java).homeAdJumpDetail
        val mRit: String? = detailBean?.mRitId
        if (!TextUtils.isEmpty(mRit)) {
            updateMAdRit(mRit!!)
        }

        // Only the first scene slot is checked, and only when its scene is "replace". Otherwise
        // the replace rits keep whatever an earlier call set.
        this.config?.sceneAdSlots?.let {
            if (it.isNotEmpty()) {
                val adSlot = it[0]
                if (adSlot.scene == "replace") {
                    mReplaceMRit = adSlot.ritM.toString()
                    mReplaceCsjRit = adSlot.ritPangolin.toString()
                }
            }
        }
        AdLogger.debug("timeline", "filter:$isFilterAd fail count:$allowTryCount")
    }

    fun isHomeAdEnable(): Boolean {
        return withFeedAd
    }

    fun isFirstDynamicInsert(): Boolean {
        return enableFirstFrameAd
    }

    fun firstDynamicInsertTimeOut(): Long {
        return firstFrameDynamicInsertTimeOut
    }

    fun isAdNeedReleased(): Boolean {
        return releaseAd
    }

    fun isReplaceAdInfoIfShowed(): Boolean {
        return replaceAdInfoIfShowed
    }

    fun isGetAdDelay(): Boolean {
        return getAdDelay
    }

    fun isHitTestThird(): Boolean {
        // Goes through getYlhAdRit, so in test mode any configured YLH rit counts as a hit.
        return !TextUtils.isEmpty(getYlhAdRit())
    }

    /***判断首页信息流广告配置是否有效*/
    fun isHomeAdConfigValid(): Boolean {
        return adRitList.isNotEmpty()
    }

    fun getAdLoadCount(): Int {
        return adCount
    }

    /***服务端是否开启过滤*/
    fun isFilterAd(): Boolean {
        return isFilterAd
    }

    fun getMCacheCount(): Int {
        return cacheCount
    }

    fun getAllowTryCount(): Int {
        return allowTryCount
    }

    fun getAdRitList(): List<String> {
        return adRitList
    }

    fun isMAdSettingsIllegal(): Boolean {
        // Counts as illegal only when both the CSJ and M rits resolve to empty. A "0" resolves to
        // empty.
        return TextUtils.isEmpty(getCsjAdRit()) && TextUtils.isEmpty(getMAdRit())
    }

    fun isYlhAdSettingsIllegal(): Boolean {
        return TextUtils.isEmpty(getYlhAdRit())
    }

    /***测试模式下已配置的代码位替换为固定的测试代码位，"0" 视为未配置*/
    fun getCsjAdRit(): String {
        // Test mode swaps in the test id only for a real id. For example, "123" becomes
        // CSJ_TEST_RIT_ID, while "0" becomes "" whether or not test mode is on.
        return if (AdServiceFacade.isTestAppId() && !TextUtils.isEmpty(csjAdRit) && csjAdRit != "0") {
            "CSJ_TEST_RIT_ID"
        } else if (csjAdRit == "0") {
            ""
        } else {
            csjAdRit
        }
    }

    fun getYlhAdRit(): String {
        // Unlike the other rit getters, this one gives "0" no special handling, so "0" is returned
        // as a configured id.
        return if (AdServiceFacade.isTestAppId() && !TextUtils.isEmpty(mYlhRit)) {
            "YLH_TEST_RIT_ID"
        } else {
            mYlhRit
        }
    }

    fun getMAdRit(): String {
        return if (AdServiceFacade.isTestAppId() && !TextUtils.isEmpty(mAdRit) && mAdRit != "0") {
            "M_TEST_RIT_ID"
        } else if (mAdRit == "0") {
            ""
        } else {
            mAdRit
        }
    }

    fun getReplaceMAdRit(): String {
        // Follows the same rules as getMAdRit, applied to the id taken from the "replace" scene
        // slot.
        return if (AdServiceFacade.isTestAppId() && !TextUtils.isEmpty(mReplaceMRit) && mReplaceMRit != "0") {
            "REPLACE_M_TEST_RIT_ID"
        } else if (mReplaceMRit == "0") {
            ""
        } else {
            mReplaceMRit
        }
    }

    fun getReplaceCsjAdRit(): String {
        return if (AdServiceFacade.isTestAppId() && !TextUtils.isEmpty(mReplaceCsjRit) && mReplaceCsjRit != "0") {
            "CSJ_TEST_RIT_ID"
        } else if (mReplaceCsjRit == "0") {
            ""
        } else {
            mReplaceCsjRit
        }
    }

    fun isReplaceMAdSettingsIllegal(): Boolean {
        // Counts as illegal only when both replace rits resolve to empty.
        return TextUtils.isEmpty(getReplaceCsjAdRit()) && TextUtils.isEmpty(getReplaceMAdRit())
    }

    fun updateMAdRit(id: String) {
        // Changes only the field that getMAdRit reads. Entries already added to adRitList are left
        // as they are.
        mAdRit = id
    }
}
