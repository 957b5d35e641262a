/*
 * Holds the observers of one danmu data source and relays each change call to them; registration
 * and the mObservers list come from android.database.Observable.
 */
package com.bd.ad.v.game.center.common.danmu

import android.database.Observable

/** The observers of one DanmuAdapter; notifies them newest first. */
class DanmuDataObservable : Observable<DanmuDataObserver>() {

    fun notifyChanged() {
        // Walking from the end lets an observer unregister itself during its call without the loop
        // skipping the others.
        for (i in mObservers.indices.reversed()) {
            mObservers[i].onChanged()
        }
    }

    fun notifyItemRangeInserted(positionStart: Int, itemCount: Int) {
        for (i in mObservers.indices.reversed()) {
            mObservers[i].onItemRangeInserted(positionStart, itemCount)
        }
    }

    fun notifyItemRangeRemoved(positionStart: Int, itemCount: Int) {
        for (i in mObservers.indices.reversed()) {
            mObservers[i].onItemRangeRemoved(positionStart, itemCount)
        }
    }
}
