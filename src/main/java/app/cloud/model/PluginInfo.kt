/*
 * Holds a plugin's name, md5, size and path as an immutable protobuf message. Its companion
 * ADAPTER reads and writes fields 1 to 4 and keeps every other tag as unknown fields. decode
 * collects the fields tag by tag and then builds the instance. encode and encodedSize walk the
 * same four fields in the same order, then account for the unknown-field bytes.
 */
package app.cloud.model

import com.heytap.nearx.protobuff.wire.FieldEncoding
import com.heytap.nearx.protobuff.wire.Message
import com.heytap.nearx.protobuff.wire.ProtoAdapter
import com.heytap.nearx.protobuff.wire.ProtoReader
import com.heytap.nearx.protobuff.wire.ProtoWriter
import lj.i_2

class PluginInfo  (
    
    val pluginName: String? = null,
    
    val md5: String? = null,
    
    val size: Long? = null,
    
    val path: String? = null,
    unknownFields: i_2 = i_2.h

) : Message<PluginInfo>(ADAPTER, unknownFields) {
    /**
     * Each argument defaults to the current value, so copy(md5 = "m") changes only md5 and keeps
     * the unknown fields.
     */
    fun copy(
        pluginName: String? = this.pluginName,
        md5: String? = this.md5,
        size: Long? = this.size,
        path: String? = this.path,
        unknownFields: i_2 = this.unknownFields()
    ): PluginInfo {
        return PluginInfo(pluginName, md5, size, path, unknownFields)
    }

    /**
     * Two instances are equal only if their unknown fields also match; hashCode leaves those out,
     * which still gives equal objects equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PluginInfo) return false
        return unknownFields() == other.unknownFields()
                && pluginName == other.pluginName
                && md5 == other.md5
                && size == other.size
                && path == other.path
    }

    override fun hashCode(): Int {
        // 哈希值缓存在 Message 中，0 表示尚未计算
        var result = super.hashCode
        // With only pluginName set to "a", the result is 97 × 37³ = 4,913,341. If every field is
        // null the result stays 0 and is recomputed on each call.
        if (result == 0) {
            result = pluginName?.hashCode() ?: 0
            result = result * 37 + (md5?.hashCode() ?: 0)
            result = result * 37 + (size?.hashCode() ?: 0)
            result = result * 37 + (path?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
            // Only non-null fields appear, so PluginInfo(pluginName = "x", size = 5) prints
            // "PluginInfo{pluginName=x, size=5}" and an empty one prints "PluginInfo{}".
            val properties = mutableListOf<String>()
            pluginName?.let { properties.add("pluginName=" + it) }
            md5?.let { properties.add("md5=" + it) }
            size?.let { properties.add("size=" + it) }
            path?.let { properties.add("path=" + it) }
        return properties.joinToString(", ", "PluginInfo{", "}")
    }
    
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PluginInfo> = object : ProtoAdapter<PluginInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            Companion::class.java
            
        ) {
            override fun decode(reader: ProtoReader): PluginInfo {
                var pluginName: String? = null
                    var md5: String? = null
                    var size:Long?=null
                    var path: String? = null
                
                // The lambda runs once per tag read, and a repeated tag overwrites the earlier
                // value. A tag outside 1 to 4 is handed to skipField, and the call's result
                // becomes the instance's unknown fields.
                val unknownFields = ProtoFieldReader.readUnknownFields(reader) { tag ->
                    when (tag) {
                        1 -> pluginName = ProtoAdapter.STRING.decode(reader)
                        2 -> md5 = ProtoAdapter.STRING.decode(reader)
                        3 -> size = ProtoAdapter.f.decode(reader)
                        4 -> path = ProtoAdapter.STRING.decode(reader)
                        else -> {
                            ProtoFieldReader.skipField(reader, tag)
                        }
                    }
                }

                return PluginInfo (
                    pluginName = pluginName, md5 = md5,size = size,path = path, unknownFields = unknownFields
                )
            }
            
            // Fields go out in tag order 1 to 4, followed by the raw unknown-field bytes, so
            // decode gets them back unchanged.
            override fun encode(writer: ProtoWriter, value: PluginInfo)  {
                
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pluginName)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.md5)
                ProtoAdapter.f.encodeWithTag(writer, 3, value.size)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.path)
                
                writer.writeBytes(value.unknownFields())
            }
            
            // This has to add up exactly what encode writes, field for field plus the unknown
            // fields. A field added to one method but not the other makes the reported size
            // disagree with the written bytes.
            override fun encodedSize(value: PluginInfo): Int {
                val encodedSize =  ProtoAdapter.STRING.encodedSizeWithTag(1, value.pluginName) +
				 ProtoAdapter.STRING.encodedSizeWithTag(2, value.md5) +
                 ProtoAdapter.f.encodedSizeWithTag(3, value.size) +
                 ProtoAdapter.STRING.encodedSizeWithTag(4, value.path)
                
                return encodedSize + UnknownFieldsCodec.encodedSize(value.unknownFields())
            }
        }
    }
}
