/*
 * Answers feature, limit, additional-info, expiry and hardware-binding queries over one parsed
 * license object. A license feature counts only after parseLicenseFeatures has matched its name
 * against a caller-supplied descriptor uid. Matches go into featuresByName, and their version-1
 * compatibility features go into compatFeatures. hasFeature runs that matching on demand for a uid
 * it has not seen yet. Expiry and compatibility answers therefore reflect only features registered
 * so far, while limit, additional-info and licensee lookups read the license object directly.
 */
package com.bridetra.metering.izar.license.lic.json;


import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.v2.api.ILicAddInfoDesc;
import com.bridetra.metering.izar.license.api.v2.api.ILicDesc;
import com.bridetra.metering.izar.license.api.v2.api.ILicFeatureDesc;
import com.bridetra.metering.izar.license.api.v2.api.ILicLimitDesc;
import com.bridetra.metering.izar.license.api.v2.api.jws.AdditionalInfo;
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

public final class LicenseDescriptor implements ILicDesc {
  private final LicenseObject license;
  /**
   * Version-1 features granted so far; parseLicenseFeatures only ever adds to this set.
   */
  private final Set<Feature> compatFeatures = EnumSet.noneOf(Feature.class);
  /**
   * License features keyed by name, holding only those whose name equals the uid of some
   * registered descriptor.
   */
  private final Map<String, com.bridetra.metering.izar.license.api.v2.api.jws.Feature> featuresByName =
    new HashMap<>();
  /**
   * Every descriptor passed in so far, keyed by uid; a later descriptor with the same uid replaces
   * the earlier one.
   */
  private final Map<String, ILicFeatureDesc> featureDescsByName = new HashMap<>();

  /**
   * Accepts a four-digit year and a one- or two-digit month and day separated by hyphens; null or
   * any other shape gives null, and an out-of-range month or day in that shape makes LocalDate.of
   * throw DateTimeException.
   */
  private static LocalDate parseDate(final String strDate) {
    final LocalDate result;
    //yyyy-MM-dd
    if (strDate != null && strDate.matches("[0-9]{4}-[0-9]{1,2}-[0-9]{1,2}")) {
      final String[] parts = strDate.split("-", 3);
      result = LocalDate.of(
        Integer.parseInt(parts[0]),
        Integer.parseInt(parts[1]),
        Integer.parseInt(parts[2])
      );
    } else {
      result = null;
    }
    return result;
  }

  public LicenseDescriptor(final LicenseObject license) {
    this.license = license;
  }

  @Override
  public Object getAddInfoValue(final ILicAddInfoDesc addInfo) {
    // hasAddInfo compares keys the same way as addInfoMatches, so get() finds an entry; the first
    // entry with the key supplies the value.
    if (hasAddInfo(addInfo)) {
      return license.getAdditionalInfo().stream().filter(i -> addInfoMatches(addInfo, i)).findFirst()
        .get().getValue();
    }
    return null;
  }

  @Override
  public LocalDate getExpirationDate() {
    // A one-element array lets the forEach lambda replace the running maximum; LocalDate.MIN
    // remains the result when no feature has been registered.
    final LocalDate[] latestDate = new LocalDate[]{LocalDate.MIN};

    final Map<String, com.bridetra.metering.izar.license.api.v2.api.jws.Feature> features =
      this.featuresByName;
    if (!features.isEmpty()) {
      features.forEach((key, feature) -> updateLatestExpiration(latestDate, key, feature));
    }

    final LocalDate result = latestDate[0];
    return result;
  }

  @Override
  public LocalDate getExpirationDateForFeature(ILicFeatureDesc featureDesc) {
    // hasFeature may register and match this descriptor first, so the map lookup sees it; an
    // unmatched feature gives LocalDate.MIN, and an unparsable date gives null.
    if (hasFeature(featureDesc)) {
      final com.bridetra.metering.izar.license.api.v2.api.jws.Feature feature =
        featuresByName.get(featureDesc.getUid());
      final String strDate = feature.getExpirationDate();
      return parseDate(strDate);
    }

    return LocalDate.MIN;
  }

  @Override
  public long getExpirationDateInSeconds() {
    // Uses midnight at the start of the expiry day in the JVM default zone.
    return getExpirationDate().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
  }

