/*
 * Reads the device's configuration memory into the shared RAM data model and then sets the device
 * status from it. execute first checks the meter manufacturer already held in the RAM data. It
 * then reads twelve 15-byte blocks over the optical-head application layer and stores each in the
 * RAM data at its own address. For radio module type 0x8e it reads one extra value, and it finally
 * reads the production number. Each request is followed by a read of the reply, which passes
 * through TelegramChecker before use, and the finally block marks the task done on every exit
 * path.
 */
package com.evnevan.device.module.izar.rc.pulse.action;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.ReceiveData;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationPrios;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.prios.ProductionNumberTelegram;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperation;
import com.bridetra.metering.izar.module.internal.iface.device.iface.IDeviceServiceUtil;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.evnevan.device.module.common.rc.pulse.VtCalculator;
import com.evnevan.device.module.izar.rc.pulse.Annotations;
import com.evnevan.device.module.izar.rc.pulse.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.IRamData;
import com.evnevan.device.module.util.internal.TelegramChecker;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads RAM data from device.
 */
public final class ReadConfigurationOperation implements IDeviceOperation {

    private static final Logger LOG = LoggerFactory.getLogger(ReadConfigurationOperation.class);

    @Annotations.DeviceInject
    private IDeviceModel deviceModel;

    @Annotations.DeviceInject
    private IRamData ramdata;

    @Annotations.DeviceInject
    private IDeviceServiceUtil deviceUtil;

    @Annotations.ParamInject(EnumParameters.METER_MEDIUM)
    private ISingleSelectionParameterValue<String> mediumParameter;

    /**
     * Sent unchanged as the extra request for radio module type 0x8e; ReadLog1Operation sends the
     * same six bytes as its header request.
     */
    private static final byte[] READ_DATALOGGINGPERIOD_COMMAND = {0x10, (byte) 0xb0, 0x02, 0x00, 0x00, 0x0f};

    @Override
    public void execute(final ITaskController controller) throws DeviceException {
        try {
            // Runs before any block is read, so the manufacturer check sees the RAM data as it
            // stood before this readout.
            initializeOperation();
            final int numberOfBlocks = 12;
            final IApplicationPrios applicationLayer //
                    = (IApplicationPrios) deviceModel.getDeviceRuntimeData().getApplicationLayer();
            for (int i = 0; i < numberOfBlocks && !controller.isCancelled(); i++) {

                // The blocks are contiguous: i = 0 starts at 512 and i = 11 at 677, so the twelve
                // reads cover addresses 512 to 691.
                final int startWriteAddress = 512 + (15 * i);
                applicationLayer.sendReadingData(startWriteAddress, 15);
                final byte[] data = TelegramChecker.checkTelegram(applicationLayer.read()).getData();
                LOG.info("Read from address {} the bytes {}", startWriteAddress, HexString.getHumanReadableString(data));
                ramdata.writeRam(startWriteAddress, data);
                // Each block adds 0.075, so after the twelfth block the progress is 12 * 0.075 =
                // 0.9, the same value that is set after the extra read.
                controller.setProgress((i + 1) * 0.075);

                // Checked here as well as in the loop condition, so a cancel during a read stops
                // before the next request is sent; the finally block still calls setDone.
                if (controller.isCancelled()) {
                    return;
                }

            }

            if (deviceModel.getDeviceRuntimeData().getStaticData().getRadioModuleType().intValue() == 0x8e) {
                applicationLayer.sendCustomReadingData(READ_DATALOGGINGPERIOD_COMMAND, 0x0a);
                ReceiveData data = TelegramChecker.checkTelegram(applicationLayer.read());
                // Only a slice of the reply payload is kept, stored at the fixed RAM address 4500,
                // which lies outside the block range read above.
                HexString loggingPeriod = new HexString(data.getData()).getSlice(2, 3);
                ramdata.writeRam(4500, loggingPeriod.getByteArray());
            }

            controller.setProgress(0.9);
            applicationLayer.sendReadProductionNumber();
            final ReceiveData receiveProductionNumber = TelegramChecker.checkTelegram(applicationLayer.read());
            if (controller.isCancelled()) {
                return;
            }
            final ProductionNumberTelegram productionNumberTelegram = new ProductionNumberTelegram(
                    receiveProductionNumber.getData());
            final HexString productionNumber = new HexString(productionNumberTelegram.getProductionNumber());
            ramdata.setFabricationNumber(productionNumber);
            if (controller.isCancelled()) {
                return;
            }
            controller.setProgress(0.99);
            // Both status bytes come from the RAM data just filled: the first byte of
            // getAlResLifeTime() and the first byte of getAlarm(), each taken after reverting with
            // HexString.getReverted.
            final byte[] priosBytes = new byte[] { //
                    HexString.getReverted(ramdata.getAlResLifeTime()).getByteArray()[0], //
                    HexString.getReverted(ramdata.getAlarm()).getByteArray()[0] };
            deviceUtil.setStatusByPriosBytes(deviceModel, priosBytes);
        } catch (IOException e) {
            throw new DeviceException(e);
        } finally {
            controller.setDone();
        }
    }

    /**
     * Takes the medium parameter out of the profile only when the RAM manufacturer equals
     * VtCalculator.SAP and the parameter was injected; with a null parameter nothing happens.
     */
    private void initializeOperation() {
        // SAP radio modules: exclude the medium parameter from the profile
        if (ramdata.getMeterManufacturer().equals(VtCalculator.SAP)
                && mediumParameter != null) {
            LOG.info("Detected SAP radio module. Disable medium parameter for profile function.");
            mediumParameter.setInProfile(false);
        }
    }

}
