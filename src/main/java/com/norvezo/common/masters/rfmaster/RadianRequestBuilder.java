/*
 * Builds the request objects sent to the Radian water-meter drivers through a fluent builder that
 * keeps the driver, command, parameter map and connection id as shared state. Each operation
 * method picks a driver type and a command for a meter, read, route or management task. It then
 * fills the string-keyed parameter map with serials, indexes, dates or read modes, and returns the
 * builder so calls can be chained. Most operation methods clear the map first, but several
 * management ones add to whatever is already there. Finishing with build() runs validate() and
 * wraps the state in a CommandRequest, so an operation method must run before build.
 */
package com.norvezo.common.masters.rfmaster;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.db.RouteItem;

import android.util.Base64;

import com.google.common.collect.Sets;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvezo.common.masters.itronwmbusdriver.gson.CommandRequest;
import com.norvezo.common.masters.rfmaster.gson.CyblePulseEnhancedMiuParameters;
import com.norvezo.common.masters.rfmaster.gson.CyblePulseRfMiuParameters;
import com.norvezo.common.masters.rfmaster.gson.DiagnosticWordConfig;
import com.norvezo.common.masters.rfmaster.gson.LegacyWeeklyWakeUp;
import com.norvezo.common.masters.rfmaster.gson.MultiConfigurationParameters;
import com.norvezo.common.masters.rfmaster.gson.UnitValue;
import com.norvezo.common.miu.RadianMiu;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.route.AMRModesKt;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.ReadType;
import com.norvezo.reader.db.utils.Conversion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RadianRequestBuilder
{
    private static final Logger log = LoggerFactory.getLogger(RadianRequestBuilder.class);

    /**
     * Both must be non-null by the time build() runs; validate() rejects a request with either one
     * missing.
     */
    protected ItronWHDriverType driver;
    protected RadianCommand command;

    /**
     * Keys are the parameter names the driver expects; values may be strings, booleans, arrays,
     * maps or gson model objects, and the whole map is handed to CommandRequest on build().
     */
    protected Map<String, Object> parameters = new HashMap<>();

    /**
     * Shared key: the multi-configuration helpers and the Command AMR mode in readMeters both
     * store their MIU parameter object under it.
     */
    public static final String MIU_PARAMETERS = "MiuParameters";

    private static final String MULTI_CONFIG_PARAMETERS = "MultiConfigParameters";

    /**
     * Intelis gets the Intelis driver, and both pulse read types share the pulse driver. Every
     * other read type, RFOptionBoard included, falls back to the Cyble driver; e.g.
     * PulseRfEnhanced gives ItronWHDriverPulse.
     */
    private static ItronWHDriverType driverForReadType(@NonNull ReadType type)
    {
        switch (type)
        {
            case Intelis:
                return ItronWHDriverType.ItronWHDriverIntelis;
            case PulseRF:
            case PulseRfEnhanced:
                return ItronWHDriverType.ItronWHDriverPulse;
            default:
                return ItronWHDriverType.ItronWHDriverCyble;
        }
    }

    public RadianRequestBuilder(){
    }

    /**
     * Uses raw extended bytes instead of a Read; the MIU serial is taken from the SerialNumber
     * member of the JSON those bytes hold.
     */
    public RadianRequestBuilder resetHistoric(ReadType readType, byte[] extendedInfo)
    {
        this.parameters.clear();

        this.driver = driverForReadType(readType);
        this.command = RadianCommand.ResetHistoric;
        this.addParameter("SerialNumber", miuForExtended(extendedInfo));

        return this;
    }

    public RadianRequestBuilder resetIndex(ReadType readType, byte[] extendedInfo, long units)
    {
        this.parameters.clear();

        // The command is set before the driver, so the driver picked here is the one kept;
        // withCommand only swaps drivers for Bluetooth commands anyway.
        this.withCommand(RadianCommand.WriteIndex);
        this.withDriver(driverForReadType(readType));

        // The bytes are decoded with the platform default charset and must form a JSON object with
        // a string SerialNumber member; otherwise the cast or getAsString throws.
        JsonObject jsonParameters = (JsonObject)JsonParser.parseString(new String(extendedInfo));
        this.addParameter("SerialNumber", jsonParameters.get("SerialNumber").getAsString());
        // The units value is passed as a litre count, e.g. 1500 becomes
        // UnitValue.fromLitres(1500).
        this.parameters.put("MeterIndex", UnitValue.fromLitres(units));

        return this;
    }

    /**
     * Overload that maps a Read through the read-type switch above.
     */
    private static ItronWHDriverType driverForReadType(@NonNull Read read)
    {
        return driverForReadType(read.getReadType());
    }

    /**
     * Same request as the byte-array overload, with the serial parsed from the read's extended
     * data.
     */
    public RadianRequestBuilder resetHistoric(Read read)
    {
        this.parameters.clear();

        this.driver = driverForReadType(read);

        this.command = RadianCommand.ResetHistoric;
        this.addParameter("SerialNumber", miuForRead(read));

        return this;
    }

    public RadianRequestBuilder resetIndex(Read read, long units)
    {
        this.parameters.clear();

        this.withCommand(RadianCommand.WriteIndex);
        this.withDriver(driverForReadType(read));

        JsonObject jsonParameters = (JsonObject)JsonParser.parseString(new String(read.getExtended()));
        this.addParameter("SerialNumber", jsonParameters.get("SerialNumber").getAsString());

        this.parameters.put("MeterIndex", UnitValue.fromLitres(units));

        return this;
    }

    /**
     * Used as a method reference in readMeters to turn each MIU into the serial string sent to the
     * driver.
     */
    public static String toRadianMiuString(@NonNull RadianMiu miu)
    {
        return miu.getRadianMiuStringForDriver();
    }

    /**
     * Used as a stream filter in readMeters.
     */
    public static boolean isMiuNonNull(@Nullable RadianMiu miu) {
        return Objects.nonNull(miu);
    }

    /**
     * The enhanced command and the enhanced MIU parameter model are set together, so the driver
     * receives matching command and payload types.
     */
    private void buildEnhancedCommandParameters(@NonNull String miuIDNumber, @NonNull String serialNumber)
    {
        this.withCommand(RadianCommand.MultiConfigurationEnhancedCommand);
        this.addParameter(
                MIU_PARAMETERS,
                new CyblePulseEnhancedMiuParameters(miuIDNumber, serialNumber)
        );
    }

    /**
     * Basic counterpart of the enhanced helper: the basic multi-configuration command with the
     * Cyble/Pulse RF MIU parameter model.
     */
    private void buildBasicCommandParameters(@NonNull String miuIDNumber, @NonNull String serialNumber)
    {
        this.withCommand(RadianCommand.MultiConfigurationCommand);
        this.addParameter(
                MIU_PARAMETERS,
                new CyblePulseRfMiuParameters(miuIDNumber, serialNumber)
        );
    }


    /**
     * Enhanced methods and Intelis read by block, while anything else reads with ReadCyble; e.g.
     * EverBluEnhanced gives ReadByBlock and PulseRF gives ReadCyble.
     */
    private static RadianCommand commandForReadingCollectionMethod(@NonNull CollectionMethod method)
    {
        switch (method)
        {
            case PulseEnhanced:
            case Intelis:
            case AnyquestEnhanced:
            case EverBluEnhanced:
                return RadianCommand.ReadByBlock;

            case Cyble:
            case PulseRF:
            default:
                return RadianCommand.ReadCyble;
        }
    }

    /**
     * Returns null for read types not listed, e.g. RFOptionBoard, so build() would then fail
     * validation with "Command cannot be null".
     */
    private RadianCommand configureWithProfileCommand(@NonNull ReadType readType) {

        switch (readType) {
            case Intelis:
                return RadianCommand.WriteIntelisByProfile;
            case PulseRfEnhanced:
            case AnyquestCybleEnhanced:
                return RadianCommand.WriteEnhancedByProfile;
            case Cyble:
            case Itron:
            case PulseRF:
                return RadianCommand.WriteBasicByProfile;
            default:
                log.warn("Unspecified readtype " + readType + ", this will probably not go well");
                return null;
        }
    }

    /**
     * Selects by collection method: UltraMaXX and RFOptionBoard share the option-board driver.
     * Unlisted methods such as AnyquestEnhanced fall to the Cyble driver.
     */
    private static ItronWHDriverType driverForCollectionMethod(@NonNull CollectionMethod method)
    {
        switch (method)
        {
            case UltraMaXX:
            case RFOptionBoard:
                return ItronWHDriverType.ItronWHDriverRFOptionBoard;
            case PulseRF:
            case PulseEnhanced:
                return ItronWHDriverType.ItronWHDriverPulse;

            case Intelis:
                return ItronWHDriverType.ItronWHDriverIntelis;

            case Cyble:
            default:
                return ItronWHDriverType.ItronWHDriverCyble;
        }
    }

    private static ItronWHDriverType driverForReadingMeter(@NonNull Meter meter)
    {
        return driverForCollectionMethod( meter.getCollectionMethod());
    }

    /**
     * Unlike driverForReadType, this maps the RFOptionBoard read type to the option-board driver
     * instead of the Cyble driver.
     */
    private static ItronWHDriverType driverFromRead(@NonNull Read read)
    {
        switch (read.getReadType())
        {

            case RFOptionBoard: return ItronWHDriverType.ItronWHDriverRFOptionBoard;
            case PulseRF:
            case PulseRfEnhanced:
                return ItronWHDriverType.ItronWHDriverPulse;

            case Intelis: return ItronWHDriverType.ItronWHDriverIntelis;

            case Itron:
            case Cyble:
            case AnyquestCybleEnhanced:
            default:
                return ItronWHDriverType.ItronWHDriverCyble;
        }
    }

    /**
     * Same parsing rules as resetIndex: the bytes must hold a JSON object with a string
     * SerialNumber member.
     */
    private static String miuForExtended(@NonNull byte[] extendedInfo)
    {
        JsonObject jsonParameters = (JsonObject)JsonParser.parseString(new String(extendedInfo));
        return jsonParameters.get("SerialNumber").getAsString();
    }

    private static String miuForRead(@NonNull Read read)
    {
        byte[] extendedInfo =read.getExtended();
        JsonObject jsonParameters = (JsonObject) JsonParser.parseString(new String(extendedInfo));
        return jsonParameters.get("SerialNumber").getAsString();
    }

    private void setCommandParameterFromSerial(@NonNull String miuIDNumber, @NonNull String serialNumber)
    {
        // The MIU id alone decides between the enhanced and basic multi-configuration command for
        // Cyble meters.
        boolean useEnhancedCommand = NewCybleIdentifier.isNewCyble(miuIDNumber);
        if(useEnhancedCommand)
        {
            buildEnhancedCommandParameters(miuIDNumber, serialNumber);
        }
        else
        {
            buildBasicCommandParameters(miuIDNumber, serialNumber);
        }
    }

    /**
     * Overwrites any earlier value stored under the same name.
     */
    public RadianRequestBuilder addParameter(String name, Object value)
    {
        this.parameters.put(name, value);

        return this;
    }

    public CommandRequest build()
    {
        this.validate();

        // If withConnectionId was never called, connectionId keeps the int default of zero.
        return new CommandRequest(this.driver.toString(), this.command.toString(), connectionId, this.parameters);
    }

    @NonNull
    public RadianRequestBuilder configureDateTime(@NonNull Meter meter, boolean internal, @NonNull DateTime date)
    {
        this.parameters.clear();

        this.driver = driverForCollectionMethod(meter.getCollectionMethod());
        this.command = RadianCommand.ConfigureDateAndTime;

        Map<String, Object> datePlaceholder = new HashMap<>();
        // Internal configuration wakes the MIU every day of the week; otherwise it wakes Monday to
        // Saturday.
        datePlaceholder.put(
                "WeeklyWakeUpMode",
                internal ? LegacyWeeklyWakeUp.AllWeek : LegacyWeeklyWakeUp.MondayToSaturday
        );
        // The date is formatted to a string with Conversion.ISO8601_NO_TZ before it goes into the
        // nested map.
        datePlaceholder.put("MiuDate", Conversion.ISO8601_NO_TZ.print(date));

        this.addParameter("DateTimeAndWakeUpMode", datePlaceholder);
        // The MIU radio address, not a meter serial, is sent under SerialNumber.
        this.addParameter("SerialNumber", meter.getMiuRadioAddress());

        return this;
    }

    @NonNull
    public RadianRequestBuilder configureEnhancedDateTime(@NonNull Meter meter, @NonNull DateTime date)
    {
        this.parameters.clear();

        // Uses the meter's collection method, so an UltraMaXX meter gets the option-board driver
        // even though this is a date command.
        this.driver = driverForCollectionMethod(meter.getCollectionMethod());
        this.command = RadianCommand.ConfigureEnhancedDateAndTime;

        this.addParameter("SerialNumber", meter.getMiuRadioAddress());
        this.addParameter("MiuDate", Conversion.ISO8601_NO_TZ.print(date));

        return this;
    }

    @NonNull
    public RadianRequestBuilder configureWithProfile(
            @NonNull Read read,
            @Nullable String profileFileName,
            @Nullable String profileName,
            @NonNull String meterSerialNumber,
            @NonNull String meterId,
            long meterIndexInLitres
    )
    {
        this.parameters.clear();

        // The driver comes from the read type while the command comes from the profile switch; a
        // read type missing from both switches gets the Cyble driver and a null command.
        this.driver = driverFromRead(read);
        this.command = configureWithProfileCommand(read.getReadType());

        this
                .addParameter("SerialNumber", meterSerialNumber)
                .addParameter("MeterId", meterId)
                .addParameter("MeterIndex", UnitValue.fromLitres(meterIndexInLitres));

        // Profile parameters are added only when both names are given; with either one null the
        // request carries just serial, id and index.
        if((null != profileFileName) && (null != profileName))
        {
            log.debug("Using profile " + profileName);
            this.addParameter("ProfileFileName", profileFileName);
            this.addParameter("ProfileName", profileName);
        }

        return this;
    }

    /**
     * Does not clear the map, so parameters left from an earlier operation on this builder are
     * sent along with Version.
     */
    public RadianRequestBuilder downloadSpecificDriverVersion(@NonNull String version)
    {
        this.driver = ItronWHDriverType.ItronWHDriverCommon;
        this.command = RadianCommand.DownloadSpecificDriverVersion;

        this.addParameter("Version", version);

        return this;
    }

    /**
     * Clears the map so no earlier parameters travel with the connection query.
     */
    public RadianRequestBuilder getAllConnections()
    {
        this.parameters.clear();

        this.driver = ItronWHDriverType.ItronWHDriverCommon;
        this.command = RadianCommand.GetAllConnections;

        return this;
    }
     /**
      * Like the other management getters, keeps any parameters already in the map.
      */
     public RadianRequestBuilder getAvailableDriverVersion()
     {
         this.driver = ItronWHDriverType.ItronWHDriverCommon;
         this.command = RadianCommand.GetAvailableDriverVersion;

        return this;
    }

    public RadianRequestBuilder getCurrentDriverVersion()
    {
        this.driver = ItronWHDriverType.ItronWHDriverCommon;
        this.command = RadianCommand.GetCurrentDriverVersion;

        return this;
    }

    public RadianRequestBuilder getCurrentLicense() {

        driver = ItronWHDriverType.ItronWHDriverCommon;
        command = RadianCommand.GetCurrentLicense;
        return this;
    }

    public RadianRequestBuilder getLogs(@NonNull String packageName)
    {
        this.driver = ItronWHDriverType.ItronWHDriverCommon;
        this.command = RadianCommand.GetLogs;

        this.addParameter("PackageName", packageName);

        return this;
    }
    /**
     * Clears the map, then asks the Cyble driver for master info with radio diagnostics enabled.
     */
    public RadianRequestBuilder getTransponderVersion()
    {
        this.parameters.clear();

        this.command = RadianCommand.ReadMasterInfo;
        this.driver = ItronWHDriverType.ItronWHDriverCyble;

        this.addParameter("EnableRadioDiagnostics", true);

        return this;
    }


    public RadianRequestBuilder listLicenses()
    {
        this.driver = ItronWHDriverType.ItronWHDriverCommon;
        this.command = RadianCommand.ListLicenses;

        return this;
    }

    /**
     * Builds a single-meter read; amrMode may be null, in which case it is derived from the
     * collection method for non-legacy types.
     */
    public RadianRequestBuilder readMeter(
            @NonNull String miuIDNumber,
            @NonNull CollectionMethod method,
            @Nullable ItronAMRMode amrMode
    )
    {
        this.parameters.clear();

        this.driver = driverForCollectionMethod(method);

        // Legacy collection methods ignore amrMode and use the fixed command from
        // commandForReadingCollectionMethod with ATS turned off.
        if(Sets.newHashSet(ItronRadianReader.LEGACY_TYPES).contains(method)) {
            this.command = commandForReadingCollectionMethod(method);
            this.addParameter("ATS", false);
            this.addParameter("SerialNumber", miuIDNumber);
        }
        else {
            // An explicit amrMode wins; only a missing one is looked up from the collection
            // method.
            if(amrMode == null)
            {
                if(method!=null)
                    amrMode = (ItronAMRMode) AMRModesKt.getAmrModeFromCollectionMethod(method);
            }

            // The mode's command type chooses the read command and which of its block, frame or
            // block-array fields is sent.
            switch (amrMode.commandType) {
                case ReadBlocks:
                    this.command = RadianCommand.ReadByBlock;
                    this.addParameter("BlockList", amrMode.blocks);
                    this.addParameter("SerialNumber", miuIDNumber);
                    break;
                case ReadFrames:
                    this.command = RadianCommand.ReadMultipleFrames;
                    this.addParameter("CommandList", amrMode.frames);
                    // Multi-frame reads ask the driver for three retries.
                    this.addParameter("Retries", 3);
                    this.addParameter("SerialNumber", miuIDNumber);
                    break;
                case ReadMultiBlocks:
                    this.command = RadianCommand.ReadPollingMultipleFramesByBlocks;
                    this.addParameter("ArrayBlocks", amrMode.arrayBlocks);
                    // The multi-block polling command takes an array of serials, so the single MIU
                    // id is wrapped in a one-element array.
                    this.addParameter("SerialNumbers", new String[]{miuIDNumber});
                    break;
                default:
                    throw new IllegalArgumentException("amrMode"+amrMode.commandType);
            }
            log.debug("Reading using AMR Mode: {}", amrMode);
        }
        // Set on every path, legacy or not.
        this.addParameter("EnableRadioDiagnostics", true);

        return this;
    }

    /**
     * Builds one polling request for a whole route. Returns true only if at least one route item
     * carries a RadianMiu; on false the map holds the mode parameters but no SerialNumbers entry.
     */
    public boolean readMeters(@NonNull Collection<RouteItem> routeItems, @NonNull ItronAMRMode amrMode)
    {
        this.parameters.clear();

        // The driver comes from the AMR mode's vendor type, not from any meter.
        this.driver = amrMode.driverForVendorType();

        // Command types other than the four handled leave the command field as it was before this
        // call.
        switch (amrMode.commandType) {
            case ReadBlocks:
                this.command = RadianCommand.ReadPollingByBlock;
                this.parameters.put("BlockList", amrMode.blocks);
                break;

            case ReadFrames:
                String[] commandList = amrMode.frames;
                // With noMultiFrame, only frames[0] is used, as a command name, and no CommandList
                // is sent.
                if(amrMode.noMultiFrame)
                {
                    // the first frame names the command to send on its own
                    this.command = RadianCommand.valueOf(commandList[0]);
                } else {
                    this.command = RadianCommand.ReadPollingMultipleFrames;
                    this.parameters.put("CommandList", commandList);
                }
                break;

            case ReadMultiBlocks:
                this.command = RadianCommand.ReadPollingMultipleFramesByBlocks;
                this.parameters.put("ArrayBlocks", amrMode.arrayBlocks);
                break;

            case Command:
                // Enum valueOf throws IllegalArgumentException when amrMode.command does not name
                // a RadianCommand constant.
                this.command = RadianCommand.valueOf(amrMode.command);
                this.parameters.put(MIU_PARAMETERS, amrMode.miuParameters);
                break;
        }

        this.parameters.put("DisableCybleIsoReconfiguration", true); // always
        this.parameters.put("EnableRadioDiagnostics", true);
        this.parameters.put("AutomaticTiming", true);

        final var radianMius = new ArrayList<RadianMiu>();
        // Items whose MIU is not a RadianMiu, including null, are skipped, so a mixed route sends
        // only its Radian serials.
        for (var routeItem : routeItems) {
            if (routeItem.getMiu() instanceof RadianMiu) {
                radianMius.add((RadianMiu) routeItem.getMiu());
            }
        }

        if (radianMius.size() > 0) {
            var serialNumbers = radianMius.stream()
                    .filter(RadianRequestBuilder::isMiuNonNull)
                    .map(RadianRequestBuilder::toRadianMiuString)
                    .toArray();
            // toArray() without a generator produces an Object[] holding the serial strings.
            this.parameters.put("SerialNumbers", serialNumbers);

            // ATS is turned off only for the itroncyble vendor type and only when there are
            // serials to poll.
            if(amrMode.vendortype.equals("itroncyble")) {
                addParameter("ATS", false);
            }

            return true;
        }
        return false;
    }


    @NonNull
    public RadianRequestBuilder resetAlarms(@NonNull Meter meter)
    {
        this.parameters.clear();

        this.driver = driverForReadingMeter(meter);

        // Cyble and PulseRF meters clear alarms through ConfigureAlarms with a freshly built
        // diagnostic word config; other methods use the plain ResetAlarms command.
        if((meter.getCollectionMethod() == CollectionMethod.Cyble) || (meter.getCollectionMethod() == CollectionMethod.PulseRF))
        {
            this.command = RadianCommand.ConfigureAlarms;

            DiagnosticWordConfig diagnosticConfig = new DiagnosticWordConfig();
            this.addParameter("DiagnosticWordConfig", diagnosticConfig);
        }
        else
        {
            this.command = RadianCommand.ResetAlarms;
        }

        this.addParameter("SerialNumber", meter.getMiuRadioAddress());

        return this;
    }

    /**
     * Writes a new meter serial through a multi-configuration command whose flags mark only the
     * meter serial for change.
     */
    public RadianRequestBuilder setSerial(
            @NonNull Meter meter,
            @NonNull String serialNumber
    )
    {
        this.parameters.clear();
        CollectionMethod method = meter.getCollectionMethod();
        this.withDriver(driverForCollectionMethod(method));

        final String miuRadioAddress = meter.getMiuRadioAddress();

        // Stored before the command is chosen; the helpers below add the MIU parameters next to
        // it.
        MultiConfigurationParameters configuration = new MultiConfigurationParameters();
        configuration.configureMeterSn = true;
        this.addParameter(MULTI_CONFIG_PARAMETERS, configuration);

        // Cyble picks basic or enhanced by inspecting the MIU id. Enhanced pulse and Anyquest
        // always use the enhanced command and PulseRF the basic one. Other methods set no command
        // here.
        switch (method) {
            case Cyble:
                setCommandParameterFromSerial(miuRadioAddress, serialNumber);
                break;
            case PulseEnhanced:
            case AnyquestEnhanced:
                buildEnhancedCommandParameters(miuRadioAddress, serialNumber);
                break;
            case PulseRF:
                buildBasicCommandParameters(miuRadioAddress, serialNumber);
                break;
        }
        return this;
    }

    public RadianRequestBuilder updateLicense(byte[] licenseData)
    {
        this.driver = ItronWHDriverType.ItronWHDriverCommon;
        this.command = RadianCommand.UpdateLicense;

        // NO_WRAP keeps the Base64 text on one line, without line breaks.
        var licenseContent = Base64.encodeToString(licenseData, Base64.NO_WRAP);
        this.addParameter("LicenseFileContent", licenseContent);

        return this;
    }

    /**
     * Called by build(); it checks only that a driver and a command are set, not that their
     * parameters are present.
     */
    public void validate()
    {
        if (this.driver == null) {
            throw new IllegalArgumentException("Driver cannot be null");
        }

        if (this.command == null) {
            throw new IllegalArgumentException("Command cannot be null");
        }
    }

    public RadianRequestBuilder withCommand(@NonNull RadianCommand command)
    {
        this.command = command;

        // Bluetooth commands always go to the common driver, overriding any driver set earlier; a
        // driver set after this call replaces it again.
        switch (this.command)
        {
            case OpenBluetooth:
            case CloseBluetooth:
            case GetBluetoothDevices:
                this.withDriver(ItronWHDriverType.ItronWHDriverCommon);
                break;
        }

        return this;
    }

    /**
     * Stored for the next build(); operation methods do not reset it, so it carries over between
     * requests from the same builder.
     */
    public RadianRequestBuilder withConnectionId(int connectionId)
    {
        this.connectionId = connectionId;
        return this;
    }

    public RadianRequestBuilder withDriver(@NonNull ItronWHDriverType driver)
    {
        this.driver = driver;
        return this;
    }

    protected int connectionId;
}
