/*
 * Converts ReadSettings.BravaRixSettings to and from any kotlinx.serialization format by hand,
 * following the library's generated-serializer contract. The init block builds the descriptor, and
 * deserialize, serialize and childSerializers all use its element indexes. When decoding, each
 * element read sets one bit in a mask, and that mask is passed to the constructor with the decoded
 * values. When encoding, all four elements are always written in index order, nulls included. The
 * file-level suppression lets this code use the library's internal descriptor class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings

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
 * Serializer for BravaRixSettings. It has four optional, nullable elements at indexes 0 to 3:
 * savePolicy, radian, master5 and michaelRac. The indexes used below must match the order they are
 * added in init.
 */
@OptIn(InternalSerializationApi::class)
object BravaRixSettingsSerializer : GeneratedSerializer<ReadSettings.BravaRixSettings> {
    /**
     * Declared without an initializer and assigned once in the init block, so it is set before any
     * serializer method can run.
     */
    override val descriptor: SerialDescriptor


    /**
     * Each child serializer is wrapped in nullable because every element may be null. Position n
     * in this array describes element n.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            ReadSettings.RadianSettings.serializer().nullable,
            ReadSettings.Master5Settings.serializer().nullable,
            ReadSettings.MichaelRacSettings.serializer().nullable
        )
    }

    /**
     * Reads the elements into local variables, records which ones appeared, closes the structure,
     * and only then builds the settings object.
     */
    override fun deserialize(decoder: Decoder): ReadSettings.BravaRixSettings {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var savePolicy: String? = null
        var radian: ReadSettings.RadianSettings? = null
        var master5: ReadSettings.Master5Settings? = null
        var michaelRac: ReadSettings.MichaelRacSettings? = null
        // bit mask of the elements that were present in the input
        var seen = 0
        // A format may report that it supplies every element in index order. In that case, indexes
        // are not read and all four elements are decoded directly.
        val decodeSequentially: Boolean = composite.decodeSequentially()
        if (decodeSequentially) {
            savePolicy = composite.decodeNullableSerializableElement(
                this.descriptor,
                0,
                String.serializer(),
                null
            )
            radian = composite.decodeNullableSerializableElement(
                this.descriptor,
                1,
                ReadSettings.RadianSettings.serializer(),
                null
            )
            master5 = composite.decodeNullableSerializableElement(
                this.descriptor,
                2,
                ReadSettings.Master5Settings.serializer(),
                null
            )
            michaelRac = composite.decodeNullableSerializableElement(
                this.descriptor,
                3,
                ReadSettings.MichaelRacSettings.serializer(),
                null
            )
            // 15 is 1 | 2 | 4 | 8, so all four presence bits are set, because sequential decoding
            // reads every element.
            seen = 15
        } else {
            // Otherwise the format gives element indexes in any order, possibly with some missing,
            // until it signals the end.
            var shouldContinue = true
            while (shouldContinue) {
                val index = composite.decodeElementIndex(this.descriptor)
                when (index) {
                    -1 -> {
                        shouldContinue = false
                        // -1 is CompositeDecoder.DECODE_DONE. The continue goes back to the loop
                        // condition, which is now false, so the loop ends.
                        continue
                    }

                    0 -> {
                        // The current value is passed as previousValue, so a repeated key is
                        // decoded with the earlier value available. The last value read is the one
                        // kept.
                        savePolicy = composite.decodeNullableSerializableElement(
                            this.descriptor,
                            0,
                            String.serializer(),
                            savePolicy
                        )
                        // Example: input with only radian and michaelRac leaves seen at 2 | 8 =
                        // 10, and savePolicy keeps its null default.
                        seen = seen or 1
                    }

                    1 -> {
                        radian = composite.decodeNullableSerializableElement(
                            this.descriptor,
                            1,
                            ReadSettings.RadianSettings.serializer(),
                            radian
                        )
                        seen = seen or 2
                    }

                    2 -> {
                        master5 = composite.decodeNullableSerializableElement(
                            this.descriptor,
                            2,
                            ReadSettings.Master5Settings.serializer(),
                            master5
                        )
                        seen = seen or 4
                    }

                    3 -> {
                        val previousMichaelRac: ReadSettings.MichaelRacSettings? = michaelRac
                        // The new mask is computed first but stored only after the decode returns.
                        // If the decode throws, seen stays unchanged.
                        val updatedSeen: Int = seen or 8
                        michaelRac = composite.decodeNullableSerializableElement(
                            this.descriptor,
                            3,
                            ReadSettings.MichaelRacSettings.serializer(),
                            previousMichaelRac
                        )
                        seen = updatedSeen
                    }

                    else -> throw UnknownFieldException(index)
                }

            }
        }
        // Ends the structure opened by beginStructure. This runs after either decoding path has
        // consumed all elements.
        composite.endStructure(this.descriptor)
        // The presence mask goes in as the first argument, ahead of the four decoded values.
        val result: ReadSettings.BravaRixSettings =
            ReadSettings.BravaRixSettings(seen, savePolicy, radian, master5, michaelRac, null)
        return result
    }

    /**
     * Writes every element, even null ones, so the output always has all four entries regardless
     * of which were present when the object was read.
     */
    override fun serialize(encoder: Encoder, value: ReadSettings.BravaRixSettings) {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(
            this.descriptor,
            0,
            String.serializer(),
            value.savePolicy
        )
        composite.encodeNullableSerializableElement(
            this.descriptor,
            1,
            ReadSettings.RadianSettings.serializer(),
            value.radian
        )
        composite.encodeNullableSerializableElement(
            this.descriptor,
            2,
            ReadSettings.Master5Settings.serializer(),
            value.master5
        )
        composite.encodeNullableSerializableElement(
            this.descriptor,
            3,
            ReadSettings.MichaelRacSettings.serializer(),
            value.michaelRac
        )
        // Closes the structure opened at the start of serialize, after the last element has been
        // written.
        composite.endStructure(this.descriptor)
    }

    /**
     * Builds the descriptor with a capacity of 4. Each addElement call with true marks its element
     * as optional, so decoding accepts input that leaves it out.
     */
    init {
        val pluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor("com.norvezo.reader.tortetix.profile.TorteTixSettings.BravaRixSettings", this, 4)
        pluginGeneratedSerialDescriptor.addElement("savePolicy", true)
        pluginGeneratedSerialDescriptor.addElement("radian", true)
        pluginGeneratedSerialDescriptor.addElement("master5", true)
        pluginGeneratedSerialDescriptor.addElement("michaelRac", true)
        // Stored only after all four elements are added, so the descriptor is complete before it
        // is used.
        descriptor = pluginGeneratedSerialDescriptor
    }
}
