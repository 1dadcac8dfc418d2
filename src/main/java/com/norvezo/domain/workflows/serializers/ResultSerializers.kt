/*
 * Holds one hand-written kotlinx.serialization serializer per step result kind, each reading and
 * writing a flat structure of an "id" string plus, for most kinds, an optional "value". Every
 * descriptor takes its serial name from the matching StepType's serializedName, and element
 * indices 0 and 1 follow the order in which the descriptor declares its elements. Decoding starts
 * from defaults ("" for id, null for value) and overwrites them only for elements the input
 * supplies. Encoding always writes id first, then value. The Message serializer carries no value
 * at all.
 */
package com.norvezo.domain.workflows.serializers

import com.norvezo.domain.workflows.StepResult
import com.norvezo.domain.workflows.StepType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object ResultSerializers {

    /**
     * Maps StepResult.AddPhoto to and from a structure whose value is a nullable string.
     */
    object PhotoResultSerializer : KSerializer<StepResult.AddPhoto> {
        /**
         * Element order here fixes the indices: "id" is 0 and "value" is 1, and both deserialize
         * and serialize rely on those numbers.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor(StepType.AddPhoto.serializedName) {
                element("id", String.serializer().descriptor)
                // Marking value optional lets input leave it out; deserialize then keeps its
                // starting null.
                element("value", String.serializer().descriptor, isOptional = true)
            }

        override fun deserialize(decoder: Decoder): StepResult.AddPhoto {
            // An input with no "id" element produces an empty-string id rather than a failure.
            var id = ""
            var value: String? = null

            decoder.decodeStructure(descriptor) {
                // Reads element indices until the decoder reports DECODE_DONE, so elements may
                // arrive in any order the format gives them.
                while (true) {
                    when (val index = decodeElementIndex(PhotoResultSerializer.descriptor)) {
                        0 -> id = decodeStringElement(PhotoResultSerializer.descriptor, index)
                        1 -> value = decodeNullableSerializableElement(
                            PhotoResultSerializer.descriptor,
                            index,
                            String.serializer().nullable
                        )
                        CompositeDecoder.DECODE_DONE -> break
                    }
                }
            }

            // The constructor receives value first and id second, which is the reverse of the
            // element order in the descriptor.
            return StepResult.AddPhoto(value, id)
        }

        override fun serialize(encoder: Encoder, value: StepResult.AddPhoto) {
            encoder.encodeStructure(descriptor) {
                encodeStringElement(PhotoResultSerializer.descriptor, 0, value.id)
                // A null value is written through the nullable serializer, so the format decides
                // how to show it, such as a JSON null.
                encodeNullableSerializableElement(PhotoResultSerializer.descriptor, 1, String.serializer().nullable, value.value)
            }
        }
    }

    /**
     * Maps StepResult.AddMultiplePhotos to and from a structure whose value is a list of strings.
     */
    object MultiPhotoResultSerializer : KSerializer<StepResult.AddMultiplePhotos> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor(StepType.AddMultiplePhotos.serializedName) {
                element("id", String.serializer().descriptor)
                element("value", ListSerializer(String.serializer()).descriptor, isOptional = true)
            }

        override fun deserialize(decoder: Decoder): StepResult.AddMultiplePhotos {
            var id = ""
            // Stays null when "value" is missing or explicitly null, and the constructor call
            // below then turns it into an empty list.
            var value: List<String>? = null

            decoder.decodeStructure(descriptor) {
                while (true) {
                    when (val index = decodeElementIndex(MultiPhotoResultSerializer.descriptor)) {
                        0 -> id = decodeStringElement(MultiPhotoResultSerializer.descriptor, index)
                        // Decodes the list as nullable so an explicit null in the input is
                        // accepted instead of failing the list decode.
                        1 -> value = decodeNullableSerializableElement(
                            MultiPhotoResultSerializer.descriptor,
                            index,
                            ListSerializer(String.serializer()).nullable
                        )
                        CompositeDecoder.DECODE_DONE -> break
                    }
                }
            }

            // Unlike the single-photo case, id comes first here. orEmpty means a missing or null
            // value and an empty list both give an empty list, for example {"id":"a"} decodes to
            // id "a" with no photos.
            return StepResult.AddMultiplePhotos(id, value.orEmpty())
        }

        override fun serialize(encoder: Encoder, value: StepResult.AddMultiplePhotos) {
            encoder.encodeStructure(descriptor) {
                encodeStringElement(MultiPhotoResultSerializer.descriptor, 0, value.id)
                // The list is written with the non-nullable list serializer, so output always
                // contains a list. A result decoded from null is written back as an empty list.
                encodeSerializableElement(MultiPhotoResultSerializer.descriptor, 1, ListSerializer(String.serializer()), value.value)
            }
        }
    }

    /**
     * Maps StepResult.NumericInput to and from a structure whose value is an optional Double.
     */
    object NumericInput : KSerializer<StepResult.NumericInput> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor(StepType.NumericInput.serializedName) {
                element("id", String.serializer().descriptor)
                // The value is described as Double, so whole numbers come back as doubles: an
                // input of 3 decodes to 3.0.
                element("value", Double.serializer().descriptor, isOptional = true)
            }

        override fun deserialize(decoder: Decoder): StepResult.NumericInput {
            var id = ""
            var value: Number? = null

            decoder.decodeStructure(descriptor) {
                while (true) {
                    when (val index = decodeElementIndex(NumericInput.descriptor)) {
                        0 -> id = decodeStringElement(NumericInput.descriptor, index)
                        1 -> value = decodeNullableSerializableElement(NumericInput.descriptor, index, Double.serializer().nullable)
                        CompositeDecoder.DECODE_DONE -> break
                    }
                }
            }

            // The safe call keeps a missing or null value as null instead of forcing a number.
            return StepResult.NumericInput(value?.toDouble(), id)
        }

        override fun serialize(encoder: Encoder, value: StepResult.NumericInput) {
            encoder.encodeStructure(descriptor) {
                encodeStringElement(NumericInput.descriptor, 0, value.id)
                // Passing value.value to the nullable Double serializer requires the result's
                // value property to be typed as Double?.
                encodeNullableSerializableElement(NumericInput.descriptor, 1, Double.serializer().nullable, value.value)
            }
        }
    }

    /**
     * Maps StepResult.Challenge to and from a structure whose value is a nullable string. Its
     * decode and encode follow the same steps as the single-photo serializer.
     */
    object ChallengeSerializer : KSerializer<StepResult.Challenge> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor(StepType.Challenge.serializedName) {
                element("id", String.serializer().descriptor)
                element("value", String.serializer().descriptor, isOptional = true)
            }

        override fun deserialize(decoder: Decoder): StepResult.Challenge {
            var id = ""
            var value: String? = null

            decoder.decodeStructure(descriptor) {
                while (true) {
                    when (val index = decodeElementIndex(ChallengeSerializer.descriptor)) {
                        0 -> id = decodeStringElement(ChallengeSerializer.descriptor, index)
                        1 -> value = decodeNullableSerializableElement(
                            ChallengeSerializer.descriptor,
                            index,
                            String.serializer().nullable
                        )
                        CompositeDecoder.DECODE_DONE -> break
                    }
                }
            }

            // The constructor takes value first and id second, matching the argument order of the
            // photo, text and selection results.
            return StepResult.Challenge(value, id)
        }

        override fun serialize(encoder: Encoder, value: StepResult.Challenge) {
            encoder.encodeStructure(descriptor) {
                encodeStringElement(ChallengeSerializer.descriptor, 0, value.id)
                encodeNullableSerializableElement(ChallengeSerializer.descriptor, 1, String.serializer().nullable, value.value)
            }
        }
    }

    /**
     * Maps StepResult.TextInput to and from a structure whose value is a nullable string. Its
     * serial name comes from StepType.TextInput.
     */
    object TextInput : KSerializer<StepResult.TextInput> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor(StepType.TextInput.serializedName) {
                element("id", String.serializer().descriptor)
                element("value", String.serializer().descriptor, isOptional = true)
            }

        override fun deserialize(decoder: Decoder): StepResult.TextInput {
            var id = ""
            var value: String? = null

            decoder.decodeStructure(descriptor) {
                while (true) {
                    when (val index = decodeElementIndex(TextInput.descriptor)) {
                        0 -> id = decodeStringElement(TextInput.descriptor, index)
                        1 -> value = decodeNullableSerializableElement(
                            TextInput.descriptor,
                            index,
                            String.serializer().nullable
                        )
                        CompositeDecoder.DECODE_DONE -> break
                    }
                }
            }

            // The constructor takes value then id, so the two strings must not be swapped here.
            return StepResult.TextInput(value, id)
        }

        override fun serialize(encoder: Encoder, value: StepResult.TextInput) {
            encoder.encodeStructure(descriptor) {
                encodeStringElement(TextInput.descriptor, 0, value.id)
                encodeNullableSerializableElement(TextInput.descriptor, 1, String.serializer().nullable, value.value)
            }
        }
    }

    /**
     * Maps StepResult.SelectionResult, named after StepType.Selection, to and from a structure
     * whose value is one nullable string.
     */
    object SelectionResultSerializer : KSerializer<StepResult.SelectionResult> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor(StepType.Selection.serializedName) {
                element("id", String.serializer().descriptor)
                element("value", String.serializer().descriptor, isOptional = true)
            }

        override fun deserialize(decoder: Decoder): StepResult.SelectionResult {
            var id = ""
            // Only a single selected string is stored, and it stays null when the input does not
            // supply one.
            var value: String? = null

            decoder.decodeStructure(descriptor) {
                while (true) {
                    when (val index = decodeElementIndex(SelectionResultSerializer.descriptor)) {
                        0 -> id = decodeStringElement(SelectionResultSerializer.descriptor, index)
                        1 -> value = decodeNullableSerializableElement(
                            SelectionResultSerializer.descriptor,
                            index,
                            String.serializer().nullable
                        )
                        CompositeDecoder.DECODE_DONE -> break
                    }
                }
            }

            // The constructor takes value then id, the same order as the photo, challenge and text
            // results.
            return StepResult.SelectionResult(value, id)
        }

        override fun serialize(encoder: Encoder, value: StepResult.SelectionResult) {
            encoder.encodeStructure(descriptor) {
                encodeStringElement(SelectionResultSerializer.descriptor, 0, value.id)
                encodeNullableSerializableElement(SelectionResultSerializer.descriptor, 1, String.serializer().nullable, value.value)
            }
        }
    }

    /**
     * Maps StepResult.Message, whose descriptor declares only "id", so any encoded form has no
     * value element.
     */
    object MessageResultSerializer : KSerializer<StepResult.Message> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor(StepType.Message.serializedName) {
                // With a single element, the only index deserialize handles besides DECODE_DONE is
                // 0.
                element("id", String.serializer().descriptor)
            }

        override fun deserialize(decoder: Decoder): StepResult.Message {
            var id = ""

            decoder.decodeStructure(descriptor) {
                while (true) {
                    when (val index = decodeElementIndex(MessageResultSerializer.descriptor)) {
                        0 -> id = decodeStringElement(MessageResultSerializer.descriptor, index)
                        CompositeDecoder.DECODE_DONE -> break
                    }
                }
            }

            // A message with no "id" in the input decodes to a message whose id is the empty
            // string.
            return StepResult.Message(id)
        }

        override fun serialize(encoder: Encoder, value: StepResult.Message) {
            encoder.encodeStructure(descriptor) {
                // Writes id at index 0, the only element this descriptor declares.
                encodeStringElement(MessageResultSerializer.descriptor, 0, value.id)
            }
        }
    }
}
