/*
 * Immutable value pairing two nullable string identifiers, duid and ouid.
 */
package app.track.model

data class StdId(
    val duid: String?,
    val ouid: String?
)
