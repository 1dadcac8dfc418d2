/*
 * Declares the provider contract that reports the supported Ti2 schemas and returns an
 * IDcConfigService for a given schema type.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi2Schema;
import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.iface.IDcConfigService;

import java.util.Set;

/**
 * The SPI (Service Provider Interface) for the tertiary configuration.
 */
public interface ITertiaryConfigSPI {

    Set<EnumTi2Schema> getSupportedConfigSchema();

    IDcConfigService getDcConfigService(EnumTi2Schema schemaType);
}
