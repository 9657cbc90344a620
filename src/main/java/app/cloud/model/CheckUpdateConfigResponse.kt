/*
 * Models a message with four numbered fields (error code, item list, product id, product max
 * version), with value equality, a cached hash and a compact string form. The companion ADAPTER
 * handles it in three steps. It adds up sizes and writes fields 1 to 4 in order, then value.b().
 * It reads by looping over tags into local variables and builds one instance at the end. Nested
 * items go through UpdateConfigItem.ADAPTER.
 */
package app.cloud.model

import com.heytap.nearx.protobuff.wire.a_2
import com.heytap.nearx.protobuff.wire.b_2
import com.heytap.nearx.protobuff.wire.d_2
import com.heytap.nearx.protobuff.wire.e_2
import com.heytap.nearx.protobuff.wire.f_2
import lj.i_2

class CheckUpdateConfigResponse(
    val error_code: Int? = null,
    val item_list: List<UpdateConfigItem> = emptyList(),
    val product_id: String? = null,
    val product_max_version: Int? = null,
    unknownFields: i_2 = i_2.h
) : b_2<CheckUpdateConfigResponse>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckUpdateConfigResponse) return false
        // Equality also requires equal b() values. Lists compare element by element.
        return b() == other.b() &&
                error_code == other.error_code &&
                item_list == other.item_list &&
                product_id == other.product_id &&
                product_max_version == other.product_max_version
    }

    // The cached hash covers the declared fields only, not the unknown fields
    override fun hashCode(): Int {
        // A zero in h counts as not yet computed, so a hash that really comes out as 0 is
        // recomputed on every call. Example: error_code 1 and the rest empty gives 1, then 1*37+1
        // (empty list) = 38, then 1406, then 52022.
        var result = h
        if (result == 0) {
            result = error_code?.hashCode() ?: 0
            result = result * 37 + item_list.hashCode()
            result = result * 37 + (product_id?.hashCode() ?: 0)
            result = result * 37 + (product_max_version?.hashCode() ?: 0)
            h = result
        }
        return result
    }

    /**
     * Null fields and an empty list are left out, so a default instance prints as
     * "CheckUpdateConfigResponse{}".
     */
    override fun toString(): String = mutableListOf<String>().apply {
        error_code?.let { add("error_code=$it") }
        if (item_list.isNotEmpty()) add("item_list=$item_list")
        product_id?.let { add("product_id=$it") }
        product_max_version?.let { add("product_max_version=$it") }
    }.joinToString(
        prefix = "CheckUpdateConfigResponse{",
        separator = ", ",
        postfix = "}"
    )

    companion object {
        @JvmField
        val ADAPTER: d_2<CheckUpdateConfigResponse> =
            object : d_2<CheckUpdateConfigResponse>(
                a_2.LENGTH_DELIMITED,
                javaClass
            ) {
                // The field numbers and their order here must match f and c, or the summed size
                // will disagree with the written bytes.
                override fun j(value: CheckUpdateConfigResponse): Int =
                    d_2.d.k(1, value.error_code) +
                            UpdateConfigItem.ADAPTER.a().k(2, value.item_list) +
                            d_2.h.k(3, value.product_id) +
                            d_2.d.k(4, value.product_max_version) +
                            value.b().byteSize()

                override fun f(writer: f_2, value: CheckUpdateConfigResponse) {
                    d_2.d.i(writer, 1, value.error_code)
                    UpdateConfigItem.ADAPTER.a().i(writer, 2, value.item_list)
                    d_2.h.i(writer, 3, value.product_id)
                    d_2.d.i(writer, 4, value.product_max_version)
                    writer.k(value.b())
                }

                override fun c(reader: e_2): CheckUpdateConfigResponse {
                    var error_code: Int? = null
                    // Every tag-2 occurrence appends one item, while a repeated scalar tag just
                    // overwrites, so its last value wins.
                    val item_list = mutableListOf<UpdateConfigItem>()
                    var product_id: String? = null
                    var product_max_version: Int? = null
                    // Tags outside 1 to 4 go to readUnknownField, and whatever forEachTag returns
                    // becomes unknownFields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> error_code = d_2.d.c(reader)
                            2 -> item_list.add(UpdateConfigItem.ADAPTER.c(reader))
                            3 -> product_id = d_2.h.c(reader)
                            4 -> product_max_version = d_2.d.c(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Fields missing from the input stay null, or an empty list for items.
                    return CheckUpdateConfigResponse(
                        error_code = error_code,
                        item_list = item_list,
                        product_id = product_id,
                        product_max_version = product_max_version,
                        unknownFields = unknownFields
                    )
                }
            }
    }
}
