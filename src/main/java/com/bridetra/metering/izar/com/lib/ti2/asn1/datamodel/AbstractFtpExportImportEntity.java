/*
 * Abstract base for one indexed export/import entry: it stores a connection type, delay, retries,
 * a scheduling timer and references to FTP, SFTP or MQTT server entities. The owning
 * AbstractFtpExportsImportsEntity fills these through the setters while it reads a profile, and
 * most setters mark the entity dirty. The entry builds no telegrams and parses no responses of its
 * own. clearData drops the server and timer references and restores FTP as the connection type.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumConnectionType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;

import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = true)
public abstract class AbstractFtpExportImportEntity extends AbstractEntityImpl<ITertiaryTelegram> implements IIndexedEntity<ITertiaryTelegram> {
    /**
     * Key suffixes that the owning collection appends after "<prefix><index>." when it reads a
     * profile map.
     */
    public static final String CONNECTION_TYPE_STRING = "ConnectionType";
    public static final String DELAY_STRING = "Delay";
    public static final String RETRIES_STRING = "Retries";
    public static final String FTP_SERVER_STRING = "FtpServer";
    public static final String SFTP_SERVER_STRING = "SftpServer";
    public static final String MQTT_SERVER_STRING = "SftpServer";
    public static final String TIMER_STRING = "Timer";

    private Long index;

    /**
     * Delay and retries start at 0 and keep that value when the owning collection does not support
     * them.
     */
    private Integer delay  = 0;

    private Integer retries = 0;

    private SchedulingTimerEntity timer;

    private FtpServerEntity ftpServer;

    private SftpServerEntity sftpServer;

    private MqttServerEntity mqttServer;

    private EnumConnectionType connectionType;

    private String description;

    public AbstractFtpExportImportEntity(AbstractEntityImpl<ITertiaryTelegram> parent) {
        super(parent);
        // New entries start as FTP, the same type that clearData restores.
        connectionType = EnumConnectionType.FTP;
    }

    @Override
    protected boolean canEqual(Object o) {
        return o instanceof AbstractFtpExportImportEntity;
    }

    @Override
    public final List<ITertiaryTelegram> getOwnMessageSet() {
        // The entry has no telegrams of its own and returns null, not an empty list, so callers
        // must handle null.
        return null;
    }

    @Override
    public final boolean setMessageResponse(ITertiaryTelegram pTertiaryTelegram) {
        // nothing to parse directly
        return false;
    }

    @Override
    public void setProfileOwn(final Map<String, String> pProfile) {
        // the attributes are set by the owning AbstractFtpExportsImportsEntity
    }

    @Override
    public void clearData() {
        // Index, delay, retries and description are kept; only the references and the connection
        // type are reset.
        ftpServer = null;
        sftpServer = null;
        mqttServer = null;
        timer = null;
        connectionType = EnumConnectionType.FTP;
    }

    public final void setConnectionType(EnumConnectionType connectionType) {
        this.connectionType = connectionType;
        setDirty(true);
    }

    public final void setDelay(int delay) {
        this.delay = delay;
        setDirty(true);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFtpServer(FtpServerEntity ftpServer) {
        // Assigning an FTP server first drops any SFTP server reference.
        sftpServer = null;
        this.ftpServer = ftpServer;
        setDirty(true);
    }

    @Override
    public final void setIndex(Long index) {
        this.index = index;
        setDirty(true);
    }

    public void setMqttServer(MqttServerEntity mqttServer) {
        this.mqttServer = mqttServer;
        setDirty(true);
    }

    public final void setRetries(int retries) {
        this.retries = retries;
        setDirty(true);
    }

    public void setSftpServer(SftpServerEntity sftpServer) {
        this.sftpServer = sftpServer;
        setDirty(true);
    }

    public void setTimer(SchedulingTimerEntity timer) {
        this.timer = timer;
        setDirty(true);
    }

}
