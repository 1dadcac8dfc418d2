/*
 * Keeps a device's list of FTP/SFTP control-import entries and moves it between device telegrams,
 * XML tertiary configuration and profile maps. The descriptor response or the XML capabilities set
 * the capability flags. The list response, or the XML configuration, then builds one
 * FtpControlImportEntity per entry and links its timer and server through lookups on the root
 * entity. The supportsEncryption flag decides whether key, init vector and status are read or
 * written, so capabilities must be loaded before the entries. When the entity is dirty,
 * getOwnMessageSet writes the whole list back as a clear telegram followed by a set telegram.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import com.bridetra.metering.asn1.ti2.CONNECTION_TYPE;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumConnectionType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataimport.FtpControlImportsClearTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataimport.FtpControlImportsDescGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataimport.FtpControlImportsDescResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataimport.FtpControlImportsGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataimport.FtpControlImportsResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataimport.FtpControlImportsSetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.xml.HyTertiary24Helper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDataImportsCapapilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDataImport;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceConfiguration;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmDeviceDataId;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmExportImportConnector;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entity class which contains a list of {@link FtpControlImportEntity} entries.
 *
 * @see FtpControlImportEntity
 */
@Getter
@EqualsAndHashCode(callSuper = true)
public class FtpControlImportsEntity extends AbstractFtpExportsImportsEntity {

    /**
     * Used only to report profile entries whose index matches no existing sub-entity.
     */
    private static final Logger LOG = LoggerFactory.getLogger(FtpControlImportsEntity.class);

    /**
     * Flag if encryption is supported.
     */
    private boolean supportsEncryption = false;


    /**
     * Creates an entry owned by this collection and registers it as a sub-entity. It marks the
     * collection dirty, so the next getOwnMessageSet writes the whole list, including the new
     * entry.
     */
    @Override
    public FtpControlImportEntity addNewElement() {
        final FtpControlImportEntity importEntity = new FtpControlImportEntity(this);
        addSubEntity(importEntity);
        setDirty(true);
        return importEntity;
    }

    /**
     * Dispatches on the telegram type: the descriptor response fills capability flags and the list
     * response fills entries. Any other telegram returns false and changes nothing.
     */
    @Override
    public boolean setMessageResponse(final ITertiaryTelegram tertialryTelegram) {

        if (tertialryTelegram instanceof FtpControlImportsDescResponseTelegram) {
            final FtpControlImportsDescResponseTelegram descResponse =
                (FtpControlImportsDescResponseTelegram) tertialryTelegram;
            setMaxElements(descResponse.getMaxItems());
            setSupportsDelay(descResponse.isSupportDelay());
            setSupportsRetries(descResponse.isSupportRetries());
            // SFTP counts as supported only if the device allows connection-type selection and
            // also reports SFTP. With selection false, SFTP is off whatever the SFTP flag says.
            setSupportsConnectionTypeSftp(descResponse.isSupportConnectionTypeSelection()
                && descResponse.isSupportConnectionTypeSftp());
            // Without connection-type selection the device is treated as FTP-only, so FTP is
            // forced to true. For example, selection false and an FTP flag of false still gives
            // FTP supported.
            setSupportsConnectionTypeFtp(descResponse.isSupportConnectionTypeSelection()
                ? descResponse.isSupportConnectionTypeFtp() : true);

            // The list-response branch below reads this flag, so the descriptor response has to be
            // processed first or encryption fields are skipped.
            supportsEncryption = descResponse.isSupportEncryption();

            return true;
        }

        if (tertialryTelegram instanceof FtpControlImportsResponseTelegram) {

            final FtpControlImportsResponseTelegram response = (FtpControlImportsResponseTelegram) tertialryTelegram;

            // Each entry position i in the response becomes a new sub-entity, and every field is
            // read by that same position.
            for (int i = 0; i < response.getFtpControlImportCount(); i++) {
                final FtpControlImportEntity importEntity = new FtpControlImportEntity(this);
                // The telegram index is an int and is widened to the entity's long index.
                importEntity.setIndex((long) response.getIndex(i));

                if (response.getConnectionType(i) != null) {
                    // Maps by the ordinal of the ASN.1 enum value, so the order of CONNECTION_TYPE
                    // constants must match the numbering used by EnumConnectionType.getByNumber.
                    importEntity.setConnectionType(
                        EnumConnectionType.getByNumber(response.getConnectionType(i).getValue().ordinal()));
                }

                if (response.getDelay(i) != null) {
                    importEntity.setDelay(response.getDelay(i));
                }
                if (response.getRetries(i) != null) {
                    importEntity.setRetries(response.getRetries(i));
                }

                // The raw timer index is resolved against the root's scheduling timers. If no
                // timer matches, the entry keeps no timer.
                final int timerIndex = response.getTimerIndex(i);
                final SchedulingTimerEntity schedulingTimer =
                    ((RootEntity) getRoot()).getSchedulingTimersEntity().findTimerByRawIndex(timerIndex);
                if (schedulingTimer != null) {
                    importEntity.setTimer(schedulingTimer);
                }

                // One index field serves both server kinds: it is looked up among FTP servers for
                // FTP, and among SFTP servers for SFTP. For any other or missing connection type
                // the index is not used.
                final int ftpServerIndex = response.getFtpIndex(i);
                if (importEntity.getConnectionType() == EnumConnectionType.FTP) {
                    final FtpServerEntity ftpServerEntity =
                        ((RootEntity) getRoot()).getFtpServersEntity().findFtpServerEntityByIndex(ftpServerIndex);
                    if (ftpServerEntity != null) {
                        importEntity.setFtpServer(ftpServerEntity);
                    }
                } else if (importEntity.getConnectionType() == EnumConnectionType.SFTP) {
                    final SftpServerEntity sftpServerEntity =
                        ((RootEntity) getRoot()).getSftpServersEntity().findSftpServerEntityByIndex(ftpServerIndex);
                    if (sftpServerEntity != null) {
                        importEntity.setSftpServer(sftpServerEntity);
                    }
                }

                // Encryption fields are taken from the response only when the device announced
                // encryption support. Each is applied only when the response carries a value for
                // this entry.
                if (isSupportsEncryption()) {
                    if (response.isEncryptionEnabled(i) != null) {
                        importEntity.setEncryptionStatus(response.isEncryptionEnabled(i));
                    }

                    if (response.getEncryptionKey(i) != null) {
                        importEntity.setEncryptionKey(response.getEncryptionKey(i));
                    }

                    if (response.getEncryptionInitVector(i) != null) {
                        importEntity.setInitVector(response.getEncryptionInitVector(i));
                    }
                }

                addSubEntity(importEntity);
            }
            return true;
        }


        return false;
    }

