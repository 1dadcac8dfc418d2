package com.bridetra.metering.izar.module.internal.iface.device.iface;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumScanTimingSelection;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IScanResult;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception.ScanException;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception.ScanFatalException;

public interface IDeviceInterpreterService {

     <L extends IApplicationLayer, I extends Identifiable> IScanResult<L, I> scan(
             final ITaskController taskController, final ConfigurationCommunicationSettings configurationCommunicationSettings,
             final EnumScanTimingSelection initialWaitSelection) throws ScanException, ScanFatalException;

     <L extends IApplicationLayer, I extends Identifiable> IScanResult<L, I> scanLayer(
             final ITaskController taskController, final IApplicationLayer applicationLayer) throws ScanFatalException;

}
