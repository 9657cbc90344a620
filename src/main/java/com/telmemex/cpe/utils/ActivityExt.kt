package com.telmemex.cpe.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Starts cls with the extras of bundle; with isFinish the calling activity is finished after.
 */
fun startActivity(context: Context, cls: Class<*>, bundle: Bundle?, isFinish: Boolean) {
    val intent = Intent(context, cls)
    bundle?.let { intent.putExtras(it) }
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
    if (isFinish && context is Activity) context.finish()
}

fun Activity.startActivity(cls: Class<*>, bundle: Bundle?, isFinish: Boolean) =
    startActivity(this, cls, bundle, isFinish)

fun Activity.startActivity(cls: Class<*>, isFinish: Boolean) = startActivity(this, cls, null, isFinish)

fun Activity.startActivity(cls: Class<*>) = startActivity(this, cls, null, false)

/** Starts cls with CLEAR_TOP: an instance already in the back stack comes back to the top. */
fun Activity.jClearTop(cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, cls)
    bundle?.let { intent.putExtras(it) }
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    startActivity(intent)
}
