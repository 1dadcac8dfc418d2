/*
 * Passes "special-instruction" with its string and icon resources to MeterFilter and matches route
 * items whose meter flags include isHasSpecialInstruction.
 */
package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import app.db.RouteItem
import com.norvezo.reader.db.model.MeterFlags

class SpecialInstructionFilter : MeterFilter("special-instruction", R.string.special_intruction, iconId = R.drawable.filter_yes_special_instruction) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasMeterFlag(MeterFlags.isHasSpecialInstruction)
    }
}
