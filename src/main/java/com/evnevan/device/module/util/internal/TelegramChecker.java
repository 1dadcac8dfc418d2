package com.evnevan.device.module.util.internal;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.ReceiveData;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utilities for telegram checks.
 */
public class TelegramChecker
{
    // ** FIELDS ***********************************************************************************
    /** logger */
    private static final Logger LOG = LoggerFactory.getLogger(TelegramChecker.class);

    /** expected password byte count */
    private static final int PASSWORD_BYTECOUNT= 8;

    private TelegramChecker()
    {
        //
    }

    /**
     * Test and assertion, if the two bytes differ
     *
     * @param expected
     *        data expetcted in this location
     * @param received
     *        data found in the message
     * @param logContext
     *        the position found in the message
     * @throws DeviceException
     *         when the two bytes differ
     */
    public static void assertByte(final int expected, final int received, final String logContext) throws DeviceException
    {
        // Only the low eight bits are compared, so -1 and 0xFF count as equal.
        if ((expected & 0xFF) != (received & 0xFF))
        {
            LOG.error("{}: expected {} but was {}",
                logContext,
                HexString.getHumanReadableString((byte)expected),
                HexString.getHumanReadableString((byte)received));

            throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
        }
    }

    /**
     * Retrieve and check the communication password
     *
     * @param runtimeData
     *        the device runtime data
     * @return the communication password
     * @throws DeviceException
     *         when password is not applicable
     */
    public static final HexString checkCommunicationPassword(final IDeviceRuntimeData<?, ?, ?> runtimeData) throws DeviceException
    {
        // A missing runtime data object and a missing password give the same error.
        if (runtimeData == null || runtimeData.getCommunicationPassword() == null)
        {
            throw new DeviceException(EnumDeviceErrorMessage.LOGIN_PASSWORD_MISSING);
        }
        else if (runtimeData.getCommunicationPassword().getByteCount() != PASSWORD_BYTECOUNT)
        {
            throw new DeviceException(EnumDeviceErrorMessage.LOGIN_PASSWORD_INVALID);
        }
        return runtimeData.getCommunicationPassword();
    }

    /**
     * test if the {@link Object} is of type {@link ReceiveData} and return a save cast.
     *
     * @param telegram
     *        an object generated as untyped traffic in a rx
     * @return the telegram as {@link ReceiveData}
     * @throws DeviceException
     *         <code>null</code> or any wrong kind of object received
     */
    public static final ReceiveData checkTelegram(final Object telegram) throws DeviceException
    {
        if (telegram == null)
        {
            LOG.error("Instead of ReceiveData, got null");
            throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
        }
        else if (!(telegram instanceof ReceiveData))
        {
            // The class name is logged because the message alone does not show what was received.
            LOG.error("Instead of ReceiveData, got {}", telegram.getClass().getSimpleName());
            throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
        }
        return (ReceiveData)telegram;
    }

    /**
     * test (and return) equality of two bytes
     *
     * @param expected
     *        byte 1
     * @param received
     *        byte 2
     * @return true, if bytes are the same.
     */
    public static boolean testByte(final int expected, final int received)
    {
        return (expected & 0xFF) == (received & 0xFF);
    }
}
