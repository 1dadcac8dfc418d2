/*
 * Tallies reads into wireless, manual-or-unknown, skip and unread counts and formats them for a
 * chart; setTitleAndSubtitle fills data, title and subtitle and must run before those lateinit
 * fields are read.
 */
package app.statistics.chart

import com.norvezo.reader.R
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.model.ReadType
import com.norvezo.reader.db.utils.ResourceUtils

class ReadStatusSummary(
  @Transient var wireless: Int = 0,
  @Transient var manualOrUnknown: Int = 0,
  @Transient var skips: Int = 0,
  @Transient var unread: Int = 0
) {
  lateinit var data: List<Map<String, Any>>
  lateinit var title: String
  lateinit var subtitle: String
  val labels = listOf(
    ResourceUtils.getString(R.string.read_status_wireless),
    ResourceUtils.getString(R.string.read_status_manual),
    ResourceUtils.getString(R.string.read_status_skips),
    ResourceUtils.getString(R.string.statistics_read_status_unread_annual)
  )

  // Index order matches the chart labels and palette
  fun getValue(i: Int) =
    when (i) {
      0 -> wireless
      1 -> manualOrUnknown
      2 -> skips
      3 -> unread
      else -> 0
    }

  fun getDone() = wireless + skips + manualOrUnknown
  fun getTotal() = wireless + skips + manualOrUnknown + unread


  /**
   * Deleted reads are ignored; Skip is checked first, and any type outside selnoTecTypes counts as
   * manual or unknown; unread never changes here.
   */
  fun incrementReadStatusFromRead(readEntity: ReadEntity) {
    if (readEntity.deleted) return
    if (readEntity.readType == ReadType.Skip) {
      skips++
    } else {
      if (selnoTecTypes.contains(readEntity.readType))
        wireless++
      else
        manualOrUnknown++
    }
  }


  fun setTitleAndSubtitle() {
    data = listOf(
      mapOf(
        "displayLabels" to true,
        "data" to listOf(wireless, manualOrUnknown, skips, unread),
        "backgroundColor" to listOf("#286574", "#4DB3A2", "#E08283","rgba(0,0,0,0.03)")
      )
    )
    subtitle = (getDone()).toString() + " / " +
        ResourceUtils.plural(R.plurals.statistics_readcounts, getTotal())
    // Example: wireless 3, manual 1, skips 0, unread 4 gives 4 done of 8, so title is 50%; with
    // all counts zero the division yields NaN, which Math.round turns into 0%.
    title = Math.round(100.0* (getDone()).toDouble() / getTotal()).toString()+"%"
  }

  companion object {
    val selnoTecTypes = ReadType.getSelnoTecTypes()
  }
}
