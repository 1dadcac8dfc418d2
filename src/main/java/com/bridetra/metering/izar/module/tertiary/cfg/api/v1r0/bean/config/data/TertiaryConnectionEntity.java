/*
 * Holds a titled list of parameters and finds one, or its value, by uid.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.data;

import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.param.Parameter;

import java.util.LinkedList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

/**
 * Information for connection
 */
@Getter
@Setter
public final class TertiaryConnectionEntity {

	/**
	 * Displayed title
	 */
	private String title;

	/**
	 * Content data
	 */
	private List<Parameter> info;

	/**
	 * Builds the list lazily, so lookups never meet null and callers can add to it.
	 */
	public final List<Parameter> getInfo() {
		if (info == null) {
			info = new LinkedList<>();
		}
		return info;
	}

	/**
	 * Returns the first parameter whose uid equals the given one, comparing null-safely, else
	 * null.
	 */
	public final Parameter getParameter(String uid) {
		for (Parameter p : getInfo()) {
			if (StringUtils.equals(p.getUid(), uid)) {
				return p;
			}
		}
		return null;
	}

	public final String getParameterValue(String uid, String defaultValue) {
		Parameter p = getParameter(uid);
		if (p == null) {
			return defaultValue;
		} else {
			// A found parameter with a null value also yields defaultValue.
			return StringUtils.defaultString(p.getValue(), defaultValue);
		}
	}

}
