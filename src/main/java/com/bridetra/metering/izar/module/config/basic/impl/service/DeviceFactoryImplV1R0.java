/*
 * Decides whether a scanned device can be configured, and builds a configuration handle for it
 * from the scan result. The checks look up the device's static definition through
 * DeviceStaticDataMatcher. createDeviceHandle instead derives runtime metadata from the scan and
 * adjusts that metadata's UI prefix, user role and production mode. It then builds a device model,
 * lays SITP on top of the communication layer for role-concept devices, and wraps the model in a
 * DeviceHandleImpl. The constructor initialises ConfigBasicActivator so module state is ready
 * before any method here runs.
 */
package com.bridetra.metering.izar.module.config.basic.impl.service;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumUserRole;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.UserGroup;
import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.mobile.core.services.impl.device.interpreter.DeviceIdentificationFactory;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.DeviceMetaDataFactoryImpl;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.DeviceModelCreator;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.DeviceModelImpl;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.DeviceRuntimeDataImpl;
import com.bridetra.metering.izar.mobile.core.services.impl.device.matching.DeviceStaticDataMatcher;
import com.bridetra.metering.izar.module.common.api.v1r0.PrimaryModuleService;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumCommunicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumConnectionServiceStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IScanResult;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.IApplicationLayerSitp;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.IzarDeviceConfigService;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.common.ConfigurationSettingsAdv;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.common.EnumConfigUiPrefix;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.IDeviceHandle;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.service.IDeviceFactorySPI;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.devicedata.IDeviceIdentification;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceRuntimeException;
import com.bridetra.metering.izar.module.config.basic.impl.ConfigBasicActivator;
import com.bridetra.metering.izar.module.config.basic.impl.bean.model.DeviceHandleImpl;
import com.bridetra.metering.izar.module.internal.iface.device.exception.DeviceServiceInitialisationException;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceStaticData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * Encapsulates functionality for creating {@link IDeviceHandle}
 */
public class DeviceFactoryImplV1R0 implements IDeviceFactorySPI {

	private static final Logger log = LoggerFactory
			.getLogger(DeviceFactoryImplV1R0.class);

	/**
	 * The optional filter first requires a firmware-independent match, then a full definition
	 * match is required. Unless firmware is ignored, the protocol layer decides: PRIOS and
	 * HY_GROUP_IRDA depend on the definition's ignore flags, MBUS and IZAR_CENTER pass, and any
	 * other layer fails. Example: filter off, firmware flag off, definition found, protocol PRIOS
	 * with isPriosIgnore true gives false.
	 */
	@Override
	public <L extends IApplicationLayer, I extends Identifiable> boolean isDeviceConfigurable(
			IScanResult<L, I> scanResult, boolean deviceMatchingFilterFlag,
			boolean deviceFirmwareIgnoreFlag) {

		boolean result;
		// check similar device restrictions without regard to the
		// firmware version
		if (deviceMatchingFilterFlag) {
			result = !DeviceStaticDataMatcher.INSTANCE
					.searchDevicePropertiesNoFirmware(scanResult).isEmpty();
		} else {
			result = true;
		}
		// False here only when the filter found no candidates, in which case the full lookup is
		// skipped.
		if (result) {
			IDeviceStaticData matchingDeviceDefinition = DeviceStaticDataMatcher.INSTANCE
					.findByScanResult(scanResult);
			// Without a definition the result is false even when firmware is ignored.
			if (matchingDeviceDefinition == null) {
				result = false;
			} else if (deviceFirmwareIgnoreFlag) {
				result = true;
			} else if (EnumProtocolLayer.PRIOS == scanResult.getProtocolLayer()) {
				result = !matchingDeviceDefinition.isPriosIgnore();
			} else if (EnumProtocolLayer.HY_GROUP_IRDA == scanResult
					.getProtocolLayer()) {
				result = !matchingDeviceDefinition.isHyGroupIgnore();
			} else if (EnumProtocolLayer.MBUS == scanResult.getProtocolLayer()) {
				result = true;
			} else if (EnumProtocolLayer.IZAR_CENTER == scanResult
					.getProtocolLayer()) {
				result = true;
			}

			else {
				// A null protocol layer also ends here, since none of the identity comparisons
				// above match it.
				result = false;
			}
		}
		return result;
	}

