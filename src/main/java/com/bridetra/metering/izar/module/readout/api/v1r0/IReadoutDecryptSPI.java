package com.bridetra.metering.izar.module.readout.api.v1r0;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.ISitpData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.IzarKeyType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractConfigField;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.Afl;

import java.util.List;

/**
 * Service interface for frame decryption. Providers are found through java.util.ServiceLoader in
 * IzarInterpretationService, so an implementation needs a public no-argument constructor and a
 * provider-configuration entry under this interface's binary name. Most decrypt operations come in
 * two overloads. One takes a single Identifiable, and the other takes a List of identifier byte
 * arrays so several UIDs can be tried against one cipher text. Only the AES-CBC methods and
 * decryptSitp accept an offset into the input array. The CTR and LSFR variants take the cipher
 * bytes with no offset. createInstanceForKey returns another IReadoutDecryptSPI for the given key
 * bytes, and one decryptSitp overload takes that key directly instead. Adding an abstract method
 * here breaks every existing provider; a default method does not.
 */
public interface IReadoutDecryptSPI {

    /**
     * Selects how decryptLsfr and decryptLsfrAll check a candidate plaintext. CHECKSUM_AND_0XEF
     * applies when every header byte lies before the encrypted area. HEADER_1_BYTE applies when
     * the header overlaps it and all seed values are tried against that one byte. Every provider
     * switching on this enum must handle any constant added here.
     */
    public enum EnumLsfrCheckMethod {

        /**
         * in case of all header bytes are before payload, there the checksum can be calculated from cleartext
         */
        CHECKSUM_AND_0XEF,

        /**
         * in case the header is intersected with encrypted area, the first/single header byte can be checked, on all
         * possible seed values.
         */
        HEADER_1_BYTE;
    }

    /**
     * @param demosKey
     *            -
     * @return -
     */
    public IReadoutDecryptSPI createInstanceForKey(byte[] demosKey);

    /**
     * @param in
     *            cypher text to decrypt
     * @param identifiable
     *            the Uid to build the first block of iv from
     * @param iv
     *            second part of iv
     * @param configField
     *            contains the information an the fixed value which has to be added to the first block in IV
     * @return -
     */
    public byte[] decryptAes128CBC(byte[] in, int offset, Identifiable identifiable, byte[] iv,
        AbstractConfigField configField);

    /**
     * @param in
     *            cypher text to decrypt
     * @param identifiables
     *            in case of multiple uid use this one instead of one defined in MBusWMBusData
     * @param iv
     *            second part of iv
     * @param configField
     *            contains the information an the fixed value which has to be added to the first block in IV
     * @return -
     */
    public byte[] decryptAes128CBC(byte[] in, int offset, List<byte[]> identifiables, byte[] iv,
        AbstractConfigField configField);

    /**
     * @param in
     *            cypher text to decrypt
     * @param identifiable
     *            the Uid to build the first block of iv from
     * @param iv
     *            second part of iv
     * @param classId
     *            the classId transmitted in the dx-application-layer, in case of OMS this is the LSB 4 Bytes
     * @param msIndex
     *            if the index of the application layer is > 0 then the cypher text is provided multi-segmented
     * @param clearText
     *            if available, the clear text before the cypher text. In OMS this is the classId and the status byte(s)
     * @return -
     */
    public byte[] decryptAes128CBC_KDF(byte[] in, int offset, Identifiable identifiable, byte[] iv, byte[] classId,
        AbstractConfigField configField, Afl afl, byte[] clearText, int msIndex);

    /**
     * @param in
     *            cypher text to decrypt
     * @param identifiables
     *            in case of multiple uid use this one instead of one defined in MBusWMBusData
     * @param iv
     *            second part of iv
     * @param classId
     *            the classId transmitted in the dx-application-layer, in case of OMS this is the LSB 4 Bytes
     * @param msIndex
     *            if the index of the application layer is > 0 then the cypher text is provided multi-segmented
     * @param clearText
     *            if available, the clear text before the cypher text. In OMS this is the classId and the status byte(s)
     * @return -
     */
    public byte[] decryptAes128CBC_KDF(byte[] in, int offset, List<byte[]> identifiables, byte[] iv, byte[] classId,
        AbstractConfigField configField, Afl afl, byte[] clearText, int msIndex);

    /**
     * Decrypt AES 128 bit Counter Mode Padding
     * 
     * @param in
     * @param identifiable
     * @param iv
     * @return
     */
    public byte[] decryptAes128CTR(byte[] in, Identifiable identifiable, byte[] iv);

    /**
     * Decrypt AES 128 bit Counter Mode with padding
     * 
     * @param in
     * @param identifiable
     * @param iv
     * @param keyType
     * @return
     */
    public byte[] decryptAes128CTR(byte[] in, Identifiable identifiable, byte[] iv, IzarKeyType keyType);

    /**
     * @param in
     *            cypher text to decrypt
     * @param identifiables
     *            in case of multiple uid use this one instead of one defined in MBusWMBusData
     * @param iv
     *            second part of iv
     * @return -
     */
    public byte[] decryptAes128CTR(byte[] in, List<byte[]> identifiables, byte[] iv);

