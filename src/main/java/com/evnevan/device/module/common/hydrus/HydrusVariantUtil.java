/*
 * Decodes a Hydrus meter's hardware option flags and firmware version into variant descriptions.
 * parseMeterType reads a two-byte flag word, either passed in directly or fetched from a RAM
 * register, and returns the hardware variants it encodes. createVariant reads generation and
 * firmware numbers from runtime data and fills a HydrusVariant bean with exact-version and
 * cumulative "or later" flags for the given module. The two paths share no state, and neither
 * needs calls in any order.
 */
package com.evnevan.device.module.common.hydrus;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.device.EnumDeviceModule;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;
import com.evnevan.device.module.common.types.EnumHardwareVariant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

/**
 * Utility class to create an IHydrusVariant instance.
 */
public class HydrusVariantUtil {

	/**
	 * Lombok generates private fields, getters, setters, equals, hashCode and toString; the five
	 * overrides below answer by negating one stored flag. A new instance has every flag false.
	 */
	@FieldDefaults(level = AccessLevel.PRIVATE)
	@Getter
	@Setter
	@EqualsAndHashCode
	@ToString
	public static class HydrusVariant implements IHydrusVariant {

		boolean bulkVariant;
		boolean usaVariant;

		// legacy Hydrus
		boolean hydrus1Fw13;

		// Hydrus 2
		boolean hydrus2;

		boolean hydrus2Fw106;
		boolean hydrus2Fw108;
		boolean hydrus2Fw111;
		boolean hydrus2Fw113;

		// >= 1.13
		boolean hydrus2Fw113ff;
		boolean hydrus2Fw124;

		// >= 1.24
		boolean hydrus2Fw124ff;

		boolean hydrus2Fw125;
		// >= 1.25
		boolean hydrus2Fw125ff;
		boolean hydrus2Fw2;
		// >= 2.0
		boolean hydrus2Fw2ff;
		boolean hydrus2Fw21x;
		// >= 2.1
		boolean hydrus2Fw21xff;
		boolean hydrus2Fw53x;
		boolean hydrus2Fw53xff;
		boolean hydrus2Fw61xff;

		// Hydrus 2 MC
		boolean hydrus2McFw3;

		// >= 3.0
		boolean hydrus2McFw3ff;
		boolean hydrus2McFw32x;

		// >= 3.2
		boolean hydrus2McFw32xff;

		@Override
		public boolean isBulkVariant() {
			return bulkVariant;
		}

		@Override
		public boolean isDomesticVariant() {
			return bulkVariant == false;
		}

		@Override
		public boolean isHydrus1() {
			return hydrus2 == false;
		}

		/**
		 * Answered from the 1.0.6 flag alone, so it is true whenever hydrus2Fw106 is false,
		 * including for modules that never set that flag.
		 */
		@Override
		public boolean isHydrus2Fw108ff() {
			return hydrus2Fw106 == false;
		}

		@Override
		public boolean isMidVariant() {
			return usaVariant == false;
		}

	}

	/**
	 * Adds the variant only when every bit of mask is set in flags; the masks used here are single
	 * bits, so this is a one-bit test.
	 */
	private static void getMeterHardwareVariantCheck(final Set<EnumHardwareVariant> set, final int flags, final int mask,
			final EnumHardwareVariant variant) {
		if ((flags & mask) == mask) {
			set.add(variant);
		}
	}

	/**
	 * Adds exactly one of the two variants, so each call records one choice in the set.
	 */
	private static void getMeterHardwareVariantCheck(final Set<EnumHardwareVariant> set, final int flags, final int mask,
			final EnumHardwareVariant variant1, final EnumHardwareVariant variant2) {
		if ((flags & mask) == mask) {
			set.add(variant1);
		} else {
			set.add(variant2);
		}
	}

	/**
	 * Fetches the register value as a HexString and decodes it with the overload below.
	 */
	public <E extends IEnumParameters> List<EnumHardwareVariant> parseMeterType(final IGenericRamData<E> data,
			final E ramRegister) {
		return parseMeterType(data.getRamVariableValue(ramRegister));
	}

