/*
 * Checks a binary license file and answers expiry and feature questions about it. verify reads the
 * first byte as the layout type and splits the rest into a signed payload and an RSA signature.
 * validateLicenseV2 then tests the SHA256withRSA signature, the expiry and the hardware ID,
 * storing the outcome in valid. Type, payload and result live in fields of the single shared
 * instance, and readBigEndian reads instance.payload. getExpirationTime and isFeatureLicensed
 * therefore describe the license verified last and need verify to have run first.
 */
package com.bridetra.metering.izar.license.lic.verify;

import com.bridetra.metering.izar.license.api.ILicenseFeature;
import com.bridetra.metering.izar.license.api.LicenseException;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

public final class LicenseVerifier {

  public static final LicenseVerifier instance = new LicenseVerifier();

  /**
   * Set to 1, 2 or 3 from the file's first byte; it selects the payload offsets used by every
   * reader.
   */
  public int licenseType;
  /**
   * Payload index 0 is file byte 1; reset sets it to null.
   */
  public byte[] payload;

  public boolean valid;

  private byte[] signature;

  private LicenseVerifier() {
  }

  public final long getExpirationTime() {
    int rightOffset;
    int offset;

    // types 1 and 2 keep the expiration in payload bytes 4..7, other types in bytes 5..8
    rightOffset = this.licenseType;
    offset = 5;
    if (rightOffset == 1
      || rightOffset == 2) {
      offset = 4;
      rightOffset = 8;
    } else {
      rightOffset = 9;
    }
    // The stored number counts hundreds of seconds: bytes 00 00 01 00 read as 256 and give 25600,
    // which validateLicenseV2 compares with seconds since the epoch.
    return readBigEndian(offset, rightOffset) * 100L;
  }

  /**
   * Reads payload bytes from offset up to but not including rightOffset as an unsigned big-endian
   * number; every caller reads at most eight bytes, which fits a long.
   */
  public static long readBigEndian(int offset, int rightOffset) {
    long result = 0L;
    while (offset < rightOffset) {
      result = result << 8;
      int payloadPos = instance.payload[offset] & 0xFF;
      result = result + payloadPos;
      ++offset;
    }
    return result;
  }

  public final boolean isFeatureLicensed(final ILicenseFeature licensedFeature) {
    // A license that was never verified, or that failed verification, grants nothing.
    if (!valid) {
      return false;
    }
    final long[] featureMaskLong = licensedFeature.getMaskAsLonArray();
    final int licenseVersion = this.licenseType;

    switch (licenseVersion) {
      case 1: {
        // For type 1 the end is 1*4+8 = 12, so bytes 8 to 11 hold the granted bits; the feature
        // may use only the low 32 bits of word 3 and must share at least one of them.
        final long featureV1 = readBigEndian(8, (instance.licenseType << 2) + 8);
        if (featureMaskLong[0] != 0 || featureMaskLong[1] != 0 || featureMaskLong[2] != 0 ||
          (featureMaskLong[3] & 0xFFFFFFFF00000000L) != 0 || (featureMaskLong[3] & featureV1) == 0) {
          return false;
        }
        return true;
      }
      case 2: {
        // For type 2 the end is 2*4+8 = 16, so bytes 8 to 15 are read, and every bit of the
        // feature's word 3 must be granted.
        final long featureV1 = readBigEndian(8, (instance.licenseType << 2) + 8);
        if (featureMaskLong[0] != 0 || featureMaskLong[1] != 0 || featureMaskLong[2] != 0 ||
          (featureMaskLong[3] & featureV1) != featureMaskLong[3]) {
          return false;
        }
        return true;
      }
      case 3: {
        // Type 3 carries a four-word mask, and each feature word must be a subset of the matching
        // license word.
        final long[] featuresV2Mask = readFeatureMasks();

        if ((featureMaskLong[0] & featuresV2Mask[0]) != featureMaskLong[0] ||
          (featureMaskLong[1] & featuresV2Mask[1]) != featureMaskLong[1] ||
          ((featureMaskLong[2] & featuresV2Mask[2]) != featureMaskLong[2] ||
            ((featureMaskLong[3] & featuresV2Mask[3]) != featureMaskLong[3]))) {
          return false;
        }
        return true;
      }
      default:
        return false;
    }
  }

