package com.bridetra.metering.izar.module.tertiary.text.impl;

/**
 * Static facade over HyTertiaryXmlFileReader.INSTANCE. Arguments are passed unchanged, so null
 * handling, defaults and error behavior are those of the instance methods.
 */
public final class HyTertiaryXmlFileReaderStatic {

    /**
     * @param content the private file
     * @return all rows of files as decoded hex strings including the timestamp
     * @see HyTertiaryXmlFileReader#parseContent(String)
     */
    public static String parseContent(final String content) {
        // addTimestamp is false here and in every overload without that parameter.
        return HyTertiaryXmlFileReader.INSTANCE.parseContent(content);
    }

    /**
     * @param content the private file
     * @return all rows of files as hex strings including the timestamp
     * @see HyTertiaryXmlFileReader#readContent(String)
     */
    public static String readContent(final String content) {
        return HyTertiaryXmlFileReader.INSTANCE.readContent(content);
    }

    /**
     * @param content the private file
     * @return all rows of files as hex strings as json
     * @see HyTertiaryXmlFileReader#readContent2Json(String)
     */
    public static String readContent2Json(final String content) {
        // Returns a JSON object with one data entry per frame; frames are not interpreted.
        return HyTertiaryXmlFileReader.INSTANCE.readContent2Json(content);
    }

    /**
     * @param content         the private file
     * @param uniqueMeteringPointId for interpretation of encrypted content may be null (e.g. for non private files)
     * @return all rows of files as decoded hex strings including the timestamp
     * @see HyTertiaryXmlFileReader#parseContent(String, String)
     */
    public static String parseContent(final String content, final String uniqueMeteringPointId) {
        // The id is used only for interpretation; the import context is built without a key.
        return HyTertiaryXmlFileReader.INSTANCE.parseContent(content, uniqueMeteringPointId);
    }

    /**
     * @param content         the private file
     * @param uniqueMeteringPointId for decoding of the file may be null (e.g. for non private files)
     * @param addTimestamp    flag passed to the import context
     * @return all rows of files as hex strings including the timestamp
     * @see HyTertiaryXmlFileReader#readContent(String, String, boolean)
     */
    public static String readContent(final String content, final String uniqueMeteringPointId, boolean addTimestamp) {
        // A given id goes into the import context together with addTimestamp.
        return HyTertiaryXmlFileReader.INSTANCE.readContent(content, uniqueMeteringPointId, addTimestamp);
    }

    /**
     * @param content         the private file
     * @param uniqueMeteringPointId for decoding of the file may be null (e.g. for non private files)
     * @param addTimestamp    flag passed to the import context
     * @return all rows of files as hex strings as json
     * @see HyTertiaryXmlFileReader#readContent2Json(String, String, boolean)
     */
    public static String readContent2Json(final String content, final String uniqueMeteringPointId, boolean addTimestamp) {
        // Same context rules as readContent; only the output format differs.
        return HyTertiaryXmlFileReader.INSTANCE.readContent2Json(content, uniqueMeteringPointId, addTimestamp);
    }

    /**
     * @param content         the private file
     * @param uniqueMeteringPointId for interpretation of encrypted content may be null (e.g. for non private files)
     * @param encryptedKey    for decoding of file may be null (e.g. for non private files)
     * @return all rows of files as decoded hex strings including the timestamp
     * @see HyTertiaryXmlFileReader#parseContent(String, String, String)
     */
    public static String parseContent(final String content, final String uniqueMeteringPointId, final String encryptedKey) {
        // The key goes to the import context and the id only to frame interpretation; either may
        // be null.
        return HyTertiaryXmlFileReader.INSTANCE.parseContent(content, uniqueMeteringPointId, encryptedKey);
    }

    /**
     * @param content the private file
     * @return all rows of files as hex strings including the timestamp
     * @see HyTertiaryXmlFileReader#readContent(byte[])
     */
    public static String readContent(final byte[] content) {
        return HyTertiaryXmlFileReader.INSTANCE.readContent(content);
    }

