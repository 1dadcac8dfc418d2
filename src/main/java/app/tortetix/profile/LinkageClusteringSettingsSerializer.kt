/*
 * Converts ClusterSettings to and from a kotlinx.serialization structure holding one optional,
 * nullable Double named clusterDistanceMeters. Decoding records in a one-bit mask whether that
 * element appeared, then passes the mask and the value to the ClusterSettings constructor.
 * Encoding wraps ClusterSettings.write$Self between beginStructure and endStructure.
 */
package app.tortetix.profile

import app.tortetix.profile.TorteTixSettings.ClusterSettings
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LinkageClusteringSettingsSerializer : GeneratedSerializer<ClusterSettings> {
    /**
     * Index 0 is the only element; it is optional, so a missing key leaves the value null and bit
     * 0 clear.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.norvezo.reader.tortetix.profile.TorteTixSettings.LinkageClusteringSettings", this, 1).apply {
            addElement("clusterDistanceMeters", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Double.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): ClusterSettings {
        var clusterDistanceMeters: Double? = null
        // mask of the elements present in the input
        var bits = 0
        val inp = decoder.beginStructure(descriptor)
        // In sequential mode the single element is read unconditionally and bit 0 is set.
        if (inp.decodeSequentially()) {
            clusterDistanceMeters = inp.decodeNullableSerializableElement(descriptor, 0, Double.serializer(), null)
            bits = 0b1
        } else {
            while (true) {
                // Keyed mode: DECODE_DONE ends the loop, and any index other than 0 throws
                // UnknownFieldException. An explicit null yields bits 1 with a null value, while a
                // missing key yields bits 0.
                when (val i = inp.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        clusterDistanceMeters = inp.decodeNullableSerializableElement(descriptor, 0, Double.serializer(), clusterDistanceMeters)
                        bits = bits or 0b1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        inp.endStructure(descriptor)
        // The constructor receives the mask first, then the value, then null for its final
        // parameter.
        return ClusterSettings(
            bits,
            clusterDistanceMeters,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: ClusterSettings) {
        val out = encoder.beginStructure(descriptor)
        ClusterSettings.`write$Self`(value, out, descriptor)
        out.endStructure(descriptor)
    }
}
