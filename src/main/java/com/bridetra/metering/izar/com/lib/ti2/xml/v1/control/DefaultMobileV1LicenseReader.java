package com.bridetra.metering.izar.com.lib.ti2.xml.v1.control;

import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;

/**
 * Utility Class to read default LDP and PDP from the Resources.
 */
public final class DefaultMobileV1LicenseReader {

  private static final String LDP_PATH = "/config/default/mobile_v1/DEFAULT_1_0_LDP.XML";
  private static final String PDP_PATH = "/config/default/mobile_v1/DEFAULT_1_0_PDP.XML";

  private static final Logger LOG = LoggerFactory.getLogger(DefaultMobileV1LicenseReader.class.getName());

  /**
   * Read default LDP from Resource.
   *
   * @return default LDP as XML in a byte array.
   */
  public final byte[] readDefaultLdpBytes() {
    // Only IOException is caught here; any other exception from opening or reading the resource
    // reaches the caller.
    try (InputStream inputStream = DefaultMobileV1LicenseReader.class.getResourceAsStream(LDP_PATH)) {
      return IOUtils.toByteArray(inputStream);
    }
    catch (IOException e) {
      LOG.error("Error reading default LDP from stream");
      LOG.debug(e.getMessage(), e);
    }
    // Reached only after a failed read, so callers get an empty array and never null. The error
    // line carries no details; the exception is logged at debug level only.
    return ArrayUtils.EMPTY_BYTE_ARRAY;
  }

  /**
   * Read default PDP from Resource.
   *
   * @return default PDP as XML in a byte array.
   */
  public final byte[] readDefaultPdpBytes() {
    try (InputStream inputStream = DefaultMobileV1LicenseReader.class.getResourceAsStream(PDP_PATH)) {
      return IOUtils.toByteArray(inputStream);
    }
    catch (IOException e) {
      LOG.error("Error reading default PDP from stream");
      LOG.debug(e.getMessage(), e);
    }
    return ArrayUtils.EMPTY_BYTE_ARRAY;
  }

}
