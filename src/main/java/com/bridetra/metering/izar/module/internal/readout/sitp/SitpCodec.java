/*
 * Builds and reads SITP containers: an eight-byte header (two-byte little-endian length, reserved
 * byte, block control, options byte, data structure identifier (DSI), key id, key version)
 * followed by a payload handled by a codec chosen by DSI. encode settles the DSI from the settings
 * or the block control, has the registered codec encode the payload, then prepends the header.
 * decodeTyped runs parse to split off the header, then checks the length, block control, DSI and
 * key before handing the payload to the matching codec. The codec table is built once in the
 * private constructor and shared through INSTANCE.
 */
package com.bridetra.metering.izar.module.internal.readout.sitp;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpBlockControlField;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpDataStructureIdentifier;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.ISitpData;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpKeyInformation;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.readout.sitp2.SitpAes128Ccm8Codec;
import com.bridetra.metering.izar.module.internal.readout.sitp2.SitpActiveKeyListCodec;
import com.bridetra.metering.izar.module.internal.readout.sitp2.SitpActiveKeyListWithCounterCodec;
import com.bridetra.metering.izar.module.internal.readout.sitp2.SitpDataCodec;
import com.bridetra.metering.izar.module.internal.readout.sitp2.SitpDataContainerCodec;
import com.bridetra.metering.izar.module.internal.readout.sitp2.SitpEmptyCodec;
import com.bridetra.metering.izar.module.internal.readout.sitp2.SitpKeyActivateDeactivateCodec;
import com.bridetra.metering.izar.module.internal.readout.sitp2.SitpStatusCodec;
import com.bridetra.metering.izar.module.internal.readout.sitp2.SitpWrappedKeyInformationCodec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides functionality for encoding and decoding SITP data.
 */
public final class SitpCodec {

   private static final Logger logger = LoggerFactory.getLogger(SitpCodec.class);

   /**
    * Single shared instance; its codec table is wrapped unmodifiable in the constructor, so it
    * cannot change after construction.
    */
   public static final SitpCodec INSTANCE = new SitpCodec();

   /**
    * Codecs per data structure identifier.
    */
   private final Map<EnumSitpDataStructureIdentifier, SitpDataCodec<?>> handlers;

   /**
    * Encodes a sitp2 structure
    *
    * @param blockControl block control field to be used
    * @param data actual data structure
    * @param sitpKeyInfo SITP encryption key information, may be null in case it shall not be encrypted
    * @param sitpCommSettings communication settings guarding the encoding
    *
    * @return hex representation of the SITP structure to be encoded
    */
   @SuppressWarnings("unchecked")
   public <T extends ISitpData> HexString encode(final EnumSitpBlockControlField blockControl, final T data, final SitpKeyInformation sitpKeyInfo,
      final ConfigurationCommunicationSettings sitpCommSettings)
      throws SitpException {

      // The configured DSI is preferred but may be null; sitpCommSettings itself is dereferenced
      // here, so it must not be null.
      EnumSitpDataStructureIdentifier dsi = sitpCommSettings.getSitpDataExchangeMode();

      // Fails early only when neither the settings nor a unique block control identifier can
      // supply a DSI.
      if (blockControl.getIdentifier() == null && dsi == null) {
         logger.error("No DSI deriveable from blockControl neither given by parameter");
         throw new SitpException(EnumSitpStatus.DSI_ERROR_UNKNOWN_DSI);
      }

      // A configured DSI that the block control does not allow, or a null one, falls back to the
      // block control's unique identifier; for example a null configured DSI with a block control
      // whose unique identifier is set ends up using that identifier.
      final List<EnumSitpDataStructureIdentifier> dsis = Arrays.asList(blockControl.getIdentifiers());
      if (!dsis.contains(dsi)) {
         // try take value from block control
         if (blockControl.getIdentifier() == null) {
            logger.error("Either need block control with unique DSI or dataStructureId specified and matching the block control's list of data structures");
            throw new SitpException(EnumSitpStatus.DSI_ERROR_UNKNOWN_DSI);
         }
         dsi = blockControl.getIdentifier();
      }

      // convert and get data hex representation
      final SitpDataCodec<T> handler = (SitpDataCodec<T>) this.handlers.get(dsi);
      // Only the eight DSIs registered in the constructor have a codec; any other DSI fails here.
      if (handler == null) {
         logger.error("No handler available for DSI {}", dsi);
         throw new SitpException(EnumSitpStatus.DSI_ERROR_UNKNOWN_DSI);
      }
      final HexString dataHex = handler.encode(data, sitpKeyInfo, sitpCommSettings);

      // compute complete structure
      final boolean withKey = dsi.isEncrypted();
      // The length field counts the six header bytes after itself plus the payload, e.g. a 10-byte
      // payload gives 16, written low byte first as 0x10 0x00.
      final int length = dataHex.getByteCount() + 6;
      return HexString.concatenate(
         new HexString(
            length & 0xFF,
            (length >> 8) & 0xFF,
            0x00, // RFU
            blockControl.getCode(), // block control
            0x00, // Options
            dsi.getCode(),
            withKey ? sitpKeyInfo.getKeyId() : 0xFF,
            withKey ? sitpKeyInfo.getKeyVersion() : 0xFF),
         dataHex);
   }

