/*
 * Filter registered under key "appointment" that keeps route items whose meter flags contain
 * MeterFlags.isFromAppointment; any item without that flag is rejected.
 */
package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.MeterFlags
import app.db.RouteItem

class AppointmentFilter : MeterFilter(
    key = "appointment",
    shortTextId = R.string.Appointment,
    iconId = R.drawable.appointment
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasMeterFlag(MeterFlags.isFromAppointment)
    }
}
