/*
 * Interprets a device's response PDU. Each check first tries to read the PDU as the telegram it
 * expects. If that read fails, checkNotAcknowledge takes over: it logs a Nack when one can be read
 * and then throws DeviceException. isFeaturePresent differs because it signals a missing or
 * unreadable answer by returning null instead of throwing.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.utils;

import com.bridetra.metering.asn1.ti2.FEATURE;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.authentication.UserLevel;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.authentication.UserLevelResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.NackTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.feature.FeaturesResponseTelegram;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.LoginException;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class ASN1TelegramHelper.
 */
public class ASN1TelegramHelper {

    /** The LOG. */
    private static final Logger LOG = LoggerFactory.getLogger(ASN1TelegramHelper.class);

    /**
     * Internal constructor to avoid instantiation.
     */
    private ASN1TelegramHelper() {
        super();

    }
    /**
     * Check acknowledge.
     *
     * @param pdu the pdu
     */
    public static void checkAcknowledge(PDU pdu) throws DeviceException {

        AckTelegram telegram = new AckTelegram();
        // read returns false when the PDU does not parse as an Ack, and that case goes to the
        // failure path below.
        if (telegram.read(pdu)) {
            LOG.info("Ack received with type {}.", telegram.getType());
        } else {
            // checkNotAcknowledge never returns normally, so any PDU that is not an Ack ends in
            // DeviceException.
            checkNotAcknowledge(pdu);
        }
    }

    /**
     * Check login all roles.
     *
     * @param pdu the pdu
     * @param operator the operator
     */
    public static void checkLoginAllRoles(PDU pdu, UserLevel operator) throws DeviceException, LoginException {

        UserLevelResponseTelegram telegram = new UserLevelResponseTelegram();
        if (telegram.read(pdu)) {
            // The level the device granted must be the same object as the requested operator. A
            // mismatch raises LoginException, which callers can tell apart from the
            // DeviceException used for unreadable replies.
            if (operator != telegram.getUserLevel()) {
                LOG.error("Login failed");
                throw new LoginException(EnumDeviceErrorMessage.LOGIN_FAILED);
            }
        } else {
            checkNotAcknowledge(pdu);
        }
    }

    /**
     * Check not acknowledge.
     *
     * @param pdu the pdu
     */
    public static void checkNotAcknowledge(PDU pdu) throws DeviceException {

        NackTelegram telegram = new NackTelegram();
        // Reading the Nack only decides whether its type is logged. The exception below is thrown
        // in both cases.
        if (telegram.read(pdu)) {
            LOG.error("Nack received with status {}.", telegram.getType());
        }
        throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_FAILED);
    }

    /**
     * Checks if the feature is present
     *
     * @param telegram the request
     * @param pdu The feature response pdu
     * @return null if feature is not present
     */
    public static FEATURE isFeaturePresent(ITertiaryTelegram telegram, PDU pdu) {
        FeaturesResponseTelegram resp = new FeaturesResponseTelegram();
        // The request's message ID and each feature ID are wrapped in HexString so they can be
        // compared with equals on their contents.
        HexString msgId = new HexString(telegram.getMessageId());
        if (resp.read(pdu)) {
            for (int i = 0; i < resp.getFeatureCount(); i++) {
                byte[] featureId = resp.getFeatureID(i);
                HexString featureIdHex = new HexString(featureId);

                if (msgId.equals(featureIdHex)) {
                    // The same index i selects from getFeatures(), so the returned FEATURE is the
                    // one whose ID matched. The search stops at the first match.
                    return resp.getFeatures().get(i);
                }
            }
        }
        // Null covers three cases: the PDU is not a features response, it lists zero features, or
        // no feature ID equals the message ID.
        return null;
    }
}
