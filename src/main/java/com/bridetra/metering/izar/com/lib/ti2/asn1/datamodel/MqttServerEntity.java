/*
 * Holds the settings of one MQTT server: its index, host, port, customer id, registration info,
 * trust store, proxy link, verbose flag and four certificate lists. The owning MqttServersEntity
 * builds it from a device configuration response. Every scalar setter marks the entity dirty. The
 * inherited telegram and profile hooks do nothing here.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPublicKeyOrCert;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * Lombok generates a getter for every field, so regInfo is written through setRegistrationInfo but
 * read through the generated getRegInfo.
 */
@Getter
@EqualsAndHashCode(callSuper = true)
public final class MqttServerEntity extends AbstractEntityImpl<ITertiaryTelegram> implements IIndexedEntity<ITertiaryTelegram> {

    public static final String PARAM_CUSTOMER_UID = "CustomerUid";
    public static final String PARAM_HOSTNAME = "Hostname";
    public static final String PORT_STRING = "Port";
    public static final String PROXY_SERVER_STRING = "ProxyServer";
    public static final String VERBOSE_MODE_STRING = "VerboseMode";
    // declaration order defines the order used by equals and hashCode
    private Long index;
    /**
     * These defaults last only until a setter runs, because the setters store whatever they
     * receive, including null.
     */
    private Integer port = 0;
    private Boolean verboseMode;
    private String hostname = "";
    private String customerUid = "";
    private ProxyServerEntity proxyServerEntity;
    private String regInfo = "";
    private String trustStore;
    /**
     * The certificate lists are final and have no setters, so callers fill them in place through
     * the getters, which does not set the dirty flag.
     */
    private final List<DmPublicKeyOrCert> clientCert = new ArrayList<>();
    private final List<DmPublicKeyOrCert> customerCaCert = new ArrayList<>();
    private final List<DmPublicKeyOrCert> headendMeterDataCert = new ArrayList<>();
    private final List<DmPublicKeyOrCert> headendMonitoringCert = new ArrayList<>();

    public MqttServerEntity(AbstractEntityImpl<ITertiaryTelegram> parent) {
        super(parent);
    }

    @Override
    protected boolean canEqual(Object o) {
        return o instanceof MqttServerEntity;
    }

    @Override
    public List<ITertiaryTelegram> getOwnMessageSet() {
        return null;
    }

    /**
     * Each call returns a fresh empty map, and setProfileOwn ignores its argument, so this entity
     * keeps no profile.
     */
    @Override
    public Map<String, String> getProfileOwn() {
        return new HashMap<>();
    }

    @Override
    public void setProfileOwn(final Map<String, String> profileMap) {

    }

    /**
     * Both response hooks report false because the parent MqttServersEntity parses the responses
     * and fills this entity through its setters.
     */
    @Override
    public boolean setMessageResponse(ITertiaryTelegram response) {
        return false;
    }

    @Override
    public boolean setMessageResponse2(HyTertiary tertiaryResponse) {
        return false;
    }

    /**
     * Each setter marks the entity dirty even when the new value equals the old one.
     */
    public void setHostname(final String hostname) {
        this.hostname = hostname;
        setDirty(true);
    }

    public void setCustomerUid(final String customerUid) {
        this.customerUid = customerUid;
        setDirty(true);
    }

    public void setPort(final Integer port) {
        this.port = port;
        setDirty(true);
    }

    public void setRegistrationInfo(final String regInfo) {
        this.regInfo = regInfo;
        setDirty(true);
    }

    public void setTrustStore(final String trustStore) {
        this.trustStore = trustStore;
        setDirty(true);
    }

    public void setVerboseMode(final Boolean verboseMode) {
        this.verboseMode = verboseMode;
        setDirty(true);
    }

    public void setProxyServerEntity(final ProxyServerEntity proxyServerEntity) {
        this.proxyServerEntity = proxyServerEntity;
        setDirty(true);
    }

    /**
     * The index is the key MqttServersEntity uses to find and remove this entry, and removal
     * unboxes it, so it must be non-null by then.
     */
    @Override
    public void setIndex(Long index) {
        this.index = index;
        setDirty(true);
    }
}
