package com.heytap.nearx.track.internal.common.troublectrl

/**
 * The enum of the healthy level.
 * @param level The int value of the healthy level
 */
enum class HealthLevel(private val level: Int) {
    HEALTH(0), LIGHT(1), SERIOUS(2), BLOCK(3);

    fun healthName(): String {
        return when(level) {
            1 -> "light"
            2 -> "serious"
            3 -> "block"
            else -> "health"
        }
    }

    fun value(): Int {
        return level
    }

    companion object {
        /**
         * Returns HEALTH for any value without a matching level, the same fallback healthName
         * uses.
         */
        fun fromValue(value: Int): HealthLevel {
            for (level in HealthLevel.values()) {
                if (level.level == value)
                    return level
            }
            return HEALTH
        }
    }
}
