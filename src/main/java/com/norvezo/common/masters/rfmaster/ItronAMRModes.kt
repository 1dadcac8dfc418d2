/*
 * Groups six Itron AMR modes, one for each meter tag, and builds two such sets from the route's
 * cached AMR modes. get maps tags 0 to 5 to the modes, and getTagText maps the same tags to labels
 * in tagTexts, so both orders must stay aligned. bravaRixAMRModes uses the default modes and
 * driveByAMRModes the drive-by modes. Each looks up four vendor types and falls back to a fixed
 * legacy mode when a lookup is absent or is not an ItronAMRMode.
 */
package com.norvezo.common.masters.rfmaster

import com.norvezo.common.R
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.utils.ResourceUtils

class ItronAMRModes(val cybleRfAMRMode: ItronAMRMode, val pulseRfAMRMode: ItronAMRMode, val anyquestEnhancedAMRMode: ItronAMRMode, val intelisAMRMode: ItronAMRMode, val pulseEnhancedAMRMode: ItronAMRMode, val optionRFAMRMode: ItronAMRMode) {
    /**
     * Tag order differs from constructor order, for example tag 4 returns the second argument and
     * tag 1 the third; any tag outside 0 to 5 gives null.
     */
    operator fun get(tag: Int): ItronAMRMode? {
        return when (tag) {
            0 -> cybleRfAMRMode
            1 -> anyquestEnhancedAMRMode
            2 -> intelisAMRMode
            3 -> pulseEnhancedAMRMode
            4 -> pulseRfAMRMode
            5 -> optionRFAMRMode
            else -> null
        }
    }

    companion object {
        /**
         * Each cyble and cyble polling pair, and each pulse and pulse polling pair, is built from
         * identical arguments, so both getters fall back to equal values.
         */
        private val LEGACY_CYBLE_AMR_MODE = ItronAMRMode(-1, "Legacy", "itroncyble", "frames=ReadPollingCyble nomultiframe")
        private val LEGACY_PULSE_AMR_MODE = ItronAMRMode(-1, "Legacy", "itronpulse", "frames=ReadPollingCyble nomultiframe")
        private val LEGACY_CYBLE_POLLING_AMR_MODE = ItronAMRMode(-1, "Legacy", "itroncyble", "frames=ReadPollingCyble nomultiframe")
        private val LEGACY_PULSE_POLLING_AMR_MODE = ItronAMRMode(-1, "Legacy", "itronpulse", "frames=ReadPollingCyble nomultiframe")
        /**
         * Indexed by tag in the same order as get, so entry 2 labels the intelis mode.
         */
        val tagTexts = intArrayOf(
            R.string.type_cyble_rf,
            R.string.type_cyble_enhanced,
            R.string.type_intelis,
            R.string.type_pulse_enhanced,
            R.string.type_pulse_rf,
            R.string.itron_rf_optionboard
        )

        @JvmStatic
        val bravaRixAMRModes: ItronAMRModes
            get() {
                // Recomputed on every access from Route's cache, so callers see current cache
                // contents but get a new object each time.
                val modes = Route.getInstance().amrModesCache.defaultAMRModes
                val legacyBravaRixCyble = LEGACY_CYBLE_AMR_MODE
                val legacyBravaRixPulse = LEGACY_PULSE_AMR_MODE
                val bravaRixAqe = modes.getByVendorType("itronaqe") as? ItronAMRMode ?: LEGACY_CYBLE_AMR_MODE
                val bravaRixTellis = modes.getByVendorType("itrontellis") as? ItronAMRMode ?: LEGACY_CYBLE_AMR_MODE
                val bravaRixPe = modes.getByVendorType("itronpe") as? ItronAMRMode ?: LEGACY_PULSE_AMR_MODE
                val bravaRixRFOption = modes.getByVendorType("itronrfoption") as? ItronAMRMode ?: LEGACY_PULSE_AMR_MODE
                // In constructor order, itronaqe fills the tag 1 slot, itrontellis tag 2, itronpe
                // tag 3 and itronrfoption tag 5, while tags 0 and 4 always hold legacy modes.
                return ItronAMRModes(legacyBravaRixCyble, legacyBravaRixPulse, bravaRixAqe, bravaRixTellis,bravaRixPe,bravaRixRFOption)
            }

        @JvmStatic
        val driveByAMRModes: ItronAMRModes
            get() {
                val modes = Route.getInstance().amrModesCache.driveByAMRModes
                val legacyBravaRixCyble = LEGACY_CYBLE_POLLING_AMR_MODE
                val legacyBravaRixPulse = LEGACY_PULSE_POLLING_AMR_MODE
                val bravaRixAqe = modes.getByVendorType("itronaqe") as? ItronAMRMode ?: LEGACY_CYBLE_POLLING_AMR_MODE
                val bravaRixTellis = modes.getByVendorType("itrontellis") as? ItronAMRMode ?: LEGACY_CYBLE_POLLING_AMR_MODE
                val bravaRixPe = modes.getByVendorType("itronpe") as? ItronAMRMode ?: LEGACY_PULSE_POLLING_AMR_MODE
                val bravaRixRFOption = modes.getByVendorType("itronrfoption") as? ItronAMRMode ?: LEGACY_PULSE_POLLING_AMR_MODE
                return ItronAMRModes(legacyBravaRixCyble, legacyBravaRixPulse, bravaRixAqe, bravaRixTellis,bravaRixPe,bravaRixRFOption)
            }

        @JvmStatic
        fun getTagText(tag: Int): String {
            // Tags outside the array range, such as -1 or 6, get the unknown label rather than an
            // index error.
            return ResourceUtils.getString(if (tag >= 0 && tag < tagTexts.size) tagTexts[tag] else R.string.unknown)
        }
    }
}
