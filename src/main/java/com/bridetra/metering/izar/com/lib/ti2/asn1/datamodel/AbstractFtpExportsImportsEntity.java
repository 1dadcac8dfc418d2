/*
 * Abstract indexed collection of export/import entries, rebuilt from a flat string profile map.
 * setProfileOwn clears the current entries and probes one key per possible index. For each key
 * that is present it creates a concrete entry through createEntity and fills it from
 * "<key>.<suffix>" values. Server and timer indexes are resolved against collections reached
 * through the root, which must be a RootEntity. The support flags decide which keys are read and
 * which connection type is used when none is given.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumConnectionType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;

import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public abstract class AbstractFtpExportsImportsEntity extends AbstractArrayEntityImpl<AbstractFtpExportImportEntity, ITertiaryTelegram> {

    /**
     * Capability flags: when delay or retries is supported, its key must be present for every
     * entry.
     */
    private boolean supportsDelay = true;
    private boolean supportsRetries = true;
    private boolean supportsConnectionTypeFtp = true;
    private boolean supportsConnectionTypeSftp = false;

    public AbstractFtpExportsImportsEntity(AbstractEntityImpl<ITertiaryTelegram> parent) {
        super(parent);
    }

    @Override
    protected boolean canEqual(Object o) {
        return o instanceof AbstractFtpExportsImportsEntity;
    }

    /**
     * Factory hook that lets subclasses supply the concrete entry type; this collection is passed
     * as the parent.
     */
    public abstract AbstractFtpExportImportEntity createEntity(AbstractEntityImpl<ITertiaryTelegram> parent);

    @Override
    public void setProfileOwn(final Map<String, String> pProfile) {
        // Clearing first ensures that entries missing from the new profile do not survive.
        clearData();
        setDirty(true);
        final String keyPrefix = this.getProfileKeyPrefix();
        final int maxElements = getMaxElements();
        // For prefix P and a maximum of 3, keys P0, P1 and P2 are probed; if P1 is absent, index 1
        // is skipped. Only the presence of each key matters, not its value.
        for (int i = 0; i < maxElements; i++) {
            final String key = keyPrefix + i;
            if (pProfile.containsKey(key)) {
                final String serverKeyPrefix = key + '.';
                final AbstractFtpExportImportEntity lExportImport = createEntity(this);
                lExportImport.setIndex((long) i);

                if (pProfile.containsKey(serverKeyPrefix + AbstractFtpExportImportEntity.CONNECTION_TYPE_STRING)) {
                    // valueOf needs the exact enum constant name and throws
                    // IllegalArgumentException for any other text.
                    lExportImport.setConnectionType(EnumConnectionType.valueOf(pProfile.get(serverKeyPrefix + AbstractFtpExportImportEntity.CONNECTION_TYPE_STRING)));
                }
                else if(isSupportsConnectionTypeFtp()) {
                    lExportImport.setConnectionType(EnumConnectionType.FTP);
                }else{
                    // With no explicit type and FTP unsupported, the type becomes null and the
                    // entry falls into the final else branch below.
                    lExportImport.setConnectionType(null);
                }

                if(isSupportsDelay()) {
                    // A missing key gives parseInt(null), which throws NumberFormatException and
                    // aborts the whole load.
                    lExportImport.setDelay(Integer.parseInt(pProfile.get(serverKeyPrefix + AbstractFtpExportImportEntity.DELAY_STRING)));
                }
                if(isSupportsRetries()) {
                    lExportImport.setRetries(Integer.parseInt(pProfile.get(serverKeyPrefix + AbstractFtpExportImportEntity.RETRIES_STRING)));
                }

                if(lExportImport.getConnectionType() == EnumConnectionType.SFTP) {
                    final String lSftpServerIndex = pProfile.get(serverKeyPrefix + AbstractFtpExportImportEntity.SFTP_SERVER_STRING);
                    if (null != lSftpServerIndex) {
                        // The value is an index into the root's SFTP servers, and the lookup
                        // result is stored as returned.
                        lExportImport.setSftpServer(((RootEntity) getRoot()).getSftpServersEntity().findSftpServerEntityByIndex(Integer.parseInt(lSftpServerIndex)));
                    }
                }else if(lExportImport.getConnectionType() == EnumConnectionType.FTP) {
                    final String lFtpServerIndex = pProfile.get(serverKeyPrefix + AbstractFtpExportImportEntity.FTP_SERVER_STRING);
                    if (null != lFtpServerIndex) {
                        lExportImport.setFtpServer(((RootEntity) getRoot()).getFtpServersEntity().findFtpServerEntityByIndex(Integer.parseInt(lFtpServerIndex)));
                    }
                }else{
                    // Any type other than SFTP or FTP, including null, resolves its server from
                    // the root's MQTT collection.
                    final String lMqttServerIndex = pProfile.get(serverKeyPrefix + AbstractFtpExportImportEntity.SFTP_SERVER_STRING);
                    if (null != lMqttServerIndex) {
                        lExportImport.setMqttServer(((RootEntity) getRoot()).getMqttServersEntity().findMqttServerByIndex(Integer.parseInt(lMqttServerIndex)));
                    }
                }
                // The timer reference is resolved by raw index whatever the connection type.
                final String lTimerIndex = pProfile.get(serverKeyPrefix + AbstractFtpExportImportEntity.TIMER_STRING);
                if (null != lTimerIndex) {
                    lExportImport.setTimer(((RootEntity) getRoot()).getSchedulingTimersEntity().findTimerByRawIndex(Integer.parseInt(lTimerIndex)));
                }
                this.addSubEntity(lExportImport);
                setDirty(true);
            }
        }
    }
}
