package com.bd.ad.v.game.center.minigame

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.internal.Ref

/**
 * Test screen: opens the mini game whose app id is typed in.
 */
class MiniGameTestActivity : AppCompatActivity() {

    /** The app id of the last click. */
    private val appId = Ref.ObjectRef<String>().apply { element = "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = TextInputEditText(this).apply { hint = "app id" }
        val open = Button(this).apply { text = "open" }
        open.setOnClickListener(MiniGameTestOnClickListener(this, appId, input))
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(open)
        })
    }
}
