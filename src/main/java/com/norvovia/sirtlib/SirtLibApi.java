package com.norvovia.sirtlib;

import com.norvovia.common.enums.AlarmFlows;
import com.norvovia.sirt.api.SirtApi;
import com.norvovia.sirt.api.SirtApiImpl;
import com.norvovia.sirt.connection.SirtConnection;
import com.norvovia.sirt.connection.SirtConnectionParams;
import com.norvovia.sirt.dispatch.FepDispatcher;
import com.norvovia.sirt.exception.CannotStartLoggingException;
import com.norvovia.sirt.exception.SirtCommandFailedException;
import com.norvovia.sirt.exception.SirtCommunicationException;
import com.norvovia.sirt.exception.SirtConnectionException;
import com.norvovia.sirt.exception.SirtTimeoutException;
import com.norvovia.sirt.frame.DeviceFrame;
import com.norvovia.sirt.frame.ScanRecord2;
import com.norvovia.sirt.parameter.RadioConfig;
import com.norvovia.sirt.parameter.NorvoviaRfConfig;
import com.norvovia.sirt.parameter.ToggleSetting;
import com.norvovia.sirt.parameter.WmbusConfig;
import com.norvovia.sirt.storage.TelegramStorage;
import com.norvovia.sirt.storage.TelegramStorageBuilder;
import com.norvovia.sirtlib.telegrams.BupTelegram;
import com.norvovia.sirtlib.telegrams.RequestStatus;
import com.norvovia.sirtlib.telegrams.SemiTelegram;
import com.norvovia.sirtlib.telegrams.Telegram;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.joda.time.Duration;

/**
 * The SirtLibApi provides methods to get FEP telegrams from SIRT.
 * Connection is to be established using the {@link #connect(SirtConnectionParams, ExternalAntenna, boolean, boolean)}
 * method. It takes the {@link SirtConnectionParams} and parameters to specify which radio technologies and
 * external antennas should be used.
 * With aid of a {@link SirtLibApi} instance the User can request values from a specific FEP or get status information from SIRT.
 * Requesting values from a specific FEP is done with the pair {@link #requestSemi(long)} / {@link #getNextTelegram(String)}.
 * Requesting SIRT status information is done with {@link #getSirtBatteryCapacity()} / {@link #getSirtTemperatureLm()} / {@link #getSirtTemperatureMsp()} / {@link #getSirtHardwareVersion()} / {@link #getSirtFirmwareVersion()}
 *
 * @param <T> type of the connection parameters
 */

public class SirtLibApi<T extends SirtConnectionParams>
{
    /**
     * Capacity used by the two-argument constructor, which also turns on the sensor, reading and
     * config maps.
     */
    private static final int DEFAULT_STORAGE_SIZE = 5000;

    /**
     * Alarm flow that names every alarm bit of a reset-events request (bit 0 is the flags bit the
     * request carries itself).
     */
    private static final AlarmFlows ALL_ALARM_FLOWS = new AlarmFlows()
    {
        @Override
        public int getValue()
        {
            return 0xFE;
        }

        @Override
        public String toString()
        {
            return "All alarm flows";
        }
    };

    protected final SirtConnection<T> connection;

    protected final KeyProvider keyProvider;

