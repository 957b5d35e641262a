/*
 * Lifts any receiver value into a one-item Observable via Observable.just.
 */
package com.bd.ad.v.game.center.api

import io.reactivex.Observable

fun <T> T.toObservable(): Observable<T> = Observable.just(this)
