package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import util.ToStringHelper;


import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;

import java.util.HashMap;
import java.util.Map;

import lombok.Generated;
import lombok.Getter;

public abstract class AbstractNetworkEntity extends AbstractEntityImpl<ITertiaryTelegram> {
    public static final String BROADCAST_STRING = "Broadcast";
    public static final String DHCP_NAME_STRING = "DHCPName";
    public static final String DNS_1_STRING = "DNS1";
    public static final String DNS_2_STRING = "DNS2";
    public static final String GATE_WAY_STRING = "Gateway";
    public static final String IP_ADDRESS_STRING = "IPAddress";
    public static final String SUB_NET_MASK_STRING = "SubnetMask";
    @Getter
    protected String broadcast;
    @Getter
    protected boolean dhcpEnabled;
    @Getter
    protected String dhcpname;
    @Getter
    protected String dns1;
    @Getter
    protected String dns2;
    @Getter
    protected String gateway;
    @Getter
    protected String ipaddress;
    @Getter
    protected String subnetmask;
    @Getter
    protected boolean supportsBroadcast;
    @Getter
    protected boolean supportsDhcp;
    @Getter
    protected boolean supportsDns;
    @Getter
    protected boolean supportsDns2;
    @Getter
    protected boolean supportsGateway;
    @Getter
    protected boolean supportsStatic;

    public AbstractNetworkEntity(AbstractEntityImpl<ITertiaryTelegram> parent) {
        super(parent);
        this.broadcast = "";
        this.dhcpEnabled = true;
        this.dhcpname = "";
        this.dns1 = "";
        this.dns2 = "";
        this.gateway = "";
        this.ipaddress = "";
        this.subnetmask = "";
        this.supportsBroadcast = true;
        this.supportsDhcp = true;
        this.supportsDns = true;
        this.supportsDns2 = true;
        this.supportsGateway = true;
        this.supportsStatic = true;
    }

    @Override
    @Generated
    protected boolean canEqual(Object other) {
        return other instanceof AbstractNetworkEntity;
    }