    private final SirtApi<T> sirtApi;
    private final TelegramStorage storage;
    /**
     * Initializes a new instance of the {@link SirtLibApi} Class.
     *
     * @param connection        Reference to the current SirtConnection.
     * @param keyProvider       Implementation of the KeyProvider.
     * @param storageSize       Max capacity of the storage. See {@link TelegramStorageBuilder#setStorageSize(int)}
     * @param sensorMapEnabled  Enables the SensorMap in the TelegramStorage. See {@link com.norvovia.sirt.storage.TelegramStorageBuilder#useSensorMap()}
     * @param readingMapEnabled Enables the ReadingMap in the TelegramStorage. See {@link com.norvovia.sirt.storage.TelegramStorageBuilder#useReadingMap()}
     * @param configMapEnabled  Enables the ConfigMap in the TelegramStorage. See {@link com.norvovia.sirt.storage.TelegramStorageBuilder#useConfigMap()}
     */
    public SirtLibApi(final SirtConnection<T> connection, KeyProvider keyProvider, int storageSize, boolean sensorMapEnabled,
                      boolean readingMapEnabled, boolean configMapEnabled)
    {
        this.connection = connection;
        this.keyProvider = keyProvider;
        // The storage is built first because the dispatcher below is given this same instance, so
        // clearStorage() empties what the dispatcher fills.
        TelegramStorageBuilder storageBuilder = new TelegramStorageBuilder().withCircularBuffer(storageSize);
        if (sensorMapEnabled)
        {
            storageBuilder.withSensorMap();
        }
        if (readingMapEnabled)
        {
            storageBuilder.withReadingMap();
        }
        if (configMapEnabled)
        {
            storageBuilder.withConfigMap();
        }
        this.storage = storageBuilder.build();
        final FepDispatcher dispatcher = new FepDispatcher(storage, new TelegramMapper());
        this.sirtApi = new SirtApiImpl<>(connection, dispatcher, new NullLogger());
    }

    /**
     * Looks up the necessary key for a lower layer telegram.
     *
     * @param fepId The fepId to get the key for
     * @return the key for the requested FEP, or null if no key provider is set. See also {@link KeyProvider#getKey(long)}
     */
    private String lookupKey(final long fepId)
    {
        // Without a provider every lookup yields null, and telegrams are converted without a key.
        if (keyProvider != null)
        {
            return keyProvider.getKey(fepId);
        }
        return null;
    }

    private Telegram toTelegram(final DeviceFrame frame)
    {
        // A null frame gives a null telegram and skips the key lookup, so the typed getters below
        // return null instead of throwing.
        if (frame != null)
        {
            return TelegramMapper.parseTelegram(frame, lookupKey(frame.getId()));
        }

        return null;
    }

    /**
     * Initializes a new instance of the {@link SirtLibApi} Class.
     *
     * @param connection  Reference to the current SirtConnection.
     * @param keyProvider Implementation of the KeyProvider.
     */
    public SirtLibApi(final SirtConnection<T> connection, KeyProvider keyProvider)
    {
        // Delegates with 5000 entries and all three storage maps enabled.
        this(connection, keyProvider, DEFAULT_STORAGE_SIZE, true, true, true);
    }

    /**
     * Cancels a status request.
     * @param requestId String transaction Id of the status request.
     *                  The RequestId can be obtained via {@link #requestSemi(long)} or {@link #requestResetAllAlarms(long)}.
     */
    public void cancelRequest(String requestId)
    {
        sirtApi.selectDevice(requestId);
    }

    /**
     * Clears the storage and thus discards all telegrams that have not been requested and handled yet.
     */
    public void clearStorage()
    {
        storage.clear();
    }

