package com.bd.ad.v.game.center.common.simple

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * An RxJava Observer whose callbacks all do nothing, so subclasses override only the events they
 * need; errors are dropped unless a subclass overrides onError.
 */
open class SimpleObserver<T> : Observer<T> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T & Any) {
    }

    override fun onError(e: Throwable) {
    }

}
