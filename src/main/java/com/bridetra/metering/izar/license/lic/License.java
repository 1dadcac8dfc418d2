/*
 * Serves the first-generation license API as a singleton that answers from one of two sources.
 * When a version-2 descriptor has been attached through setLicenseV24Compat, most queries are
 * forwarded to it. Otherwise the bytes stored by the read methods are checked by the legacy
 * verifier, and the getters slice fields out of its payload at offsets chosen by its licenseType.
 * Until the verifier reports valid, the numeric getters return -1 and getLicensee returns null, so
 * validate must run before them. Feature checks can also be routed to an external method installed
 * through resetWibuDelegator.
 */
package com.bridetra.metering.izar.license.lic;

import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseException;
import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.license.api.v2.addInfo.general.EnumAddInfoGeneral;
import com.bridetra.metering.izar.license.api.v2.limits.licenseV1.EnumLimitsLicenseV1;
import com.bridetra.metering.izar.license.lic.hex.HexCodec;
import com.bridetra.metering.izar.license.lic.impl.desc.LicenseDescriptor;
import com.bridetra.metering.izar.license.lic.verify.LicenseVerifier;
import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class License extends LicenseService {

  public static final License INSTANCE = new License();

  /**
   * Raw license bytes for the legacy path. Each read method replaces them, and they are only used
   * while no descriptor is attached.
   */
  private byte[] data;
  /**
   * Hardware ID from the last validate(String) call. The no-argument validate reuses it, so it
   * stays null until an ID has been given.
   */
  private String hardwareId;
  /**
   * Version-2 descriptor. When non-null, it takes precedence over data and the legacy verifier in
   * every method except getLicenseNumber.
   */
  private LicenseDescriptor license;
  /**
   * Reflective delegator for selected features, used only when both this field and
   * wibuDelegatorObj are set.
   */
  private Method wibuDelegatorMth;
  private Object wibuDelegatorObj;

  @Override
  public final boolean validate() {
    return validate(hardwareId);
  }

  @Override
  public final License read(String value) {
    // Input is hex text, and the decoded bytes replace any earlier data.
    this.data = HexCodec.decodeHex(value);
    return this;
  }

  @Override
  public final License readBytes(byte[] value) {
    // The array is copied, so later changes by the caller do not alter the stored license. A null
    // argument clears the data.
    this.data = (value == null ? null : value.clone());
    return this;
  }

  @Override
  public final License readHex(byte[] hex) {
    this.data = HexCodec.decodeHexBytes(hex);
    return this;
  }

  @Override
  public final License readHexStream(InputStream input) throws IOException {
    // Reads the whole stream into memory before hex decoding and leaves the stream open.
    return readHex(IOUtils.toByteArray(input));
  }

  @Override
  public final boolean validate(String hardwareId) {
    this.hardwareId = hardwareId;
    // Without a descriptor, this falls back to the legacy verifier. Null or empty data fails at
    // once, before the verifier is touched.
    if (null == license) {
      if (null == data || 0 == data.length) {
        return false;
      }
      try {
        final LicenseVerifier legacy = LicenseVerifier.instance;
        // The public key is read from the classpath on every call. I/O and verification errors are
        // reported as false rather than thrown.
        return legacy.verify(data, IOUtils.toByteArray(License.class.getResourceAsStream("/config/pubkey.der")), this.hardwareId);
      } catch (IOException | LicenseException e) {
        return false;
      }
    }
    return license.validate(hardwareId);
  }

  private License() {}

  @Override
  public final long getExpirationDate() {
    if (null == license) {
      final LicenseVerifier legacy = LicenseVerifier.instance;
      // The verifier keeps its own valid flag, so this depends on an earlier successful legacy
      // validate. A result of -1 marks the absence of a valid license.
      if (!legacy.valid) {
        return -1;
      }
      return legacy.getExpirationTime();
    }
    return license.getExpirationDateInSeconds();
  }

  @Override
  public final int getLicenseNumber() {
    if (null != license) {
      // With a descriptor attached, 0 is returned rather than forwarding the call.
      return 0;
    }
    final LicenseVerifier legacy = LicenseVerifier.instance;
    if (!legacy.valid) {
      return -1;
    }
    int n = legacy.licenseType;
    // The range passed to readBigEndian depends on licenseType: (0, 4) for types 1 and 2, and (1,
    // 5) for any other type.
    return (int) (((n == 1) || (n == 2) ? LicenseVerifier.readBigEndian(0, 4) : LicenseVerifier.readBigEndian(1, 5)));
  }

  @Override
  public final String getLicensee() {
    if (null == license) {
      LicenseVerifier legacy = LicenseVerifier.instance;
      if (!legacy.valid) {
        return null;
      }
      String value;
      int n = legacy.licenseType;
      if ((n == 1) || (n == 2)) {
        // The licensee is a 20-byte UTF-8 field whose start depends on the type. Since n << 2 is
        // 4n, type 1 reads bytes 12 to 32 and type 2 reads bytes 16 to 36, while other types use
        // 41 to 61. trim strips surrounding spaces and control characters such as zero padding.
        value = new String(Arrays.copyOfRange(legacy.payload, (n << 2) + 8, (n << 2) + 28), StandardCharsets.UTF_8);
      } else {
        value = new String(Arrays.copyOfRange(legacy.payload, 41, 61), StandardCharsets.UTF_8);
      }
      return value.trim();
    }
    return license.getLicensee();
  }

  @Override
  public final long getNumberLimit() {
    if (null == license) {
      final LicenseVerifier legacy = LicenseVerifier.instance;
      if (!legacy.valid) {
        return -1;
      }
      final int n = legacy.licenseType;
      // Type 1 licenses carry no number limit, so 0 here means none rather than an error.
      if (n == 1) {
        return 0;
      }
      if (n == 2) {
        // The stored value is scaled by 100, so a stored 25 yields 2500. Type 2 and the other
        // types read from different offsets.
        return 100 * LicenseVerifier.readBigEndian(52, 56);
      } else {
        return 100 * LicenseVerifier.readBigEndian(77, 81);
      }
    }
    return license.getLimitValue(EnumLimitsLicenseV1.NUMBER_LIMIT);
  }

  @Override
  public final int getNumberLimit2() {
    if (null == license) {
      final LicenseVerifier legacy = LicenseVerifier.instance;
      if (!legacy.valid) {
        return -1;
      }
      final int n = legacy.licenseType;
      if (n == 1) {
        return 0;
      }
      if (n == 2) {
        return (int) (LicenseVerifier.readBigEndian(56, 60));
      } else {
        return (int) (LicenseVerifier.readBigEndian(81, 85));
      }
    }
    return license.getLimitValue(EnumLimitsLicenseV1.NUMBER_LIMIT2).intValue();
  }

  @Override
  public final long getNumberLimit3() {
    if (null == license) {
      final LicenseVerifier legacy = LicenseVerifier.instance;
      if (!legacy.valid) {
        return -1;
      }
      final int n = legacy.licenseType;
      // Only types other than 1 and 2 carry the third and fourth limits, each read from an 8-byte
      // range (85 to 93 here, 93 to 101 for the fourth).
      if ((n == 1) || (n == 2)) {
        return 0;
      }
      return LicenseVerifier.readBigEndian(85, 93);
    }
    return license.getLimitValue(EnumLimitsLicenseV1.NUMBER_LIMIT3);
  }

  @Override
  public final long getNumberLimit4() {
    if (null == license) {
      final LicenseVerifier legacy = LicenseVerifier.instance;
      if (!legacy.valid) {
        return -1;
      }
      final int n = legacy.licenseType;
      if ((n == 1) || (n == 2)) {
        return 0;
      }
      return LicenseVerifier.readBigEndian(93, 101);
    }
    return license.getLimitValue(EnumLimitsLicenseV1.NUMBER_LIMIT4);
  }

  @Override
  public final boolean hasFeature(Feature pFeature) {
    if (null == license) {
      // The delegator is consulted only when it is fully installed and the legacy license grants
      // CONFIG_ADVANCED. Otherwise every feature is answered by the legacy verifier alone.
      if ((wibuDelegatorMth != null) && (wibuDelegatorObj != null)) {
        final LicenseVerifier legacy = LicenseVerifier.instance;
        if (legacy.isFeatureLicensed(Feature.CONFIG_ADVANCED)) {
          try {
            // Listed features are answered by invoking the delegator method on its object and
            // unboxing the Boolean result. Any other feature still goes to the legacy verifier.
            switch (pFeature) {
              case MOBILE_EXPERT:
                return (Boolean) wibuDelegatorMth.invoke(wibuDelegatorObj, Feature.MOBILE_EXPERT);
              case CONFIG_EXPERT:
                return (Boolean) wibuDelegatorMth.invoke(wibuDelegatorObj, Feature.MOBILE_EXPERT);
              case MOBILE_TESTLAB_SHARKY:
              case MOBILE_TESTLAB_HYDRUS:
              case MOBILE_TESTLAB_RAY6:
              case TERTIARY_CFG_RDC:
              case MOBILE_SET_RDC:
              case MOBILE_DM_INTERNAL:
                return (Boolean) wibuDelegatorMth.invoke(wibuDelegatorObj, pFeature);
              default:
                return legacy.isFeatureLicensed(pFeature);
            }
          } catch (Exception e) {
            // Reflection failures, or a null or non-Boolean result, surface as
            // IllegalArgumentException instead of a denied feature.
            throw new IllegalArgumentException(e);
          }
        }
        return legacy.isFeatureLicensed(pFeature);
      }
      return LicenseVerifier.instance.isFeatureLicensed(pFeature);
    }
    return license.hasFeatureCompatV1(pFeature);
  }

  @Override
  public final boolean isTestLicense() {
    if (null == license) {
      return LicenseVerifier.instance.isFeatureLicensed(Feature.TEST);
    }
    Object test = license.getAddInfoValue(EnumAddInfoGeneral.DEMO_LICENSE);
    // Any value other than a Boolean, null included, counts as not a test license.
    return (test instanceof Boolean) ? (Boolean) test : false;
  }

  /**
   * Passing null for either argument disables delegation in hasFeature.
   */
  public final void resetWibuDelegator(Method pWibuDelegator, Object pWibuDelegatorInstance) {
    this.wibuDelegatorMth = pWibuDelegator;
    this.wibuDelegatorObj = pWibuDelegatorInstance;
  }

  /**
   * Called by LicenseV2.createCompatibilityLicenseV1. Passing null sends this object back to the
   * legacy path.
   */
  public final void setLicenseV24Compat(LicenseDescriptor pLicence) {
    this.license = pLicence;
  }
}
