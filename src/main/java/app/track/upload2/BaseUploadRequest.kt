/*
 * Shared base for upload requests, turning a TrackRequest's URL and parameters into a query-string
 * URL while subclasses supply execute2.
 */
package app.track.upload2

import app.net.logger
import app.track.upload2.data.TrackRequest
import java.net.URL
import java.net.URLEncoder

internal abstract class BaseUploadRequest(
    start: Long,
    val trackRequest: TrackRequest
) : UploadNetwork {

    fun buildUrl(): URL {
        var append = "?"
        var url = trackRequest.url()
        if (url.contains("?")) {
            append = "&"
        }
        trackRequest.params().forEach {
            url += "$append${URLEncoder.encode("${it.key}", "UTF-8")}=${URLEncoder.encode("${it.value}", "UTF-8")}"
            append = "&"
        }
        val netUrl = URL(url)

        logger.i("TrackUpload", "sendRequest url=[$netUrl]")

        return netUrl
    }
}
