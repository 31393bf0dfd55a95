/*
 * Configures a SingleObserverEx through a lambda, then subscribes it to the Single.
 */
package com.live.mepl.worker.util

import io.reactivex.Single

inline fun <T> Single<T>.subscribeEx(observer: SingleObserverEx<T>.() -> Unit) = SingleObserverEx<T>().also(observer).let(::subscribe)
