/*
 * Keeps listeners per device handle, keyed by API parameter, and forwards runtime parameter
 * changes from the device model to them. The constructor registers the registry as a model
 * listener; dispose undoes that and drops every entry. addListener2 resolves the parameter's
 * runtime value before filing the entry, and a null parameter goes under the null key, which
 * onParameterChange treats as a wildcard. On each change, every changed runtime feature is mapped
 * to a ParameterAttribute, value attributes are wrapped with the parameter type, and each listener
 * whose attribute filter accepts the attribute is called.
 */
package com.bridetra.metering.izar.module.config.basic.impl.bean.model;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.ParameterType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.Pair;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.parameter.AttributeListValue;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.parameter.AttributeValue;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.parameter.IParameterListener;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.parameter.ParameterAttribute;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.ParameterRuntimeException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.EnumParameterType;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;
import com.bridetra.metering.izar.module.config.basic.impl.access.ParameterMapper;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceModelListener;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.ParameterPackageImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EStructuralFeature;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ParameterListenerRegistry implements IDeviceModelListener {

	private static final Logger logger = LoggerFactory.getLogger(ParameterListenerRegistry.class);

	/**
	 * Pairs a listener with the attributes it wants to hear about; an empty attribute list means
	 * every attribute.
	 */
	public static final class ParameterListenerEntry {

		private final IParameterListener listener;

		private final List<ParameterAttribute<?>> attributes;

		/**
		 * @return {@link ParameterListenerEntry#listener}
		 */
		public final IParameterListener getListener() {
			return this.listener;
		}

		/**
		 * Constructor.
		 * 
		 * @param registryKey
		 * @param listener
		 * @param attributes
		 */
		public ParameterListenerEntry(String registryKey, IParameterListener listener, ParameterAttribute<?>... attributes) {
			this.listener = listener;
			// Arrays.asList wraps the varargs array, so the list is fixed-size and reflects the
			// caller's array if one was passed explicitly.
			this.attributes = Arrays.asList(attributes);
		}

	}

	/**
	 * Holds a bucket of listener entries per API parameter. The null key holds listeners for all
	 * parameters, which HashMap permits, and lookups rely on IParameter equals and hashCode.
	 */
	private final Map<IParameter, List<ParameterListenerEntry>> listenersByParameter;

	private final DeviceHandleImpl deviceHandle;

	/** Constructor. */
	public ParameterListenerRegistry(DeviceHandleImpl deviceHandle) {
		listenersByParameter = new HashMap<IParameter, List<ParameterListenerEntry>>();
		this.deviceHandle = deviceHandle;
		// Subscribes at construction; dispose is the matching call that stops model events.
		deviceHandle.getDeviceModel().addListener(this, null);
	}

	/**
	 * Adds a listener.
	 * 
	 * @param iParameter
	 * @param listener
	 * @param attributes
	 */
	public final boolean addListener2(IParameter iParameter, IParameterListener listener, ParameterAttribute<?>... attributes) {
		IParameterValue rtValue = null;
		List<ParameterListenerEntry> paramList = null;
		// A null parameter skips the runtime lookup and targets the wildcard bucket.
		if (iParameter == null) {
			paramList = listenersByParameter.get(iParameter);
		} else {
			try {
				// Checks the parameter against this device's runtime model. If the mapper throws,
				// the error is logged and nothing is registered.
				rtValue = ParameterMapper.INSTANCE.findParameterValue(deviceHandle, iParameter);
			} catch (ParameterRuntimeException e) {
				logger.error(e.getMessage(), e);
				return false;
			}
			paramList = listenersByParameter.get(iParameter);
		}
		// The first listener for a key creates that key's bucket.
		if (paramList == null) {
			paramList = new LinkedList<ParameterListenerEntry>();
			if (rtValue == null) {
				listenersByParameter.put(null, paramList);
			} else {
				listenersByParameter.put(iParameter, paramList);
			}
		}
		// LinkedList.add always returns true, so a false result comes only from the failed lookup
		// above.
		return paramList.add(rtValue == null ? new ParameterListenerEntry(null, listener, attributes) : new ParameterListenerEntry(rtValue.getEnum().getUniqueId(), listener, attributes));
	}

	/**
	 * Removes a listener.
	 * 
	 * @param listener
	 */
	public final boolean removeListener2(IParameterListener listener) {
		boolean result = false;
		for (Map.Entry<IParameter, List<ParameterListenerEntry>> paramEntry : listenersByParameter.entrySet()) {
			List<ParameterListenerEntry> toRemove = new LinkedList<ParameterListenerEntry>();
			for (ParameterListenerEntry listenerEntry : paramEntry.getValue()) {
				// Compares by identity, so a listener that is equal but not identical is not
				// removed. Matches are collected first so the bucket is not modified while it is
				// being iterated.
				if (listenerEntry.getListener() == listener) {
					toRemove.add(listenerEntry);
				}
			}
			// Removes the listener from every bucket it appears in; the result is true if it was
			// found in any. Buckets left empty stay in the map.
			result |= paramEntry.getValue().removeAll(toRemove);
		}
		return result;
	}

	/**
	 * Disconnects (dispose) listener registry.
	 */
	public final void dispose() {
		// Unsubscribes from the same model used at construction and then forgets all listeners, so
		// the registry receives no further events.
		deviceHandle.getDeviceModel().removeListener(this, null);
		listenersByParameter.clear();
	}

	private static EnumParameterType toEnumParameterType(IParameterValue runtimeParameterValueEntry) {
		// Reads the runtime value's type feature through EMF reflection and maps it to the API
		// parameter type used to tag wrapped values.
		return ParameterMapper.toParameterType((ParameterType) runtimeParameterValueEntry.eGet(ParameterPackageImpl.eINSTANCE.getParameterValue_Type()));
	}

	/* (non-Javadoc)
	 * @see com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceModelListener#onParameterChange(com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel, com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue, java.util.Map) */
	@Override
	public void onParameterChange(IDeviceModel deviceModel, IParameterValue runtimeParameterValueEntry,
			Map<EStructuralFeature, Pair<Object, Object>> changes) {
		// A change event with no changed feature notifies nobody.
		if (changes == null || changes.isEmpty()) {
			return;
		}
		for (IParameter iParam : listenersByParameter.keySet()) {
			// A bucket matches when its key is the null wildcard, or has the same group name and
			// name as the changed value's default parameter; the key's own class does not matter
			// here.
			if (iParam == null
					|| (iParam.getGroupName().equals(runtimeParameterValueEntry.getDefaultParameter().getGroupName())
							&& iParam.getName().equals(runtimeParameterValueEntry.getDefaultParameter().getName()))) {
				// get the recent values
				IParameter internalParam = ParameterMapper.extractDefaultParameter(runtimeParameterValueEntry);

				// A null result ends the whole event, so buckets not yet visited are not notified
				// either.
				if (internalParam == null) {
					// this may not happen
					return;
				}
				// notify attribute change
				for (Map.Entry<EStructuralFeature, Pair<Object, Object>> attrEntry : changes.entrySet()) {
					ParameterAttribute<?> changedAttr = ParameterMapper.toParameterAttribute(attrEntry.getKey());
					// mapping here: runtime to api
					Object valueOld = attrEntry.getValue().getElt1();
					Object valueNew = attrEntry.getValue().getElt2();
					// Collection-valued attributes arrive as raw lists and are wrapped with the
					// parameter type. For example, a POSSIBLE_VALUES change from [1,2] to [1,2,3]
					// reaches listeners as two AttributeListValue objects sharing one tag.
					if (changedAttr == ParameterAttribute.VALUE_MULTI_SELECTION || changedAttr == ParameterAttribute.POSSIBLE_VALUES) {
						dynamic_multiValue: {
							EnumParameterType tag = toEnumParameterType(runtimeParameterValueEntry);
							valueOld = new AttributeListValue(tag, (List) valueOld);
							valueNew = new AttributeListValue(tag, (List) valueNew);
						}
					} else if (changedAttr == ParameterAttribute.VALUE_PRIMITIVE || changedAttr == ParameterAttribute.VALUE_SINGLE_SELECTION) {
						// Single values are wrapped the same way; any other attribute is passed on
						// unwrapped, exactly as the runtime model reported it.
						dynamic_singleValue: {
							EnumParameterType tag = toEnumParameterType(runtimeParameterValueEntry);
							valueOld = new AttributeValue(tag, valueOld);
							valueNew = new AttributeValue(tag, valueNew);
						}
					}
					// Iterates over a copy of the bucket, so a listener may add or remove entries
					// in that bucket from inside its callback without breaking this loop.
					for (ParameterListenerEntry listEntry : new LinkedList<ParameterListenerEntry>(listenersByParameter.get(iParam))) {
						// The attribute filter is checked for each changed attribute, so one event
						// with several changed features can call the same listener several times.
						if (listEntry.attributes.isEmpty()
								|| listEntry.attributes.contains(changedAttr)) {
							listEntry.getListener().changedParameter(deviceHandle, internalParam, changedAttr, valueOld, valueNew);
						}
					}
				}
			}
		}
	}

}
