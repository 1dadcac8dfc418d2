/*
 * Converts BackoffSettings to and from a kotlinx.serialization structure of four optional,
 * nullable elements: a Double radius, an Int failure threshold and two Long millisecond values for
 * failure backoff. Decoding keeps one local per element and a four-bit mask of which keys
 * appeared, then passes the mask and the values to the BackoffSettings constructor. Encoding opens
 * a structure and delegates the fields to BackoffSettings.write$Self. The same four names also
 * appear in the SelectionSettings structure at indices 0, 7, 8 and 9. Here they sit at 0 to 3, so
 * mask bits from the two types cannot be compared directly.
 */
package app.tortetix.profile

import app.tortetix.profile.TorteTixSettings.BackoffSettings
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
object MichaelRacSettingsSerializer : GeneratedSerializer<BackoffSettings> {
    /**
     * Indices are 0 radiusMeters, 1 readerFailureThreshold, 2 failureBackoffStepMs and 3
     * maxFailureBackoffMs, all optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.norvezo.reader.tortetix.profile.TorteTixSettings.MichaelRacSettings", this, 4).apply {
            addElement("radiusMeters", true)
            addElement("readerFailureThreshold", true)
            addElement("failureBackoffStepMs", true)
            addElement("maxFailureBackoffMs", true)
        }

    /**
     * The types are in index order: Double, then Int, then two Long, each allowed to be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Double.serializer().nullable,
            Int.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): BackoffSettings {
        var radiusMeters: Double? = null
        var readerFailureThreshold: Int? = null
        var failureBackoffStepMs: Long? = null
        var maxFailureBackoffMs: Long? = null
        // mask of the elements present in the input
        var bits = 0
        val inp = decoder.beginStructure(descriptor)
        // Sequential mode reads all four elements in order and sets the mask to 0b1111, which is
        // 15.
        if (inp.decodeSequentially()) {
            radiusMeters = inp.decodeNullableSerializableElement(descriptor, 0, Double.serializer(), null)
            readerFailureThreshold = inp.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), null)
            failureBackoffStepMs = inp.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), null)
            maxFailureBackoffMs = inp.decodeNullableSerializableElement(descriptor, 3, Long.serializer(), null)
            bits = 0b1111
        } else {
            while (true) {
                // Keyed mode ORs in 1 shl index for each element it sees. Input holding only the
                // two backoff values gives 0b100 or 0b1000, which is 12, leaving radiusMeters and
                // readerFailureThreshold null with their bits clear. An unknown index throws
                // UnknownFieldException, and a repeated index passes its earlier value back in.
                when (val i = inp.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        radiusMeters = inp.decodeNullableSerializableElement(descriptor, 0, Double.serializer(), radiusMeters)
                        bits = bits or 0b1
                    }
                    1 -> {
                        readerFailureThreshold = inp.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), readerFailureThreshold)
                        bits = bits or 0b10
                    }
                    2 -> {
                        failureBackoffStepMs = inp.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), failureBackoffStepMs)
                        bits = bits or 0b100
                    }
                    3 -> {
                        maxFailureBackoffMs = inp.decodeNullableSerializableElement(descriptor, 3, Long.serializer(), maxFailureBackoffMs)
                        bits = bits or 0b1000
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        inp.endStructure(descriptor)
        // The constructor takes the mask, then the four values in index order, then null for its
        // last parameter.
        return BackoffSettings(
            bits,
            radiusMeters,
            readerFailureThreshold,
            failureBackoffStepMs,
            maxFailureBackoffMs,
            null,
        )
    }

    /**
     * Encoding and decoding share the same descriptor, so the element names and indices written
     * here are the ones deserialize expects.
     */
    override fun serialize(encoder: Encoder, value: BackoffSettings) {
        val out = encoder.beginStructure(descriptor)
        BackoffSettings.`write$Self`(value, out, descriptor)
        out.endStructure(descriptor)
    }
}
