/*
 * Lets kotlinx.serialization store a Joda DateTime as a string and read it back, using the ISO
 * dateTime format with milliseconds and offset in both directions.
 */
package com.norvezo.common.utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

object DateTimeSerializer : KSerializer<DateTime> {

    private val dtf: DateTimeFormatter = ISODateTimeFormat.dateTime()

    override val descriptor = PrimitiveSerialDescriptor("DateTimeSerializer", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: DateTime) = encoder.encodeString(dtf.print(value))
    /**
     * Text the format rejects throws; a parse without withOffsetParsed returns the instant in the
     * default zone, not in the offset that was written.
     */
    override fun deserialize(decoder: Decoder): DateTime = dtf.parseDateTime(decoder.decodeString())
}
