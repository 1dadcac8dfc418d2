/*
 * Keeps the list of MQTT server entries of a device. It fills the list from a HyTertiary response,
 * and setMessageResponse2 reads capabilities first and then the configuration. The capabilities
 * step sets the supported flag and the capacity. The configuration step creates one
 * MqttServerEntity per configured server and links each to a proxy already held by the root
 * entity. Entries can also be added, removed, looked up by index and cleared.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.xml.HyTertiary24Helper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigMqttServersCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceConfiguration;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmDeviceDataId;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmMqttServer;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPublicKeyOrCert;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
public class MqttServersEntity extends AbstractArrayEntityImpl<MqttServerEntity, ITertiaryTelegram> {

    public MqttServersEntity(AbstractEntityImpl<ITertiaryTelegram> parent) {
        super(parent);
    }

    @Override
    protected boolean canEqual(Object o) {
        return o instanceof MqttServersEntity;
    }

    @Override
    public List<ITertiaryTelegram> getOwnMessageSet() {
        return new ArrayList<>();
    }

    @Override
    public Map<String, String> getProfileOwn() {
        return new HashMap<>();
    }

    @Override
    public void setProfileOwn(final Map<String, String> profileMap) {
    }

    /**
     * Returns false and leaves the supported flag and maximum size unchanged when the response
     * carries no MQTT server capabilities. A capacity of null keeps the current maximum.
     */
    public boolean setCapabilities(final HyTertiary tertiaryResponse) {
        DmCapabilities deviceCapabilitiesForTertiary = HyTertiary24Helper.INSTANCE.getCapabilitesForTertiary(tertiaryResponse, DmDeviceDataId.mqttServers);
        if (deviceCapabilitiesForTertiary == null || deviceCapabilitiesForTertiary.getMqttServers() == null) {
            return false;
        }
        this.setFeaturesSupported(true);
        DmConfigMqttServersCapabilities mqttServersCapabilities = deviceCapabilitiesForTertiary.getMqttServers();
        if (mqttServersCapabilities.getCapacity() != null) {
            this.setMaxElements(mqttServersCapabilities.getCapacity());
        }

        return true;
    }

    /**
     * Returns false when the response has no MQTT server configuration. An empty server list adds
     * nothing and still returns true.
     */
    public boolean setConfiguration(final HyTertiary tertiaryResponse) {
        DmDeviceConfiguration deviceConfigurationForTertiary = HyTertiary24Helper.INSTANCE
                .getDeviceConfigurationForTertiary(tertiaryResponse);
        if (deviceConfigurationForTertiary == null || deviceConfigurationForTertiary.getMqttServers() == null) {
            return false;
        }

        List<DmMqttServer> mqttServerList = deviceConfigurationForTertiary.getMqttServers().getMqttServer();
        for (DmMqttServer dmMqttServer : mqttServerList) {
            MqttServerEntity mqttServerEntity = new MqttServerEntity(this);
            // The id is narrowed through intValue before it is boxed as Long, which matches the
            // int indexes used by findMqttServerByIndex and removeMqttServerEntity.
            mqttServerEntity.setIndex(Long.valueOf(dmMqttServer.getId().intValue()));
            // The host name is preferred over IPv6, and IPv6 over IPv4. For example, a host giving
            // both IPv6 and IPv4 stores the IPv6 text. With none of the three, hostname keeps its
            // empty default.
            if (dmMqttServer.getHost() != null) {
                if (dmMqttServer.getHost().getHostName() != null) {
                    mqttServerEntity.setHostname(dmMqttServer.getHost().getHostName());
                } else if (dmMqttServer.getHost().getIpv6() != null) {
                    mqttServerEntity.setHostname(dmMqttServer.getHost().getIpv6());
                } else if (dmMqttServer.getHost().getIpv4() != null) {
                    mqttServerEntity.setHostname(dmMqttServer.getHost().getIpv4());
                }
            }
            // The customer id is copied unconditionally, while the registration info below is set
            // only when present, so regInfo can keep its empty default.
            mqttServerEntity.setCustomerUid(dmMqttServer.getCustomerUid());
            if (dmMqttServer.getAuthentication() != null) {
                if (dmMqttServer.getAuthentication().getRegistrationInfo() != null) {
                    mqttServerEntity.setRegistrationInfo(dmMqttServer.getAuthentication().getRegistrationInfo());
                }
            }
            mqttServerEntity.setTrustStore(dmMqttServer.getTrustStore());
            // The certificate objects are added by reference into the entity's own lists, one loop
            // per certificate kind.
            for (DmPublicKeyOrCert dmPublicKeyOrCert : dmMqttServer.getClientCert()) {
                mqttServerEntity.getClientCert().add(dmPublicKeyOrCert);
            }
            for (DmPublicKeyOrCert dmPublicKeyOrCert : dmMqttServer.getCustomerCaCert()) {
                mqttServerEntity.getCustomerCaCert().add(dmPublicKeyOrCert);
            }
            for (DmPublicKeyOrCert dmPublicKeyOrCert : dmMqttServer.getHeadendMeterDataCert()) {
                mqttServerEntity.getHeadendMeterDataCert().add(dmPublicKeyOrCert);
            }
            for (DmPublicKeyOrCert dmPublicKeyOrCert : dmMqttServer.getHeadendMonitoringCert()) {
                mqttServerEntity.getHeadendMonitoringCert().add(dmPublicKeyOrCert);
            }
            mqttServerEntity.setPort(dmMqttServer.getPort());
            if (dmMqttServer.getProxy() != null) {
                // The proxy number is resolved against the root's proxy collection, so proxy
                // servers must already be loaded for this link to find its entry.
                mqttServerEntity.setProxyServerEntity(((RootEntity) getRoot()).getProxyServersEntity().findProxyServerByIndex(dmMqttServer.getProxy().intValue()));
            }
            mqttServerEntity.setVerboseMode(dmMqttServer.getVerbose());
            // The child is attached only after all its fields are set.
            this.addSubEntity(mqttServerEntity);
        }

        return true;
    }

    @Override
    public boolean setMessageResponse(ITertiaryTelegram telegram) {
        // Telegram responses are ignored and reported as handled.
        return true;
    }

    @Override
    public boolean setMessageResponse2(HyTertiary tertiaryResponse) {
        // The capabilities result is discarded, so the return value reflects only whether a
        // configuration was found.
        setCapabilities(tertiaryResponse);
        return setConfiguration(tertiaryResponse);
    }

    @Override
    public final MqttServerEntity addNewElement() {
        MqttServerEntity element = new MqttServerEntity(this);
        this.addSubEntity(element);
        setDirty(true);
        return element;
    }

    /**
     * The entry is removed by its own index, which must be non-null to unbox.
     */
    public final void removeMqttServerEntity(final MqttServerEntity mqttServerEntity) {
        this.removeSubEntity(mqttServerEntity.getIndex().intValue());
        setDirty(true);
    }

    public final MqttServerEntity findMqttServerByIndex(final int index) {
        return (MqttServerEntity) findSubEntity(index);
    }

    /**
     * Unlike add and remove, no dirty flag is set here beyond what clearData does.
     */
    public final void clearAllMqttServers() {
        clearData();
    }
}
