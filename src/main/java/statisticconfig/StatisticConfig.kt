package statisticconfig

import android.content.Context

/*
 * The settings each statistics tracker of the usercenter is started with (the public statistic
 * provider's init calls): the app context the tracker reports for.
 */

/** Settings of the usercenter's own tracker (UcTrack, or UcUrlStatTrack under the open SDK). */
class TrackStatisticConfig(val context: Context)

/** Settings of the NearMe statistics tracker (UcNearMeApi). */
class NearMeStatisticConfig(val context: Context)

/** Settings of the NearX track tracker (UcNearTrackApi). */
class NearTrackStatisticConfig(val context: Context)

/** Settings of the DCS tracker (UcDcsTrackApi). */
class DcsStatisticConfig(val context: Context)
