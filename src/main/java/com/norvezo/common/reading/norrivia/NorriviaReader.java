/*
 * Drives Norrivia Waveflow transponders over Bluetooth through one shared WaveflowApi.
 * readSingleMeter turns the meter mode's frame names into requests and sends them in order. It
 * then adds backflow, leak and log requests when the earlier responses call for them, and hands
 * all collected Responses to NorriviaReadParser to build the read. The tamper reset, alarm reset
 * and reconfigure paths first write parameters to the device, then re-read the meter through
 * readSingleMeter with a null mode. Failures are wrapped as ReaderException, with a recovery mode
 * chosen per operation.
 */
package com.norvezo.common.reading.norrivia;

import com.norrivia.waveflow.WaveflowApi;
import com.norrivia.waveflow.WaveflowException;
import com.norrivia.waveflow.commands.CommandRequest;
import com.norrivia.waveflow.commands.Request24Indexes;
import com.norrivia.waveflow.commands.RequestBackflows;
import com.norrivia.waveflow.commands.RequestConfigureIndex;
import com.norrivia.waveflow.commands.RequestDateTime;
import com.norrivia.waveflow.commands.RequestExtendedReading;
import com.norrivia.waveflow.commands.RequestLeaks;
import com.norrivia.waveflow.commands.RequestLogs;
import com.norrivia.waveflow.commands.RequestReadParameters;
import com.norrivia.waveflow.commands.RequestRestartLogging;
import com.norrivia.waveflow.commands.RequestWriteDateTime;
import com.norrivia.waveflow.commands.RequestWriteParameters;
import com.norrivia.waveflow.parameters.ApplicationStatusParameter;
import com.norrivia.waveflow.parameters.InternalParameter;
import com.norrivia.waveflow.parameters.OperationModeParameter;
import com.norrivia.waveflow.parameters.Parameter;
import com.norrivia.waveflow.parameters.PulseWeightParameter;
import com.norrivia.waveflow.responses.CommandResponse;
import com.norrivia.waveflow.responses.LogsResponse;
import com.norrivia.waveflow.structure.ApplicationStatus;
import com.norrivia.waveflow.structure.DataloggingMode;
import com.norrivia.waveflow.structure.OperationMode;
import com.google.common.collect.Lists;
import com.norvezo.common.R;
import com.norvezo.common.Result;
import com.norvezo.common.model.NorriviaConfiguration;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.reading.core.ReadingStatus;
import com.norvezo.common.reading.core.WirelessReader;
import com.norvezo.common.reading.core.exceptions.ReaderException;
import com.norvezo.common.reading.core.exceptions.ReaderRecoveryMode;
import com.norvezo.common.reading.core.readerInterfaces.IAlarmResetter;
import com.norvezo.common.reading.core.readerInterfaces.IReader;
import com.norvezo.common.reading.core.readerInterfaces.IReconfigure;
import com.norvezo.common.reading.core.readerInterfaces.ITamperResetter;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.utils.ReaderLocationManager;
import com.norvezo.reader.db.ReadEntity;
import com.norvezo.reader.db.model.AMRMode;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.ReadType;
import com.norvezo.reader.db.model.TransponderType;
import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.reader.db.utils.ResourceUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The reading, tamper, alarm and reconfigure roles all use the same waveflow field, so every
 * exchange below goes over the link that openBluetoothConnection opened.
 */
public class NorriviaReader implements IReader, ITamperResetter, IAlarmResetter, IReconfigure {
    private static final Logger log = LoggerFactory.getLogger(NorriviaReader.class);
    /**
     * Holds the connection state for this reader instance; connect and disconnect act on this
     * object.
     */
    private final WaveflowApi waveflow = new WaveflowApi();

    /**
     * Stays null until initialize runs. readSingleMeter, openBluetoothConnection and reconfigure
     * dereference it, so initialize must come first.
     */
    private WirelessReader reader;

    @Override
    public void initialize(WirelessReader reader) {
        this.reader = reader;
    }

    @Override
    public String getMessageTag() {
        return "NORRIVIA";
    }

