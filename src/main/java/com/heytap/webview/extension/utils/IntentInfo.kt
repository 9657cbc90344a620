/*
 * Pairs an intent array, empty by default, with an optional image Uri.
 */
package com.heytap.webview.extension.utils

import android.content.Intent
import android.net.Uri

class IntentInfo(val intents: Array<out Intent> = arrayOf(), val imageUri: Uri? = null)
