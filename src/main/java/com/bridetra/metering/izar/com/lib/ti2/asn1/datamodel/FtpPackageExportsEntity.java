/*
 * Keeps a device's list of FTP and SFTP package-export definitions as child entities, together
 * with capability flags that decide which fields are read and written for each entry. Capabilities
 * arrive either from a description response telegram or from XML capabilities, and entries are
 * rebuilt from an exports response telegram, from XML device configuration or from a profile map.
 * Each entry links to timer, server, data-source or event-source entities looked up through the
 * root entity, so those lists must be loaded before exports are resolved. When dirty, the whole
 * list is written back as a clear telegram followed by a set telegram. One encryption key is
 * shared by all entries.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import com.bridetra.metering.asn1.ti2.CONNECTION_TYPE;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumConnectionType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumFtpPackageType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataexport.FtpPackageExportsClearTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataexport.FtpPackageExportsDescGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataexport.FtpPackageExportsDescResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataexport.FtpPackageExportsGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataexport.FtpPackageExportsResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataexport.FtpPackageExportsSetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.xml.HyTertiary24Helper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDataExportsCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDataExport;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceConfiguration;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmDeviceDataId;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmExportImportConnector;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmExportType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Base64;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lombok generates getters for every field, with is-prefixed ones for the booleans, and equals and
 * hashCode call them. Diagnostic-package, fallback-index and meter-package support start as true,
 * while compression, encryption and event-log support start as false until a description response
 * or XML capabilities change them.
 */
@Getter
public class FtpPackageExportsEntity extends AbstractFtpExportsImportsEntity{
    private static final Logger LOG = LoggerFactory.getLogger(FtpPackageExportsEntity.class);

    /**
     * Created randomly in addNewElement, or overwritten from an exports response, the XML
     * configuration or the profile. It is then copied into every row of the set telegram while
     * encryption is supported.
     */
    private byte[] encryptionKey;
    /**
     * Suffix added to the profile key prefix for the Base64 form of the key. getProfileOwn writes
     * it and setProfileOwn reads it, so both depend on the same name.
     */
    protected final static String encryptionKeyString = "EncryptionKey";
    /**
     * The description response overwrites this flag, and setCapabilities sets it when the DDP
     * export type is listed.
     */
    private boolean supportsDiagnosticDatapackage = true;
    /**
     * Taken from the description response or the XML fallback-connector capability. In
     * setProfileOwn it decides whether a FallbackFtp entry is read.
     */
    private boolean supportsFallbackIndex = true;
    /**
     * The description response overwrites this flag, and setCapabilities sets it when the MDP
     * export type is listed.
     */
    private boolean supportsmeterdatapackage = true;
    /**
     * Decides whether each entry's compression status is sent in the set telegram and read from an
     * exports response.
     */
    private boolean supportsCompression = false;
    /**
     * Decides whether addNewElement generates a key, whether status and key go into every
     * set-telegram row, whether they are read back from responses, and whether the key is stored
     * in the profile.
     */
    private boolean supportsEncryption = false;
    /**
     * Only setCapabilities changes this flag, when the ELP export type is listed.
     */
    private boolean supportsElp = false;
    /**
     * setCapabilities replaces its entries with the versions the device reports.
     */
    private final List<String> supportedExportVersions = new ArrayList<>();


    /**
     * The child type created here is the one that the casts in the lookup, message and profile
     * methods rely on.
     */
    @Override
    public AbstractFtpExportImportEntity createEntity(AbstractEntityImpl<ITertiaryTelegram> parent) {
        return new FtpPackageExportEntity(parent);
    }

    /**
     * Registers the four export telegrams as features. The description get is registered with
     * false and the get, clear and set telegrams with true.
     */
    public FtpPackageExportsEntity(AbstractEntityImpl<ITertiaryTelegram> parent)
    {
        super(parent);

        // FtpPackageExportsDescGetTelegram
        addFeature(new EntityFeature(new FtpPackageExportsDescGetTelegram(),false));

        // ftpPackageExportsGet
        addFeature(new EntityFeature(new FtpPackageExportsGetTelegram(),true));

        // ftpPackageExportsClear
        addFeature(new EntityFeature(new FtpPackageExportsClearTelegram(),true));

        // ftpPackageExportSet
        addFeature(new EntityFeature(new FtpPackageExportsSetTelegram(),true));
    }

