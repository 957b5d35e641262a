/*
 * Decides once, and then remembers in SpUtils, whether old launcher data should be read as source
 * type 1 or type 2. checkLauncherVersion makes the decision from the stored version set, the saved
 * ad game version and two A/B experiment values; later calls to isOldVersionData only read the
 * stored key. The stored key counts as already decided as soon as it is positive, so
 * checkLauncherVersion writes it at most once per install unless something else clears it. Each
 * method first asks PatchProxy and, when it reports isSupported, returns the proxied result
 * instead of running its own body.
 */
package com.bd.ad.v.game.center.home.launcher2.logic

import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.SpUtils
import com.bd.ad.v.game.center.keva.KevaSpAopHook
import com.bd.ad.v.game.center.settings.SettingsRepository
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.settings.a.c_2
import com.bytedance.news.common.settings.api.i
import java.util.Arrays

object HomeLaunchVersionLogic {
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null

    /**
     * Falls back to 1 when the key is unset, so before checkLauncherVersion has run
     * isOldVersionData reports false.
     */
    private val oldDataFromType: Int
        private get() {
            var patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 23332)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }
            return SpUtils.getInt("old_data_from_type", 1)
        }

    /**
     * 老版本数据来源类型是否为 2
     */
    fun isOldVersionData(): Boolean {
        run {
            val patchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 23338)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Boolean
            }
        }
        // Only the stored value 2 counts as old version data; 1, or any other value, gives false.
        return oldDataFromType == 2
    }

    /**
     * 检查版本信息，决定老版本数据的来源类型
     */
    fun checkLauncherVersion() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 23331).isSupported) return
        // Reads with default 0 so that "never decided" can be told apart from a stored 1 or 2; any
        // positive value ends the check.
        if (SpUtils.getInt("old_data_from_type", 0) > 0) {
            VLog.i(
                "【启动器】_V2_HomeLaunchVersionLogic",
                "检测旧版本数据类型：$oldDataFromType"
            )
            return
        }
        // Copies the ad game version from the "adgame_config" preferences into SettingsRepository
        // before the version set is read.
        SettingsRepository.saveAdGameVersion(
            KevaSpAopHook.getSharedPreferences(
                VApplication.getInstance(),
                "adgame_config", 0
            ).getInt("ad_game_version", 0)
        )
        val versionSet: Set<String> = SettingsRepository.getVersionSet()
        if (versionSet.isEmpty()) {
            VLog.i("【启动器】_V2_HomeLaunchVersionLogic", "VersionSet为空，直接使用旧版本数据就可")
            setOldDataType1()
            return
        }
        val strings = versionSet.toTypedArray()
        // The codes are sorted as strings, so the order is lexicographic, not numeric; for codes
        // with the same number of digits, such as "11850" and "13503", the two orders agree.
        Arrays.sort(strings)
        VLog.i("【启动器】_V2_HomeLaunchVersionLogic", "version list: " + Arrays.toString(strings))
        val length = strings.size //数组的大小
        if (length == 0) {
            VLog.i(
                "【启动器】_V2_HomeLaunchVersionLogic",
                "版本数组为空，直接使用旧版本数据就可"
            )
            setOldDataType1()
            return
        }
        // The 12000 experiment overrides the installed versions: group 1 forces type 1 and groups
        // 2 or 3 force type 2, and only group 0 (value absent) goes on to the version checks.
        val abGroupVersion12000 = abGroupVersion12000
        VLog.i(
            "【启动器】_V2_HomeLaunchVersionLogic",
            "老版本120分组实验值：$abGroupVersion12000"
        )
        if (abGroupVersion12000 == 1) {
            setOldDataType1()
            return
        }
        if (abGroupVersion12000 == 2 || abGroupVersion12000 == 3) {
            setOldDataType2()
            return
        }
        if (length == 1) {
            val versionCodeString = strings[0]
            // A version string that is not a number becomes 0, and handleVersionCode treats 0 as
            // type 1.
            var versionCode = versionCodeString?.toIntOrNull() ?: 0
            handleVersionCode(versionCode)
        }
        if (length >= 2) {
            val lastVersionCodeString = strings[length - 1]
            val lastVersionCode = lastVersionCodeString?.toIntOrNull() ?: 0
            // 13503 is skipped as the latest version; for ["11850", "13503"] the decision is made
            // on 11850 instead.
            if (lastVersionCode != 0 && lastVersionCode == 13503) {
                //倒数第二个版本
                val secondLastVersionCodeString = strings[length - 2]
                val secondLastVersionCode = secondLastVersionCodeString?.toIntOrNull() ?: 0
                handleVersionCode(secondLastVersionCode)
            } else {
                handleVersionCode(lastVersionCode)
            }
        }
    }

    /**
     * 根据老版本分组值，处理特定的老版本号
     */
    private fun handleVersionCode(versionCode: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(versionCode), this, quickRedirect, false, 23337).isSupported) return
        VLog.i("【启动器】_V2_HomeLaunchVersionLogic", "versionCode:$versionCode")
        // 0 and 13503 both fall to the else branch and give type 1.
        if (versionCode != 0 && versionCode != 13503) { //13503 特殊处理
            if (versionCode >= 11900) {
                setOldDataType1()
                return
            }
            if (versionCode == 11802) {
                setOldDataType1()
                return
            }
            if (versionCode < 11800) {
                setOldDataType1()
                return
            }
            //11800 到 11899 之间的版本（11802 除外）按老版本分组实验值处理
            val abGroupVersion11800 = abGroupVersion11800
            VLog.i(
                "【启动器】_V2_HomeLaunchVersionLogic",
                "老版本分组实验值：$abGroupVersion11800"
            )
            // Group 0 means the experiment value is absent, and it is handled like group 1.
            if (abGroupVersion11800 == 0 || abGroupVersion11800 == 1) {
                setOldDataType1()
                return
            }
            setOldDataType2()
        } else {
            setOldDataType1()
        }
    }

    /**
     * 设置老版本数据来源类型为 1
     */
    private fun setOldDataType1() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 23333).isSupported) return
        SpUtils.putInt("old_data_from_type", 1)
    }

    /**
     * 设置老版本数据来源类型为 2
     */
    private fun setOldDataType2() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 23334).isSupported) return
        SpUtils.putInt("old_data_from_type", 2)
    }

    /**
     * 获取老版本ab值（home_launcher_ab_11800）
     */
    private val abGroupVersion11800: Int
        /**
         * Reads the experiment through the settings classes and returns 0 when the key is missing,
         * before any bucketing.
         */
        private get() {
            run {
                val patchProxyResult =
                    PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 23336)
                if (patchProxyResult.isSupported) {
                    return patchProxyResult.result as Int
                }
            }
            val homeLaunchAb: i = c_2()
                .a("home_launcher_ab_11800")
            if (!homeLaunchAb.d("home_launcher_ab_11800")) {
                VLog.i(
                    "【启动器】_V2_HomeLaunchVersionLogic",
                    "不包含实验值home_launcher_ab_11800"
                )
                return 0
            }
            val version = homeLaunchAb.b("home_launcher_ab_11800")
            VLog.i(
                "【启动器】_V2_HomeLaunchVersionLogic",
                "包含实验值home_launcher_ab_11800 = $version"
            )
            //按实验值分桶：[0,334) 为分组1，[334,667) 为分组2，[667,1000) 为分组3，其余为分组1
            if (version.toDouble() < 334.0) {
                return 1
            }
            if (version.toDouble() < 334.0 + 333) {
                return 2
            }
            if (version.toDouble() < 334.0 + 333 + 333) {
                return 3
            }
            // Values of 1000 and above land here; negative values were already caught by the first
            // check and also give group 1.
            return 1
        }

    /**
     * 获取老版本ab值（home_launcher_ab_12000）
     */
    private val abGroupVersion12000: Int
        /**
         * Same bucketing as abGroupVersion11800 but with integer comparisons; the result is read
         * by checkLauncherVersion ahead of any version check.
         */
        private get() {
            run {
                val patchProxyResult =
                    PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 23335)
                if (patchProxyResult.isSupported) {
                    return patchProxyResult.result as Int
                }
            }
            val homeLaunchAb: i = c_2()
                .a("home_launcher_ab_12000")
            if (!homeLaunchAb.d("home_launcher_ab_12000")) {
                VLog.i(
                    "【启动器】_V2_HomeLaunchVersionLogic",
                    "不包含实验值home_launcher_ab_12000"
                )
                return 0
            }
            val version = homeLaunchAb.b("home_launcher_ab_12000")
            VLog.i(
                "【启动器】_V2_HomeLaunchVersionLogic",
                "包含实验值home_launcher_ab_12000 = $version"
            )
            //按实验值分桶：[0,334) 为分组1，[334,667) 为分组2，[667,1000) 为分组3，其余为分组1
            if (version < 334) {
                return 1
            }
            if (version < 334 + 333) {
                return 2
            }
            return if (version < 334 + 333 + 333) {
                3
            } else 1
        }
}