    @Override
    @Generated
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AbstractNetworkEntity)) {
            return false;
        }
        AbstractNetworkEntity entity = (AbstractNetworkEntity) other;
        if (!entity.canEqual(this)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        if (isDhcpEnabled() != entity.isDhcpEnabled()) {
            return false;
        }
        if (isSupportsBroadcast() != entity.isSupportsBroadcast()) {
            return false;
        }
        if (isSupportsDhcp() != entity.isSupportsDhcp()) {
            return false;
        }
        if (isSupportsDns() != entity.isSupportsDns()) {
            return false;
        }
        if (isSupportsDns2() != entity.isSupportsDns2()) {
            return false;
        }
        if (isSupportsGateway() != entity.isSupportsGateway()) {
            return false;
        }
        if (isSupportsStatic() != entity.isSupportsStatic()) {
            return false;
        }
        String thisBroadcast = getBroadcast();
        String otherBroadcast = entity.getBroadcast();
        if (thisBroadcast == null ? otherBroadcast != null : !thisBroadcast.equals(otherBroadcast)) {
            return false;
        }
        String thisDhcpname = getDhcpname();
        String otherDhcpname = entity.getDhcpname();
        if (thisDhcpname == null ? otherDhcpname != null : !thisDhcpname.equals(otherDhcpname)) {
            return false;
        }
        String thisDns1 = getDns1();
        String otherDns1 = entity.getDns1();
        if (thisDns1 == null ? otherDns1 != null : !thisDns1.equals(otherDns1)) {
            return false;
        }
        String thisDns2 = getDns2();
        String otherDns2 = entity.getDns2();
        if (thisDns2 == null ? otherDns2 != null : !thisDns2.equals(otherDns2)) {
            return false;
        }
        String thisGateway = getGateway();
        String otherGateway = entity.getGateway();
        if (thisGateway == null ? otherGateway != null : !thisGateway.equals(otherGateway)) {
            return false;
        }
        String thisIpaddress = getIpaddress();
        String otherIpaddress = entity.getIpaddress();
        if (thisIpaddress == null ? otherIpaddress != null : !thisIpaddress.equals(otherIpaddress)) {
            return false;
        }
        String thisSubnetmask = getSubnetmask();
        String otherSubnetmask = entity.getSubnetmask();
        if (thisSubnetmask == null ? otherSubnetmask != null : !thisSubnetmask.equals(otherSubnetmask)) {
            return false;
        }
        return true;
    }

    @Override
    @Generated
    public int hashCode() {
        int result = super.hashCode();
        result = result * 59 + (isDhcpEnabled() ? 79 : 97);
        result = result * 59 + (isSupportsBroadcast() ? 79 : 97);
        result = result * 59 + (isSupportsDhcp() ? 79 : 97);
        result = result * 59 + (isSupportsDns() ? 79 : 97);
        result = result * 59 + (isSupportsDns2() ? 79 : 97);
        result = result * 59 + (isSupportsGateway() ? 79 : 97);
        result = result * 59 + (isSupportsStatic() ? 79 : 97);
        String thisBroadcast = getBroadcast();
        result = result * 59 + (thisBroadcast == null ? 43 : thisBroadcast.hashCode());
        String thisDhcpname = getDhcpname();
        result = result * 59 + (thisDhcpname == null ? 43 : thisDhcpname.hashCode());
        String thisDns1 = getDns1();
        result = result * 59 + (thisDns1 == null ? 43 : thisDns1.hashCode());
        String thisDns2 = getDns2();
        result = result * 59 + (thisDns2 == null ? 43 : thisDns2.hashCode());
        String thisGateway = getGateway();
        result = result * 59 + (thisGateway == null ? 43 : thisGateway.hashCode());
        String thisIpaddress = getIpaddress();
        result = result * 59 + (thisIpaddress == null ? 43 : thisIpaddress.hashCode());
        String thisSubnetmask = getSubnetmask();
        return result * 59 + (thisSubnetmask == null ? 43 : thisSubnetmask.hashCode());
    }

    public final void setBroadcast(String broadcast) {
        setDirty(true);
        this.broadcast = broadcast;
    }

    public void setDhcpEnabled(boolean dhcpEnabled) {
        setDirty(true);
        this.dhcpEnabled = dhcpEnabled;
    }

    public final void setDhcpName(String dhcpname) {
        setDirty(true);
        this.dhcpname = dhcpname;
    }

    public final void setDns(String dns1) {
        setDirty(true);
        this.dns1 = dns1;
    }

    public final void setDns2(String dns2) {
        setDirty(true);
        this.dns2 = dns2;
    }

    public final void setGateway(String gateway) {
        setDirty(true);
        this.gateway = gateway;
    }

    public final void setIpaddress(String ipaddress) {
        setDirty(true);
        this.ipaddress = ipaddress;
    }

    public final void setSubnetmask(String subnetmask) {
        setDirty(true);
        this.subnetmask = subnetmask;
    }

    @Override
    public Map<String, String> getProfileOwn() {
        HashMap hashMap = new HashMap();
        if (isSupported()) {
            String profileKeyPrefix = getProfileKeyPrefix();
            if (isSupportsDhcp() && isDhcpEnabled()) {
                hashMap.put(ToStringHelper.concat(profileKeyPrefix, "DHCPName"), this.dhcpname);
            } else if (isSupportsStatic()) {
                hashMap.put(ToStringHelper.concat(profileKeyPrefix, "IPAddress"), this.ipaddress);
                StringBuilder keyBuilder = new StringBuilder();
                keyBuilder.append(profileKeyPrefix);
                keyBuilder.append("SubnetMask");
                hashMap.put(keyBuilder.toString(), this.subnetmask);
                if (isSupportsBroadcast()) {
                    hashMap.put(ToStringHelper.concat(profileKeyPrefix, "Broadcast"), this.broadcast);
                }
                if (isSupportsGateway()) {
                    hashMap.put(ToStringHelper.concat(profileKeyPrefix, "Gateway"), this.gateway);
                }
                if (isSupportsDns()) {
                    hashMap.put(ToStringHelper.concat(profileKeyPrefix, "DNS1"), this.dns1);
                }
                if (isSupportsDns2()) {
                    hashMap.put(ToStringHelper.concat(profileKeyPrefix, "DNS2"), this.dns2);
                }
            }
        }
        return hashMap;
    }

    @Override
    public void setProfileOwn(Map<String, String> map) {
        if (isSupported()) {
            String profileKeyPrefix = getProfileKeyPrefix();
            if (map.containsKey(profileKeyPrefix + "DHCPName")) {
                if (isSupportsDhcp()) {
                    setDhcpEnabled(true);
                    setDhcpName(map.get(profileKeyPrefix + "DHCPName"));
                    return;
                }
                return;
            }
            if (isSupportsStatic()) {
                setDhcpEnabled(false);
                setIpaddress(map.get(profileKeyPrefix + "IPAddress"));
                setSubnetmask(map.get(profileKeyPrefix + "SubnetMask"));
            }
            if (isSupportsBroadcast()) {
                setBroadcast(map.get(profileKeyPrefix + "Broadcast"));
            }
            if (isSupportsGateway()) {
                setGateway(map.get(profileKeyPrefix + "Gateway"));
            }
            if (isSupportsDns()) {
                setDns(map.get(profileKeyPrefix + "DNS1"));
            }
            if (isSupportsDns2()) {
                setDns2(map.get(profileKeyPrefix + "DNS2"));
            }
        }
    }
}