    /**
     * equals calls the other object's canEqual, so a subclass that overrides this is not treated
     * as equal to a plain instance, which keeps the comparison symmetric.
     */
    @Override
    protected boolean canEqual(Object o) {
        return o instanceof FtpPackageExportsEntity;
    }

    /**
     * Compares the superclass state first, then the six flags, then the version list, and finally
     * the key by content. Two separate arrays holding the same bytes therefore count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FtpPackageExportsEntity)) {
            return false;
        }
        FtpPackageExportsEntity other = (FtpPackageExportsEntity) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        if (isSupportsDiagnosticDatapackage() != other.isSupportsDiagnosticDatapackage()) {
            return false;
        }
        if (isSupportsFallbackIndex() != other.isSupportsFallbackIndex()) {
            return false;
        }
        if (isSupportsmeterdatapackage() != other.isSupportsmeterdatapackage()) {
            return false;
        }
        if (isSupportsCompression() != other.isSupportsCompression()) {
            return false;
        }
        if (isSupportsEncryption() != other.isSupportsEncryption()) {
            return false;
        }
        if (isSupportsElp() != other.isSupportsElp()) {
            return false;
        }
        List<String> versions = getSupportedExportVersions();
        List<String> otherVersions = other.getSupportedExportVersions();
        if (versions == null ? otherVersions != null : !versions.equals(otherVersions)) {
            return false;
        }
        if (!Arrays.equals(getEncryptionKey(), other.getEncryptionKey())) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same fields that equals compares, in the same order, and hashes the key by
     * content, so equal objects give equal hashes.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = result * 59 + (isSupportsDiagnosticDatapackage() ? 79 : 97);
        result = result * 59 + (isSupportsFallbackIndex() ? 79 : 97);
        result = result * 59 + (isSupportsmeterdatapackage() ? 79 : 97);
        result = result * 59 + (isSupportsCompression() ? 79 : 97);
        result = result * 59 + (isSupportsEncryption() ? 79 : 97);
        result = result * 59 + (isSupportsElp() ? 79 : 97);
        List<String> versions = getSupportedExportVersions();
        result = result * 59 + (versions == null ? 43 : versions.hashCode());
        result = result * 59 + Arrays.hashCode(getEncryptionKey());
        return result;
    }

    /**
     * Walks every child and keeps those whose linked data source has the given index. Children
     * without a data source are skipped, and the result is an empty list when nothing matches. For
     * example, with index 3 and two children linked to data source 3, both are returned. The
     * stored index is compared through longValue, so the int argument is widened before comparing.
     */
    public List<FtpPackageExportEntity> findPackageExportByDataSource(int index)
    {
        List<FtpPackageExportEntity> result = new ArrayList<>();
        for (IEntity<ITertiaryTelegram> e : getSubEntities()) {
            FtpPackageExportEntity entity = (FtpPackageExportEntity) e;
            if (entity.getDataSource() != null) {
                if(entity.getDataSource().getIndex().longValue() == index) {
                    result.add(entity);
                }
            }
        }
        return result;
    }

    /**
     * On the first call with encryption supported and no key yet, 16 random bytes are generated,
     * and later children then share that key. Marking the entity dirty makes the next
     * getOwnMessageSet send the full list.
     */
    @Override
    public FtpPackageExportEntity addNewElement() {
        if ((encryptionKey == null) && supportsEncryption) {
            encryptionKey = new byte[16]; //init
            new SecureRandom().nextBytes(encryptionKey);
        }
        FtpPackageExportEntity entity = new FtpPackageExportEntity(this);
        addSubEntity(entity);
        setDirty(true);
        return entity;
    }


    /**
     * Requires getRoot() to be a RootEntity and forwards the supported state of its data-sources
     * entity.
     */
    public final boolean isSupportsDataSources() {
        return ((RootEntity)getRoot()).getDataSourcesEntity().isSupported();
    }

