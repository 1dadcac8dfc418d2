/*
 * Turns an AMR mode's tag string into Norvovia reading settings, and picks the Norvovia mode that
 * applies to a meter. The constructor parses every setting once. The public fields then hold the
 * values that NorvoviaFrames reads when it decides whether a read is complete. forMeter looks the
 * mode up in the meter's route cache, trying the drive-by list first when asked and then the
 * default list.
 */
package com.norvezo.common.reading.norvovia;

import com.google.common.base.Strings;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.db.model.AMRMode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Norvovia settings parsed from the mode's tag string. With a null or empty tag string nothing is
 * parsed: readingMode stays BupSemi, semiRequestTimeoutSeconds -1, timeoutSeconds and
 * telegramCount 0, requiredLogs null.
 */
public class NorvoviaAMRMode extends AMRMode {

    private static final Logger log = LoggerFactory.getLogger(NorvoviaAMRMode.class);

    /**
     * Used for semiRequestTimeoutSeconds when the mode is BupSemiFallback but no positive timeout
     * was configured, so a fallback read gets a finite wait.
     */
    private static final int DEFAULT_BUP_SEMI_FALLBACK_TIMEOUT_SECONDS = 10;

    public int timeoutSeconds;
    public int semiRequestTimeoutSeconds = -1;
    public String[] requiredLogs;
    public int telegramCount;
    public NorvoviaReadingMode readingMode = NorvoviaReadingMode.BupSemi;

    public NorvoviaAMRMode(int ammoid, String woid, String name, String tagString) {
        super(ammoid, woid, name, tagString);

        if (!Strings.isNullOrEmpty(tagString)) {
            String timeoutSecondTag = tags.valueForIgnoringError("NorvoviaTimeout");
            // When a tag string is present, a missing or empty NorvoviaTimeout gives -1, not the 0
            // left when there is no tag string at all; a value that is not an integer makes
            // Integer.parseInt throw NumberFormatException out of the constructor.
            this.timeoutSeconds = !Strings.isNullOrEmpty(timeoutSecondTag) ? Integer.parseInt(timeoutSecondTag) : -1;
            String requiredLogsTag = tags.valueForIgnoringError("NorvoviaRequiredLogs");
            // Entries are separated by a literal pipe, escaped because split takes a regex; for
            // example "a|b" gives ["a", "b"], and a missing tag gives an empty array rather than
            // null.
            this.requiredLogs = !Strings.isNullOrEmpty(requiredLogsTag) ? requiredLogsTag.split("\\|") : new String[0];
            String logTelegramCount = tags.valueForIgnoringError("NorvoviaLogTelegramCount");
            this.telegramCount = !Strings.isNullOrEmpty(logTelegramCount) ? Integer.parseInt(logTelegramCount) : -1;
            this.semiRequestTimeoutSeconds = tags.valueForIgnoringErrorAsInt("NorvoviaSemiRequestTimeout", -1);

            String norvoviaModeTag = tags.valueForIgnoringError("mode");
            if (!Strings.isNullOrEmpty(norvoviaModeTag)) {
                // fromName only matches the all-lowercase enum name, so "bupsemifallback" selects
                // BupSemiFallback, while an unmatched value leaves BupSemi in place and is only
                // logged.
                NorvoviaReadingMode mode = NorvoviaReadingMode.fromName(norvoviaModeTag);
                if (mode != null) {
                    this.readingMode = mode;
                } else {
                    log.warn("Unknown Norvovia reading mode '{}'; using BupSemi", norvoviaModeTag);
                }
            }

            // Checked after the mode is known: with mode bupsemifallback and
            // NorvoviaSemiRequestTimeout absent, -1 or 0, the timeout becomes 10 seconds, while
            // other modes keep -1.
            if (this.readingMode == NorvoviaReadingMode.BupSemiFallback && this.semiRequestTimeoutSeconds <= 0) {
                this.semiRequestTimeoutSeconds = DEFAULT_BUP_SEMI_FALLBACK_TIMEOUT_SECONDS;
            }
        }
    }

    /**
     * Prefers the route's drive-by Norvovia mode when isDriveBy, else the default one. Returns null
     * without a route, or when the mode found is not a NorvoviaAMRMode.
     */
    public static NorvoviaAMRMode forMeter(Meter meter, boolean isDriveBy) {
        Route route = meter.getRoute();
        if (route == null) {
            return null;
        }

        // amrMode stays null unless the drive-by lookup finds something, so a missing drive-by
        // mode falls through to the default list below.
        AMRMode amrMode = null;
        if (isDriveBy) {
            amrMode = route.amrModesCache.getDriveByAMRModes().getByVendorType("sensusrf");
            if (amrMode == null) {
                log.warn("No Norvovia Drive-by AMR mode configured; using the assigned mode for meter {}", meter.getMid());
            }
        }
        if (amrMode == null) {
            amrMode = route.amrModesCache.getDefaultAMRModes().getByVendorType("sensusrf");
        }

        // instanceof is false for null, so this also covers a route with no matching default mode;
        // any other AMRMode class returned under the same vendor type is likewise rejected.
        if (amrMode instanceof NorvoviaAMRMode) {
            return (NorvoviaAMRMode) amrMode;
        }

        log.warn("No usable Norvovia AMR mode for meter {}", meter.getMid());
        return null;
    }
}
