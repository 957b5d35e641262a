package com.bd.ad.v.game.center

import com.bd.ad.v.game.center.mine.bean.SettingModel

/**
 * Receives both snapshots so the listener can compare old and new values itself.
 */
interface SettingChangeListener {
    /**
     * 选项发生变化时执行
     * @param oldSetting 旧的选项
     * @param newSetting 新的选项
     */
    fun onSettingChanged(oldSetting: SettingModel, newSetting: SettingModel)
}
