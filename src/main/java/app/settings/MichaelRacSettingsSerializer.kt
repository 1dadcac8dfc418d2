/*
 * Handles ReadSettings.RadiusSettings as a structure with one optional, nullable Double element,
 * radiusMeters; DriveBySettingsSerializer uses it for its michaelRac element. deserialize produces
 * a one-bit presence mask, which goes first into the RadiusSettings constructor. serialize relies
 * on RadiusSettings.writeSelf for the field, called between beginStructure and endStructure.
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

object MichaelRacSettingsSerializer : GeneratedSerializer<ReadSettings.RadiusSettings> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.norvezo.reader.tortetix.profile.TorteTixSettings.MichaelRacSettings", this, 1).apply {
        addElement("radiusMeters", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): ReadSettings.RadiusSettings {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit 0 is set once the element has been decoded
        var seen = 1
        // A sequential decoder delivers the element without an index lookup, so seen stays 1.
        val radiusMeters = if (compositeDecoder.decodeSequentially()) {
            compositeDecoder.decodeNullableSerializableElement<Double>(descriptor, 0, DoubleSerializer, null)
        } else {
            // Cleared before the loop. A repeated radiusMeters key just sets bit 0 again, and the
            // most recently decoded value is used. An absent key leaves seen = 0 with a null
            // radius.
            seen = 0
            var radiusMeters: Double? = null
            while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        radiusMeters = compositeDecoder.decodeNullableSerializableElement<Double>(descriptor, index, DoubleSerializer, radiusMeters)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            radiusMeters
        }
        compositeDecoder.endStructure(descriptor)
        return ReadSettings.RadiusSettings(seen, radiusMeters, null)
    }

    override fun serialize(encoder: Encoder, value: ReadSettings.RadiusSettings) {
        val output = encoder.beginStructure(descriptor)
        ReadSettings.RadiusSettings.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * Position 0 pairs with the descriptor's only element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        DoubleSerializer.nullable
    )
}