	public List<EnumHardwareVariant> parseMeterType(final HexString hexString) {
		final byte[] bytes = hexString.getByteArray();
		// Combines the first two bytes big-endian; a shorter array throws
		// ArrayIndexOutOfBoundsException. Example: bytes 0x06, 0x09 give 0x0609, which yields
		// MBUS, RADIO_INTERNAL_ON, RADIO_434, SIZE_DOMESTIC, RADIO_BIDIRECTIONAL and
		// HYDRAULICS_MID.
		final int flags = (bytes[0] << 8) | (bytes[1] & 0xFF);

		// EnumSet holds each variant once and iterates in enum declaration order, so the returned
		// list follows that order, not the order of the checks.
		final Set<EnumHardwareVariant> set = EnumSet.noneOf(EnumHardwareVariant.class);
		getMeterHardwareVariantCheck(set, flags, 0x0001, EnumHardwareVariant.MBUS);
		getMeterHardwareVariantCheck(set, flags, 0x0002, EnumHardwareVariant.US_ENCODER);
		getMeterHardwareVariantCheck(set, flags, 0x0004, EnumHardwareVariant.LBUS);

		// Internal radio on or off, with its frequency band
		if ((flags & 0x0008) == 0x0008) {
			set.add(EnumHardwareVariant.RADIO_INTERNAL_ON);
			// The band bit 0x0200 is read only when the radio is on; with the radio off, neither
			// band is added.
			if ((flags & 0x0200) == 0x0200) {
				set.add(EnumHardwareVariant.RADIO_434);
			} else {
				set.add(EnumHardwareVariant.RADIO_868);
			}
		} else {
			set.add(EnumHardwareVariant.RADIO_INTERNAL_OFF);
		}

		getMeterHardwareVariantCheck(set, flags, 0x0010, EnumHardwareVariant.PULSE_OUTPUT_1);
		getMeterHardwareVariantCheck(set, flags, 0x0020, EnumHardwareVariant.PULSE_OUTPUT_2);
		getMeterHardwareVariantCheck(set, flags, 0x0100, EnumHardwareVariant.SIZE_BULK, EnumHardwareVariant.SIZE_DOMESTIC);
		getMeterHardwareVariantCheck(set, flags, 0x0400, EnumHardwareVariant.RADIO_BIDIRECTIONAL, EnumHardwareVariant.RADIO_UNIDIRECTIONAL);
		getMeterHardwareVariantCheck(set, flags, 0x0800, EnumHardwareVariant.HYDRAULICS_USA, EnumHardwareVariant.HYDRAULICS_MID);
		getMeterHardwareVariantCheck(set, flags, 0x1000, EnumHardwareVariant.RADIO_HLC);
		// LoRaWAN is checked only when the bidirectional bit 0x0400 is set, so 0x2000 on its own
		// adds nothing.
		if ((flags & 0x0400) == 0x0400) {
			getMeterHardwareVariantCheck(set, flags, 0x2000, EnumHardwareVariant.RADIO_LORAWAN);
		}

		// The copy is wrapped read-only, so callers cannot change the returned list.
		return Collections.unmodifiableList(new ArrayList<>(set));
	}

