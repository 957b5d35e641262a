package com.bd.ad.v.game.center.mine.privacy.model

/** A system permission in the personal-information list: its key and whether it is granted. */
data class PrivacyItem(val key: String, val isAllowed: Boolean)
