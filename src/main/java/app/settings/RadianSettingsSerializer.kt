/*
 * Handles ReadSettings.PollingSettings as three optional, nullable elements: a Double radius, a
 * Long interval and an Int batch size. DriveBySettingsSerializer uses it for its radian element.
 * deserialize collects the three values and a presence mask, then passes them to the
 * PollingSettings constructor. serialize lets PollingSettings.writeSelf write the fields inside
 * the structure opened and closed here.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RadianSettingsSerializer : GeneratedSerializer<ReadSettings.PollingSettings> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.norvezo.reader.tortetix.profile.TorteTixSettings.RadianSettings", this, 3).apply {
        addElement("radiusMeters", isOptional = true)
        addElement("pollingIntervalMs", isOptional = true)
        addElement("batchSize", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): ReadSettings.PollingSettings {
        val input = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been decoded
        var seen = 0
        // Both branches return an array of the three values, so one destructuring covers either
        // path. Because the elements have different types, the array is not typed per slot, which
        // is why the result is built with casts. Sequential input sets all three bits, giving seen
        // = 7.
        val (radiusMeters, interval, batch) = if (input.decodeSequentially()) {
            val radiusMeters = input.decodeNullableSerializableElement(descriptor, 0, DoubleSerializer, null)
            val interval = input.decodeNullableSerializableElement(descriptor, 1, LongSerializer, null)
            val batch = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer, null)
            seen = 7
            arrayOf(radiusMeters, interval, batch)
        } else {
            var radiusMeters: Double? = null
            var interval: Long? = null
            var batch: Int? = null
            while (true) {
                // Indices may come in any order until DECODE_DONE. Bits 1, 2 and 4 mark indices 0,
                // 1 and 2, so input with only radiusMeters and batchSize yields seen = 5.
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        radiusMeters = input.decodeNullableSerializableElement(descriptor, index, DoubleSerializer, radiusMeters)
                        seen = seen or 1
                    }
                    1 -> {
                        interval = input.decodeNullableSerializableElement(descriptor, index, LongSerializer, interval)
                        seen = seen or 2
                    }
                    2 -> {
                        batch = input.decodeNullableSerializableElement(descriptor, index, IntSerializer, batch)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            arrayOf(radiusMeters, interval, batch)
        }
        input.endStructure(descriptor)
        // Each cast succeeds because each slot was filled only by the serializer for that type, or
        // left null.
        return ReadSettings.PollingSettings(
            seen,
            radiusMeters as Double?,
            interval as Long?,
            batch as Int?,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: ReadSettings.PollingSettings) {
        val output = encoder.beginStructure(descriptor)
        ReadSettings.PollingSettings.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * The order is Double, Long, Int to match element indices 0, 1 and 2. Swapping entries would
     * pair the wrong serializer with an element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        DoubleSerializer.nullable,
        LongSerializer.nullable,
        IntSerializer.nullable
    )
}