    /**
     * Lombok's equals calls this, so an instance compares equal only to objects that are
     * FtpControlImportsEntity instances.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof FtpControlImportsEntity;
    }

    /**
     * Registers four telegram features for descriptor get, list get, clear and set. The descriptor
     * query is the only one registered with false.
     */
    public FtpControlImportsEntity(final AbstractEntityImpl<ITertiaryTelegram> parentEntity) {
        super(parentEntity);

        addFeature(new EntityFeature(new FtpControlImportsDescGetTelegram(), false));
        addFeature(new EntityFeature(new FtpControlImportsGetTelegram(), true));
        addFeature(new EntityFeature(new FtpControlImportsClearTelegram(), true));
        addFeature(new EntityFeature(new FtpControlImportsSetTelegram(), true));
    }


    /**
     * Builds the telegrams that write this collection to the device. When the collection is not
     * dirty the list is empty and nothing is sent.
     */
    @Override
    public List<ITertiaryTelegram> getOwnMessageSet() {
        final List<ITertiaryTelegram> messages = new ArrayList<>();

        /*
         * Check the entry based on the dirty flag.
         * Only dirty elements should be written on the meter.
         */
        if (isDirty()) {


            // One set telegram carries every sub-entity, not only the changed ones, because the
            // device list is rewritten as a whole.
            final FtpControlImportsSetTelegram telegram = new FtpControlImportsSetTelegram();
            for (final IEntity<ITertiaryTelegram> subEntitiy : getSubEntities()) {

                // The cast assumes every sub-entity is an FtpControlImportEntity, as
                // addNewElement, setMessageResponse and setConfiguration create them.
                final FtpControlImportEntity importEntity = ((FtpControlImportEntity) subEntitiy);
                // addFtpControlImport returns the slot position that all following setters for
                // this entry use.
                final int setImport = telegram.addFtpControlImport();
                telegram.setIndex(setImport, importEntity.getIndex().intValue());

                // The FTP server index and connection type are written only if the device supports
                // FTP, the entry is FTP, and a server is linked. Otherwise this block leaves both
                // fields unset for the slot.
                if (isSupportsConnectionTypeFtp()
                    && importEntity.getConnectionType() == EnumConnectionType.FTP
                    && importEntity.getFtpServer() != null) {

                    telegram.setFtpIndex(setImport, importEntity.getFtpServer().getIndex().intValue());
                    final CONNECTION_TYPE connectionType = new CONNECTION_TYPE();
                    connectionType.setValue(CONNECTION_TYPE.EnumType.ftp);
                    telegram.setConnectionType(setImport, connectionType);
                }

                // Same rule for SFTP. The SFTP server's index goes into the shared FTP index
                // field, paired with the sftp connection type.
                if (isSupportsConnectionTypeSftp()
                    && importEntity.getConnectionType() == EnumConnectionType.SFTP
                    && importEntity.getSftpServer() != null) {

                    telegram.setFtpIndex(setImport, importEntity.getSftpServer().getIndex().intValue());
                    final CONNECTION_TYPE connectionType = new CONNECTION_TYPE();
                    connectionType.setValue(CONNECTION_TYPE.EnumType.sftp);
                    telegram.setConnectionType(setImport, connectionType);
                }

                // The timer is written by the timer entity's index. An entry without a timer gets
                // no timer index.
                if (importEntity.getTimer() != null) {
                    telegram.setTimerIndex(setImport, importEntity.getTimer().getIndex().intValue());
                }

                // Delay and retries are written only when the device reported support for them.
                if (isSupportsDelay()) {
                    telegram.setDelay(setImport, importEntity.getDelay());
                }
                if (isSupportsRetries()) {
                    telegram.setRetries(setImport, importEntity.getRetries());
                }

                if (isSupportsEncryption()) {
                    // When encryption is supported, the status is always written. The key and init
                    // vector are written only if the entry holds them.
                    telegram.setEncryptionEnabled(setImport, importEntity.getEncryptionStatus());

                    if (importEntity.getEncryptionKey() != null) {
                        telegram.setEncryptionKey(setImport, importEntity.getEncryptionKey());
                    }
                    if (importEntity.getInitVector() != null) {
                        telegram.setEncryptionInitVector(setImport, importEntity.getInitVector());
                    }
                }
            }

            // The clear telegram is added ahead of the set telegram, so it comes first in the
            // returned list.
            messages.add(new FtpControlImportsClearTelegram());
            messages.add(telegram);

        }

        return messages;
    }


