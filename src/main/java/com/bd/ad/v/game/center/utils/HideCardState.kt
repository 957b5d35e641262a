/*
 * Holds a process-wide hidden flag that is set once the correct code is entered; nothing here
 * clears it. Registered listeners run on each successful verification, and putHideState copies the
 * flag into a string map as "true" or "false".
 */
package com.bd.ad.v.game.center.utils

import com.bd.ad.v.game.center.base.event.EventTracker
import kotlin.jvm.JvmStatic

object HideCardState {
    private var hidden = false
    private val listeners = ArrayList<() -> Unit>()

    /** Entering the code (spaces ignored) switches to the hidden state and notifies the listeners. */
    @JvmStatic
    fun verifyUnlockCode(inputStr: String): Boolean {
        // Only space characters are removed; any other whitespace makes the comparison fail.
        val verified = "@示例频道" == inputStr.replace(" ", "")
        if (verified) {
            hidden = true
            // Listeners run on every correct entry, even if the state was already hidden.
            listeners.forEach { it.invoke() }
            
            EventTracker.obtain()
                .event("hide_card_open")
                .build()
                .send()
        }
        return verified
    }

    @JvmStatic
    fun isHidden(): Boolean = hidden

    @JvmStatic
    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    @JvmStatic
    fun removeListener(listener: () -> Unit) {
        // Removal uses equality, so the same lambda instance that was added must be passed.
        listeners.remove(listener)
    }

    @JvmStatic
    fun putHideState(map: MutableMap<String, String>?): MutableMap<String, String> {
        // A null map gets a new one; otherwise the given map is modified and returned.
        val target = map ?: mutableMapOf()
        target["is_hide"] = if (hidden) "true" else "false"
        return target
    }

}
