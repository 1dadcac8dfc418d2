package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmFirewallAction;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Type token for List<DmFirewallAction>. */
public final class DmFirewallActionList extends TypeToken<List<DmFirewallAction>> {
}
