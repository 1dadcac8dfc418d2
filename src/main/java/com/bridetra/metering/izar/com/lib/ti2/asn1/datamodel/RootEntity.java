/*
 * Builds the top node of a tree of configuration entities and passes every operation on to its
 * children. The constructor creates each child with this root as its argument and registers all of
 * them through addSubEntity. clearData and setMessageResponse then walk getSubEntities, while
 * setMessageResponse2 calls each child through its getter in a fixed order. The root keeps no data
 * of its own: its own message set is null, its profile is always a fresh empty map and profile
 * writes are dropped. Equality and hashing combine the base class result with every child field,
 * so two roots match only when all their children match.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

/**
 * Typed on ITertiaryTelegram, the same telegram type its registered children take in
 * setMessageResponse, so a telegram is handed down unchanged.
 */
public class RootEntity extends AbstractEntityImpl<ITertiaryTelegram> {
    /**
     * Fields with an initializer are created after the super(null) call returns but before the
     * constructor body runs. The final fields without one are assigned in the constructor body, so
     * by the end of the constructor every field here holds a child built with this root.
     */
    @Getter
    private final DataSourcesEntity dataSourcesEntity = new DataSourcesEntity(this);
    /**
     * Assigned in the constructor body instead of inline; it is still final, so the getter returns
     * the same instance for the life of the root.
     */
    @Getter
    private final DeviceListEntity devicelistEntity;
    @Getter
    private final EventSourcesEntity eventSourcesEntity = new EventSourcesEntity(this);
    @Getter
    private final FtpControlImportsEntity ftpControlImportsEntity = new FtpControlImportsEntity(this);
    @Getter
    private final FtpPackageExportsEntity ftpPackageExportsEntity = new FtpPackageExportsEntity(this);
    @Getter
    private final FtpServersEntity ftpServersEntity = new FtpServersEntity(this);
    @Getter
    private final MqttServersEntity mqttServersEntity;
    @Getter
    private final NetworkCellularModemEntity networkCellularmodemEntity = new NetworkCellularModemEntity(this);
    @Getter
    private final NetworkEntity networkEntity = new NetworkEntity(this);

    @Getter
    private final NetworkFirewallJailsEntity networkFireWallJailsEntity;
    @Getter
    private final NetworkFirewallPoliciesEntity networkFirewallPoliciesEntity;
    @Getter
    private final NetworkFirewallRulesEntity networkFirewallRulesEntity = new NetworkFirewallRulesEntity(this);
    @Getter
    private final NetworkLanEntity networkLanEntity = new NetworkLanEntity(this);
    @Getter
    private final NetworkWlanEntity networkWlanEntity = new NetworkWlanEntity(this);
    @Getter
    private final NtpServersEntity ntpServersEntity;
    @Getter
    private final ProxyServersEntity proxyServersEntity;
    @Getter
    private final ReceptionFiltersEntity receptionFiltersEntity = new ReceptionFiltersEntity(this);
    @Getter
    private final SchedulingTimersEntity schedulingTimersEntity = new SchedulingTimersEntity(this);
    @Getter
    private final SftpServersEntity sftpServersEntity = new SftpServersEntity(this);
    @Getter
    private final SystemDateTimeEntity systemDateTimeEntity = new SystemDateTimeEntity(this);
    @Getter
    private final SystemEntity systemEntity = new SystemEntity(this);
    @Getter
    private final SystemSshKeysEntity systemSshEntity;

    @Getter
    private final UsersEntity userEntity;

