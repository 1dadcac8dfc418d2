/*
 * Maps ReadSettings.SelectionSettings onto six optional, nullable primitive elements: a Double
 * radius, two Ints, a Long timeout and two Booleans. DriveBySettingsSerializer uses this object
 * for its master5 element. deserialize keeps one local per element plus a six-bit presence mask,
 * and passes both to the SelectionSettings constructor in descriptor order. serialize leaves field
 * output to SelectionSettings.writeSelf, called between opening and closing the structure.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object Master5SettingsSerializer : GeneratedSerializer<ReadSettings.SelectionSettings> {
    /**
     * The count 6 matches the six addElement calls, and their order fixes indices 0 to 5. The when
     * branches, the sequential reads and childSerializers all rely on those indices.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.norvezo.reader.tortetix.profile.TorteTixSettings.Master5Settings", this, 6).apply {
        addElement("radiusMeters", isOptional = true)
        addElement("maxSelectionSize", isOptional = true)
        addElement("selectionBatchSize", isOptional = true)
        addElement("noResponseTimeoutMs", isOptional = true)
        addElement("useFastWMBus", isOptional = true)
        addElement("acceptAllProducts", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): ReadSettings.SelectionSettings {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been decoded
        var seen = 0
        // Locals start null, so any element the input omits reaches the constructor as null.
        var radius: Double? = null
        var max: Int? = null
        var batch: Int? = null
        var timeout: Long? = null
        var useFastWMBus: Boolean? = null
        var acceptAll: Boolean? = null
        // Sequential decoding supplies all six elements in index order. Each is read once, and
        // seen becomes 63, with every bit from 0 to 5 set.
        if (compositeDecoder.decodeSequentially()) {
            radius = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, DoubleSerializer, null)
            max = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, IntSerializer, null)
            batch = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, IntSerializer, null)
            timeout = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, LongSerializer, null)
            useFastWMBus = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer, null)
            acceptAll = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer, null)
            seen = 63
        } else {
            while (true) {
                // Each index sets its own bit: 1, 2, 4, 8, 0x10 and 0x20 for indices 0 to 5. For
                // example, input with only radiusMeters and useFastWMBus gives seen = 1 or 0x10 =
                // 17. Any other index throws UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        radius = compositeDecoder.decodeNullableSerializableElement(descriptor, index, DoubleSerializer, radius)
                        seen = seen or 1
                    }
                    1 -> {
                        max = compositeDecoder.decodeNullableSerializableElement(descriptor, index, IntSerializer, max)
                        seen = seen or 2
                    }
                    2 -> {
                        batch = compositeDecoder.decodeNullableSerializableElement(descriptor, index, IntSerializer, batch)
                        seen = seen or 4
                    }
                    3 -> {
                        timeout = compositeDecoder.decodeNullableSerializableElement(descriptor, index, LongSerializer, timeout)
                        seen = seen or 8
                    }
                    4 -> {
                        useFastWMBus = compositeDecoder.decodeNullableSerializableElement(descriptor, index, BooleanSerializer, useFastWMBus)
                        seen = seen or 0x10
                    }
                    5 -> {
                        acceptAll = compositeDecoder.decodeNullableSerializableElement(descriptor, index, BooleanSerializer, acceptAll)
                        seen = seen or 0x20
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Arguments follow descriptor order, matching the mask bits. The mask lets the constructor
        // tell an element given as null from one left out.
        return ReadSettings.SelectionSettings(seen, radius, max, batch, timeout, useFastWMBus, acceptAll, null)
    }

    override fun serialize(encoder: Encoder, value: ReadSettings.SelectionSettings) {
        val output = encoder.beginStructure(descriptor)
        ReadSettings.SelectionSettings.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * Serializers are listed by element index. The two Int entries and the two Boolean entries
     * must stay in the same positions as their elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        DoubleSerializer.nullable,
        IntSerializer.nullable,
        IntSerializer.nullable,
        LongSerializer.nullable,
        BooleanSerializer.nullable,
        BooleanSerializer.nullable
    )
}