    /**
     * Factory used by the base class to create an entry under the given parent.
     */
    @Override
    public AbstractFtpExportImportEntity createEntity(final AbstractEntityImpl<ITertiaryTelegram> rootEntity) {
        return new FtpControlImportEntity(rootEntity);
    }

    /**
     * Adds no profile keys of its own and returns a new empty map on each call.
     */
    @Override
    public Map<String, String> getProfileOwn() {
        return new HashMap<>();
    }

    /**
     * Reads the data-import capabilities from the XML tertiary. It returns true and marks the
     * features supported only if such capabilities exist. Otherwise it returns false and leaves
     * all flags unchanged.
     */
    public boolean setCapabilities(final HyTertiary exports) {

        final DmCapabilities capabilities = HyTertiary24Helper.INSTANCE
                .getCapabilitesForTertiary(exports, DmDeviceDataId.dataImports);
        if (capabilities != null && capabilities.getDataImports() != null) {

            setFeaturesSupported(true);

            final DmConfigDataImportsCapapilities imports = capabilities.getDataImports();
            // Capacity, delay and encryption each override the current setting only when the XML
            // carries a value.
            if (imports.getCapacity() != null) {
                setMaxElements(imports.getCapacity());
            }
            if (imports.getDelay() != null) {
                setSupportsDelay(imports.getDelay());
            }
            // Retries is applied only when true, so a false value leaves whatever an earlier
            // descriptor response set.
            if (imports.getRetries()) {
                setSupportsRetries(imports.getRetries());
            }
            if (imports.getEncryption() != null) {
                this.supportsEncryption = imports.getEncryption();
            }

            imports.getFallbackConnector();

            // Listed connector types can only switch FTP or SFTP support on, never off.
            // Message-broker types set no flag here.
            for (final DmExportImportConnector connType : imports.getConnectorTypes().getType()) {

                switch (connType) {
                    case FTP_SERVER:
                        setSupportsConnectionTypeFtp(true);
                        break;
                    case SFTP_SERVER:
                        setSupportsConnectionTypeSftp(true);
                        break;
                    case MNG_MESSAGE_BROKER:
                    case PROD_MESSAGE_BROKER:
                        break;
                    default:
                        break;
                }
            }

            return true;
        }
        return false;
    }


