/*
 * Click handler that copies the text field's app id into a shared reference, which the Ref's
 * holder can read, and then opens that game with an empty Bundle.
 */
package com.bd.ad.v.game.center.minigame

import android.os.Bundle
import android.view.View

import com.google.android.material.textfield.TextInputEditText

import kotlin.jvm.internal.Ref

class MiniGameTestOnClickListener(
    private val activity: MiniGameTestActivity,
    private val appId: Ref.ObjectRef<String>,
    private val inputView: TextInputEditText
) : View.OnClickListener {
    override fun onClick(v: View?) {
        appId.element = inputView.text.toString()
        MiniGameOperator.openGame(activity, appId.element, Bundle())
    }
}
