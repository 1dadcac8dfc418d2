package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.MeterFlags
import entities.RouteItem

class AppointmentFilter : MeterFilter(
    id = "appointment",
    labelResId = R.string.Appointment,
    iconResId = R.drawable.appointment
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        // Matches items whose meter flag marks them as coming from an appointment.
        return routeItemEntity.hasMeterFlag(MeterFlags.isFromAppointment)
    }
}
