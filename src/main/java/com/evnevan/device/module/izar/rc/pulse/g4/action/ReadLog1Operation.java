/*
 * Reads the device's log memory over a priority session on the optical head and turns each log
 * record into a dated measurement entry with scaled volume values. The value unit and decimal
 * exponent come first, from the VIF bytes in the last readout RAM data. Then a session is opened,
 * logged in and asked for a log header that gives a count of full blocks and a size for the
 * trailing block. Each block is requested by index and handed to the shared ReadLogUtil.INSTANCE,
 * which collects DatedLog records. ReadLogUtil's list and absolute index counters are shared
 * state: the list is cleared before reading and the counters are reset to zero in the finally
 * block, so each run starts fresh.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.action;

import com.bridetra.metering.izar.mobile.core.services.impl.device.model.DeviceServiceUtilImpl;
import com.bridetra.metering.izar.module.common.api.v1r0.PrimaryModuleService;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.Pair;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ICommunicationWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ReceiveAcknowledge;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ReceiveData;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationHygroupIrda;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationPrios;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.LoginException;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.common.api.v1r0.service.IConnectionFactoryService;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.operation.IDeviceOperationResult;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception.DeviceLoginException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperationWithResult;
import com.bridetra.metering.izar.module.internal.iface.device.common.operationresult.MeasurementEntry;
import com.bridetra.metering.izar.module.internal.iface.device.common.operationresult.OperationResultMBusDataRecords;
import com.bridetra.metering.izar.module.internal.readout.mbus.MBusParseException;
import com.bridetra.metering.izar.module.internal.readout.mbus.TorteTixState2;
import com.bridetra.metering.izar.module.internal.utils.localization.LocalizedMessages;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.evnevan.device.module.common.message.EnumMessageProgress;
import com.evnevan.device.module.common.rc.pulse.VifConverter;
import com.evnevan.device.module.common.types.SelectableDimensionUnit;
import com.evnevan.device.module.izar.rc.pulse.g4.Annotations;
import com.evnevan.device.module.izar.rc.pulse.g4.EnumRamVariables;
import com.evnevan.device.module.izar.rc.pulse.g4.util.DatedLog;
import com.evnevan.device.module.izar.rc.pulse.g4.util.ReadLogUtil;
import com.evnevan.device.module.util.internal.TelegramChecker;

import java.io.IOException;
import java.nio.ByteBuffer;

import javax.measure.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ReadLog1Operation
    implements IDeviceOperationWithResult<IDeviceOperationResult> {
    /**
     * Logger for this class.
     */
    private static final Logger LOG = LoggerFactory.getLogger(ReadLog1Operation.class);
    /**
     * Device instance.
     */
    @Annotations.DeviceInject
    private IDeviceModel deviceModel;
    /**
     * Measurement entries.
     */
    private final OperationResultMBusDataRecords result = new OperationResultMBusDataRecords();

    @Override
    public void execute(final ITaskController controller) throws DeviceException {
        // The RAM data lookup runs as a sub-task taking 0.1 of this controller's progress.
        final byte[] vifByte =
            DeviceServiceUtilImpl.INSTANCE.getLastReadoutRamData(deviceModel,
                                                                  controller.createSubTask(0.1))
                .getRamVariableValue(EnumRamVariables.VIF).getByteArray();

        TorteTixState2 logBlock = null;
        try {
            // A VIF that cannot be parsed as an M-Bus block is reported as having no log memory,
            // with the parse error kept as the cause.
            logBlock = VifConverter.convertsVifMBusBlock(vifByte);
        } catch (final MBusParseException e) {
            throw new DeviceException(EnumDeviceErrorMessage.NO_LOG_MEMORY_AVAILABLE, e);
        }

        // The unit and exponent taken here scale every log value in the conversion loop below.
        final SelectableDimensionUnit unit = new SelectableDimensionUnit(logBlock);

        final Unit<?> logUnit = unit.getUnit();

        final int logUnitExponent = unit.getUnitExponent();

        // The runtime application layer must be an IApplicationHygroupIrda, because both this cast
        // and the one for its parameters depend on it.
        final IApplicationLayer applicationLayer =
            (IApplicationHygroupIrda) deviceModel.getDeviceRuntimeData().getApplicationLayer();

        final IConnectionFactoryService factory =
            PrimaryModuleService.INSTANCE.getConnectionFactoryService();

        final ConfigurationCommunicationSettings params =
            ((IApplicationHygroupIrda) applicationLayer).getParams();

        // Clearing the singleton's list keeps records from an earlier run out of this result.
        ReadLogUtil.INSTANCE.getLogs().clear();

        try {
            try {
                // Both try-with-resources blocks close the physical reader and then the
                // communication reader on every exit, including the early return on cancel.
                try (ICommunicationWriterReader writerReader = applicationLayer
                    .getCommunicationWriterReader()) {
                    try (IPhysicalWriterReader prioWriterReader =
                        writerReader.getPhysicalWriterReader()) {

                        final IApplicationPrios prio;

                        // The priority layer is built on the physical reader with the IrDA layer's
                        // settings, and its service is removed again in the finally block.
                        prio = factory.createAppLayer(IApplicationPrios.class,
                                                      prioWriterReader,
                                                      params);

                        double progress = 0.01;

                        // Progress starts at 0.01, and the full blocks then add up to 0.9 on top
                        // of it.
                        controller.setProgress(progress);

                        // Cancellation is only checked after each full block is read, so the login
                        // and header exchange always run to completion.
                        controller.setCancelable(true);

                        ReadLogUtil.INSTANCE.getLogs().clear();

                        // The login uses the communication password that TelegramChecker validates
                        // from the runtime data.
                        prio.sendLogin(TelegramChecker.checkCommunicationPassword(deviceModel
                            .getDeviceRuntimeData()).getByteArray());

                        // Any reply other than an acknowledge sets the error on the controller and
                        // throws, and the first catch rethrows it unchanged.
                        if (!(prio.read() instanceof ReceiveAcknowledge)) {
                            controller.setErrorMessage(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
                            throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
                        }

                        final byte[] cmd = new byte[] { 0x10, (byte) 0xb0, 0x02, 0x00, 0x00, 0x0F };
                        // The second argument changes per request: 10 here for the header, 62 for
                        // each full block, and a value derived from the block size for the
                        // trailing block.
                        prio.sendCustomReadingData(cmd, 10);

                        final ReceiveData logHeader =
                            TelegramChecker.checkTelegram(prio.read());

                        // The first element of the pair is used as the number of full blocks and
                        // the second as the size of the trailing block.
                        final Pair<Integer, Integer> overviewLogheader =
                            ReadLogUtil.INSTANCE.readLogHeader(logHeader);

                        final int logBlockAmount = overviewLogheader.getElt1().intValue();
                        final int logBlockSize = overviewLogheader.getElt2().intValue();

                        // The full blocks share 0.9 of progress, on top of the starting 0.01. For
                        // example, logBlockAmount = 9 gives 0.1 per block and ends at 0.91. When
                        // logBlockAmount is 0 the loop never runs, so the division result is unused.
                        final double increment = 0.9 / logBlockAmount;

                        controller.setStatus(LocalizedMessages.INSTANCE.getEnumMessage(EnumMessageProgress.READ_LOG));

                        for (int i = 0; i < logBlockAmount; i++) {
                            // block index as big-endian short
                            final ByteBuffer cmdBuffer = ByteBuffer.allocate(2);
                            // For example, i = 300 gives the bytes 0x01 and 0x2C, which are placed
                            // between the leading 0x10 and the fixed tail.
                            final byte[] anArray = cmdBuffer.putShort((short) i).array();
                            final byte[] retCmd =
                                new byte[] { 0x10, anArray[0], anArray[1], 0x02, 0x00, 0x00, 0x0F };

                            // Each full block is read in the same call order: send the request,
                            // check the reply telegram, then parse it at index i.
                            prio.sendCustomReadingData(retCmd, 62);

                            final ReceiveData blockTelegram =
                                TelegramChecker.checkTelegram(prio.read());

                            // saves the read bytes
                            ReadLogUtil.INSTANCE.readSingleDataBlock(blockTelegram, i);

                            progress += increment;
                            controller.setProgress(progress);

                            // A cancel returns before the conversion loop, so the result stays
                            // empty. The records read so far stay in the singleton's list until
                            // the next run clears it.
                            if (controller.isCancelled()) {
                                return;
                            }

                        }

                        // last, partially filled block
                        final ByteBuffer cmdBuffer = ByteBuffer.allocate(2);
                        // Full blocks use indices 0 to logBlockAmount - 1, so the trailing block
                        // always gets index logBlockAmount.
                        final byte[] anArray = cmdBuffer.putShort((short) logBlockAmount).array();
                        // The trailing block request has the same layout as the full block
                        // requests, using index logBlockAmount.
                        final byte[] retCmd =
                            new byte[] { 0x10, anArray[0], anArray[1], 0x02, 0x00, 0x00, 0x0F };

                        // Full blocks pass 62 here, while the last block passes a value derived
                        // from logBlockSize. For example, logBlockSize = 5 gives 16.
                        prio.sendCustomReadingData(retCmd, (logBlockSize * 2) + 6);

                        final ReceiveData telegram =
                            TelegramChecker.checkTelegram(prio.read());
                        // The raw trailing block bytes are logged as hex at debug level.
                        LOG.debug("Read the bytes {}",
                                  HexString.getHumanReadableString(telegram.getData()));

                        // parse
                        ReadLogUtil.INSTANCE.readSingleDataBlock(telegram, logBlockAmount);

                        // Each DatedLog becomes one entry at its date and time holding two values:
                        // the absolute volume and, tagged LAST, the increment.
                        for (final DatedLog dlog : ReadLogUtil.INSTANCE.getLogs()) {
                            final MeasurementEntry logEntry =
                                result.addLogEntry(dlog.getDateTime());

                            // Values are multiplied by 10 to the exponent. For example, 12345 with
                            // exponent -2 gives 123.45.
                            final double absoluteIndex =
                                dlog.getAbsoluteIndex() * Math.pow(10, logUnitExponent);

                            final double increaseVolume =
                                dlog.getIncrement() * Math.pow(10, logUnitExponent);

                            // The long cast truncates toward zero, so 123.45 is stored as 123 and
                            // -0.7 as 0.
                            final Long absoluteIndexRounded = Long.valueOf((long) absoluteIndex);

                            logEntry.addValue(absoluteIndexRounded, logUnit,
                                              SemanticValueMBus.EnumDescription.VOLUME);

                            final Long increaseVolumeRounded = Long.valueOf((long) increaseVolume);

                            logEntry.addValue(increaseVolumeRounded, logUnit,
                                              SemanticValueMBus.EnumDescription.VOLUME,
                                              SemanticValueMBus.EnumDescriptionExt.LAST);

                        }

                        // The entries are reversed, so the result lists them in the opposite order
                        // to the singleton's list.
                        result.inverseOrder();

                        // setDone runs here and again in the finally block.
                        controller.setDone();
                    }
                }
            } catch (DeviceException err) {
                // A DeviceException is rethrown as it is, so the later catches cannot remap it.
                throw err;
            } catch (LoginException e) {
                // A LoginException from the session is wrapped as a DeviceLoginException.
                throw new DeviceLoginException(e);
            } catch (IOException e) {

                // After an I/O failure, any records already parsed mean the log was only partly
                // read. With none, the device is reported as having no log memory.
                if (!ReadLogUtil.INSTANCE.getLogs().isEmpty()) {
                    throw new DeviceException(EnumDeviceErrorMessage.COULD_NOT_READ_COMPLETE_LOG_MEMORY);
                }
                throw new DeviceException(EnumDeviceErrorMessage.NO_LOG_MEMORY_AVAILABLE);

            } catch (IndexOutOfBoundsException e) {
                // An IndexOutOfBoundsException anywhere in the session is treated as bad
                // communication data.
                throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR, e);
            }

        } finally {
            // The singleton's index counters are reset on success, failure and cancel alike, so
            // the next read starts from zero.
            ReadLogUtil.INSTANCE.setAbsoluteIndex(0L);
            ReadLogUtil.INSTANCE.setPreviousAbsoluteIndex(0L);
            // The priority service made by the factory is removed even when the session failed
            // before it was created.
            factory.deletePriosService();
            controller.setDone();
        }
    };

    @Override
    public IDeviceOperationResult getResult() {
        // This is the same object filled during execute, so it is empty after a cancel or a
        // failure before conversion.
        return result;
    }

}
