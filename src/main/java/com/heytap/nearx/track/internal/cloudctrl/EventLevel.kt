/*
 * Maps event priority levels to their integer codes and back.
 */
package com.heytap.nearx.track.internal.cloudctrl

/**
 * @description Events Level
 */
enum class EventLevel(private val level: Int) {
    REALTIME_DATA(0),

    CORE_DATA(1),

    SUB_CORE_DATA(2),

    NO_CORE_DATA(3);

    fun value(): Int {
        return level
    }

    companion object {
        fun fromValue(value: Int): EventLevel {
            for (e in EventLevel.values()) {
                if (e.level == value) {
                    return e
                }
            }
            //default CORE_DATA
            return CORE_DATA
        }
    }
}
