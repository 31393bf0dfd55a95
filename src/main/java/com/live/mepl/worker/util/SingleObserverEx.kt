/*
 * Adapts RxJava's SingleObserver to setter methods that swap stored lambdas, so callers set
 * handlers before subscribing.
 */
package com.live.mepl.worker.util

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * [SingleObserver] whose callbacks are supplied as lambdas through
 * [onSubscribe], [onSuccess] and [onError]; unset callbacks only log via Timber.
 */
class SingleObserverEx<T> : SingleObserver<T> {
    /**
     * Each setter overwrites its property, so a second call replaces the earlier handler instead
     * of adding to it.
     */
    private var subscribe: (Disposable) -> Unit = {
        Timber.d("onSubscribe() called")
    }
    private var success: (T) -> Unit = {
        Timber.d("onSuccess() called: response is $it")
    }
    private var error: (Throwable) -> Unit = {
        Timber.e("onError() called: ${it::class.java.simpleName}: ${it.message}")
        it.printStackTrace()
    }

    /**
     * Set this before subscribing, because RxJava calls onSubscribe at subscription time.
     */
    fun onSubscribe(subscribe: (Disposable) -> Unit) {
        this.subscribe = subscribe
    }
    override fun onSubscribe(disposable: Disposable) {
        subscribe(disposable)
    }

    fun onSuccess(success: (T) -> Unit) {
        this.success = success
    }
    override fun onSuccess(response: T) {
        success(response)
    }

    fun onError(error: (Throwable) -> Unit) {
        this.error = error
    }
    /**
     * Uses this.error because the parameter named error shadows the property.
     */
    override fun onError(error: Throwable) {
        this.error(error)
    }
}
