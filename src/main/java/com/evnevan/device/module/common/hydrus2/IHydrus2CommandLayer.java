package com.evnevan.device.module.common.hydrus2;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.IApplicationLayerSitp;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.evnevan.device.module.common.hydrus.IHydrusVariant;

import java.util.Map;

/**
 * Command set of the Hydrus V2 on top of an SITP application layer, configured through initialize.
 * Reads return the raw device payload as a HexString. Failures in reading, writing or resetting
 * are reported as DeviceException. Several history and log operations are marked deprecated, and
 * readHistoryLogData reads the history log in blocks by channel, class and record count.
 */
public interface IHydrus2CommandLayer {

  /**
   * initializes the Hydrus Command Layer.
   *
   * @param sitpLayer                    The incoming layer
   * @param longAsciiRequestByteCountIs0 True when the sitp ascii request byte count is coded with length 0.
   * @param hydrusVariant                The hydrus variant regions .
   */
  void initialize(final IApplicationLayerSitp sitpLayer, final boolean longAsciiRequestByteCountIs0, final IHydrusVariant hydrusVariant);

  /**
   * Read daten out of a HistoryLog.
   *
   * @param rcKanal Channel
   * @return Frame data
   * @throws DeviceException
   */
  @Deprecated
  HexString readHistoryLogInformation(int rcKanal) throws DeviceException;


  /**
   * Read the complete history log in blocks.
   *
   * @param rcKanal     Channel
   * @param nClass      Class
   * @param noOfRecords Number of Records
   * @return Frame data
   * @throws DeviceException
   */
  HexString readHistoryLogData(int rcKanal, int nClass, int noOfRecords) throws DeviceException;

  /**
   * Read a set of data from a selected log.
   *
   * @param logIndex state of the address register
   * @param size     max. size
   * @return The requested payload contains the timestamp, data sets ID and the data sets data
   * @throws DeviceException If an error occurs
   */
  @Deprecated
  HexString readLogMetrological(int logIndex, int size) throws DeviceException;


  /**
   * Reads from the RAM
   *
   * @param address the address
   * @param length  the length
   * @param control The control helper
   * @return The RAM content
   * @throws DeviceException If loading the RAM data fails
   */
  HexString readRam(int address, int length, ITaskController control) throws DeviceException;

  /**
   * Updates the volatile RAM data
   *
   * @param data    The data must be writeable to the RAM location
   *                otherwise this method throws a {@link DeviceException}.
   * @param context the context  with log info
   * @throws DeviceException If setting RAM data fails
   */
  void writeRamData(final Map<Integer, byte[]> data, final ITaskController context) throws DeviceException;

  /**
   * Delete the whole history log.
   *
   * @param rcKanal Channel
   * @throws DeviceException
   */
  @Deprecated
  void resetHistoryLog(int rcKanal) throws DeviceException;
  

  /**
   * Set a large datatablock to history/event logger.
   *
   * @param rcKanal  the RC kanal
   * @param dataSets the data to flash.
   */
  @Deprecated
  void writeHistoryLogDataSet(int rcKanal, final HexString dataSets) throws DeviceException;

  /**
   * @return Returns the max. Size of the Data.
   */
  @Deprecated
  int getMaxPayloadSize();
}
