/*
 * Subclasses the AndroidX FileProvider with no members of its own.
 */
package com.heytap.webview.extension.utils

class FileProvider : androidx.core.content.FileProvider() {
}
