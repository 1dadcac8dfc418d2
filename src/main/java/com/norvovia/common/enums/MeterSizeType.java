/*
 * Lookup table from a numeric meter size id to a display name. getMeterSizeType turns an id into a
 * constant and falls back to UNKNOWN, while getId, getName and toString return the two stored
 * fields. Ids run from 0x00 to 0x74 in declaration order, but some numbers in that range have no
 * constant.
 */
package com.norvovia.common.enums;

public enum MeterSizeType
{
	/**
	 * Default enum value.
	 */
	UNKNOWN(0x00, "unknown"),
	US_5_8(0x01, "US 5/8\""),
	US_5_8_3_4(0x02, "US 5/8 x 3/4\""),
	US_3_4(0x03, "US 3/4\""),
	US_1(0x04, "US 1\""),
	US_1_5(0x05, "US 1.5\""),
	US_2(0x06, "US 2\""),
	US_3(0x07, "US 3\""),
	US_4(0x08, "US 4\""),
	US_6(0x09, "US 6\""),
	US_8(0x0A, "US 8\""),
	US_10(0x0B, "US 10\""),
	US_16(0x0C, "US 16\""),
	US_24(0x0D, "US 24\""),
	US_32(0x0E, "US 32\""),
	/**
	 * US_12 takes 0x0F after US_32, so the order of the list does not follow meter size.
	 */
	US_12(0x0F, "US 12\""),
	/**
	 * From 0x10 the ids cover the other size families. A new constant needs an id that no other
	 * constant uses, because lookup returns the first match.
	 */
	DN_640_15(0x10, "640 DN15"),
	MC_COAX(0x11, "640 MC coax"),
	DN_640_20(0x12, "640 DN20"),
	DN_640_25(0x13, "640 DN25"),
	DN_640_32(0x14, "640 DN32"),
	DN_640_40(0x15, "640 DN40"),
	DN_640_X3(0x16, "640 DN x3"),
	MEISTREAM_DN_40(0x17, "Meistream DN 40"),
	MEISTREAM_DN_50(0x18, "Meistream DN 50"),
	MEISTREAM_DN_65(0x19, "Meistream DN 65"),
	MEISTREAM_DN_80(0x1A, "Meistream DN 80"),
	MEISTREAM_DN_100(0x1B, "Meistream DN 100"),
	MEISTREAM_DN_125(0x1C, "Meistream DN 125"),
	MEISTREAM_DN_150(0x1D, "Meistream DN 150"),
	MEISTREAM_DN_200(0x1E, "Meistream DN 200"),
	MEISTREAM_DN_250(0x1F, "Meistream DN 250"),
	MEISTREAM_DN_300(0x20, "Meistream DN 300"),
	MEISTREAM_DN_XX1(0x21, "Meistream DN xx1"),
	MEISTREAM_DN_XX2(0x22, "Meistream DN xx2"),
	MEISTREAM_DN_XX3(0x23, "Meistream DN xx3"),
	MEISTREAM_PLUS_DN_40(0x24, "Meistream Plus DN 40"),
	MEISTREAM_PLUS_DN_50(0x25, "Meistream Plus DN 50"),
	MEISTREAM_PLUS_DN_65(0x26, "Meistream Plus DN 65"),
	MEISTREAM_PLUS_DN_80(0x27, "Meistream Plus DN 80"),
	MEISTREAM_PLUS_DN_100(0x28, "Meistream Plus DN 100"),
	MEISTREAM_PLUS_DN_150(0x29, "Meistream Plus DN 150"),
	MEISTREAM_PLUS_DN_XX1(0x2A, "Meistream Plus DN xx1"),
	MEISTREAM_PLUS_DN_XX2(0x2B, "Meistream Plus DN xx2"),
	MEISTREAM_PLUS_DN_XX3(0x2C, "Meistream Plus DN xx3"),
	MEITWIN_DN_50(0x2D, "Meitwin DN 50 R*"),
	MEITWIN_DN_65(0x2E, "Meitwin DN 65 R*"),
	MEITWIN_DN_80(0x2F, "Meitwin DN 80 R*"),
	MEITWIN_DN_100(0x30, "Meitwin DN 100 R*"),
	MEITWIN_DN_XX1(0x31, "Meitwin DN xx1"),
	MEITWIN_DN_XX2(0x32, "Meitwin DN xx2"),
	MEITWIN_DN_XX3(0x33, "Meitwin DN xx3"),
	MEITWIN_DN_XX4(0x34, "Meitwin DN xx4"),
	MTW_612(0x35, "612 MTW"),
	MTW_612_XX1(0x36, "612 xx1"),
	MTW_612_XX2(0x37, "612 xx2"),
	WPV_MS_DN_150(0x38, "WPV-MS DN 150 R*"),
	WPV_MS_DN_XX1(0x39, "WPV-MS DN xx1"),
	RK_MS(0x3A, "RK-MS Q3=16"),
	RK_MS_XX1(0x3B, "RK-MS xx1"),
	RK_MS_XX2(0x3C, "RK-MS xx2"),
	WPD_DN_40(0x3D, "WPD DN 40"),
	WPD_DN_50(0x3E, "WPD DN 50"),
	WPD_DN_65(0x3F, "WPD DN 65"),
	WPD_DN_80(0x40, "WPD DN 80"),
	WPD_DN_100(0x41, "WPD DN 100"),
	WPD_DN_125(0x42, "WPD DN 125"),
	WPD_DN_150(0x43, "WPD DN 150"),
	WPD_DN_200(0x44, "WPD DN 200"),
	WPD_DN_250(0x45, "WPD DN 250"),
	WPD_DN_300(0x46, "WPD DN 300"),
	WPD_DN_XX1(0x47, "WPD DN xx1"),
	WPD_DN_XX2(0x48, "WPD DN xx2"),
	WPD_DN_XX3(0x49, "WPD DN xx3"),
	WSD_DN_50(0x4A, "WSD DN 50"),
	WSD_DN_65(0x4B, "WSD DN 65"),
	WSD_DN_80(0x4C, "WSD DN 80"),
	WSD_DN_100(0x4D, "WSD DN 100"),
	WSD_DN_150(0x4E, "WSD DN 150"),
	/**
	 * Ids 0x4F to 0x51 have no constant, so getMeterSizeType returns UNKNOWN for them.
	 */
	WPD_DN_40_R(0x52, "WPD DN 40 R*"),
	WPD_DN_50_R(0x53, "WPD DN 50 R*"),
	WPD_DN_65_R(0x54, "WPD DN 65 R*"),
	WPD_DN_80_R(0x55, "WPD DN 80 R*"),
	WPD_DN_100_R(0x56, "WPD DN 100 R*"),
	WPD_DN_125_R(0x57, "WPD DN 125 R*"),
	WPD_DN_150_R(0x58, "WPD DN 150 R*"),
	WPD_DN_200_R(0x59, "WPD DN 200 R*"),
	WPD_DN_250_R(0x5A, "WPD DN 250 R*"),
	WPD_DN_300_R(0x5B, "WPD DN 300 R*"),
	/**
	 * Ids 0x5C to 0x5E are likewise unassigned and resolve to UNKNOWN.
	 */
	WSD_DN_50_R(0x5F, "WSD DN 50 R*"),
	WSD_DN_65_R(0x60, "WSD DN 65 R*"),
	WSD_DN_80_R(0x61, "WSD DN 80 R*"),
	WSD_DN_100_R(0x62, "WSD DN 100 R*"),
	WSD_DN_150_R(0x63, "WSD DN 150 R*"),
	DN_13(0x64, "DN 13"),
	DN_15(0x65, "DN 15"),
	DN_20(0x66, "DN 20"),
	DN_25(0x67, "DN 25"),
	DN_32(0x68, "DN 32"),
	/**
	 * Ids 0x69 and 0x6A are skipped between DN_32 and DN_40, and any id above 0x74 also resolves
	 * to UNKNOWN.
	 */
	DN_40(0x6B, "DN 40"),
	DN_50(0x6C, "DN 50"),
	DN_65(0x6D, "DN 65"),
	DN_80(0x6E, "DN 80"),
	DN_100(0x6F, "DN 100"),
	DN_125(0x70, "DN 125"),
	DN_150(0x71, "DN 150"),
	DN_200(0x72, "DN 200"),
	DN_250(0x73, "DN 250"),
	DN_300(0x74, "DN 300");

