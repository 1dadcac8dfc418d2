package com.bridetra.metering.izar.mobile.core.services.impl.device.interpreter.layer;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumConnectionServiceStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumScanTimingSelection;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception.ScanException;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception.ScanFatalException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.internal.utils.scan.ScanResultImpl;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Scans a number of protocol combinations. The scanning process is split in two functions. First,
 * the function {@link #openLayer} is called that builds a layer stack from a given set of
 * communication parameters. The second function {@link #scan2} is called to verify whether a
 * device is behind that layer stack. If yes, it establishes a connection and does a first readout
 * to collect some key data like for instance the IRDA address.
 * </p>
 */
public abstract class ApplicationLayerScanner<L extends IApplicationLayer, I extends Identifiable> {

  private static final Logger log = LoggerFactory.getLogger(ApplicationLayerScanner.class);

  @SuppressWarnings("null")
  public static void releaseLayer(final IApplicationLayer appLayer) {
    if (appLayer == null) {
      return;
    }
    switch (appLayer.getStatus()) {
    case NOT_RESERVED:
      log.info("ApplicationLayer not open, cannot close it.");
      return;
    case EXTERNAL_RESERVED:
      log.info("ApplicationLayer externally reserved, cannot close it.");
      return;
    default:
      break;
    }
    try {
      appLayer.release();
    } catch (final Exception be) {
      log.error("Exception when closing scanner.", be);
    }
  }

  public abstract void configureTiming(final ConfigurationCommunicationSettings commSettings,
          EnumScanTimingSelection selectedScanTiming);

  /**
   * <p>
   * Creates a stack of layers.
   * </p>
   *
   * @param commSettings
   *          is the set of parameters that drive the stack creation.
   * @return the top most of a stack of layers. It may be <code>null</code> in case the stack could
   *         not been build.
   * @throws ScanFatalException
   *           for fatal reasons.
   */
  public abstract L createLayer(final ConfigurationCommunicationSettings commSettings)
          throws ScanFatalException;

  public final L openLayer(final ConfigurationCommunicationSettings commSettings,
          final EnumScanTimingSelection selectedScanTiming) throws ScanFatalException {

    this.configureTiming(commSettings, selectedScanTiming);
    if (log.isDebugEnabled()) {
      log.debug("Use communication settings for scan:" //
              + "\n\tretries=" + commSettings.getRetries() //
              + "\n\ttriesWakeup=" + commSettings.getTriesWakeUp() //
              + "\n\tretriesWakeUp=" + commSettings.getRetriesWakeUp() //
              + "\n\tretriesReOpen=" + commSettings.getRetriesReOpen() //
              + "\n\ttimeoutNoAnswer=" + commSettings.getTimeoutNoAnswer() //
              + "\n\ttimeoutNoDataFollows="
              + commSettings.getTimeoutNoDataFollows() //
              + "\n\ttimeoutAfterTelegram="
              + commSettings.getTimeoutAfterTelegram() //
              + "\n\ttimeoutWakeUp=" + commSettings.getTimeoutWakeUp() //
              + "\n\ttimeoutConnect=" + commSettings.getTimeoutConnect());
    }

    final L layer = this.createLayer(commSettings);
    if (layer == null) {
      // no layer stack could be built from the given settings
      throw new ScanFatalException(EnumDeviceErrorMessage.COMMUNICATION_LAYER_UNAVAILABLE);
    }
    layer.setParams(commSettings);

    return layer;
  }

  public abstract ScanResultImpl<L, I> readScanResult(final L applicationLayer)
          throws ScanException, ScanFatalException;

  @SuppressWarnings("null")
  public final ScanResultImpl<L, I> scan2(final L applicationLayer)
          throws ScanException, ScanFatalException {
    if (applicationLayer == null) {
      throw new ScanException(EnumDeviceErrorMessage.COMMUNICATION_LAYER_UNAVAILABLE);
    }
    if (applicationLayer.getStatus() != EnumConnectionServiceStatus.RESERVED) {
      try {
        applicationLayer.reserve(applicationLayer.getParams());
      } catch (final IOException e) {
        throw new ScanFatalException(EnumDeviceErrorMessage.COMMUNICATION_LAYER_UNAVAILABLE,
                e);
      }
    }
    if (applicationLayer.getStatus() != EnumConnectionServiceStatus.RESERVED) {
      log.error("Communication settings not available");
      throw new ScanFatalException(EnumDeviceErrorMessage.COMMUNICATION_LAYER_UNAVAILABLE);
    }
    return this.readScanResult(applicationLayer);
  }
}