    /**
     * Connects to the Sirt Device and sets up streaming for the enabled technologies.
     *
     * @param connectionParams Connection parameters that are necessary to establish a connection to the sirt device.
     * @param externalAntenna Specifies the usage of an external antenna. @see {@link ExternalAntenna}.
     *
     * @param norvoviaRfEnabled   If set to true streaming on SRF will be turned on
     * @param wmbusEnabled      If set to true streaming on wMbus will be turned on
     */
    public void connect(T connectionParams, ExternalAntenna externalAntenna, boolean norvoviaRfEnabled, boolean wmbusEnabled) throws SirtConnectionException, SirtTimeoutException,
            SirtCommunicationException, SirtCommandFailedException, CannotStartLoggingException
    {
        // Checked before disconnecting, so rejected arguments leave an existing session and its
        // streaming untouched.
        if (!(norvoviaRfEnabled || wmbusEnabled))
        {
            throw new IllegalArgumentException("norvoviaRF and wMbus can't be false at the same time");
        }
        final NorvoviaRfConfig packageRfConfig = new NorvoviaRfConfig();
        final WmbusConfig packageWmbusConfig = new WmbusConfig();
        // Any external antenna, on either technology, moves the wMbus config to the second channel
        // band.
        if (externalAntenna != ExternalAntenna.NONE)
        {
            packageWmbusConfig.setChannel(RadioConfig.ChannelBand.SECOND_BAND);
        }
        // With both technologies on, the two configs get opposite modes, and which one carries
        // WMBUS_T1 depends only on whether the antenna is the wMbus one; SRF_EXTERNAL_ANTENNA and
        // NONE give the same pairing.
        if (norvoviaRfEnabled && wmbusEnabled)
        {
            if (externalAntenna == ExternalAntenna.WMBUS_EXTERNAL_ANTENNA)
            {
                packageRfConfig.setMode(RadioConfig.RadioMode2.RX_F1_TX_F3);
                packageWmbusConfig.setMode(RadioConfig.RadioMode2.WMBUS_T1);
            }
            else
            {
                packageRfConfig.setMode(RadioConfig.RadioMode2.WMBUS_T1);
                packageWmbusConfig.setMode(RadioConfig.RadioMode2.RX_F1_TX_F3);
            }
        }
        else if (wmbusEnabled)
        {
            // Rejected before anything is sent to the device, although the band on the local wMbus
            // config may already be switched.
            if (externalAntenna == ExternalAntenna.SRF_EXTERNAL_ANTENNA)
            {
                throw new IllegalArgumentException("External Antenna for SRF used but norvoviaRF not activated");
            }
            else
            {
                packageRfConfig.setMode(RadioConfig.RadioMode2.WMBUS_T1);
                packageWmbusConfig.setMode(RadioConfig.RadioMode2.WMBUS_T1);
            }
        }
        else
        {
            // Reached only with norvoviaRF alone, since both flags false was rejected at the top.
            if (externalAntenna == ExternalAntenna.WMBUS_EXTERNAL_ANTENNA)
            {
                throw new IllegalArgumentException("External Antenna for wMbus used but wMbus not activated");
            }
            else
            {
                packageRfConfig.setMode(RadioConfig.RadioMode2.RX_F1_TX_F3);
                packageWmbusConfig.setMode(RadioConfig.RadioMode2.RX_F1_TX_F3);
            }
        }

        final ToggleSetting toggleSetting = new ToggleSetting();
        toggleSetting.setMode(ToggleSetting.ToggleType.ACTIVE);

        // Disconnect if we are already connected
        disconnect();
        // connect the sirt lib api to the device
        sirtApi.open(connectionParams, toggleSetting, 4000, false);
        // activate the streaming on the sirt device:
        sirtApi.activate(packageRfConfig, packageWmbusConfig, (byte) 0);
    }

    /**
     * Disconnects from the Sirt Device
     */
    public void disconnect() throws SirtTimeoutException, SirtCommandFailedException, SirtCommunicationException
    {
        // Streaming is stopped before the link is closed; an instance that is not connected is
        // left as is, so a second call does nothing.
        if (sirtApi != null)
        {
            if (sirtApi.isConnected())
            {
                try
                {
                    sirtApi.deactivate();
                }
                finally
                {
                    sirtApi.close();
                }
            }
        }
    }

    public BupTelegram getLatestBupTelegram(long id) throws SirtCommunicationException
    {
        // The id is narrowed to int, so only its low 32 bits reach the device lookup; the cast
        // expects a BUP frame to convert to a BupTelegram.
        return (BupTelegram) toTelegram(sirtApi.readFrame((int) id));
    }

    public SemiTelegram getLatestSemiTelegram(long id) throws SirtCommunicationException
    {
        // Same int narrowing as above; a null frame returns null.
        return (SemiTelegram) toTelegram(sirtApi.readExtendedFrame((int) id));
    }

    public Telegram getNextTelegram(final String requestId) throws SirtCommunicationException
    {
        // A null frame for this request yields null here.
        return toTelegram(sirtApi.readDeviceFrame(requestId));
    }

    public long getRequestPoolTimestamp(final String requestId)
    {
        return sirtApi.getLastFrameTimestamp(requestId);
    }

