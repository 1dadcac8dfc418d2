/*
 * Reads and writes TorteTixSettings as a structure of four optional elements: a partial-read
 * timeout and the bravaRix, driveBy and map sections. deserialize gathers each element into a
 * local, records in a bit mask which indices appeared, and passes the mask and the values to the
 * TorteTixSettings constructor. serialize leaves field writing to the class's own write$Self. The
 * element order in the descriptor, the indices in deserialize and the order in childSerializers
 * must all match.
 */
package app.settings

import A9.b_2
import B9.nullable
import C9.f_2
import D9.g_2
import D9.h_2
import E9.D0_2
import E9.L_2
import E9.i0_2
import kotlinx.serialization.UnknownFieldException

internal object TorteTixSettingsSerializer : L_2<TorteTixSettings> {
    /**
     * The true passed to each addElement marks that element optional, so input may leave any of
     * them out. The count 4 must equal the number of addElement calls.
     */
    override val descriptor: f_2 = D0_2("com.norvezo.reader.tortetix.profile.TorteTixSettings", this, 4).apply {
        addElement("partialReadTimeoutSeconds", true)
        addElement("bravaRix", true)
        addElement("driveBy", true)
        addElement("map", true)
    }


    override fun deserialize(decoder: g_2): TorteTixSettings {

        val composite = decoder.beginStructure(descriptor)
        // Bit mask of the elements present in the input
        var _seen = 0
        // Every local starts as null, so an element that is absent reaches the constructor as null
        // and its mask bit stays clear.
        var _partialReadTimeoutSeconds: Long? = null
        var _bravaRixSettings: TorteTixSettings.BravaRixSettings? = null
        var _driveBySettings: TorteTixSettings.DriveBySettings? = null
        var _mapSettings: TorteTixSettings.MapSettings2? = null

        // In sequential mode all elements arrive in index order, so each one is decoded exactly
        // once with null as its previous value.
        if (composite.decodeSequentially()) { // Check if data can be decoded sequentially
            _partialReadTimeoutSeconds = composite.decodeNullableSerializableElement(descriptor, 0, i0_2, null)
            _bravaRixSettings = composite.decodeNullableSerializableElement(descriptor, 1, BravaRixSettingsSerializer, null)
            _driveBySettings = composite.decodeNullableSerializableElement(descriptor, 2, DriveBySettingsSerializer, null)
            _mapSettings = composite.decodeNullableSerializableElement(descriptor, 3, MapSettingsSerializer, null)
            // 15 is 1 | 2 | 4 | 8, which marks all four elements as present.
            _seen = 15
        }
        else {
            var cont = true
            while (cont) {
                // Indices are read until -1 signals the end. Each case passes the current local as
                // the previous value, and a repeated element sets the same bit again. An index
                // outside 0 to 3 throws UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> cont = false
                    0 -> {
                        _partialReadTimeoutSeconds = composite.decodeNullableSerializableElement(descriptor, 0, i0_2, _partialReadTimeoutSeconds)
                        _seen = _seen or 1
                    }
                    1 -> {
                        _bravaRixSettings = composite.decodeNullableSerializableElement(descriptor, 1, BravaRixSettingsSerializer, _bravaRixSettings)
                        _seen = _seen or 2
                    }
                    2 -> {
                        _driveBySettings = composite.decodeNullableSerializableElement(descriptor, 2, DriveBySettingsSerializer, _driveBySettings)
                        _seen = _seen or 4
                    }
                    3 -> {
                        _mapSettings = composite.decodeNullableSerializableElement(descriptor, 3, MapSettingsSerializer, _mapSettings)
                        _seen = _seen or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // The mask goes first, followed by the four values in descriptor order; for example, input
        // holding only driveBy gives a mask of 4.
        return TorteTixSettings(_seen, _partialReadTimeoutSeconds, _bravaRixSettings, _driveBySettings, _mapSettings, null)
    }

    override fun serialize(encoder: h_2, value: TorteTixSettings) {

        val composite = encoder.beginStructure(descriptor)
        // beginStructure and endStructure wrap write$Self, which decides field by field what to
        // write.
        TorteTixSettings.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    /**
     * These follow the same index order as the descriptor, and each is wrapped as nullable to
     * match the nullable fields.
     */
    override fun childSerializers(): Array<b_2<*>> = arrayOf(
        i0_2.nullable,
        BravaRixSettingsSerializer.nullable,
        DriveBySettingsSerializer.nullable,
        MapSettingsSerializer.nullable
    )
}
