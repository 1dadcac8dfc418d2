/*
 * Converts LinkageSettings to and from a kotlinx.serialization structure whose only element,
 * linkageClustering, is a nullable ClusterSettings. That element is decoded and encoded by
 * LinkageClusteringSettingsSerializer, so this structure nests the other one inside it. Decoding
 * tracks presence in a one-bit mask and passes it to the LinkageSettings constructor; encoding
 * delegates to LinkageSettings.write$Self inside an opened structure.
 */
package app.tortetix.profile

import app.tortetix.profile.TorteTixSettings.ClusterSettings
import app.tortetix.profile.TorteTixSettings.LinkageSettings
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MapSettingsSerializer : GeneratedSerializer<LinkageSettings> {
    /**
     * The single optional element at index 0 may be missing or null in the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.norvezo.reader.tortetix.profile.TorteTixSettings.MapSettings", this, 1).apply {
            addElement("linkageClustering", true)
        }

    /**
     * The nested serializer is wrapped with nullable, so null may appear where the cluster object
     * would be.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            LinkageClusteringSettingsSerializer.nullable,
        )

    override fun deserialize(decoder: Decoder): LinkageSettings {
        var linkageClustering: ClusterSettings? = null
        // mask of the elements present in the input
        var bits = 0
        val inp = decoder.beginStructure(descriptor)
        // Sequential mode reads the nested object at once and marks it present.
        if (inp.decodeSequentially()) {
            linkageClustering = inp.decodeNullableSerializableElement(descriptor, 0, LinkageClusteringSettingsSerializer, null)
            bits = 0b1
        } else {
            while (true) {
                // Keyed mode loops until DECODE_DONE and decodes the nested structure whenever
                // index 0 appears, passing any earlier value for a repeated key. Any unknown index
                // throws UnknownFieldException, so the nested structure and this one reject extra
                // elements the same way.
                when (val i = inp.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        linkageClustering = inp.decodeNullableSerializableElement(descriptor, 0, LinkageClusteringSettingsSerializer, linkageClustering)
                        bits = bits or 0b1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        inp.endStructure(descriptor)
        // The mask is 1 when the key appeared, even with a null value, and 0 when it was absent.
        // Null fills the last parameter.
        return LinkageSettings(
            bits,
            linkageClustering,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: LinkageSettings) {
        val out = encoder.beginStructure(descriptor)
        LinkageSettings.`write$Self`(value, out, descriptor)
        out.endStructure(descriptor)
    }
}
