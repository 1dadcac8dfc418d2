package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Base type carrying additional data by key.
 */
public class IzarBaseType {

	/**
	 * a hash map to store additional data.
	 */
	private final Map<String, Object> additionalData = new HashMap<>();

	/**
	 * Get the additional data map.
	 * 
	 * @return the additional data map
	 */
	public final Map<String, Object> getAdditionalData() {
		return additionalData;
	}

	/**
	 * Get an additional data.
	 * 
	 * @param key
	 * @return the data stored under the key, or null
	 */
	public final Object getAdditionalData(final String key) {
		return additionalData.get(key);
	}

	/**
	 * Put an additional data.
	 * 
	 * @param key
	 * @param data
	 */
	public final void addAdditionalData(final String key, final Object data) {
		additionalData.put(key, data);
	}
}