    /**
     * get the current processing State of the status request
     * @param requestId
     * @return RequestStatus associated with the requestId
     */
    public RequestStatus getRequestStatus(final String requestId)
    {
        // Every status other than IN_QUEUE and IN_SIRT is reported as DONE.
        // The dispatcher reports where the request's telegram is: queued (LEVEL_2), in the SIRT
        // pool (LEVEL_3) or sent as a route waiting for its answer (LEVEL_4).
        switch (sirtApi.getDeviceStatus(requestId))
        {
            case ScanRecord2.Priority.LEVEL_2:
                return RequestStatus.IN_QUEUE;
            case ScanRecord2.Priority.LEVEL_3:
            case ScanRecord2.Priority.LEVEL_4:
                return RequestStatus.IN_SIRT;
            default:
                return RequestStatus.DONE;
        }
    }

    /**
     * Inquires the current battery capacity from sirt.
     *
     * @return the current capacity of the battery in percent
     */
    public int getSirtBatteryCapacity() throws SirtTimeoutException, SirtCommunicationException, SirtCommandFailedException
    {
        return sirtApi.getMajorVersion();
    }

    /**
     * Inquires the current firmware version from sirt
     *
     * @return the current firmware version as String
     */
    public String getSirtFirmwareVersion() throws SirtTimeoutException, SirtCommunicationException, SirtCommandFailedException
    {
        return sirtApi.getFirmwareVersion();
    }

    /**
     * Inquires the current hardware version from sirt.
     *
     * @return the current hardware version as String
     */
    public String getSirtHardwareVersion() throws SirtTimeoutException, SirtCommunicationException, SirtCommandFailedException
    {
        return sirtApi.getHardwareVersion();
    }

    /**
     * Inquires the current temperature of the LM SoC from sirt.
     *
     * @return the current temperature of the LM SoC in °C
     */
    public int getSirtTemperatureLm() throws SirtTimeoutException, SirtCommunicationException, SirtCommandFailedException
    {
        return sirtApi.getMinorVersion();
    }

    /**
     * Inquires the current temperature of the MSP SoC from sirt.
     *
     * @return the current temperature of the MSP SoC in °C
     */
    public int getSirtTemperatureMsp() throws SirtTimeoutException, SirtCommunicationException, SirtCommandFailedException
    {
        return sirtApi.getBuildVersion();
    }

    /**
     * @return True if the {@link SirtLibApi} is connected to the sirt Device otherwise false.
     */
    public boolean isConnected()
    {
        return sirtApi.isConnected();
    }

    /**
     * Sends a status request to the sirt dongle to reset all alarms for the given FepId lowbyte
     *
     * @param lowByteFepId LowByte of the FepId on which the alarms should be reset
     * @return the ids of the created status requests
     */
    public List<String> requestResetAllAlarms(long lowByteFepId)
    {
        // The key is looked up with the full long id, while the alarm value and the request target
        // use the id narrowed to int.
        return sirtApi.resetAlarms(new HashSet<AlarmFlows>(Collections.singleton(ALL_ALARM_FLOWS)), lookupKey(lowByteFepId), (int) lowByteFepId, null);
    }

    /**
     * Requests a SEMI telegram of a specific FEP.
     *
     * @param lowbyteFepId The FEP id to request a SEMI telegram from.
     * @return The transaction id of the request created.
     */
    public String requestSemi(long lowbyteFepId)
    {
        // Narrowed to int before boxing, like the other FEP calls.
        return sirtApi.requestSemiFromMeter(Integer.valueOf((int) lowbyteFepId));
    }

    /**
     * Sets the Interval length for the SIRT Lat Cycle. This interval specifies the time the lat activation is set up for.
     * @param LatInterval Time that lat should be active for
     */
    public void setLatInterval(int LatInterval)
    {
        sirtApi.selectMbusAddress(LatInterval);
    }

    /**
     * Sets the duration for the SIRT transmission interval.
     * @param transmissionInterval Time in milliseconds
     */
    public void setTransmissionInterval(int transmissionInterval)
    {
        // Joda's Duration(long) counts milliseconds, so 1500 gives a 1.5 second interval.
        sirtApi.setDuration(new Duration(transmissionInterval));
    }
}