    /**
     * Returns an empty list unless the entity is dirty. Otherwise it returns a clear telegram and
     * then a set telegram with one row per child, so the device's list is replaced as a whole. If
     * the clear came after the set, it would wipe what was just written.
     */
    @Override
    public List<ITertiaryTelegram> getOwnMessageSet() {
        List<ITertiaryTelegram> result = new ArrayList<>();
        if (isDirty()) {
            FtpPackageExportsSetTelegram setTel = new FtpPackageExportsSetTelegram();
            for (IEntity<ITertiaryTelegram> e : getSubEntities()) {
                FtpPackageExportEntity entity = (FtpPackageExportEntity) e;
                // The row position returned here is the first argument to every setter below for
                // this child.
                int telegramIndex = setTel.addFtpPackageExport();
                setTel.setIndex(telegramIndex, entity.getIndex().intValue());
                // The FTP server index and the ftp connection type are written only when FTP is
                // supported, the entry uses FTP and a server is linked. The SFTP block below
                // writes the SFTP server into the same index field, and the entry's connection
                // type decides which block applies.
                if(isSupportsConnectionTypeFtp() && entity.getConnectionType() == EnumConnectionType.FTP) {
                    if (entity.getFtpServer() != null) {
                        setTel.setFtpIndex(telegramIndex, entity.getFtpServer().getIndex().intValue());
                        CONNECTION_TYPE connectionType = new CONNECTION_TYPE();
                        connectionType.setValue(CONNECTION_TYPE.EnumType.ftp);
                        setTel.setConnectionType(telegramIndex, connectionType);
                    }
                }
                if (isSupportsConnectionTypeSftp() && entity.getConnectionType() == EnumConnectionType.SFTP) {
                    if(entity.getSftpServer() != null) {
                        setTel.setFtpIndex(telegramIndex, entity.getSftpServer().getIndex().intValue());
                        CONNECTION_TYPE connectionType = new CONNECTION_TYPE();
                        connectionType.setValue(CONNECTION_TYPE.EnumType.sftp);
                        setTel.setConnectionType(telegramIndex, connectionType);
                    }
                }
                // A fallback server goes into one shared field: the FTP fallback for FTP entries
                // and the SFTP fallback for SFTP entries, each only when its connection type is
                // supported.
                if(isSupportsConnectionTypeFtp() && entity.getConnectionType() == EnumConnectionType.FTP) {
                    if(entity.getFallbackFtp() != null) {
                        setTel.setFtpFallbackIndex(telegramIndex, entity.getFallbackFtp().getIndex().intValue());
                    }
                }
                if (isSupportsConnectionTypeSftp() && entity.getConnectionType() == EnumConnectionType.SFTP) {
                    if(entity.getFallbackSftp() != null) {
                        setTel.setFtpFallbackIndex(telegramIndex, entity.getFallbackSftp().getIndex().intValue());
                    }
                }
                if (entity.getTimer()!= null) {
                    setTel.setTimerIndex(telegramIndex, entity.getTimer().getIndex().intValue());
                }
                // Delay and retries are unboxed from the child, so each child needs a value for
                // them whenever the device reports the matching support.
                if(isSupportsDelay()) {
                    setTel.setDelay(telegramIndex, entity.getDelay().intValue());
                }
                if(isSupportsRetries()) {
                    setTel.setRetries(telegramIndex, entity.getRetries().intValue());
                }
                if (entity.getPackageType() != null) {
                    setTel.setPackageTyp(telegramIndex, entity.getPackageType().getPackageType());
                }
                // The data-source index is sent only when the root reports data sources as
                // supported and the child has one linked.
                if(isSupportsDataSources()) {
                    DataSourceEntity dataSourceEntity = entity.getDataSource();
                    if (dataSourceEntity != null) {
                        setTel.setDataSourceIndex(telegramIndex, dataSourceEntity.getIndex().intValue());
                    }
                }
                if (supportsCompression) {
                    if (entity.getCompressionStatus() != null) {
                        setTel.setCompressionStatus(telegramIndex, entity.getCompressionStatus());
                    }
                }
                if (supportsEncryption) {
                    if (entity.getEncryptionStatus() != null) {
                        setTel.setEncryptionStatus(telegramIndex, entity.getEncryptionStatus());
                    }
                }
                // While encryption is supported, every row carries a key. The shared key is used
                // when present, and otherwise a new 16-byte array is sent in its place.
                if(isSupportsEncryption()) {
                    if (encryptionKey == null) {
                        byte[] dummyKey = new byte[16];
                        setTel.setEncryptionKey(telegramIndex, dummyKey);
                    } else {
                        setTel.setEncryptionKey(telegramIndex, encryptionKey);
                    }
                }
            }
            // The clear is added before the set so that the device drops the old entries before
            // the new ones are applied.
            result.add(new FtpPackageExportsClearTelegram());
            result.add(setTel);
        }
        return result;
    }

