/*
 * Converts TorteTixSettings.RadianSettings to and from kotlinx.serialization formats as six
 * optional, nullable numeric elements: a radius, a polling interval, a batch size and three
 * failure-backoff values. The descriptor, childSerializers and deserialize must agree on every
 * index, from 0 for radiusMeters to 5 for maxFailureBackoffMs. Decoding collects values plus a bit
 * mask of the indices seen and passes both to the settings constructor. Encoding delegates to
 * RadianSettings.writeSelf between beginStructure and endStructure.
 */
package app.tortetix.profile

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object RadianSettingsSerializer : GeneratedSerializer<TorteTixSettings.RadianSettings> {

    /**
     * The serial name is a fixed string and 6 is the element count. Each addElement call takes the
     * next index, so reordering these lines changes which key maps to which value in deserialize.
     */
    override val descriptor = PluginGeneratedSerialDescriptor("com.norvezo.reader.tortetix.profile.TorteTixSettings.RadianSettings", this, 6)
        .apply {
            addElement(TorteTixSettings.RadianSettings::radiusMeters.name, isOptional = true)
            addElement(TorteTixSettings.RadianSettings::pollingIntervalMs.name, isOptional = true)
            addElement(TorteTixSettings.RadianSettings::batchSize.name, isOptional = true)
            addElement(TorteTixSettings.RadianSettings::readerFailureThreshold.name, isOptional = true)
            addElement(TorteTixSettings.RadianSettings::failureBackoffStepMs.name, isOptional = true)
            addElement(TorteTixSettings.RadianSettings::maxFailureBackoffMs.name, isOptional = true)
        }

    override fun deserialize(decoder: Decoder): TorteTixSettings.RadianSettings {
        // This shadows the parameter, so all reads below use the structure decoder.
        val decoder = decoder.beginStructure(descriptor)

        var radiusMeters: Double? = null
        var pollingIntervalMs:Long? = null
        var batchSize: Int? = null
        var readerFailureThreshold: Int? = null
        var failureBackoffStepMs: Long? = null
        var maxFailureBackoffMs: Long? = null
        // Bit mask of the elements read from the input; absent ones keep their defaults
        var seenMask = 0

        // When the format decodes in order, all six elements are read once with no previous value
        // and every bit is set: 1+2+4+8+16+32 = 63.
        if (decoder.decodeSequentially()) {
            radiusMeters = decoder.decodeNullableSerializableElement(descriptor, 0, Double.serializer(), null)
            pollingIntervalMs = decoder.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), null)
            batchSize = decoder.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), null)
            readerFailureThreshold = decoder.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), null)
            failureBackoffStepMs = decoder.decodeNullableSerializableElement(descriptor, 4, Long.serializer(), null)
            maxFailureBackoffMs = decoder.decodeNullableSerializableElement(descriptor, 5, Long.serializer(), null)
            seenMask = 63
        } else {
            var bExit = false
            while (!bExit) {
                // Otherwise keys arrive in any order until -1 marks the end, and an index outside
                // 0..5 fails with UnknownFieldException. Passing the current value lets a repeated
                // key decode against what was read before.
                when (val idx = decoder.decodeElementIndex(descriptor)) {
                    -1 -> bExit = true
                    0 -> {
                        radiusMeters = decoder.decodeNullableSerializableElement(descriptor, 0, Double.serializer(), radiusMeters)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        pollingIntervalMs = decoder.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), pollingIntervalMs)
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        batchSize = decoder.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), batchSize)
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        readerFailureThreshold = decoder.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), readerFailureThreshold)
                        seenMask = seenMask or 8
                    }
                    4 -> {
                        failureBackoffStepMs = decoder.decodeNullableSerializableElement(descriptor, 4, Long.serializer(), failureBackoffStepMs)
                        // 0x10 and 0x20 are 16 and 32, the bits for indices 4 and 5. Input with
                        // only batchSize and maxFailureBackoffMs yields 4 or 0x20, which is 36.
                        seenMask = seenMask or 0x10
                    }
                    5 -> {
                        maxFailureBackoffMs = decoder.decodeNullableSerializableElement(descriptor, 5, Long.serializer(), maxFailureBackoffMs)
                        seenMask = seenMask or 0x20
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        // This closes the structure once the loop ends, and it must follow every element read.
        decoder.endStructure(descriptor)

        // The mask comes first so the constructor can tell a missing key from one present with a
        // null value, because both leave the local null.
        return TorteTixSettings.RadianSettings(
            seenMask,
            radiusMeters,
            pollingIntervalMs,
            batchSize,
            readerFailureThreshold,
            failureBackoffStepMs,
            maxFailureBackoffMs,
            null
        )
    }

    /**
     * The order matches the descriptor indices (Double, Long, Int, Int, Long, Long), each made
     * nullable like the decoded locals.
     */
    override fun childSerializers() = arrayOf<KSerializer<*>>(
        Double.serializer().nullable,
        Long.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        Long.serializer().nullable,
        Long.serializer().nullable
    )

    override fun serialize(encoder: Encoder, value: TorteTixSettings.RadianSettings) {
        val output = encoder.beginStructure(descriptor)
        TorteTixSettings.RadianSettings.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