    /**
     * @param content the private file
     * @return all rows of files as hex strings as json
     * @see HyTertiaryXmlFileReader#readContent2Json(byte[])
     */
    public static String readContent2Json(final byte[] content) {
        return HyTertiaryXmlFileReader.INSTANCE.readContent2Json(content);
    }

    /**
     * @param content the private file
     * @return all rows of files as decoded hex strings including the timestamp
     * @see HyTertiaryXmlFileReader#parseContent(byte[])
     */
    public static String parseContent(final byte[] content) {
        return HyTertiaryXmlFileReader.INSTANCE.parseContent(content);
    }

    /**
     * @param content         the private file
     * @param uniqueMeteringPointId for decoding of the file may be null (e.g. for non private files)
     * @param addTimestamp    flag passed to the import context
     * @return all rows of files as hex strings including the timestamp
     * @see HyTertiaryXmlFileReader#readContent(byte[], byte[], boolean)
     */
    public static String readContent(final byte[] content, final byte[] uniqueMeteringPointId, boolean addTimestamp) {
        // Raw hex rows only; the id, when given, is placed in the import context.
        return HyTertiaryXmlFileReader.INSTANCE.readContent(content, uniqueMeteringPointId, addTimestamp);
    }

    /**
     * @param content         the private file
     * @param uniqueMeteringPointId for decoding of the file may be null (e.g. for non private files)
     * @param addTimestamp    flag passed to the import context
     * @return all rows of files as hex strings as json
     * @see HyTertiaryXmlFileReader#readContent2Json(byte[], byte[], boolean)
     */
    public static String readContent2Json(final byte[] content, final byte[] uniqueMeteringPointId, boolean addTimestamp) {
        return HyTertiaryXmlFileReader.INSTANCE.readContent2Json(content, uniqueMeteringPointId, addTimestamp);
    }

    /**
     * @param content         the private file
     * @param uniqueMeteringPointId for interpretation of encrypted content may be null (e.g. for non private files)
     * @return all rows of files as decoded hex strings including the timestamp
     * @see HyTertiaryXmlFileReader#parseContent(byte[], byte[])
     */
    public static String parseContent(final byte[] content, final byte[] uniqueMeteringPointId) {
        return HyTertiaryXmlFileReader.INSTANCE.parseContent(content, uniqueMeteringPointId);
    }

    /**
     * @param content         the private file
     * @param uniqueMeteringPointId for interpretation of encrypted content may be null (e.g. for non private files)
     * @param encryptedKey    for decoding of file may be null (e.g. for non private files)
     * @param addTimestamp    flag passed to the import context
     * @return all rows of files as decoded hex strings including the timestamp
     * @see HyTertiaryXmlFileReader#parseContent(byte[], byte[], byte[], boolean)
     */
    public static String parseContent(final byte[] content, final byte[] uniqueMeteringPointId, final byte[] encryptedKey, boolean addTimestamp) {
        // The only parse overload that exposes addTimestamp. An interpretation failure on any
        // frame ends the whole call.
        return HyTertiaryXmlFileReader.INSTANCE.parseContent(content, uniqueMeteringPointId, encryptedKey, addTimestamp);
    }

    /**
     * @param content         the private file
     * @param key for decryption of encrypted content may be null (e.g. for non private files)
     * @return all rows of files as decoded hex strings including the timestamp
     * @see HyTertiaryXmlFileReader#parseContentWithFileKey(String, String)
     */
    public static String parseContentWithFileKey(final String content, final String key) {
        // No metering point id is passed, so frames are interpreted without one.
        return HyTertiaryXmlFileReader.INSTANCE.parseContentWithFileKey(content, key);
    }

    private HyTertiaryXmlFileReaderStatic() {
        // utility class
    }
}