    /**
     * Handles the description response and the exports response. It returns true when one of them
     * was consumed and false for any other telegram.
     */
    @Override
    public boolean setMessageResponse(ITertiaryTelegram response) {
        if (response instanceof FtpPackageExportsDescResponseTelegram ) {
            FtpPackageExportsDescResponseTelegram resp = (FtpPackageExportsDescResponseTelegram) response;
            // The device's maximum item count becomes the limit that setProfileOwn iterates over.
            setMaxElements(resp.getMaxItems());
            setSupportsDelay(resp.isSupportsDelay());
            setSupportsRetries(resp.isSupportsRetries());
            // SFTP counts as supported only when the device supports connection-type selection and
            // reports SFTP. FTP follows the device's FTP bit when selection is supported and is
            // otherwise assumed true.
            setSupportsConnectionTypeSftp(resp.isSupportConnectionTypeSelection() && resp.isSupportConnectionTypeSftp() ? true :false);
            setSupportsConnectionTypeFtp(resp.isSupportConnectionTypeSelection() ? resp.isSupportConnectionTypeFtp() : true);
            supportsFallbackIndex = resp.isSupportsFallbackIndex();
            supportsDiagnosticDatapackage = resp.getSupportsDiagnosticDataPackage();
            supportsmeterdatapackage = resp.getSupportsMeterDataPackage();
            // Compression and encryption flags keep their current value when the response leaves
            // them out.
            if (resp.getSupportsCompression() != null) {
                supportsCompression = resp.getSupportsCompression();
            }
            if (resp.getSupportsEncryption() != null) {
                supportsEncryption = resp.getSupportsEncryption();
            }
            return true;
        }

        // Creates one child per row of the response and adds it to the existing children. Server,
        // timer and source references are resolved against the root's lists at this point.
        if (response instanceof FtpPackageExportsResponseTelegram) {
            FtpPackageExportsResponseTelegram resp = (FtpPackageExportsResponseTelegram) response;
            for (int i=0; i < resp.getFtpPackageExportCount();i++)
            {
                FtpPackageExportEntity entity = new FtpPackageExportEntity(this);
                entity.setIndex((long) resp.getIndex(i));
                if (resp.getConnectionType(i) != null) {
                    // The ordinal of the telegram's connection-type value is passed to
                    // EnumConnectionType.getByNumber, so both enums must list their values in
                    // matching positions.
                    entity.setConnectionType(EnumConnectionType.getByNumber(resp.getConnectionType(i).getValue().ordinal()));
                }
                if(resp.getDelay(i) != null) {
                    entity.setDelay(resp.getDelay(i).intValue());
                }
                if(resp.getRetries(i) != null) {
                    entity.setRetries(resp.getRetries(i).intValue());
                }
                // A row without a package type defaults to METER_DATA.
                if (resp.getPackageType(i) != null) {
                    entity.setPackageType(EnumFtpPackageType.fromRawType(resp.getPackageType(i)));
                } else {
                    entity.setPackageType(EnumFtpPackageType.METER_DATA);
                }
                // The timer index is looked up as a raw index. If no timer matches, the child is
                // left without a timer.
                int rawIndex = resp.getTimerIndex(i);
                SchedulingTimerEntity timerEntity = ((RootEntity) getRoot()).getSchedulingTimersEntity().findTimerByRawIndex(rawIndex);
                if (timerEntity != null) {
                    entity.setTimer(timerEntity);
                }
                // One ftp index field is resolved against either the FTP or the SFTP server list,
                // depending on the connection type just set. Any other or missing type links no
                // server.
                int ftpIndex = resp.getFtpIndex(i);
                if (entity.getConnectionType() == EnumConnectionType.FTP) {
                    FtpServerEntity ftpServerEntity = ((RootEntity)getRoot()).getFtpServersEntity().findFtpServerEntityByIndex(ftpIndex);
                    if (ftpServerEntity != null) {
                        entity.setFtpServer(ftpServerEntity);
                    }
                } else if (entity.getConnectionType() == EnumConnectionType.SFTP) {
                    SftpServerEntity sftpServerEntity = ((RootEntity)getRoot()).getSftpServersEntity().findSftpServerEntityByIndex(ftpIndex);
                    if (sftpServerEntity != null) {
                        entity.setSftpServer(sftpServerEntity);
                    }
                }

                // Fallback lookup differs from the primary lookup: any type other than FTP,
                // including a missing one, is resolved against the SFTP servers.
                Integer fallbackFtpIndex = resp.getFtpFallbackIndex(i);
                if (fallbackFtpIndex != null) {
                    if (entity.getConnectionType() == EnumConnectionType.FTP) {
                        FtpServerEntity ftpServerEntity = ((RootEntity)getRoot()).getFtpServersEntity().findFtpServerEntityByIndex(fallbackFtpIndex);
                        if (ftpServerEntity != null) {
                            entity.setFallbackFtp(ftpServerEntity);
                        }
                    } else {
                        SftpServerEntity ftpServerEntity = ((RootEntity)getRoot()).getSftpServersEntity().findSftpServerEntityByIndex(fallbackFtpIndex);
                        if (ftpServerEntity != null) {
                            entity.setFallbackSftp(ftpServerEntity);
                        }
                    }
                }
                Integer dataSourceIndex = resp.getDataSourceIndex(i);
                if(dataSourceIndex != null) {
                    DataSourceEntity dataSourceEntity = ((RootEntity) getRoot()).getDataSourcesEntity().findDataSourceByIndex((long) dataSourceIndex.intValue());
                    if (dataSourceEntity != null) {
                        entity.setDataSource(dataSourceEntity);
                    }
                }

                // Compression and encryption details are read only when the flags are already set,
                // so the description response has to be processed before this one for them to be
                // kept.
                if (isSupportsCompression()) {
                    Boolean compressionStatus = resp.getCompressionStatus(i);
                    if (compressionStatus != null) {
                        entity.setCompressionStatus(compressionStatus);
                    }
                }

                if (isSupportsEncryption()) {
                    Boolean encryptionStatus = resp.getEncryptionStatus(i);
                    if (encryptionStatus != null) {
                        entity.setEncryptionStatus(encryptionStatus);
                    }
                    // Each row that carries a key overwrites the shared key, so with several keyed
                    // rows the last one is kept.
                    if (resp.getEncryptionKey(i) != null) {
                        encryptionKey = resp.getEncryptionKey(i);
                    }
                }
                addSubEntity(entity);
            }
            return true;
        }
        return false;
    }

