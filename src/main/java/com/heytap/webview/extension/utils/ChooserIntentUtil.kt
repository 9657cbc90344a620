/*
 * Private MIME type wildcards for image, video, audio and any content.
 */
package com.heytap.webview.extension.utils

private const val IMAGE_MIME_TYPE: String = "image/*"

private const val VIDEO_MIME_TYPE: String = "video/*"

private const val AUDIO_MIME_TYPE: String = "audio/*"

private const val ALL_MIME_TYPE: String = "*/*"
