/*
 * Adapts RxJava's CompletableObserver to lambdas that can be swapped out. Each overload that takes
 * a handler replaces the stored lambda, and the matching override calls whatever is stored at that
 * moment. Until they are replaced, the defaults only log, and the error default also prints the
 * stack trace.
 */
package com.live.mepl.ui.utils

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import timber.log.Timber

class CompletableObserverEx : CompletableObserver {
    private var subscribe: (Disposable) -> Unit = {
        Timber.d("onSubscribe() called")
    }
    private var error: (Throwable) -> Unit = {
        Timber.e("onError() called: ${it.javaClass.simpleName}: ${it.message}")
        it.printStackTrace()
    }
    private var complete: () -> Unit = {
        Timber.d("onComplete() called")
    }

    /**
     * Set the handlers before subscribing, because onSubscribe fires during the subscribe call.
     */
    fun onSubscribe(handler: (Disposable) -> Unit) {
        subscribe = handler
    }

    override fun onSubscribe(disposable: Disposable) {
        subscribe(disposable)
    }

    fun onError(handler: (Throwable) -> Unit) {
        error = handler
    }

    override fun onError(e: Throwable) {
        error(e)
    }

    fun onComplete(handler: () -> Unit) {
        complete = handler
    }

    override fun onComplete() {
        complete()
    }
}