   /**
    * Parses an SITP 2 structure
    *
    * @param data to be parsed
    *
    * @return parsed dataStructures
    */
   public static SitpHeader parse(final HexString data) throws SitpException {
      // Static and codec-free: it only splits the header and performs no semantic checks.
      if (data == null) {
         logger.error("Given data is null");
         throw new SitpException(EnumSitpStatus.UNSPECIFIED);
      }

      // At least nine bytes are required, so the payload after the eight header bytes is never
      // empty.
      if (data.getByteCount() <= 8) {
         logger.error("Given hex data {} is too short for being an SITP container", data.getHumanReadableString());
         throw new SitpException(EnumSitpStatus.UNSPECIFIED);
      }

      final byte[] buffer = data.getByteArray();
      // Little-endian: bytes 0x10 0x00 give 16, bytes 0x00 0x01 give 256.
      final int length = (buffer[0] & 0xFF)
         | ((buffer[1] & 0xFF) << 8);
      final int rfu1 = buffer[2] & 0xFF;
      final int commandControl = buffer[3] & 0xFF;
      final int rfu2 = buffer[4] & 0xFF;
      final int dsi = buffer[5] & 0xFF;
      final int keyId = buffer[6] & 0xFF;
      final int keyVersion = buffer[7] & 0xFF;
      Long sitpCounter = null;
      // A counter is read from bytes 8 to 11 only when at least twelve bytes are present;
      // otherwise it stays null.
      if (12 <= buffer.length) {
         sitpCounter = new HexString(new byte[] { buffer[8], buffer[9], buffer[10], buffer[11] }).getTypeC(true).longValue();
      }

      // The payload starts right after the header, so any counter bytes read above remain part of
      // it as well.
      final HexString dataBits = new HexString(buffer, 8, buffer.length - 8);
      return new SitpHeader(length, rfu1, commandControl, rfu2, dsi, keyId, keyVersion, dataBits, sitpCounter);
   }

   /**
    * Data container for parsed SITP 2 data structure.
    */
   @Getter
   public static final class SitpHeader {
      /**
       * Raw header length as read; it is not validated here, decodeTyped compares it against the
       * payload size.
       */
      private final int length;
      private final int blockControl;
      private final int dataStructureId;
      private final int keyId;
      private final int keyVersion;
      private final HexString data;
      private final Long counter;

      /**
       * The RFU bytes are accepted but not stored.
       */
      public SitpHeader(final int length, final int rfu1, final int blockControl, final int rfu2, final int dataStructureId,
         final int keyId, final int keyVersion, final HexString data, final Long counter) {
         this.length = length;
         this.blockControl = blockControl;
         this.dataStructureId = dataStructureId;
         this.keyId = keyId;
         this.keyVersion = keyVersion;
         this.data = data;
         this.counter = counter;
      }
   }

   /**
    * Parses an SITP 2 data structure, tries to know DSI and select right codec. Note: to prevent replay attacks,
    * the invoking class shall store the counter and compare next dataStructures with it.
    */
   public ISitpData decode(final HexString structure, final SitpKeyInformation sitpKeyInfo,
      final ConfigurationCommunicationSettings sitpCommSettings)
         throws SitpException {
      // Passing no expected block control and ISitpData.class accepts any block control and any
      // registered codec's data class.
      return decodeTyped(structure, null, ISitpData.class, sitpKeyInfo, sitpCommSettings);
   }

