package com.norvezo.common.reading.core.readerInterfaces

import com.norvezo.reader.db.model.MBusMiu
import org.joda.time.DateTime
import java.util.regex.Pattern

/**
 *
 * A SpyLine object attempts to be generic, in that the message passed over all layers
 * shouldn't be derived from whatever MIU technology is being used.
 * Currently there is an abstraction over M-BUS.
 */
sealed class SpyLine {
	val datetime: DateTime
	val message: String
	val details: String?

	companion object {
		/**
		 * Matches the encryption status field, e.g.
		 * "EncryptionStatus": "Encrypted"
		 */
		val encryptionStatusPattern: Pattern = Pattern.compile("\"EncryptionStatus\":[ ]?\"([a-zA-Z]*)\"")

		@JvmStatic
		fun fromMiu(miu: MBusMiu?, message: String): SpyLine {
			// Case-sensitive and first match only: "Encrypted" gives true, while "encrypted",
			// other values or no field give false.
			fun findEncryptionStatus(line: String) : Boolean {
				val m = encryptionStatusPattern.matcher(line)
				if (m.find()) {
					val status = m.group(1)
					return status == "Encrypted"
				}
				return false
			}

			// A manufacturer of 0 counts as no MIU, so such lines carry no MIU or encryption flag.
			return if (miu == null || miu.manufacturer.toInt() == 0)
				MessageSpyLine(message) else MiuSpyLine(miu, message, findEncryptionStatus(message))
		}
	}

	protected constructor(message: String, details: String? = null) {
		// Stamped when the line is built, not when the message arrived.
		datetime = DateTime.now()
		this.message = message
		this.details = details
	}
}
