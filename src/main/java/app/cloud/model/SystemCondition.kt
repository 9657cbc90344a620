/*
 * Describes the calling app and device as an immutable protobuf message: package, version, build,
 * channel, platform brand and versions, model, region and two integer flags. Its companion ADAPTER
 * maps these to tags 1 to 11 and keeps any other tag as unknown fields. decode gathers values into
 * locals and builds the instance once the reader finishes. encode and encodedSize list the fields
 * in the same tag order and must stay in step. equals, hashCode and toString each cover all eleven
 * fields, so a new field has to be added to all of them and to the three adapter methods.
 */
package app.cloud.model

import com.heytap.nearx.protobuff.wire.FieldEncoding
import com.heytap.nearx.protobuff.wire.Message
import com.heytap.nearx.protobuff.wire.ProtoAdapter
import com.heytap.nearx.protobuff.wire.ProtoReader
import com.heytap.nearx.protobuff.wire.ProtoWriter
import lj.i_2

/**
 * Every field is optional and defaults to null. A null field is left out of toString and adds 0 to
 * hashCode. The Int fields use the adapter d and the String fields use STRING.
 */
class SystemCondition(
    
    val packageName: String? = null,
    
    val versionCode: Int? = null,
    
    val buildNumber: String? = null,
    
    val channelId: String? = null,
    
    val platformBrand: String? = null,
    
    val platformOsVersion: String? = null,
    
    val platformAndroidVersion: Int? = null,
    
    val model: String? = null,
    
    val regionCode: String? = null,
    
    val adgModel: Int? = null,
    
    val preview: Int? = null,
    unknownFields: i_2 = i_2.h

) : Message<SystemCondition>(ADAPTER, unknownFields) {
    /**
     * Compares the unknown fields first and then each of the eleven fields with ==, which for the
     * nullable Ints compares values rather than references.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SystemCondition) return false
        return unknownFields() == other.unknownFields()
                && packageName == other.packageName
                && versionCode == other.versionCode
                && buildNumber == other.buildNumber
                && channelId == other.channelId
                && platformBrand == other.platformBrand
                && platformOsVersion == other.platformOsVersion
                && platformAndroidVersion == other.platformAndroidVersion
                && model == other.model
                && regionCode == other.regionCode
                && adgModel == other.adgModel
                && preview == other.preview
    }

    override fun hashCode(): Int {
        // 哈希值缓存在 Message 中，0 表示尚未计算
        var result = super.hashCode
        // Each field multiplies the running result by 37 before adding its own hash, so order
        // matters. With only versionCode = 2 set, the result is 2 × 37⁹. The int arithmetic may
        // overflow and wrap, which is harmless for a hash. If all fields are null, 0 is stored and
        // the calculation repeats on every call.
        if (result == 0) {
            result = packageName?.hashCode() ?: 0
            result = result * 37 + (versionCode?.hashCode() ?: 0)
            result = result * 37 + (buildNumber?.hashCode() ?: 0)
            result = result * 37 + (channelId?.hashCode() ?: 0)
            result = result * 37 + (platformBrand?.hashCode() ?: 0)
            result = result * 37 + (platformOsVersion?.hashCode() ?: 0)
            result = result * 37 + (platformAndroidVersion?.hashCode() ?: 0)
            result = result * 37 + (model?.hashCode() ?: 0)
            result = result * 37 + (regionCode?.hashCode() ?: 0)
            result = result * 37 + (adgModel?.hashCode() ?: 0)
            result = result * 37 + (preview?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Labels are snake_case rather than the property names. SystemCondition(packageName = "p",
     * versionCode = 3) prints "SystemCondition{package_name=p, version_code=3}", and an instance
     * with no fields set prints "SystemCondition{}".
     */
    override fun toString(): String {
            val properties = mutableListOf<String>()
            packageName?.let { properties.add("package_name=" + it) }
            versionCode?.let { properties.add("version_code=" + it) }
            buildNumber?.let { properties.add("build_number=" + it) }
            channelId?.let { properties.add("channel_id=" + it) }
            platformBrand?.let { properties.add("platform_brand=" + it) }
            platformOsVersion?.let { properties.add("platform_os_version=" + it) }
            platformAndroidVersion?.let { properties.add("platform_android_version=" + it) }
            model?.let { properties.add("model=" + it) }
            regionCode?.let { properties.add("region_code=" + it) }
            adgModel?.let { properties.add("adg_model=" + it) }
            preview?.let { properties.add("preview=" + it) }
        return properties.joinToString(", ", "SystemCondition{", "}")
    }
    
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SystemCondition> = object : ProtoAdapter<SystemCondition>(
            FieldEncoding.LENGTH_DELIMITED,
            Companion::class.java
            
        ) {
            override fun decode(reader: ProtoReader): SystemCondition {
                var packageName: String? = null
                    var versionCode: Int? = null
                    var buildNumber: String? = null
                    var channelId: String? = null
                    var platformBrand: String? = null
                    var platformOsVersion: String? = null
                    var platformAndroidVersion: Int? = null
                    var model: String? = null
                    var regionCode: String? = null
                    var adgModel: Int? = null
                    var preview: Int? = null
                
                // The lambda is called once per tag the reader meets. Tags 1 to 11 fill the
                // matching local, and a repeated tag keeps only its last value. Any other tag goes
                // to skipField. A field absent from the input stays null in the result.
                val unknownFields = ProtoFieldReader.readUnknownFields(reader) { tag ->
                    when (tag) {
                        1 -> packageName = ProtoAdapter.STRING.decode(reader)
                        2 -> versionCode = ProtoAdapter.d.decode(reader)
                        3 -> buildNumber = ProtoAdapter.STRING.decode(reader)
                        4 -> channelId = ProtoAdapter.STRING.decode(reader)
                        5 -> platformBrand = ProtoAdapter.STRING.decode(reader)
                        6 -> platformOsVersion = ProtoAdapter.STRING.decode(reader)
                        7 -> platformAndroidVersion = ProtoAdapter.d.decode(reader)
                        8 -> model = ProtoAdapter.STRING.decode(reader)
                        9 -> regionCode = ProtoAdapter.STRING.decode(reader)
                        10 -> adgModel = ProtoAdapter.d.decode(reader)
                        11 -> preview = ProtoAdapter.d.decode(reader)
                        else -> {
                            ProtoFieldReader.skipField(reader, tag)
                        }
                    }
                }

                // Named arguments tie each local to its property, so the argument order here does
                // not need to follow the constructor.
                return SystemCondition (
                    packageName = packageName,
					versionCode = versionCode,
					buildNumber = buildNumber,
					channelId = channelId,
					platformBrand = platformBrand,
					platformOsVersion = platformOsVersion,
					platformAndroidVersion = platformAndroidVersion,
					model = model,
					regionCode = regionCode,
					adgModel = adgModel,
					preview = preview, unknownFields = unknownFields
                )
            }
            
            // Writes the fields in ascending tag order with the same adapters decode reads them
            // with, then appends the unknown fields so tags this class does not know survive a
            // round trip.
            override fun encode(writer: ProtoWriter, value: SystemCondition)  {
                
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.packageName)
                ProtoAdapter.d.encodeWithTag(writer, 2, value.versionCode)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.buildNumber)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.channelId)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.platformBrand)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.platformOsVersion)
                ProtoAdapter.d.encodeWithTag(writer, 7, value.platformAndroidVersion)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.model)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.regionCode)
                ProtoAdapter.d.encodeWithTag(writer, 10, value.adgModel)
                ProtoAdapter.d.encodeWithTag(writer, 11, value.preview)
                
                writer.writeBytes(value.unknownFields())
            }
            
            // Sums the same eleven tagged sizes that encode writes, plus the unknown-field size.
            // Adding, removing or changing the adapter of a field in encode without doing the same
            // here makes the size disagree with the bytes written.
            override fun encodedSize(value: SystemCondition): Int {
                val encodedSize =  ProtoAdapter.STRING.encodedSizeWithTag(1, value.packageName) +
				 ProtoAdapter.d.encodedSizeWithTag(2, value.versionCode) +
				 ProtoAdapter.STRING.encodedSizeWithTag(3, value.buildNumber) +
				 ProtoAdapter.STRING.encodedSizeWithTag(4, value.channelId) +
				 ProtoAdapter.STRING.encodedSizeWithTag(5, value.platformBrand) +
				 ProtoAdapter.STRING.encodedSizeWithTag(6, value.platformOsVersion) +
				 ProtoAdapter.d.encodedSizeWithTag(7, value.platformAndroidVersion) +
				 ProtoAdapter.STRING.encodedSizeWithTag(8, value.model) +
				 ProtoAdapter.STRING.encodedSizeWithTag(9, value.regionCode) +
				 ProtoAdapter.d.encodedSizeWithTag(10, value.adgModel) +
                 ProtoAdapter.d.encodedSizeWithTag(11, value.preview)
                
                return encodedSize + UnknownFieldsCodec.encodedSize(value.unknownFields())
            }
        }
    }
}
