/*
 * Declares the app's Glide module so Glide's annotation processor can generate its API.
 */
package com.live.mepl

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MainAppGlideModule : AppGlideModule()