    /**
     * Builds one entry per data-import element of the device configuration. It returns false,
     * adding nothing, when the configuration or its data-imports part is missing.
     */
    public boolean setConfiguration(final HyTertiary exports) {

        final DmDeviceConfiguration cfg =
            HyTertiary24Helper.INSTANCE.getDeviceConfigurationForTertiary(exports);
        if (cfg != null && cfg.getDataImports() != null) {

            for (final DmDataImport iterator : cfg.getDataImports().getDataImport()) {
                final FtpControlImportEntity exportEntity = new FtpControlImportEntity(this);

                // The configuration id becomes the entry index, widened from int to long.
                exportEntity.setIndex((long) iterator.getId().intValue());
                exportEntity.setDescription(iterator.getDescription());

                // The primary and secondary connector ids point into different server lists
                // depending on the connector type below.
                final Integer ftpConnectorIdPrimary = iterator.getConnectorIdPri();
                final Integer ftpConnectorIdSecondary = iterator.getConnectorIdSec();
                final DmExportImportConnector connectorType = iterator.getConnectorType();

                // Each connector type sets the connection type and resolves the primary server. It
                // also resolves the fallback server, but only if a secondary id is given. An id
                // with no matching server leaves that link unset.
                switch (connectorType) {
                    case FTP_SERVER:
                        exportEntity.setConnectionType(EnumConnectionType.FTP);
                        final FtpServerEntity ftpServerEntityPri =
                            ((RootEntity) getRoot()).getFtpServersEntity()
                                .findFtpServerEntityByIndex(ftpConnectorIdPrimary);
                        if (ftpServerEntityPri != null) {
                            exportEntity.setFtpServer(ftpServerEntityPri);
                        }
                        if (ftpConnectorIdSecondary != null) {
                            final FtpServerEntity ftpServerEntitySec =
                                ((RootEntity) getRoot()).getFtpServersEntity()
                                    .findFtpServerEntityByIndex(ftpConnectorIdSecondary);
                            if (ftpServerEntitySec != null) {
                                exportEntity.setFallbackFtpServer(ftpServerEntitySec);
                            }
                        }
                        break;
                    case SFTP_SERVER:
                        exportEntity.setConnectionType(EnumConnectionType.SFTP);
                        final SftpServerEntity sftpServerEntityPri =
                            ((RootEntity) getRoot()).getSftpServersEntity()
                                .findSftpServerEntityByIndex(ftpConnectorIdPrimary);
                        if (sftpServerEntityPri != null) {
                            exportEntity.setSftpServer(sftpServerEntityPri);
                        }
                        if (ftpConnectorIdSecondary != null) {
                            final SftpServerEntity sftpServerEntitySec =
                                ((RootEntity) getRoot()).getSftpServersEntity()
                                    .findSftpServerEntityByIndex(ftpConnectorIdSecondary);
                            if (sftpServerEntitySec != null) {
                                exportEntity.setFallbackSftpServer(sftpServerEntitySec);
                            }
                        }
                        break;
                    // Both message-broker types resolve their ids against the MQTT servers and
                    // differ only in the connection type they set.
                    case MNG_MESSAGE_BROKER:
                        exportEntity.setConnectionType(EnumConnectionType.MNG_MESSAGE_BROKER);
                        final MqttServerEntity mqttServerEntityPri =
                            ((RootEntity) getRoot()).getMqttServersEntity()
                                .findMqttServerByIndex(ftpConnectorIdPrimary);
                        if (mqttServerEntityPri != null) {
                            exportEntity.setMqttServer(mqttServerEntityPri);
                        }
                        if (ftpConnectorIdSecondary != null) {
                            final MqttServerEntity mqttServerEntitySec =
                                ((RootEntity) getRoot()).getMqttServersEntity()
                                    .findMqttServerByIndex(ftpConnectorIdSecondary);
                            if (mqttServerEntitySec != null) {
                                exportEntity.setFallbackMqttServer(mqttServerEntitySec);
                            }
                        }
                        break;
                    case PROD_MESSAGE_BROKER:
                        exportEntity.setConnectionType(EnumConnectionType.PROD_MESSAGE_BROKER);
                        final MqttServerEntity prodMqttServerEntityPri =
                            ((RootEntity) getRoot()).getMqttServersEntity()
                                .findMqttServerByIndex(ftpConnectorIdPrimary);
                        if (prodMqttServerEntityPri != null) {
                            exportEntity.setMqttServer(prodMqttServerEntityPri);
                        }
                        if (ftpConnectorIdSecondary != null) {
                            final MqttServerEntity prodMqttServerEntitySec =
                                ((RootEntity) getRoot()).getMqttServersEntity()
                                    .findMqttServerByIndex(ftpConnectorIdSecondary);
                            if (prodMqttServerEntitySec != null) {
                                exportEntity.setFallbackMqttServer(prodMqttServerEntitySec);
                            }
                        }
                        break;
                    default:
                        break;
                }

                // Delay and retries are copied as given, without checking the capability flags.
                exportEntity.setDelay(iterator.getDelay());
                // With encryption supported, the status defaults to false and is then overridden
                // if an encryption element exists. For example, support true and no element gives
                // false. Support false with an element present still takes its active flag.
                if (supportsEncryption) {
                    exportEntity.setEncryptionStatus(false);
                }
                if (iterator.getEncryption() != null) {
                    if (iterator.getEncryption().getEncryptionKey() != null) {
                        // The key and init vector arrive as hex text and are stored as bytes.
                        exportEntity.setEncryptionKey(
                            HexString.getByteArray(iterator.getEncryption().getEncryptionKey()));
                    }
                    if (iterator.getEncryption().getEncryptionIv() != null) {
                        exportEntity.setInitVector(HexString.getByteArray(iterator.getEncryption().getEncryptionIv()));
                    }
                    exportEntity.setEncryptionStatus(iterator.getEncryption().getActive());
                }

                exportEntity.setRetries(iterator.getRetries());

                // The timer id is resolved like the telegram path, by raw index on the root's
                // scheduling timers.
                final SchedulingTimerEntity schedulingTimerEntity =
                    ((RootEntity) getRoot()).getSchedulingTimersEntity()
                        .findTimerByRawIndex(iterator.getTimerId());
                if (schedulingTimerEntity != null) {
                    exportEntity.setTimer(schedulingTimerEntity);
                }

                addSubEntity(exportEntity);

            }

            return true;
        }

        return false;
    }