  public final boolean verify(final byte[] licenseFile, final byte[] publicKeyData,
                              final String hardwareIDHexString) throws LicenseException {
    payload = null;
    signature = null;

    if (licenseFile == null || licenseFile.length == 0) {
      throw new LicenseException("No license");
    }

    if (publicKeyData == null || publicKeyData.length == 0) {
      throw new LicenseException("No public key");
    }

    try {
      // Files of 256 bytes or fewer are rejected before the type byte is examined.
      if (licenseFile.length <= 256) {
        throw new LicenseException("Invalid license");
      }

      final byte licVersionFlag = licenseFile[0];

      // Payloads start at file byte 1 and are 32, 60 and 101 bytes long for types 1, 2 and 3;
      // everything after the payload is the signature.
      if (licVersionFlag == 1) {
        this.licenseType = 1;
        payload = Arrays.copyOfRange(licenseFile, 1, 33);
        signature = Arrays.copyOfRange(licenseFile, 33, licenseFile.length);
      } else if (licVersionFlag == 2) {
        this.licenseType = 2;
        payload = Arrays.copyOfRange(licenseFile, 1, 61);
        signature = Arrays.copyOfRange(licenseFile, 61, licenseFile.length);
      } else if (licVersionFlag == 3) {
        this.licenseType = 3;
        final byte[] kid = Arrays.copyOfRange(licenseFile, 1, 1);
        payload = Arrays.copyOfRange(licenseFile, 1, 102);
        signature = Arrays.copyOfRange(licenseFile, 102, licenseFile.length);
      }

      if (payload != null && signature != null) {
        return validateLicenseV2(publicKeyData, hardwareIDHexString);
      }

      // An unknown type byte leaves payload null and fails without throwing.
      valid = false;
      return false;
    } catch (LicenseException e) {
      reset();
      throw e;
    } catch (Exception e) {
      reset();
      throw new LicenseException("Invalid license data", e);
    }
  }

  private boolean validateLicenseV2(final byte[] keyData, final String hardwareIDHexString)
    throws NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException,
    SignatureException {
    final PublicKeyHolder queryObject = new PublicKeyHolder(keyData);
    final byte[] payd = payload;
    final byte[] sig = signature;

    final Signature sign = Signature.getInstance("SHA256withRSA");
    sign.initVerify(queryObject.publicKey);
    sign.update(payd);

    //signature verification
    final boolean signatureCheck = sign.verify(sig);

    //expiration check
    final boolean expirationCheck = getExpirationTime() >= System.currentTimeMillis() / 1000L;

    //hardware id check
    boolean hardwareIDCheck;
    // Type 1 has no hardware binding; types 2 and 3 keep a 16-byte, whitespace-trimmed ID at
    // payload bytes 36 to 51 and 61 to 76, where an empty ID matches any caller and a non-empty
    // one must equal the hex string exactly.
    switch (this.licenseType) {
      case 1:
        hardwareIDCheck = true;
        break;
      case 2:
        final String licenseHardwareID =
          new String(Arrays.copyOfRange(payload, 36, 52), StandardCharsets.UTF_8).trim();
        hardwareIDCheck = licenseHardwareID == null || licenseHardwareID.isEmpty() ||
          licenseHardwareID.equals(hardwareIDHexString);
        break;
      case 3:
        final String licenseHardwareID2 =
          new String(Arrays.copyOfRange(payload, 61, 77), StandardCharsets.UTF_8).trim();
        hardwareIDCheck = licenseHardwareID2 == null || licenseHardwareID2.isEmpty() ||
          licenseHardwareID2.equals(hardwareIDHexString);
        break;
      default:
        hardwareIDCheck = false;
    }

    // The non-short-circuit & combines all three results, and any failure clears payload and
    // signature through reset.
    final boolean valid = signatureCheck & expirationCheck & hardwareIDCheck;
    if (!valid) {
      reset();
    }
    this.valid = valid;
    return valid;
  }

  private void reset() {
    payload = null;
    signature = null;
    valid = false;
  }

  /**
   * Word 0 comes from bytes 33 to 40 and word 3 from bytes 9 to 16, so the payload stores the mask
   * with its last word first.
   */
  private static long[] readFeatureMasks() {
    final long maskWord0 = readBigEndian(33, 41);
    final long maskWord1 = readBigEndian(25, 33);
    final long maskWord2 = readBigEndian(17, 25);
    final long maskWord3 = readBigEndian(9, 17);
    final long[] featureMaskLong = {maskWord0, maskWord1, maskWord2, maskWord3};
    return featureMaskLong;
  }
}
