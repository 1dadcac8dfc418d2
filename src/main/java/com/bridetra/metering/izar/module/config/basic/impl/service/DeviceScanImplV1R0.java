/*
 * Builds scan results for the service interface in two ways: by hand from caller-supplied strings,
 * or by a live scan over the optical head. The three manual factories each create a ScanResultData
 * with a fixed protocol layer (HY_GROUP_IRDA or PRIOS) and an empty HexString, and they differ in
 * which constructor slots get caller values and which get null. The live scan hands the whole job
 * to the device interpreter service of the shared DeviceServicesImpl singleton.
 */
package com.bridetra.metering.izar.module.config.basic.impl.service;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumScanTimingSelection;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IScanResult;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.EnumOpticalHead;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception.ScanException;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception.ScanFatalException;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.service.IDeviceScanSPI;
import com.bridetra.metering.izar.module.config.basic.impl.ConfigBasicActivator;
import com.bridetra.metering.izar.module.internal.iface.device.DeviceServicesImpl;
import com.bridetra.metering.izar.module.internal.utils.scan.ScanResultData;

/**
 * Implementation of the DeviceScanServices public API.
 * <p>
 * Can only communicate with devices by using the {@link DeviceServicesImpl} from the private implementation.
 * </p>
 * 
 */
public class DeviceScanImplV1R0 implements IDeviceScanSPI {

    /**
     * Initializes the module activator.
     */
    public DeviceScanImplV1R0() {
        // Runs the shared activator's initialize on every construction, so the module is set up
        // before any method of this service is used; each new instance calls it again.
        ConfigBasicActivator.INSTANCE.initialize();
    }

    /**
     * Builds a result from values typed in by hand rather than read from a device: the protocol
     * layer is always HY_GROUP_IRDA, manufacturerCode fills the third constructor slot, and the
     * fourth and thirteenth slots are null.
     */
    @Override
    public <L extends IApplicationLayer, I extends Identifiable> IScanResult<L, I> createHyGroupManualScanResult(
            final EnumOpticalHead head,
            final String manufacturerCode,
            final String manufacturerName,
            final String serialNumber,
            final String productionDate,
            final String softwareVersion,
            final I opticalHeadCommunicationSettings,
            final String lastValues,
            final String bus) {

        // Besides the caller's values, the result gets the fixed string "00" in its twelfth slot
        // and an empty HexString as its last argument, so that last field is a zero-length byte
        // value rather than null.
        final ScanResultData<L, I> scanResult =
            new ScanResultData<L, I>(head,
                                     EnumProtocolLayer.HY_GROUP_IRDA,
                                     manufacturerCode,
                                     null,
                                     manufacturerName,
                                     serialNumber,
                                     productionDate,
                                     softwareVersion,
                                     opticalHeadCommunicationSettings,
                                     lastValues,
                                     bus,
                                     "00",
                                     null,
                                     new HexString(new byte[] {}));

        return scanResult;
    }

    /**
     * Also fixed to the PRIOS layer: the third-party manufacturer id goes into the fourth slot and
     * the category identifiers into the fifth, while manufacturer code, production date, software
     * version and the twelfth and thirteenth slots stay null.
     */
    @Override
    public <L extends IApplicationLayer, I extends Identifiable> IScanResult<L, I> createPriosAManualScanResult(
            final EnumOpticalHead head,
            final String thirdManufacturerId,
            final String thirdCategoryIdentifiers,
            final String serialNumber,
            final I opticalHeadCommunicationSettings,
            final String lastValues,
            final String bus) {

        final ScanResultData<L, I> scanResult =
            new ScanResultData<L, I>(head,
                                     EnumProtocolLayer.PRIOS,
                                     null,
                                     thirdManufacturerId,
                                     thirdCategoryIdentifiers,
                                     serialNumber,
                                     null,
                                     null,
                                     opticalHeadCommunicationSettings,
                                     lastValues,
                                     bus,
                                     null,
                                     null,
                                     new HexString(new byte[] {}));

        return scanResult;
    }

    /**
     * Uses the same PRIOS layer and slot layout as the A variant: manufacturerCode lands in the
     * fourth slot and manufacturerName in the fifth, while the third, seventh, eighth, twelfth and
     * thirteenth slots are null.
     */
    @Override
    public <L extends IApplicationLayer, I extends Identifiable> IScanResult<L, I> createPriosBManualScanResult(
            final EnumOpticalHead head,
            final String manufacturerCode,
            final String manufacturerName,
            final String serialNumber,
            final String productionDate,
            final String softwareVersion,
            final I opticalHeadCommunicationSettings,
            final String lastValues,
            final String bus) {

        final ScanResultData<L, I> scanResult =
            new ScanResultData<L, I>(head,
                                     EnumProtocolLayer.PRIOS,
                                     null,
                                     manufacturerCode,
                                     manufacturerName,
                                     serialNumber,
                                     null,
                                     null,
                                     opticalHeadCommunicationSettings,
                                     lastValues,
                                     bus,
                                     null,
                                     null,
                                     new HexString(new byte[] {}));

        return scanResult;
    }

    /**
     * Performs a live scan instead of building a result by hand; the call passes the task
     * controller first, then the settings and the timing choice, and since nothing here catches,
     * any ScanException or ScanFatalException from the interpreter reaches the caller unchanged.
     */
    @Override
    public <L extends IApplicationLayer, I extends Identifiable> IScanResult<L, I> scanDevicesWithOptohead(
            final ConfigurationCommunicationSettings communicationSettings,
            final EnumScanTimingSelection scanTimingSelection,
            final ITaskController taskController)
        throws ScanException, ScanFatalException
    {
        return DeviceServicesImpl.INSTANCE.getDeviceInterpreterService().scan(taskController, communicationSettings, scanTimingSelection);
    }

}
