/*
 * Ignores every BaseEvent it receives, serving as a do-nothing LiveData observer.
 */
package com.ss.ugc.android.editor.preview.infosticker

import androidx.lifecycle.Observer
import com.ss.ugc.android.editor.core.event.BaseEvent

object NoOpObserver : Observer<BaseEvent> {
    override fun onChanged(value: BaseEvent?) {
    }
}