    /**
     * Builds the whole child tree in one step; there is no way to create a root with only some
     * children, and every getter returns the instance made here.
     */
    public RootEntity() {
        // Passes null to the base constructor, whereas each child below is constructed with this
        // root as its argument.
        super(null);

        // The eight final fields without an initializer are filled here, and Java requires each to
        // be assigned exactly once before the constructor ends. Because this root is handed out
        // while construction is still under way, a child that reads the root's fields from its own
        // constructor sees the later ones still null; for example, devicelistEntity is still null
        // while ntpServersEntity is being built.
        proxyServersEntity = new ProxyServersEntity(this);
        ntpServersEntity = new NtpServersEntity(this);
        devicelistEntity = new DeviceListEntity(this);
        systemSshEntity = new SystemSshKeysEntity(this);
        mqttServersEntity = new MqttServersEntity(this);
        userEntity = new UsersEntity(this);
        networkFireWallJailsEntity = new NetworkFirewallJailsEntity(this);
        networkFirewallPoliciesEntity = new NetworkFirewallPoliciesEntity(this);


        // Registers each child with the base class. clearData and setMessageResponse reach
        // children only through getSubEntities and never through the getters, while
        // setMessageResponse2 uses the getters directly.
        addSubEntity(systemEntity);
        addSubEntity(systemDateTimeEntity);
        addSubEntity(networkEntity);
        addSubEntity(networkFirewallPoliciesEntity);
        addSubEntity(networkFirewallRulesEntity);
        addSubEntity(networkLanEntity);
        addSubEntity(networkWlanEntity);
        addSubEntity(networkCellularmodemEntity);
        addSubEntity(schedulingTimersEntity);
        addSubEntity(dataSourcesEntity);
        addSubEntity(eventSourcesEntity);
        addSubEntity(proxyServersEntity);
        addSubEntity(ftpServersEntity);
        addSubEntity(sftpServersEntity);
        addSubEntity(ftpPackageExportsEntity);
        addSubEntity(ftpControlImportsEntity);
        addSubEntity(devicelistEntity);
        addSubEntity(receptionFiltersEntity);
        addSubEntity(ntpServersEntity);

        addSubEntity(systemSshEntity);
        addSubEntity(mqttServersEntity);

        addSubEntity(userEntity);
        addSubEntity(networkFireWallJailsEntity);
    }

    /**
     * Called by equals on the other object, so a subclass that overrides canEqual to require its
     * own type makes root.equals(subclassInstance) return false.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof RootEntity;
    }

    /**
     * Delegates entirely to the registered children and clears nothing on the root itself; with no
     * registered children it does nothing.
     */
    @Override
    public void clearData() {
        for (IEntity<ITertiaryTelegram> element : getSubEntities()) {
            element.clearData();
        }
    }

