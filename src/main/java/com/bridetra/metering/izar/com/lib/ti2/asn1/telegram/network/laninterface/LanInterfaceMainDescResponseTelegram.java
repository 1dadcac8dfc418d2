/*
 * Maps the LAN interface capability description between the ASN.1 response and flat boolean flags.
 * The flags cover whether static and DHCP setup are supported and, for static setup, whether IPv4
 * is offered together with gateway, two DNS entries and broadcast. The ASN.1 form nests these in
 * optional levels, a static description and inside it an IPv4 description, and both mapping
 * methods keep that nesting. Reading clears the nested flags before filling only the levels that
 * are present. Writing emits a level only when the flag above it is set.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.laninterface;

import com.bridetra.metering.asn1.ti2.IP4_INTERFACE_DESC;
import com.bridetra.metering.asn1.ti2.LAN_INTERFACE_DESC;
import com.bridetra.metering.asn1.ti2.LAN_INTERFACE_STATIC_DESC;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.RESP_LAN_INTERFACE_MAIN_DESC;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import lombok.Getter;
import lombok.Setter;

public final class LanInterfaceMainDescResponseTelegram extends AbstractTertiaryResponseTelegram<RESP_LAN_INTERFACE_MAIN_DESC> {

    @Getter
    @Setter
    private boolean supportsStatic;
    @Getter
    @Setter
    private boolean supportsDhcp;
    /**
     * Starts true, but performMappingFromAsn1 sets it to false before reading, so after decoding
     * it only reflects a received static description.
     */
    @Getter
    @Setter
    private boolean supportStaticIpv4 = true;
    @Setter
    @Getter
    private boolean supportsDnsIpv4;
    @Getter
    @Setter
    private boolean supportsDns2Ipv4;
    @Getter
    @Setter
    private boolean supportsGatewayIpv4;
    @Getter
    @Setter
    private boolean supportsBroadcastIpv4;


    @Override
    public RESP_LAN_INTERFACE_MAIN_DESC performExtractFromAsn1(PDU asnTelegram) {
        return asnTelegram.getMessage().getNetwork().getLan_interface().getResponse_lan_interface_main_desc();
    }

    @Override
    public void performMappingFromAsn1(RESP_LAN_INTERFACE_MAIN_DESC asnMessage) {
        // The message and its value are dereferenced directly, so both must be non-null.
        LAN_INTERFACE_DESC lanInterfaceDesc = asnMessage.getValue();
        supportsDhcp = lanInterfaceDesc.getSupports_dhcp();
        supportsStatic = lanInterfaceDesc.getSupports_static();

        // Reset first so that values from an earlier decode or from the default cannot survive
        // when the optional levels below are absent; for example, a description without a static
        // part yields all five flags as false.
        supportStaticIpv4 = false;
        supportsGatewayIpv4 = false;
        supportsDnsIpv4 = false;
        supportsDns2Ipv4 = false;
        supportsBroadcastIpv4 = false;

        if (lanInterfaceDesc.isLan_interface_static_descPresent()) {
            LAN_INTERFACE_STATIC_DESC ifStaticDesc = lanInterfaceDesc.getLan_interface_static_desc();
            supportStaticIpv4 = ifStaticDesc.getSupports_ip4();

            if (ifStaticDesc.isIp4_interface_descPresent()) {
                IP4_INTERFACE_DESC ipDesc = ifStaticDesc.getIp4_interface_desc();
                supportsGatewayIpv4 = ipDesc.getSupports_gateway();
                supportsDnsIpv4 = ipDesc.getSupports_dns();
                supportsDns2Ipv4 = ipDesc.getSupports_dns2();
                supportsBroadcastIpv4 = ipDesc.getSupports_broadcast();
            }
        }
    }

    @Override
    public void performMappingToAsn1(PDU asnTelegram) {
        PDU.MessageChoiceType message = new PDU.MessageChoiceType();
        PDU.MessageChoiceType.NetworkChoiceType networkChoice = new PDU.MessageChoiceType.NetworkChoiceType();
        PDU.MessageChoiceType.NetworkChoiceType.Lan_interfaceChoiceType interfaceChoice = new PDU.MessageChoiceType.NetworkChoiceType.Lan_interfaceChoiceType();

        RESP_LAN_INTERFACE_MAIN_DESC sms = new RESP_LAN_INTERFACE_MAIN_DESC();
        LAN_INTERFACE_DESC lanInterfaceDesc = new LAN_INTERFACE_DESC();

        lanInterfaceDesc.setSupports_dhcp(supportsDhcp);
        lanInterfaceDesc.setSupports_static(supportsStatic);

        sms.setValue(lanInterfaceDesc);

        // Nested levels follow the flags: supportsStatic false drops the static description and
        // with it every IPv4 flag, and supportStaticIpv4 false keeps the static level but drops
        // the IPv4 description. For example, supportsStatic true, supportStaticIpv4 false and
        // supportsGatewayIpv4 true encode no gateway flag, and decoding that result gives
        // supportsGatewayIpv4 false.
        if (supportsStatic) {
            LAN_INTERFACE_STATIC_DESC ifStaticDesc = new LAN_INTERFACE_STATIC_DESC();
            lanInterfaceDesc.setLan_interface_static_desc(ifStaticDesc);
            ifStaticDesc.setSupports_ip4(supportStaticIpv4);

            if (supportStaticIpv4) {
                IP4_INTERFACE_DESC ipDesc = new IP4_INTERFACE_DESC();
                ifStaticDesc.setIp4_interface_desc(ipDesc);

                ipDesc.setSupports_broadcast(supportsBroadcastIpv4);
                ipDesc.setSupports_dns(supportsDnsIpv4);
                ipDesc.setSupports_dns2(supportsDns2Ipv4);
                ipDesc.setSupports_gateway(supportsGatewayIpv4);
            }
        }
        interfaceChoice.selectResponse_lan_interface_main_desc(sms);

        networkChoice.selectLan_interface(interfaceChoice);

        message.selectNetwork(networkChoice);
        asnTelegram.setMessage(message);
    }

    @Override
    public Class<RESP_LAN_INTERFACE_MAIN_DESC> getMessageType() {
        return RESP_LAN_INTERFACE_MAIN_DESC.class;
    }
}
