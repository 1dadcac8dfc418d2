/*
 * Converts a LAN interface setting between the ASN.1 LAN_INTERFACE choice and flat address strings
 * held in the fields. readLan fills the fields from a decoded structure, and writeLan builds a new
 * structure from them. The two directions use IpV4AddressUtils to turn four-byte address values
 * into dotted text and back.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.laninterface;

import com.bridetra.metering.asn1.ti2.HOST_NAME;
import com.bridetra.metering.asn1.ti2.IP4_ADDRESS;
import com.bridetra.metering.asn1.ti2.IP4_INTERFACE;
import com.bridetra.metering.asn1.ti2.LAN_INTERFACE;
import com.bridetra.metering.asn1.ti2.LAN_INTERFACE_STATIC;
import com.bridetra.metering.asn1.ti2.UINT8;
import com.bridetra.metering.asn1.ti2.UTF8_STRING;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.IpV4AddressUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

public class LanInterfaceMainHelper {

  private static final Logger LOG = LoggerFactory.getLogger(LanInterfaceMainHelper.class);

  @Getter
  @Setter
  private String dhcpName;

  @Getter
  @Setter
  private String ip4Address;

  @Getter
  @Setter
  private String gateway;

  @Getter
  @Setter
  private String dns;

  @Getter
  @Setter
  private String dns2;

  @Getter
  @Setter
  private String mask;

  @Getter
  @Setter
  private String broadcast;

  /**
   * A missing optional address reads as "", which keeps an absent static address consistent with
   * the empty check in writeLan.
   */
  private String convIP4ToString(final IP4_ADDRESS addr) {
    if (addr == null) {
      return "";
    }
    return IpV4AddressUtils.convByteArray2HumanReadableAddress(addr.getValue());
  }

  private IP4_ADDRESS convToIp4Address(final String addr) {
    IP4_ADDRESS result;
    try {
      byte[] addrByte = IpV4AddressUtils.convHumanReadableAddress2ByteArray(addr);
      result = new IP4_ADDRESS();
      result.setValue(new ArrayList<>());
      // Masking with 0xff turns a signed byte such as -64 into 192, so each UINT8 holds 0 to 255.
      for (byte addrByteValue : addrByte) {
        result.add(new UINT8((addrByteValue & 0xff)));
      }
    } catch (UnsupportedEncodingException e) {
      result = null;
      LOG.debug(e.getMessage(), e);
    }
    return result;
  }

  public final void readLan(final LAN_INTERFACE asn1) {
    // Reset first so a DHCP choice without a host name, or a static choice, leaves dhcpName empty.
    dhcpName = "";
    if (asn1.isDhcpSelected()) {
      if (asn1.getDhcp().isHost_namePresent()) {
        dhcpName = asn1.getDhcp().getHost_name().getValue().getValue();
      }
    }
    // Only this branch assigns the address fields; a DHCP choice leaves their earlier values in
    // place.
    if (asn1.isStatic_Selected()) {
      IP4_INTERFACE ip4Interface = asn1.getStatic_().getIp4();
      ip4Address = convIP4ToString(ip4Interface.getIp4_address());
      broadcast = convIP4ToString(ip4Interface.getBroadcast());
      dns = convIP4ToString(ip4Interface.getDns());
      dns2 = convIP4ToString(ip4Interface.getDns2());
      mask = convIP4ToString(ip4Interface.getSubnet_mask());
      gateway = convIP4ToString(ip4Interface.getGateway());
    }
  }

  public final LAN_INTERFACE writeLan() {
    LAN_INTERFACE result = new LAN_INTERFACE();
    // True for both null and "", so an unset address makes the result a DHCP choice carrying
    // dhcpName.
    if (StringUtils.isEmpty(ip4Address)) {
      LAN_INTERFACE.DhcpSequenceType dhcp = new LAN_INTERFACE.DhcpSequenceType();
      HOST_NAME hostName = new HOST_NAME();
      hostName.setValue(new UTF8_STRING(dhcpName));
      dhcp.setHost_name(hostName);
      result.selectDhcp(dhcp);
    } else {
      LAN_INTERFACE_STATIC ifStatic = new LAN_INTERFACE_STATIC();
      IP4_INTERFACE ip4Iface = new IP4_INTERFACE();
      ip4Iface.setIp4_address(convToIp4Address(ip4Address));
      ifStatic.selectIp4(ip4Iface);
      result.selectStatic_(ifStatic);
      ip4Iface.setBroadcast(convToIp4Address(broadcast));
      ip4Iface.setDns(convToIp4Address(dns));
      ip4Iface.setDns2(convToIp4Address(dns2));
      ip4Iface.setSubnet_mask(convToIp4Address(mask));
      ip4Iface.setGateway(convToIp4Address(gateway));
    }
    return result;
  }
}
