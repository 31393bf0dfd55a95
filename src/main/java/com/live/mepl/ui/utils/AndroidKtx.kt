/*
 * Fills a CompletableObserverEx in the block, then subscribes it, so the handlers are set first.
 */
package com.live.mepl.ui.utils

import io.reactivex.Completable

fun Completable.subscribeEx(observer: CompletableObserverEx.() -> Unit) {
    with(CompletableObserverEx()) {
        observer()
        this@subscribeEx.subscribe(this)
    }
}
