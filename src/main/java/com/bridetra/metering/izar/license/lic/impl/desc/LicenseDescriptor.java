package com.bridetra.metering.izar.license.lic.impl.desc;

import com.bridetra.metering.izar.license.api.v2.api.ILicAddInfoDesc;
import com.bridetra.metering.izar.license.api.v2.api.ILicDesc;
import com.bridetra.metering.izar.license.api.v2.api.ILicFeatureDesc;
import com.bridetra.metering.izar.license.api.v2.api.ILicLimitDesc;
import com.bridetra.metering.izar.license.api.v2.api.jws.AdditionalInfo;
import com.bridetra.metering.izar.license.api.v2.api.jws.Feature;
import com.bridetra.metering.izar.license.api.v2.api.jws.LicenseObject;
import com.bridetra.metering.izar.license.api.v2.api.jws.Limits;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Read-only view of one license object. A feature only becomes visible through featuresByName, the
 * expiration methods and hasFeatureCompatV1 once a descriptor with its name has been registered
 * via parseLicenseFeatures or hasFeature. Features without a matching descriptor stay hidden.
 */
public final class LicenseDescriptor implements ILicDesc {
    /**
     * Map to access features from the license by feature name to immediately get the Feature bean from the license.
     */
    private final Map<String, Feature> featuresByName = new HashMap<>();

    /**
     * Known compatible types to known license V1 features.
     */
    private final Set<com.bridetra.metering.izar.license.api.Feature> compatFeatures =
        EnumSet.noneOf(com.bridetra.metering.izar.license.api.Feature.class);

    /**
     * Map to access a local feature description personalization to the feature name.
     */
    private final Map<String, ILicFeatureDesc> featureDescriptors = new HashMap<>();

    /**
     * The JWS based, serializable license object.
     */
    private final LicenseObject license;

    /**
     * Constructor.
     *
     * @param license the license object to be evaluated.
     */
    public LicenseDescriptor(final LicenseObject license) {
        super();
        // The license may be null. isValid, validate, getHardwareUID and parseLicenseFeatures
        // check for that, while the other accessors dereference it directly.
        this.license = license;
    }

    /**
     * Small helper to parse the string as date, somehow.
     *
     * @param dateString the expiration date as string.
     * @return the expiration date as LocalDate object (or null, if something is going wrong).
     */
    private static LocalDate parseDate(final String dateString) {
        // Accepts a four-digit year and a one- or two-digit month and day. Any other shape,
        // including null, yields null. A month or day out of range still passes the pattern and
        // makes LocalDate.of throw DateTimeException.
        if (null != dateString && dateString.matches("[0-9]{4}-[0-9]{1,2}-[0-9]{1,2}")) {
            String[] s = dateString.split("-", 3);
            return LocalDate.of(Integer.parseInt(s[0]), Integer.parseInt(s[1]), Integer.parseInt(s[2]));
        }

        return null;
    }

    /**
     * Update the expiration date.
     *
     * @param date   the expiration date of the current maximum.
     * @param key    not used.
     * @param object a feature object to get the expiration date for.
     */
    private static void updateExpiration(final LocalDate[] date, final String key, final Feature object) {
        final LocalDate featureExp = parseDate(object.getExpirationDate());
        // Keeps the later of the current maximum and this feature's date. The array is a mutable
        // holder because the caller's lambda cannot reassign a local.
        if (featureExp.isAfter(date[0])) {
            date[0] = featureExp;
        }
    }

    /**
     * Checks wheather additional information matches a descriptor. This method is meant to be used as predicate in stream filters.
     *
     * @param that a descriptor.
     * @param key  an additional information object.
     * @return the result of the operation.
     */
    private static boolean matchesAddInfo(final ILicAddInfoDesc that, final AdditionalInfo key) {
        return that.getKey().equals(key.getKey());
    }

    /**
     * Matches the key of an additional information.
     *
     * @param that a key as String to compare with.
     * @param key  an additional information object.
     * @return the result of the operation.
     */
    private static boolean addInfoKeyMatches(final String that, final AdditionalInfo key) {
        return that.equals(key.getKey());
    }