    /**
     * this implementation only works with "RANDOM-IV" if used with fixed IV, the IV has to be permuted between user IV
     * and session IV.
     * 
     * @param in
     * @param identifiable
     * @param ids
     * @param ivid
     * @param iv
     * @param clearText
     * @param msIndex
     * @param configField
     * @return decryptedData
     */
    public byte[] decryptAes128CTR_KDF(byte[] in, Identifiable identifiable, List<byte[]> ids, List<byte[]> ivid,
        byte[] iv, byte[] clearText, int msIndex, AbstractConfigField configField);

    /**
     * 
     * @param in
     *            cypher text to decrypt
     * @param identifiable
     *            the Uid to build the first block of iv from
     * @param iv
     *            second part of iv
     * @param msIndex
     *            if the index of the application layer is > 0 then the cypher text is provided multi-segmented
     * @param clearText
     *            if available, the clear text before the cypher text. In OMS this is the classId and the status byte(s)
     * @return -
     */
    public byte[] decryptAes128CTR_KDF(byte[] in, Identifiable identifiable, byte[] iv, byte[] clearText, int msIndex,
        AbstractConfigField configField);

    /**
     * @param header
     *            (ID, ACC) + Encrypted-Data
     * @param identifiable
     *            in case seed is not part of the header, then check with identifiable
     * @param seedLsb
     *            part of the key, must match the identifiable
     * @param seedMsb
     *            part of the key, must match the identifiable
     * @param persistedSeed
     *            like seed, in case it exists
     * @param checkMethod
     *            - details see in EnumLsfrCheckMethod
     * @param accOffsetFromEnd
     *            - in case of standard frame format, then this value is 1. If it is a different configuration
     *            just correct this
     * @return -
     **/
    public byte[] decryptLsfr(byte[] header, Identifiable identifiable, long seedLsb, long seedMsb, long persistedSeed,
        EnumLsfrCheckMethod checkMethod, int accOffsetFromEnd);

    /**
     * @param header
     *            (ID, ACC) + Encrypted-Data
     * @param identifiables
     *            in case of several different UIDs to be checked
     * @param seedLsb
     *            part of the key, must match the identifiable
     * @param seedMsb
     *            part of the key, must match the identifiable
     * @param persistedSeed
     *            like seed, in case it exists
     * @param checkMethod
     *            - details see in EnumLsfrCheckMethod
     * @param accOffsetFromEnd
     *            - in case of standard frame format, then this value is 1. If it is a different configuration
     *            just correct this
     * @return -
     **/
    public byte[] decryptLsfr(byte[] header, List<byte[]> identifiables, long seedLsb, long seedMsb,
        long persistedSeed, EnumLsfrCheckMethod checkMethod, int accOffsetFromEnd);

    /**
     * @param header
     *            (ID, ACC) + Encrypted-Data
     * @param identifiable
     *            in case seed is not part of the header, then check with identifiable
     * @param seedLsb
     *            part of the key, must match the identifiable
     * @param seedMsb
     *            part of the key, must match the identifiable
     * @param persistedSeed
     *            like seed, in case it exists
     * @param checkMethod
     *            - details see in EnumLsfrCheckMethod
     * @param accOffsetFromEnd
     *            - in case of standard frame format, then this value is 1. If it is a different configuration
     *            just correct this
     * @return -
     **/
    public List<byte[]> decryptLsfrAll(byte[] header, Identifiable identifiable, long seedLsb, long seedMsb,
        long persistedSeed, EnumLsfrCheckMethod checkMethod, int accOffsetFromEnd);

    /**
     * @param header
     *            (ID, ACC) + Encrypted-Data
     * @param identifiables
     *            in case of several different UIDs to be checked
     * @param seedLsb
     *            part of the key, must match the identifiable
     * @param seedMsb
     *            part of the key, must match the identifiable
     * @param persistedSeed
     *            like seed, in case it exists
     * @param checkMethod
     *            - details see in EnumLsfrCheckMethod
     * @param accOffsetFromEnd
     *            - in case of standard frame format, then this value is 1. If it is a different configuration
     *            just correct this
     * @return -
     **/
    public List<byte[]> decryptLsfrAll(byte[] header, List<byte[]> identifiables, long seedLsb, long seedMsb,
        long persistedSeed, EnumLsfrCheckMethod checkMethod, int accOffsetFromEnd);

    /**
     * @param sitp
     * @param settings
     * @return -
     */
    public ISitpData decryptSitp(byte[] sitp, int offset, int length, ConfigurationCommunicationSettings settings);

    /**
     * 
     * @param sitp
     *            -
     * @param countingIdentifiable
     *            -
     * @param offset
     *            -
     * @param length
     *            -
     * @param settings
     *            -
     * @return -
     */
    public ISitpData decryptSitp(byte[] sitp, int offset, int length, ConfigurationCommunicationSettings settings,
        Identifiable countingIdentifiable);

    /**
     * @param sitp
     * @param demosKey
     * @param settings
     * @return -
     */
    public ISitpData decryptSitp(byte[] sitp, byte[] demosKey, int offset, int length,
        ConfigurationCommunicationSettings settings);

}
