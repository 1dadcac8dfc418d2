/*
 * Defines how scan results come about. They are either scanned actively through an optical head
 * with the given communication settings and timing, watched by a task controller, or assembled by
 * hand from manufacturer, version, model and remark details when no scan is run. An active scan
 * reports failure as ScanException or as the separate ScanFatalException, while the manual
 * builders declare no checked exceptions.
 */
package com.bridetra.metering.izar.module.config.advanced.api.v1r0.service;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumScanTimingSelection;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IScanResult;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.EnumOpticalHead;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception.ScanException;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception.ScanFatalException;

public interface IDeviceScanSPI {

  <L extends IApplicationLayer, I extends Identifiable>
      IScanResult<L, I> scanDevicesWithOptohead(final ConfigurationCommunicationSettings optohead,
          final EnumScanTimingSelection timing, final ITaskController taskController)
          throws ScanException, ScanFatalException;

  <L extends IApplicationLayer, I extends Identifiable>
      IScanResult<L, I> createPriosBManualScanResult(final EnumOpticalHead opticalHead,
          final String manufacturerId, final String manufacturerName, final String versionId,
          final String versionName, final String modelName, final I identifiable,
          final String commiment, final String remark);

  <L extends IApplicationLayer, I extends Identifiable>
      IScanResult<L, I> createPriosAManualScanResult(final EnumOpticalHead opticalHead,
          final String manufacturerId, final String manufacturerName, final String modelName,
          final I identifiable, final String commiment, final String remark);

  <L extends IApplicationLayer, I extends Identifiable>
      IScanResult<L, I> createHyGroupManualScanResult(final EnumOpticalHead opticalHead,
          final String manufacturerId, final String manufacturerName, final String versionId,
          final String versionName, final String modelName, final I identifiable,
          final String commiment, final String remark);
}
