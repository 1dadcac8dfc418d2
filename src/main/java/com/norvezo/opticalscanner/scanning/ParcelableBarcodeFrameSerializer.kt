/*
 * Reads and writes BarcodeScanResult with kotlinx.serialization as a structure of two ints and a
 * barcode list, under the serial name ParcelableBarcodeFrame. Deserialization tracks which
 * elements were read in a bit mask and passes it with the values to BarcodeScanResult's
 * marker-taking constructor. Serialization delegates to BarcodeScanResult's write$Self.
 */
package com.norvezo.opticalscanner.scanning

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker

@OptIn(InternalSerializationApi::class)
object ParcelableBarcodeFrameSerializer : GeneratedSerializer<BarcodeScanResult> {
    /**
     * Element order fixes indices 0 to 2, which every decode call and childSerializers rely on.
     * false marks each element as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.norvezo.opticalscanner.scanning.ParcelableBarcodeFrame", this, 3).apply {
        addElement("type", false)
        addElement("successAtIndex", false)
        addElement("allRecognisedBarcodes", false)
    }

    override fun deserialize(decoder: Decoder): BarcodeScanResult {
        val dec = decoder.beginStructure(descriptor)
        // Defaults stay in place for any element that is never read; the mask tells the
        // constructor which elements were actually present.
        var type = 0
        var successAtIndex = 0

        var allRecognisedBarcodes: List<BarcodeData>? = null
        // Bit per element that has been read
        var seenMask = 0
        val cs = BarcodeScanResult.`$childSerializers`
        // In sequential mode the decoder supplies all three elements in index order, so all three
        // bits are set and the mask is 7.
        if (dec.decodeSequentially()) {
            type = dec.decodeIntElement(descriptor, 0)
            successAtIndex = dec.decodeIntElement(descriptor, 1)
            allRecognisedBarcodes = dec.decodeSerializableElement(descriptor, 2, cs[2].value, null) as List<BarcodeData>?
            seenMask = 7
        } else {
            var input = true
            while (input) {
                // Otherwise elements arrive by index in any order until -1 ends the structure; any
                // other index throws UnknownFieldException.
                when (val context = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        type = dec.decodeIntElement(descriptor, 0)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        successAtIndex = dec.decodeIntElement(descriptor, 1)
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        // The list read so far is passed as the previous value, so a repeated
                        // element is decoded against it.
                        allRecognisedBarcodes = dec.decodeSerializableElement(descriptor, 2, cs[2].value, allRecognisedBarcodes) as List<BarcodeData>?
                        seenMask = seenMask or 4
                    }
                    -1 -> {
                        input = false
                    }
                    else -> throw UnknownFieldException(context)
                }
            }
        }
        dec.endStructure(descriptor)
        return BarcodeScanResult(seenMask, type, successAtIndex, allRecognisedBarcodes, null as SerializationConstructorMarker?)
    }

    override fun serialize(encoder: Encoder, value: BarcodeScanResult) {
        val output = encoder.beginStructure(descriptor)
        BarcodeScanResult.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must match the descriptor. The list serializer comes from BarcodeScanResult's
        // lazily held child serializers.
        return arrayOf(Int.serializer(), Int.serializer(), BarcodeScanResult.`$childSerializers`[2].value)
    }
}