    @Override
    public List<CollectionMethod> getSupportedCollectionMethods() {
        // Both collection methods go through the same Waveflow exchange logic in this class.
        return Lists.newArrayList(CollectionMethod.Waveflow, CollectionMethod.NorriviaMBT1Blue);
    }

    @Override
    public TransponderType getTransponderType() {
        return TransponderType.Norrivia;
    }

    /**
     * Nothing happens here; connecting is done in openBluetoothConnection.
     */
    @Override
    public void onBluetoothConnectionOpened() {
    }

    /**
     * Nothing happens here; disconnecting is done in closeBluetoothConnection.
     */
    @Override
    public void onBluetoothConnectionClosed() {
    }

    @Override
    public Read readSingleMeter(ReadingStatus status, Meter meter, CollectionMethod collectionMethod, AMRMode amrMode, ProgressReporter progressReporter) throws ReaderException {
        try {
            // Every branch below sets either a result or an exception on this Result, and
            // getValueOrThrow at the end returns or throws whichever was set. The timeout
            // exception is only the fallback for a Result left empty.
            Result<Read, ReaderException> result = Result.<Read, ReaderException>empty();
            // The read is refused only when both the meter and the route disallow Norrivia. Either
            // flag alone is enough to allow it.
            if (!meter.getExtendedMeterData().isAllowNorrivia() && !Route.getInstance().isAllowNorrivia()) {
                result.setException(new ReaderException(ResourceUtils.getString(R.string.unable_to_read_meter_type), ReaderRecoveryMode.AbortCommand));
            } else {
                // Tracks whether any frame exchange completed, so that status 0x3D can be reported
                // as an incomplete response rather than as no response.
                boolean responseReceived = false;
                try {
                    // Anything thrown here that is not a WaveflowException skips the handler below
                    // and is wrapped with AbortCommand by the outer catch.
                    reader.ensureBluetoothDeviceIsConnected(progressReporter);

                    String waveflowNumber = meter.getMiuRadioAddress();
                    // Any mode that is not an NorriviaAMRMode, including the null passed by the
                    // reset and reconfigure paths, falls back to the meter's own mode. If that
                    // mode is not Norrivia either, the cast throws and the outer catch turns it into
                    // an AbortCommand.
                    NorriviaAMRMode norriviaAMRMode = (amrMode instanceof NorriviaAMRMode) ? (NorriviaAMRMode) amrMode : (NorriviaAMRMode) meter.getAmrMode();
                    // Requests follow the order of the mode's frame list. Unknown names are
                    // dropped, so a mode with no known frames sends nothing here and leaves
                    // responseReceived false.
                    CommandRequest[] requests = fromFrameNames(waveflowNumber, norriviaAMRMode);
                    Responses responses = new Responses();

                    for (CommandRequest request : requests) {
                        log.debug("Processing " + request);
                        CommandResponse response = waveflow.doExchange(request);
                        log.debug("  Response " + response);
                        responses.add(response);
                        // Set after the first successful exchange. For example, a failure on the
                        // second request counts as an incomplete response.
                        responseReceived = true;
                    }

                    // hasBackflow and hasLeakage look only at the responses gathered so far, so
                    // these follow-ups depend on which frames the mode requested first.
                    if (responses.hasBackflow()) {
                        responses.add(waveflow.doExchange(new RequestBackflows(waveflowNumber)));
                    }

                    if (responses.hasLeakage()) {
                        responses.add(waveflow.doExchange(new RequestLeaks(waveflowNumber)));
                    }

                    // A mode whose getLogsToRead is 0 never fetches logs, even when the responses
                    // show datalogging is on.
                    if (norriviaAMRMode.getLogsToRead() > 0 && responses.hasDatalogging()) {
                        // Datalogging is enabled and logs were requested, so fetch them too.
                        RequestLogs requestLogs = new RequestLogs(waveflowNumber, norriviaAMRMode.getLogsToRead(), 0);
                        log.debug("Processing " + requestLogs);
                        CommandResponse response = waveflow.doExchange(requestLogs);
                        // A response of any other type is dropped without being logged or added.
                        if (response instanceof LogsResponse) {
                            // An error response still arrives as a LogsResponse. Just log it so the
                            // rest of the responses can still make a basic read.
                            LogsResponse logsResponse = (LogsResponse) response;
                            if (logsResponse.isError()) {
                                log.error("Error retrieving logs");
                            } else {
                                responses.add(logsResponse);
                            }
                        }
                    }

                    // The location is taken at parse time. Everything else in the read comes from
                    // the accumulated responses.
                    ReadEntity read = NorriviaReadParser.builderFromResponse(meter, ReaderLocationManager.getLocation(), responses);
                    result.setResult(new Read(meter, read));
                } catch (WaveflowException waveflowException) {
                    log.error("Reading waveflow", waveflowException);
                    // With status 0x3D, a failure on the very first exchange gives the "no
                    // response" message, and a failure on any later one gives the
                    // incomplete-response message.
                    if (waveflowException.getStatusCode() == 0x3D) {
                        if (responseReceived) {
                            result.setException(new ReaderException(ResourceUtils.getString(R.string.incomplete_response_waveflow), ReaderRecoveryMode.AbortCommand));
                        } else {
                            result.setException(new ReaderException("No response received from Waveflow", ReaderRecoveryMode.AbortCommand));
                        }
                    } else {
                        result.setException(new ReaderException(ResourceUtils.getString(R.string.error_reading_waveflow), ReaderRecoveryMode.AbortCommand));
                    }
                }
            }

            // The ReaderException thrown here is also caught below and passed through
            // ReaderException.fromException with AbortCommand.
            return result.getValueOrThrow(ReaderException.timeoutException(meter));
        } catch (Exception ex) {
            throw ReaderException.fromException(ex, null, ReaderRecoveryMode.AbortCommand);
        }
    }

