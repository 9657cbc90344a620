/*
 * Describes one tracked event as a row for the realtime event table. It implements TrackData with
 * twelve mutable properties, and each one defaults to zero or an empty string, so an instance can
 * be created with no arguments and filled in later. As a data class it gets equals, hashCode, copy
 * and toString over all twelve properties, _id included.
 */
package com.heytap.nearx.track.internal.storage.data

import s3.TrackData
import v2.DbEntity
import v2.DbField

/**
 * DbEntity names the table track_realtime. Every property except _id is marked with DbField, so
 * _id is the only one left unmarked.
 */
@DbEntity(tableName = "track_realtime")
data class TrackRealTimeBean(override var _id: Long = 0,
                             /**
                              * 事件类型
                              */
                             @DbField override var eventType: String = "",

                             /**
                              * 事件 ID
                              */
                             @DbField override var eventId: String = "",

                             /**
                              * 事件采集时间
                              */
                             @DbField override var eventTime: Long = 0,
                             /**
                              * 事件个数
                              */
                             @DbField override var eventCount: Long = 0,

                             /**
                              * 版本号
                              */
                             @DbField override var appVersion: String = "",

                             /**
                              * 采集联网方式
                              */
                             @DbField override var access: String = "",
                             @DbField override var sequenceId: String = "",
                             /**
                              * 上传重试次数
                              */
                             @DbField override var uploadTryCount: Long = 0,
                             @DbField override var sessionId: String = "",
                             @DbField override var eventInfo: String = "",
                             @DbField override var eventExtField: String = "") : TrackData
