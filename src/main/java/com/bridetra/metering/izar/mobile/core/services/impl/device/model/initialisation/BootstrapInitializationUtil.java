/*
 * Optionally attaches a device-specific bootstrap to a device model and later runs it against the
 * loaded model. loadBootstrap looks for a class named "Bootstrap" in the static model's package,
 * instantiates it reflectively and hands it to the model. applyBootstrap takes the bootstrap held
 * in the model's object cache and calls its onModelLoaded hook. It then copies the bootstrap's
 * injection objects into the additional object cache and pushes its parameter defaults through
 * DeviceServiceUtilImpl.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation;

import com.bridetra.metering.izar.mobile.core.services.impl.device.model.DeviceServiceUtilImpl;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.DeviceModelImpl;
import com.bridetra.metering.izar.module.internal.iface.device.common.AbstractBootstrap;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

public final class BootstrapInitializationUtil {

	private static final Logger logger = LoggerFactory.getLogger(BootstrapInitializationUtil.class);
	public static final BootstrapInitializationUtil INSTANCE = new BootstrapInitializationUtil();

	/**
	 * Missing or unsuitable classes leave the model untouched, and so do failed instantiations,
	 * which are only logged, so callers must cope with a model that has no bootstrap.
	 */
	public static void loadBootstrap(final DeviceModelImpl deviceModel) {
		Class<?> bootstrapClass = findBootstrapClass(deviceModel.getStaticDeviceModel().getPackageName());
		if (bootstrapClass != null) {
			// yes bootstrap existing
			try {
				deviceModel.setBootstrap((AbstractBootstrap) bootstrapClass.newInstance());
			} catch (InstantiationException | IllegalAccessException e) {
				logger.error("Could not load existing bootstrap class {}", bootstrapClass.getName(), e);
			}
		}
		// not existing, go home
	}

	private static Class<?> findBootstrapClass(final String archetypePackageName) {
		Class<?> result = null;
		try {
			// check if we have a Bootstrap class to load
			result = Class.forName(archetypePackageName + ".Bootstrap");
			// Only a class whose direct superclass is AbstractBootstrap is accepted; a class that
			// extends it through an intermediate class is rejected and treated as absent.
			if (!result.getSuperclass().equals(AbstractBootstrap.class)) {
				result = null;
			}
		} catch (final ClassNotFoundException e1) {
			// With debug logging the stack trace is included; otherwise a plain info line is
			// written, since a missing bootstrap is a normal case.
			if (logger.isDebugEnabled()) {
				logger.debug("No bootstrap class found.", e1);
			} else {
				logger.info("No bootstrap class found.");
			}
			result = null;

		}

		return result;
	}

	private BootstrapInitializationUtil() {
		super();
	}

	/**
	 * Does nothing when the object cache holds no bootstrap. onModelLoaded runs first, so anything
	 * it adds to the injection objects or defaults is seen by the steps below.
	 */
	public static void applyBootstrap(final DeviceModelImpl deviceModel) {
		AbstractBootstrap bootstrap = deviceModel.getObjectCache().getBootstrap();
		if (bootstrap != null) {
			bootstrap.onModelLoaded(deviceModel);

			if (logger.isDebugEnabled()) {
				// The joined entry list is built only when debug is enabled, which avoids
				// formatting every entry on each call.
				logger.debug("Injecting objects: {}", StringUtils.join(bootstrap.getInjectionObjects().entrySet().iterator(), "\n"));
			}

			// load injection objects
			for (final Map.Entry<Class<? extends Object>, Object> entry : bootstrap.getInjectionObjects().entrySet()) {
				// An entry with a null key or a null value is logged and skipped; it never reaches
				// the additional object cache.
				if (entry.getKey() == null || entry.getValue() == null) {
					if (entry.getKey() == null) {
						logger.error("Injection object with null key ignored. Value is {}", entry.getValue());
					} else if (entry.getValue() == null) {
						logger.error("Injection object with null value ignored. Key is {}", entry.getKey());
					}
				} else {
					// put it into the addition cache of the impl
					deviceModel.getAdditionalObjectCache().put(entry.getKey(), entry.getValue());
				}
			}

			// load default values
			final Map<IEnumParameters, Object> parameterDefaults = bootstrap.getParameterDefaultValues();
			// Defaults apply only to parameters on the runtime UI screen. Defaults for other enums
			// are ignored. Values are passed as given to setParameterValue.
			if (!parameterDefaults.isEmpty()) {
				// We directly put all parameters to the cache
				for (final IParameterValue parameter : deviceModel.getRuntimeUiScreen().getParameters()) {
					// Defaults are matched by the parameter's enum; a parameter whose enum is not
					// a key in the map keeps its current value.
					if (parameterDefaults.containsKey(parameter.getEnum())) {
						// setting value
						DeviceServiceUtilImpl.INSTANCE.setParameterValue(deviceModel, parameter, parameterDefaults.get(parameter.getEnum()));
					}
				}
			}
		}
		// else nothing to do
	}
}