    /**
     * Maps each frame name to one request. PulseWeights becomes a single request for three
     * parameters. The string switch is case-sensitive, and a null name would throw
     * NullPointerException.
     */
    private CommandRequest[] fromFrameNames(String waveflowNumber, NorriviaAMRMode amrMode) {
        ArrayList<CommandRequest> requests = new ArrayList<CommandRequest>();
        for (final String frame : amrMode.getFrames()) {
            switch (frame) {
                case "24Indexes":
                    requests.add(new Request24Indexes(waveflowNumber));
                    break;
                case "ExtendedIndex":
                    requests.add(new RequestExtendedReading(waveflowNumber));
                    break;
                case "Date":
                    requests.add(new RequestDateTime(waveflowNumber));
                    break;
                case "Backflow":
                    requests.add(new RequestBackflows(waveflowNumber));
                    break;
                case "Leaks":
                    requests.add(new RequestLeaks(waveflowNumber));
                    break;
                case "PulseWeights":
                    requests.add(new RequestReadParameters(waveflowNumber,
                            InternalParameter.OperationMode,
                            InternalParameter.ApplicationStatus,
                            InternalParameter.PulseWeightValue));
                    break;
                default:
                    log.warn("Frame type " + frame + " not supported");
                    break;
            }
        }

        // The zero-length array only supplies the element type; toArray allocates one of the right
        // size.
        return requests.toArray(new CommandRequest[0]);
    }

    @Override
    public void openBluetoothConnection(ProgressReporter progressReporter) throws ReaderException {
        try {
            // Unlike the other operations, a failure here is reported with ReconnectBluetooth.
            waveflow.connect(reader.getTransponder().getMacaddress());
        } catch (Exception ex) {
            throw ReaderException.fromException(ex, null, ReaderRecoveryMode.ReconnectBluetooth);
        }
    }

