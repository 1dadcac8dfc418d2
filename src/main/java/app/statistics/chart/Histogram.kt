/*
 * Produces date-bucketed stacked-bar data from daily read status summaries: setData sorts the
 * dates, turns them into day/month axis labels, then emits one series per status label whose
 * values come from each day's summary at that label's index.
 */
package app.statistics.chart

import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils
import org.joda.time.DateTime

data class Histogram(
  @Transient val statsReadStatusByDate: HashMap<DateTime, ReadStatusSummary>,
  @Transient val fixedLabels: List<String> = listOf(
    ResourceUtils.getString(R.string.read_status_wireless),
    ResourceUtils.getString(R.string.read_status_manual),
    ResourceUtils.getString(R.string.read_status_skips)
  ),
  @Transient val palette: List<String> = listOf("#286574", "#4DB3A2", "#E08283","rgba(0,0,0,0.03)")
) {
  var data: MutableList<Map<String, Any>> = ArrayList()
  val labels = ArrayList<String>()
  fun setData() {
    // Sorting the DateTime keys ascending keeps labels and every series in the same chronological
    // order.
    val orderedReadStatusChart = statsReadStatusByDate.keys.sorted()
    orderedReadStatusChart.forEach {
      labels.add(it.toString("dd/MM"))
    }

    fixedLabels.forEachIndexed { index, string ->
      var d = ArrayList<Any>()
      orderedReadStatusChart.forEach {
        // Falls back to an empty summary when a date has no entry
        d.add(statsReadStatusByDate[it]?.getValue(index) ?: ReadStatusSummary())
      }
      data.add(mapOf("label" to string, "data" to d, "backgroundColor" to palette[index]))
    }
  }
}