    /**
     * Only the shared key is written to the profile, as Base64 under the prefix plus
     * EncryptionKey. The map is empty when the entity is unsupported, encryption is off or no key
     * exists.
     */
    @Override
    public Map<String, String> getProfileOwn()
    {

        Map <String,String> map = new HashMap<>();
        if (isSupported()) {
            if (supportsEncryption) {
                if (encryptionKey != null) {
                    String encryptionKeyString = Base64.encode(encryptionKey);
                    map.put(getProfileKeyPrefix() + FtpPackageExportsEntity.encryptionKeyString, encryptionKeyString);
                }
            }
        }
        return map;
    }

    /**
     * After the superclass restore, the key is replaced if the profile holds one. Then, for each
     * index from 0 to the maximum element count minus 1, an entry is processed when the key prefix
     * followed by that index exists, using sub-keys such as prefix + "2.PackageType". It only
     * updates an existing child with that index and never creates one. Each processed entry needs
     * a PackageType value that names an EnumFtpPackageType constant, because it goes straight to
     * valueOf.
     */
    @Override
    public void setProfileOwn(Map<String,String> values)
    {
        super.setProfileOwn(values);
        String keyPrefix = getProfileKeyPrefix();

        int max = getMaxElements();
        String key;
        key = values.get(keyPrefix + FtpPackageExportsEntity.encryptionKeyString);
        if (key != null) {
            byte[] mkey = Base64.decode(key);
            encryptionKey = mkey;
        }
        for (int i = 0; i < max ; i++) {
            String entityPrefix = keyPrefix + i;
            // Only the presence of the bare prefix plus index key is checked here. Its value is
            // never read, and the dot is appended afterwards to form the sub-key prefix.
            if (values.containsKey(entityPrefix)) {
                entityPrefix = entityPrefix + '.';
                //go through subentities
                FtpPackageExportEntity entity = null;
                for (IEntity<ITertiaryTelegram> e : getSubEntities()) {
                    FtpPackageExportEntity entityNew = (FtpPackageExportEntity) e;
                    if (entityNew.getIndex().intValue() == i) {
                        entity = entityNew;
                        break;
                    }
                }
                // A profile entry with no matching child is logged and skipped, so children must
                // already exist, for example from a device response, before the profile is
                // applied.
                if (entity == null) {
                    LOG.error("No entity found for index {}", i);
                    continue;
                }
                entity.setIndex((long)i);

                // The FallbackFtp value is parsed with Integer.parseInt, so a non-numeric value
                // throws. The lookup result is stored even when no server matches.
                if (isSupportsFallbackIndex()) {
                    //fallback index
                    key = values.get(entityPrefix + "FallbackFtp");
                    if (key != null) {
                        int fallbackIndex = Integer.parseInt(key);
                        FtpServerEntity ftpentity = ((RootEntity) getRoot()).getFtpServersEntity().findFtpServerEntityByIndex(fallbackIndex);
                        entity.setFallbackFtp(ftpentity);
                    }
                }
                //packagetype
                entity.setPackageType(EnumFtpPackageType.valueOf(    values.get(entityPrefix + "PackageType")   ));

                // DataSource takes precedence, and EventSource is used only when no DataSource key
                // exists. Both are parsed with Long.valueOf, and a source is linked only when the
                // lookup finds one.
                String dataSource = values.get(entityPrefix + "DataSource");
                String eventSource = values.get(entityPrefix + "EventSource");
                if (dataSource != null) {
                    DataSourceEntity dataSourceEntity = ((RootEntity) getRoot()).getDataSourcesEntity().findDataSourceByIndex(Long.valueOf(dataSource));
                    if (dataSourceEntity != null) {
                        entity.setDataSource(dataSourceEntity);
                    }
                } else if (eventSource != null) {
                    EventSourceEntity evEntity = ((RootEntity) getRoot()).getEventSourcesEntity().findEventSourceByIndex(Long.valueOf(eventSource));
                    if (evEntity != null) {
                        entity.setEventSource(evEntity);
                    }
                }
            }
        }
    }

