/*
 * Logs in to the device, reads its logged readings block by block, and turns them into dated
 * measurement entries that getResult returns. The unit and exponent are worked out first, from the
 * VIF in the last RAM readout, through VifConverter and SelectableDimensionUnit. After a password
 * login that the device must acknowledge, a header request gives the block count and block size.
 * Blocks 0 to count-1 are then read with a fixed reply length, and one more block with a length
 * derived from the block size. The parsed readings collect in the shared ReadLogUtil.INSTANCE, so
 * it is cleared after the login request and reset in finally.
 */
package com.evnevan.device.module.izar.rc.pulse.action;

import com.bridetra.metering.izar.mobile.core.services.impl.device.model.DeviceServiceUtilImpl;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.Pair;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ReceiveAcknowledge;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ReceiveData;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationPrios;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.LoginException;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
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
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.evnevan.device.module.common.rc.pulse.VifConverter;
import com.evnevan.device.module.common.types.SelectableDimensionUnit;
import com.evnevan.device.module.izar.rc.pulse.Annotations;
import com.evnevan.device.module.izar.rc.pulse.EnumRamVariables;
import com.evnevan.device.module.izar.rc.pulse.util.DatedLog;
import com.evnevan.device.module.izar.rc.pulse.util.ReadLogUtil;
import com.evnevan.device.module.util.internal.TelegramChecker;

import java.io.IOException;
import java.nio.ByteBuffer;

import javax.measure.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * iZAR-operation to read out log data 1.
 */
public final class ReadLog1Operation implements IDeviceOperationWithResult<IDeviceOperationResult> {

    private static final Logger LOG = LoggerFactory.getLogger(ReadLog1Operation.class);

    /**
     * Sent as the header request; its first byte is also the first byte of every block request,
     * followed by the block number.
     */
    private static final byte[] READ_HEADER_COMMAND = {0x10, (byte) 0xb0, 0x02, 0x00, 0x00, 0x0f};

    @Annotations.DeviceInject
    private IDeviceModel deviceModel;

    /**
     * Filled by execute and returned by getResult; the field is final and never cleared, so
     * entries from repeated execute calls on the same object accumulate.
     */
    private final OperationResultMBusDataRecords result = new OperationResultMBusDataRecords();