   /**
    * Checks run in a fixed order: length, block control lookup, expected block control, allowed
    * DSIs, configured DSI for encrypted sends, key match, codec lookup; only then is the payload
    * decoded, so no codec sees input that failed an earlier check.
    */
   @SuppressWarnings("unchecked")
   public <T extends ISitpData> T decodeTyped(final HexString structure, final EnumSitpBlockControlField expectedBcf, final Class<T> clazz,
      final SitpKeyInformation sitpKeyInfo, final ConfigurationCommunicationSettings sitpCommSettings)
         throws SitpException {

      final SitpHeader parsedReplyData = parse(structure);

      // Same rule as in encode: the length field must equal payload bytes plus six, so truncated
      // or padded input is rejected.
      final int realStructureLength = parsedReplyData.getData().getByteCount() + 6;
      if (realStructureLength != parsedReplyData.getLength()) {
         logger.error("SITP header defined length {} but content has length {}", realStructureLength, parsedReplyData.getLength());
         throw new SitpException(EnumSitpStatus.UNSPECIFIED);
      }

      boolean isUniqueBcf = true;

      // map block control to either block control field, or unique BCF
      EnumSitpBlockControlField bcf = EnumSitpBlockControlField.fromResponseCode(parsedReplyData.getBlockControl());
      if (bcf == null) {
         bcf = EnumSitpBlockControlField.fromCode(parsedReplyData.getBlockControl());
         isUniqueBcf = false;
      }

      // The byte matched neither a response code nor a plain code.
      if (bcf == null) {
         logger.error("No supported BCF found for byte {}", parsedReplyData.getBlockControl());
         throw new SitpException(EnumSitpStatus.DSI_ERROR_MISMATCH_BCF);
      }

      if (expectedBcf != null && bcf != expectedBcf) {
         logger.error("Found block control field {} does not match expected one {}.", bcf, expectedBcf);
         throw new SitpException(EnumSitpStatus.DSI_ERROR_MISMATCH_BCF);
      }

      // find modes (DSIs) being available in current context
      final List<EnumSitpDataStructureIdentifier> modes = new ArrayList<EnumSitpDataStructureIdentifier>(2);
      // With a status identifier, a response-code match allows only that status DSI, while a
      // plain-code match allows only the block control's single identifier; without one, every
      // identifier of the block control is allowed.
      if (isUniqueBcf) {
         if (bcf.getStatusIdentifier() == null) {
            modes.addAll(Arrays.asList(bcf.getIdentifiers()));
         }
         else {
            modes.add(bcf.getStatusIdentifier());
         }
      }
      else {
         if (bcf.getStatusIdentifier() == null) {
            modes.addAll(Arrays.asList(bcf.getIdentifiers()));
         }
         else {
            modes.add(bcf.getIdentifier());
         }
      }

      // get DSI and check against modes
      final EnumSitpDataStructureIdentifier dsi = EnumSitpDataStructureIdentifier.findByCode(parsedReplyData.getDataStructureId());
      if (!modes.contains(dsi)) {
         // A status structure arriving where data was expected is decoded with the status codec
         // and raised as an exception carrying the reported status.
         if (dsi == EnumSitpDataStructureIdentifier.DSI_22_STATUS) {
            // Handle message as status
            final EnumSitpStatus sitpStatus = (EnumSitpStatus) this.handlers.get(EnumSitpDataStructureIdentifier.DSI_22_STATUS).decode(
               parsedReplyData.getData(), null, sitpCommSettings);
            logger.error("Instead of data, got status message: {}", sitpStatus);
            throw new SitpException(sitpStatus);
         }
         else {
            logger.error("Unexpected dsi 0x{} found", Integer.toHexString(parsedReplyData.getDataStructureId()));
            throw new SitpException(EnumSitpStatus.DSI_ERROR_UNKNOWN_DSI);
         }
      }

      // encrypted data must use the configured DSI, if one is configured
      if (bcf == EnumSitpBlockControlField.DATA_SEND_ENCRYPTED && sitpCommSettings.getSitpDataExchangeMode() != null
         && dsi != sitpCommSettings.getSitpDataExchangeMode()) {
         logger.error("Expected DSI {} but got DSI {}", sitpCommSettings.getSitpDataExchangeMode(), dsi);
         throw new SitpException(EnumSitpStatus.DSI_ERROR_MISMATCH_DATA);
      }

      // The key is checked before decoding so the payload codec is never invoked with a key whose
      // id or version differs from the header.
      checkKeyMatch(dsi, sitpKeyInfo, parsedReplyData);

      // do actual data decoding
      final SitpDataCodec<?> handler = this.handlers.get(dsi);
      // The class check makes the unchecked cast on the return line hold for the codec's declared
      // data class.
      if ((handler == null) || !clazz.isAssignableFrom(handler.getDataClass())) {
         logger.error("No handler found for DSI {} with data object class {}.", dsi, clazz);
         throw new SitpException(EnumSitpStatus.DSI_ERROR_UNKNOWN_DSI);
      }

      return (T) handler.decode(parsedReplyData.getData(), sitpKeyInfo, sitpCommSettings);
   }

