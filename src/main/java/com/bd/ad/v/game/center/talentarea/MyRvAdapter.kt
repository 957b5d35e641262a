package com.bd.ad.v.game.center.talentarea

import java.util.Locale

/**
 * Formatting shared by the talent income lists.
 */
class MyRvAdapter {

    companion object {
        /** An income in cents shown in yuan with two decimals, for example 12345 as "123.45". */
        fun formatIncome(incomeCents: Long): String {
            return String.format(Locale.US, "%.2f", incomeCents / 100.0)
        }
    }
}
