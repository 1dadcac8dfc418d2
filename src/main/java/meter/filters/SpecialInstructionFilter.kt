/*
 * Filter with id "special-instruction" that accepts route items whose meter flags include
 * MeterFlags.isHasSpecialInstruction; all other items are rejected, whatever their read flags.
 */
package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.MeterFlags
import entities.RouteItem

class SpecialInstructionFilter : MeterFilter(
    id = "special-instruction",
    labelResId = R.string.Special_instruction,
    iconResId = R.drawable.special_instruction
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasMeterFlag(MeterFlags.isHasSpecialInstruction)
    }
}