  @Override
  public String getHardwareUID() {
    final LicenseObject lic = license;
    if (lic == null) {
      return null;
    }
    return lic.getHardwareUID();
  }

  @Override
  public String getLicensee() {
    return license.getMetaHeader().getLicensee();
  }

  @Override
  public Long getLimitDefaultValue(ILicLimitDesc limitDesc) {
    // Stays 0 when no limit is named after the descriptor uid, or when the first limit found has
    // no default value.
    Long defaultValue = 0L;

    if (hasLimit(limitDesc)) {
      final Limits limits = license.getLimits().stream().filter(i -> limitMatches(limitDesc, i))
        .findFirst().get();
      if (limits.getDefaultValue() != null) {
        defaultValue = limits.getDefaultValue();
      }
    }

    return defaultValue;
  }

  @Override
  public Long getLimitValue(ILicLimitDesc limitDesc) {
    // The first limit whose name equals the uid supplies the value; with no such limit the result
    // is 0.
    Long value = 0L;

    if (hasLimit(limitDesc)) {
      final Limits limits = license.getLimits().stream().filter(i -> limitMatches(limitDesc, i))
        .findFirst().get();
      value = limits.getValue();
    }

    return value;
  }

  @Override
  public Collection<Limits> getLimitsOfFeature(final ILicFeatureDesc feature) {
    // The lookup scans the license's own feature set by name rather than the map, and the first
    // match wins; hasFeature passing means such a feature exists.
    if (feature != null && hasFeature(feature)) {
      final com.bridetra.metering.izar.license.api.v2.api.jws.Feature licFeature =
        license.getFeatures().stream()
          .filter(f -> featureMatches(feature, f)).findFirst().get();
      final Collection<Limits> limits = licFeature.getLimits();
      return limits;
    }
    return Collections.EMPTY_SET;
  }

  @Override
  public String getTicketNumber() {
    return license.getMetaHeader().getLicTicketNumber();
  }

  @Override
  public boolean hasAddInfo(ILicAddInfoDesc addInfo) {
    if (addInfo == null) {
      return false;
    }

    final String key = addInfo.getKey();

    final Collection<AdditionalInfo> additionalInfo = license.getAdditionalInfo();
    final boolean containsAddInfoKey =
      additionalInfo.stream().anyMatch(a -> addInfoKeyMatches(key, a));

    return containsAddInfoKey;
  }

  @Override
  public boolean hasFeature(ILicFeatureDesc feature) {
    if (feature == null) {
      return false;
    }

    final String featureName = feature.getUid();
    // Only an unseen uid triggers matching, so repeated calls for a feature the license lacks do
    // not rescan it.
    if (!this.featureDescsByName.containsKey(featureName)) {
      final List<ILicFeatureDesc> featuresToValidate = new ArrayList<>();
      featuresToValidate.add(feature);

      parseLicenseFeatures(featuresToValidate);
    }

    return this.featuresByName.containsKey(featureName);
  }

  @Override
  public boolean hasFeatureCompatV1(Feature feature) {
    if (feature == null) {
      return false;
    }

    // Matching does not run here; the answer covers only features gathered by earlier
    // parseLicenseFeatures or hasFeature calls.
    return compatFeatures.contains(feature);
  }

  @Override
  public boolean hasLimit(ILicLimitDesc limitDesc) {
    if (limitDesc == null) {
      return false;
    }

    final String key = limitDesc.getUid();

    // Limit names are matched across the whole license, not within one feature.
    return license.getLimits().stream().anyMatch(l -> limitUidMatches(key, l));
  }

  @Override
  public boolean isValid() {
    // Checks only that a license object was supplied, not expiry or hardware binding.
    return license != null;
  }

