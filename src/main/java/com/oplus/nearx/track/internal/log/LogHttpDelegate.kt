/*
 * Declares an IHttpDelegate for the log uploader that adds no members of its own.
 */
package com.oplus.nearx.track.internal.log

import com.oplus.log.uploader.IHttpDelegate

class LogHttpDelegate : IHttpDelegate {
}
