package com.bridetra.metering.izar.module.config.dminternal.api.v1r0.service;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.IDeviceHandle;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.control.ControlSettings;

import java.util.List;

/**
 * INTERNAL accessor of the Control Flags.
 */
public interface IDeviceCommandSPI {

  // Use control flags for parsing the commands to deliver for the communication package
  
  /**
   * Returns all available flags commands
   *
   * @return A list of control settings
   * @see ControlSettings
   */
  List<ControlSettings> getCommands(IDeviceHandle deviceH);
  
  /**
   * Returns a control setting related to a String flag
   *
   * @param cLog
   *          - string id of the flag.
   * @return {@link ControlSettings}
   */
  ControlSettings findCommandByStringId(IDeviceHandle deviceH, String cLog);
    
  /**
   * Returns the byte representation of the selected flag command to be delivered for a request
   * to the device
   *
   * @param setting
   *          - the selected control setting.
   * @return List of the bytes to be request to the device
   */
  List<HexString> getCommandBytes(IDeviceHandle deviceH, ControlSettings setting) throws DeviceException;
  
  // Parses the bytes response into the flag and its parameters
  void parseCommandReply(IDeviceHandle deviceH, ControlSettings setting, HexString reqHex, HexString respHex);

  // Bidi detection
  
  // Getting data from device configuration parameters for computing credits related to Bidi
  long getBidiCreditsAccumulated(IDeviceHandle deviceH, long treshold, long eventCounter,
      long statusEventCounter);

  // Computing of Bidi credit based on given values
  long getBidiCredits(IDeviceHandle deviceH, String deviceCategory, int maxOutbMsgLength,
      String replyLength);

  // Bidi extra credits
  long getExtraCredits(String deviceCategory, IDeviceHandle fromDeviceH, IDeviceHandle toDeviceH);
  
  //Number of available events to be contained in a Bidi for the Log readout
  long getLogReadoutBuffer(IDeviceHandle deviceH);

  // Bidi max credits
  long getMaxPossibleBidiCredits(IDeviceHandle deviceH);

  /**
   * Minimum Bidi credit threshold for the Lora case. Cmode has its own method below, so
   * implementations must provide both values for the same device handle.
   */
  long getMinThresholdBidiCreditsLora(IDeviceHandle deviceH);

  /**
   * Minimum Bidi credit threshold for the Cmode case, queried separately from the Lora threshold
   * above.
   */
  long getMinThresholdBidiCreditsCmode(IDeviceHandle deviceH);

  
}
