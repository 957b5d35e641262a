package com.bd.ad.v.game.center.privacy

/**
 * Whether the home tab follows the privacy choices (its label changes outside personalized mode).
 */
class PrivacyUtils private constructor() {

    fun isHomeTabCustomized(): Boolean = PrivacyManager.isAgreed() && !PrivacyManager.getInstance().isPersonalized

    companion object {
        @JvmStatic
        val instance: PrivacyUtils by lazy { PrivacyUtils() }
    }
}
