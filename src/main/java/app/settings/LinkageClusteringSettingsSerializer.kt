/*
 * Handles ReadSettings.ClusterSettings as a structure with one optional, nullable Double element,
 * clusterDistanceMeters; MapSettingsSerializer uses this object for its own element. deserialize
 * records whether the element was present in a one-bit mask and passes it to the ClusterSettings
 * constructor. serialize delegates the field write to ClusterSettings.writeSelf between
 * beginStructure and endStructure.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LinkageClusteringSettingsSerializer : GeneratedSerializer<ReadSettings.ClusterSettings> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.norvezo.reader.tortetix.profile.TorteTixSettings.LinkageClusteringSettings", this, 1).apply {
        addElement("clusterDistanceMeters", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): ReadSettings.ClusterSettings {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit 0 is set once the element has been decoded
        var seen = 1
        // Sequential decoding reads the single element directly, so seen keeps its initial value
        // of 1.
        val clusterDistance = if (compositeDecoder.decodeSequentially()) {
            compositeDecoder.decodeNullableSerializableElement<Double>(descriptor, 0, DoubleSerializer, null)
        } else {
            // Reset to 0 so that input lacking the element, such as an empty object, yields seen =
            // 0 and a null distance. An explicit null still sets seen to 1.
            seen = 0
            var clusterDistanceMeters: Double? = null
            while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        clusterDistanceMeters = compositeDecoder.decodeNullableSerializableElement<Double>(descriptor, index, DoubleSerializer, clusterDistanceMeters)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            clusterDistanceMeters
        }
        compositeDecoder.endStructure(descriptor)
        return ReadSettings.ClusterSettings(seen, clusterDistance, null)
    }

    override fun serialize(encoder: Encoder, value: ReadSettings.ClusterSettings) {
        val output = encoder.beginStructure(descriptor)
        ReadSettings.ClusterSettings.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * The single entry pairs with element index 0 of the descriptor, so it must stay the Double
     * serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        DoubleSerializer.nullable
    )
}
