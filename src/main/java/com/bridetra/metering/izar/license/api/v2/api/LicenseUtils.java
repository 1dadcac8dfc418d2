/*
 * Detects whether license text is in the hex-only version-1 format or the dot-separated three-part
 * version-2 format, then hands it to the matching singleton service to read and optionally
 * validate. The detected format is returned, so callers know which service now holds the license;
 * unrecognised text reaches no service.
 */
package com.bridetra.metering.izar.license.api.v2.api;

import com.bridetra.metering.izar.license.api.LicenseService;

import java.util.Collection;
import java.util.regex.Pattern;

public final class LicenseUtils {
    /**
     * Hex digits only; the star also matches the empty string, which is why empty input is turned
     * away before this check.
     */
    private static final Pattern LIC_V1_PATTERN = Pattern.compile("[0-9A-Fa-f]*");

    /**
     * Three segments split by two dots; the first two allow letters, digits, '+', '/' and '=', the
     * third a different set without those three. Example: "ab.cd.ef" matches, "ab.cd" does not.
     */
    private static final Pattern LIC_V2_PATTERN = Pattern.compile("[0-9A-Za-z+/=]*\\.[0-9A-Za-z+/=]*\\.[0-9A-Za-z-_]*");

    public static EnumLicenseVersion getLicenseFormat(final String text) {

        if (text == null || text.isEmpty()) {
            return EnumLicenseVersion.UNKNOWN;
        }
        if (LIC_V1_PATTERN.matcher(text).matches()) {
            return EnumLicenseVersion.V1;
        }
        if (LIC_V2_PATTERN.matcher(text).matches()) {
            return EnumLicenseVersion.V2;
        }
        return EnumLicenseVersion.UNKNOWN;
    }

    public static EnumLicenseVersion read(final String text) {
        final EnumLicenseVersion licenseFormat = getLicenseFormat(text);
        switch (licenseFormat) {
        case V1:
            LicenseService.getInstance().read(text);
            break;
        case V2:
            LicenseServiceV2.getInstance().read(text);
            break;
        default:
            break;
        }
        return licenseFormat;
    }

    /**
     * For version 2, parses each non-null feature list after validate, then builds the version-1
     * compatibility view last; feature lists are ignored for version 1, and unknown formats do
     * nothing.
     */
    @SafeVarargs
    public static EnumLicenseVersion readAndValidate(final String text, final String publicKey, final Collection<ILicFeatureDesc>... featuresLists) {
        final EnumLicenseVersion licenseFormat = getLicenseFormat(text);
        switch (licenseFormat) {
        case V1:
            final LicenseService licenseServiceV1 = LicenseService.getInstance();
            licenseServiceV1.read(text);
            licenseServiceV1.validate(publicKey);
            break;
        case V2:
            final LicenseServiceV2 licenseService = LicenseServiceV2.getInstance();
            licenseService.read(text);
            licenseService.validate(publicKey);

            if (featuresLists != null) {
                for (final Collection<ILicFeatureDesc> featureList : featuresLists) {
                    if (featureList != null) {
                        licenseService.parseLicenseFeatures(featureList);
                    }
                }
            }

            licenseService.createCompatibilityLicenseV1();
            break;

        default:
            break;
        }
        return licenseFormat;
    }

    private LicenseUtils() {
    }

    public enum EnumLicenseVersion {
        UNKNOWN,

        V1,

        V2
    }

}
