/*
 * Holds the settings of one indexed FTP export package (compression and encryption flags, primary
 * and fallback servers, a data or event source, a package type and an export version) and turns
 * them into profile key/value strings. Each setter stores its value and marks the entity dirty.
 * getProfileOwn casts the parent to FtpPackageExportsEntity and lets that parent's support flags
 * decide which keys are written. Linked entities are written as their index, not their content.
 * setMessageResponse2 takes in no response data and returns false.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import util.ToStringHelper;

import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumConnectionType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumFtpPackageType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.HashMap;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * export package ftp
 */
@SuppressWarnings("unused")
@Getter
@EqualsAndHashCode(callSuper = true)
public final class FtpPackageExportEntity extends AbstractFtpExportImportEntity {

    /**
     * Suffixes added after the package's own key and a dot to build the keys for the data source,
     * event source, fallback server and package type.
     */
    public static final String DATASOURCE_STRING = "DataSource";
    public static final String EVENTSOURCE_STRING = "EventSource";
    public static final String FALLBACK_FTP_STRING = "FallbackFtp";
    public static final String PACKAGE_TYPES_STRING = "PackageType";

    /**
     * Both flags start as FALSE, but the setters store whatever Boolean they get, so either flag
     * can become null after a set.
     */
    private Boolean compressionStatus = Boolean.FALSE;

    private Boolean encryptionStatus = Boolean.FALSE;

    private FtpServerEntity fallbackFtp;

    private SftpServerEntity fallbackSftp;

    private MqttServerEntity fallbackMqtt;

    private DataSourceEntity dataSource;

    private EventSourceEntity eventSource;

    private EnumFtpPackageType packageType;

    private String exportVersion;


    public FtpPackageExportEntity(final AbstractEntityImpl<ITertiaryTelegram> parent) {
        super(parent);
        // Starts at "2.4" for every new instance; only setExportVersion changes it, and
        // getProfileOwn does not write it.
        exportVersion = "2.4";
    }

    /**
     * setter of package type
     *
     * @param packageTypeNew package type object
     */
    public void setPackageType(final EnumFtpPackageType packageTypeNew) {
        this.packageType = packageTypeNew;
        // Every setter here marks the entity dirty right after assigning, so a changed value is
        // flagged without a separate call; new setters should keep this pairing.
        setDirty(true);
    }

    /**
     * setter of fallback (optional) file server
     *
     * @param fallbackFtpNew file server object
     */
    public void setFallbackFtp(final FtpServerEntity fallbackFtpNew) {
        this.fallbackFtp = fallbackFtpNew;
        setDirty(true);
    }

    /**
     * setter of fallback (optional) file server
     *
     * @param fallbackSftpNew file server object
     */
    public void setFallbackSftp(final SftpServerEntity fallbackSftpNew) {
        this.fallbackSftp = fallbackSftpNew;
        setDirty(true);
    }

    /**
     * setter of fallback (optional) mqtt message broker
     *
     * @param fallbackMqttNew mqtt server object reference
     */
    public void setFallbackMqtt(final MqttServerEntity fallbackMqttNew) {
        this.fallbackMqtt = fallbackMqttNew;
        setDirty(true);
    }

    /**
     * setter of data source
     *
     * @param dataSourceNew data source object
     */
    public void setDataSource(final DataSourceEntity dataSourceNew) {
        this.dataSource = dataSourceNew;
        setDirty(true);
    }

    /**
     * setter of event source
     *
     * @param eventSourceNew event source object reference
     */
    public void setEventSource(final EventSourceEntity eventSourceNew) {
        this.eventSource = eventSourceNew;
        setDirty(true);
    }

    /**
     * setter of compression status
     *
     * @param compressionStatusNew compression status
     */
    public void setCompressionStatus(final Boolean compressionStatusNew) {
        this.compressionStatus = compressionStatusNew;
        setDirty(true);
    }

    /**
     * setter of encryption status
     *
     * @param encryptionStatusNew encryption status
     */
    public void setEncryptionStatus(final Boolean encryptionStatusNew) {
        this.encryptionStatus = encryptionStatusNew;
        setDirty(true);
    }

