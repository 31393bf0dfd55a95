/*
 * Provides one shared OkHttp client, built on first use, with one-minute connect, read, write and
 * overall call timeouts.
 */
package com.live.mepl.networks

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

val okHttpClient by lazy {
    OkHttpClient().newBuilder().connectTimeout(1, TimeUnit.MINUTES).callTimeout(1, TimeUnit.MINUTES)
        .readTimeout(1, TimeUnit.MINUTES).writeTimeout(1, TimeUnit.MINUTES).build()
}