   /**
    * checks to ensure right key and version is being used in case the DSI is encrypted
    */
   private static void checkKeyMatch(final EnumSitpDataStructureIdentifier dsi, final SitpKeyInformation sitpKeyInfo, final SitpHeader parsedReplyData) throws SitpException {
      // Unencrypted DSIs skip every key check, even when key information is supplied.
      if (dsi.isEncrypted()) {
         if (sitpKeyInfo == null) {
            logger.error("Data structure is encrypted but no key information is given");
            throw new SitpException(EnumSitpStatus.DSI_ERROR_UNKNOWN_INVALID_KEY_ID_VERSION);
         }
         if (sitpKeyInfo.getKey() == null) {
            logger.error("Data structure is encrypted but no encryption key is given");
            throw new SitpException(EnumSitpStatus.DSI_ERROR_UNKNOWN_INVALID_KEY_ID_VERSION);
         }
         // Both id and version must equal the header bytes; a matching id with a different version
         // still fails.
         if ((sitpKeyInfo.getKeyId() != parsedReplyData.getKeyId()) || (sitpKeyInfo.getKeyVersion() != parsedReplyData.getKeyVersion())) {
            logger.error("Given key (id {}, version {}) not matching data structure's required key (id {}, version {})",
               sitpKeyInfo.getKeyId(), sitpKeyInfo.getKeyVersion(), parsedReplyData.getKeyId(), parsedReplyData.getKeyVersion());
            throw new SitpException(EnumSitpStatus.DSI_ERROR_UNKNOWN_INVALID_KEY_ID_VERSION);
         }
      }
   }

   private SitpCodec() {
      // EnumMap keyed by the identifier enum gives direct lookup per DSI.
      final Map<EnumSitpDataStructureIdentifier, SitpDataCodec<?>> map = new EnumMap<EnumSitpDataStructureIdentifier, SitpDataCodec<?>>(EnumSitpDataStructureIdentifier.class);
      map.put(EnumSitpDataStructureIdentifier.DSI_00_EMPTY, new SitpEmptyCodec());
      map.put(EnumSitpDataStructureIdentifier.DSI_01_WRAPPING_AES_128, new SitpWrappedKeyInformationCodec());
      map.put(EnumSitpDataStructureIdentifier.DSI_03_ACTIVATE_DEACTIVATE_KEYS_COMBINED, new SitpKeyActivateDeactivateCodec());
      map.put(EnumSitpDataStructureIdentifier.DSI_21_ACTIVE_KEYS, new SitpActiveKeyListCodec());
      map.put(EnumSitpDataStructureIdentifier.DSI_22_STATUS, new SitpStatusCodec());
      map.put(EnumSitpDataStructureIdentifier.DSI_23_ACTIVE_KEYS_WITH_COUNTER, new SitpActiveKeyListWithCounterCodec());
      map.put(EnumSitpDataStructureIdentifier.DSI_30_WRAPPING_AES_128, new SitpDataContainerCodec());
      map.put(EnumSitpDataStructureIdentifier.DSI_36_AUTHENTICATED_ENCRYPTED_AES128CCM_8MAC, new SitpAes128Ccm8Codec());

      // Wrapping prevents later changes to the codec table through the shared instance.
      this.handlers = Collections.unmodifiableMap(map);
   }
}
