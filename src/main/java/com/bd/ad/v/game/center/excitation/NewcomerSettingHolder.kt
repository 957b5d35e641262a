/*
 * Holds one nullable NewcomerSettingModel in memory; getModel returns whatever setModel stored
 * last, null until then.
 */
package com.bd.ad.v.game.center.excitation

import com.bd.ad.v.game.center.excitation.model.NewcomerSettingModel

object NewcomerSettingHolder {
    private var model: NewcomerSettingModel? = null
    fun getModel(): NewcomerSettingModel? {
        return model
    }

    fun setModel(settingModel: NewcomerSettingModel?) {
        model = settingModel
    }
}
