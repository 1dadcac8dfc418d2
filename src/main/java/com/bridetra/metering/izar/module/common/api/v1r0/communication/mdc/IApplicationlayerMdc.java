package com.bridetra.metering.izar.module.common.api.v1r0.communication.mdc;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITask;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITwoWayProtocolSpecifica;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITwoWaySecurityContext;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.btr.IApplicationLayerBtr;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.LoginException;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLContext;

/**
 * Application layer for an MDC. It adds SSL, password, SSH, firmware and device registration
 * operations to IApplicationLayerBtr. Most operations declare both LoginException, for a failed
 * login at the required security level, and IOException, for communication failures, so callers
 * handle the two apart. sendMessage uses the connection that is already established and returns
 * the replies as a list of RawMessage. Only one BidiListener is held at a time, because
 * removeBidiListener takes no argument.
 */
public interface IApplicationlayerMdc extends IApplicationLayerBtr {
	
	/**
	 * set the SSLContext to use for the connection to the MDC.
	 * 
	 * @param sslContext
	 */
	void setSslContecxt(SSLContext sslContext);
	

	/**
	 * change the Bluetooth PIN of the MDC.
	 * 
	 * @param oldPasswort
	 * @param newPasswort
	 * @throws LoginException
	 * @throws IOException
	 */
	void setBtPin(String oldPasswort, String newPasswort) throws LoginException, IOException;
	
	/**
	 * registration of a custom BidiListener
	 * for custom bidirectional communication
	 * 
	 * @see BidiListener
	 * @param currentBidiListener
	 */
	void registerBidiListener(BidiListener currentBidiListener);
	
	/**
	 * removal of the custom BidiListener
	 * 
	 * @see BidiListener
	 */
	void removeBidiListener();
	
	/**
	 * send a Raw message via the current/established connection
	 * 
	 * @param rawMessages
	 * @param rawMessage
	 * @param deviceIdentification
	 * @param infinityWaitingTime
	 * @param restart
	 * @param task
	 * @return A list of replys.
	 * @throws IOException
	 */
	public List<RawMessage> sendMessage(List<ITask.ByteAndStringHolder> rawMessages, RawMessage rawMessage, String deviceIdentification, boolean infinityWaitingTime, boolean restart, ITask<? extends ITwoWaySecurityContext, ? extends ITwoWayProtocolSpecifica> task) throws IOException;
	
	
	/**
	 * get the current and actually installed software firmware version
	 * 
	 * @return the version
	 * @throws IOException - 
	 * 	if the dataretrieval fails because of communication/entity errors.
	 * @throws LoginException - 
	 * 	if the login to the device/ current security target fails  
	 */
	String getFirmwareVersion() throws IOException, LoginException;
	
	
	/**
	 * send a user password to the MDC, to change the user password.
	 * 
	 * @throws LoginException
	 * 			if the login to the security user level fails.
	 * @throws IOException
	 * 			if the dataretrieval fails because of communication/entity errors.
	 */
	void setUserPassword(String oldPasswort, String newPasswort) throws LoginException, IOException;
	
	/**
	 * send an adminPassword to the MDC, to change the Admin password.
	 * 
	 * @throws LoginException
	 * 			if the login to the security user level fails.
	 * @throws IOException
	 * 			if the dataretrieval fails because of communication/entity errors.
	 */
	void setAdminPassword(String oldPasswort, String newPasswort) throws LoginException, IOException;

	/**
	 * enable or disable the SSH connection to the MDC.
	 * 
	 * @param state activate the SSH connection
	 * @param adminPass
	 * @throws LoginException
	 * 			if the login to the security admin level fails.
	 * @throws IOException
	 * 			if the dataretrieval fails because of communication/entity errors.
	 */
	void setSshStatus(boolean state, String adminPass) throws LoginException, IOException;
	
	/**
	 * Changes the Wi-Fi password. setUserPassword and setAdminPassword take the old password
	 * first, but the first argument here is named passwortFactory. Failures are reported as
	 * LoginException or IOException, as in the other password setters.
	 */
	void setWifiPwd(String passwortFactory, String newPasswort) throws LoginException, IOException;
	
	
	/**
	 * method for deploying a new version of the firmware to the MDC
	 * 
	 * @param file the firmware file
	 * @param fwPw the firmware password
	 * 
	 * @throws LoginException
	 * 			if the login to the security admin level fails.
	 * @throws IOException
	 * 			if the dataretrieval fails because of communication/entity errors.
	 */
	void fwUpgrade(File file, String fwPw) throws LoginException, IOException;
	
	
	/**
	 * This method tells the MDC which devices are installed.
	 * 
	 * @param mbusInfos -	this data is necessary to identify the devices.
	 * 						(see the bean for more information)
	 * 
	 * @param task - 		the task controller
	 * 
	 * @throws IOException - 
	 * 							if the dataretrieval fails because of communication/entity errors.
	 * @throws LoginException - 
	 * 							if the login to the device/ current security target fails  
	 */
	void registerDevices(List<MdcRegisterInfo> mbusInfos, ITaskController task) throws IOException, LoginException;

}
