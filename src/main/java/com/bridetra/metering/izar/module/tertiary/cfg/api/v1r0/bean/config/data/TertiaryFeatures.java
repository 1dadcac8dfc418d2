package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.data;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionEncoding;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionType;

import lombok.Getter;
import lombok.Setter;

/**
 * All flags start false and all arrays null until set. The generated getters return the stored
 * arrays, so changes to their elements affect this object.
 */
@Getter
@Setter
public final class TertiaryFeatures {

	/**
	 * Associated tertiary tag
	 */
	private boolean stable;

	/**
	 * On-demand connections/disconnections
	 */
	private boolean connectionOnDemand;

	/**
	 * Devices config and firmware update supported
	 */
	private boolean featureRemoteConfig;

	/**
	 * Feature remote NSM
	 */
	private boolean featureRemoteNsm;

	/**
	 * 2-way use case supported
	 */
	private boolean feature2way;

	/**
	 * DataPush batch supported
	 */
	private boolean featureDataPushBatch;

	/**
	 * Datapush stream supported
	 */
	private boolean featureDataPushStream;

	/**
	 * List of supported data type
	 */
	@Deprecated
	private EnumTransmissionType[] supportedDataTypes;

	/**
	 * List of supported data encoding types
	 */
	private EnumTransmissionEncoding[] supportedDataEncoding;

	/**
	 * List of supported export format (csv, xml, ...)
	 */
	private String[] supportedExportFormat;

	/**
	 * List of supported source selection types (auto/filter/list mode)
	 */
	private EnumDataSourceType[] supportedDataSourceTypes;

	/**
	 * Multiple DS mode present
	 */
	private boolean multipleDataSource;

}
