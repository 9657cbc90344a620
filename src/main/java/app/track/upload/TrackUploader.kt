/*
 * Declares upload operations for tracked events: single-bean upload, checked and per-type flushes,
 * a clear request, and full or realtime-only flushes.
 */
package app.track.upload

import com.oplus.nearx.track.internal.record.TrackBean

interface TrackUploader {

    /**
     * 处理单条数据的上传
     */
    fun uploadWithTrackBean(trackBean: TrackBean)


    fun flushChecked(count: Int, uploadType: Int, dataType: Int)

    fun flushWithTrackBean(trackBean: TrackBean)

    fun flush(uploadType: Int, dataType: Int)

    fun clear()

    /**
     * 上传所有的数据
     */
    fun flushAll()

    /**
     * 实时上传当前数据库所有数据（包括业务与埋点数据）
     */
    fun flushCache()
}
