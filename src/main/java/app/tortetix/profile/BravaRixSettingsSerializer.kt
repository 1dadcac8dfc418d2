/*
 * Converts TorteTixSettings.BravaRixSettings to and from kotlinx.serialization formats as four
 * optional, nullable elements: a save-policy string and three nested settings objects, each with
 * its own serializer object. The descriptor, childSerializers and deserialize must agree on every
 * element's index, from 0 for savePolicy to 3 for michaelRac. Decoding gathers values plus a bit
 * mask of the indices seen and passes both to the settings constructor. Encoding hands the
 * elements to BravaRixSettings.writeSelf between beginStructure and endStructure.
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
internal object BravaRixSettingsSerializer : GeneratedSerializer<TorteTixSettings.BravaRixSettings> {

    /**
     * The serial name is a fixed string rather than one taken from the class, and 4 is the element
     * count. Each addElement call takes the next index, so reordering these calls changes which
     * key maps to which value.
     */
    override val descriptor =
        PluginGeneratedSerialDescriptor(
            "com.norvezo.reader.tortetix.profile.TorteTixSettings.BravaRixSettings",
            this,
            4
        ).apply {
            // Keys come from property references, so renaming a property renames its key in
            // encoded data. isOptional lets the key be missing from input.
            addElement(
                TorteTixSettings.BravaRixSettings::savePolicy.name,
                isOptional = true
            )
            addElement(
                TorteTixSettings.BravaRixSettings::radian.name,
                isOptional = true
            )
            addElement(
                TorteTixSettings.BravaRixSettings::master5.name,
                isOptional = true
            )
            addElement(
                TorteTixSettings.BravaRixSettings::michaelRac.name,
                isOptional = true
            )
        }

    override fun deserialize(decoder: Decoder): TorteTixSettings.BravaRixSettings {
        // This shadows the parameter, so every read below goes through the structure decoder.
        val decoder = decoder.beginStructure(descriptor)

        var savePolicy: String? = null
        var radian: TorteTixSettings.RadianSettings? = null
        var master5: TorteTixSettings.SelectionSettings? = null
        var michaelRac: TorteTixSettings.BackoffSettings? = null
        // Bit mask of the elements read from the input; absent ones keep their defaults
        var seenMask = 0

        // Formats that decode sequentially deliver all four elements in index order, so each is
        // read once with no previous value and all four bits are set (15).
        if (decoder.decodeSequentially()) {
            savePolicy = decoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            radian = decoder.decodeNullableSerializableElement(descriptor, 1, RadianSettingsSerializer, null)
            master5 = decoder.decodeNullableSerializableElement(descriptor, 2, Master5SettingsSerializer, null)
            michaelRac = decoder.decodeNullableSerializableElement(descriptor, 3, MichaelRacSettingsSerializer, null)
            seenMask = 15
           } else {
            var bExit = false
            while (!bExit) {
                // Keys arrive in any order until -1 ends the structure, and an index above 3
                // throws UnknownFieldException. Bits 1, 2, 4 and 8 stand for indices 0 to 3, so
                // input with only radian and michaelRac gives a mask of 2 or 8, which is 10.
                when (val idx = decoder.decodeElementIndex(descriptor)) {
                    -1 -> bExit = true
                    0 -> {
                        // Passing the current value lets a repeated key decode against what was
                        // read before.
                        savePolicy = decoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), savePolicy)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        radian = decoder.decodeNullableSerializableElement(descriptor, 1, RadianSettingsSerializer, radian)
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        master5 = decoder.decodeNullableSerializableElement(descriptor, 2, Master5SettingsSerializer, master5)
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        michaelRac = decoder.decodeNullableSerializableElement(descriptor, 3, MichaelRacSettingsSerializer, michaelRac)
                        seenMask = seenMask or 8
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        // This closes the structure opened by beginStructure and must come after the last element
        // read.
        decoder.endStructure(descriptor)

        return TorteTixSettings.BravaRixSettings(
            seenMask,
            savePolicy,
            radian,
            master5,
            michaelRac,
            null
        )
    }

    /**
     * The order and types match the descriptor indices, with each serializer nullable to match the
     * nullable locals.
     */
    override fun childSerializers() = arrayOf<KSerializer<*>>(
        String.serializer().nullable,
        RadianSettingsSerializer.nullable,
        Master5SettingsSerializer.nullable,
        MichaelRacSettingsSerializer.nullable
    )

    override fun serialize(encoder: Encoder, value: TorteTixSettings.BravaRixSettings) {
        val output = encoder.beginStructure(descriptor)
        TorteTixSettings.BravaRixSettings.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