    /**
     * Capabilities are applied first so that the flags and maximum element count are in place. The
     * result depends only on whether the configuration was applied.
     */
    @Override
    public boolean setMessageResponse2(HyTertiary hyTertiary) {
        setCapabilities(hyTertiary);
        return setConfiguration(hyTertiary);
    }

    /**
     * Reads the dataExports capabilities for the tertiary. It returns false when there are no
     * capabilities or no dataExports section, and true once the section is applied. Apart from the
     * maximum element count, the version list and the fallback-index flag, this method only turns
     * flags on and never off.
     */
    public boolean setCapabilities(HyTertiary hyTertiary) {
        HyTertiary24Helper tertiary24Helper = HyTertiary24Helper.INSTANCE;
        DmDeviceDataId deviceDataId = DmDeviceDataId.dataExports;

        DmCapabilities capabilities = tertiary24Helper.getCapabilitesForTertiary(hyTertiary,deviceDataId);
        if (capabilities == null) {
            return false;
        }
        if(capabilities.getDataExports() != null) {
            setFeaturesSupported(true);
            DmConfigDataExportsCapabilities dataExportCap = capabilities.getDataExports();
            if(dataExportCap.getCapacity() != null) {
                setMaxElements(dataExportCap.getCapacity());
            }
            //ExportTypes
            for(DmExportType exportType : dataExportCap.getExportTypes().getType()) {
                switch(exportType) {

                    case DDP:
                        supportsDiagnosticDatapackage = true;
                        break;
                    case MDP:
                        supportsmeterdatapackage = true;
                        break;
                    case ELP:
                        supportsElp = true;
                        break;
                    case ADP:
                    default:
                        break;
                }

            }
            //ExportVersions
            supportedExportVersions.clear();
            for(String version : dataExportCap.getExportVersions().getVersion()) {
                supportedExportVersions.add(version);
            }
            //fallback-connector ?
            if (dataExportCap.getFallbackConnector() != null) {
                supportsFallbackIndex = dataExportCap.getFallbackConnector();
            }
            //Support SFTP + FTP connector
            for(DmExportImportConnector connectorType : dataExportCap.getConnectorTypes().getType()) {
                switch(connectorType) {

                    case FTP_SERVER:
                        setSupportsConnectionTypeFtp(true);
                        break;
                    case SFTP_SERVER:
                        setSupportsConnectionTypeSftp(true);
                        break;
                    case MNG_MESSAGE_BROKER:
                    default:
                        break;
                }

            }
            //Support RETRIES
            if(dataExportCap.getRetries()) {
                setSupportsRetries(dataExportCap.getRetries());
            }
            //Support delay
            if(dataExportCap.getDelay()) {
                setSupportsDelay(dataExportCap.getDelay());
            }

            //Compression
            if (dataExportCap.getCompression() != null) {
                supportsCompression = true;
            }
            //Encryption
            if (dataExportCap.getEncryption() != null) {
                supportsEncryption = true;
            }

            return true;
        }
        return false;
    }