    /**
     * Capabilities are applied first, so supportsEncryption and the connection-type flags are set
     * before the entries are built. Only the configuration result is returned.
     */
    @Override
    public boolean setMessageResponse2(final HyTertiary hyTertiary) {
        setCapabilities(hyTertiary);

        return setConfiguration(hyTertiary);

    }

    /**
     * After the base class processes the map, it looks up keys formed from the profile prefix plus
     * each index from 0 to maxElements minus one. With prefix P, index 2 is read from key P2, and
     * its fields from keys such as P2.Encryption.
     */
    @Override
    public void setProfileOwn(final Map<String, String> profiles) {

        super.setProfileOwn(profiles);

        final String prefix = getProfileKeyPrefix();

        // Profile indexes at or above maxElements are never looked at.
        for (int index = 0; index < getMaxElements(); index++) {
            final String searchKey = prefix + index;
            if (profiles.containsKey(searchKey)) {

                final String entityProfilPrefix = searchKey + ".";

                /*
                 * Look up the existing FTP control import entity with this index.
                 */

                FtpControlImportEntity ftpControlImportEntity = null;
                // Linear search for the first sub-entity whose index equals the profile index.
                for (final IEntity<ITertiaryTelegram> entity : getSubEntities()) {
                    if (((FtpControlImportEntity) entity).getIndex().intValue() == index) {
                        ftpControlImportEntity = (FtpControlImportEntity) entity;
                        break;
                    }
                }

                // A profile key for an index with no existing entry is logged and skipped, and no
                // entry is created.
                if (ftpControlImportEntity == null) {
                    LOG.error("No entity found for index {}", index);

                } else {
                    ftpControlImportEntity.setIndex((long) index);

                    if (isSupportsEncryption()) {
                        // A missing Encryption key parses as false, so encryption turns off for
                        // this entry.
                        ftpControlImportEntity.setEncryptionStatus(
                            Boolean.parseBoolean(profiles.get(entityProfilPrefix + "Encryption")));
                        String attribute;
                        // The init vector and key are hex strings. If either key is absent, the
                        // entry keeps its current value.
                        attribute = profiles.get(entityProfilPrefix + "InitVector");
                        if (attribute != null) {
                            ftpControlImportEntity.setInitVector(
                                new HexString(attribute).getByteArray());
                        }
                        attribute = profiles.get(entityProfilPrefix + "EncryptionKey");
                        if (attribute != null) {
                            ftpControlImportEntity.setEncryptionKey(
                                new HexString(attribute).getByteArray());
                        }
                    }
                }

            }
        }
    }

}
