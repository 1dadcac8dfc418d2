/*
 * Reads and writes ReadSettings.DriveBySettings with kotlinx.serialization as a structure of three
 * optional, nullable elements. Each element is handed to another serializer object in this
 * package: RadianSettingsSerializer, Master5SettingsSerializer and MichaelRacSettingsSerializer.
 * deserialize builds a bit mask of which elements appeared and passes it, with the values, to the
 * DriveBySettings constructor. serialize leaves field writing to DriveBySettings.writeSelf. Both
 * methods open the structure with the descriptor before any element call and close it after the
 * last one.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DriveBySettingsSerializer : GeneratedSerializer<ReadSettings.DriveBySettings> {
    /**
     * The count 3 must equal the number of addElement calls below, and their order fixes indices 0
     * to 2. Every decode call and childSerializers use those same indices. isOptional matches
     * deserialize, which accepts input that lacks any element.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.norvezo.reader.tortetix.profile.TorteTixSettings.DriveBySettings", this, 3).apply {
        addElement("radian", isOptional = true)
        addElement("master5", isOptional = true)
        addElement("michaelRac", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): ReadSettings.DriveBySettings {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been decoded
        var seen = 0
        // A sequential decoder supplies the elements in index order with none skipped. All three
        // are therefore read directly, and the mask becomes 7 (bits 0, 1 and 2).
        val (radian, master5, michaelRac) = if (compositeDecoder.decodeSequentially()) {
            val radian = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, RadianSettingsSerializer, null)
            val master5 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Master5SettingsSerializer, null)
            val michaelRac = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, MichaelRacSettingsSerializer, null)
            seen = 7
            Triple(radian, master5, michaelRac)
        } else {
            var radian: ReadSettings.PollingSettings? = null
            var master5: ReadSettings.SelectionSettings? = null
            var michaelRac: ReadSettings.RadiusSettings? = null
            while (true) {
                // Otherwise indices arrive in whatever order the input gives, until DECODE_DONE.
                // An index outside 0 to 2 throws UnknownFieldException. Each read passes the value
                // decoded so far as the previous value.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        radian = compositeDecoder.decodeNullableSerializableElement(descriptor, index, RadianSettingsSerializer, radian)
                        seen = seen or 1
                    }
                    1 -> {
                        master5 = compositeDecoder.decodeNullableSerializableElement(descriptor, index, Master5SettingsSerializer, master5)
                        seen = seen or 2
                    }
                    2 -> {
                        michaelRac = compositeDecoder.decodeNullableSerializableElement(descriptor, index, MichaelRacSettingsSerializer, michaelRac)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            Triple(radian, master5, michaelRac)
        }
        compositeDecoder.endStructure(descriptor)
        // The mask tells an element given as null apart from one left out. For example, input
        // holding only master5 gives seen = 2, with radian and michaelRac null.
        return ReadSettings.DriveBySettings(seen, radian, master5, michaelRac, null)
    }

    override fun serialize(encoder: Encoder, value: ReadSettings.DriveBySettings) {
        val output = encoder.beginStructure(descriptor)
        ReadSettings.DriveBySettings.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        RadianSettingsSerializer.nullable,
        Master5SettingsSerializer.nullable,
        MichaelRacSettingsSerializer.nullable
    )
}
