/*
 * Decrypts meter data using key lists held by the instance instead of looking keys up per meter.
 * The LSFR and AES calls pass the stored lists to the inherited routines of the abstract base
 * class. SITP decoding uses an optional key-information list. Keys are fixed at construction, and
 * missing lists fall back to the base class defaults. createInstanceForKey builds a new decryptor
 * limited to one key. Only the CTR_KDF call forwards the meter argument; every other method
 * ignores it.
 */
package com.bridetra.metering.izar.module.readout.impl;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.ISitpData;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpKeyInformation;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpKeyInformationList;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.readout.sitp.SitpCodec;
import com.bridetra.metering.izar.module.internal.readout.sitp.SitpException;
import com.bridetra.metering.izar.module.internal.readout.utils.AbstractReadoutDecryptImplV1R0;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.IzarKeyType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractConfigField;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.Afl;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReadoutDecryptImplV1R0 extends AbstractReadoutDecryptImplV1R0 {

   private static final Logger log = LoggerFactory.getLogger(ReadoutDecryptImplV1R0.class);

   /**
    * Only the private constructor sets this, and every construction path shown passes null; while
    * it is null, decryptSitp returns null.
    */
   private SitpKeyInformationList sitpKeys = null;

   private List<byte[]> lsfrKeys;

   private List<byte[]> aesKeys;

   /**
    * Set to null in the constructor and only forwarded to the base CTR KDF routine alongside the
    * AES list.
    */
   private List<byte[]> ctrKeys;

   public ReadoutDecryptImplV1R0() {
      this(null, null, null);
   }

   public ReadoutDecryptImplV1R0(List<byte[]> lsfrIN, List<byte[]> aesIN) {
      this(lsfrIN, aesIN, null);
   }

   private ReadoutDecryptImplV1R0(List<byte[]> lsfrIN, List<byte[]> aesIN, SitpKeyInformationList sitpIN) {
      // Only a null list is replaced by the defaults; an empty list is kept as given.
      this.lsfrKeys = Objects.isNull(lsfrIN) ? AbstractReadoutDecryptImplV1R0.DEFAULT_LSFR_KEYS : lsfrIN;
      this.aesKeys = Objects.isNull(aesIN) ? AbstractReadoutDecryptImplV1R0.DEFAULT_AES_KEYS : aesIN;
      this.sitpKeys = sitpIN;
      this.ctrKeys = null;
   }

   @Override
   public IReadoutDecryptSPI createInstanceForKey(byte[] key) {
      // The same one-element list serves as both the LSFR and the AES key list, and no SITP keys
      // are carried over to the new instance.
      List<byte[]> nl = Collections.<byte[]> singletonList(key);
      return new ReadoutDecryptImplV1R0(nl, nl, null);
   }

   @Override
   public byte[] decryptAes128CBC(byte[] mType, int szLen, Identifiable meter, byte[] iv, AbstractConfigField crc) {
      // The meter is ignored; every candidate key in the AES list is handed to the base routine.
      return decryptAes128CBC(mType, szLen, this.aesKeys, iv, crc);
   }

   @Override
   public byte[] decryptAes128CBC_KDF(byte[] kdfInput, int secLen, Identifiable meter, byte[] iv, byte[] mtype, AbstractConfigField configField, Afl aflField,
      byte[] afl1, int szLen) {
      return super.decryptAes128CBC_KDF(kdfInput, secLen, this.aesKeys, iv, mtype, configField, aflField, afl1, szLen);
   }

   @Override
   public byte[] decryptAes128CTR(byte[] data, final Identifiable meter, byte[] afl1) {
      return decryptAes128CTR(data, this.aesKeys, afl1);
   }

   @Override
   public byte[] decryptAes128CTR(byte[] data, final Identifiable meter, byte[] afl1, final IzarKeyType keytype) {
      // The key type is ignored, so this behaves exactly like the three-argument overload.
      return decryptAes128CTR(data, this.aesKeys, afl1);
   }

   @Override
   public byte[] decryptAes128CTR_KDF(byte[] kdfInput, final Identifiable meter, byte[] iv, byte[] mtype, int secLen, AbstractConfigField firmConfigField) {
      return super.decryptAes128CTR_KDF(kdfInput, meter, this.aesKeys, this.ctrKeys, iv, mtype, secLen, firmConfigField);
   }

   @Override
   public byte[] decryptLsfr(byte[] in, Identifiable meter, long nb_init, long nb_pol, long nb_mask,
         IReadoutDecryptSPI.EnumLsfrCheckMethod crcMethod, int crcField) {
      return decryptLsfr(in, this.lsfrKeys, nb_init, nb_pol, nb_mask, crcMethod, crcField);
   }

   @Override
   public List<byte[]> decryptLsfrAll(byte[] in, Identifiable meter, long nb_init, long nb_pol, long nb_mask,
         IReadoutDecryptSPI.EnumLsfrCheckMethod crcMethod, int crcField) {
      return decryptLsfrAll(in, this.lsfrKeys, nb_init, nb_pol, nb_mask, crcMethod, crcField);
   }

   @Override
   public ISitpData decryptSitp(byte[] data, int version, int keyId, ConfigurationCommunicationSettings commCfg) {
      // The lookup key combines version and key id, so version 1 with keyId 2 only matches a
      // stored entry for that same pair.
      SitpKeyInformation key = new SitpKeyInformation(version, keyId);
      // Both a non-null key list and an available entry are required; otherwise the method returns
      // null without trying to decode.
      if (Objects.nonNull(this.sitpKeys) && this.sitpKeys.isAvailable(key)) {
         SitpKeyInformation lsitpKey = this.sitpKeys.getKey(key);
         try {
            return SitpCodec.INSTANCE.decode(new HexString(data), lsitpKey, commCfg);
         } catch (SitpException e1) {
            // A failed decode is logged and also yields null, so callers cannot tell a missing key
            // from a decode failure.
            log.error("SITP interpretation failed", e1);
            return null;
         }
      }
      return null;
   }
}
