/*
 * Defines the version-2 license service contract: read a signed license from a string, bytes or a
 * stream, validate it against a hardware ID, and query its licensee, expiry, features, limits and
 * extra info. Callers reach the single implementation through getInstance, which fetches the
 * INSTANCE field of LicenseV2 by reflection and caches it.
 */
package com.bridetra.metering.izar.license.api.v2.api;

import com.bridetra.metering.izar.license.api.v2.api.jws.LicenseObject;
import com.bridetra.metering.izar.license.api.v2.api.jws.Limits;
import com.bridetra.metering.izar.license.lic.LicenseV2;

import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.util.Collection;

public abstract class LicenseServiceV2 {

  /**
   * Cached singleton, filled on the first getInstance call and returned unchanged after that.
   */
  private static LicenseServiceV2 service = null;

  public static LicenseServiceV2 getInstance() {
    if (null == service) {
      try {
        // Reflection reads the static INSTANCE field, so null is a valid target object. Any
        // failure, such as a missing field or a failed cast, is rethrown wrapped in
        // IllegalArgumentException.
        service = (LicenseServiceV2) LicenseV2.class.getDeclaredField("INSTANCE").get(null);
      } catch (Exception e) {
        throw new IllegalArgumentException(e);
      }
    }
    return service;
  }

  public abstract void createCompatibilityLicenseV1();

  public abstract Object getAddInfoValue(ILicAddInfoDesc pAddInfo);

  public abstract long getDefaultValueOfLimit(ILicLimitDesc pDesc);

  public abstract LocalDate getExpirationDate();

  public abstract long getExpirationDateInEpochSeconds();

  public abstract String getLicensee();

  public abstract Collection<Limits> getLimitsForFeatures(ILicFeatureDesc pFeature);

  public abstract String getTicketNumber();

  public abstract long getValueOfLimit(ILicLimitDesc pDesc);

  public abstract boolean hasFeature(ILicFeatureDesc pFeature);

  public abstract LicenseObject load(String licenseString) throws LicenseException;

  /**
   * Wraps load so that any exception, a LicenseException included, becomes null. Callers therefore
   * cannot tell a thrown error apart from load itself returning null.
   */
  public LicenseObject loadSilently(String licenseString) {
    try {
      return load(licenseString);
    } catch (Exception e) {
      return null;
    }
  }

  public abstract void parseLicenseFeatures(Collection<ILicFeatureDesc> pFeatures);

  public abstract LicenseServiceV2 read(String licenseString);

  public abstract LicenseServiceV2 readBytes(byte[] licenseBytes);

  public abstract LicenseServiceV2 readStream(InputStream pInput) throws IOException;

  public abstract boolean validate();

  public abstract boolean validate(String hardwareId);
}