    /**
     * Runs a fixed sequence: identity, type, the other side's canEqual, the base class equals, and
     * then each child field in turn, returning false at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RootEntity other)) {
            return false;
        }
        if (!other.canEqual(this)) {
            return false;
        }
        // The base comparison runs before any child field, so whatever state the base class holds
        // must match first.
        if (!super.equals(o)) {
            return false;
        }
        // Each block compares one child by its own equals, treating two null fields as equal and a
        // null against a non-null as different. The fields are final and set in the constructor,
        // so the non-null branch is the one normally taken.
        final Object this$devicelistEntity = getDevicelistEntity();
        final Object other$devicelistEntity = other.getDevicelistEntity();
        if (this$devicelistEntity == null ? other$devicelistEntity != null
                : !this$devicelistEntity.equals(other$devicelistEntity)) {
            return false;
        }
        final Object this$ftpControlImportsEntity = getFtpControlImportsEntity();
        final Object other$ftpControlImportsEntity = other.getFtpControlImportsEntity();
        if (this$ftpControlImportsEntity == null ? other$ftpControlImportsEntity != null
                : !this$ftpControlImportsEntity.equals(other$ftpControlImportsEntity)) {
            return false;
        }
        final Object this$ftpPackageExportsEntity = getFtpPackageExportsEntity();
        final Object other$ftpPackageExportsEntity = other.getFtpPackageExportsEntity();
        if (this$ftpPackageExportsEntity == null ? other$ftpPackageExportsEntity != null
                : !this$ftpPackageExportsEntity.equals(other$ftpPackageExportsEntity)) {
            return false;
        }
        final Object this$ftpServersEntity = getFtpServersEntity();
        final Object other$ftpServersEntity = other.getFtpServersEntity();
        if (this$ftpServersEntity == null ? other$ftpServersEntity != null
                : !this$ftpServersEntity.equals(other$ftpServersEntity)) {
            return false;
        }
        final Object this$sftpServersEntity = getSftpServersEntity();
        final Object other$sftpServersEntity = other.getSftpServersEntity();
        if (this$sftpServersEntity == null ? other$sftpServersEntity != null
                : !this$sftpServersEntity.equals(other$sftpServersEntity)) {
            return false;
        }
        final Object this$networkCellularmodemEntity = getNetworkCellularmodemEntity();
        final Object other$networkCellularmodemEntity = other.getNetworkCellularmodemEntity();
        if (this$networkCellularmodemEntity == null ? other$networkCellularmodemEntity != null
                : !this$networkCellularmodemEntity.equals(other$networkCellularmodemEntity)) {
            return false;
        }
        final Object this$networkEntity = getNetworkEntity();
        final Object other$networkEntity = other.getNetworkEntity();
        if (this$networkEntity == null ? other$networkEntity != null
                : !this$networkEntity.equals(other$networkEntity)) {
            return false;
        }
        final Object this$networkFirewallRulesEntity = getNetworkFirewallRulesEntity();
        final Object other$networkFirewallRulesEntity = other.getNetworkFirewallRulesEntity();
        if (this$networkFirewallRulesEntity == null ? other$networkFirewallRulesEntity != null
                : !this$networkFirewallRulesEntity.equals(other$networkFirewallRulesEntity)) {
            return false;
        }
        final Object this$networkLanEntity = getNetworkLanEntity();
        final Object other$networkLanEntity = other.getNetworkLanEntity();
        if (this$networkLanEntity == null ? other$networkLanEntity != null
                : !this$networkLanEntity.equals(other$networkLanEntity)) {
            return false;
        }
        final Object this$networkWlanEntity = getNetworkWlanEntity();
        final Object other$networkWlanEntity = other.getNetworkWlanEntity();
        if (this$networkWlanEntity == null ? other$networkWlanEntity != null
                : !this$networkWlanEntity.equals(other$networkWlanEntity)) {
            return false;
        }
        final Object this$ntpServersEntity = getNtpServersEntity();
        final Object other$ntpServersEntity = other.getNtpServersEntity();
        if (this$ntpServersEntity == null ? other$ntpServersEntity != null
                : !this$ntpServersEntity.equals(other$ntpServersEntity)) {
            return false;
        }
        final Object this$proxyServersEntity = getProxyServersEntity();
        final Object other$proxyServersEntity = other.getProxyServersEntity();
        if (this$proxyServersEntity == null ? other$proxyServersEntity != null
                : !this$proxyServersEntity.equals(other$proxyServersEntity)) {
            return false;
        }
        final Object this$receptionFiltersEntity = getReceptionFiltersEntity();
        final Object other$receptionFiltersEntity = other.getReceptionFiltersEntity();
        if (this$receptionFiltersEntity == null ? other$receptionFiltersEntity != null
                : !this$receptionFiltersEntity.equals(other$receptionFiltersEntity)) {
            return false;
        }
        final Object this$systemEntity = getSystemEntity();
        final Object other$systemEntity = other.getSystemEntity();
        if (this$systemEntity == null ? other$systemEntity != null : !this$systemEntity.equals(other$systemEntity)) {
            return false;
        }
        final Object this$systemDateTimeEntity = getSystemDateTimeEntity();
        final Object other$systemDateTimeEntity = other.getSystemDateTimeEntity();
        if (this$systemDateTimeEntity == null ? other$systemDateTimeEntity != null
                : !this$systemDateTimeEntity.equals(other$systemDateTimeEntity)) {
            return false;
        }
        final Object this$schedulingTimersEntity = getSchedulingTimersEntity();
        final Object other$schedulingTimersEntity = other.getSchedulingTimersEntity();
        if (this$schedulingTimersEntity == null ? other$schedulingTimersEntity != null
                : !this$schedulingTimersEntity.equals(other$schedulingTimersEntity)) {
            return false;
        }
        final Object this$dataSourcesEntity = getDataSourcesEntity();
        final Object other$dataSourcesEntity = other.getDataSourcesEntity();
        if (this$dataSourcesEntity == null ? other$dataSourcesEntity != null
                : !this$dataSourcesEntity.equals(other$dataSourcesEntity)) {
            return false;
        }
        final Object this$systemSshEntity = getSystemSshEntity();
        final Object other$systemSshEntity = other.getSystemSshEntity();
        if (this$systemSshEntity == null ? other$systemSshEntity != null
                : !this$systemSshEntity.equals(other$systemSshEntity)) {
            return false;
        }
        final Object this$mqttServersEntity = getMqttServersEntity();
        final Object other$mqttServersEntity = other.getMqttServersEntity();
        if (this$mqttServersEntity == null ? other$mqttServersEntity != null
                : !this$mqttServersEntity.equals(other$mqttServersEntity)) {
            return false;
        }
        final Object this$userEntity = getUserEntity();
        final Object other$userEntity = other.getUserEntity();
        if (this$userEntity == null ? other$userEntity != null : !this$userEntity.equals(other$userEntity)) {
            return false;
        }
        final Object this$eventSourcesEntity = getEventSourcesEntity();
        final Object other$eventSourcesEntity = other.getEventSourcesEntity();
        if (this$eventSourcesEntity == null ? other$eventSourcesEntity != null
                : !this$eventSourcesEntity.equals(other$eventSourcesEntity)) {
            return false;
        }
        final Object this$networkFireWallJailsEntity = getNetworkFireWallJailsEntity();
        final Object other$networkFireWallJailsEntity = other.getNetworkFireWallJailsEntity();
        if (this$networkFireWallJailsEntity == null ? other$networkFireWallJailsEntity != null
                : !this$networkFireWallJailsEntity.equals(other$networkFireWallJailsEntity)) {
            return false;
        }
        final Object this$networkFirewallPoliciesEntity = getNetworkFirewallPoliciesEntity();
        final Object other$networkFirewallPoliciesEntity = other.getNetworkFirewallPoliciesEntity();
        if (this$networkFirewallPoliciesEntity == null ? other$networkFirewallPoliciesEntity != null
                : !this$networkFirewallPoliciesEntity.equals(other$networkFirewallPoliciesEntity)) {
            return false;
        }
        // Reached only when every child field listed above compares equal; the fields checked here
        // must stay the same as the fields hashed in hashCode.
        return true;
    }

    /**
     * Final and null: the root contributes no telegrams of its own, so a caller collecting message
     * sets across the tree must expect null from this node rather than an empty list.
     */
    @Override
    public final List<ITertiaryTelegram> getOwnMessageSet() {
        return null;
    }