    @Override
    public Read resetTamper(ReadingStatus status, Meter meter, Read read, long indexL, boolean particleTamper, ProgressReporter progressReporter) throws ReaderException {
        try {
            // This cast fails unless the read came from an Norrivia parse. The failure surfaces as
            // an AbortCommand.
            NorriviaExtendedRead zenner = (NorriviaExtendedRead) read.getExtendedRead();
            String waveflowNumber = meter.getMiuRadioAddress();

            // The index in the UI is in litres, but the waveflow is set in pulses.
            // If the read has no pulse weight, use the default one from the meter type.
            BigDecimal pulseDivisor = zenner.getPulseWeight() != null
                    ?  zenner.getPulseWeight()
                    : meter.getMeterType().pulseDivisor;
            // Division by zero throws ArithmeticException, which ends as AbortCommand. For
            // example, if litresToCubes yields 12.345 and the pulse weight is 0.01, the quotient
            // is 1234.5 and longValue truncates it to 1234 pulses.
            long index = Conversion.litresToCubes(indexL).divide(pulseDivisor, MathContext.DECIMAL64).longValue();

            // Now generate the requests: an application status write, then the index.
            CommandRequest configureIndex = new RequestConfigureIndex(waveflowNumber, index);
            // Written exactly as constructed; this code sets nothing on it.
            ApplicationStatus applicationStatus = new ApplicationStatus();
            Parameter[] parameters = new Parameter[] {
                    ApplicationStatusParameter.fromApplicationStatus(applicationStatus)
            };
            CommandRequest writeApplicationStatus = new RequestWriteParameters(waveflowNumber, parameters);

            // Exchanges run in argument order, so the status write goes before the index. The
            // responses are only logged, and the read that follows reflects the device's resulting
            // state.
            List<CommandResponse> responses = waveflow.doMultipleExchanges(writeApplicationStatus, configureIndex);
            for (CommandResponse response : responses) {
                log.debug("Response: " + response);
            }

            // A null mode makes readSingleMeter use the meter's own Norrivia mode.
            return readSingleMeter(status, meter, meter.getCollectionMethod(), null, progressReporter);
        } catch (Exception ex) {
            throw ReaderException.fromException(ex, null, ReaderRecoveryMode.AbortCommand);
        }
    }

    @Override
    public void closeBluetoothConnection() throws ReaderException {
        try {
            // A failure to disconnect is reported with the Ignore recovery mode.
            waveflow.disconnect();
        } catch (Exception ex) {
            throw ReaderException.fromException(ex, null, ReaderRecoveryMode.Ignore);
        }
    }