    /**
     * Creates one child per DmDataExport in the device configuration. It returns false when there
     * is no configuration or no dataExports section, and true otherwise, even for an empty list.
     */
    public boolean setConfiguration(HyTertiary hyTertiary) {
        HyTertiary24Helper tertiary24Helper = HyTertiary24Helper.INSTANCE;
        DmDeviceConfiguration deviceConfiguration = tertiary24Helper.getDeviceConfigurationForTertiary(hyTertiary);
        if (deviceConfiguration == null) {
            return false;
        }
        if (deviceConfiguration.getDataExports() != null) {
            for (DmDataExport dmDataExport : deviceConfiguration.getDataExports().getDataExport()) {
                FtpPackageExportEntity entity = new FtpPackageExportEntity(this);
                // The numeric id becomes the child's index, which setProfileOwn later matches
                // against profile entries.
                entity.setIndex(Long.valueOf(dmDataExport.getId()));
                entity.setDelay(dmDataExport.getDelay());
                entity.setRetries(dmDataExport.getRetries());
                entity.setDescription(dmDataExport.getDescription());
                entity.setExportVersion(dmDataExport.getExportVersion());

                // Maps the XML export type to the package type, for example ELP to EVENT_LOG and
                // ADP to ALARM_DATA.
                switch (dmDataExport.getExportType()) {
                    case DDP:
                        entity.setPackageType(EnumFtpPackageType.DIAG_DATA);
                        break;
                    case ELP:
                        entity.setPackageType(EnumFtpPackageType.EVENT_LOG);
                        break;
                    case MDP:
                        entity.setPackageType(EnumFtpPackageType.METER_DATA);
                        break;
                    case ADP:
                        entity.setPackageType(EnumFtpPackageType.ALARM_DATA);
                        break;
                }

                //Timer
                SchedulingTimerEntity schedulingTimerEntity = ((RootEntity) getRoot()).getSchedulingTimersEntity().findTimerByRawIndex(dmDataExport.getTimerId());
                if (schedulingTimerEntity == null) {
                    schedulingTimerEntity = ((RootEntity) getRoot()).getSchedulingTimersEntity().findTimerByRawIndex(dmDataExport.getTimerId());
                }
                // The timer is linked only when a timer with that raw index exists.
                if (schedulingTimerEntity != null) {
                    entity.setTimer(schedulingTimerEntity);
                }

                //Connector type
                switch (dmDataExport.getConnectorType()) {
                    case FTP_SERVER:
                         entity.setConnectionType(EnumConnectionType.FTP);
                        break;
                    case SFTP_SERVER:
                        entity.setConnectionType(EnumConnectionType.SFTP);
                        break;
                    case MNG_MESSAGE_BROKER:
                        entity.setConnectionType(EnumConnectionType.MNG_MESSAGE_BROKER);
                        break;
                    case PROD_MESSAGE_BROKER:
                        entity.setConnectionType(EnumConnectionType.PROD_MESSAGE_BROKER);
                        break;
                }
                //Primary Server (Connector Id) via ConnectionType
                Integer connectorId = dmDataExport.getConnectorIdPri();
                if (connectorId != null) {
                    switch (dmDataExport.getConnectorType()) {
                        case FTP_SERVER:
                            FtpServerEntity ftpServerEntity = ((RootEntity) getRoot()).getFtpServersEntity().findFtpServerEntityByIndex(connectorId);
                            if (ftpServerEntity == null) {
                                ftpServerEntity = ((RootEntity) getRoot()).getFtpServersEntity().findFtpServerEntityByIndex(connectorId);
                            }
                            if (ftpServerEntity != null) {
                                entity.setFtpServer(ftpServerEntity);
                            }
                            break;
                        case SFTP_SERVER:
                            SftpServerEntity sftpServerEntity = ((RootEntity) getRoot()).getSftpServersEntity().findSftpServerEntityByIndex(connectorId);
                            if (sftpServerEntity == null) {
                                sftpServerEntity = ((RootEntity) getRoot()).getSftpServersEntity().findSftpServerEntityByIndex(connectorId);
                            }
                            if (sftpServerEntity != null) {
                                entity.setSftpServer(sftpServerEntity);
                            }
                            break;
                        case MNG_MESSAGE_BROKER:
                        case PROD_MESSAGE_BROKER:
                            MqttServerEntity mqttServerEntity = ((RootEntity) getRoot()).getMqttServersEntity().findMqttServerByIndex(connectorId);
                            if (mqttServerEntity == null) {
                                mqttServerEntity = ((RootEntity) getRoot()).getMqttServersEntity().findMqttServerByIndex(connectorId);
                            }
                            if (mqttServerEntity != null) {
                                entity.setMqttServer(mqttServerEntity);
                            }
                            break;
                    }
                }
                //Fallback Server (Connector Id) via ConnectionType
                Integer secondaryId = dmDataExport.getConnectorIdSec();
                if (secondaryId != null) {
                    switch (dmDataExport.getConnectorType()) {
                        case FTP_SERVER:
                            FtpServerEntity ftpServerEntity = ((RootEntity) getRoot()).getFtpServersEntity().findFtpServerEntityByIndex(secondaryId);
                            if (ftpServerEntity != null) {
                                entity.setFallbackFtp(ftpServerEntity);
                            }
                            break;
                        case SFTP_SERVER:
                            SftpServerEntity sftpServerEntity = ((RootEntity) getRoot()).getSftpServersEntity().findSftpServerEntityByIndex(secondaryId);
                            if (sftpServerEntity != null) {
                                entity.setFallbackSftp(sftpServerEntity);
                            }
                            break;
                        case MNG_MESSAGE_BROKER:
                        case PROD_MESSAGE_BROKER:
                            MqttServerEntity mqttServerEntity = ((RootEntity) getRoot()).getMqttServersEntity().findMqttServerByIndex(secondaryId);
                            if (mqttServerEntity != null) {
                                entity.setFallbackMqtt(mqttServerEntity);
                            }
                            break;
                    }
                }

                //DataSource vs eventSource will be set depending on Type
                Integer sourceId = dmDataExport.getSourceId();
                if (sourceId != null && dmDataExport.getExportType() == DmExportType.ELP) {
                    EventSourceEntity eventSourceEntity = ((RootEntity) getRoot()).getEventSourcesEntity().findEventSourceByIndex(Long.valueOf(sourceId));
                    if (eventSourceEntity != null) {
                        entity.setEventSource(eventSourceEntity);
                    }
                } else if (sourceId != null ) {
                    DataSourceEntity dataSourceEntity = ((RootEntity) getRoot()).getDataSourcesEntity().findDataSourceByIndex(Long.valueOf(sourceId));
                    if (dataSourceEntity != null) {
                        entity.setDataSource(dataSourceEntity);
                    }
                }

                // Compression and encryption status are copied from the XML whatever the
                // capability flags say.
                if (dmDataExport.getCompression() != null) {
                    entity.setCompressionStatus(dmDataExport.getCompression().getActive());
                }
                // The hex key is converted to bytes and stored through setEncryptionKey, which
                // copies it and marks this entity dirty. With several keyed exports, the last one
                // wins.
                if (dmDataExport.getEncryption() != null) {
                    entity.setEncryptionStatus(dmDataExport.getEncryption().getActive());
                    if (dmDataExport.getEncryption() != null) {
                        if (dmDataExport.getEncryption().getEncryptionKey() != null) {
                            byte[] key = HexString.getByteArray(dmDataExport.getEncryption().getEncryptionKey());
                            setEncryptionKey(key);
                        }
                    }
                }
                addSubEntity(entity);
            }

            return true;
        }
        return false;
    }

    /**
     * Stores a copy of the given array, so later changes to the caller's array leave the shared
     * key untouched, and null clears the key. Every call marks the entity dirty, so the next
     * getOwnMessageSet resends the list.
     */
    public void setEncryptionKey(byte[] key) {
        this.encryptionKey = key == null ? null : key.clone();
        setDirty(true);
    }
}
