package com.evnevan.device.module.common.hydrus;

/**
 * The firmware and hardware variant of a Hydrus module, as worked out by
 * {@link HydrusVariantUtil#createVariant}.
 */
public interface IHydrusVariant {

	boolean isBulkVariant();

	boolean isDomesticVariant();

	boolean isUsaVariant();

	boolean isMidVariant();

	boolean isHydrus1();

	boolean isHydrus2Fw108ff();

	boolean isHydrus2Fw113ff();
}
