/*
 * Bundles a list of config items, a product id, a SystemCondition and string custom parameters
 * into one protobuf request, with a companion ADAPTER that sizes, writes and reads it. Field
 * numbers run from 1 to 4 in constructor order, and nested items and the condition are encoded
 * through their own ADAPTERs. Decoding builds mutable collections tag by tag, then passes them
 * with the result of ProtoFieldReader.forEachTag into the constructor.
 */
package app.cloud.model

class CheckUpdateConfigRequest(
    val item_list: List<CheckUpdateConfigItem> = emptyList(),

    val product_id: String? = null,

    val system_condition: SystemCondition? = null,

    val custom_params: Map<String, String>,

    unknownFields: lj.i_2 = lj.i_2.h
) : com.heytap.nearx.protobuff.wire.b_2<CheckUpdateConfigRequest>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is CheckUpdateConfigRequest) {
            return false
        }
        return b() == other.b() && item_list == other.item_list && product_id == other.product_id && system_condition == other.system_condition && custom_params == other.custom_params
    }

    /**
     * Fields are folded as result * 37 + next, and a null product_id or system_condition adds 0.
     * The cached value in h is reused only while it is nonzero.
     */
    override fun hashCode(): Int {
        var result = h
        if (result == 0) {
            result = item_list.hashCode()
            result = result * 37 + product_id.hashCode()
            result = result * 37 + system_condition.hashCode()
            result = result * 37 + custom_params.hashCode()
            h = result
        }
        return result
    }

    /**
     * An empty list or map is left out just like a null field, so a request with nothing set
     * prints as CheckUpdateConfigRequest{}.
     */
    override fun toString(): String {
        val result: kotlin.collections.MutableList<kotlin.String> = kotlin.collections.ArrayList()
        if (item_list.isNotEmpty()) {
            result.add("item_list=$item_list")
        }
        if (product_id != null) {
            result.add("product_id=$product_id")
        }
        if (system_condition != null) {
            result.add("system_condition=$system_condition")
        }
        if (custom_params.isNotEmpty()) {
            result.add("custom_params=$custom_params")
        }
        return result.joinToString(", ", "CheckUpdateConfigRequest{", "}")
    }

    companion object {
        @JvmField
        val ADAPTER: com.heytap.nearx.protobuff.wire.d_2<CheckUpdateConfigRequest> = object :
            com.heytap.nearx.protobuff.wire.d_2<CheckUpdateConfigRequest>(
                com.heytap.nearx.protobuff.wire.a_2.LENGTH_DELIMITED, javaClass
            ) {
            // Created once with the adapter and shared by j, f and c, so field 4 is sized, written
            // and read the same way.
            private val customParamsAdapter: com.heytap.nearx.protobuff.wire.d_2<Map<String, String>> =
                com.heytap.nearx.protobuff.wire.d_2.m(
                    com.heytap.nearx.protobuff.wire.d_2.h, com.heytap.nearx.protobuff.wire.d_2.h
                )

            // Must add exactly the fields that f writes, under the same field numbers, or the
            // computed size will not match the bytes written.
            override fun j(value: CheckUpdateConfigRequest): Int {
                var size = CheckUpdateConfigItem.ADAPTER.a().k(1, value.item_list)
                size += h.k(2, value.product_id)
                size += SystemCondition.ADAPTER.k(3, value.system_condition)
                size += customParamsAdapter.k(4, value.custom_params)
                size += value.b().byteCount()
                return size
            }

            override fun f(writer: com.heytap.nearx.protobuff.wire.f_2, value: CheckUpdateConfigRequest) {
                CheckUpdateConfigItem.ADAPTER.a().i(writer, 1, value.item_list)
                h.i(writer, 2, value.product_id)
                SystemCondition.ADAPTER.i(writer, 3, value.system_condition)
                customParamsAdapter.i(writer, 4, value.custom_params)
                writer.k(value.b())
            }

            override fun c(reader: com.heytap.nearx.protobuff.wire.e_2): CheckUpdateConfigRequest {
                val item_list = mutableListOf<CheckUpdateConfigItem>()
                var product_id: String? = null
                var system_condition: SystemCondition? = null
                val custom_params = mutableMapOf<String, String>()
                return ProtoFieldReader.forEachTag(reader) { fieldId ->
                    when (fieldId) {
                        // Each field 1 tag appends one item in wire order, while a repeated tag 3
                        // keeps only the last condition.
                        1 -> item_list.add(CheckUpdateConfigItem.ADAPTER.c(reader))
                        2 -> product_id = h.c(reader)
                        3 -> system_condition = SystemCondition.ADAPTER.c(reader)
                        // Map entries from every field 4 tag are merged, and on a duplicate key
                        // the later value replaces the earlier one.
                        4 -> custom_params.putAll(customParamsAdapter.c(reader))
                        else -> ProtoFieldReader.readUnknownField(reader, fieldId)
                    }
                }.let {
                    CheckUpdateConfigRequest(
                        item_list = item_list,
                        product_id = product_id,
                        system_condition = system_condition,
                        custom_params = custom_params,
                        unknownFields = it
                    )
                }
            }
        }
    }
}
