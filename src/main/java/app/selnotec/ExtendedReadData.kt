/*
 * Holds the parts parsed from an extended read: stamped fdr and leak values, alarms, tamper flag
 * and read type. The raw extended string is kept with them.
 */
package app.selnotec

import com.norvezo.domain.AlarmReference
import com.norvezo.syvivik.domain.wirelessreading.StampedExtendedValue
import org.joda.time.DateTime

data class ExtendedReadData(val fdrs: List<StampedExtendedValue> = listOf(), val leaks: List<StampedExtendedValue> = listOf(), val alarms: List<AlarmReference> = listOf(), val configureDateTime: Boolean? = null, val isTamper: Boolean, val readTypeIdentifier: Int, val originalExtended: String, val overriddenReadTime: DateTime? = null)