    /**
     * Returns a new empty map on each call, so entries put into the result are not kept and the
     * next call returns an empty map again.
     */
    @Override
    public Map<String, String> getProfileOwn() {
        return new HashMap<>();
    }

    /**
     * Combines the same fields in the same order as equals, so equal roots also hash alike as long
     * as each child's hashCode agrees with its equals. Starting from super.hashCode(), each step
     * multiplies by 59 and adds the child's hash, or 43 for null. For example, a base hash of 1
     * and a first child hash of 7 give 1 * 59 + 7 = 66 before the next child is added. Int
     * overflow wraps without error.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $devicelistEntity = getDevicelistEntity();
        result = result * PRIME + ($devicelistEntity == null ? 43 : $devicelistEntity.hashCode());
        final Object $ftpControlImportsEntity = getFtpControlImportsEntity();
        result = result * PRIME + ($ftpControlImportsEntity == null ? 43 : $ftpControlImportsEntity.hashCode());
        final Object $ftpPackageExportsEntity = getFtpPackageExportsEntity();
        result = result * PRIME + ($ftpPackageExportsEntity == null ? 43 : $ftpPackageExportsEntity.hashCode());
        final Object $ftpServersEntity = getFtpServersEntity();
        result = result * PRIME + ($ftpServersEntity == null ? 43 : $ftpServersEntity.hashCode());
        final Object $sftpServersEntity = getSftpServersEntity();
        result = result * PRIME + ($sftpServersEntity == null ? 43 : $sftpServersEntity.hashCode());
        final Object $networkCellularmodemEntity = getNetworkCellularmodemEntity();
        result = result * PRIME + ($networkCellularmodemEntity == null ? 43 : $networkCellularmodemEntity.hashCode());
        final Object $networkEntity = getNetworkEntity();
        result = result * PRIME + ($networkEntity == null ? 43 : $networkEntity.hashCode());
        final Object $networkFirewallRulesEntity = getNetworkFirewallRulesEntity();
        result = result * PRIME
                + ($networkFirewallRulesEntity == null ? 43 : $networkFirewallRulesEntity.hashCode());
        final Object $networkLanEntity = getNetworkLanEntity();
        result = result * PRIME + ($networkLanEntity == null ? 43 : $networkLanEntity.hashCode());
        final Object $networkWlanEntity = getNetworkWlanEntity();
        result = result * PRIME + ($networkWlanEntity == null ? 43 : $networkWlanEntity.hashCode());
        final Object $ntpServersEntity = getNtpServersEntity();
        result = result * PRIME + ($ntpServersEntity == null ? 43 : $ntpServersEntity.hashCode());
        final Object $proxyServersEntity = getProxyServersEntity();
        result = result * PRIME + ($proxyServersEntity == null ? 43 : $proxyServersEntity.hashCode());
        final Object $receptionFiltersEntity = getReceptionFiltersEntity();
        result = result * PRIME + ($receptionFiltersEntity == null ? 43 : $receptionFiltersEntity.hashCode());
        final Object $systemEntity = getSystemEntity();
        result = result * PRIME + ($systemEntity == null ? 43 : $systemEntity.hashCode());
        final Object $systemDateTimeEntity = getSystemDateTimeEntity();
        result = result * PRIME + ($systemDateTimeEntity == null ? 43 : $systemDateTimeEntity.hashCode());
        final Object $schedulingTimersEntity = getSchedulingTimersEntity();
        result = result * PRIME + ($schedulingTimersEntity == null ? 43 : $schedulingTimersEntity.hashCode());
        final Object $dataSourcesEntity = getDataSourcesEntity();
        result = result * PRIME + ($dataSourcesEntity == null ? 43 : $dataSourcesEntity.hashCode());
        final Object $systemSshEntity = getSystemSshEntity();
        result = result * PRIME + ($systemSshEntity == null ? 43 : $systemSshEntity.hashCode());
        final Object $mqttServersEntity = getMqttServersEntity();
        result = result * PRIME + ($mqttServersEntity == null ? 43 : $mqttServersEntity.hashCode());
        final Object $userEntity = getUserEntity();
        result = result * PRIME + ($userEntity == null ? 43 : $userEntity.hashCode());
        final Object $eventSourcesEntity = getEventSourcesEntity();
        result = result * PRIME + ($eventSourcesEntity == null ? 43 : $eventSourcesEntity.hashCode());
        final Object $networkFireWallJailsEntity = getNetworkFireWallJailsEntity();
        result = result * PRIME + ($networkFireWallJailsEntity == null ? 43 : $networkFireWallJailsEntity.hashCode());
        final Object $networkFirewallPoliciesEntity = getNetworkFirewallPoliciesEntity();
        result = result * PRIME
                + ($networkFirewallPoliciesEntity == null ? 43 : $networkFirewallPoliciesEntity.hashCode());
        return result;
    }

    /**
     * Ignores the given map, matching getProfileOwn, which always returns a fresh empty one; a
     * null argument likewise has no effect.
     */
    @Override
    public void setProfileOwn(Map<String, String> profileOwn) {
    }

