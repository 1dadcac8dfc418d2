/*
 * Converts DriveBySettings to and from kotlinx.serialization structures as three optional,
 * nullable elements, each handled by its own nested serializer. Decoding fills three locals,
 * records in an integer mask which elements the input held, and passes the mask and the values to
 * the DriveBySettings constructor. Encoding opens a structure, lets DriveBySettings.write$Self
 * emit the fields, then closes it. The descriptor's element order, the childSerializers array, the
 * when branches and the mask bits all share one index, so adding or reordering an element means
 * changing all four together.
 */
package app.tortetix.profile

import app.tortetix.profile.TorteTixSettings.BackoffSettings
import app.tortetix.profile.TorteTixSettings.DriveBySettings
import app.tortetix.profile.TorteTixSettings.PollingSettings
import app.tortetix.profile.TorteTixSettings.SelectionSettings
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

@OptIn(InternalSerializationApi::class)
object DriveBySettingsSerializer : GeneratedSerializer<DriveBySettings> {
    /**
     * Indices follow addElement order: 0 is radian, 1 is master5 and 2 is the BackoffSettings
     * element. The true flag marks each one optional, so an input may leave any of them out.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.norvezo.reader.tortetix.profile.TorteTixSettings.DriveBySettings", this, 3).apply {
            addElement("radian", true)
            addElement("master5", true)
            addElement("michaelRac", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            RadianSettingsSerializer.nullable,
            Master5SettingsSerializer.nullable,
            MichaelRacSettingsSerializer.nullable,
        )

    override fun deserialize(decoder: Decoder): DriveBySettings {
        var radian: PollingSettings? = null
        var master5: SelectionSettings? = null
        var michaelRac: BackoffSettings? = null
        // mask of the elements present in the input
        var bits = 0
        val inp = decoder.beginStructure(descriptor)
        // In sequential mode the decoder supplies every element in index order, so all three are
        // read directly and the mask is set to all ones without checking keys.
        if (inp.decodeSequentially()) {
            radian = inp.decodeNullableSerializableElement(descriptor, 0, RadianSettingsSerializer, null)
            master5 = inp.decodeNullableSerializableElement(descriptor, 1, Master5SettingsSerializer, null)
            michaelRac = inp.decodeNullableSerializableElement(descriptor, 2, MichaelRacSettingsSerializer, null)
            bits = 0b111
        } else {
            while (true) {
                // Otherwise elements arrive by index in any order. Each branch stores its value,
                // passing the earlier one in case an index repeats, and ORs in its bit. Input
                // holding only radian and index 2 gives bits 0b101, which is 5. An element given
                // as explicit null still sets its bit, so the mask tells null apart from absent.
                when (val i = inp.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        radian = inp.decodeNullableSerializableElement(descriptor, 0, RadianSettingsSerializer, radian)
                        bits = bits or 0b001
                    }
                    1 -> {
                        master5 = inp.decodeNullableSerializableElement(descriptor, 1, Master5SettingsSerializer, master5)
                        bits = bits or 0b010
                    }
                    2 -> {
                        michaelRac = inp.decodeNullableSerializableElement(descriptor, 2, MichaelRacSettingsSerializer, michaelRac)
                        bits = bits or 0b100
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // The structure is closed only after the last element is read and before the object is
        // built.
        inp.endStructure(descriptor)
        return DriveBySettings(
            bits,
            radian,
            master5,
            michaelRac,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: DriveBySettings) {
        val out = encoder.beginStructure(descriptor)
        DriveBySettings.`write$Self`(value, out, descriptor)
        out.endStructure(descriptor)
    }
}