    /**
     * Checks wheather an max uid matches with a descriptor of that uid. This method is meant to be used as predicate in stream filters.
     *
     * @param that a descriptor.
     * @param key  an limit object.
     * @return the result of the operation.
     */
    private static boolean limitUidMatches(final ILicLimitDesc that, final Limits key) {
        return that.getUid().equals(key.getName());
    }

    /**
     * Matches the name of a limit.
     *
     * @param that a key as String to compare with.
     * @param key  a limit object.
     * @return the result of the operation.
     */
    private static boolean limitNameMatches(final String that, final Limits key) {
        return that.equals(key.getName());
    }

    /**
     * Checks wheather an uid matches with a descriptor of that uid. This method is meant to be used as predicate in stream filters.
     *
     * @param that a descriptor.
     * @param key  an feature object.
     * @return the result of the operation.
     */
    private static boolean featureUidMatches(final ILicFeatureDesc that, final Feature key) {
        return that.getUid().equals(key.getName());
    }

    /**
     * getAddInfoValue.
     *
     * @param key a info descriptor.
     * @return an appended attribute.
     */
    @Override
    public Object getAddInfoValue(final ILicAddInfoDesc key) {
        Object ret = null;
        // hasAddInfo compares keys the same way matchesAddInfo does, so the get() below always
        // finds an element. With duplicate keys the first one in the list wins. Unknown or null
        // descriptors give null.
        if (hasAddInfo(key)) {
            ret =
                license.getAdditionalInfo().stream().filter(obj -> matchesAddInfo(key, obj)).findFirst()
                    .get().getValue();
        }

        return ret;
    }

    /**
     * The latest date of all expiration dates in the feature map.
     *
     * @return the date of the "newest" expiration date in all features.
     */
    @Override
    public LocalDate getExpirationDate() {
        // The start value is the epoch day, which is also the result when no feature has been
        // mapped yet.
        final LocalDate[] expirationDate = { LocalDate.of(1970, 1, 1) };

        if (!featuresByName.isEmpty()) {
            featuresByName.forEach((key, object) -> updateExpiration(expirationDate, key, object));
        }

        return expirationDate[0];
    }

    /**
     * Get the expiration date for a feature.
     *
     * @param theFeatureDescriptor the descriptor to look for.
     * @return the expiration date.
     */
    @Override
    public LocalDate getExpirationDateForFeature(final ILicFeatureDesc theFeatureDescriptor) {
        // hasFeature may parse the license first and register this descriptor. The parsed date is
        // null when the stored string does not match the expected pattern.
        if (hasFeature(theFeatureDescriptor)) {
            final String expDateAsString = featuresByName.get(theFeatureDescriptor.getUid()).getExpirationDate();
            return parseDate(expDateAsString);
        }

        return LocalDate.of(1970, 1, 1);
    }

