/*
 * Sets up event tracking once per call under a lock: it keeps the application, forwards the config
 * to a content provider when ProcessUtil.isMainProcess2 is false, copies config values into
 * ContextHolder, builds the logger, registers lifecycle tracking, schedules auto events and starts
 * TrackInitializer. TrackConfig is a fixed snapshot made by its Builder, whose build call supplies
 * the one required value.
 */
package com.heytap.nearx.track

import android.app.Application
import android.net.Uri
import android.util.Log
import com.heytap.nearx.track.internal.autoevent.AutoEventTracker
import com.heytap.nearx.track.internal.common.AppLifeManager
import com.heytap.nearx.track.internal.common.TrackEnv
import com.heytap.nearx.track.internal.common.content.ContextHolder
import com.heytap.nearx.track.internal.storage.db.TrackProviderKey
import com.heytap.nearx.track.internal.utils.ConfigSerializer
import com.heytap.nearx.track.internal.utils.LogLevel
import com.heytap.nearx.track.internal.utils.LogUtil
import com.heytap.nearx.track.internal.utils.ProcessUtil
import util.TrackLogger
import java.util.concurrent.Executor

object NearxTrackHelper {

  /**
   * Serializes init calls, so two callers never interleave the writes to these fields and
   * ContextHolder.
   */
  val lock = Any()
  var application: Application? = null
  /**
   * Plain static field read without the lock; init sets it true and nothing shown ever resets it.
   */
  @kotlin.jvm.JvmField
  var initialized = false
  var logger: LogUtil? = null
    private set

  @kotlin.jvm.JvmStatic
  fun init(application: Application, trackConfig: TrackConfig) {
    synchronized(lock) {
      this.application = application

      // The config goes to the provider before any local state is set, so that process gets it
      // even if a later step throws.
      if (!ProcessUtil.isMainProcess2) {
        bindTrackContext(application, trackConfig)
      }
      initialized = true
      ContextHolder.env = trackConfig.env
      ContextHolder.apkBuildInfo = trackConfig.apkBuildInfo
      ContextHolder.executor = trackConfig.executor
      ContextHolder.uploadInterval = trackConfig.uploadInterval
      ContextHolder.triggerStrategy = trackConfig.triggerStrategy
      // The callback is attached only when one was configured; otherwise the logger works with its
      // level alone.
      logger = LogUtil(trackConfig.logLevel).apply {
        trackConfig.callback?.let {
          setCallback(it)
        }
      }
      AppLifeManager.current().register(application)
      // AutoEventTracker.start runs through TrackLogger.schedule instead of directly inside the
      // locked block.
      TrackLogger.schedule {
        AutoEventTracker.start()
      }
      TrackInitializer.start(application)
    }
  }

  @kotlin.jvm.JvmStatic
  fun setDebug(debug: Boolean) {
    ContextHolder.debug = debug
  }

  // Hands the serialized config to the track content provider.
  fun bindTrackContext(application: Application, param: TrackConfig) {
    // The path is the provider URI plus "/moduleId/bindTrackContext", and the serialized config is
    // passed as the update values.
    val providerPath =
      TrackProviderKey.configProviderUri.toString() + "/moduleId/bindTrackContext"
    try {
      application.contentResolver.update(Uri.parse(providerPath), ConfigSerializer.serialize(param), null, null)
    } catch (e: Exception) {
      TrackLogger.error("invokeConfigProvider $providerPath  and  exception is ${Log.getStackTraceString(e)}", "ProcessData")
    }
  }

  /**
   * The private constructor allows only Builder.build to create one; each field is read from the
   * builder once, so later builder calls don't change it.
   */
  class TrackConfig private constructor(builder: Builder) {
    val apkBuildInfo: ApkBuildInfo = builder.apkBuildInfo
    val env: TrackEnv = builder.env
    val callback: LogUtil.TrackCallback? = builder.callback
    val logLevel: LogLevel = builder.logLevel
    val executor: Executor? = builder.executor
    val uploadInterval: Int = builder.uploadInterval
    val triggerStrategy: TrackConfigProvider? = builder.triggerStrategy

    class Builder {

      /**
       * Set only in build; reading it earlier throws UninitializedPropertyAccessException.
       */
      lateinit var apkBuildInfo: ApkBuildInfo
        private set
      var executor: Executor? = null
        private set
      var env: TrackEnv = TrackEnv.RELEASE
        private set
      var logLevel: LogLevel = LogLevel.LEVEL_NONE
        private set
      var uploadInterval: Int = 30000
        private set
      var triggerStrategy: TrackConfigProvider? = null
        private set
      var callback: LogUtil.TrackCallback? = null
        private set

      /**
       * Each call returns a new config from the builder's current values.
       */
      fun build(buildInfo: ApkBuildInfo): TrackConfig {
        this.apkBuildInfo = buildInfo
        return TrackConfig(this)
      }

      /**
       * No check is made, so zero or negative intervals pass through unchanged.
       */
      fun uploadInterval(value: Int) = apply {
        this.uploadInterval = value
      }

      fun env(env: TrackEnv) = apply {
        this.env = env
      }

      fun logLevel(logLevel: LogLevel) = apply {
        this.logLevel = logLevel
      }

      fun triggerStrategy(triggerStrategy: TrackConfigProvider) = apply {
        this.triggerStrategy = triggerStrategy
      }

      fun executor(executor: Executor) = apply {
        this.executor = executor
      }

      fun callback(callback: LogUtil.TrackCallback) = apply {
        this.callback = callback
      }
    }
  }

}
