/*
 * Holds the EMF features a subclass listener watches, each with an attached value, and lets init
 * push an entity's current values of those features into onParameterChange as one initial change
 * set.
 */
package com.bridetra.metering.izar.module.internal.iface.device.common;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.Pair;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EStructuralFeature;

public abstract class AbstractDeviceModelListener<V> implements IDeviceModelListener {

	private final Map<EStructuralFeature, V> features;

	public AbstractDeviceModelListener() {
		this.features = new HashMap<>();
	}

	/**
	 * Adding a feature again replaces its earlier value.
	 */
	public void addFeature(EStructuralFeature feature, V priority) {
		this.features.put(feature, priority);
	}

	/**
	 * Returns null for a feature that was never added.
	 */
	public final V getFeature(EStructuralFeature feature) {
		return this.features.get(feature);
	}

	/**
	 * With no features registered, onParameterChange still runs, with an empty map.
	 */
	public final void init(IDeviceModel model, IParameterValue entity) {
		Map<EStructuralFeature, Pair<Object, Object>> changes = new HashMap<>();
		// Report every registered feature as changed from null to its current value
		for (EStructuralFeature feature : this.features.keySet()) {
			changes.put(feature, new Pair<Object, Object>(null, entity.eGet(feature)));
		}
		this.onParameterChange(model, entity, changes);
	}

}
