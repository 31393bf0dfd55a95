package com.live.mepl

import com.bumptech.glide.module.AppGlideModule

/**
 * Keeps Glide's defaults; nothing is overridden.
 */
class MainAppGlideModule : AppGlideModule()
