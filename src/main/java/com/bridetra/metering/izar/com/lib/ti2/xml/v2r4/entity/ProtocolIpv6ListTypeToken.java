package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmFirewallProtocolIpv6;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Type token for List<DmFirewallProtocolIpv6>. */
public final class ProtocolIpv6ListTypeToken extends TypeToken<List<DmFirewallProtocolIpv6>> {
}