    @Override
    public Read reconfigure(ReadingStatus status, Meter meter, Read read, Object targetObject, ProgressReporter progressReporter) throws ReaderException {
        try {
            // Both casts throw unless the caller passes an NorriviaConfiguration and an Norrivia
            // extended read. Either failure becomes an AbortCommand.
            NorriviaConfiguration config = (NorriviaConfiguration) targetObject;
            NorriviaExtendedRead norriviaExtended = (NorriviaExtendedRead) read.getExtendedRead();
            String waveflowNumber = meter.getMiuRadioAddress();

            // Set the pulse weight, operation mode, index and application status according to the configuration.
            DataloggingMode mode = config.getDataloggingMode();
            OperationMode operationMode = new OperationMode();
            operationMode.setDataloggingMode(mode);
            operationMode.setMagneticDetection(config.norriviaConfigurationEnableMagnetic());
            operationMode.setLeakageDetection(config.norriviaConfigurationEnableLeak());
            operationMode.setTamperDetection(config.norriviaConfigurationEnableTamper());
            operationMode.setBurstDetection(config.norriviaConfigurationEnableBurst());

            // Preserve the inputs from the last extended read.
            operationMode.setInputs(norriviaExtended.getInputs());

            // The pulse weight, operation mode and application status all go to the device in one
            // write request, built below.
            Parameter pulseWeightParam = PulseWeightParameter.fromPulseWeight(config.getCalculatedPulseWeight());
            Parameter operationModeParam = OperationModeParameter.fromOperationMode(operationMode);
            ApplicationStatus applicationStatus = new ApplicationStatus();
            Parameter applicationStatusParam = ApplicationStatusParameter.fromApplicationStatus(applicationStatus);

            CommandRequest writeParameters = new RequestWriteParameters(waveflowNumber, new Parameter[]{pulseWeightParam, operationModeParam, applicationStatusParam});
            // The index is sent as the pulse count the configuration computes, not in litres.
            CommandRequest configureIndex = new RequestConfigureIndex(waveflowNumber, config.pulsesFromIndex());

            // Set the date as well. Joda's day of week runs 1-7; the request takes it zero-based.
            DateTimeZone timeZone = Route.getInstance().getTimeZone();
            // The current instant is expressed as wall time in the route's zone.
            DateTime dateTime = new DateTime(timeZone);
            // For example, a Monday (Joda 1) is sent as 0 and a Sunday (Joda 7) as 6.
            CommandRequest setDate = new RequestWriteDateTime(waveflowNumber,
                    dateTime.getDayOfMonth(),
                    dateTime.getMonthOfYear(),
                    dateTime.getYear(),
                    dateTime.getDayOfWeek() - 1,
                    dateTime.getHourOfDay(),
                    dateTime.getMinuteOfHour());

            // Only the time of day of the configured start time is used.
            DateTime wakeUpDateTime = config.startTime().toDateTimeToday(timeZone);

            log.debug("Reconfiguring {}, immediate: {}, mode: {}, start time: {}", waveflowNumber, config.isImmediate(), mode, wakeUpDateTime);

            // Restart datalogging with the configured measurement period.
            CommandRequest restartLogging = new RequestRestartLogging(waveflowNumber, false,
                    config.isImmediate(),
                    mode,
                    config.getDataloggingInterval(),
                    (byte) wakeUpDateTime.getHourOfDay(),
                    (byte) 1,
                    (byte) 8,
                    (byte) wakeUpDateTime.getMinuteOfHour());

            // The connection is checked only after every request is built, and without a progress
            // reporter. The next line needs progressReporter to be non-null, and a
            // NullPointerException there would end as AbortCommand.
            reader.ensureBluetoothDeviceIsConnected(null);
            progressReporter.setTitle("Sending config...");
            // Order is date, then parameters, then index, then the logging restart. Only the
            // responses' text is logged.
            for (CommandResponse response : waveflow.doMultipleExchanges(setDate, writeParameters, configureIndex, restartLogging)) {
                log.debug(response.toString());
            }

            // The re-read passes a null mode, so the meter's own Norrivia mode picks the frames.
            return readSingleMeter(status, meter, meter.getCollectionMethod(), null, progressReporter);
        } catch (Exception ex) {
            throw ReaderException.fromException(ex, null, ReaderRecoveryMode.AbortCommand);
        }
    }

    @Override
    public Read resetTamper(Meter meter, byte[] extended, boolean particleTamper, long indexL, ReadType readType, ProgressReporter progressReporter, ReadingStatus status) throws ReaderException {
        // Builds a minimal ReadEntity from the raw extended bytes so the other overload can get an
        // extended read from it. Only the extended data, index and read type are set.
        ReadEntity readEntity = new ReadEntity();
        readEntity.setExtended(extended);
        readEntity.setIndexL(indexL);
        readEntity.setReadType(readType);
        Read read = new Read(meter, readEntity);
        return resetTamper(status, meter, read, indexL, particleTamper, progressReporter);
    }

    @Override
    public Read resetAlarms(ReadingStatus status, Meter meter, ProgressReporter progressReporter) throws ReaderException {
        try {
            String waveflowNumber = meter.getMiuRadioAddress();
            // Writes only a freshly constructed ApplicationStatus, the same write resetTamper
            // starts with, but without touching the index.
            Parameter applicationStatusParam = ApplicationStatusParameter.fromApplicationStatus(new ApplicationStatus());
            CommandRequest writeParameters = new RequestWriteParameters(waveflowNumber, new Parameter[]{applicationStatusParam});
            // The response is not inspected; the re-read below shows the outcome.
            waveflow.doExchange(writeParameters);

            return readSingleMeter(status, meter, meter.getCollectionMethod(), null, progressReporter);
        } catch (Exception ex) {
            throw ReaderException.fromException(ex, null, ReaderRecoveryMode.AbortCommand);
        }
    }
}
