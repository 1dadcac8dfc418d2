/*
 * Gives the Bridetra reader its AMR mode settings, read from the mode's tags: a G4 frame wait in
 * seconds, a fallback flag and a limit on P2POw reading attempts. The companion lookups take a
 * mode from the meter or from the route's AMR mode cache. They rebuild a plain AMRMode of the
 * Bridetra vendor type as this class, or return a built-in default with no tags.
 */
package com.norvezo.common.reading.bridetra

import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.model.AMRMode

class BridetraAMRMode : AMRMode {
    companion object {
        /**
         * Vendor type that marks an AMRMode as Bridetra; each lookup below matches on it.
         */
        const val VENDOR_TYPE = "bridetra"
        /**
         * Tag names read by the properties below, from the tag string given to the constructor.
         */
        const val TAG_READING_ATTEMPTS = "max-attempts-p2pow"
        const val TAG_G4_FRAME_WAIT = "g4-frame-wait-seconds"
        const val TAG_G4_FRAME_WAIT_FALLBACK = "g4-frame-wait-fallback"
        /**
         * Id 0 and an empty tag string; used whenever the route has no Bridetra mode.
         */
        private val DEFAULT = BridetraAMRMode(0,
            "Bridetra Default",
            VENDOR_TYPE,
            "")

        fun forBravaRix() : BridetraAMRMode {
            val inAMR = Route.getInstance().amrModesCache.getDefaultAMRModes().getByVendorType(
                VENDOR_TYPE) ?: return DEFAULT
            // A base AMRMode with the Bridetra vendor type is rebuilt as BridetraAMRMode so the
            // tag-derived values below exist.
            return when (inAMR) {
                is BridetraAMRMode -> inAMR
                else -> when (inAMR.vendortype) {
                    VENDOR_TYPE -> {
                        BridetraAMRMode(
                            inAMR.amrvmid,
                            inAMR.name,
                            inAMR.vendortype,
                            inAMR.tags.toString()
                        )
                    }
                    else -> DEFAULT
                }
            }
        }

        /**
         * Same as forBravaRix, but looks in the drive-by modes instead of the default ones.
         */
        fun forDriveBy() : BridetraAMRMode {
            val inAMR = Route.getInstance().amrModesCache.getDriveByAMRModes().getByVendorType(
                VENDOR_TYPE) ?: return DEFAULT
            return when (inAMR) {
                is BridetraAMRMode -> inAMR
                else -> when (inAMR.vendortype) {
                    VENDOR_TYPE -> {
                        BridetraAMRMode(
                            inAMR.amrvmid,
                            inAMR.name,
                            inAMR.vendortype,
                            inAMR.tags.toString()
                        )
                    }
                    else -> DEFAULT
                }
            }
        }

        /**
         * Uses the meter's Bridetra AMR mode, else the route's default Bridetra AMR mode.
         */
        fun fromAMRModeOrDefault(meter : Meter) : BridetraAMRMode {
            // Order of preference: the meter's own mode if it is Bridetra by class or by vendor
            // type, then the route's default Bridetra mode, then DEFAULT. A meter mode of another
            // vendor is passed over, not returned.
            val amrMode = meter.amrMode?.takeIf { it is BridetraAMRMode || it.vendortype == VENDOR_TYPE }
                ?: Route.getInstance().amrModesCache.getDefaultAMRModes().getByVendorType(VENDOR_TYPE)
                ?: return DEFAULT
            return when (amrMode) {
                is BridetraAMRMode -> amrMode
                else -> when (amrMode.vendortype) {
                    VENDOR_TYPE -> {
                        BridetraAMRMode(
                            amrMode.amrvmid,
                            amrMode.name,
                            amrMode.vendortype,
                            amrMode.tags.toString()
                        )
                    }
                    else -> DEFAULT
                }
            }
        }
    }

    /**
     * With the default of 0, requiresG4Frame is false.
     */
    val g4FrameWaitSeconds = intFromTagOrDefault(TAG_G4_FRAME_WAIT, 0)
    /**
     * Flag from the fallback tag; it has effect only together with a wait of at least one second,
     * as requiresG4FrameWithFallback shows.
     */
    val g4FrameWaitFallback = tags.tagged(TAG_G4_FRAME_WAIT_FALLBACK)
    /**
     * A value of 0 or below, including the -1 default, becomes null: a tag of 3 gives 3, and a tag
     * of 0 gives null.
     */
    val readingAttempts = intFromTagOrDefault(TAG_READING_ATTEMPTS, -1)
            .takeIf { it > 0 }

    constructor(amrvmid: Int, name: String, vendortype: String, tagString : String) : super(
        amrvmid, name, vendortype, tagString
    )

    /**
     * Returns readingAttempts, so the result is null unless the tag holds a positive number.
     */
    override fun getConfiguredP2POwAttemptsOrNull() : Int? = readingAttempts

    /**
     * A wait of 1 second or more turns the G4 frame on; the getter recomputes this from the stored
     * wait on each call.
     */
    val requiresG4Frame get() = g4FrameWaitSeconds >= 1
    /**
     * A wait of 5 with the fallback flag gives true; a wait of 0 gives false whatever the flag.
     */
    val requiresG4FrameWithFallback get() = g4FrameWaitFallback && requiresG4Frame
}