    @Override
    public void execute(final ITaskController controller) throws DeviceException {
        // Declared outside the try so that the IOException handler can scale already collected
        // readings with the same unit and exponent.
        int logDataExportUnitExponent = Integer.MIN_VALUE;
        Unit logDataExportUnit = null;
        try {
            final DeviceServiceUtilImpl deviceServiceUtilImpl = DeviceServiceUtilImpl.INSTANCE;
            // The first 0.1 of progress goes to a sub task that fetches the last readout RAM data;
            // only the VIF bytes are used from it.
            final byte[] vif = deviceServiceUtilImpl.getLastReadoutRamData(deviceModel, controller.createSubTask(0.1))
                    .getRamVariableValue(EnumRamVariables.VIF).getByteArray();
            final TorteTixState2 vifMBusBlock;
            // the conversion of the VIF
            vifMBusBlock = VifConverter.convertsVifMBusBlock(vif);
            final SelectableDimensionUnit selectableDimensionUnit = new SelectableDimensionUnit(vifMBusBlock);
            logDataExportUnit = selectableDimensionUnit.getUnit();
            logDataExportUnitExponent = selectableDimensionUnit.getUnitExponent();
            controller.setProgress(0.11);
            // Cancelling becomes possible only after the unit and exponent are known.
            controller.setCancelable(true);

            final IApplicationPrios applicationLayer //
                    = (IApplicationPrios) deviceModel.getDeviceRuntimeData().getApplicationLayer();
            final byte[] communicationPassword = TelegramChecker.checkCommunicationPassword(
                    deviceModel.getDeviceRuntimeData()).getByteArray();
            // A LoginException raised anywhere in the try is turned into a DeviceLoginException by
            // the catch below.
            applicationLayer.sendLogin(communicationPassword);
            // Clears readings left in the shared collector before any block of this run is parsed.
            ReadLogUtil.INSTANCE.getLogs().clear();
            // Any reply other than an acknowledge sets COMMUNICATION_DATA_ERROR on the controller
            // and aborts; the first catch rethrows that DeviceException unchanged.
            if (!(applicationLayer.read() instanceof ReceiveAcknowledge)) {
                final EnumDeviceErrorMessage errorMessage = EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR;
                controller.setErrorMessage(errorMessage);
                throw new DeviceException(errorMessage);
            }

            applicationLayer.sendCustomReadingData(READ_HEADER_COMMAND, 0x0a);
            final ReceiveData headerTelegram = TelegramChecker.checkTelegram(applicationLayer.read());
            // The first element of the header pair is the number of regular blocks, and the second
            // is the block size used for the final request.
            final Pair<Integer, Integer> headerLogData = ReadLogUtil.INSTANCE.readLogHeader(headerTelegram);
            final int logBlockAmount = headerLogData.getElt1();
            final int logBlockSize = headerLogData.getElt2();
            double progress = 0.11;
            // The 0.9 that follows the initial 0.11 is split evenly, so 9 blocks advance 0.1 each;
            // with zero blocks the quotient is infinite, but the loop never runs.
            final double readProgressPerBlock = 0.9 / logBlockAmount;

            for (int i = 0; i < logBlockAmount; i++) {
                // block number as two big-endian bytes
                final byte[] blockNumber = ByteBuffer.allocate(2).putShort((short) i).array();
                final byte[] requestBlock //
                        = { READ_HEADER_COMMAND[0], blockNumber[0], blockNumber[1], 0x02, 0x00, 0x00, 0x0f };
                // Regular blocks are requested with a fixed reply length of 62 and parsed into the
                // collector under their index i.
                applicationLayer.sendCustomReadingData(requestBlock, 62);
                final ReceiveData blockReceiveData = TelegramChecker.checkTelegram(applicationLayer.read());
                ReadLogUtil.INSTANCE.readSingleDataBlock(blockReceiveData, i);
                progress += readProgressPerBlock;
                controller.setProgress(progress);
                // Returning here skips building the result and inverseOrder, so this run adds no
                // entries; finally still resets the collector and marks the task done.
                if (controller.isCancelled()) {
                    return;
                }
            }
            // the block after the counted ones is read with a length derived from the header block size
            final byte[] lastBlockNumber = ByteBuffer.allocate(2).putShort((short) logBlockAmount).array();
            final byte[] requestLastBlock //
                    = { READ_HEADER_COMMAND[0], lastBlockNumber[0], lastBlockNumber[1], 0x02, 0x00, 0x00, 0x0f };
            // reading of the whole data
            applicationLayer.sendCustomReadingData(requestLastBlock, logBlockSize * 2 + 6);
            final ReceiveData fullDataReceiveData = TelegramChecker.checkTelegram(applicationLayer.read());
            LOG.debug("Read the bytes {}", HexString.getHumanReadableString(fullDataReceiveData.getData()));
            // Parsed under index logBlockAmount, one past the last regular block.
            ReadLogUtil.INSTANCE.readSingleDataBlock(fullDataReceiveData, logBlockAmount);
            // Each value is the raw number times 10^exponent, kept as a double. For example, index
            // 1234 with exponent -3 gives 1.234.
            for (final DatedLog reading : ReadLogUtil.INSTANCE.getLogs()) {
                final MeasurementEntry logEntry = result.addLogEntry(reading.getDateTime());
                final double readingValue = reading.getAbsoluteIndex() * Math.pow(10, logDataExportUnitExponent);
                final double incrementValue = reading.getIncrement() * Math.pow(10, logDataExportUnitExponent);
                logEntry.addValue(readingValue, logDataExportUnit, SemanticValueMBus.EnumDescription.VOLUME);
                logEntry.addValue(incrementValue, logDataExportUnit, SemanticValueMBus.EnumDescription.VOLUME,
                        SemanticValueMBus.EnumDescriptionExt.LAST);
            }
            // Entries are added in collector order and then reversed once.
            result.inverseOrder();
            controller.setDone();
        } catch (DeviceException e) {
            throw e;
        } catch (LoginException e) {
            throw new DeviceLoginException(e);
        } catch (IOException e) {
            // A failed block read is not an error if entries were already collected. Those entries
            // become the result as unrounded doubles, with the increment tagged LAST, and the
            // exception is only logged.
            if (ReadLogUtil.INSTANCE.getLogs().isEmpty()) {
                // The collector was cleared after login, so empty here means no block of this run
                // was parsed.
                throw new DeviceException(EnumDeviceErrorMessage.NO_LOG_MEMORY_AVAILABLE);
            }
            for (final DatedLog reading : ReadLogUtil.INSTANCE.getLogs()) {
                final MeasurementEntry logEntry = result.addLogEntry(reading.getDateTime());
                final double readingValue = reading.getAbsoluteIndex() * Math.pow(10, logDataExportUnitExponent);
                final double incrementValue = reading.getIncrement() * Math.pow(10, logDataExportUnitExponent);
                logEntry.addValue(readingValue, logDataExportUnit, SemanticValueMBus.EnumDescription.VOLUME);
                logEntry.addValue(incrementValue, logDataExportUnit, SemanticValueMBus.EnumDescription.VOLUME,
                        SemanticValueMBus.EnumDescriptionExt.LAST);
            }
            LOG.error("One of the singledatablock could not be read", e);
        } catch (MBusParseException e) {
            // A parse error in any block discards the run and reports LOG_MEMORY_EMPTY with the
            // cause attached.
            throw new DeviceException(EnumDeviceErrorMessage.LOG_MEMORY_EMPTY, e);
        } finally {
            // Resetting here leaves the collector empty for the next run, however this one ended.
            ReadLogUtil.INSTANCE.reset();
            controller.setDone();
        }
    }

    @Override
    public IDeviceOperationResult getResult() {
        return result;
    }

}
