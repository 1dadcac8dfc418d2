/*
 * Converts SelectionSettings to and from a kotlinx.serialization structure of ten optional,
 * nullable primitive elements: a Double radius, Int sizes, percent and threshold values, Long
 * millisecond values, and two Boolean flags. Decoding keeps one local per element plus a ten-bit
 * mask of which elements appeared, then passes the mask and all ten values to the
 * SelectionSettings constructor in index order. Encoding opens a structure and leaves the field
 * writing to SelectionSettings.write$Self. The element order in the descriptor, the types in
 * childSerializers, the decoder calls in both branches and the constructor arguments must all stay
 * aligned, because each relies on the same index.
 */
package app.tortetix.profile

import app.tortetix.profile.TorteTixSettings.SelectionSettings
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
object Master5SettingsSerializer : GeneratedSerializer<SelectionSettings> {
    /**
     * Indices run 0 to 9 in addElement order, from radiusMeters to maxFailureBackoffMs. Every
     * element is optional, so any subset of the ten may appear.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.norvezo.reader.tortetix.profile.TorteTixSettings.Master5Settings", this, 10).apply {
            addElement("radiusMeters", true)
            addElement("maxSelectionSize", true)
            addElement("selectionBatchSize", true)
            addElement("selectionEvictPercent", true)
            addElement("noResponseTimeoutMs", true)
            addElement("useFastWMBus", true)
            addElement("acceptAllProducts", true)
            addElement("readerFailureThreshold", true)
            addElement("failureBackoffStepMs", true)
            addElement("maxFailureBackoffMs", true)
        }

    /**
     * The types are in index order, and each one must match the serializer passed for that index
     * in deserialize. For example, index 4 and indices 8 and 9 are Long, while index 5 and index 6
     * are Boolean.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Double.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Long.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Int.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): SelectionSettings {
        var radiusMeters: Double? = null
        var maxSelectionSize: Int? = null
        var selectionBatchSize: Int? = null
        var selectionEvictPercent: Int? = null
        var noResponseTimeoutMs: Long? = null
        var useFastWMBus: Boolean? = null
        var acceptAllProducts: Boolean? = null
        var readerFailureThreshold: Int? = null
        var failureBackoffStepMs: Long? = null
        var maxFailureBackoffMs: Long? = null
        // mask of the elements present in the input
        var bits = 0
        val inp = decoder.beginStructure(descriptor)
        // In sequential mode all ten elements are read in index order, and the mask becomes
        // 0b1111111111, which is 1023.
        if (inp.decodeSequentially()) {
            radiusMeters = inp.decodeNullableSerializableElement(descriptor, 0, Double.serializer(), null)
            maxSelectionSize = inp.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), null)
            selectionBatchSize = inp.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), null)
            selectionEvictPercent = inp.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), null)
            noResponseTimeoutMs = inp.decodeNullableSerializableElement(descriptor, 4, Long.serializer(), null)
            useFastWMBus = inp.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), null)
            acceptAllProducts = inp.decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), null)
            readerFailureThreshold = inp.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), null)
            failureBackoffStepMs = inp.decodeNullableSerializableElement(descriptor, 8, Long.serializer(), null)
            maxFailureBackoffMs = inp.decodeNullableSerializableElement(descriptor, 9, Long.serializer(), null)
            bits = 0b1111111111
        } else {
            while (true) {
                // The bit for index i is 1 shl i; for example, index 5 (useFastWMBus) sets
                // 0b100000, which is 32. Input holding only radiusMeters and useFastWMBus ends
                // with bits 1 or 32, which is 33, and the other eight values stay null. A repeated
                // index passes its earlier value back to the decoder and sets the same bit again.
                when (val i = inp.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        radiusMeters = inp.decodeNullableSerializableElement(descriptor, 0, Double.serializer(), radiusMeters)
                        bits = bits or 0b1
                    }
                    1 -> {
                        maxSelectionSize = inp.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), maxSelectionSize)
                        bits = bits or 0b10
                    }
                    2 -> {
                        selectionBatchSize = inp.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), selectionBatchSize)
                        bits = bits or 0b100
                    }
                    3 -> {
                        selectionEvictPercent = inp.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), selectionEvictPercent)
                        bits = bits or 0b1000
                    }
                    4 -> {
                        noResponseTimeoutMs = inp.decodeNullableSerializableElement(descriptor, 4, Long.serializer(), noResponseTimeoutMs)
                        bits = bits or 0b10000
                    }
                    5 -> {
                        useFastWMBus = inp.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), useFastWMBus)
                        bits = bits or 0b100000
                    }
                    6 -> {
                        acceptAllProducts = inp.decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), acceptAllProducts)
                        bits = bits or 0b1000000
                    }
                    7 -> {
                        readerFailureThreshold = inp.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), readerFailureThreshold)
                        bits = bits or 0b10000000
                    }
                    8 -> {
                        failureBackoffStepMs = inp.decodeNullableSerializableElement(descriptor, 8, Long.serializer(), failureBackoffStepMs)
                        bits = bits or 0b100000000
                    }
                    // Index 9 is the highest bit, 0b1000000000 or 512; a new element would need
                    // index 10 and bit 1024 here, in the descriptor and in childSerializers.
                    9 -> {
                        maxFailureBackoffMs = inp.decodeNullableSerializableElement(descriptor, 9, Long.serializer(), maxFailureBackoffMs)
                        bits = bits or 0b1000000000
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        inp.endStructure(descriptor)
        // The arguments follow the mask in the same order as the indices, so a reordered
        // descriptor would put values into the wrong parameters. The final null fills the last
        // parameter.
        return SelectionSettings(
            bits,
            radiusMeters,
            maxSelectionSize,
            selectionBatchSize,
            selectionEvictPercent,
            noResponseTimeoutMs,
            useFastWMBus,
            acceptAllProducts,
            readerFailureThreshold,
            failureBackoffStepMs,
            maxFailureBackoffMs,
            null,
        )
    }

    /**
     * Which fields are written, and whether missing ones are skipped, depends on
     * SelectionSettings.write$Self, which runs inside the opened structure.
     */
    override fun serialize(encoder: Encoder, value: SelectionSettings) {
        val out = encoder.beginStructure(descriptor)
        SelectionSettings.`write$Self`(value, out, descriptor)
        out.endStructure(descriptor)
    }
}
