/*
 * Registers a FileProvider subclass through which the app shares its own files.
 */
package com.live.mepl

import androidx.core.content.FileProvider

class AppFileProvider : FileProvider() {
}
