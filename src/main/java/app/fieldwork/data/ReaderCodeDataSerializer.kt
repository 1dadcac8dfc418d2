/*
 * Converts ReaderCodeData to and from any kotlinx.serialization format as a structure of eleven
 * elements. The descriptor fixes each element's name, index and optionality, and childSerializers
 * gives each element's type in the same index order. serialize opens a structure and hands the
 * element writing to ReaderCodeData's own write method. deserialize reads elements either in fixed
 * order or by index, records which ones arrived in a bit mask, and passes that mask to the
 * ReaderCodeData constructor together with the values.
 */
package app.fieldwork.data

import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Opt-in is required because GeneratedSerializer, PluginGeneratedSerialDescriptor and
 * decodeSequentially belong to the library's internal or experimental API.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ReaderCodeDataSerializer : GeneratedSerializer<ReaderCodeData> {
    /**
     * Element indices 0 to 10 follow the order of the addElement calls, and childSerializers,
     * serialize and deserialize all depend on that order, so inserting or reordering an element
     * means changing every index and mask bit below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.norvezo.syvivik.domain.formdata.ReaderCodeData", ReaderCodeDataSerializer, 11).apply {
        addElement("displayOrder", false)
        addElement("internalIdentifier", false)
        addElement("code", false)
        addElement("name", false)
        addElement("requiresPhoto", false)
        addElement("requiresComment", false)
        addElement("isSkip", false)
        addElement("isTrouble", false)
        addElement("parentId", false)
        // The second argument marks an element as optional, and isCategory is the only element
        // marked so, which means input may leave it out.
        addElement("isCategory", true)
        addElement("isSkipRetain", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 8, parentId, is the only nullable element. Every other element uses a non-null
        // Int, String or Boolean serializer.
        return arrayOf(Int.serializer(), Int.serializer(), String.serializer(), String.serializer(), Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), Int.serializer().nullable, Boolean.serializer(), Boolean.serializer())
    }

    override fun serialize(encoder: Encoder, value: ReaderCodeData) {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // Writing happens between beginStructure and endStructure because the write method only
        // emits elements into the already open composite.
        ReaderCodeData.`write$Self$s_component_syvivik_optRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ReaderCodeData {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were present in the input
        var seen = 0
        var displayOrder = 0
        var internalIdentifier = 0
        var code: String? = null
        var name: String? = null
        var requiresPhoto = false
        var requiresComment = false
        var isSkip = false
        var isTrouble = false
        var parentId: Int? = null
        var isCategory = false
        var isSkipRetain = false
        // When the format reports that it supplies every element in declaration order, all eleven
        // are read by fixed index without asking for element indices.
        if (composite.decodeSequentially()) {
            displayOrder = composite.decodeIntElement(descriptor, 0)
            internalIdentifier = composite.decodeIntElement(descriptor, 1)
            code = composite.decodeStringElement(descriptor, 2)
            name = composite.decodeStringElement(descriptor, 3)
            requiresPhoto = composite.decodeBooleanElement(descriptor, 4)
            requiresComment = composite.decodeBooleanElement(descriptor, 5)
            isSkip = composite.decodeBooleanElement(descriptor, 6)
            isTrouble = composite.decodeBooleanElement(descriptor, 7)
            parentId = composite.decodeNullableSerializableElement(descriptor, 8, Int.serializer(), null)
            isCategory = composite.decodeBooleanElement(descriptor, 9)
            isSkipRetain = composite.decodeBooleanElement(descriptor, 10)
            // 2047 is 2^11 - 1, which sets one bit for each of the eleven elements.
            seen = 2047
        } else {
            var reading = true
            // Elements may arrive in any order, and each one sets bit 1 shl index, so index 4 sets
            // 16. The loop ends on DECODE_DONE, and any index above 10 throws
            // UnknownFieldException.
            while (reading) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        displayOrder = composite.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        internalIdentifier = composite.decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        code = composite.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        name = composite.decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        requiresPhoto = composite.decodeBooleanElement(descriptor, 4)
                        seen = seen or 16
                    }
                    5 -> {
                        requiresComment = composite.decodeBooleanElement(descriptor, 5)
                        seen = seen or 32
                    }
                    6 -> {
                        isSkip = composite.decodeBooleanElement(descriptor, 6)
                        seen = seen or 64
                    }
                    7 -> {
                        isTrouble = composite.decodeBooleanElement(descriptor, 7)
                        seen = seen or 128
                    }
                    8 -> {
                        // The current parentId is passed as the previous value, so a repeated
                        // parentId key is decoded with the earlier value available.
                        parentId = composite.decodeNullableSerializableElement(descriptor, 8, Int.serializer(), parentId)
                        seen = seen or 256
                    }
                    9 -> {
                        isCategory = composite.decodeBooleanElement(descriptor, 9)
                        seen = seen or 512
                    }
                    10 -> {
                        isSkipRetain = composite.decodeBooleanElement(descriptor, 10)
                        seen = seen or 1024
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure is called on both reading paths before the object is built.
        composite.endStructure(descriptor)
        // The mask comes first and a trailing null comes last. For example, input without
        // isCategory gives seen = 2047 - 512 = 1535, and isCategory stays false.
        return ReaderCodeData(seen, displayOrder, internalIdentifier, code, name, requiresPhoto, requiresComment, isSkip, isTrouble, parentId, isCategory, isSkipRetain, null)
    }
}
