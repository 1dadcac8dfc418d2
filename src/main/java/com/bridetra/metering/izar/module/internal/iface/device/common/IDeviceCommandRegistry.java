package com.bridetra.metering.izar.module.internal.iface.device.common;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.IDeviceHandle;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.service.IParameterUtilSPI;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.control.ControlSettings;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;

import java.util.List;

/**
 * This is the interface used to access meter commands
 *
 */
public interface IDeviceCommandRegistry {

	/**
	 * Get the list of available commands
	 * 
	 * @return
	 */
	List<ControlSettings> getCommandList();

	/**
	 * Search the command list for the supported functions
	 * 
	 * @param command The command to search for
	 * @return Command description of the found command
	 */
	ControlSettings searchCommand(String command);

	/**
	 * Generate the command value for sending
	 * 
	 * @param controlSetting
	 * @throws DeviceException
	 */
	void prepareCommand(ControlSettings controlSetting) throws DeviceException;

	/**
	 * Apply the reply from the command processing
	 * 
	 * @param controlSetting
	 */
	void applyCommandReply(ControlSettings controlSetting);

	/**
	 * Parse the reply of a command
	 * 
	 * @param controlSetting
	 */
	void parseCommandReply(ControlSettings controlSetting);

	/**
	 * Used to add an expected reply for command handling
	 * 
	 * @param commandSetting
	 * @param commandHexData
	 * @param expectingReply
	 */
	void addCommandRequest(ControlSettings commandSetting, HexString commandHexData,
			boolean expectingReply);

	/**
	 * Used to store a reply to a command
	 * 
	 * @param commandSetting
	 * @param commandHexData
	 * @param replyHexData
	 */
	void addCommandRequestReply(ControlSettings commandSetting, HexString commandHexData,
			HexString replyHexData);

	/**
	 * Set the calculator used for 2 way credit computation.
	 * 
	 * @param calculator
	 */
	void setBidiCreditCalculator(ITwoWayCreditCalculator calculator);
	
	/**
	 * Return the current credit calculator
	 * 
	 * @return
	 */
	ITwoWayCreditCalculator getBidiCreditCalculator();
	
	/**
	 * Interface to calculate expected credits and additional credit accumulation
	 * 
	 *
	 */
	public interface ITwoWayCreditCalculator {
		
		/**
		 * Calculate the required credits for the given command
		 * 
		 * @param deviceId
		 * @param appCommand
		 * @param commIntf
		 * @return
		 */
		long calculateCredits(String deviceId, int appCommand, String commIntf);
		
		/**
		 * Calculate the updated credit state with all changes from credit usage and accumulation
		 * 
		 * @param deviceModel
		 * @param totalCredits
		 * @param creditsAdded
		 * @param creditIncrement
		 * @return
		 */
		long calculateNewTwoWayCreditsAccumulation(IDeviceModel deviceModel, long totalCredits,
				long creditsAdded, long creditIncrement);
		
		/**
		 * Return C-mode threshold
		 * 
		 * @return
		 */
		long getCModeMiniumThreshold();
		
		/**
		 * Return LoRa threshold
		 * 
		 * @return
		 */
		long getLoraMiniumThreshold();

		/**
		 * Return the maximum possible bidi credits
		 * 
		 * @return
		 */
		long getMaxPossibleBidiCredits();
		
		/**
		 * Return the read out buffer
		 * 
		 * @return
		 */
		long getLogReadoutBuffer();
		
		/**
		 * Calculate the extra 2-way credits
		 * 
		 * @param deviceId
		 * @param deviceHandle
		 * @param targetDeviceHandle
		 * @param parameterUtil
		 * @return
		 */
		long getExtraCredits(String deviceId, IDeviceHandle deviceHandle, IDeviceHandle targetDeviceHandle,
				IParameterUtilSPI parameterUtil);
	}
}
