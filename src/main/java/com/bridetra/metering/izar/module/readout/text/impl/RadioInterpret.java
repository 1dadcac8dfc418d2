/*
 * Turns raw radio telegrams, given as bytes or hex strings, into formatted text by running the
 * default readout interpreter's M-Bus radio path and ReadingExporter. The singleton's constructor
 * reads an optional license resource, fetches the default interpreter and decryptor, and
 * initializes the interpreter, logging any failures at FINE. The String overloads convert hex to
 * bytes and return an empty string on any exception, while the byte[] overloads let exceptions
 * propagate. setSpdeFormat resets the shared meter-number encoding table and then sets one entry.
 */
package com.bridetra.metering.izar.module.readout.text.impl;

import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.spde.MeterNumberEncodingFormatTable;
import com.bridetra.metering.izar.module.internal.utils.export.ReadingExporter;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutInterpretSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.IzarInterpretationService;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class RadioInterpret {
   private static final Logger               LOG            = Logger.getLogger(RadioInterpret.class.getName());

   /**
    * LOG is declared above INSTANCE, so it is already set when the constructor logs during class
    * initialization.
    */
   public static final RadioInterpret    INSTANCE = new RadioInterpret();
   private final IReadoutInterpretSPI    interpret;
   private final IReadoutDecryptSPI      defaultReadoutDecrypt;

   public final String interpret(final byte[] data) {

      // The raw message gets reception instant 0, not the current time.
      final RawMessage        rawMessage  = new RawMessage(data, 0L);

      return ReadingExporter.formatReading(interpret
            .getInterpretMBusRadio().interpretFull(rawMessage, defaultReadoutDecrypt));
   }

   public final String interpretHead(final byte[] data) {
      // Only the header is interpreted; the returned text is the meter id ReadingExporter derives
      // from it.
      return ReadingExporter.meterId(
         interpret.getInterpretMBusRadio().interpretHead(data));
   }

   public final String interpretHead(final String data) {
      try {
         // Any failure, including malformed hex, yields an empty string, with the cause logged
         // only at FINE.
         return interpretHead(ReadingExporter.hexToBytes(data));
      } catch (Exception ex) {
         LOG.log(Level.FINE, ex.getMessage(), ex);
         return "";
      }
   }

   public final String interpret(final byte[] data, final byte[] key) {

      final RawMessage          rawMessage      = new RawMessage(data, 0L);
      // A decryptor bound to this key is derived from the default one on each call and used only
      // for this telegram.
      final IReadoutDecryptSPI locDecrypChecker = defaultReadoutDecrypt
            .createInstanceForKey(key);

      return ReadingExporter.formatReading(interpret.getInterpretMBusRadio()
            .interpretFull(rawMessage, locDecrypChecker));
   }

   public final String interpret(final String data) {
      try {
         // Errors from hex conversion and from interpretation both end here as an empty string.
         return interpret(ReadingExporter.hexToBytes(data));
      } catch (Exception ex) {
         LOG.log(Level.FINE, ex.getMessage(), ex);
         return "";
      }
   }

   public final String interpret(final String data, final String key) {

      try {
         // Both strings are converted before interpretation, so bad hex in either one gives an
         // empty string.
         return interpret(ReadingExporter.hexToBytes(data), ReadingExporter.hexToBytes(key));
      } catch (Exception ex) {
         LOG.log(Level.FINE, ex.getMessage(), ex);
         return "";
      }
   }

   private RadioInterpret() {
      super();
      
      // The license is read before the interpreter is initialized; a missing resource is skipped,
      // and a read failure is logged while construction continues.
      try (final InputStream licStream = RadioInterpret.class.getResourceAsStream("/izar-modules.lic")) {
         if (licStream != null) {
            LicenseService.getInstance().readHexStream(licStream);
         }
      } catch(final IOException ioEx) {
         LOG.log(Level.FINE, ioEx.getMessage(), ioEx);
      }

      IzarInterpretationService interpretationService = IzarInterpretationService.INSTANCE;
      interpret             = interpretationService.getDefaultReadoutInterpret();
      defaultReadoutDecrypt = interpretationService.getDefaultReadoutDecrypt();

      try {
         // An init failure is only logged, so the singleton is still created.
         interpret.init();
      } catch (final Exception e) {
         LOG.log(Level.FINE, e.getMessage(), e);
      }
   }

   public final void setSpdeFormat(final String index, final String codeAddress,
                                   final String dueDate) {

      try {
         // The index is parsed before reset, so a non-numeric index is logged as SEVERE and the
         // table is left as it was.
         final int idx = Integer.parseInt(index);
         // resetting
         MeterNumberEncodingFormatTable.get().reset();
         MeterNumberEncodingFormatTable.get().set(idx, codeAddress, dueDate);
      } catch (final NumberFormatException exc) {
         LOG.log(Level.SEVERE, "Invalid index. Has to be a number", exc);
      }
   }

}
