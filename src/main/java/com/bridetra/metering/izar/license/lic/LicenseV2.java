/*
 * Implements the version-2 license service as a singleton that turns a signed license token into a
 * LicenseDescriptor and answers queries from it. A string, UTF-8 bytes or a stream all end in
 * read, which verifies the token's RSA signature with a classpath public key and maps its JSON
 * payload to a LicenseObject. A read must come before the getters, because they call the
 * descriptor without a null check. createCompatibilityLicenseV1 then shares that same descriptor
 * with the legacy License singleton.
 */
package com.bridetra.metering.izar.license.lic;

import com.bridetra.metering.izar.license.api.v2.api.ILicAddInfoDesc;
import com.bridetra.metering.izar.license.api.v2.api.ILicFeatureDesc;
import com.bridetra.metering.izar.license.api.v2.api.ILicLimitDesc;
import com.bridetra.metering.izar.license.api.v2.api.LicenseException;
import com.bridetra.metering.izar.license.api.v2.api.LicenseServiceV2;
import com.bridetra.metering.izar.license.api.v2.api.jws.LicenseObject;
import com.bridetra.metering.izar.license.api.v2.api.jws.Limits;
import com.bridetra.metering.izar.license.lic.json.JsonMapper;
import com.bridetra.metering.izar.license.lic.impl.desc.LicenseDescriptor;
import com.bridetra.metering.izar.license.lic.json.RsaPublicKeyHolder;
import org.apache.commons.io.IOUtils;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.crypto.RSASSAVerifier;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Collection;

public final class LicenseV2 extends LicenseServiceV2 {

  /**
   * LicenseServiceV2.getInstance looks this field up by name through reflection, so renaming it
   * breaks that lookup.
   */
  public static final LicenseServiceV2 INSTANCE = new LicenseV2();

  private String hardwareId;
  /**
   * Rebuilt by every read, even when the token failed to load, in which case it wraps a null
   * LicenseObject.
   */
  private LicenseDescriptor license;

  @Override
  public final boolean validate() {
    // An invalid descriptor fails here before the hardware check runs.
    if ((null == license) || !license.isValid()) {
      return false;
    }
    return license.validate(hardwareId);
  }

  @Override
  public final LicenseV2 read(String content) {
    // loadSilently turns failures into null, so load errors do not propagate out of read.
    final LicenseObject obj = loadSilently(content);
    this.license = new LicenseDescriptor(obj);
    return this;
  }

  @Override
  public final boolean validate(String hardwareId) {
    // Stores the ID so that later no-argument validate calls check against it.
    this.hardwareId = hardwareId;
    return validate();
  }

  private LicenseV2() {}

  @Override
  public final void createCompatibilityLicenseV1() {
    // Must follow read. It hands the current descriptor, possibly null, to License.INSTANCE so the
    // older API answers from the same license.
    License.INSTANCE.setLicenseV24Compat(license);
  }

  @Override
  public final Object getAddInfoValue(ILicAddInfoDesc pAddInfo) {
    return license.getAddInfoValue(pAddInfo);
  }

  @Override
  public final long getDefaultValueOfLimit(ILicLimitDesc pDesc) {
    return license.getLimitDefaultValue(pDesc);
  }

  @Override
  public final LocalDate getExpirationDate() {
    return license.getExpirationDate();
  }

  @Override
  public final long getExpirationDateInEpochSeconds() {
    return license.getExpirationDateInSeconds();
  }

  @Override
  public final String getLicensee() {
    return license.getLicensee();
  }

  @Override
  public final Collection<Limits> getLimitsForFeatures(ILicFeatureDesc pFeature) {
    return license.getLimitsOfFeature(pFeature);
  }

  @Override
  public final String getTicketNumber() {
    return license.getTicketNumber();
  }

  @Override
  public final long getValueOfLimit(ILicLimitDesc pDesc) {
    return license.getLimitValue(pDesc);
  }

  @Override
  public final boolean hasFeature(ILicFeatureDesc pFeature) {
    return license.hasFeature(pFeature);
  }

  @Override
  public final LicenseObject load(String content) throws LicenseException {
    // Null or empty input returns null without reading the key.
    if ((null == content) || content.isEmpty()) {
      return null;
    }
    try {
      // The public key is loaded and parsed again on every call.
      final byte[] key = IOUtils.toByteArray(LicenseV2.class.getResourceAsStream("/config/pubkey.der"));
      final RsaPublicKeyHolder verifier = new RsaPublicKeyHolder(key);
      final RSASSAVerifier rsaVerifier = new RSASSAVerifier(verifier.publicKey);
      final JWSObject clazz = JWSObject.parse(content);
      // A bad signature is not an error here and yields null. Parse, key or mapping failures
      // become a LicenseException instead.
      final boolean verified = clazz.verify(rsaVerifier);
      LicenseObject inst = null;
      if (verified) {
        inst = JsonMapper.fromJson2(clazz.getPayload().toString(), LicenseObject.class);
      }
      return inst;
    } catch (Exception e) {
      throw new LicenseException("License error", e);
    }
  }

  @Override
  public final void parseLicenseFeatures(Collection<ILicFeatureDesc> pFeatures) {
    if (license != null) {
      license.parseLicenseFeatures(pFeatures);
    }
  }

  @Override
  public final LicenseServiceV2 readBytes(byte[] content) {
    // Null input leaves the previous descriptor in place. Otherwise the bytes are decoded as UTF-8
    // text.
    if (null != content) {
      read(new String(content, StandardCharsets.UTF_8));
    }
    return this;
  }

  @Override
  public final LicenseServiceV2 readStream(InputStream pInput) throws IOException {
    // Buffers the whole stream, and any I/O error propagates to the caller.
    return readBytes(IOUtils.toByteArray(pInput));
  }
}
