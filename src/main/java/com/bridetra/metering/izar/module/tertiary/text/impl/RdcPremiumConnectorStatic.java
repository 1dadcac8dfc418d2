package com.bridetra.metering.izar.module.tertiary.text.impl;

/**
 * The static wrapper class for the communication between module RDC Premium and NaNoRDC.
 */
@SuppressWarnings({ "PMD.TooManyMethods", "PMD.UnnecessaryModifier" })
public final class RdcPremiumConnectorStatic {

    private RdcPremiumConnectorStatic() {
    }

    /**
     * Changes the password of the ITRON NaNoRDC.
     *
     * @param psUrl
     *            the url to the ITRON NaNoRDC.
     * @param psUsername
     *            the username to use on ITRON NaNoRDC..
     * @param psPassword
     *            the password to use on ITRON NaNoRDC.
     * @param psNewPassword
     *            the new password to change.
     * @param psPublicKeyPem
     *            the public key pem for validation certificate
     * @return failure-code
     * @throws Exception
     *             in case of error
     */
    public final String changePassword(final String psUrl, final String psUsername, final String psPassword,
        final String psNewPassword, final String psPublicKeyPem) throws Exception {
        return RdcPremiumConnector.INSTANCE.changePassword(psUrl, psUsername, psPassword, psNewPassword, psPublicKeyPem);
    }

    /**
     * Changes the password of another user on the ITRON NaNoRDC.
     *
     * @param psUrl
     *            the url to the ITRON NaNoRDC.
     * @param psUsername
     *            the username to use on ITRON NaNoRDC..
     * @param psPassword
     *            the password to use on ITRON NaNoRDC.
     * @param psNewPassword
     *            the new password to change.
     * @param psPublicKeyPem
     *            the public key pem for validation certificate
     * @param psUserToChangePassword
     *            the user whose password is changed.
     * @return failure-code
     * @throws Exception
     *             in case of error
     */
    public final String changePasswordForOtherUser(final String psUrl, final String psUsername, final String psPassword,
        final String psNewPassword, final String psPublicKeyPem, final String psUserToChangePassword) throws Exception {
        return RdcPremiumConnector.INSTANCE.changePasswordForOtherUser(psUrl, psUsername, psPassword, psNewPassword, psPublicKeyPem, psUserToChangePassword);
    }
    
    /**
     * Clears the device list on NaNoRDC.
     *
     * @param psUrl
     *            the url to the ITRON NaNoRDC.
     * @param psUsername
     *            the username to use on ITRON NaNoRDC..
     * @param psPassword
     *            the password to use on ITRON NaNoRDC.
     * @param psPublicKeyPem
     *            the public key pem for validation certificate
     * @return failure-code
     * @throws Exception
     *             in case of error
     */
    public final String clearDeviceList(final String psUrl, final String psUsername, final String psPassword, final String psPublicKeyPem) throws Exception {
        return RdcPremiumConnector.INSTANCE.clearDeviceList(psUrl, psUsername, psPassword, psPublicKeyPem);
    }

    /**
     * Clears the reception list on NaNoRDC.
     *
     * @param psUrl
     *            the url to the ITRON NaNoRDC.
     * @param psUsername
     *            the username to use on ITRON NaNoRDC..
     * @param psPassword
     *            the password to use on ITRON NaNoRDC.
     * @param psPublicKeyPem
     *            the public key pem for validation certificate
     * @return failure-code
     * @throws Exception
     *             in case of error
     */
    public final String clearReceptionList(final String psUrl, final String psUsername, final String psPassword, final String psPublicKeyPem) throws Exception {
        return RdcPremiumConnector.INSTANCE.clearReceptionList(psUrl, psUsername, psPassword, psPublicKeyPem);
    }

    /**
     * Gets the public key on of the ITRON NaNoRDC.
     *
     * @param psUrl
     *            the url to the ITRON NaNoRDC.
     * @return failure-code
     * @throws Exception
     *             in case of error
     */
    public final String getPublicKey(final String psUrl) throws Exception {
        return RdcPremiumConnector.INSTANCE.getPublicKey(psUrl);
    }

