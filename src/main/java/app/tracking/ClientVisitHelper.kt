/*
 * Tracks app visits as sessions, with the three fields shared between calls. onActivityPaused
 * saves the pause time and the screen being left. onActivityEvent stamps the resume time; for
 * event code 1 after a long enough gap it starts a new session and records an exit event if asked,
 * then a start event.
 */
package app.tracking

import android.app.Activity
import app.config.AppContext
import app.config.AppSession
import app.net.TrackParseUtil
import app.net.TrackUtils
import app.track.model.TrackDbHub
import app.util.getScreenName
import app.util.getScreenProperties
import org.json.JSONObject

internal object ClientVisitHelper {

    var resumeTime: Long = 0

    var pauseTime: Long = 0

    var previousScreen: String? = null

    fun flushSession() {
        SessionManager.instance.flush()
    }

    fun onActivityEvent(event: Int, activity: Activity) {
        // The resume time is stamped for every event code, though only code 1 compares it.
        resumeTime = System.currentTimeMillis()
        when (event) {
            1 -> {
                // While pauseTime is still 0, the gap is the whole clock value, so the first
                // resume starts a session. A pause at 10000 ms and a resume at 45000 ms gives
                // 35000, which starts one if the timeout is 30000.
                if (Math.abs(resumeTime - pauseTime) >= AppContext.config.sessionTimeout()) {  //session结束
                    //新的session 开始
                    AppSession.instance.startSession()
                    // The new session is started before the exit event is written, and the start
                    // event always follows.
                    if (SessionManager.instance.shouldTrackExit()) {
                        trackAppExit()
                    }
                    trackAppStart(activity)
                }
            }
        }
    }

    fun onActivityPaused(activity: Activity) {
        pauseTime = System.currentTimeMillis()
        previousScreen = getScreenName(activity)
    }


    fun trackAppExit() {
        // Nothing is recorded when no hub instance exists.
        TrackDbHub.getInstance()?.let { db ->
            TrackUtils.getLogger().i("ClientVisitHelper", "client exit, create a track event")
            val pros = JSONObject()
            val session = SessionManager.instance
            pros.put("\$backgroundSessionId", session.backgroundSessionId())
            pros.put("\$backgroundSessionTime", session.backgroundSessionTime())
            pros.put("\$ExitReaSon", session.exitReason())
            db.track("\$preset_event", "\$app_exit", pros)
        }

    }

    fun trackAppStart(activity: Activity) {
        TrackDbHub.getInstance()?.let { db ->
            val currentScreen = getScreenName(activity)
            val screenProperties = getScreenProperties(activity)
            TrackUtils.getLogger().i("ClientVisitHelper", "client start, start a track event, currentScreen=[$currentScreen]")
            val pros = JSONObject()
            // This is the screen saved at the last pause; while it is null, JSONObject.put drops
            // the key.
            pros.put("\$previousScreen", previousScreen)
            pros.put("\$currentScreen", currentScreen)
            pros.put("\$ExitReaSon", SessionManager.instance.exitReason())
            TrackParseUtil.fillAnnotatedFields(screenProperties, pros)
            db.track("\$preset_event", "\$app_start", pros)
        }

    }
}
