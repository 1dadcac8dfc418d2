/*
 * Converts PartialReadValidationData to and from kotlinx.serialization formats as a structure with
 * two optional list elements, requiredActions and validationErrorNames. The descriptor declares
 * them at indexes 0 and 1. In every method those indexes also pick the matching entries of
 * PartialReadValidationData.lazySerializers. Decoding reads the elements either sequentially or by
 * index, and a missing element becomes an empty list. Encoding skips an empty list unless the
 * format asks for defaults to be written.
 */
package app.fieldwork.data

import com.norvezo.syvivik.domain.formdata.PartialReadValidationData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PartialReadValidationDataSerializer : GeneratedSerializer<PartialReadValidationData> {
    /**
     * The element count 2 must equal the number of addElement calls, and their order sets the
     * indexes that childSerializers, deserialize and serialize rely on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.norvezo.syvivik.domain.formdata.PartialReadValidationData", this, 2).apply {
        addElement("requiredActions", isOptional = true)
        addElement("validationErrorNames", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = PartialReadValidationData.lazySerializers
        return arrayOf(lazySerializers[0].value, lazySerializers[1].value)
    }

    override fun deserialize(decoder: Decoder): PartialReadValidationData {
        val descriptor = descriptor
        @Suppress("NAME_SHADOWING") val decoder = decoder.beginStructure(descriptor)
        val lazySerializers = PartialReadValidationData.lazySerializers
        var local0: List<String>? = null
        var local1: List<String>? = null
        // Formats that promise every element in order let both be read directly, with no index
        // lookups.
        if (decoder.decodeSequentially()) {
            local0 = decoder.decodeSerializableElement(descriptor, 0, lazySerializers[0].value, null)
            local1 = decoder.decodeSerializableElement(descriptor, 1, lazySerializers[1].value, null)
        } else {
            loop@
            while (true) {
                // Any index other than 0 or 1 throws UnknownFieldException, so unknown input
                // fields fail decoding.
                when (val index = decoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0            -> {
                        local0 = decoder.decodeSerializableElement(descriptor, 0, lazySerializers[0].value, local0)
                    }

                    1            -> {
                        local1 = decoder.decodeSerializableElement(descriptor, 1, lazySerializers[1].value, local1)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // endStructure must come after all element reads so the decoder can close the structure.
        decoder.endStructure(descriptor)

        // Absent elements stay null and fall back to empty lists; for example, input holding only
        // requiredActions yields validationErrorNames = [].
        return PartialReadValidationData(requiredActions = local0 ?: listOf(), validationErrorNames = local1 ?: listOf(), )
    }

    override fun serialize(encoder: Encoder, value: PartialReadValidationData) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val lazySerializers = PartialReadValidationData.lazySerializers
        // Optional elements are written only when defaults are encoded or they differ from the empty default
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.requiredActions.isNotEmpty()) {
            output.encodeSerializableElement(descriptor, 0, lazySerializers[0].value, value.requiredActions)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.validationErrorNames.isNotEmpty()) {
            output.encodeSerializableElement(descriptor, 1, lazySerializers[1].value, value.validationErrorNames)
        }
        output.endStructure(descriptor)
    }
}
