/*
 * Holds one shared MeterConfig behind static methods so callers can work with plain strings.
 * create builds the instance and returns "Success" or an "Error: " text. Every other method except
 * getMeterConfig forwards to that instance. create must therefore succeed before any of them is
 * called, otherwise they throw a NullPointerException.
 */
package com.bridetra.metering.izar.module.config.basic.text.impl;


import com.bridetra.metering.izar.module.common.api.v1r0.exception.GeneralRuntimeException;

import java.io.IOException;

public class MeterConfigStatic
{

    private static final String SUCCESS_TEXT = "Success";
    private static final String ERROR_TEXT = "Error: ";
    private static MeterConfig meterConfig = null;

    public static String create(String sdkConfiguration)
    {
        String lastTry = SUCCESS_TEXT;
        // Once an instance exists, create skips building and returns "Success" even if a different
        // sdkConfiguration is passed.
        if (meterConfig == null)
        {
            try
            {
                meterConfig = MeterConfig.create(sdkConfiguration);
            }
            catch (IOException | IllegalArgumentException e)
            {
                // The field stays null after a failure, so a later create call tries again.
                lastTry = new StringBuilder(ERROR_TEXT).append(e.getMessage()).toString();
            }
            catch (GeneralRuntimeException e)
            {
                // This exception reports an error code instead of a message, so the result reads
                // "Error: " followed by the code's enum constant name.
                lastTry = ERROR_TEXT + e.getErrorCode().name();
            }
        }
        return lastTry;
    }

    public static String disconnect()
    {
        return meterConfig.disconnect();
    }

    public static String getConfigurationSnapshot()
    {
        return meterConfig.getConfigurationSnapshot();
    }

    public static String getErrors()
    {
        return meterConfig.getErrors();
    }

    /**
     * Returns null until create has succeeded.
     */
    public static MeterConfig getMeterConfig()
    {
        return meterConfig;
    }

    public static String getOpticalReadout(String metaReadout)
    {
        return meterConfig.getOpticalReadout(metaReadout);
    }


    public static String initialize(String meterConfigurationStartValues)
    {
        return meterConfig.initialize(meterConfigurationStartValues);
    }

    public static String readConfiguration()
    {
        return meterConfig.readConfiguration();
    }

    public static String setConfiguration(String configuration)
    {
        return meterConfig.setConfiguration(configuration);
    }

    public static String writeConfiguration()
    {
        return meterConfig.writeConfiguration();
    }
}
