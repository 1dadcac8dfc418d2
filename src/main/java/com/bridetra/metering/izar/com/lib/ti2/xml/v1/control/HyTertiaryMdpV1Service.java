package com.bridetra.metering.izar.com.lib.ti2.xml.v1.control;

import com.bridetra.metering.izar.com.lib.codec.CipherStreams;
import com.bridetra.metering.izar.com.lib.xml.StreamBeanReader;
import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.ReadWriteHelper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1.mdp.entity.HyTertiary;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1.mdp.entity.Mdp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This class provides methods for reading from and writing to the MDP of the HyTertiary format.
 */
public final class HyTertiaryMdpV1Service {

  /**
   * Utility class, not to be instantiated.
   */
  private HyTertiaryMdpV1Service() {
  }

  /**
   * Reads a data package from an encrypted stream.
   *
   * @param inputStream which is the Stream with the encrypted data
   * @param key which is used to decode the data
   * @return Mdp
   */
  public static Mdp getDataPackageFromCryptedStream(final InputStream inputStream, final byte[] key) throws IOException {
    // The decrypting stream wraps the caller's stream, and only the Mdp part of the parsed
    // envelope is returned.
    InputStream in = CipherStreams.decryptingStream(inputStream, key);

    return StreamBeanReader.read(HyTertiary.class, in).getMdp();
  }

  public static Mdp getDataPackageFromUncryptedStream(final InputStream inputStream) throws IOException {
    return StreamBeanReader.read(HyTertiary.class, inputStream).getMdp();
  }

  /**
   * Returns the whole envelope, so Info and version stay available. Use the getDataPackage
   * variants when only the Mdp is needed.
   */
  public static HyTertiary getHyTertiaryFromCryptedStream(final InputStream inputStream, final byte[] key) throws IOException {
    InputStream in = CipherStreams.decryptingStream(inputStream, key);

    return StreamBeanReader.read(HyTertiary.class, in);
  }

  public static HyTertiary getHyTertiaryFromUncryptedStream(final InputStream inputStream) throws IOException {
    return StreamBeanReader.read(HyTertiary.class, inputStream);
  }

  public static void writeDataPackageToEncryptedStream(final HyTertiary hyTertiary, final OutputStream outputStream,
      final byte[] key) throws IOException {
    // Last flag false for the encrypted write and true for the unencrypted one, as in the LDP and
    // PDP services.
    ReadWriteHelper.writeObjectToStream(hyTertiary, outputStream, false, key, false);
  }

  public static void writeDataPackageToUncryptedStream(final HyTertiary hyTertiary, final OutputStream outputStream)
      throws IOException {
    ReadWriteHelper.writeObjectToStream(hyTertiary, outputStream, false, null, true);
  }
}
