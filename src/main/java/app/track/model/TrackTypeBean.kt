/*
 * Value holding an integer track type plus an optional system property string.
 */
package app.track.model

data class TrackTypeBean(val trackType: Int, val systemProperty: String = "")
