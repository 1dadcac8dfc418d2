/*
 * Builds TI2 version 2r4 HyTertiary request objects and pulls configuration data out of response
 * objects. getBasicRequest fills a CDP block with the schema version and the login credentials. It
 * also fills an Info block with the current time, the source, an optional target and a fresh
 * upper-case UUID message UID. The two getters walk down a response's CPP action result and return
 * null as soon as a level they check is missing, so callers must handle null.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.utils.xml;

import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.Ti2TimeConverter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAuthentication;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAuthenticationLogin;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCDP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmData;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmDeviceActionId;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceConfiguration;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmDeviceDataId;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFeature;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmInfo;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultGetCfg;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi2Schema;

import java.util.Locale;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

/**
 * The Class HyTertiary24Helper.
 */
public final class HyTertiary24Helper {

    /** The Constant INSTANCE. */
    public static final HyTertiary24Helper INSTANCE = new HyTertiary24Helper();

    /**
     * Instantiates a new hy tertiary 24 helper.
     */
    private HyTertiary24Helper() {
    // private constructor
    }

    /**
     * Gets the basic request.
     *
     * @param src the src
     * @param target the target
     * @param srcType the source type
     * @param user the user
     * @param password the password
     * @return the basic request
     */
    public final HyTertiary getBasicRequest(String src, String target, String srcType, String user, String password) {

        DmCDP cdp = new DmCDP();
        // The same 2r4 version string is set here on the CDP and again on the HyTertiary root
        // further down.
        cdp.setVersion(EnumTi2Schema.VERSION_2R4.getVersion());
        DmAuthentication authentication = new DmAuthentication();
        DmAuthenticationLogin login = new DmAuthenticationLogin();
        login.setUser(user);
        login.setPassword(password);
        authentication.setLogin(login);
        cdp.setAuthentication(authentication);

        DmInfo info = new DmInfo();
        // The time is taken when the request is built, so each call carries its own timestamp.
        info.setTime(Ti2TimeConverter.getCurrentTi2Time());
        info.setSrc(src);
        info.setSrcType(srcType);

        // A null or empty target leaves the target unset, so no empty target value is sent.
        if (StringUtils.isNotEmpty(target)) {
            info.setTarget(target);
        }

        // Set message uid
        info.setMessageUID(UUID.randomUUID().toString().toUpperCase(Locale.US));

        HyTertiary requestHy = new HyTertiary();

        // The root, the CDP and the Info all come from this single call. Every request therefore
        // gets its own random message UID.
        requestHy.setVersion(EnumTi2Schema.VERSION_2R4.getVersion());
        requestHy.setCdp(cdp);
        requestHy.setInfo(info);

        return requestHy;
    }

    /**
     * Gets the capabilites for calculation.
     *
     * @param hyTertiaryResponse the HyTertiary response
     * @param deviceData the device-data
     * @return the capabilities
     */
    public final DmCapabilities getCapabilitesForTertiary(HyTertiary hyTertiaryResponse, DmDeviceDataId deviceData) {

        // The response, CPP, action result and feature-set result are each checked for null before
        // the loop. When any of them is null, the method returns null.
        if ((hyTertiaryResponse != null) && (hyTertiaryResponse.getCpp() != null)
            && (hyTertiaryResponse.getCpp().getActionResult() != null)
            && (hyTertiaryResponse.getCpp().getActionResult().getGetFeatureSet() != null)) {
            for (DmFeature feature : hyTertiaryResponse.getCpp().getActionResult().getGetFeatureSet().getFeatureSet()
                .getFeature()) {
                // Only features whose device action is setCfg are searched. Capabilities listed
                // under other actions are ignored.
                if (feature.getDeviceAction() == DmDeviceActionId.setCfg) {
                    for (DmData data : feature.getDataSet().getData()) {
                        // The device-data IDs are compared with ==. The first matching entry's
                        // capabilities are returned, even when that value is itself null.
                        if (data.getDeviceData() == deviceData) {
                            return data.getCapabilities();
                        }
                    }
                }
            }
        }
        // Null means the response lacked the checked levels, or no setCfg feature lists the
        // requested device data.
        return null;

    }

    /**
     * Gets the device configuration for HyTertiary.
     *
     * @param hyTertiaryResponse the hy tertiary response
     * @return the device configuration for calculation
     */
    public final DmDeviceConfiguration getDeviceConfigurationForTertiary(HyTertiary hyTertiaryResponse) {

        if ((hyTertiaryResponse != null) && (hyTertiaryResponse.getCpp() != null)
                && (hyTertiaryResponse.getCpp().getActionResult() != null)) {

            // The getCfg result is optional within the action result, so it is null-checked below
            // before it is used.
            DmResultGetCfg getCfg = hyTertiaryResponse.getCpp().getActionResult().getGetCfg();

            // Both the getCfg result and its configuration must be present. Either one being null
            // falls through to the null return below.
            if ((getCfg != null) && (getCfg.getConfiguration() != null)) {
                return getCfg.getConfiguration();
            }

        }
        // Null when the response, CPP, action result, getCfg result or configuration is missing.
        return null;

    }

}
