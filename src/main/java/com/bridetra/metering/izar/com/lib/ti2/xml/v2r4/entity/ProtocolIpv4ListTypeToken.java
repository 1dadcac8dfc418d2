package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmFirewallProtocolIpv4;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Type token for List<DmFirewallProtocolIpv4>. */
public final class ProtocolIpv4ListTypeToken extends TypeToken<List<DmFirewallProtocolIpv4>> {
}