	public DeviceFactoryImplV1R0() {
		// manually initialise Module
		ConfigBasicActivator.INSTANCE.initialize();
	}

	@Override
	public <L extends IApplicationLayer, I extends Identifiable> IDeviceHandle createDeviceHandle(
			IScanResult<L, I> scanResult) {
		// Delegates with a newly constructed settings object, so only that object's defaults drive
		// UI, role and production mode.
		return createDeviceHandle(scanResult, new ConfigurationSettingsAdv());
	}

	@Override
	public <L extends IApplicationLayer, I extends Identifiable> boolean isDeviceConfigurable(
			IScanResult<L, I> scanResult) {
		// Both flags false: no pre-filter, and the protocol-specific rules decide after a
		// definition match.
		return isDeviceConfigurable(scanResult, false, false);
	}

	@Override
	public <L extends IApplicationLayer, I extends Identifiable> IDeviceIdentification createDeviceIdentification(
			IScanResult<L, I> scanResult) {
		ConfigurationCommunicationSettings config = new ConfigurationCommunicationSettings();
		DeviceRuntimeDataImpl metaData = DeviceMetaDataFactoryImpl
				.createFromScanResult(scanResult, true);
		DeviceIdentificationFactory identificationFactory = DeviceIdentificationFactory.INSTANCE;
		// The identification is produced from runtime metadata derived directly from the scan
		// result, without building a device model.
		return identificationFactory.createDeviceData(metaData);
	}

