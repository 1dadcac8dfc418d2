/*
 * Identifies a meter behind an optical head by choosing a protocol-specific scanner, getting an
 * application layer, and reading the device's first answer into a scan result. scan builds a new
 * layer from communication settings for PRIOS or HY_GROUP_IRDA, while scanLayer picks the scanner
 * from the type of a layer the caller already holds. Both go through performScan, which turns
 * scanner failures into either a null result or a ScanFatalException and decides whether the layer
 * is released afterwards. Inside their try blocks, both public methods report progress on the task
 * controller and mark it done in a finally block, even when they throw.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.interpreter;

import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.mobile.core.services.impl.device.interpreter.layer.ApplicationLayerScanner;
import com.bridetra.metering.izar.mobile.core.services.impl.device.interpreter.layer.HygroupIrdaScanner;
import com.bridetra.metering.izar.mobile.core.services.impl.device.interpreter.layer.PriosScanner;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumConnectionServiceStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumScanTimingSelection;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IScanResult;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationHygroupIrda;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationPrios;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.common.api.v1r0.service.IConnectionFactoryService;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception.ScanException;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception.ScanFatalException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.iface.IDeviceInterpreterService;
import com.bridetra.metering.izar.module.internal.readout.address.IdentificationAddress;
import com.bridetra.metering.izar.module.internal.utils.scan.ScanResultImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

public final class DeviceInterpreterImpl implements IDeviceInterpreterService {

  private static final Logger log = LoggerFactory.getLogger(DeviceInterpreterImpl.class);
  /**
   * Built once in the constructor from the same connection factory and reused for every scan of
   * their protocol.
   */
  private final ApplicationLayerScanner<IApplicationPrios, IdentificationAddress> priosScanner;
  private final ApplicationLayerScanner<IApplicationHygroupIrda, IdentificationAddress> hygroupIrdaScanner;

  /**
   * Runs scan2 and sorts its failures: a ScanException is logged and yields null, a
   * ScanFatalException is rethrown, and any other exception is wrapped as COMMUNICATION_FAILED;
   * each failure path calls releaseLayer first. A null layer fails with
   * COMMUNICATION_LAYER_UNAVAILABLE before anything is touched.
   */
  private static <L extends IApplicationLayer, I extends Identifiable> ScanResultImpl<L, I> performScan(
          ApplicationLayerScanner<L, I> scanner, final L appLayer, final boolean closeCommunication)
          throws ScanFatalException {
    ScanResultImpl<L, I> result = null;
    if (appLayer == null) {
      throw new ScanFatalException(EnumDeviceErrorMessage.COMMUNICATION_LAYER_UNAVAILABLE);
    }
    // Records whether the layer was already reserved before scanning, because scan2 reserves a
    // layer that is not; the finally block uses this to undo only a reservation made during this
    // call.
    final boolean layerCreatedBeofreScanStart =
            appLayer.getStatus() == EnumConnectionServiceStatus.RESERVED;
    try {
      try {
        result = scanner.scan2(appLayer);
      } catch (final ScanException be) {
        ApplicationLayerScanner.releaseLayer(appLayer);
        log.error(be.getMessage(), be);
        result = null;
      } catch (final ScanFatalException be) {
        ApplicationLayerScanner.releaseLayer(appLayer);
        throw be;
      } catch (final Exception t) {
        ApplicationLayerScanner.releaseLayer(appLayer);
        log.error(t.getMessage(), t);
        throw new ScanFatalException(EnumDeviceErrorMessage.COMMUNICATION_FAILED, t);
      }
      if (result == null) {
        log.info("Scan completed without result");
      }
    } finally {
      // With closeCommunication false, a layer reserved by this scan is released again, so
      // scanLayer on an unreserved layer leaves it unreserved; a layer reserved beforehand, or any
      // layer when closeCommunication is true, stays reserved for the returned result.
      if (!layerCreatedBeofreScanStart && !closeCommunication) {
        ApplicationLayerScanner.releaseLayer(appLayer);
      }
    }
    return result;
  }

  /**
   * Fails with COMMUNICATION_SETTINGS_UNAVAILABLE unless the physical layer is usable: BLUETOOTH
   * and SERIAL need a non-blank physical address, NATIVE needs the MOBILE_DM_INTERNAL license
   * feature.
   */
  private static void validateSettings(final ApplicationLayerScanner<?, ?> scanner,
          final ConfigurationCommunicationSettings commSettings) throws ScanFatalException {
    boolean missingSettings = scanner == null || commSettings == null
            || commSettings.getPhysicalLayer() == null;
    if (!missingSettings) {
      // Starts as missing so any physical layer not named in the switch reaches default and is
      // refused; BLUETOOTH with an address of only spaces is refused, BLUETOOTH with a non-blank
      // address passes.
      missingSettings = true;
      switch (commSettings.getPhysicalLayer()) {
      case BLUETOOTH:
      case SERIAL:
        missingSettings = StringUtils.isBlank(commSettings.getPhysicalAddress());
        break;
      case NATIVE:
        missingSettings =
                !LicenseService.getInstance().hasFeature(Feature.MOBILE_DM_INTERNAL);
        break;
      default:
        break;
      }
    }
    if (missingSettings) {
      throw new ScanFatalException(EnumDeviceErrorMessage.COMMUNICATION_SETTINGS_UNAVAILABLE);
    }
  }

  public DeviceInterpreterImpl(final IConnectionFactoryService connectionFactoryService) {
    priosScanner = new PriosScanner(connectionFactoryService);
    hygroupIrdaScanner = new HygroupIrdaScanner(connectionFactoryService);
  }

  /**
   * Opens a new layer from the settings and scans it with closeCommunication true, so a successful
   * result keeps its layer reserved for the caller. A null controller or settings, or any protocol
   * other than PRIOS and HY_GROUP_IRDA, is refused before the try, so setDone is not called.
   */
  @Override
  public <L extends IApplicationLayer, I extends Identifiable> IScanResult<L, I> scan(
          final ITaskController taskController, final ConfigurationCommunicationSettings commSettings,
          final EnumScanTimingSelection selectedScanTiming)
          throws ScanException, ScanFatalException {
    ScanResultImpl<L, I> result = null;
    if (taskController == null || commSettings == null
            || (commSettings.getProtocolLayer() != EnumProtocolLayer.PRIOS
            && (commSettings.getProtocolLayer() != EnumProtocolLayer.HY_GROUP_IRDA))) {
      throw new ScanFatalException(EnumDeviceErrorMessage.COMMUNICATION_SETTINGS_UNAVAILABLE);
    }
    try {
      // Progress reaches 0.05 before validation and opening, then 0.1 once the layer is open,
      // after which setProgressTimer drives it toward 0.99 while the device is read.
      taskController.setProgress(0.05);
      if (commSettings.getProtocolLayer() == EnumProtocolLayer.PRIOS) {
        IApplicationLayer appLayer = null;
        // Validation comes before openLayer, which rewrites the timing fields of commSettings and
        // creates the layer, so a rejected setting leaves no layer behind.
        validateSettings(priosScanner, commSettings);
        appLayer = priosScanner.openLayer(commSettings, selectedScanTiming);
        taskController.setProgress(0.1);
        taskController.setProgressTimer(0.99d, 7d);
        result = (ScanResultImpl<L, I>) performScan(priosScanner,
                (IApplicationPrios) appLayer, true);
        // With closeCommunication true, the finally block of performScan released nothing, so a
        // null result means the layer opened above is released here.
        if (result == null) {
          appLayer.release();
        }
      } else if (commSettings.getProtocolLayer() == EnumProtocolLayer.HY_GROUP_IRDA) {
        IApplicationLayer appLayer = null;
        validateSettings(hygroupIrdaScanner, commSettings);
        appLayer = hygroupIrdaScanner.openLayer(commSettings, selectedScanTiming);
        taskController.setProgress(0.1);
        taskController.setProgressTimer(0.99d, 6d);
        result = (ScanResultImpl<L, I>) performScan(hygroupIrdaScanner,
                (IApplicationHygroupIrda) appLayer, true);
        if (result == null) {
          appLayer.release();
        }
      }
      return result;
    } finally {
      taskController.setDone();
    }
  }

  /**
   * Scans a layer the caller already built, choosing the scanner from the layer's interface; a
   * null layer or one of neither type fails with COMMUNICATION_LAYER_UNAVAILABLE.
   * closeCommunication is false, so a reservation made only for this scan is undone afterwards.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <L extends IApplicationLayer, I extends Identifiable> IScanResult<L, I> scanLayer(
          ITaskController taskController, IApplicationLayer applicationLayer)
          throws ScanFatalException {
    if (taskController == null) {
      throw new ScanFatalException(EnumDeviceErrorMessage.COMMUNICATION_SETTINGS_UNAVAILABLE);
    }
    try {
      taskController.setProgressTimer(0.99d, 2);
      IScanResult<L, I> result = null;
      // The HY_GROUP_IRDA test runs first, so a layer implementing both interfaces is scanned as
      // HY_GROUP_IRDA.
      if (applicationLayer instanceof IApplicationHygroupIrda) {
        result =
                (ScanResultImpl<L, I>) performScan(hygroupIrdaScanner,
                        (IApplicationHygroupIrda) applicationLayer, false);
      } else if (applicationLayer instanceof IApplicationPrios) {
        result =
                (ScanResultImpl<L, I>) performScan(priosScanner,
                        (IApplicationPrios) applicationLayer, false);
      } else {
        throw new ScanFatalException(EnumDeviceErrorMessage.COMMUNICATION_LAYER_UNAVAILABLE);
      }
      return result;
    } finally {
      taskController.setDone();
    }
  }

}