    /**
     * Helper method to parse the expiration date and return in seconds.
     *
     * @return the expiration date in seconds.
     */
    @Override
    public long getExpirationDateInSeconds() {
        // Depends on the host time zone: the epoch day gives 0 under UTC and -3600 under UTC+1.
        return getExpirationDate().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /**
     * getHardwareUID.
     *
     * @return the chassis id or null if not available.
     */
    @Override
    public String getHardwareUID() {
        if (license == null) {
            return null;
        }
        return license.getHardwareUID();
    }

    /**
     * getLicensee.
     *
     * @return the customer name as String.
     */
    @Override
    public String getLicensee() {
        return license.getMetaHeader().getLicensee();
    }

    /**
     * Get the default value for a limit. Return the value 0, if the limit is unknown or has no default value.
     *
     * @param that the descriptor of the limit.
     * @return 0 as default or the default value of the limit, if defined.
     */
    @Override
    public Long getLimitDefaultValue(final ILicLimitDesc that) {
        Long value = 0L;
        // hasLimit and limitUidMatches both compare the descriptor uid to the limit name, so get()
        // finds the limit. Duplicate names resolve to the first one.
        if (hasLimit(that)) {
            final Limits theLimit =
                license.getLimits().stream().filter(obj -> limitUidMatches(that, obj)).findFirst().get();

            if (theLimit.getDefaultValue() != null) {
                value = theLimit.getDefaultValue();
            }
        }

        return value;
    }

    /**
     * Get max value for a limit. Return the value 0 to indicate invalidity, if the limit is unknown.
     *
     * @param that the descriptor of the limit.
     * @return 0 as default or the real limit value, if descriptor is defined.
     */
    @Override
    public Long getLimitValue(final ILicLimitDesc that) {
        // A result of 0 signals an unknown limit, so a limit whose real value is 0 cannot be told
        // apart from a missing one.
        Long value = 0L;
        if (hasLimit(that)) {
            final Limits theLimit =
                license.getLimits().stream().filter(obj -> limitUidMatches(that, obj)).findFirst().get();

            value = theLimit.getValue();
        }

        return value;
    }

    /**
     * getLimitsOfFeature.
     *
     * @param that the feature descriptor associated with the limits.
     * @return the list of limits associated with the feature.
     */
    @Override
    public Collection<Limits> getLimitsOfFeature(final ILicFeatureDesc that) {
        if (that != null) {
            // hasFeature registers the descriptor if needed. The stream then searches the raw
            // license features by the same name.
            if (hasFeature(that)) {
                return license.getFeatures().stream().filter(obj -> featureUidMatches(that, obj)).findFirst()
                    .get().getLimits();
            }
            return Collections.emptySet();
        }
        return Collections.emptySet();
    }

    /**
     * The license ticket number.
     *
     * @return the number.
     */
    @Override
    public String getTicketNumber() {
        return license.getMetaHeader().getLicTicketNumber();
    }

    /**
     * Check whether the license has the desired information in the list of additional infos.
     *
     * @param that the descriptor to look for.
     * @return the result of the search.
     */
    @Override
    public boolean hasAddInfo(final ILicAddInfoDesc that) {
        if (null == that) {
            return false;
        }

        final String uid = that.getKey();
        return license.getAdditionalInfo().stream().anyMatch(addInfo -> addInfoKeyMatches(uid, addInfo));
    }

    /**
     * hasFeature.
     *
     * @param that a name describing the desired feature.
     * @return false, if no feature features is found.
     */
    @Override
    public boolean hasFeature(final ILicFeatureDesc that) {
        if (null == that) {
            return false;
        }

        // The check is on featureDescriptors rather than featuresByName. A descriptor that is
        // already registered but whose feature is absent from the license therefore does not
        // trigger a new parse on every call.
        final String uid = that.getUid();

        // parse the license for a descriptor not seen yet
        if (!featureDescriptors.containsKey(uid)) {
            final List<ILicFeatureDesc> descriptors = new ArrayList<>();
            descriptors.add(that);
            parseLicenseFeatures(descriptors);
        }
        return featuresByName.containsKey(uid);
    }

    /**
     * hasFeatureCompatV1.
     *
     * @param that a name describing the desired compatible feature.
     * @return false, if no feature features is found.
     */
    @Override
    public boolean hasFeatureCompatV1(final com.bridetra.metering.izar.license.api.Feature that) {
        if (null == that) {
            return false;
        }

        // Only reflects what parseLicenseFeatures has collected so far. Before the first parse
        // this is always false.
        return compatFeatures.contains(that);
    }

    /**
     * Check whether the limit is available. In this case only check if the name matches.
     *
     * @param that the descriptor to look for.
     * @return the result of the search.
     */
    @Override
    public boolean hasLimit(final ILicLimitDesc that) {
        if (null == that) {
            return false;
        }

        final String uid = that.getUid();
        // Only the name is compared; the value and default value play no role.
        return license.getLimits().stream().anyMatch(limit -> limitNameMatches(uid, limit));
    }

    /**
     * isValid.
     *
     * @return true, if license is set.
     */
    @Override
    public boolean isValid() {
        return license != null;
    }

    /**
     * Parse the features from license objects and create a name map. Additionally create an enum map for the known features.
     *
     * @param descriptors add list of known features with personalization.
     */
    @Override
    public void parseLicenseFeatures(final Collection<ILicFeatureDesc> descriptors) {
        if ((license != null) && (descriptors != null)) {
            // A descriptor whose uid is already registered replaces the earlier one. Each call
            // rescans every license feature, while compatFeatures only grows and is never cleared.
            descriptors.forEach(desc -> featureDescriptors.put(desc.getUid(), desc));

            final Set<Feature> lfs = license.getFeatures();
            if (lfs != null) {
                lfs.forEach(feature -> {
                    final String fName = feature.getName();
                    // Features with a null or empty name are skipped. With duplicate names, the
                    // last one iterated from the set wins.
                    if ((null != fName) && !fName.isEmpty()) {
                        final ILicFeatureDesc desc = featureDescriptors.get(fName);
                        if (desc != null) {
                            featuresByName.put(fName, feature);

                            // compatibility part: add the version 1 feature to the list
                            final com.bridetra.metering.izar.license.api.Feature compatV1 =
                                desc.getCompatibilityFeature4LicenseV1();
                            if (compatV1 != null) {
                                compatFeatures.add(compatV1);
                            }

                        }
                    }
                });
            }

            // calculate the list of compatible old feature that are available
            final BitSet bs = BitSet.valueOf(new long[] { 0L, 0L, 0L, 0L });

            // Builds the union of the masks of all collected type-0 compatibility features, spread
            // over four 64-bit words (256 bits).
            compatFeatures.forEach(feature -> {
                if (feature.getType() == 0) {
                    bs.or(feature.getMask());
                }
            });

            // toLongArray drops trailing zero words, so the array can be shorter than four.
            // Missing words stay 0.
            final long[] temp = bs.toLongArray();
            long l0 = 0L;
            long l1 = 0L;
            long l2 = 0L;
            long l3 = 0L;

            if (temp.length > 0) {
                l0 = temp[0];
            }
            if (temp.length > 1) {
                l1 = temp[1];
            }
            if (temp.length > 2) {
                l2 = temp[2];
            }
            if (temp.length > 3) {
                l3 = temp[3];
            }

            for (final com.bridetra.metering.izar.license.api.Feature f : com.bridetra.metering.izar.license.api.Feature
                .values()) {
                if (f.getType() == 0) {
                    // check if this feature is available
                    final long[] mask = f.getMaskAsLonArray();

                    // Adds f when its mask covers every bit of the union, i.e. (l & mask) == l for
                    // each word. With union 0b0101, a mask 0b0111 passes and 0b0100 does not. With
                    // no type-0 feature collected the union is zero and every type-0 constant
                    // passes. Indexes 0 to 3 require getMaskAsLonArray to return at least four
                    // words.
                    if (((l0 & mask[0]) == l0) && ((l1 & mask[1]) == l1) && ((l2 & mask[2]) == l2) &&
                        ((l3 & mask[3]) == l3)) {
                        compatFeatures.add(f);
                    }
                }
            }
        }
    }

    /**
     * validate.
     *
     * @param hardwareId the hardware id.
     * @return true, if the license belongs to the given hardware.
     */
    @Override
    public boolean validate(final String hardwareId) {
        // check if there is a license at all
        if (license == null) {
            return false;
        }

        // check if there is a chassis number license
        final String hwId = license.getHardwareUID();
        // A null or empty hardware UID means the license is not bound, so any hardwareId passes,
        // even null. Otherwise the comparison is exact and case-sensitive.
        if ((hwId != null) && !hwId.isEmpty()) {
            // compare the license to the chassis number of the computer
            return hwId.equals(hardwareId);
        }

        // license is not bound to a hardware
        return true;
    }
}
