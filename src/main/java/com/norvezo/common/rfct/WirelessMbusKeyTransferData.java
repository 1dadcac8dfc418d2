/*
 * Jackson-mapped wrapper for the WirelessMbusKeys JSON list; with no setter, Jackson fills the
 * annotated private field directly.
 */
package com.norvezo.common.rfct;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class WirelessMbusKeyTransferData {
    @JsonProperty("WirelessMbusKeys")
    private List<WirelessMbusKeySet> wirelessMbusKeys;

    public List<WirelessMbusKeySet> getWirelessMbusKeys() {
        return wirelessMbusKeys;
    }

}