	/**
	 * Numeric id matched by getMeterSizeType; 0x00 belongs to UNKNOWN itself, so an id of 0
	 * returns UNKNOWN through a real match.
	 */
	private final int id;
	/**
	 * Display text returned by both getName and toString.
	 */
	private final String name;

	private MeterSizeType(final int id, final String name)
	{
		this.id = id;
		this.name = name;
	}

	/**
	 * @param id
	 *            the id of searched {@code MeterSizeType}.
	 * @return the {@code MeterSizeType} corresponding to the passed id.
	 *         If the id does not match known {@code MeterSizeType} values,
	 *         returns {@code MeterSizeType.UNKNOWN}.
	 */
	public static MeterSizeType getMeterSizeType(final Integer id)
	{
		// A null id skips the search and yields UNKNOWN rather than failing on unboxing.
		if (id != null)
		{
			// Linear scan over every constant in declaration order. Because the ids are unique,
			// the first match is the only one; for example, 0x6C returns DN_50.
			for (final MeterSizeType meterSizeType : MeterSizeType.values())
			{
				// intValue makes this a plain int comparison, so equal numbers match regardless of
				// which Integer instance was passed.
				if (meterSizeType.getId() == id.intValue())
				{
					return meterSizeType;
				}
			}
		}

		// Reached for a null id and for any id without a constant, such as 0x50 or 0x75.
		return UNKNOWN;
	}

	public final int getId()
	{
		return id;
	}

	public final String getName()
	{
		return name;
	}

	/**
	 * @return the name of {@code MeterSizeType}.
	 */
	@Override
	public final String toString()
	{
		return name;
	}
}
