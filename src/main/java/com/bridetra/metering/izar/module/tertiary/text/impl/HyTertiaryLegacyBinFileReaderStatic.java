package com.bridetra.metering.izar.module.tertiary.text.impl;

/**
 * Static facade over HyTertiaryLegacyBinFileReader.INSTANCE. Each method passes its arguments
 * unchanged, so null handling, empty results and error handling are those of the instance method.
 */
public final class HyTertiaryLegacyBinFileReaderStatic {

    /**
     * @param content the private file
     * @return all rows of files as decoded hex strings including the timestamp
     * @see HyTertiaryLegacyBinFileReader#parseContent(String)
     */
    public static String parseContent(final String content) {
        return HyTertiaryLegacyBinFileReader.INSTANCE.parseContent(content);
    }

    /**
     * @param content the private file
     * @return all rows of files as hex strings including the timestamp
     * @see HyTertiaryLegacyBinFileReader#readContent(String)
     */
    public static String readContent(final String content) {
        // Returns the frames as hex without interpreting them.
        return HyTertiaryLegacyBinFileReader.INSTANCE.readContent(content);
    }

    /**
     * @param content         the private file
     * @param uniqueMeteringPointId for interpretation of encrypted content may be null (e.g. for non private files)
     * @return all rows of files as decoded hex strings including the timestamp
     * @see HyTertiaryLegacyBinFileReader#parseContent(String, String)
     */
    public static String parseContent(final String content, final String uniqueMeteringPointId) {
        // The id is used only for interpretation; the import context stays the default one.
        return HyTertiaryLegacyBinFileReader.INSTANCE.parseContent(content, uniqueMeteringPointId);
    }

    /**
     * @param content         the private file
     * @param uniqueMeteringPointId for decoding of the file may be null (e.g. for non private files)
     * @return all rows of files as hex strings including the timestamp
     * @see HyTertiaryLegacyBinFileReader#readContent(String, String)
     */
    public static String readContent(final String content, final String uniqueMeteringPointId) {
        return HyTertiaryLegacyBinFileReader.INSTANCE.readContent(content, uniqueMeteringPointId);
    }

    /**
     * @param content         the private file
     * @param uniqueMeteringPointId for interpretation of encrypted content may be null (e.g. for non private files)
     * @param encryptedKey    for decoding of file may be null (e.g. for non private files)
     * @return all rows of files as decoded hex strings including the timestamp
     * @see HyTertiaryLegacyBinFileReader#parseContent(String, String, String)
     */
    public static String parseContent(final String content, final String uniqueMeteringPointId, final String encryptedKey) {
        // The key goes to the import context and the id only to interpretation; either may be
        // null.
        return HyTertiaryLegacyBinFileReader.INSTANCE.parseContent(content, uniqueMeteringPointId, encryptedKey);
    }

    /**
     * @param content the private file
     * @return all rows of files as hex strings including the timestamp
     * @see HyTertiaryLegacyBinFileReader#readContent(byte[])
     */
    public static String readContent(final byte[] content) {
        return HyTertiaryLegacyBinFileReader.INSTANCE.readContent(content);
    }

    /**
     * @param content the private file
     * @return all rows of files as decoded hex strings including the timestamp
     * @see HyTertiaryLegacyBinFileReader#parseContent(byte[])
     */
    public static String parseContent(final byte[] content) {
        return HyTertiaryLegacyBinFileReader.INSTANCE.parseContent(content);
    }

    /**
     * @param content         the private file
     * @param uniqueMeteringPointId for decoding of the file may be null (e.g. for non private files)
     * @return all rows of files as hex strings including the timestamp
     * @see HyTertiaryLegacyBinFileReader#readContent(byte[], byte[])
     */
    public static String readContent(final byte[] content, final byte[] uniqueMeteringPointId) {
        // Here the id goes into the import context, unlike the parse overloads, where only the key
        // does.
        return HyTertiaryLegacyBinFileReader.INSTANCE.readContent(content, uniqueMeteringPointId);
    }

    /**
     * @param content         the private file
     * @param uniqueMeteringPointId for interpretation of encrypted content may be null (e.g. for non private files)
     * @return all rows of files as decoded hex strings including the timestamp
     * @see HyTertiaryLegacyBinFileReader#parseContent(byte[], byte[])
     */
    public static String parseContent(final byte[] content, final byte[] uniqueMeteringPointId) {
        return HyTertiaryLegacyBinFileReader.INSTANCE.parseContent(content, uniqueMeteringPointId);
    }

    /**
     * @param content         the private file
     * @param uniqueMeteringPointId for interpretation of encrypted content may be null (e.g. for non private files)
     * @param encryptedKey    for decoding of file may be null (e.g. for non private files)
     * @return all rows of files as decoded hex strings including the timestamp
     * @see HyTertiaryLegacyBinFileReader#parseContent(byte[], byte[], byte[])
     */
    public static String parseContent(final byte[] content, final byte[] uniqueMeteringPointId, final byte[] encryptedKey) {
        // A frame that fails to interpret shows up as an error marker line instead of aborting the
        // call.
        return HyTertiaryLegacyBinFileReader.INSTANCE.parseContent(content, uniqueMeteringPointId, encryptedKey);
    }

    /**
     * @param content         the private file
     * @param key for decryption of encrypted content may be null (e.g. for non private files)
     * @return all rows of files as decoded hex strings including the timestamp
     * @see HyTertiaryLegacyBinFileReader#parseContentWithFileKey(String, String)
     */
    public static String parseContentWithFileKey(final String content, final String key) {
        // Interprets without a metering point id; use the three-argument parseContent when both an
        // id and a key are needed.
        return HyTertiaryLegacyBinFileReader.INSTANCE.parseContentWithFileKey(content, key);
    }

    private HyTertiaryLegacyBinFileReaderStatic() {
        // utility class
    }

}
