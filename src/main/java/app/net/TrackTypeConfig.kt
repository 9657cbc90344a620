/*
 * Builds the track_type switch string, with one binary digit per trackTypeArray entry, by merging
 * values read from system Settings with user values stored in SharedPrefs. initialize must run
 * first so that maxBinaryFigures holds the array size. checkTrackType and getTrackTypeBinary use
 * the same bit formula and store the result in trackTypeBinary. parasTrackTypeList turns such a
 * string back into the list of enabled trackType values.
 */
package app.net

import android.provider.Settings
import android.text.TextUtils
import app.AppContext
import app.track.model.TrackTypeBean
import storage.SharedPrefs
import java.util.concurrent.atomic.AtomicBoolean

class TrackTypeConfig {

    companion object {

        private const val TAG = "TrackTypeHelper"

        /**
         * Each trackType is a distinct bit (1, 2, 4). Entries that have a Settings key take their
         * bit from Settings, and the keyless entry 1 takes it from user prefs. Array order sets
         * each digit's position, counted from the right.
         */
        private val trackTypeArray: Array<TrackTypeBean> = arrayOf(
            TrackTypeBean(1),
            TrackTypeBean(2, "oplus_customize_cta_user_experience"),
            TrackTypeBean(4, "oplus_customize_system_stable_plan_switch")
        )

        private var trackTypeDecimal = 0
        private var trackTypeBinary = ""
        private var userTrackType: Int = -1
        private var userInitTrackType = -1
        private var systemTrackType = -1
        /**
         * Starts true so that the first checkTrackType reads Settings; nothing in this class sets
         * it back to true.
         */
        private var systemTrackTypeStale = AtomicBoolean(true)

        private fun initTrackTypeDefaults() {
            var trackTypeDecimalCount: Int = 0
            val trackTypeBinaryCount = StringBuffer()
            for (bean in trackTypeArray) {
                trackTypeBinaryCount.append("1")
                trackTypeDecimalCount = trackTypeDecimalCount or bean.trackType
            }
            // With bits 1, 2 and 4 this ORs to 7, and maxBinaryFigures becomes 3.
            trackTypeDecimal = trackTypeDecimalCount //7
            maxBinaryFigures = trackTypeArray.size //3
            logger.d(TAG, "initTrackTypeDefaultParams TRACK_TYPES_DECIMAL_DEFAULT[$trackTypeDecimal], TRACK_TYPES_MAX_BINARY_FIGURES[$maxBinaryFigures]")
        }

        /**
         * 检查更新最新的配置开关位 track_type
         */
        fun checkTrackType() {
            // On 11.3 Settings are re-read on every call; on other versions the first value read
            // is reused from then on.
            if (isOsVersion11_3) {
                systemTrackType = getSystemTrackTypeDecimal()
            } else {
                if (systemTrackTypeStale.get()) {
                    systemTrackType = getSystemTrackTypeDecimal()
                    systemTrackTypeStale.set(false)
                }
            }
            logger.d(TAG, "checkTrackType systemTrackType[$systemTrackType]")

            //用户运行初始化针对新增track_type字段取反,以用户配置为准
            val trackTypeBinaryByte =
                getUserTrackTypeDecimal() or (getUserInitTrackType().inv() and systemTrackType)
            // User bits are always kept; system bits count only where the user-init mask is clear.
            // Example: user 1, init 1, system 6 gives (~1 & 6) | 1 = 7, so "111"; if key 2 reads
            // 0, system is 4 and the result is "101".
            var trackTypeBinaryStr = Integer.toBinaryString(trackTypeBinaryByte)

            //不足最大位数时左侧补0
            trackTypeBinaryStr = appendTrackTypeToMaxFigures(trackTypeBinaryStr)
            setTrackTypeBinary(trackTypeBinaryStr)
            logger.d(TAG, "checkTrackType trackTypeBinary[$trackTypeBinary]")
        }

        /**
         * 根据 trackTypeArray 配置的信息返回 track_type 的二进制值
         * 配置了系统 key 的开关位取 Settings 中的值：值为 1 或未配置时开启，值为 0 时关闭
         * 未配置系统 key 的开关位取用户配置
         */
        fun getTrackTypeBinary(): String {
            // Unlike checkTrackType, this reads Settings every time and never uses the cached
            // systemTrackType.
            val systemTrackTypeRealTime = getSystemTrackTypeDecimal()
            val userTrackTypeDecimal = getUserTrackTypeDecimal()

            val trackTypeBinaryByte =
                (systemTrackTypeRealTime and getUserInitTrackType().inv()) or userTrackTypeDecimal
            var trackTypeBinaryStr = Integer.toBinaryString(trackTypeBinaryByte)

            //不足最大位数时左侧补0
            trackTypeBinaryStr = appendTrackTypeToMaxFigures(trackTypeBinaryStr)
            setTrackTypeBinary(trackTypeBinaryStr)
            logger.d(TAG, "getTrackTypeBinary trackTypeBinary[$trackTypeBinary]")
            return trackTypeBinary
        }

        fun getCurrentTrackTypeBinary(): String {
            return getTrackTypeBinary()
        }

        /**
         * 将二进制开关串解析为开启的 trackType 列表
         */
        fun parasTrackTypeList(trackTypeBinary: String): List<Int> {
            val trackTypes: MutableList<Int> = ArrayList()
            // The string must have exactly one digit per array entry; "11" against three entries
            // gives an empty list.
            if (trackTypeBinary.length != trackTypeArray.size) {
                logger.d(TAG, "parasTrackTypeList() sp binary length not match trackTypeArray size")
                return trackTypes
            }
            for (i in trackTypeBinary.length - 1 downTo 0) {
                // The digit at i maps to array index length-1-i, so the rightmost digit is entry
                // 0. Example: "101" gives [1, 4].
                val bean = trackTypeArray[trackTypeBinary.length - 1 - i]
                if (trackTypeBinary[i].toString() == "1") {
                    trackTypes.add(bean.trackType)
                }
            }
            logger.d(TAG, "parasTrackTypeList() trackTypes=$trackTypes")
            return trackTypes
        }

        /**
         * 左侧补0至最大位数
         */
        private fun appendTrackTypeToMaxFigures(TrackTypeBinary: String): String {
            // If initialize has not run, maxBinaryFigures is 0 and every string comes back
            // unchanged; after it runs, "1" becomes "001".
            if (TrackTypeBinary.length >= maxBinaryFigures) {
                return TrackTypeBinary
            }
            val stringBuffer = StringBuffer(TrackTypeBinary)
            while (stringBuffer.length < maxBinaryFigures) {
                stringBuffer.insert(0, "0")
            }
            logger.d(TAG, "appendTrackTypeToMaxFigures : $stringBuffer")
            return stringBuffer.toString()
        }

        /**
         * 从系统设置中获取配置开关位的值
         * @return Settings 中 trackType 对应的十进制值
         */
        private fun getSystemTrackTypeDecimal(): Int {
            // Starts from 0 and reads only keyed entries, so bit 1 is never set here.
            var trackTypeDecimal = 0
            for (bean in trackTypeArray) {
                if (bean.systemProperty.isNotEmpty()) {
                    val property = getSystemPropertyValue(bean.systemProperty)
                    logger.d(TAG, "getSystemTrackTypeDecimalRealTime systemProperty=[${bean.systemProperty}] trackType=[${bean.trackType}] property=[$property]")
                    trackTypeDecimal = processTrackTypeValue(property, trackTypeDecimal, bean.trackType)
                }
                logger.d(TAG, "getSystemTrackTypeDecimalRealTime trackTypeDecimal=[$trackTypeDecimal]")
            }
            logger.d(TAG, "getSystemTrackTypeDecimalRealTime trackTypeDecimal is $trackTypeDecimal")
            return trackTypeDecimal
        }

        /**
         * 根据属性值处理 trackTypeDecimal
         * @param property 系统属性值，可能为 -3（未配置）、0、1 或其他值
         * @param trackTypeDecimal 当前的 trackType 值
         * @param trackType 要处理的 trackType 值
         * @return 处理后的 trackTypeDecimal
         */
        private fun processTrackTypeValue(
            property: Int,
            trackTypeDecimal: Int,
            trackType: Int
        ): Int {
            // Any value other than -3, 0 or 1 clears the whole total, including bits set by
            // earlier entries; later entries can still set their own bits. Example: key 2 reads 1
            // and key 4 reads 5, so the result is 0.
            return when (property) {
                -3, 1 -> {
                    // 未配置或值为 1：开启对应位
                    trackTypeDecimal or trackType
                }

                // Clears only this entry's bit and leaves the other bits as they are.
                0 -> {
                    // property 为 0 时，直接用 & 取反
                    trackTypeDecimal and trackType.inv()
                }

                else -> {
                    // 其他值：返回 0
                    0
                }
            }
        }

        /**
         * 从系统设置中获取配置开关位的值
         * @param systemProperty trackType的系统的key值
         * @return Settings 中的 int 值，未配置时为 -3
         */
        private fun getSystemPropertyValue(systemProperty: String): Int {
            // An empty key is treated the same as an unset one (-3), which the caller counts as
            // on.
            if (TextUtils.isEmpty(systemProperty)) {
                return -3
            }
            var property: Int = -3
            try {
                // Global is read first, and System only when Global gives the -3 default. An
                // exception is logged and leaves -3, so a failed read counts as on.
                property = Settings.Global.getInt(
                    AppContext.getContext().contentResolver, systemProperty, -3
                )
                if (property == -3) {
                    property = Settings.System.getInt(
                        AppContext.getContext().contentResolver, systemProperty, -3
                    )
                }
            } catch (e: Exception) {
                logger.e(TAG, e.toString())
            }
            return property
        }

        /**
         * @return 用户上次开启的操作位trackType
         *
         */
        private fun getUserInitTrackType(): Int {
            // -1 marks the value as not yet loaded; after the first load the pref is never read
            // again in this process. The default is the OR of the keyless bits, which is 1.
            if (userInitTrackType == -1) {
                var trackTypeDecimal = 0
                for (bean in trackTypeArray) {
                    if (bean.systemProperty.isEmpty()) {
                        trackTypeDecimal = trackTypeDecimal or bean.trackType
                    }
                }
                userInitTrackType = SharedPrefs.getPrefs().getInt("TRACK_TYPES_USER_HAS_INIT", trackTypeDecimal)
            }
            return userInitTrackType
        }


        /**
         * @return 用户选择的配置开关位取反之前的10进制数据
         */
        private fun getUserTrackTypeDecimal(): Int {
            // Re-reads prefs on every call, with no caching; the default is 1, the same
            // keyless-bit OR as in getUserInitTrackType.
            var trackTypeDecimal = 0
            for (bean in trackTypeArray) {
                if (bean.systemProperty.isEmpty()) {
                    trackTypeDecimal = trackTypeDecimal or bean.trackType
                }
            }
            userTrackType = SharedPrefs.getPrefs().getInt("TRACK_TYPES_USER_DECIMAL", trackTypeDecimal)
            return userTrackType
        }

        private fun setTrackTypeBinary(trackTypeBinary: String) {
            this.trackTypeBinary = trackTypeBinary
        }

        /**
         * Stays 0 until initialize sets it to the array size.
         */
        private var maxBinaryFigures = 0

        fun initialize() {
            initTrackTypeDefaults()
        }

        /**
         * Evaluated once, on first access, and reused after that.
         */
        val isOsVersion11_3: Boolean by lazy {
            OsUtil.isOsVersion11_3()
        }
    }
}
