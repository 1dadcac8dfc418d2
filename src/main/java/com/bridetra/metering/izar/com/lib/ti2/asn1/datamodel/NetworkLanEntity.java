package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.laninterface.LanInterfaceMainDescGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.laninterface.LanInterfaceMainDescResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.laninterface.LanInterfaceMainGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.laninterface.LanInterfaceMainResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.laninterface.LanInterfaceMainSetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.xml.HyTertiary24Helper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceConfiguration;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDnsServer;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmIpv4CfgDynamic;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmIpv4CfgStatic;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmIpv6CfgDynamic;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmIpv6CfgStatic;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmLANInterface;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmNetworkInterface;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.ArrayList;
import java.util.List;

import lombok.Generated;

import org.apache.commons.lang3.StringUtils;

public class NetworkLanEntity extends AbstractNetworkEntity {

	public NetworkLanEntity(AbstractEntityImpl<ITertiaryTelegram> parent) {
		super(parent);
		addFeature(new EntityFeature(new LanInterfaceMainDescGetTelegram(), false));
		addFeature(new EntityFeature(new LanInterfaceMainGetTelegram(), true));
		addFeature(new EntityFeature(new LanInterfaceMainSetTelegram(), true));
	}

	@Override
	public final boolean setMessageResponse(ITertiaryTelegram message) {
		if (message instanceof LanInterfaceMainDescResponseTelegram descResponse) {
			this.supportsDhcp = descResponse.isSupportsDhcp();
			this.supportsStatic = descResponse.isSupportsStatic();
			this.supportsBroadcast = descResponse.isSupportsBroadcastIpv4();
			this.supportsGateway = descResponse.isSupportsGatewayIpv4();
			this.supportsDns = descResponse.isSupportsDnsIpv4();
			this.supportsDns2 = descResponse.isSupportsDns2Ipv4();
			return true;
		} else if (message instanceof LanInterfaceMainResponseTelegram lanResponse) {
			String dhcpname = lanResponse.getDhcpName();
			this.dhcpEnabled = StringUtils.isNoneEmpty(dhcpname);
			if (this.dhcpEnabled) {
				this.dhcpname = dhcpname;
			} else {
				this.broadcast = lanResponse.getBroadcast();
				this.dns1 = lanResponse.getDns();
				this.dns2 = lanResponse.getDns2();
				this.gateway = lanResponse.getGateway();
				this.ipaddress = lanResponse.getIp4Address();
				this.subnetmask = lanResponse.getMask();
			}
			return true;
		}

		return false;
	}

	@Override
	public final List<ITertiaryTelegram> getOwnMessageSet() {
		final List<ITertiaryTelegram> ret = new ArrayList<>();
		if (isDirty()) {
			final LanInterfaceMainSetTelegram response = new LanInterfaceMainSetTelegram();
			if (isDhcpEnabled()) {
				response.setDhcpName(getDhcpname());
			} else {
				if (this.getBroadcast() != null && this.getBroadcast().length() > 0) {
					response.setBroadcast(this.getBroadcast());
				}
				if (this.getGateway() != null && this.getGateway().length() > 0) {
					response.setGateway(this.getGateway());
				}
				if (this.getSubnetmask() != null && this.getSubnetmask().length() > 0) {
					response.setMask(this.getSubnetmask());
				}
				if (this.getDns1() != null && this.getDns1().length() > 0) {
					response.setDns(this.getDns1());
				}				
				if (this.getDns2() != null && this.getDns2().length() > 0) {
					response.setDns2(this.getDns2());
				}
				response.setIp4Address(this.getIpaddress());
			}
			ret.add(response);
		}
		return ret;
	}

	public boolean setCapabilities(HyTertiary hyTertiary) {
		this.supportsDhcp = true;
		this.supportsStatic = true;
		this.supportsBroadcast = true;
		this.supportsGateway = true;
		this.supportsDns = true;
		this.supportsDns2 = true;
		return true;
	}

	public boolean setConfigurationDns(HyTertiary hyTertiary) {
		DmDeviceConfiguration configuration = HyTertiary24Helper.INSTANCE.getDeviceConfigurationForTertiary(hyTertiary);
		
		if (configuration == null || configuration.getDnsServers() == null) {
			return false;
		}

		String hostname;

		for (DmDnsServer dnsServer : configuration.getDnsServers().getDnsServer()) {
			hostname = null;
			
			if (dnsServer.getHost().getHostName() != null) {
				hostname = dnsServer.getHost().getHostName();
			} else if (dnsServer.getHost().getIpv6() != null) {
				hostname = dnsServer.getHost().getIpv6();
			} else if (dnsServer.getHost().getIpv4() != null) {
				hostname = dnsServer.getHost().getIpv4();
			}


			if (hostname != null && dnsServer.getId().intValue() == 0) {
				dns1 = hostname;
			} else if (hostname != null && ((Integer) 1).equals(dnsServer.getId().intValue())) {
				dns2 = hostname;
			}
		}

		return true;
	}

	public boolean setConfigurationNetwork(HyTertiary hyTertiary) {
		DmDeviceConfiguration configuration = HyTertiary24Helper.INSTANCE.getDeviceConfigurationForTertiary(hyTertiary);

		if (configuration == null || configuration.getNetworkInterfaces() == null) {
			return false;
		}

		for (DmNetworkInterface dmNetworkInterface : configuration.getNetworkInterfaces().getNetworkInterface()) {
			DmLANInterface lanIFace = dmNetworkInterface.getLan();

			if (lanIFace == null) {
				continue; // Only LAN interfaces are parsed.
			}

			if (lanIFace.getIpv6() != null) {
				DmIpv6CfgStatic dics = lanIFace.getIpv6().getStatic();
				if (dics != null) {
					this.ipaddress = dics.getAddress();
					this.gateway = dics.getGateway();
					this.dhcpEnabled = false;
				}

				DmIpv6CfgDynamic dicd = lanIFace.getIpv6().getDynamic();
				if (dicd != null) {
					this.dhcpname = dicd.getHostName();
					this.dhcpEnabled = true;
				}
			}

			if (lanIFace.getIpv4() != null) {
				DmIpv4CfgStatic dics = lanIFace.getIpv4().getStatic();
				if (dics != null) {
					this.ipaddress = dics.getAddress();
					this.subnetmask = dics.getNetmask();
					this.gateway = dics.getGateway();
					this.dhcpEnabled = false;
				}

				DmIpv4CfgDynamic dicd = lanIFace.getIpv4().getDynamic();
				if (dicd != null) {
					this.dhcpname = dicd.getHostName();
					this.dhcpEnabled = true;
				}
			}
		}

		return true;
	}

	@Override
	public boolean setMessageResponse2(HyTertiary rs) {
		setCapabilities(rs);
		setConfigurationNetwork(rs);
		return setConfigurationDns(rs);
	}

	@Override
	@Generated
	protected boolean canEqual(Object o) {
		return o instanceof NetworkLanEntity;
	}

	@Override
	@Generated
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof NetworkLanEntity)) {
			return false;
		}
		if (!((NetworkLanEntity) o).canEqual(this)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		return true;
	}

	@Override
	@Generated
	public int hashCode() {
		return super.hashCode();
	}
}
