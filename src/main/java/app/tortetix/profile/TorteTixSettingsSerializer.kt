/*
 * Reads and writes ReaderSettings as a structure of three optional, nullable blocks: bravaRix,
 * driveBy and map. Element indexes 0 to 2 tie together the descriptor, the decode branches, the
 * encode calls and childSerializers, so their order must stay in step. Each call opens the
 * structure, reads or writes the elements, then closes it with endStructure on the same
 * descriptor.
 */
package app.tortetix.profile

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TorteTixSettingsSerializer : GeneratedSerializer<ReaderSettings> {
    /**
     * The serial name is the one formats see for this type. The true flag marks each element
     * optional, so input may omit any of the three keys.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.norvezo.reader.tortetix.profile.TorteTixSettings", this, 3
    ).apply {
        addElement("bravaRix", true)
        addElement("driveBy", true)
        addElement("map", true)
    }

    override fun deserialize(decoder: Decoder): ReaderSettings {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var bravaRix: ReaderSettings.BravaRixSettings? = null
        var driveBy: ReaderSettings.DriveBySettings? = null
        var map: ReaderSettings.MapSettings? = null
        // When the format promises every element in index order, each is read once with no prior
        // value; otherwise indexes are handled in whatever order they arrive.
        if (input.decodeSequentially()) {
            bravaRix = input.decodeNullableSerializableElement(descriptor, 0, ReaderSettings.BravaRixSettings.serializer(), null)
            driveBy = input.decodeNullableSerializableElement(descriptor, 1, ReaderSettings.DriveBySettings.serializer(), null)
            map = input.decodeNullableSerializableElement(descriptor, 2, ReaderSettings.MapSettings.serializer(), null)
        } else {
            var reading = true
            while (reading) {
                // DECODE_DONE ends the loop, and any index outside 0 to 2 throws
                // UnknownFieldException.
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    // Passing the value already held lets a key seen twice be decoded against the
                    // earlier result; keys never seen stay null.
                    0 -> bravaRix = input.decodeNullableSerializableElement(
                        descriptor, 0, ReaderSettings.BravaRixSettings.serializer(), bravaRix
                    )
                    1 -> driveBy = input.decodeNullableSerializableElement(
                        descriptor, 1, ReaderSettings.DriveBySettings.serializer(), driveBy
                    )
                    2 -> map = input.decodeNullableSerializableElement(
                        descriptor, 2, ReaderSettings.MapSettings.serializer(), map
                    )
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure must follow the last element read, matching the beginStructure above.
        input.endStructure(descriptor)
        // An empty input object yields ReaderSettings with all three blocks null.
        return ReaderSettings(bravaRix, driveBy, map)
    }

    override fun serialize(encoder: Encoder, value: ReaderSettings) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Elements still at their null default are only written when the format asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.bravaRix != null) {
            output.encodeNullableSerializableElement(descriptor, 0, ReaderSettings.BravaRixSettings.serializer(), value.bravaRix)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.driveBy != null) {
            output.encodeNullableSerializableElement(descriptor, 1, ReaderSettings.DriveBySettings.serializer(), value.driveBy)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.map != null) {
            output.encodeNullableSerializableElement(descriptor, 2, ReaderSettings.MapSettings.serializer(), value.map)
        }
        output.endStructure(descriptor)
    }

    /**
     * Each nullable serializer sits at its descriptor index, matching the element types read and
     * written above.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ReaderSettings.BravaRixSettings.serializer().nullable,
        ReaderSettings.DriveBySettings.serializer().nullable,
        ReaderSettings.MapSettings.serializer().nullable
    )
}
