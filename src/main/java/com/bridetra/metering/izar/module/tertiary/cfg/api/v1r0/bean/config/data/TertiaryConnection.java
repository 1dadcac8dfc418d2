package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.data;

import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.auth.UserAuthentication;

import java.util.LinkedList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Connection to a tertiary
 */
@Getter
@Setter
public final class TertiaryConnection {

	/**
	 * UUID of Plugin
	 */
	public static final String G5_PLUGIN_UID = "DM-G5Tertiary";

	/**
	 * UUID, must be unique
	 */
	private String uid;

	/**
	 * Displayed name
	 */
	private String name;

	/**
	 * Plugin name
	 */
	private String pluginName;

	/**
	 * Plugin UUID
	 */
	private String pluginUid;

	/**
	 * Connection status
	 */
	private boolean connectionStatus;

	/**
	 * User account
	 */
	private UserAuthentication user;

	/**
	 * Tertiary features
	 */
	private final TertiaryFeatures features = new TertiaryFeatures();

	/**
	 * List of entities : will be (name - list of infos) mapping
	 */
	private List<TertiaryConnectionEntity> entities;

	/**
	 * Export format used for the plugin
	 */
	private String exportFormat;

	/**
	 * Created on first access and never null; the returned list is the stored one.
	 */
	public final List<TertiaryConnectionEntity> getEntities() {
		if (entities == null) {
			entities = new LinkedList<>();
		}
		return entities;
	}

}