	@Override
	public <L extends IApplicationLayer, I extends Identifiable> IDeviceHandle createDeviceHandle(
			IScanResult<L, I> scanResult, ConfigurationSettingsAdv configuration) {
		ConfigurationCommunicationSettings config = new ConfigurationCommunicationSettings();
		DeviceRuntimeDataImpl metaData = DeviceMetaDataFactoryImpl.INSTANCE
				.createFromScanResultWithSettings(scanResult, config);

		// Static data comes from matching the scan result; every later step and the device model
		// depend on it.
		IDeviceStaticData staticData = metaData.getStaticData();
		// we cannot continue without static data
		if (staticData == null) {
			// On failure a reserved application layer is released so the connection is not left
			// held, and callers receive null rather than an exception.
			log.error("No matching device found for {}", scanResult);
			IApplicationLayer applicationLayer = scanResult
					.getApplicationLayer();
			// Only a layer in RESERVED status is released; other states are left untouched.
			if (applicationLayer != null
					&& applicationLayer.getStatus() == EnumConnectionServiceStatus.RESERVED) {
				applicationLayer.release();
			}
			return null;
		}

		// Tell which UI should be loaded
		metaData.setRuntimeUiPreferred(configuration.getPreferredConfigurationUi());

		// Activate advanced mode if configured
		if (configuration.isAdvancedUi()) {
			log.info("Activated advanced mode.");
			metaData.setRuntimeUiPrefix(EnumConfigUiPrefix.ADVANCED);
		}

		// UI prefixes are assigned in order ADVANCED, TECHEM, REMOTE_CONTROL, each overwriting the
		// last. For example, a TCH device on a TECHEM layer with the STANDARD user group and
		// remote control set ends with REMOTE_CONTROL. Each operand is evaluated left to right, so
		// the application layer is null-checked before its params are read.
		if (("TCH"
				.equals(metaData.getDeviceManufacturerLetterCode())
				&& metaData.getApplicationLayer() != null
				&& (EnumCommunicationLayer.TECHEM == metaData
						.getApplicationLayer().getParams()
						.getCommunicationLayer()) && (UserGroup.STANDARD == metaData
				.getAvailableUserGroup()))) {
			metaData.setRuntimeUiPrefix(EnumConfigUiPrefix.TECHEM);
		}

		if (configuration.isRemoteControlMode()) {
			metaData.setRuntimeUiPrefix(EnumConfigUiPrefix.REMOTE_CONTROL);
		}

		// Set user role
		EnumUserRole userRole = null;
		final String userRoleName = configuration.getUserRole();
		// A blank name skips the lookup; together with the null check below, a blank or unresolved
		// name leaves the metadata's role as it was.
		if (!StringUtils.isBlank(userRoleName)) {
			userRole = EnumUserRole.getByName(userRoleName);
		}
		if (null != userRole) {
			metaData.setUserRole(userRole);
		}

		final boolean isProductionMode = configuration.isProductionMode();
		// Production mode is set only when both requested and licensed for MOBILE_DM_INTERNAL; a
		// request without the license is only logged, and creation continues.
		if (isProductionMode && LicenseService.getInstance().hasFeature(Feature.MOBILE_DM_INTERNAL)) {
			metaData.setProductionMode(true);
		} else if (isProductionMode) {
			log.error("Cannot enable PRODUCTION_MODE! Current license is not sufficient");
		}

		DeviceModelImpl deviceModel;
		try {
			// The checked initialisation exception is rethrown unchecked, keeping its error code
			// as the DeviceRuntimeException code.
			deviceModel = (DeviceModelImpl) DeviceModelCreator.INSTANCE
					.createDeviceModel(metaData);
		} catch (DeviceServiceInitialisationException ex) {
			throw new DeviceRuntimeException(ex.getErrorCode(), ex);
		}

		/*
		 * For devices with role concept: Introduction of SITP encrypted
		 * communication after device model creation.
		 */
		if (deviceModel.getStaticDeviceModel().isRoleConceptEnabled()) {
			log.debug("Device uses role concept and SITP encrypted communication");
			IApplicationLayer originAppLayer = metaData.getApplicationLayer();
			// Without an application layer the handle is still created, just without SITP
			// encryption.
			if (originAppLayer == null) {
				// No communication layer, ignore SITP encryption
				log.warn("No communication layer given. Skipping SITP communication initialization");				
			} else {
				ConfigurationCommunicationSettings communicationSettings = originAppLayer.getParams();
				// The SITP layer is created on top of the original layer with the original layer's
				// own parameters, then replaces it in the metadata.
				IApplicationLayerSitp sitpAppLayer = PrimaryModuleService.INSTANCE
						.getConnectionFactoryService()
						.createAppLayerOnTop(IApplicationLayerSitp.class,originAppLayer,communicationSettings);
				metaData.setApplicationLayer(sitpAppLayer);
				log.debug("Created SITP communication layer");
			}
		}

		// After wrapping the model, the default device util service applies the caller's
		// configuration to the handle before it is returned.
		DeviceHandleImpl handle = new DeviceHandleImpl(deviceModel);

		// hook to apply additional settings
		IzarDeviceConfigService.INSTANCE.getDefaultDeviceUtilService()
				.setConfiguration(handle, configuration);

		return handle;
	}

	/**
	 * False when no static definition matches the scan result; otherwise the definition's own
	 * flag.
	 */
	@Override
	public <L extends IApplicationLayer, I extends Identifiable> boolean isRestrictedToIndividualKeys(
			IScanResult<L, I> scanResult) {
		boolean result = false;
		IDeviceStaticData matchingDeviceDefinition = DeviceStaticDataMatcher.INSTANCE
				.findByScanResult(scanResult);
		if (matchingDeviceDefinition != null) {
			result = matchingDeviceDefinition.isRestrictedToIndividualKeys();
		}
		return result;
	}
	
	/**
	 * Same lookup as above; false when no definition matches.
	 */
	@Override
	public <L extends IApplicationLayer, I extends Identifiable> boolean isRoleConceptSupported(
	IScanResult<L, I> scanResult) {
		boolean result = false;
		IDeviceStaticData matchingDeviceDefinition = DeviceStaticDataMatcher.INSTANCE
			.findByScanResult(scanResult);
		if (matchingDeviceDefinition != null) {
		result = matchingDeviceDefinition.isRoleConceptSupported();
	}
	return result;
	}
}
