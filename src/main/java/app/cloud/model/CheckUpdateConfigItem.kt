/*
 * Holds one config code and version pair as a protobuf message and supplies the companion ADAPTER
 * that sizes, writes and reads it. Field 1 is config_code and field 2 is version, and either may
 * be null. The adapter's j, f and c must use the same field numbers, and c passes any other tag to
 * ProtoFieldReader.readUnknownField.
 */
package app.cloud.model

class CheckUpdateConfigItem(
    val config_code: String? = null,

    val version: Int? = null,

    unknownFields: lj.i_2 = lj.i_2.h
) : com.heytap.nearx.protobuff.wire.b_2<CheckUpdateConfigItem>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is CheckUpdateConfigItem) {
            return false
        }
        // The value of b() is compared too, so two items with equal fields can still be unequal.
        return b() == other.b() && config_code == other.config_code && version == other.version
    }

    override fun hashCode(): Int {
        // The hash is kept in h, and zero there means it must be computed, so a true hash of 0 is
        // recomputed on each call. Example: a null config_code and version 3 give 0 * 37 + 3 = 3.
        var result = h
        if (result == 0) {
            result = config_code.hashCode()
            result = result * 37 + version.hashCode()
            h = result
        }
        return result
    }

    override fun toString(): String {
        val result: kotlin.collections.MutableList<kotlin.String> = kotlin.collections.ArrayList()
        if (config_code != null) {
            result.add("config_code=$config_code")
        }
        if (version != null) {
            result.add("version=$version")
        }
        return result.joinToString(", ", "CheckUpdateConfigItem{", "}")
    }

    companion object {
        @JvmField
        val ADAPTER: com.heytap.nearx.protobuff.wire.d_2<CheckUpdateConfigItem> = object :
            com.heytap.nearx.protobuff.wire.d_2<CheckUpdateConfigItem>(
                com.heytap.nearx.protobuff.wire.a_2.LENGTH_DELIMITED, javaClass
            ) {
            override fun j(value: CheckUpdateConfigItem): Int {
                var size = h.k(1, value.config_code)
                size += d.k(2, value.version)
                size += value.b().byteCount()
                return size
            }

            override fun f(writer: com.heytap.nearx.protobuff.wire.f_2, value: CheckUpdateConfigItem) {
                h.i(writer, 1, value.config_code)
                d.i(writer, 2, value.version)
                writer.k(value.b())
            }

            override fun c(reader: com.heytap.nearx.protobuff.wire.e_2): CheckUpdateConfigItem {
                var config_code: String? = null
                var version: Int? = null
                // A later occurrence of a tag overwrites an earlier one, and the value returned by
                // forEachTag becomes unknownFields.
                return ProtoFieldReader.forEachTag(reader) { fieldId ->
                    when (fieldId) {
                        1 -> config_code = h.c(reader)
                        2 -> version = d.c(reader)
                        else -> ProtoFieldReader.readUnknownField(reader, fieldId)
                    }
                }.let {
                    CheckUpdateConfigItem(
                        config_code = config_code,
                        version = version,
                        unknownFields = it
                    )
                }

            }
        }
    }
}
