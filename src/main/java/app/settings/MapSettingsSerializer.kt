/*
 * Converts ReadSettings.MapSettings2 to and from a structure with one optional, nullable element,
 * linkageClustering. The element's contents go to LinkageClusteringSettingsSerializer, so decoding
 * recurses into that serializer's own beginStructure/endStructure pair. Whether the element was
 * present is kept as a one-bit mask, passed first to the MapSettings2 constructor. Writing goes
 * through MapSettings2.writeSelf inside the structure opened here.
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

object MapSettingsSerializer : GeneratedSerializer<ReadSettings.MapSettings2> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.norvezo.reader.tortetix.profile.TorteTixSettings.MapSettings", this, 1).apply {
        addElement("linkageClustering", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): ReadSettings.MapSettings2 {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit 0 is set once the element has been decoded
        var seen = 1
        // In sequential mode the element is taken as present and read at index 0, which leaves
        // seen at 1.
        val linkageClustering = if (compositeDecoder.decodeSequentially()) {
            compositeDecoder.decodeNullableSerializableElement<ReadSettings.ClusterSettings>(descriptor, 0, LinkageClusteringSettingsSerializer, null)
        } else {
            // Cleared here so the mask reflects only what the loop finds. No linkageClustering key
            // gives seen = 0; a key with a null value gives seen = 1 with a null field.
            seen = 0
            var linkageClustering: ReadSettings.ClusterSettings? = null
            while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        linkageClustering = compositeDecoder.decodeNullableSerializableElement<ReadSettings.ClusterSettings>(descriptor, index, LinkageClusteringSettingsSerializer, linkageClustering)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            linkageClustering
        }
        // endStructure must come after the last element read, once the loop has consumed
        // DECODE_DONE.
        compositeDecoder.endStructure(descriptor)
        return ReadSettings.MapSettings2(seen, linkageClustering, null)
    }

    override fun serialize(encoder: Encoder, value: ReadSettings.MapSettings2) {
        val output = encoder.beginStructure(descriptor)
        ReadSettings.MapSettings2.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * Position 0 pairs with the descriptor's only element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        LinkageClusteringSettingsSerializer.nullable
    )
}
