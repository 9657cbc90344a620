/*
 * Environments the tracking code distinguishes: release and test.
 */
package com.heytap.nearx.track.internal.common

enum class TrackEnv {
    RELEASE, TEST
}