    /**
     * Offers the telegram to each registered child in turn and stops at the first one that returns
     * true, so later children never see a telegram an earlier one accepted. False means no child
     * accepted it, which includes the case of no children. The method is final, so subclasses
     * cannot change this routing.
     */
    @Override
    public final boolean setMessageResponse(ITertiaryTelegram msg) {
        for (IEntity<ITertiaryTelegram> element : getSubEntities()) {
            if (element.setMessageResponse(msg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike setMessageResponse, this calls every non-null child through its getter, whatever each
     * one returns. The order comes from these statements rather than from registration: for
     * instance, the device list is called second here but registered seventeenth. The children's
     * results are discarded, so the caller cannot tell whether any child used the message.
     */
    @Override
    public boolean setMessageResponse2(HyTertiary msg) {

        // Each getter here returns a final field that the constructor set to a new object, so
        // these null checks pass for a RootEntity built by that constructor.
        if (getSystemEntity() != null)
            getSystemEntity().setMessageResponse2(msg);

        if (getDevicelistEntity() != null)
            getDevicelistEntity().setMessageResponse2(msg);

        if (getSystemDateTimeEntity() != null)
            getSystemDateTimeEntity().setMessageResponse2(msg);

        if (getSchedulingTimersEntity() != null)
            getSchedulingTimersEntity().setMessageResponse2(msg);

        if (getNetworkEntity() != null)
            getNetworkEntity().setMessageResponse2(msg);

        if (getNetworkLanEntity() != null)
            getNetworkLanEntity().setMessageResponse2(msg);

        if (getNetworkWlanEntity() != null)
            getNetworkWlanEntity().setMessageResponse2(msg);

        if (getProxyServersEntity() != null)
            getProxyServersEntity().setMessageResponse2(msg);

        if (getFtpServersEntity() != null)
            getFtpServersEntity().setMessageResponse2(msg);

        if (getSftpServersEntity() != null)
            getSftpServersEntity().setMessageResponse2(msg);


        if (getDataSourcesEntity() != null)
            getDataSourcesEntity().setMessageResponse2(msg);

        if (getEventSourcesEntity() != null)
            getEventSourcesEntity().setMessageResponse2(msg);

        if (getMqttServersEntity() != null)
            getMqttServersEntity().setMessageResponse2(msg);

        if (getNetworkCellularmodemEntity() != null)
            getNetworkCellularmodemEntity().setMessageResponse2(msg);

        if (getNetworkFirewallRulesEntity() != null)
            getNetworkFirewallRulesEntity().setMessageResponse2(msg);

        if (getNetworkFireWallJailsEntity() != null)
            getNetworkFireWallJailsEntity().setMessageResponse2(msg);

        if (getNetworkFirewallPoliciesEntity() != null)
            getNetworkFirewallPoliciesEntity().setMessageResponse2(msg);

        if (getFtpPackageExportsEntity() != null)
            getFtpPackageExportsEntity().setMessageResponse2(msg);

        if (getFtpControlImportsEntity() != null)
            getFtpControlImportsEntity().setMessageResponse2(msg);

        if (getNtpServersEntity() != null)
            getNtpServersEntity().setMessageResponse2(msg);

        if (getReceptionFiltersEntity() != null)
            getReceptionFiltersEntity().setMessageResponse2(msg);

        if (getSystemSshEntity() != null)
            getSystemSshEntity().setMessageResponse2(msg);

        if (getUserEntity() != null)
            getUserEntity().setMessageResponse2(msg);

        // Always false, however many children were called and whatever they returned.
        return false;

    }
}
