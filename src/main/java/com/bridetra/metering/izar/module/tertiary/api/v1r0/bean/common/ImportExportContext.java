package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common;

import java.nio.charset.StandardCharsets;

import org.apache.commons.lang3.StringUtils;

/**
 * Context of izar import / export operations:
 * <ul>
 * <li><b>Zipped</b> : define if import / export make use of zip compression
 * <li><b>Cipher</b> : define if import / export encrypt their data
 * <li><b>key</b> : the cipher key
 * <li><b>EncryptedFileType</b> : define which cipher type data are encrypted with
 * </ul>
 */
public final
class ImportExportContext
{

    /**
     * content zipped
     */
    private final boolean zipUnzip;

    /**
     * content encrypted
     */
    private final boolean cryptEncrypt;

    /**
     * cipher key
     */
    private final byte[] key;

    /**
     * AES cipher type
     */
    private final EncryptedFileType encryptedFileType;

    /**
     * AES key size in bytes
     */
    private static final int AES_KEY_SIZE = 16;



    /**
     * default constructor fields initialized
     */
    public ImportExportContext() {
        this.zipUnzip = false;
        this.key = new byte[0];
        this.cryptEncrypt = false;
        this.encryptedFileType = EncryptedFileType.AES;
    }

    /**
     * constructor initializing fields
     */
    public ImportExportContext(final boolean zipUnzip, final byte[] key) {
        this.zipUnzip = zipUnzip;
        this.key = key == null ? new byte[0] : key.clone();
        this.cryptEncrypt = this.key.length > 0;
        this.encryptedFileType = EncryptedFileType.AES;
    }

    /**
     * constructor initializing fields
     */
    public ImportExportContext(final boolean zipUnzip, final byte[] key, final EncryptedFileType encryptedFileType) {
        this.zipUnzip = zipUnzip;
        this.key = key == null ? new byte[0] : key.clone();
        this.cryptEncrypt = this.key.length > 0;
        this.encryptedFileType = encryptedFileType == null ? EncryptedFileType.AES : encryptedFileType;
    }

    /**
     * constructor initializing fields
     */
    public ImportExportContext(final boolean encryption, final boolean zipUnzip, final byte[] key) {
        this.cryptEncrypt = encryption;
        this.zipUnzip = zipUnzip;
        this.key = key == null ? new byte[0] : key.clone();
        this.encryptedFileType = EncryptedFileType.AES;
    }

    /**
     * constructor initializing fields
     */
    public ImportExportContext(final boolean encryption, final boolean zipUnzip, final byte[] key, final EncryptedFileType encryptedFileType) {
        this.cryptEncrypt = encryption;
        this.zipUnzip = zipUnzip;
        this.key = key == null ? new byte[0] : key.clone();
        this.encryptedFileType = encryptedFileType == null ? EncryptedFileType.AES : encryptedFileType;
    }

    /**
     * convert password to 16 bytes AES key
     * @param password
     * @return 16 bytes AES key, empty if the password is empty
     */
    public static byte[] convertPwd2AesKey(final String password) {
        final String passwordStr = StringUtils.trimToEmpty(password);

        // return empty if password is empty
        if ( StringUtils.isEmpty(passwordStr) ) {
            return new byte[0];
        }

        // otherwise generate byte[16] (AES size) by XORing password bytes
        final byte[] arrPwd = passwordStr.getBytes(StandardCharsets.UTF_8);
        final byte[] arrKey = new byte[AES_KEY_SIZE];

        for ( int i = 0 ; i < arrPwd.length ; i++ ) {
            final int idx = i % AES_KEY_SIZE;
            arrKey[idx] ^= arrPwd[i];
        }

        return arrKey;
    }

    /**
     * @return a copy of the key, null if cryptEncrypt is false
     */
    public final byte[] getCipherKey() {
        if ( isCryptEncrypt() ) return this.key.clone();
        else return null;
    }

    /**
     * @return the encryptedFileType
     */
    public final EncryptedFileType getEncryptedFileType() {
        return this.encryptedFileType;
    }

    /**
     * @return a copy of the key
     */
    public final byte[] getKey() {
        return this.key.clone();
    }

    /**
     * @return the cryptEncrypt
     */
    public final boolean isCryptEncrypt() {
        return this.cryptEncrypt;
    }

    /**
     * @return the zipUnzip
     */
    public final boolean isZipUnzip() {
        return this.zipUnzip;
    }

    public enum EncryptedFileType
    {
        AES,
        AIV;
    }

}