    /**
     * setter of export version
     *
     * @param exportVersionNew export version
     */
    public void setExportVersion(final String exportVersionNew) {
        this.exportVersion = exportVersionNew;
        setDirty(true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clearData() {
        // Runs the parent's reset first, then drops only the fallback FTP link; the other fields
        // of this class keep their values.
        super.clearData();
        fallbackFtp = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, String> getProfileOwn() {

        // The cast assumes the parent is the exports collection; any other parent type throws
        // ClassCastException.
        final FtpPackageExportsEntity ftpPackageExportParent = (FtpPackageExportsEntity) getParent();
        final Map<String, String> result = new HashMap<>();

        // When the parent collection is not supported the map stays empty, so this package adds no
        // keys at all.
        if (ftpPackageExportParent.isSupported()) {
            // The own key is the parent's prefix followed by the index and maps to the index
            // itself; for index 2 it maps to "2", and every further key adds a dot and a name,
            // ending in "2.Delay", "2.Retries" and so on.
            final String prefix = getProfileKeyPrefix(ftpPackageExportParent) + getIndex();
            result.put(prefix, getIndex().toString());
            // -- prepare data for name/value pairs
            final String prefDot = prefix + ".";
            if (ftpPackageExportParent.isSupportsDelay()) {
                result.put(ToStringHelper.concat(prefDot, "Delay"), Integer.toString(getDelay()));
            }
            if (ftpPackageExportParent.isSupportsRetries()) {
                result.put(ToStringHelper.concat(prefDot, "Retries"), Integer.toString(getRetries()));
            }
            // The connection type name is written whenever one is set, regardless of the parent's
            // support flags.
            if (getConnectionType() != null) {
                result.put(ToStringHelper.concat(prefDot, "ConnectionType"), getConnectionType().name());
            }
            // Only the first matching branch writes a server key: FTP needs the parent's FTP
            // support and an FTP server, SFTP needs SFTP support and an SFTP server, and either
            // message broker type needs only an MQTT server. With type SFTP but no SFTP server
            // set, no server key is written.
            if (ftpPackageExportParent.isSupportsConnectionTypeFtp() && getConnectionType() == EnumConnectionType.FTP && getFtpServer() != null) {
                result.put(ToStringHelper.concat(prefDot, "FtpServer"), getFtpServer().getIndex().toString());
            } else if (ftpPackageExportParent.isSupportsConnectionTypeSftp() && getConnectionType() == EnumConnectionType.SFTP && getSftpServer() != null) {
                result.put(ToStringHelper.concat(prefDot, "SftpServer"), getSftpServer().getIndex().toString());
            } else if ((getConnectionType() == EnumConnectionType.MNG_MESSAGE_BROKER || getConnectionType() == EnumConnectionType.PROD_MESSAGE_BROKER) && getMqttServer() != null) {
                result.put(ToStringHelper.concat(prefDot, "SftpServer"), getMqttServer().getIndex().toString());
            }
            if (getTimer() != null) {
                result.put(ToStringHelper.concat(prefDot, "Timer"), getTimer().getIndex().toString());
            }
            // Both branches need a fallback FTP server to be set; for SFTP the SFTP fallback's
            // index goes under the same FallbackFtp key, and other connection types write nothing.
            if (ftpPackageExportParent.isSupportsFallbackIndex() && getFallbackFtp() != null) {
                if (getConnectionType() == EnumConnectionType.FTP) {
                    result.put(ToStringHelper.concat(prefDot, FALLBACK_FTP_STRING), getFallbackFtp().getIndex().toString());
                } else if (getConnectionType() == EnumConnectionType.SFTP && getFallbackSftp() != null) {
                    result.put(ToStringHelper.concat(prefDot, FALLBACK_FTP_STRING), getFallbackSftp().getIndex().toString());
                }
            }
            if (packageType != null) {
                result.put(ToStringHelper.concat(prefDot, PACKAGE_TYPES_STRING), packageType.name());
            }
            // A data source wins over an event source: the event source key appears only when no
            // data source is set, so at most one of the two is written.
            if (dataSource != null) {
                result.put(ToStringHelper.concat(prefDot, DATASOURCE_STRING), dataSource.getIndex().toString());
            } else if (eventSource != null) {
                result.put(ToStringHelper.concat(prefDot, EVENTSOURCE_STRING), eventSource.getIndex().toString());
            }
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean setMessageResponse2(final HyTertiary tertiary) {
        // no need to set some response data
        return false;
    }
}
