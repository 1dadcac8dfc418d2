/*
 * Identifies a meter over the HY_GROUP_IRDA protocol: it tunes the communication settings for a
 * fast or slow scan, asks the connection factory for an IApplicationHygroupIrda layer, and, once
 * the base scanner has reserved that layer, sends a setup request and decodes the reply. The
 * decoded SetupAnswer becomes hex strings for manufacturer, versions, type, serial number and
 * status, plus an identification address that is Sappel-specific when the M-Bus manufacturer is
 * SAP. The base class fixes the order: configureTiming and createLayer run through openLayer, then
 * readScanResult through scan2.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.interpreter.layer;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumScanTimingSelection;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ReceiveData;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.EnumOpticalHead;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationHygroupIrda;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.hygroup.SetupAnswer;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.common.api.v1r0.service.IConnectionFactoryService;
import com.bridetra.metering.izar.module.common.api.v1r0.spde.SappelPriosAddress;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception.ScanException;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception.ScanFatalException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.internal.readout.address.IdentificationAddress;
import com.bridetra.metering.izar.module.internal.readout.address.device.MbusAddress;
import com.bridetra.metering.izar.module.internal.readout.address.impl.SappelAddress;
import com.bridetra.metering.izar.module.internal.utils.scan.ScanResultImpl;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class HygroupIrdaScanner extends
        ApplicationLayerScanner<IApplicationHygroupIrda, IdentificationAddress> {

  private static final Logger log = LoggerFactory.getLogger(HygroupIrdaScanner.class);
  /**
   * The only state the scanner holds; createLayer uses it for each new layer.
   */
  private final IConnectionFactoryService connectionFactoryService;

  /**
   * Overwrites the protocol layer and, for FAST or SLOW, every retry and timeout field of the
   * passed settings object, so the caller's commSettings carry these values after openLayer.
   */
  @Override
  public void configureTiming(final ConfigurationCommunicationSettings commSettings,
          EnumScanTimingSelection selectedScanTiming) {
    commSettings.setProtocolLayer(EnumProtocolLayer.HY_GROUP_IRDA);
    // FAST drops every repetition and uses short waits, such as 1500 for no answer and 1100 to
    // connect; SLOW allows one wake-up repetition and waits longer, up to 20000 to connect.
    if (EnumScanTimingSelection.FAST == selectedScanTiming) {
      // no repetitions of telegrams
      commSettings.setRetries(0);
      // no repetitions of wake-up
      commSettings.setRetriesWakeUp(0);
      // no repetitions of re-open
      commSettings.setRetriesReOpen(0);
      commSettings.setTimeoutNoAnswer(1500);
      commSettings.setTimeoutNoDataFollows(40);
      commSettings.setTimeoutAfterTelegram(40);
      commSettings.setTimeoutWakeUp(1500);
      commSettings.setTimeoutConnect(1100);
    } else if (EnumScanTimingSelection.SLOW == selectedScanTiming) {
      // no repetitions of telegrams
      commSettings.setRetries(0);
      // one repetition of wake-up
      commSettings.setRetriesWakeUp(1);
      // no repetitions of re-open
      commSettings.setRetriesReOpen(0);
      commSettings.setTimeoutNoAnswer(2000);
      commSettings.setTimeoutNoDataFollows(1000);
      commSettings.setTimeoutAfterTelegram(500);
      commSettings.setTimeoutWakeUp(2000);
      commSettings.setTimeoutConnect(20000);
    } else {
      // Any other selection, including null, keeps the retry and timeout values commSettings
      // already held; only the protocol layer has been set.
      log.warn("Unknown timing setting selected: {}", selectedScanTiming);
    }
  }

  /**
   * Sends the setup request and reads one reply; I/O failures become ScanException, which
   * performScan logs and turns into a null result, while runtime errors become ScanFatalException
   * and abort the scan.
   */
  private ScanResultImpl<IApplicationHygroupIrda, IdentificationAddress> readSetupAnswer(
          final IApplicationHygroupIrda appLayer) throws ScanFatalException, ScanException {
    Object msg;
    try {
      appLayer.sendSetupAnswer();
      msg = appLayer.read();

    } catch (final IOException e) {
      throw new ScanException(EnumDeviceErrorMessage.COMMUNICATION_FAILED, e);
    } catch (final RuntimeException e) {
      throw new ScanFatalException(EnumDeviceErrorMessage.COMMUNICATION_FAILED, e);
    }

    // A reply that is not ReceiveData, null included, counts as bad data rather than a fatal
    // error.
    if (!(msg instanceof ReceiveData)) {
      throw new ScanException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
    }

    SetupAnswer answer = null;
    final byte[] input = ((ReceiveData) msg).getData();
    try {
      // SetupAnswer parses the raw bytes and reports malformed input with IOException, mapped here
      // to COMMUNICATION_DATA_ERROR.
      answer = new SetupAnswer(input);
    } catch (final IOException e) {
      throw new ScanException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR, e);
    }

    String manufacturer = HexString.getString(answer.getManufacturerID());
    // Single-byte fields are wrapped in one-element arrays so HexString.getString renders them the
    // same way as the multi-byte manufacturer ID and fabrication number.
    String versionInfo = HexString.getString(new byte[] { answer.getGenerationOfMeter() });
    String softwareMainVer =
            HexString.getString(new byte[] { answer.getSoftwareMainVersion() });
    String softwareSubVer =
            HexString.getString(new byte[] { answer.getSoftwareSubVersion() });
    String softwarePatchVer =
            HexString.getString(new byte[] { answer.getSoftwarePatchVersion() });
    String deviceType = HexString.getString(new byte[] { answer.getDeviceType() });
    String serialNumber = HexString.getString(answer.getFabricationNumber());
    String status = HexString.getString(new byte[] { answer.getStatus() });
    // The telegram kept in the result is the C field byte followed by the answer data, so C field
    // 0x08 with data AA BB gives 08 AA BB.
    HexString usedTelegram =
            HexString.concatenate(new HexString[] { new HexString(new byte[] { answer.getCField() }),
                    new HexString(answer.getData()) });

    final MbusSecondaryAddress mbusSecAddr = answer.getMbusSecondaryAddress();
    IdentificationAddress identAddr;
    // Test if Sappel
    if ("SAP".equalsIgnoreCase(mbusSecAddr.getManufacturer().getManufacturerId())) {
      SappelPriosAddress addr =
              new SappelPriosAddress(mbusSecAddr.getManufacturer().getManufacturerCode(),
                      mbusSecAddr.getSerialNumberLsbFirst(), answer.getDeviceType());
      identAddr = new SappelAddress(addr);
    } else {
      identAddr = new MbusAddress(mbusSecAddr);
    }

    // The result is tagged with the BLUETOOTH optical head and the HY_GROUP_IRDA protocol, passes
    // null as the fourth argument, and keeps a reference to appLayer.
    return new ScanResultImpl<IApplicationHygroupIrda, IdentificationAddress>(
            EnumOpticalHead.BLUETOOTH, EnumProtocolLayer.HY_GROUP_IRDA, versionInfo, null,
            manufacturer, softwareMainVer, softwareSubVer, softwarePatchVer, identAddr,
            deviceType, serialNumber, status, appLayer, usedTelegram);
  }

  /**
   * Passes null as the factory's second argument; a null return makes openLayer fail with
   * COMMUNICATION_LAYER_UNAVAILABLE.
   */
  @Override
  public IApplicationHygroupIrda createLayer(final ConfigurationCommunicationSettings commSettings)
          throws ScanFatalException {
    return this.connectionFactoryService.createAppLayer(
            IApplicationHygroupIrda.class, null, commSettings);
  }

  public HygroupIrdaScanner(final IConnectionFactoryService connectionFactoryService) {
    super();
    this.connectionFactoryService = connectionFactoryService;
  }

  /**
   * scan2 calls this only after the layer is reserved, so readSetupAnswer can talk to the device
   * directly.
   */
  @Override
  public ScanResultImpl<IApplicationHygroupIrda, IdentificationAddress> readScanResult(
          final IApplicationHygroupIrda applicationLayer) throws ScanException, ScanFatalException {
    return this.readSetupAnswer(applicationLayer);
  }

}
