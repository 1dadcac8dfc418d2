/*
 * Converts a LeakAssessment to and from kotlinx.serialization structures as seven ordered
 * elements: two ints, three doubles, a string and a status enum-like value. The descriptor fixes
 * the element names and indices. deserialize reads the elements either in one sequential pass or
 * by index in a loop, recording in a bitmask which ones arrived, and passes that mask with the
 * values to the LeakAssessment constructor. serialize hands the actual writing to
 * LeakAssessment.writeSelf. childSerializers supplies the per-element serializers in the same
 * index order.
 */
package com.norvezo.reader.screens.leakmonitor

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object LeakAssessmentSerializer : kotlinx.serialization.internal.GeneratedSerializer<LeakAssessment> {

    /**
     * Element order here defines indices 0 to 6, which deserialize and childSerializers rely on,
     * so reordering or inserting an element shifts every index.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        buildClassSerialDescriptor("com.norvezo.reader.screens.leakmonitor.LeakAssessment") {
            element("durationSec", Int.serializer().descriptor)
            element("flowCount", Int.serializer().descriptor)
            element("minFlowPerMin", Double.serializer().descriptor)
            element("maxFlowPerMin", Double.serializer().descriptor)
            element("avgFlowPerMin", Double.serializer().descriptor)
            element("assessment", String.serializer().descriptor)
            // The status serializer is taken from slot 6 of LeakAssessment.serializers, so that
            // slot has to stay aligned with this element's index.
            element("status", LeakAssessment.serializers[6].value.descriptor)
        }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): LeakAssessment {
        val serialDesc = descriptor
        val kSerializerArr = LeakAssessment.serializers
        var dec = decoder.beginStructure(serialDesc)
        var durationSec = 0
        var flowCount = 0
        var minFlowPerMin = 0.0
        var maxFlowPerMin = 0.0
        var avgFlowPerMin = 0.0
        var assessment: String? = null
        var status: LeakAssessment.LeakAssessmentStatus? = null
        // Bit n is set when element n is decoded; for example, input holding only durationSec and
        // status gives 0b1000001 (0x41).
        var seenMask = 0
        // Taken when the format guarantees every element in declaration order, so no index lookup
        // is needed.
        if (dec.decodeSequentially()) {
            // All elements arrive in declaration order
            durationSec = dec.decodeIntElement(serialDesc, 0)
            flowCount = dec.decodeIntElement(serialDesc, 1)
            minFlowPerMin = dec.decodeDoubleElement(serialDesc, 2)
            maxFlowPerMin = dec.decodeDoubleElement(serialDesc, 3)
            avgFlowPerMin = dec.decodeDoubleElement(serialDesc, 4)
            assessment = dec.decodeStringElement(serialDesc, 5)
            status = dec.decodeSerializableElement(serialDesc, 6, kSerializerArr[6].value as kotlinx.serialization.KSerializer<LeakAssessment.LeakAssessmentStatus>, null)
            // 0x7f has the seven low bits set, marking all elements as present.
            seenMask = 0x7f
        } else {
            var hasMore = true
            while (hasMore) {
                // In this branch the format may deliver elements in any order or omit some, and
                // the loop runs until DECODE_DONE.
                when (val index = dec.decodeElementIndex(serialDesc)) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> hasMore = false
                    0 -> {
                        // durationSec
                        durationSec = dec.decodeIntElement(serialDesc, 0)
                        seenMask = seenMask or 0x00000001
                    }
                    1 -> {
                        // flowCount
                        flowCount = dec.decodeIntElement(serialDesc, 1)
                        seenMask = seenMask or 0b10
                    }
                    2 -> {
                        minFlowPerMin = dec.decodeDoubleElement(serialDesc, 2)
                        seenMask = seenMask or 0b100
                    }
                    3 -> {
                        maxFlowPerMin = dec.decodeDoubleElement(serialDesc, 3)
                        seenMask = seenMask or 0b1000
                    }
                    4 -> {
                        avgFlowPerMin = dec.decodeDoubleElement(serialDesc, 4)
                        seenMask = seenMask or 0b1_0000
                    }
                    5 -> {
                        assessment = dec.decodeStringElement(serialDesc, 5)
                        seenMask = seenMask or 0b10_0000
                    }
                    6 -> {
                        // status
                        status = dec.decodeSerializableElement(serialDesc, 6, kSerializerArr[6].value as kotlinx.serialization.KSerializer<LeakAssessment.LeakAssessmentStatus>, status)
                        seenMask = seenMask or 0b100_0000
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
        }
        // Closes the structure opened by beginStructure; it must come after the last element is
        // read.
        dec.endStructure(serialDesc)
        // Absent elements arrive as 0, 0.0 or null, and the mask passed alongside them is what
        // records which values were actually decoded.
        return LeakAssessment(seenMask, durationSec, flowCount, minFlowPerMin, maxFlowPerMin, avgFlowPerMin, assessment, status)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: LeakAssessment) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // writeSelf emits the elements between the begin and end calls, so the structure must be
        // open before it runs.
        LeakAssessment.writeSelf(value, output, serialDesc)
        output.endStructure(serialDesc)
    }

    /**
     * Order must match the descriptor's element indices.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        val kSerializerArr = LeakAssessment.serializers
        return arrayOf(
            Int.serializer(),
            Int.serializer(),
            Double.serializer(),
            Double.serializer(),
            Double.serializer(),
            String.serializer(),
            kSerializerArr[6].value
        )
    }
}