  @Override
  public void parseLicenseFeatures(final Collection<ILicFeatureDesc> features) {
    if (license == null || features == null) {
      return;
    }

    for (final ILicFeatureDesc desc : features) {
      // All descriptors are registered before the scan, so each license feature needs a single map
      // lookup.
      featureDescsByName.put(desc.getUid(), desc);
    }

    final Set<com.bridetra.metering.izar.license.api.v2.api.jws.Feature> licFeatures =
      license.getFeatures();
    if (licFeatures != null) {
      for (final com.bridetra.metering.izar.license.api.v2.api.jws.Feature feature : licFeatures) {
        final String featureName = feature.getName();
        if (featureName == null || featureName.isEmpty()) {
          continue;
        }

        final ILicFeatureDesc licenseFeature = featureDescsByName.get(featureName);
        if (licenseFeature == null) {
          continue;
        }

        this.featuresByName.put(featureName, feature);

        // A matched descriptor without a compatibility feature adds nothing to compatFeatures.
        final Feature compatFeature = licenseFeature.getCompatibilityFeature4LicenseV1();
        if (compatFeature == null) {
          continue;
        }

        this.compatFeatures.add(compatFeature);
      }
    }

    final BitSet mask = BitSet.valueOf(new long[4]);
    // This is the field itself, so features added below also become visible to hasFeatureCompatV1.
    final Set<Feature> compatFeatures = this.compatFeatures;

    //OR operation
    for (final Feature compatibilityFeature : compatFeatures) {
      // Only type-0 compatibility features contribute to the union of masks.
      if (compatibilityFeature.getType() == 0) {
        mask.or(compatibilityFeature.getMask());
      }
    }

    // toLongArray drops trailing zero words, so the array can hold fewer than four entries;
    // missing words count as zero below.
    final long[] maskArray = mask.toLongArray();

    //set mask values
    final long word0 = maskArray.length > 0 ? maskArray[0] : 0;
    final long word1 = maskArray.length > 1 ? maskArray[1] : 0;
    final long word2 = maskArray.length > 2 ? maskArray[2] : 0;
    final long word3 = maskArray.length > 3 ? maskArray[3] : 0;

    // A type-0 feature is added when its mask contains every bit of the union in all four words:
    // with a union of bits 1 and 3, a mask with bits 1, 2 and 3 passes, while one with only bit 1
    // fails.
    for (final Feature feature : Feature.values()) {
      if (feature.getType() != 0) {
        continue;
      }

      final long[] longArray = feature.getMaskAsLonArray();
      if ((word0 & longArray[0]) != word0) {
        continue;
      }
      if ((word1 & longArray[1]) != word1) {
        continue;
      }
      if ((word2 & longArray[2]) != word2) {
        continue;
      }
      if ((word3 & longArray[3]) != word3) {
        continue;
      }

      compatFeatures.add(feature);
    }
  }

  @Override
  public boolean validate(final String hardwareUID) {
    final LicenseObject lic = license;
    if (lic == null) {
      return false;
    }
    String licHardwareUID = lic.getHardwareUID();
    boolean hardwareUIDCheck;
    // A license without a hardware UID is not tied to a machine and passes for any argument,
    // including null; otherwise the comparison is exact and case-sensitive.
    if (licHardwareUID == null || licHardwareUID.isEmpty()) {
      hardwareUIDCheck = true;
    } else {
      hardwareUIDCheck = licHardwareUID.equals(hardwareUID);
    }

    return hardwareUIDCheck;
  }

  /**
   * The descriptor value is the receiver of equals, so a license entry with a null name or key
   * simply fails to match.
   */
  private static boolean limitUidMatches(String s, Limits limit) {
    return s.equals(limit.getName());
  }

  private static boolean addInfoKeyMatches(String s, AdditionalInfo addInfo) {
    return s.equals(addInfo.getKey());
  }

  private static boolean addInfoMatches(final ILicAddInfoDesc addInfo,
                                        final AdditionalInfo licAddInfo) {
    return addInfo.getKey().equals(licAddInfo.getKey());
  }

  private static boolean featureMatches(final ILicFeatureDesc feature,
                                        final com.bridetra.metering.izar.license.api.v2.api.jws.Feature licFeature) {
    return feature.getUid().equals(licFeature.getName());
  }

  private static boolean limitMatches(final ILicLimitDesc limit, final Limits licLimit) {
    return limit.getUid().equals(licLimit.getName());
  }

  /**
   * The map key parameter is present only to fit the forEach call, and the held date is replaced
   * only by a strictly later one.
   */
  private static void updateLatestExpiration(
    LocalDate[] expirationDate,
    String ignored,
    com.bridetra.metering.izar.license.api.v2.api.jws.Feature feature) {
    final LocalDate currentDate = parseDate(feature.getExpirationDate());
    if (currentDate.isAfter(expirationDate[0])) {
      expirationDate[0] = currentDate;
    }
  }
}