    /**
     * Runs an on-demand readout on the ITRON NaNoRDC.
     *
     * @param psUrl
     *            the url to the ITRON NaNoRDC.
     * @param psUsername
     *            the username to use on ITRON NaNoRDC..
     * @param psPassword
     *            the password to use on ITRON NaNoRDC.
     * @param psNetAddress
     *            the net-address of the device that should read.
     * @param psRefMessageId
     *            the message id.
     * @param psPublicKeyPem
     *            the public key pem for validation certificate
     * @throws Exception
     *             in case of error
     */
    @SuppressWarnings("PMD.ExcessiveParameterList")
    public final String onDemandReadout(final String psUrl, final String psUsername, final String psPassword, final String psNetAddress, final String psRefMessageId,
        final String psPublicKeyPem) throws Exception {
        return RdcPremiumConnector.INSTANCE.onDemandReadout(psUrl, psUsername, psPassword, psNetAddress, psRefMessageId, psPublicKeyPem);
    }

    /**
     * Reads the device list from NaNoRDC.
     *
     * @param psUrl
     *            the url to the ITRON NaNoRDC.
     * @param psUsername
     *            the username to use on ITRON NaNoRDC..
     * @param psPassword
     *            the password to use on ITRON NaNoRDC.
     * @param psPublicKeyPem
     *            the public key pem for validation certificate
     * @return failure-code
     * @throws Exception
     *             in case of error
     */
    public final String readDeviceList(final String psUrl, final String psUsername, final String psPassword, final String psPublicKeyPem) throws Exception {
        return RdcPremiumConnector.INSTANCE.readDeviceList(psUrl, psUsername, psPassword, psPublicKeyPem);
    }

    /**
     * Reads the history log from the ITRON NaNoRDC.
     *
     * @param psUrl
     *            the url to the ITRON NaNoRDC.
     * @param psUsername
     *            the username to use on the ITRON NaNoRDC.
     * @param psPassword
     *            the password to use on the ITRON NaNoRDC.
     * @param psPublicKeyPem
     *            the public key pem for validation certificate
     * @return failure-code
     * @throws Exception
     *             in case of error
     */
    public final String readHistoryLog(final String psUrl, final String psUsername, final String psPassword, final String psPublicKeyPem) throws Exception {
        return RdcPremiumConnector.INSTANCE.readHistoryLog(psUrl, psUsername, psPassword, psPublicKeyPem);
    }

    /**
     * Reads data out of the NaNoRDC.
     *
     * @param psUrl
     *            the url to the ITRON NaNoRDC.
     * @param psUsername
     *            the username to use on the ITRON NaNoRDC.
     * @param psPassword
     *            the password to use on the ITRON NaNoRDC.
     * @param psPublicKeyPem
     *            the public key pem for validation certificate
     * @return failure-code
     * @throws Exception
     *             in case of error
     */
    public final String readOut(final String psUrl, final String psUsername, final String psPassword, final String psPublicKeyPem) throws Exception {
        return RdcPremiumConnector.INSTANCE.readOut(psUrl, psUsername, psPassword, psPublicKeyPem);
    }

    /**
     * Reads the ITRON NaNoRDC feature-set definition.
     *
     * @param psUrl
     *            the url to the ITRON NaNoRDC.
     * @param psUsername
     *            the username to use on ITRON NaNoRDC..
     * @param psPassword
     *            the password to use on ITRON NaNoRDC.
     * @param psPublicKeyPem
     *            the public key pem for validation certificate
     * @return failure-code
     * @throws Exception
     *             in case of error
     */
    public final String readOutFeatureSet(final String psUrl, final String psUsername, final String psPassword, final String psPublicKeyPem) throws Exception {
        return RdcPremiumConnector.INSTANCE.readOutFeatureSet(psUrl, psUsername, psPassword, psPublicKeyPem);
    }

