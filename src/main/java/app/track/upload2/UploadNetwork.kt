/*
 * Upload requests implement this to perform the call and return a TrackResponse.
 */
package app.track.upload2

import app.track.upload2.data.TrackResponse

internal interface UploadNetwork {
    fun execute2(): TrackResponse
}