	public IHydrusVariant createVariant(final IDeviceRuntimeData<?, ?, ?> runtimeData, final EnumDeviceModule module) {

		final HydrusVariant result = new HydrusVariant();
		final int generation = runtimeData.getDeviceGeneration();
		final int major = runtimeData.getDeviceFirmwareVersionMain();
		final int minor = runtimeData.getDeviceFirmwareVersionSub();
		final int patch = runtimeData.getDeviceFirmwareVersionPatch();

		// Hydrus 1 modules: major 6 marks firmware 1.13.
		if ((module == EnumDeviceModule.HYDRUS) || (module == EnumDeviceModule.HYDRUS_R4)) {
			result.setHydrus2(false);
			result.setBulkVariant(false);

			final boolean fw1_13 = major == 6;
			result.setHydrus1Fw13(fw1_13);

			// Hydrus 1
			// FW 5.1 USA / FW 6.x.6 USA
			final boolean usaVariant = (major == 5) && (minor == 1) || (major == 6) && (patch == 6);
			result.setUsaVariant(usaVariant);

		} else if (module == EnumDeviceModule.HYDRUS_V2) {
			result.setHydrus2(true);

			// 1_06
			final boolean fw1_06 = (major == 1) && (minor == 0) && (patch == 6);
			result.setHydrus2Fw106(fw1_06);
			// 1_08
			final boolean fw1_08 = (major == 1) && (minor == 0) && (patch == 8);
			result.setHydrus2Fw108(fw1_08);
			// 1_11
			final boolean fw1_11 = (major == 1) && (minor == 1) && (patch == 1);
			result.setHydrus2Fw111(fw1_11);
			// 1_13
			final boolean fw1_13 = (major == 1) && (minor == 1) && (patch == 3);
			result.setHydrus2Fw113(fw1_13);
			// 1_24
			final boolean fw1_24 = (major == 1) && (minor == 2) && (patch == 4);
			result.setHydrus2Fw124(fw1_24);
			// 1_25
			final boolean fw1_25 = (major == 1) && (minor == 2) && ((patch == 5) || (patch == 6));
			result.setHydrus2Fw125(fw1_25);

			// 2_0
			final boolean fw2_0 = (major == 2) && (minor == 0);
			result.setHydrus2Fw2(fw2_0);

			// 2_1
			final boolean fw2_1 = (major == 2) && (minor == 1);
			result.setHydrus2Fw21x(fw2_1);

			// 5_3
			final boolean fw5_3 = (major == 5) && (minor == 3);
			result.setHydrus2Fw53x(fw5_3);

			// 6_1
			final boolean fw6_1 = (major == 6) && (minor == 1);
			result.setHydrus2Fw61xff(fw6_1);

			// >= 2.0
			final boolean fw2_0ff = fw2_0 || fw2_1 || fw5_3 || fw6_1;
			result.setHydrus2Fw2ff(fw2_0ff);

			// >= 2.1
			final boolean fw2_1ff = fw2_1 || fw5_3 || fw6_1;
			result.setHydrus2Fw21xff(fw2_1ff);

			result.setHydrus2Fw53xff(fw5_3 || fw6_1);

			// >= 1.25
			final boolean fw1_25ff = fw1_25 || fw2_0ff;
			result.setHydrus2Fw125ff(fw1_25ff);
			// >= 1.24
			final boolean fw1_24ff = fw1_24 || fw1_25ff;
			result.setHydrus2Fw124ff(fw1_24ff);
			// >= 1.13
			final boolean fw1_13ff = fw1_13 || fw1_24ff;
			result.setHydrus2Fw113ff(fw1_13ff);

			// Bulk variant
			// Hydrus 2: 117
			// Hydrus 2: 119 && ( 1_24 || 6_1 )
			final boolean bulkVariant = (generation == 117) || (generation == 119) && (fw1_24 || fw6_1);
			result.setBulkVariant(bulkVariant);

			// Generation 119 or FW 1.1.3 => USA variant
			final boolean usaVariant = (generation == 119) || (major == 1) && (minor == 1) && (patch == 3);
			result.setUsaVariant(usaVariant);

		} else if (module == EnumDeviceModule.HYDRUS_V2MC) {
			// 3_x
			final boolean fw3_ff = major == 3;
			result.setHydrus2McFw3(fw3_ff);

			// >= 3.0
			result.setHydrus2McFw3ff(fw3_ff);

			// 3_2
			final boolean fw3_2x = (major == 3) && (minor == 2);
			result.setHydrus2McFw32x(fw3_2x);

			// >= 3.2
			result.setHydrus2McFw32xff(fw3_2x);

			result.setUsaVariant(false);

			// These Hydrus 2 cumulative flags are fixed for this module and do not depend on the
			// firmware read above; hydrus2 itself is left false.
			result.setHydrus2Fw113ff(true);
			result.setHydrus2Fw124ff(true);
			result.setHydrus2Fw125ff(true);
			result.setHydrus2Fw2(false);
			result.setHydrus2Fw2ff(true);
			result.setHydrus2Fw21x(false);
			result.setHydrus2Fw21xff(true);
			result.setHydrus2Fw53x(false);
			result.setHydrus2Fw53xff(false);
		}

		// A module that matches no branch gets a bean with every flag false.
		return result;
	}

}