    /**
     * Reads out the reception list.
     *
     * @param psUrl
     *            the url to the ITRON NaNoRDC.
     * @param psUsername
     *            the username to use on ITRON NaNoRDC..
     * @param psPassword
     *            the password to use on ITRON NaNoRDC.
     * @param psPublicKeyPem
     *            the public key pem for validation certificate
     * @return failure-code
     * @throws Exception
     *             in case of error
     */
    public final String readReceptionList(final String psUrl, final String psUsername, final String psPassword, final String psPublicKeyPem) throws Exception {
        return RdcPremiumConnector.INSTANCE.readReceptionList(psUrl, psUsername, psPassword, psPublicKeyPem);
    }

    /**
     * Reads the system-time of the ITRON NaNoRDC.
     *
     * @param psUrl
     *            the url to the ITRON NaNoRDC.
     * @param psUsername
     *            the username to use at the NaNoRDC.
     * @param psPassword
     *            the password to use at the NaNoRDC.
     * @param psPublicKeyPem
     *            the public key pem for validation certificate
     * @return the result as a string.
     * @throws Exception
     *             in case of error
     */
    public final String readSystemTime(final String psUrl, final String psUsername, final String psPassword, final String psPublicKeyPem) throws Exception {
        return RdcPremiumConnector.INSTANCE.readHistoryLog(psUrl, psUsername, psPassword, psPublicKeyPem);
    }

    /**
     * Updates the firmware of the ITRON NaNoRDC.
     *
     * @param psUrl
     *            the url to the ITRON NaNoRDC.
     * @param psUsername
     *            the username to use at the NaNoRDC.
     * @param psPassword
     *            the password to use at the NaNoRDC.
     * @param psFirmwarePath
     *            the path to the firmware file.
     * @param psPublicKeyPem
     *            the public key pem for validation certificate
     * @return the state of the firmware-update as text.
     * @throws Exception
     *             in case of error
     */
    public final String updateFirmware(final String psUrl, final String psUsername, final String psPassword, final String psFirmwarePath, final String psPublicKeyPem)
        throws Exception {
        return RdcPremiumConnector.INSTANCE.updateFirmware(psUrl, psUsername, psPassword, psFirmwarePath, psPublicKeyPem);
    }

    /**
     * Executes a write-action on the ITRON NaNoRDC.
     *
     * @param psUrl
     *            the url to the ITRON NaNoRDC.
     * @param psUsername
     *            the username to use on ITRON NaNoRDC..
     * @param psPassword
     *            the password to use on ITRON NaNoRDC.
     * @param psScriptPath
     *            the path to the script.
     * @param psPublicKeyPem
     *            the public key pem for validation certificate
     * @return failure-code
     * @throws Exception
     *             in case of error
     */
    public final String write(final String psUrl, final String psUsername, final String psPassword, final String psScriptPath, final String psPublicKeyPem)
        throws Exception {
        return RdcPremiumConnector.INSTANCE.write(psUrl, psUsername, psPassword, psScriptPath, psPublicKeyPem);
    }

    /**
     * Writes the system-time to the ITRON NaNoRDC.
     *
     * @param psUrl
     *            the url to the ITRON NaNoRDC.
     * @param psUsername
     *            the username to use at the NaNoRDC.
     * @param psPassword
     *            the password to use at the NaNoRDC.
     * @param psSystemTime
     *            the system time as a string.
     * @param psPublicKeyPem
     *            the public key pem for validation certificate
     * @throws Exception
     *             in case of error
     */
    public final String writeSystemTime(final String psUrl, final String psUsername, final String psPassword, final String psSystemTime, final String psPublicKeyPem)
        throws Exception {
        return RdcPremiumConnector.INSTANCE.writeSystemTime(psUrl, psUsername, psPassword, psSystemTime, psPublicKeyPem);
    }
}
