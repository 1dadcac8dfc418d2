/*
 * Describes the RC pulse device module to the framework: the license feature it requires, the
 * device module it serves, and the classpath resources holding its communication parameters and
 * matcher properties. Matcher names become full resource paths through the add helper.
 */
package com.evnevan.device.module.izar.rc.pulse;

import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.module.internal.iface.device.EnumDeviceModule;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceModelSPI;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class DeviceModelSPIImpl implements IDeviceModelSPI {

    /**
     * Builds the resource path, e.g. "80_HYD_RCH" becomes
     * "/com/evnevan/device/module/izar/rc/pulse/matcher/80_HYD_RCH.properties".
     */
    private static void add(final Set<String> set, final String matcherFile) {
        // No existence check is made on the resource, and adding a name twice leaves the set
        // unchanged.
        set.add("/com/evnevan/device/module/izar/rc/pulse/matcher/" + matcherFile + ".properties");
    }

    @Override
    public final Feature getRequiredFeature() {
        return Feature.CONFIG_BASIC;
    }

    @Override
    public final String getSupportedComParams() {
        return "/com/evnevan/device/module/izar/rc/pulse/communication/default.properties";
    }

    @Override
    public final EnumDeviceModule getSupportedDevice() {
        return EnumDeviceModule.IZAR_RADIO_RC_PULSE;
    }

    @Override
    public final Set<String> getSupportedMatchers() {

        // A new set is built on every call.
        final HashSet<String> set = new HashSet<>();
        // There are twenty-four names and each one is unique, so the returned set holds
        // twenty-four paths.
        add(set, "78_DME_RCI_R4");
        add(set, "78_SAP_RCI_R4_PL");
        add(set, "79_SAP_RCI_R4_Light");
        add(set, "79_DME_RCI_R4_Light");
        add(set, "80_EWT_RCH");
        add(set, "80_HYD_RCH");
        add(set, "80_SAP_RCH");
        add(set, "81_EWT_RE");
        add(set, "81_HYD_RE");
        add(set, "81_SAP_RE");
        add(set, "85_EWT_RCH");
        add(set, "85_HYD_RCH");
        add(set, "85_SAP_RCH");
        add(set, "86_EWT_RE");
        add(set, "86_HYD_RE");
        add(set, "86_SAP_RE");
        add(set, "87_EWT_RCI");
        add(set, "87_HYD_RCI");
        add(set, "87_SAP_RCI");
        add(set, "89_SAP_RCI_Light");
        add(set, "8C_HYD_RCI_W");
        add(set, "8C_SAP_RCI_W");
        add(set, "8E_SAP_RCI_R4_W");
        add(set, "8E_DME_RCI_R4_W");

        // Callers get a read-only view, so any add or remove on it throws
        // UnsupportedOperationException.
        return Collections.unmodifiableSet(set);
    }

}
