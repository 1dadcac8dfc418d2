/*
 * Same shape as the per-schedule result but keyed by transponder: setData builds one series map
 * per status label, pairing the label, its counts across labels and a palette colour.
 */
package app.statistics.chart

import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.screens.statistics.UnknownReadCountsByType

data class ByTransponderResult(
  val labels: ArrayList<String>,
  @Transient var readByTransponder: HashMap<String, UnknownReadCountsByType>,
  @Transient val fixedLabels: List<String> = listOf(
    ResourceUtils.getString(R.string.read_status_wireless),
    ResourceUtils.getString(R.string.read_status_manual),
    ResourceUtils.getString(R.string.read_status_skips)
  ),
  @Transient val palette: List<String> = listOf("#286574", "#4DB3A2", "#E08283","rgba(0,0,0,0.03)")
) {
  val data = ArrayList<Map<String, Any>>()
  /**
   * Appends to data without clearing, so it should run once per instance; a second call duplicates
   * every series.
   */
  fun setData(){
    fixedLabels.forEachIndexed { stackPos: Int, stackLabel ->
      var d = ArrayList<Int>()
      labels.forEach { b ->
        readByTransponder.get(b)?.getValue(stackPos)?.let {
          d.add(it)
        }
      }
      data.add(mapOf("label" to fixedLabels[stackPos], "data" to d, "backgroundColor" to palette[stackPos]))
    }
  }
}
