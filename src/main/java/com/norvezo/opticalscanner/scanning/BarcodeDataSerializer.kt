/*
 * Serializes BarcodeData with ten elements: a string, two booleans, an int format, four floats
 * (left, top, right, bottom), an optional nullable list of splits and an optional split index. The
 * descriptor fixes element indices 0 to 9, and childSerializers, both decode paths and the
 * seen-field bitmask all depend on that order. Decoding fills locals and passes them to
 * BarcodeData together with the bitmask. Encoding delegates field writing to BarcodeData's
 * write$Self.
 */
package com.norvezo.opticalscanner.scanning

import kotlinx.collections.immutable.ImmutableList
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * The casts of BarcodeData.lazySerializers[8] to an ImmutableList<String> serializer are
 * unchecked, so a mismatched entry fails only at runtime.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object BarcodeDataSerializer : GeneratedSerializer<BarcodeData> {
    override val descriptor: SerialDescriptor

    init {
        // Element order here defines the indices; index n also sets bit 1 shl n in seenFields, so
        // inserting an element in the middle breaks every decode path.
        descriptor = buildClassSerialDescriptor("com.norvezo.opticalscanner.scanning.BarcodeData") {
            element("printedBarcodeValue", String.serializer().descriptor)
            element("success", Boolean.serializer().descriptor)
            element("requiredProgress", Boolean.serializer().descriptor)
            element("format", Int.serializer().descriptor)
            element("l", Float.serializer().descriptor)
            element("t", Float.serializer().descriptor)
            element("r", Float.serializer().descriptor)
            element("b", Float.serializer().descriptor)
            // The entry is read with !!, so it must be non-null when this object initializes;
            // being optional and nullable, the element may be omitted or written as null.
            element(
                "barcodeSplits",
                (BarcodeData.lazySerializers[8]!!.value as KSerializer<ImmutableList<String>>).nullable.descriptor,
                isOptional = true
            )
            element("selectedSplitIndex", Int.serializer().descriptor, isOptional = true)
        }
    }

    /**
     * One serializer per element, in the same index order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Int.serializer(),
            Float.serializer(),
            Float.serializer(),
            Float.serializer(),
            Float.serializer(),
            (BarcodeData.lazySerializers[8]!!.value as KSerializer<ImmutableList<String>>).nullable,
            Int.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): BarcodeData {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        val lazySerializers = BarcodeData.lazySerializers

        // one bit per element index that was read
        var seenFields = 0
        // Unread elements keep these defaults: null, false, 0, 0f or null. The bitmask passed on
        // records which elements were actually read.
        var printedBarcodeValue: String? = null
        var success = false
        var requiredProgress = false
        var format = 0
        var left = 0f
        var top = 0f
        var right = 0f
        var bottom = 0f
        var barcodeSplits: ImmutableList<String>? = null
        var selectedSplitIndex = 0

        // Sequential mode is for formats that deliver every element in descriptor order, so each
        // index is decoded once, including the optional ones.
        if (compositeDecoder.decodeSequentially()) {
            printedBarcodeValue = compositeDecoder.decodeStringElement(descriptor, 0)
            success = compositeDecoder.decodeBooleanElement(descriptor, 1)
            requiredProgress = compositeDecoder.decodeBooleanElement(descriptor, 2)
            format = compositeDecoder.decodeIntElement(descriptor, 3)
            left = compositeDecoder.decodeFloatElement(descriptor, 4)
            top = compositeDecoder.decodeFloatElement(descriptor, 5)
            right = compositeDecoder.decodeFloatElement(descriptor, 6)
            bottom = compositeDecoder.decodeFloatElement(descriptor, 7)

            barcodeSplits = compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                8,
                lazySerializers[8]!!.value as DeserializationStrategy<ImmutableList<String>>,
                null
            )

            selectedSplitIndex = compositeDecoder.decodeIntElement(descriptor, 9)
            // All ten bits are set (1023 = 2^10 − 1) because every element was read.
            seenFields = 1023
        } else {
            var reading = true
            while (reading) {
                // Indexed mode takes elements in whatever order the format reports them, and -1
                // (DECODE_DONE) ends the loop; a repeated index overwrites the earlier value.
                val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)
                when (decodeElementIndex) {
                    -1 -> reading = false
                    0 -> {
                        printedBarcodeValue = compositeDecoder.decodeStringElement(descriptor, 0)
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        success = compositeDecoder.decodeBooleanElement(descriptor, 1)
                        seenFields = seenFields or 2
                    }
                    2 -> {
                        requiredProgress = compositeDecoder.decodeBooleanElement(descriptor, 2)
                        seenFields = seenFields or 4
                    }
                    3 -> {
                        format = compositeDecoder.decodeIntElement(descriptor, 3)
                        seenFields = seenFields or 8
                    }
                    4 -> {
                        left = compositeDecoder.decodeFloatElement(descriptor, 4)
                        seenFields = seenFields or 16
                    }
                    5 -> {
                        top = compositeDecoder.decodeFloatElement(descriptor, 5)
                        seenFields = seenFields or 32
                    }
                    6 -> {
                        right = compositeDecoder.decodeFloatElement(descriptor, 6)
                        seenFields = seenFields or 64
                    }
                    7 -> {
                        bottom = compositeDecoder.decodeFloatElement(descriptor, 7)
                        seenFields = seenFields or 128
                    }
                    8 -> {
                        // The previously decoded list is passed as the old value, so a repeated
                        // splits key hands the decoder the earlier result instead of null.
                        barcodeSplits = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            8,
                            lazySerializers[8]!!.value as DeserializationStrategy<ImmutableList<String>>,
                            barcodeSplits
                        )
                        seenFields = seenFields or 256
                    }
                    9 -> {
                        selectedSplitIndex = compositeDecoder.decodeIntElement(descriptor, 9)
                        seenFields = seenFields or 512
                    }
                    else -> {
                        // Any index outside 0 to 9 aborts decoding instead of being skipped.
                        throw UnknownFieldException(decodeElementIndex)
                    }
                }
            }
        }

        // endStructure has to come after all element reads and before the object is built.
        compositeDecoder.endStructure(descriptor)
        // seenFields comes first. For example, a record with only printedBarcodeValue and format
        // gives a mask of 1 or 8 = 9.
        return BarcodeData(
            seenFields,
            printedBarcodeValue,
            success,
            requiredProgress,
            format,
            left,
            top,
            right,
            bottom,
            barcodeSplits,
            selectedSplitIndex,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: BarcodeData) {
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        // Field writing is delegated to write$Self, which must run between beginStructure and
        // endStructure with the same descriptor.
        BarcodeData.`write$Self`(value, beginStructure, descriptor)
        beginStructure.endStructure(descriptor)
    }
}
