/*
 * Turns per-schedule read counts into stacked-bar series: setData emits one series per fixed
 * status label, each holding one count per schedule in labels order, coloured by the palette entry
 * at the same index.
 */
package app.statistics.chart

import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.screens.statistics.UnknownReadCountsByType

data class ByScheduleResult(
  val labels: ArrayList<String>,
  @Transient var readBySchedule: HashMap<String, UnknownReadCountsByType>,
  @Transient val fixedLabels: List<String> = listOf(
    ResourceUtils.getString(R.string.read_status_wireless),
    ResourceUtils.getString(R.string.read_status_manual),
    ResourceUtils.getString(R.string.read_status_skips)
  ),
  @Transient val palette: List<String> = listOf("#286574", "#4DB3A2", "#E08283","rgba(0,0,0,0.03)")
) {
  val data = ArrayList<Map<String, Any>>()
  fun setData(){
    fixedLabels.forEachIndexed { stackPos: Int, stackLabel ->
      var d = ArrayList<Int>()
      labels.forEach { b ->
        readBySchedule.get(b)?.getValue(stackPos)?.let {
          d.add(it)
        }
      }
      data.add(mapOf("label" to stackLabel, "data" to d, "backgroundColor" to palette[stackPos]))
    }
  }
}
