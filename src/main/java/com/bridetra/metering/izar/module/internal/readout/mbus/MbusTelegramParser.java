/*
 * Turns the data records of an M-Bus application payload into measurement objects. parseTelegram
 * and the simpler parsePayload walk the payload one record at a time through parseDataRecord. That
 * method reads the DIF and its extensions, passes the VIF bytes to parseRecord and the decode*Vif
 * methods, which fill a TorteTixState2 with description, exponent and unit, and then reads the
 * value bytes as the DIF data field code says. The collected blocks then go through
 * addRecordToMeasurement into time points keyed by storage number and tariff, and the timestamps
 * of those points are resolved afterwards. parseTelegram also computes a format signature over the
 * header bytes and expands nested manufacturer blocks and compact profiles, and parseCompactFrame
 * rebuilds a full record stream from a compact frame before calling parseTelegram.
 */
package com.bridetra.metering.izar.module.internal.readout.mbus;


import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.Checksum;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.BcdString;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.common.api.v1r0.spde.SappelPriosAddress;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.TimePoint;
import com.bridetra.metering.izar.module.internal.readout.address.device.MbusAddress;
import com.bridetra.metering.izar.module.internal.readout.address.impl.SpdeAddress;
import com.bridetra.metering.izar.module.internal.readout.bean.EnumDataFieldMeaning;
import com.bridetra.metering.izar.module.internal.readout.bean.FormatFrameDescription;
import com.bridetra.metering.izar.module.internal.readout.bean.SpecDataFieldMeaning;
import com.bridetra.metering.izar.module.internal.readout.mbus.parser.MBusPayloadParser;
import com.bridetra.metering.izar.module.internal.readout.mbus.parser.MBusRecordParser;
import com.bridetra.metering.izar.module.internal.readout.mozart.MozartDecoder;
import com.bridetra.metering.izar.module.internal.utils.manufacturer.ManufacturerCodec;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumDataType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumFrameContentType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumTsPrecision;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementDate;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNoValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNumber;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescription;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescriptionExt;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumFunctionField;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.IDibVib;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.measure.Unit;
import javax.measure.quantity.Time;


import tec.uom.se.unit.MetricPrefix;
import tec.uom.se.unit.Units;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * Has no instance fields, so every call works only on the arrays, blocks and result objects passed
 * in, plus the static lookup tables below.
 */
public final class MbusTelegramParser {
	private static final Logger log = LoggerFactory.getLogger(MbusTelegramParser.class);

    /**
     * Shared instance; parsePayload and parseTelegram call parseDataRecord through it, so it is
     * the same object as the one they run on.
     */
    public static final MbusTelegramParser INSTANCE = new MbusTelegramParser();
	
	/**
	 * Blocks with one of these descriptions have their value bytes read as date encodings, not as
	 * integers, in parseDataRecord. The data field length picks the decoder: 2 bytes type G, 3
	 * bytes type J, 4 bytes type F, 6 bytes type I, and LVAR 0xE0 to 0xEF type M.
	 */
	private static final Set<EnumDescription> timeDescriptions = Collections.unmodifiableSet(
			EnumSet.of(EnumDescription.DATE, EnumDescription.DATE_TIME, EnumDescription.BATTERY_CHANGE,
					EnumDescription.TARIF_START, EnumDescription.LEAKAGE_TIMEPOINT_START));

	/**
	 * Data after a 0x0F or 0x1F DIF is sent to a parser chosen by the three-letter manufacturer
	 * code decoded from the next two bytes; codes not in this map are kept as a single hex string
	 * block.
	 */
	private static final Map<String, MBusPayloadParser> decodersByManufacturer;

	static {
		Map<String, MBusPayloadParser> mfrMap = new HashMap<>();
		mfrMap.put("DME", MBusRecordParser.INSTANCE);
		mfrMap.put("MOZ", MozartDecoder.INSTANCE);
		decodersByManufacturer = Collections.unmodifiableMap(mfrMap);
	}

	private MbusTelegramParser() {
	}

	/**
	 * Accepts 1 through 7 inclusive; 0 and every value from 8 up are rejected.
	 */
	public static boolean isInRange(int value) {
        return value > 0 && value < 8;
    }

	/**
	 * Only reports the block's validity flag, through isReadable.
	 */
	public static boolean isRecordActive(TorteTixState2 dataBlock) {
		return isReadable(dataBlock);
	}

	/**
	 * Decodes the primary VIF at offset by testing its bits from 0x40 downwards, setting
	 * description, power-of-ten exponent and unit on block. It returns the index after the VIF, or
	 * after the following byte when 0x7B or 0x7D pulls in an extension table and followMultivif is
	 * true. The 0x80 extension bit is not examined here; decodeVifChain deals with it.
	 */
	public final int decodeMainVif(byte[] data, int offset, TorteTixState2 block, boolean followMultivif,
			List<TorteTixState2> dataBlocks) {
		// Default, so that codes no branch below assigns stay marked unsupported.
		block.setDescription(EnumDescription.NOT_SUPPORTED);
		int vif = data[offset] & 0xFF;
		if ((vif & 0x40) == 0) {
			if ((vif & 0x20) == 0) {
				if ((vif & 0x10) == 0) {
					if ((vif & 0x08) == 0) {
						block.setDescription(EnumDescription.ENERGY);
						// The low three bits carry the scale, e.g. VIF 0x06 gives 6 - 3 = 3, i.e.
						// the raw value times 10^3 Wh.
						int exp = (vif & 0x07) - 3;
						block.setExponent(exp);
						block.setUnit(Units.WATT.multiply(Units.HOUR));

					} else {
						block.setDescription(EnumDescription.ENERGY);
						// Joule energy uses the bits unshifted: 0x0E gives exponent 6.
						int exp = (vif & 0x07);
						block.setExponent(exp);
						block.setUnit(Units.JOULE);
					}
				} else {
					if ((vif & 0x08) == 0) {
						block.setDescription(EnumDescription.VOLUME);
						// Volume scale starts at 10^-6 m³: VIF 0x13 gives 3 - 6 = -3, so a raw
						// count of 1234 means 1.234 m³.
						int exp = (vif & 0x07) - 6;
						block.setExponent(exp);
						block.setUnit(Units.CUBIC_METRE);
					} else {
						block.setDescription(EnumDescription.MASS);
						// Mass 0x18 to 0x1F, scaled from 10^-3 kg.
						int exp = (vif & 0x07) - 3;
						block.setExponent(exp);
						block.setUnit(Units.KILOGRAM);
					}
				}

			} else {
				if ((vif & 0x10) == 0) {
					if ((vif & 0x08) == 0) {
						// 0x20 to 0x27 are on time and operating time; bits 0x02 and 0x01 choose
						// the unit through timeUnit, and no exponent is set.
						if ((vif & 0x04) == 0) {
							block.setDescription(EnumDescription.ON_TIME);
						} else {
							block.setDescription(EnumDescription.OPERATING_TIME);
						}
						block.setUnit(timeUnit(vif));
					} else {
						// 0x28 to 0x2F power in W, e.g. 0x2B gives exponent 0.
						block.setDescription(EnumDescription.POWER);
						int exp = (vif & 0x07) - 3;
						block.setExponent(exp);
						block.setUnit(Units.WATT);
					}
				} else {
					if ((vif & 0x08) == 0) {
						block.setDescription(EnumDescription.POWER);
						int exp = vif & 0x07;
						block.setExponent(exp);
						// 0x30 to 0x37 power expressed as J/h with an unshifted exponent.
						block.setUnit(Units.JOULE.divide(Units.HOUR));
					} else {
						block.setDescription(EnumDescription.VOLUME_FLOW);
						int exp = (vif & 0x07) - 6;
						block.setExponent(exp);
						// 0x38 to 0x3F volume flow in m³/h, e.g. 0x3B gives 3 - 6 = -3 (litres per
						// hour).
						block.setUnit(Units.CUBIC_METRE.divide(Units.HOUR));
					}
				}

			}
		} else {
			if ((vif & 0x20) == 0) {
				if ((vif & 0x10) == 0) {
					if ((vif & 0x08) == 0) {
						block.setDescription(EnumDescription.VOLUME_FLOW_EXT);
						// 0x40 to 0x47 volume flow per minute with an offset of 7, 0x48 to 0x4F
						// per second with an offset of 9.
						int exp = (vif & 0x07) - 7;
						block.setExponent(exp);
						block.setUnit(Units.CUBIC_METRE.divide(Units.MINUTE));
					} else {
						block.setDescription(EnumDescription.VOLUME_FLOW_EXT);
						int exp = (vif & 0x07) - 9;
						block.setExponent(exp);
						block.setUnit(Units.CUBIC_METRE.divide(Units.SECOND));
					}
				} else {
					if ((vif & 0x08) == 0) {
						// 0x50 to 0x57 mass flow in kg/h.
						block.setDescription(EnumDescription.MASS_FLOW);
						int exp = (vif & 0x07) - 3;
						block.setExponent(exp);
						block.setUnit(Units.KILOGRAM.divide(Units.HOUR));
					} else {
						if ((vif & 0x04) == 0) {
							block.setDescription(EnumDescription.FLOW_TEMPERATURE);
							// Temperatures use only two scale bits, e.g. 0x5A gives (2) - 3 = -1,
							// tenths of a degree; 0x58 to 0x5B are flow and 0x5C to 0x5F return
							// temperature.
							int exp = (vif & 0x03) - 3;
							block.setExponent(exp);
							block.setUnit(Units.CELSIUS);
						} else {
							block.setDescription(EnumDescription.RETURN_TEMPERATURE);
							int exp = (vif & 0x03) - 3;
							block.setExponent(exp);
							block.setUnit(Units.CELSIUS);
						}
					}
				}

			} else {
				if ((vif & 0x10) == 0) {
					if ((vif & 0x08) == 0) {
						if ((vif & 0x04) == 0) {
							// 0x60 to 0x63 temperature difference, 0x64 to 0x67 external
							// temperature, both in degrees Celsius.
							block.setDescription(EnumDescription.TEMPERATURE_DIFFERENCE);
							int exp = (vif & 0x03) - 3;
							block.setExponent(exp);
							block.setUnit(Units.CELSIUS);
						} else {
							block.setDescription(EnumDescription.EXTERNAL_TEMPERATURE);
							int exp = (vif & 0x03) - 3;
							block.setExponent(exp);
							block.setUnit(Units.CELSIUS);
						}
					} else {
						if ((vif & 0x04) == 0) {
							// 0x68 to 0x6B pressure in bar with the same two-bit scale.
							block.setDescription(EnumDescription.PRESSURE);
							int exp = (vif & 0x03) - 3;
							block.setExponent(exp);
							block.setUnit(AdvUnits.BAR);
						} else {
							// 0x6C is a date and 0x6D a date and time; both get the DATE_TYPE ext
							// type and no unit, and their values are decoded as dates because the
							// descriptions are in timeDescriptions.
							if ((vif & 0x02) == 0) {
								if ((vif & 0x01) == 0) {
									block.setDescription(EnumDescription.DATE);
									block.setExtType(MBusDataBlockExtType.DATE_TYPE);
								} else {
									block.setDescription(EnumDescription.DATE_TIME);
									block.setExtType(MBusDataBlockExtType.DATE_TYPE);
								}
							} else {
								if ((vif & 0x01) == 0) {
									// 0x6E is H_C_A; 0x6F stays unsupported.
									block.setDescription(EnumDescription.H_C_A);
								} else {
									block.setDescription(EnumDescription.NOT_SUPPORTED);
								}
							}
						}
					}
				} else {
					if ((vif & 0x08) == 0) {
						if ((vif & 0x04) == 0) {
							// 0x70 to 0x77 are averaging and actuality durations with the unit
							// from timeUnit.
							block.setDescription(EnumDescription.AVERAGING_DURATION);
						} else {
							block.setDescription(EnumDescription.ACTUALITY_DURATION);
						}
						block.setUnit(timeUnit(vif));
					} else {
						if ((vif & 0x04) == 0) {
							if ((vif & 0x02) == 0) {
								if ((vif & 0x01) == 0) {
									// 0x78 fabrication number, 0x79 extended identification, 0x7A
									// address; none carries a unit.
									block.setDescription(EnumDescription.FABRICATION_NO);
								} else {
									block.setDescription(EnumDescription.EXTENDED_IDENTIFICATION);
								}
							} else {
								if ((vif & 0x01) == 0) {
									block.setDescription(EnumDescription.ADDRESS);
								} else {
									// 0x7B: the next byte is decoded from the first extension
									// table by decodeVif. The offset is advanced here and once
									// more at the end, so the return value lands after both bytes.
									offset++;
									if (data.length > offset && followMultivif) {
										decodeVif(data[offset], block);
									} else {
										block.setDescription(EnumDescription.NOT_SUPPORTED);
										log.info("Trying to decode a mainVIF even though it is an alternate extended vif");
									}
								}
							}
						} else {
							if ((vif & 0x02) == 0) {
								if ((vif & 0x01) == 0) {
									// 0x7C is handled by parseRecord before it calls this method,
									// so here it is only marked unsupported.
									block.setDescription(EnumDescription.NOT_SUPPORTED);
								} else {
									// 0x7D: the next byte goes to the second extension table,
									// which can also append a separate block to dataBlocks. When
									// it is not followed, the description stays the unsupported
									// default set at the start.
									offset++;
									if (data.length > offset && followMultivif) {
										decodeAlternateVif(data, offset, block, dataBlocks);
									} else {
										log.info("Trying to decode a mainVIF even though it is a main extended vif");
									}
								}
							} else {
								if ((vif & 0x01) == 0) {
									// 0x7E future value, 0x7F manufacturer-specific; parseRecord
									// routes 0x7E itself as ANY_VIF before reaching here.
									block.setDescription(EnumDescription.FUTURE_VALUE);
								} else {
									block.setDescription(EnumDescription.MANUFACTURER_SPECIFIC);
								}
							}
						}
					}
				}

			}
		}

		// Steps past the VIF byte itself; the extension bytes are left to decodeVifChain.
		offset++;
		return offset;
	}

	/**
	 * The two low bits choose the unit: 00 s, 01 min, 10 h, 11 d; e.g. VIF 0x22 gives hours.
	 */
	private static Unit<Time> timeUnit(int vif) {

		if ((vif & 0x02) == 0) {
			if ((vif & 0x01) == 0) {
				return Units.SECOND;
			} else {
				return Units.MINUTE;
			}
		} else {
			if ((vif & 0x01) == 0) {
				return Units.HOUR;
			} else {
				return Units.DAY;
			}
		}
	}

	/**
	 * Same mapping as timeUnit without the Time type bound; the masked value is 0 to 3, so the
	 * default label only shares the seconds case.
	 */
	private static Unit<?> durationUnit(int vif) {
		switch (vif & 0x03) {
		case 0:
		default:
			return Units.SECOND;
		case 1:
			return Units.MINUTE;
		case 2:
			return Units.HOUR;
		case 3:
			return Units.DAY;
		}
	}

	/**
	 * Calendar scale: 00 hour, 01 day, 10 month, 11 year; e.g. 0x6D gives days.
	 */
	private static Unit<?> calendarUnit(int vif) {
		switch (vif & 0x03) {
		case 0:
		default:
			return Units.HOUR;
		case 1:
			return Units.DAY;
		case 2:
			return AdvUnits.MONTH;
		case 3:
			return Units.YEAR;
		}
	}

	/**
	 * Interprets one VIF extension byte that follows a primary VIF. Depending on the code it adds
	 * description extensions, multiplies the block's unit, corrects the exponent or sets a
	 * duration unit. decodeVifChain calls it once per chained byte. Only the low seven bits
	 * matter. Code 0x3D throws MBusParseException, and decodeVifChain catches the first 0x3D in a
	 * chain before it gets here.
	 */
	private void decodeUnitVif(int vif, TorteTixState2 block) throws MBusParseException {

		// 0x00 to 0x3F: 0x20 to 0x3F are "per unit" and multiplier extensions, 0x00 to 0x1F are
		// error codes and profile markers.
		if ((vif & 0x40) == 0) {
			if ((vif & 0x20) != 0) {
				if ((vif & 0x10) == 0) {
					if ((vif & 0x08) == 0) {
						if ((vif & 0x04) == 0) {
							if ((vif & 0x02) == 0) {
								if ((vif & 0x01) == 0) {
									// 0x20 to 0x23 divide the unit by s, min, h or d; e.g. m³
									// followed by 0x22 becomes m³/h.
									block.addDescriptionExt(EnumDescriptionExt.PER_TIME);
									block.multiplyUnit(Units.SECOND.inverse());
								} else {
									block.addDescriptionExt(EnumDescriptionExt.PER_TIME);
									block.multiplyUnit(Units.MINUTE.inverse());
								}
							} else {
								if ((vif & 0x01) == 0) {
									block.addDescriptionExt(EnumDescriptionExt.PER_TIME);
									block.multiplyUnit(Units.HOUR.inverse());
								} else {
									block.addDescriptionExt(EnumDescriptionExt.PER_TIME);
									block.multiplyUnit(Units.DAY.inverse());
								}
							}
						} else {
							// 0x24 to 0x26 divide by week, month or year; 0x27 multiplies by
							// rotation.
							if ((vif & 0x02) == 0) {
								if ((vif & 0x01) == 0) {
									block.addDescriptionExt(EnumDescriptionExt.PER_TIME);
									block.multiplyUnit(Units.WEEK.inverse());
								} else {
									block.addDescriptionExt(EnumDescriptionExt.PER_TIME);
									block.multiplyUnit(AdvUnits.MONTH.inverse());
								}
							} else {
								if ((vif & 0x01) == 0) {
									block.addDescriptionExt(EnumDescriptionExt.PER_TIME);
									block.multiplyUnit(Units.YEAR.inverse());
								} else {
									block.addDescriptionExt(EnumDescriptionExt.PER_REVOLUTION);
									block.multiplyUnit(AdvUnits.ROTATION);
								}
							}
						}
					} else {
						// 0x28 to 0x2B only label pulse inputs or outputs; the unit is left as it
						// is.
						if ((vif & 0x04) == 0) {
							if ((vif & 0x02) == 0) {
								if ((vif & 0x01) == 0) {
									block.addDescriptionExt(EnumDescriptionExt.PER_PULSE_IN_0);
								} else {
									block.addDescriptionExt(EnumDescriptionExt.PER_PULSE_IN_1);
								}
							} else {
								if ((vif & 0x01) == 0) {
									block.addDescriptionExt(EnumDescriptionExt.PER_PULSE_OUT_0);
								} else {
									block.addDescriptionExt(EnumDescriptionExt.PER_PULSE_OUT_1);
								}
							}
						} else {
							// 0x2C to 0x2F divide by litre, m³, kg or kelvin.
							if ((vif & 0x02) == 0) {
								if ((vif & 0x01) == 0) {
									block.addDescriptionExt(EnumDescriptionExt.PER_VOLUME);
									block.multiplyUnit(Units.LITRE.inverse());
								} else {
									block.addDescriptionExt(EnumDescriptionExt.PER_VOLUME);
									block.multiplyUnit(Units.CUBIC_METRE.inverse());
								}
							} else {
								if ((vif & 0x01) == 0) {
									block.addDescriptionExt(EnumDescriptionExt.PER_MASS);
									block.multiplyUnit(Units.KILOGRAM.inverse());
								} else {
									block.addDescriptionExt(EnumDescriptionExt.PER_TEMPERATURE);
									block.multiplyUnit(Units.KELVIN.inverse());
								}
							}
						}
					}
				} else {
					if ((vif & 0x08) == 0) {
						if ((vif & 0x04) == 0) {
							if ((vif & 0x02) == 0) {
								if ((vif & 0x01) == 0) {
									// 0x30 and 0x31 divide by kWh or GJ, 0x32 by kW.
									block.addDescriptionExt(EnumDescriptionExt.PER_ENERGY);
									block.multiplyUnit(MetricPrefix.KILO(Units.WATT).multiply(Units.HOUR).inverse());
								} else {
									block.addDescriptionExt(EnumDescriptionExt.PER_ENERGY);
									block.multiplyUnit(MetricPrefix.GIGA(Units.JOULE).inverse());
								}
							} else {
								if ((vif & 0x01) == 0) {
									block.addDescriptionExt(EnumDescriptionExt.PER_POWER);
									block.multiplyUnit(MetricPrefix.KILO(Units.WATT).inverse());
								} else {
									// 0x33 applies both divisions, giving a unit per kelvin and
									// litre.
									block.addDescriptionExt(EnumDescriptionExt.PER_TEMPERATURE);
									block.addDescriptionExt(EnumDescriptionExt.PER_VOLUME);
									block.multiplyUnit(Units.KELVIN.inverse());
									block.multiplyUnit(Units.LITRE.inverse());
								}
							}
						} else {
							if ((vif & 0x02) == 0) {
								if ((vif & 0x01) == 0) {
									// 0x34 and 0x35 divide by volt or ampere; 0x36 multiplies by
									// seconds and 0x37 by s/V.
									block.addDescriptionExt(EnumDescriptionExt.PER_ELECTRIC_POTENTIAL);
									block.multiplyUnit(Units.VOLT.inverse());
								} else {
									block.addDescriptionExt(EnumDescriptionExt.PER_ELECTRIC_CURRENT);
									block.multiplyUnit(Units.AMPERE.inverse());
								}
							} else {
								if ((vif & 0x01) == 0) {
									block.addDescriptionExt(EnumDescriptionExt.MUL_TIME);
									block.multiplyUnit(Units.SECOND);
								} else {
									block.addDescriptionExt(EnumDescriptionExt.MUL_TIME);
									block.addDescriptionExt(EnumDescriptionExt.PER_ELECTRIC_POTENTIAL);
									block.multiplyUnit(Units.SECOND.divide(Units.VOLT));
								}
							}
						}
					} else {
						if ((vif & 0x04) == 0) {
							if ((vif & 0x02) == 0) {
								if ((vif & 0x01) == 0) {
									// 0x38 multiplies by s/A; 0x39 to 0x3C only add markers
									// without touching the unit.
									block.addDescriptionExt(EnumDescriptionExt.MUL_TIME);
									block.addDescriptionExt(EnumDescriptionExt.PER_ELECTRIC_CURRENT);
									block.multiplyUnit(Units.SECOND.divide(Units.AMPERE));
								} else {
									block.addDescriptionExt(EnumDescriptionExt.START_DATE_OF);
								}
							} else {
								if ((vif & 0x01) == 0) {
									block.addDescriptionExt(EnumDescriptionExt.METER_CONDITIONS);
								} else {
									block.addDescriptionExt(EnumDescriptionExt.ACCUMULATION_POSITIV);
								}
							}
						} else {
							if ((vif & 0x02) == 0) {
								if ((vif & 0x01) == 0) {
									block.addDescriptionExt(EnumDescriptionExt.ACCUMULATION_NEGATIV);
								} else {
									// 0x3D lands here; decodeVifChain handles that byte itself, so
									// reaching this branch means the chain is malformed.
									throw new MBusParseException("Accessed not allowed interpretation branch");
								}
							} else {
								if ((vif & 0x01) == 0) {
									block.addDescriptionExt(EnumDescriptionExt.BASE_CONDITIONS);
								} else {
									block.addDescriptionExt(EnumDescriptionExt.OBIS_CODE);
								}
							}
						}
					}
				}
			} else {
				if ((vif & 0x10) == 0) {
					// 0x00 to 0x0F are all data error codes, expanded by decodeErrorCode.
					block.addDescriptionExt(EnumDescriptionExt.DATA_ERROR_CODE);
					decodeErrorCode(vif, block);
				} else if ((vif & 0x08) == 0) {
					if ((vif & 0x04) == 0) {
						if ((vif & 0x02) == 0) {
							// 0x10 and 0x11 replace the description with RESERVED instead of
							// adding an extension.
							block.setDescription(EnumDescription.RESERVED);
						} else {
							if ((vif & 0x01) == 0) {
								block.addDescriptionExt(EnumDescriptionExt.AVR);
							} else {
								block.addDescriptionExt(EnumDescriptionExt.INVERSE_COMPACT_PROFILE_WITHOUT_REGISTERS);
							}
						}
					} else {
						// 0x14 carries no extension
						if ((vif & 0x02) != 0) {
							// 0x15, 0x16 and 0x17 are error codes too.
							block.addDescriptionExt(EnumDescriptionExt.DATA_ERROR_CODE);
							decodeErrorCode(vif, block);
						} else if ((vif & 0x01) != 0) {
							block.addDescriptionExt(EnumDescriptionExt.DATA_ERROR_CODE);
							decodeErrorCode(vif, block);
						}
					}
				} else {
					if ((vif & 0x04) == 0) {
						// 0x18 to 0x1B are error codes; 0x1E and 0x1F mark compact profiles, which
						// parseDataRecord later hands over as raw bytes.
						block.addDescriptionExt(EnumDescriptionExt.DATA_ERROR_CODE);
						decodeErrorCode(vif, block);
					} else if ((vif & 0x02) != 0) {
						if ((vif & 0x01) == 0) {
							block.addDescriptionExt(EnumDescriptionExt.COMPACT_PROFILE_WITH_REGISTERS);
						} else {
							block.addDescriptionExt(EnumDescriptionExt.COMPACT_PROFILE_WITHOUT_REGISTERS);
						}
					} else if ((vif & 0x01) == 0) {
						// 0x1D carries no extension
						block.addDescriptionExt(EnumDescriptionExt.DATA_ERROR_CODE);
						decodeErrorCode(vif, block);
					}
				}
			}
		} else if ((vif & 0x20) == 0) {
			// 0x50 to 0x5F are durations of limit exceedances, with the unit from durationUnit:
			// 0x50 to 0x53 lower first, 0x54 to 0x57 lower last, 0x58 to 0x5B upper first, 0x5C to
			// 0x5F upper last.
			if ((vif & 0x10) != 0) {
				if ((vif & 0x08) == 0) {
					if ((vif & 0x04) == 0) {
						block.addDescriptionExt(EnumDescriptionExt.LOWER);
						block.addDescriptionExt(EnumDescriptionExt.FIRST);
						block.addDescriptionExt(EnumDescriptionExt.DURATION);
						block.addDescriptionExt(EnumDescriptionExt.LIMIT_EXCEEDS);
						block.setUnit(durationUnit(vif));
					} else {
						block.addDescriptionExt(EnumDescriptionExt.LOWER);
						block.addDescriptionExt(EnumDescriptionExt.LAST);
						block.addDescriptionExt(EnumDescriptionExt.DURATION);
						block.addDescriptionExt(EnumDescriptionExt.LIMIT_EXCEEDS);
						block.setUnit(durationUnit(vif));
					}
				} else {
					if ((vif & 0x04) == 0) {
						block.addDescriptionExt(EnumDescriptionExt.UPPER);
						block.addDescriptionExt(EnumDescriptionExt.FIRST);
						block.addDescriptionExt(EnumDescriptionExt.DURATION);
						block.addDescriptionExt(EnumDescriptionExt.LIMIT_EXCEEDS);
						block.setUnit(durationUnit(vif));
					} else {
						block.addDescriptionExt(EnumDescriptionExt.UPPER);
						block.addDescriptionExt(EnumDescriptionExt.LAST);
						block.addDescriptionExt(EnumDescriptionExt.DURATION);
						block.addDescriptionExt(EnumDescriptionExt.LIMIT_EXCEEDS);
						block.setUnit(durationUnit(vif));
					}
				}
			} else if ((vif & 0x08) == 0) {
				// 0x40 lower limit value, 0x41 number of lower exceedances, 0x42 and 0x43 date of
				// begin or end of the first one; the unit is cleared for the date forms.
				if ((vif & 0x04) == 0) {
					if ((vif & 0x02) == 0) {
						if ((vif & 0x01) == 0) {
							block.addDescriptionExt(EnumDescriptionExt.LOWER);
							block.addDescriptionExt(EnumDescriptionExt.LIMIT_VALUE);
						} else {
							block.addDescriptionExt(EnumDescriptionExt.LOWER);
							block.addDescriptionExt(EnumDescriptionExt.LIMIT_EXCEEDS);
							block.addDescriptionExt(EnumDescriptionExt.NUMBER_OF_EXCEEDS);
						}
					} else {
						if ((vif & 0x01) == 0) {
							block.addDescriptionExt(EnumDescriptionExt.DATE_TIME);
							block.addDescriptionExt(EnumDescriptionExt.LIMIT_EXCEEDS);
							block.addDescriptionExt(EnumDescriptionExt.LOWER);
							block.addDescriptionExt(EnumDescriptionExt.BEGIN);
							block.addDescriptionExt(EnumDescriptionExt.FIRST);
							block.setUnit(null);
						} else {
							block.addDescriptionExt(EnumDescriptionExt.DATE_TIME);
							block.addDescriptionExt(EnumDescriptionExt.LIMIT_EXCEEDS);
							block.addDescriptionExt(EnumDescriptionExt.LOWER);
							block.addDescriptionExt(EnumDescriptionExt.END);
							block.addDescriptionExt(EnumDescriptionExt.FIRST);
							block.setUnit(null);
						}
					}
				} else if ((vif & 0x02) != 0) {
					// 0x46 and 0x47 give begin and end of the last lower exceedance; 0x44 and 0x45
					// add nothing.
					if ((vif & 0x01) == 0) {
						block.addDescriptionExt(EnumDescriptionExt.DATE_TIME);
						block.addDescriptionExt(EnumDescriptionExt.LIMIT_EXCEEDS);
						block.addDescriptionExt(EnumDescriptionExt.LOWER);
						block.addDescriptionExt(EnumDescriptionExt.BEGIN);
						block.addDescriptionExt(EnumDescriptionExt.LAST);
						block.setUnit(null);
					} else {
						block.addDescriptionExt(EnumDescriptionExt.DATE_TIME);
						block.addDescriptionExt(EnumDescriptionExt.LIMIT_EXCEEDS);
						block.addDescriptionExt(EnumDescriptionExt.LOWER);
						block.addDescriptionExt(EnumDescriptionExt.END);
						block.addDescriptionExt(EnumDescriptionExt.LAST);
						block.setUnit(null);
					}
				}
			} else {
				// 0x48 to 0x4F mirror the lower-limit codes for the upper limit, with 0x4C and
				// 0x4D adding nothing.
				if ((vif & 0x04) == 0) {
					if ((vif & 0x02) == 0) {
						if ((vif & 0x01) == 0) {
							block.addDescriptionExt(EnumDescriptionExt.UPPER);
							block.addDescriptionExt(EnumDescriptionExt.LIMIT_VALUE);
						} else {
							block.addDescriptionExt(EnumDescriptionExt.UPPER);
							block.addDescriptionExt(EnumDescriptionExt.LIMIT_EXCEEDS);
							block.addDescriptionExt(EnumDescriptionExt.NUMBER_OF_EXCEEDS);
						}
					} else {
						if ((vif & 0x01) == 0) {
							block.addDescriptionExt(EnumDescriptionExt.DATE_TIME);
							block.addDescriptionExt(EnumDescriptionExt.LIMIT_EXCEEDS);
							block.addDescriptionExt(EnumDescriptionExt.UPPER);
							block.addDescriptionExt(EnumDescriptionExt.BEGIN);
							block.addDescriptionExt(EnumDescriptionExt.FIRST);
							block.setUnit(null);
						} else {
							block.addDescriptionExt(EnumDescriptionExt.DATE_TIME);
							block.addDescriptionExt(EnumDescriptionExt.LIMIT_EXCEEDS);
							block.addDescriptionExt(EnumDescriptionExt.UPPER);
							block.addDescriptionExt(EnumDescriptionExt.END);
							block.addDescriptionExt(EnumDescriptionExt.FIRST);
							block.setUnit(null);
						}
					}
				} else if ((vif & 0x02) != 0) {
					if ((vif & 0x01) == 0) {
						block.addDescriptionExt(EnumDescriptionExt.DATE_TIME);
						block.addDescriptionExt(EnumDescriptionExt.LIMIT_EXCEEDS);
						block.addDescriptionExt(EnumDescriptionExt.UPPER);
						block.addDescriptionExt(EnumDescriptionExt.BEGIN);
						block.addDescriptionExt(EnumDescriptionExt.LAST);
						block.setUnit(null);
					} else {
						block.addDescriptionExt(EnumDescriptionExt.DATE_TIME);
						block.addDescriptionExt(EnumDescriptionExt.LIMIT_EXCEEDS);
						block.addDescriptionExt(EnumDescriptionExt.UPPER);
						block.addDescriptionExt(EnumDescriptionExt.END);
						block.addDescriptionExt(EnumDescriptionExt.LAST);
						block.setUnit(null);
					}
				}
			}
		} else {
			// 0x60 to 0x63 first duration and 0x64 to 0x67 last duration, with the unit from
			// durationUnit.
			if ((vif & 0x10) == 0) {
				if ((vif & 0x08) == 0) {
					if ((vif & 0x04) == 0) {
						block.addDescriptionExt(EnumDescriptionExt.FIRST);
						block.addDescriptionExt(EnumDescriptionExt.DURATION);
						block.setUnit(durationUnit(vif));
					} else {
						block.addDescriptionExt(EnumDescriptionExt.LAST);
						block.addDescriptionExt(EnumDescriptionExt.DURATION);
						block.setUnit(durationUnit(vif));
					}
				} else {
					if ((vif & 0x04) == 0) {
						if ((vif & 0x02) == 0) {
							if ((vif & 0x01) == 0) {
								// 0x68 to 0x6F add value markers (during limit exceedance,
								// leakage, overflow) and begin or end of first or last.
								block.addDescriptionExt(EnumDescriptionExt.VALUE_DURING_LOWER_LIMIT_EXCEED);
							} else {
								block.addDescriptionExt(EnumDescriptionExt.LEAKAGE_VALUES);
							}
						} else {
							if ((vif & 0x01) == 0) {
								block.addDescriptionExt(EnumDescriptionExt.BEGIN);
								block.addDescriptionExt(EnumDescriptionExt.FIRST);
							} else {
								block.addDescriptionExt(EnumDescriptionExt.END);
								block.addDescriptionExt(EnumDescriptionExt.FIRST);
							}
						}
					} else {
						if ((vif & 0x02) == 0) {
							if ((vif & 0x01) == 0) {
								block.addDescriptionExt(EnumDescriptionExt.VALUE_DURING_UPPER_LIMIT_EXCEED);
							} else {
								block.addDescriptionExt(EnumDescriptionExt.OVERFLOW_VALUES);
							}
						} else {
							if ((vif & 0x01) == 0) {
								block.addDescriptionExt(EnumDescriptionExt.BEGIN);
								block.addDescriptionExt(EnumDescriptionExt.LAST);
							} else {
								block.addDescriptionExt(EnumDescriptionExt.END);
								block.addDescriptionExt(EnumDescriptionExt.LAST);
							}
						}
					}
				}
			} else if ((vif & 0x08) == 0) {
				// additive correction of the exponent
				block.setExponent(block.getExponent() + ((vif & 0x07) - 6));
			} else if ((vif & 0x04) == 0) {
				// 0x78 to 0x7B add (bits) - 3 to the exponent, e.g. 0x7A adds -1; the 0x70 to 0x77
				// branch above works the same way with an offset of 6, so 0x73 adds -3.
				block.setExponent(block.getExponent() + ((vif & 0x03) - 3));
			} else if ((vif & 0x02) != 0) {
				// 0x7E is a future value. 0x7F adds both the manufacturer marker and the SPDE
				// address marker; parseDataRecord checks the latter when it reads an 8-byte
				// extended identification. 0x7C adds nothing.
				if ((vif & 0x01) == 0) {
					block.addDescriptionExt(EnumDescriptionExt.FUTURE_VALUE);
				} else {
					block.addDescriptionExt(EnumDescriptionExt.MANUFACTURER_SPECIFIC);
					block.addDescriptionExt(EnumDescriptionExt.SPDE_METER_ADDRESS);
					log.warn("Wrong mbus data record configuration. Expected manufacturer " +
							"specific vif extension.");
				}
			} else if ((vif & 0x01) != 0) {
				// 0x7D scales by 1000 through exponent + 3.
				block.setExponent(block.getExponent() + 3);
			}
		}

	}

	/**
	 * Decodes the byte after an 0xFB primary VIF from the first extension table, setting
	 * description, exponent and unit the same way decodeMainVif does. Unassigned codes become
	 * RESERVED. The byte is signed, but every test masks single bits below 0x80, so the extension
	 * bit plays no part.
	 */
	private static void decodeVif(byte vif, TorteTixState2 block) {
		block.setDescription(EnumDescription.NOT_SUPPORTED);
		if ((vif & 0x40) == 0) {
			if ((vif & 0x20) == 0) {
				if ((vif & 0x10) == 0) {
					if ((vif & 0x08) == 0) {
						if ((vif & 0x04) == 0) {
							if ((vif & 0x02) == 0) {
								block.setDescription(EnumDescription.ENERGY);
								// 0x00 and 0x01 are Wh energy scaled by 10^5 or 10^6; e.g. 0x01
								// gives 1 + 5 = 6, megawatt hours.
								block.setExponent((vif & 0x01) + 5);
								block.setUnit(Units.WATT.multiply(Units.HOUR));
							} else {
								block.setDescription(EnumDescription.REACTIVE_ENERGY);
								block.setExponent((vif & 0x01) + 3);
								block.setUnit(Units.VOLT.multiply(Units.AMPERE).multiply(AdvUnits.REACTIVE).multiply(Units.HOUR));
							}
						} else {
							if ((vif & 0x02) == 0) {
								block.setDescription(EnumDescription.APPARENT_ENERGY);
								block.setExponent((vif & 0x01) + 3);
								block.setUnit(Units.VOLT.multiply(Units.AMPERE).multiply(Units.HOUR));
							} else {
								block.setDescription(EnumDescription.RESERVED);
							}
						}
					} else {
						if ((vif & 0x04) == 0) {
							if ((vif & 0x02) == 0) {
								block.setDescription(EnumDescription.ENERGY);
								block.setExponent((vif & 0x01) + 8);
								block.setUnit(Units.JOULE);
							} else {
								block.setDescription(EnumDescription.RESERVED);
							}
						} else {
							// 0x0C to 0x0F are calorie energy with exponent 5 to 8.
							block.setDescription(EnumDescription.ENERGY);
							block.setExponent((vif & 0x03) + 5);
							block.setUnit(AdvUnits.CALORIE);
						}
					}
				} else {
					if ((vif & 0x08) == 0) {
						if ((vif & 0x04) == 0) {
							if ((vif & 0x02) == 0) {
								block.setDescription(EnumDescription.VOLUME);
								// 0x10 and 0x11 are m³ volume with exponent 2 or 3.
								block.setExponent((vif & 0x01) + 2);
								block.setUnit(Units.CUBIC_METRE);
							} else {
								block.setDescription(EnumDescription.RESERVED);
							}
						} else {
							// 0x14 to 0x17 reactive power with an unshifted two-bit exponent.
							block.setDescription(EnumDescription.REACTIVE_POWER);
							block.setExponent(vif & 0x03);
							block.setUnit(Units.VOLT.multiply(Units.AMPERE).multiply(AdvUnits.REACTIVE));
						}
					} else {
						if ((vif & 0x04) == 0) {
							if ((vif & 0x02) == 0) {
								block.setDescription(EnumDescription.MASS);
								block.setExponent((vif & 0x01) + 5);
								block.setUnit(Units.KILOGRAM);
							} else {
								// 0x1A and 0x1B are relative humidity in percent with exponent -1
								// or 0.
								block.setDescription(EnumDescription.REL_HUMIDITY);
								block.setExponent((vif & 0x01) - 1);
								block.setUnit(Units.PERCENT);
							}
						} else {
							block.setDescription(EnumDescription.RESERVED);
						}
					}
				}
			} else {
				if ((vif & 0x10) == 0) {
					if ((vif & 0x08) == 0) {
						if ((vif & 0x04) == 0) {
							if ((vif & 0x02) == 0) {
								if ((vif & 0x01) == 0) {
									// 0x20 and 0x21 are cubic feet with exponent 0 or -1; 0x22 and
									// 0x23 are US gallons.
									block.setDescription(EnumDescription.VOLUME);
									block.setExponent(0);
									block.setUnit(AdvUnits.CUBIC_FEET);
								} else {
									block.setDescription(EnumDescription.VOLUME);
									block.setExponent(-1);
									block.setUnit(AdvUnits.CUBIC_FEET);
								}
							} else {
								block.setDescription(EnumDescription.VOLUME);
								block.setExponent((vif & 0x01) - 1);
								block.setUnit(AdvUnits.US_GALLON);
							}
						} else {
							if ((vif & 0x02) == 0) {
								if ((vif & 0x01) == 0) {
									// 0x24 to 0x26 are gallon flows per minute or hour; 0x27 is
									// reserved.
									block.setDescription(EnumDescription.VOLUME_FLOW);
									block.setExponent(-3);
									block.setUnit(AdvUnits.US_GALLON.divide(Units.MINUTE));
								} else {
									block.setDescription(EnumDescription.VOLUME_FLOW);
									block.setExponent(0);
									block.setUnit(AdvUnits.US_GALLON.divide(Units.MINUTE));
								}
							} else {
								if ((vif & 0x01) == 0) {
									block.setDescription(EnumDescription.VOLUME_FLOW);
									block.setExponent(0);
									block.setUnit(AdvUnits.US_GALLON.divide(Units.HOUR));
								} else {
									block.setDescription(EnumDescription.RESERVED);
								}
							}
						}
					} else {
						if ((vif & 0x04) == 0) {
							if ((vif & 0x02) == 0) {
								block.setDescription(EnumDescription.POWER);
								block.setExponent((vif & 0x01) + 5);
								block.setUnit(Units.WATT);
							} else {
								block.setDescription(EnumDescription.PHASE);
								block.setExponent(-1);
								block.setUnit(AdvUnits.DEGREE);
							}
						} else {
							// 0x2C to 0x2F are frequency in Hz with exponent -3 to 0.
							block.setDescription(EnumDescription.FREQUENCY);
							block.setExponent((vif & 0x03) - 3);
							block.setUnit(Units.HERTZ);
						}
					}
				} else {
					if ((vif & 0x08) == 0) {
						if ((vif & 0x04) == 0) {
							if ((vif & 0x02) == 0) {
								block.setDescription(EnumDescription.POWER);
								block.setExponent((vif & 0x01) + 8);
								block.setUnit(Units.JOULE.divide(Units.HOUR));
							} else {
								block.setDescription(EnumDescription.RESERVED);
							}
						} else {
							block.setDescription(EnumDescription.APPARENT_ENERGY);
							block.setExponent(vif & 0x03);
							block.setUnit(Units.VOLT.multiply(Units.AMPERE));
						}
					} else {
						block.setDescription(EnumDescription.RESERVED);
					}
				}
			}
		} else {
			// 0x40 to 0x57 are reserved; 0x58 to 0x5F are flow and return temperature in
			// Fahrenheit.
			if ((vif & 0x20) == 0) {
				if ((vif & 0x10) == 0) {
					block.setDescription(EnumDescription.RESERVED);
				} else {

					if ((vif & 0x08) == 0) {
						block.setDescription(EnumDescription.RESERVED);
					} else {
						if ((vif & 0x04) == 0) {
							block.setDescription(EnumDescription.FLOW_TEMPERATURE);
							block.setExponent((vif & 0x03) - 3);
							block.setUnit(AdvUnits.FAHRENHEIT);
						} else {
							block.setDescription(EnumDescription.RETURN_TEMPERATURE);
							block.setExponent((vif & 0x03) - 3);
							block.setUnit(AdvUnits.FAHRENHEIT);
						}
					}
				}
			} else {
				if ((vif & 0x10) == 0) {
					if ((vif & 0x08) == 0) {
						if ((vif & 0x04) == 0) {
							block.setDescription(EnumDescription.TEMPERATURE_DIFFERENCE);
							block.setExponent((vif & 0x03) - 3);
							block.setUnit(AdvUnits.FAHRENHEIT);
						} else {
							block.setDescription(EnumDescription.FLOW_TEMPERATURE);
							block.setExponent((vif & 0x03) - 3);
							block.setUnit(AdvUnits.FAHRENHEIT);
						}
					} else {
						block.setDescription(EnumDescription.RESERVED);
					}
				} else {
					// 0x70 to 0x73 temperature limit in Fahrenheit, 0x74 to 0x77 in Celsius.
					if ((vif & 0x08) == 0) {
						if ((vif & 0x04) == 0) {
							block.setDescription(EnumDescription.TEMPERATURE_LIMIT);
							block.setExponent((vif & 0x03) - 3);
							block.setUnit(AdvUnits.FAHRENHEIT);
						} else {
							block.setDescription(EnumDescription.TEMPERATURE_LIMIT);
							block.setExponent((vif & 0x03) - 3);
							block.setUnit(Units.CELSIUS);
						}
					} else {
						// 0x78 to 0x7F maximum power; e.g. 0x7B gives 3 - 3 = 0 (watts).
						block.setDescription(EnumDescription.MAX_POWER);
						block.setExponent((vif & 0x07) - 3);
						block.setUnit(Units.WATT);
					}
				}
			}
		}

	}

	/**
	 * Decodes the byte at offset after an 0xFD primary VIF from the second extension table,
	 * ignoring its extension bit. It compares exact codes or code groups masked with 0x7C or 0x70.
	 * Because offset is incremented after the read, offset then points at the byte after the VIF.
	 * Code 0x76 reads that byte as a length.
	 */
	private void decodeAlternateVif(byte[] data, int offset, TorteTixState2 block, List<TorteTixState2> dataBlocks) {
		int vif = data[offset++];
		vif = vif & 0xFF;
		vif = vif & 0x7F;
		// 0x00 to 0x03 credit and 0x04 to 0x07 debit, with exponent -3 to 0.
		if (((vif & 0x7C) == 0x00)) {
			block.setDescription(EnumDescription.CREDIT_CURRENCY_LOCAL);
			block.setExponent((vif & 0x03) - 3);
		} else if ((vif & 0x7C) == 0x04) {
			block.setDescription(EnumDescription.DEBIT_CURRENCY_LOCAL);
			block.setExponent((vif & 0x03) - 3);
		} else if ((vif) == 0x08) {
			block.setDescription(EnumDescription.ACCESS_NUMBER);
		} else if ((vif) == 0x09) {
			block.setDescription(EnumDescription.DEVICE_TYPE);
		} else if ((vif) == 0x0A) {
			block.setDescription(EnumDescription.MANUFACTURER);
		} else if ((vif) == 0x0B) {
			block.setDescription(EnumDescription.PARAMETER_SET_ID);
		} else if ((vif) == 0x0C) {
			block.setDescription(EnumDescription.MODEL_VERSION);
		} else if ((vif) == 0x0D) {
			block.setDescription(EnumDescription.HARDWARE_VERSION);
		} else if ((vif) == 0x0E) {
			block.setDescription(EnumDescription.FIRMWARE_VERSION);
		} else if ((vif) == 0x0F) {
			block.setDescription(EnumDescription.OTHER_SOFTWARE_VERSION);
		} else if ((vif) == 0x10) {
			block.setDescription(EnumDescription.CUSTOMER_LOCATION);
		} else if ((vif) == 0x11) {
			block.setDescription(EnumDescription.OSNUMBER);
		} else if ((vif) == 0x12) {
			block.setDescription(EnumDescription.ACCESS_CODE_USER);
		} else if ((vif) == 0x13) {
			block.setDescription(EnumDescription.ACCESS_CODE_OPERATOR);
		} else if ((vif) == 0x14) {
			block.setDescription(EnumDescription.ACCESS_CODE_SYSTEM_OPERATOR);
		} else if ((vif) == 0x15) {
			block.setDescription(EnumDescription.ACCESS_CODE_SYSTEM_DEVELOPER);
		} else if ((vif) == 0x16) {
			block.setDescription(EnumDescription.PASSWORD);
		} else if ((vif) == 0x17) {
			block.setDescription(EnumDescription.ERRORFLAGS);
			// Bit-field records get TYPE_D_BOOL_ARRAY so readNumber returns the raw bits without
			// sign extension.
			block.setSpecDataFieldMeaning(SpecDataFieldMeaning.TYPE_D_BOOL_ARRAY);
		} else if ((vif) == 0x18) {
			block.setDescription(EnumDescription.ERROR_MASK);
		} else if ((vif) == 0x19) {
			block.setDescription(EnumDescription.SECURITY_KEY);
		} else if ((vif) == 0x1A) {
			block.setDescription(EnumDescription.DIGITAL_OUTPUT);
			block.setSpecDataFieldMeaning(SpecDataFieldMeaning.TYPE_D_BOOL_ARRAY);
		} else if ((vif) == 0x1B) {
			block.setDescription(EnumDescription.DIGITAL_INPUT);
			block.setSpecDataFieldMeaning(SpecDataFieldMeaning.TYPE_D_BOOL_ARRAY);
		} else if ((vif) == 0x1C) {
			block.setDescription(EnumDescription.BAUDRATE);
		} else if ((vif) == 0x1D) {
			block.setDescription(EnumDescription.RESPONSE_DELAY_TIME);
		} else if ((vif) == 0x1E) {
			block.setDescription(EnumDescription.RETRY);
		} else if ((vif) == 0x1F) {
			block.setDescription(EnumDescription.REMOTE_CONTROL);
			block.setSpecDataFieldMeaning(SpecDataFieldMeaning.TYPE_D_BOOL_ARRAY);
		} else if ((vif) == 0x20) {
			block.setDescription(EnumDescription.FIRST_STORAGE_NUMBER_CYCLIC);
		} else if ((vif) == 0x21) {
			block.setDescription(EnumDescription.LAST_STORAGE_NUMBER_CYCLIC);
		} else if ((vif) == 0x22) {
			block.setDescription(EnumDescription.SIZE_STORAGE_BLOCK);
		} else if ((vif) == 0x23) {
			block.setDescription(EnumDescription.RESERVED);
		} else if ((vif & 0x7C) == 0x24) {
			// 0x24 to 0x27 storage interval with the unit from durationUnit; 0x28 and 0x29 use
			// calendar month and year.
			block.setDescription(EnumDescription.STORAGE_INTERVALL);
			block.setUnit(durationUnit(vif));
		} else if ((vif) == 0x28) {
			block.setDescription(EnumDescription.STORAGE_INTERVALL);
			block.setUnit(AdvUnits.CAL_MONTH);
		} else if ((vif) == 0x29) {
			block.setDescription(EnumDescription.STORAGE_INTERVALL);
			block.setUnit(AdvUnits.CAL_YEAR);
		} else if ((vif) == 0x2A) {
			block.setDescription(EnumDescription.OPERATOR_SPECIFIC_DATA);
		} else if ((vif) == 0x2B) {
			block.setDescription(EnumDescription.TIME_POINT);
			block.setUnit(Units.SECOND);
		} else if ((vif & 0x7C) == 0x2C) {
			block.setDescription(EnumDescription.DURATION_LAST_READOUT);
			block.setUnit(durationUnit(vif));
		} else if ((vif & 0x7C) == 0x30) {
			// 0x30 is the tariff start date, which gets date decoding; 0x31 to 0x33 are tariff
			// durations.
			block.setDescription(EnumDescription.TARIF_DURATION);
			if ((vif & 0x03) == 0) {
				block.setDescription(EnumDescription.TARIF_START);
				block.setExtType(MBusDataBlockExtType.DATE_TYPE);
			} else {
				block.setUnit(durationUnit(vif));
			}
		} else if ((vif & 0x7C) == 0x34) {
			block.setDescription(EnumDescription.TARIF_PERIOD);
			block.setUnit(durationUnit(vif));
		} else if ((vif) == 0x38) {
			block.setDescription(EnumDescription.TARIF_PERIOD);
			block.setUnit(AdvUnits.MONTH);
		} else if ((vif) == 0x39) {
			block.setDescription(EnumDescription.TARIF_PERIOD);
			block.setUnit(Units.YEAR);
		} else if ((vif) == 0x3A) {
			block.setDescription(EnumDescription.ANY_VIF);
		} else if ((vif) == 0x3B) {
			block.setDescription(EnumDescription.DATA_CONTAINER_WIRELESS_MBUS);
		} else if ((vif & 0x7C) == 0x3C) {
			block.setDescription(EnumDescription.TRANSMIT_PERIOD);
			block.setUnit(durationUnit(vif));
		} else if ((vif & 0x70) == 0x40) {
			// 0x40 to 0x4F voltage, e.g. 0x46 gives 6 - 9 = -3 (millivolts); 0x50 to 0x5F current,
			// e.g. 0x56 gives 6 - 12 = -6.
			block.setDescription(EnumDescription.VOLTAGE);
			block.setExponent((vif & 0x0F) - 9);
			block.setUnit(Units.VOLT);
		} else if ((vif & 0x70) == 0x50) {
			block.setDescription(EnumDescription.CURRENT);
			block.setExponent((vif & 0x0F) - 12);
			block.setUnit(Units.AMPERE);
		} else if ((vif) == 0x60) {
			block.setDescription(EnumDescription.RESET_COUNTER);
		} else if ((vif) == 0x61) {
			block.setDescription(EnumDescription.CUMULATION_COUNTER);
		} else if ((vif) == 0x62) {
			block.setDescription(EnumDescription.CONTROL_SIGNAL);
		} else if ((vif) == 0x63) {
			block.setDescription(EnumDescription.DAY_OF_WEEK);
		} else if ((vif) == 0x64) {
			block.setDescription(EnumDescription.WEEK_NUMBER);
		} else if ((vif) == 0x65) {
			block.setDescription(EnumDescription.TIME_POINT_DAY_CHANGE);
		} else if ((vif) == 0x66) {
			block.setDescription(EnumDescription.PARAMETER_ACTIVATION_STATE);
		} else if ((vif) == 0x67) {
			block.setDescription(EnumDescription.SPECIAL_SUPPLIER_INFORMATION);
		} else if ((vif & 0x7C) == 0x68) {
			// 0x68 to 0x6B and 0x6C to 0x6F use calendarUnit, e.g. 0x6E gives months.
			block.setDescription(EnumDescription.LAST_CUMULATION_DURATION);
			block.setUnit(calendarUnit(vif));
		} else if ((vif & 0x7C) == 0x6C) {
			block.setDescription(EnumDescription.OPERATING_TIME_BATTERY);
			block.setUnit(calendarUnit(vif));
		} else if ((vif) == 0x70) {
			// Battery change is a date; its description is in timeDescriptions.
			block.setDescription(EnumDescription.BATTERY_CHANGE);
			block.setExtType(MBusDataBlockExtType.DATE_TYPE);
		} else if ((vif) == 0x71) {
			log.trace("RF_LEVEL dBm");
			block.setDescription(EnumDescription.RF_LEVEL);
			block.setUnit(AdvUnits.DBM);
		} else if ((vif) == 0x72) {
			block.setDescription(EnumDescription.DAY_LIGHT_SAVING);
		} else if ((vif) == 0x73) {
			block.setDescription(EnumDescription.LISTENING_WINDOW_MANAGMENT);
		} else if ((vif) == 0x74) {
			block.setDescription(EnumDescription.REMAINING_BATTERY_LIFE_TIME);
			block.setUnit(Units.DAY);
		} else if ((vif) == 0x75) {
			block.setDescription(EnumDescription.NUMBER_STOPS);
		} else if ((vif) == 0x76) {
			block.setDescription(EnumDescription.MANUFACTURER_SPECIFIC);
			// 0x76 with the marker bytes 0xA5 0x11 after the length byte: the length minus 2 bytes
			// that follow the markers are copied into a separate DMFB block appended to
			// dataBlocks. parseTelegram later reparses that block with MBusRecordParser.
			if (data.length > offset + 2 && (data[offset + 1]) == (byte) 0xA5
					&& (data[offset + 2]) == (byte) 0x11) {
				byte lenIncludingLenField = data[offset];
				byte[] dmfbContent = new byte[lenIncludingLenField - 2];
				System.arraycopy(data, offset + 3, dmfbContent, 0, lenIncludingLenField - 2);
				TorteTixState2 dmfbComp = new TorteTixState2();
				dmfbComp.setExtType(MBusDataBlockExtType.DMFB);
				dmfbComp.setValue(dmfbContent);
				dataBlocks.add(dmfbComp);
			} else {
				// Otherwise the byte at offset is a count of manufacturer bytes, which are stored
				// as hex on this block only when they fit inside data.
				if (data.length > offset + 1 && data.length > offset + data[offset]) {
					byte[] manufacturerContent;
					manufacturerContent = new byte[data[offset]];
					System.arraycopy(data, offset + 1, manufacturerContent, 0, data[offset]);
					block.setValue(new HexString(manufacturerContent).toString());
				}
			}
		} else if (vif >= 0x77) {
			// 0x77 to 0x7F are reserved.
			log.trace("E111 0111 - E111 1111 -> reserved");
			block.setDescription(EnumDescription.RESERVED);
		} else {
			log.trace("other vif... not supported !");
			block.setDescription(EnumDescription.NOT_SUPPORTED);

		}
	}

	/**
	 * Reads VIF extension bytes from startIdx for as long as the previous byte has its 0x80 bit
	 * set, and returns the index after the last one. startVif is the byte that opened the chain;
	 * if its 0x80 bit is clear, nothing is read and startIdx comes back. Example: bytes 0x93 0x3B,
	 * where startVif 0x93 continues, 0x3B becomes ACCUMULATION_POSITIV and, lacking 0x80, ends the
	 * chain. Running past the array throws ArrayIndexOutOfBoundsException, which the payload loops
	 * report as a frame format error.
	 */
	private int decodeVifChain(byte[] data, int startIdx, int startVif, TorteTixState2 block) throws MBusParseException {
		int idx = startIdx;
		if ((startVif & 0x80) == 0x80) {
			int vif = data[idx++] & 0xFF;
			while (true) {
				// 0x3D rescales the primary VIF's quantity through decodeVifExtension. If it
				// continues, the next byte is read and handled below in the same pass.
				if ((vif & 0x7F) == 0x3D) {
					decodeVifExtension(startVif, block);
					if ((vif & 0x80) == 0x80) {
						vif = data[idx++] & 0xFF;
					} else {
						break;
					}
				}
				// 0xFC takes the following byte as an electrical qualifier, and that byte's 0x80
				// bit then decides whether the chain continues.
				if ((vif & 0xFF) == 0xFC) {
					vif = data[idx++] & 0xFF;
					decodeElectricVif(vif, block);
				} else {
					decodeUnitVif(vif, block);
				}
				if ((vif & 0x80) == 0x80) {
					vif = data[idx++] & 0xFF;
				} else {
					break;
				}
			}
		}
		return idx;
	}

	/**
	 * Maps the low seven bits of the byte after 0xFC to phase, line or quadrant markers. 17 and 18
	 * change how readNumber reads the value, 20 and 21 add nothing, and any other code adds
	 * RESERVED.
	 */
	private static void decodeElectricVif(int vif, TorteTixState2 block) {
		switch ((byte) (vif & 0x7F)) {
		case 1:
			block.addDescriptionExt(EnumDescriptionExt.AT_PHASE_L1);
			break;
		case 2:
			block.addDescriptionExt(EnumDescriptionExt.AT_PHASE_L2);
			break;
		case 3:
			block.addDescriptionExt(EnumDescriptionExt.AT_PHASE_L3);
			break;
		case 4:
			block.addDescriptionExt(EnumDescriptionExt.AT_NEUTRAL);
			break;
		case 5:
			block.addDescriptionExt(EnumDescriptionExt.BTW_L1_AND_L2);
			break;
		case 6:
			block.addDescriptionExt(EnumDescriptionExt.BTW_L2_AND_L3);
			break;
		case 7:
			block.addDescriptionExt(EnumDescriptionExt.BTW_L3_AND_L1);
			break;
		case 8:
			block.addDescriptionExt(EnumDescriptionExt.AT_QUADRANT_Q1);
			break;
		case 9:
			block.addDescriptionExt(EnumDescriptionExt.AT_QUADRANT_Q2);
			break;
		case 10:
			block.addDescriptionExt(EnumDescriptionExt.AT_QUADRANT_Q3);
			break;
		case 11:
			block.addDescriptionExt(EnumDescriptionExt.AT_QUADRANT_Q4);
			break;
		case 16:
			block.addDescriptionExt(EnumDescriptionExt.ACCUMULATION_ABSOLUT_VALUE);
			break;
		case 17:
			block.setSpecDataFieldMeaning(SpecDataFieldMeaning.TYPE_C_UNSIGNED_INT);
			break;
		case 18:
			block.setSpecDataFieldMeaning(SpecDataFieldMeaning.TYPE_D_BOOL_ARRAY);
			break;
		case 20:
		case 21:
			break;
		default:
			block.addDescriptionExt(EnumDescriptionExt.RESERVED);
			break;
		}
	}
		
	/**
	 * Runs when 0x3D follows a primary VIF. It swaps the metric unit chosen by the primary VIF for
	 * the unit given here (BTU, US gallon, Fahrenheit) and replaces the exponent. Groups are
	 * matched first on startVif & 0x78, then on & 0x7C. Example: startVif 0x13 (volume, 10^-3 m³)
	 * is group 0x10, so the unit becomes gallons and the exponent 3 - 3 = 0.
	 */
	private void decodeVifExtension(int startVif, TorteTixState2 block) {
		int group = startVif & 0x78;
		if (group == 0) {
			addScaledRecord(block, EnumDescription.ENERGY, Units.WATT.multiply(Units.HOUR), AdvUnits.BTU, startVif & 0x07);
		} else if (group == 0x10) {
			addScaledRecord(block, EnumDescription.VOLUME, Units.CUBIC_METRE, AdvUnits.US_GALLON, (startVif & 0x07) - 3);
		} else if (group == 0x28) {
			addScaledRecord(block, EnumDescription.POWER, Units.WATT, AdvUnits.BTU.divide(Units.SECOND), (startVif & 0x07) - 6);
		} else if (group == 0x40) {
			addScaledRecord(block, EnumDescription.VOLUME_FLOW, Units.CUBIC_METRE.divide(Units.MINUTE),
					AdvUnits.US_GALLON.divide(Units.MINUTE), (startVif & 0x07) - 4);
		} else {
			group = startVif & 0x7C;
			if (group == 0x58) {
				addScaledRecord(block, EnumDescription.FLOW_TEMPERATURE, Units.CELSIUS, AdvUnits.FAHRENHEIT, (startVif & 0x03) - 3);
			} else if (group == 0x5C) {
				addScaledRecord(block, EnumDescription.RETURN_TEMPERATURE, Units.CELSIUS, AdvUnits.FAHRENHEIT, (startVif & 0x03) - 3);
			} else if (group == 0x60) {
				addScaledRecord(block, EnumDescription.TEMPERATURE_DIFFERENCE, Units.CELSIUS, AdvUnits.FAHRENHEIT, (startVif & 0x03) - 3);
			} else if (group == 0x74) {
				addScaledRecord(block, EnumDescription.TEMPERATURE_LIMIT, Units.CELSIUS, AdvUnits.FAHRENHEIT, (startVif & 0x03) - 3);
			} else {
				log.warn("Unsupported (reserved) VIF extension {}", Integer.toHexString(startVif & 0xFF));
			}
		}

	}

	/**
	 * Expects the primary VIF to have set a unit already. The unit becomes unit / targetUnit *
	 * rawUnit, which is just rawUnit when the two metric units match. The description is replaced
	 * while the extensions gathered so far are kept, and the exponent is overwritten, not added
	 * to.
	 */
	private static void addScaledRecord(TorteTixState2 block, EnumDescription descEnum, Unit<?> targetUnit, Unit<?> rawUnit, int rawExp) {

		Unit<?> unit = block.getUnit();
		block.setDescriptionWithExts(descEnum, block.getDescriptionExts());
		block.setUnit(unit.divide(targetUnit).multiply(rawUnit));
		block.setExponent(rawExp);

	}

	/**
	 * Maps the low seven bits to an error group and an error: 0x00 to 0x07 DIF errors, 0x0B to
	 * 0x0F VIF errors, 0x15 to 0x18 data errors, and 0x1C premature end without a group. Every
	 * other code adds RESERVED.
	 */
	private static void decodeErrorCode(int vif, TorteTixState2 block) {
		switch ((byte) (vif & 0x7F)) {
		case 0x00:
			block.addDescriptionExt(EnumDescriptionExt.DATA_ERROR_GROUP_DIF_ERROR);
			block.addDescriptionExt(EnumDescriptionExt.DER_NONE);
			break;
		case 0x01:
			block.addDescriptionExt(EnumDescriptionExt.DATA_ERROR_GROUP_DIF_ERROR);
			block.addDescriptionExt(EnumDescriptionExt.DER_TOO_MANY_DIFES);
			break;
		case 0x02:
			block.addDescriptionExt(EnumDescriptionExt.DATA_ERROR_GROUP_DIF_ERROR);
			block.addDescriptionExt(EnumDescriptionExt.DER_STORAGE_NUMBER_NOT_IMPLEMENTED);
			break;
		case 0x03:
			block.addDescriptionExt(EnumDescriptionExt.DATA_ERROR_GROUP_DIF_ERROR);
			block.addDescriptionExt(EnumDescriptionExt.DER_UNIT_NUMBER_NOT_IMPLEMENTED);
			break;
		case 0x04:
			block.addDescriptionExt(EnumDescriptionExt.DATA_ERROR_GROUP_DIF_ERROR);
			block.addDescriptionExt(EnumDescriptionExt.DER_TARIFF_NUMBER_NOT_IMPLEMENTED);
			break;
		case 0x05:
			block.addDescriptionExt(EnumDescriptionExt.DATA_ERROR_GROUP_DIF_ERROR);
			block.addDescriptionExt(EnumDescriptionExt.DER_FUNCTION_NOT_IMPLEMENTED);
			break;
		case 0x06:
			block.addDescriptionExt(EnumDescriptionExt.DATA_ERROR_GROUP_DIF_ERROR);
			block.addDescriptionExt(EnumDescriptionExt.DER_DATA_CLASS_NOT_IMPLEMENTED);
			break;
		case 0x07:
			block.addDescriptionExt(EnumDescriptionExt.DATA_ERROR_GROUP_DIF_ERROR);
			block.addDescriptionExt(EnumDescriptionExt.DER_DATA_SIZE_NOT_IMPLEMENTED);
			break;
		case 0x0B:
			block.addDescriptionExt(EnumDescriptionExt.DATA_ERROR_GROUP_VIF_ERROR);
			block.addDescriptionExt(EnumDescriptionExt.DER_TOO_MANY_VIFES);
			break;
		case 0x0C:
			block.addDescriptionExt(EnumDescriptionExt.DATA_ERROR_GROUP_VIF_ERROR);
			block.addDescriptionExt(EnumDescriptionExt.DER_ILLEGAL_VIF_GROUP);
			break;
		case 0x0D:
			block.addDescriptionExt(EnumDescriptionExt.DATA_ERROR_GROUP_VIF_ERROR);
			block.addDescriptionExt(EnumDescriptionExt.DER_ILLEGAL_VIF_EXPONENT);
			break;
		case 0x0E:
			block.addDescriptionExt(EnumDescriptionExt.DATA_ERROR_GROUP_VIF_ERROR);
			block.addDescriptionExt(EnumDescriptionExt.DER_VIF_DIF_MISSMATCH);
			break;
		case 0x0F:
			block.addDescriptionExt(EnumDescriptionExt.DATA_ERROR_GROUP_VIF_ERROR);
			block.addDescriptionExt(EnumDescriptionExt.DER_UNIMPLEMENTED_ACTION);
			break;
		case 0x15:
			block.addDescriptionExt(EnumDescriptionExt.DATA_ERROR_GROUP_DATA_ERROR);
			block.addDescriptionExt(EnumDescriptionExt.DER_NO_DATA);
			break;
		case 0x16:
			block.addDescriptionExt(EnumDescriptionExt.DATA_ERROR_GROUP_DATA_ERROR);
			block.addDescriptionExt(EnumDescriptionExt.DER_OVERFLOW);
			break;
		case 0x17:
			block.addDescriptionExt(EnumDescriptionExt.DATA_ERROR_GROUP_DATA_ERROR);
			block.addDescriptionExt(EnumDescriptionExt.DER_UNDERFLOW);
			break;
		case 0x18:
			block.addDescriptionExt(EnumDescriptionExt.DATA_ERROR_GROUP_DATA_ERROR);
			block.addDescriptionExt(EnumDescriptionExt.DER_DATA_ERROR);
			break;
		case 0x1C:
			block.addDescriptionExt(EnumDescriptionExt.DER_PREMATURE_END_OF_RECORD);
			break;
		default:
			block.addDescriptionExt(EnumDescriptionExt.RESERVED);
			break;
		}

	}

	private static boolean isReadable(TorteTixState2 block) {
		return block.isValid();
	}

	// returns the number of bytes taken by the length byte and the string
	private static int decodeAsciiString(byte[] data, int offset, TorteTixState2 dataBlock) {
		// The length byte at offset is followed by the characters stored last-first. The loop
		// walks from offset + length down to offset + 1, so bytes 03 'C' 'B' 'A' give "ABC" and a
		// return of 4. The block becomes USER_DEFINED with its extensions kept and the text as its
		// name, then UserDefinedDecoder gets the string and the block.
		int length = data[offset];

		StringBuilder stringBuilder = new StringBuilder();
		for (int i = offset + length; i > offset; i--) {
			stringBuilder.append((char) (data[i] & 0xFF));
		}
		dataBlock.setDescriptionWithExts(EnumDescription.USER_DEFINED, dataBlock.getDescriptionExts());
		String defaultStr = stringBuilder.toString();
		dataBlock.setName(defaultStr);

		UserDefinedDecoder.INSTANCE.decode(defaultStr, dataBlock);

		length++;
		return length;
	}

	/**
	 * Turns a decoded number of a manufacturer-specific record back into its little-endian bytes;
	 * e.g. Long 0x0102 with length 2 gives {0x02, 0x01}. An UndecodedValue is swapped for its
	 * bytes, and any other value type is left as it is.
	 */
	private static void encodeLongAsBytes(TorteTixState2 block, int dataFieldLength) {
		Object value = block.getValue();

		if (value instanceof UndecodedValue) {
			block.setValue(((UndecodedValue) value).getBytes());
		} else if (value instanceof Long) {
			Long longValue = (Long) block.getValue();
			byte[] bytes = new byte[dataFieldLength];
			for (int i = 0; i < dataFieldLength; i++) {
				bytes[i] = (byte) (longValue >> (i << 3));
			}

			block.setValue(bytes);
		}
	}

	/**
	 * Decodes the VIB starting at offset and returns the index of the first data byte. The first
	 * byte decides the path: 0xEF skips one more byte, 0xFB and 0xFD use the extension tables,
	 * 0x7C/0xFC are plain-text units and 0x7E/0xFE any-VIF. Every other byte goes through
	 * decodeMainVif and then decodeVifChain.
	 */
	public final int parseRecord(byte[] data, TorteTixState2 dataBlock, int offset, List<TorteTixState2> dataBlocks)
			throws MBusParseException {
		int returnedIndex = offset + 1;
		int currentDataByte = data[offset] & 0xFF;
		switch (currentDataByte) {
		case 0xEF:
		{
			// 0xEF: the VIF and the byte after it are skipped, and nothing is set on the block.
			return offset + 2;
		}
		case 0xFB: {
			// 0xFB: the next byte picks from the first extension table, and its own 0x80 bit
			// decides whether more extensions follow from offset + 2.
			decodeVif(data[returnedIndex], dataBlock);
			return decodeVifChain(data, offset + 2, (data[returnedIndex] & 0xFF), dataBlock);
		}
		case 0xFD: {
			// 0xFD: the next byte picks from the second extension table. When that byte is 0xFD
			// itself, a third byte refines the block into remaining battery lifetime in months or
			// years, or two-way credits.
			decodeAlternateVif(data, returnedIndex, dataBlock, dataBlocks);
			int altVif = data[returnedIndex] & 0xFF;
			if (altVif == 0xFD) {
				byte secondAltVif = data[offset + 2];
				if ((secondAltVif & 0x03) == 0x02) {
					dataBlock.setDescription(EnumDescription.REMAINING_BATTERY_LIFE_TIME);
					dataBlock.setUnit(AdvUnits.CAL_MONTH);
					if (EnumDataFieldMeaning.INTEGER == dataBlock.getDataFieldMeaning()) {
						dataBlock.setSpecDataFieldMeaning(SpecDataFieldMeaning.TYPE_C_UNSIGNED_INT);
					}
				} else if ((secondAltVif & 0x03) == 0x03) {
					dataBlock.setDescription(EnumDescription.REMAINING_BATTERY_LIFE_TIME);
					dataBlock.setUnit(AdvUnits.CAL_YEAR);
					if (EnumDataFieldMeaning.INTEGER == dataBlock.getDataFieldMeaning()) {
						dataBlock.setSpecDataFieldMeaning(SpecDataFieldMeaning.TYPE_C_UNSIGNED_INT);
					}
				} else if ((secondAltVif & 0x05) == 0x05) {
					dataBlock.setDescription(EnumDescription.TWO_WAY_CREDITS);
				}
				// The chain then continues from after the third byte, driven by that byte's
				// extension bit.
				return decodeVifChain(data, offset + 3, (data[offset + 2] & 0xFF), dataBlock);
			} else {
				return decodeVifChain(data, offset + 2, altVif, dataBlock);
			}
		}
		default: {
			switch (currentDataByte & 0x7F) {
			case 0x7C: {
				// plain text VIF
				try {
					// The extension chain is tried first and the reversed string after it. If that
					// throws, for example by running off the array, the description is cleared and
					// the string is read right after the VIF, with the extensions after the
					// string.
					int afterAsciiVif = decodeVifChain(data, returnedIndex, currentDataByte, dataBlock);
					int stringLength = decodeAsciiString(data, afterAsciiVif, dataBlock);
					return afterAsciiVif + stringLength;
				} catch (Exception e) {
					if (log.isDebugEnabled()) {
						log.debug("String vif handling failed, try it the other way round", e);
					}
					dataBlock.setDescriptionWithExts(null, new ArrayList<EnumDescriptionExt>());
					int asciiLength = decodeAsciiString(data, returnedIndex, dataBlock);
					return decodeVifChain(data, returnedIndex + asciiLength, currentDataByte, dataBlock);
				}
			}
			case 0x7E:
			{
				// ANY_VIF records keep only the description and any extension markers from the
				// chain.
				dataBlock.setDescription(EnumDescription.ANY_VIF);
				return decodeVifChain(data, returnedIndex, currentDataByte, dataBlock);
			}
			default:
				break;
			}
		}
		}
		// Plain primary VIF; decodeVifChain then reads extensions only when the primary byte has
		// its 0x80 bit set.
		int mainVifDataIndex = decodeMainVif(data, offset, dataBlock, true, dataBlocks);
		return decodeVifChain(data, mainVifDataIndex, currentDataByte, dataBlock);
	}

	/**
	 * Reads length bytes as BCD into a Long; when BcdString rejects them, the raw bytes are kept
	 * as an UndecodedValue, which later becomes an invalid measurement.
	 */
	private static Object readBcdNumber(byte[] data, int idx, int length) {
		try {
			return BcdString.longValue(data, idx, length);
		} catch (NumberFormatException e) {
			return new UndecodedValue(data, idx, length);
		}
	}

	/**
	 * Builds a little-endian value, e.g. 0x34 0x12 gives 0x1234 = 4660. Unsigned type C returns it
	 * unless every byte is 0xFF, which becomes UndecodedValue. Bit arrays return it raw.
	 * Everything else is signed: a set top bit sign-extends the value, and 0x80 followed by only
	 * zero bytes becomes UndecodedValue.
	 */
	private static Object readNumber(byte[] data, int idx, int length, SpecDataFieldMeaning type) {
		long value = 0;
		for (int i = 0; i < length; i++) {
			value |= ((0x00000000000000FFL & data[idx + i]) << (i * 8));
		}
		if (SpecDataFieldMeaning.TYPE_C_UNSIGNED_INT == type) {
			for (int i = idx; i < idx + length; i++) {
				if ((data[i] & 0xFF) != 0xFF) {
					return value;
				}
			}
			return new UndecodedValue(data, idx, length);
		} else if (SpecDataFieldMeaning.TYPE_D_BOOL_ARRAY == type) {
			return value;
		} else if ((data[idx + length - 1] & 0x80) == 0x80) {
			if ((data[idx + length - 1] & 0xFF) == 0x80) {
				// 0x80 followed by zero bytes only marks an invalid value
				int i = idx + length - 2;
				while (i >= idx && data[i] == 0) {
					i--;
				}
				if (i < idx) {
					return new UndecodedValue(data, idx, length);
				}
			}
			// Eight bytes already fill the long, so the signed value comes from a BigInteger built
			// on the reversed, big-endian bytes.
			if (length == 8) {
				HexString helpString = new HexString(Arrays.copyOfRange(data, idx, idx + length));
				return new BigInteger(HexString.getReverted(helpString).getByteArray()).longValue();
			} else {
				// Sign extension for shorter fields: 0xFE 0xFF fills the upper six bytes with 0xFF
				// and gives -2.
				for (int i = length; i < 8; i++) {
					value |= ((0x00000000000000FFL) << (i * 8));
				}
			}
		}
		return value;
	}

	/**
	 * Parses one data record starting at the DIF at offset, appends its block or blocks to
	 * dataBlocks and returns the index of the next record. end is the payload end passed by the
	 * caller; a value that runs past end + 1 is still kept, but its block is marked invalid.
	 */
	private <T extends AbstractFrameDesc, U extends ISemanticValue> int parseDataRecord(byte[] data, int offset,
			List<TorteTixState2> dataBlocks, AbstractReadingData<T, U> result, int end) throws MBusParseException {
		byte dataHeader = data[offset];
		int recordType = dataHeader & 0x7F;
		// 0x0F and 0x1F (and the forms with 0x80 set) start manufacturer data that runs to the end
		// of the array.
		if ((recordType == 0x0F) || (recordType == 0x1F)) {
            // Bit 0x10 in this DIF says more frames follow; only M-Bus frame descriptions record
            // it.
            if ((dataHeader & 0x10) != 0) {
                AbstractFrameDesc frameDescription = result.getFrameDescription();
                if(frameDescription instanceof AbstractFrameDescMBus) {
                    ((AbstractFrameDescMBus) frameDescription).setHasFollowingFrame(true);
                }
            }

            // Needs at least two bytes after the DIF for the manufacturer code; an unknown code
            // keeps everything from offset + 1 through the end of data as hex, those two bytes
            // included.
            if (data.length > offset + 2) {
                String manufacturerID = ManufacturerCodec.INSTANCE.decodeManufacturerBytes(data[offset + 1], data[offset + 2]);

                MBusPayloadParser decoder = decodersByManufacturer.get(manufacturerID);
                if (decoder == null) {
                    TorteTixState2 block = new TorteTixState2();
                    block.setDescription(EnumDescription.MANUFACTURER_SPECIFIC);
                    block.setValue(new HexString(HexString.getSlice(data, offset + 1, data.length)).toString());
                    dataBlocks.add(block);
                } else {
                    // A known parser starts after the code bytes; a block with an ERROR function
                    // field only triggers a warning with the meter id and is still added.
                    Collection<TorteTixState2> resultList = decoder.parse(data, offset + 3, dataBlocks);
                    if (resultList.stream().anyMatch(record -> record.getFunctionField() == EnumFunctionField.ERROR)) {
                        log.warn("Function block of {} has invalid values", result.getFrameDescription().getMeterId().getUid());
                    }
                    dataBlocks.addAll(resultList);
                }
            }

            // Returns data.length whatever end is, which ends the caller's loop.
            return data.length;
		} else if (recordType == 0x2F) {
			// idle filler
			return ((dataHeader & 0xFF) >> 7) + offset + 1;
		}

		// Bits 4 and 5 give the function: 0 instant, 1 maximum, 2 minimum, 3 error; e.g. DIF 0x14
		// is MAX.
		int functionCode = (dataHeader & 0x30) >> 4;
		EnumFunctionField function;
		if (functionCode == 0) {
			function = EnumFunctionField.INSTANT;
		} else if (functionCode == 1) {
			function = EnumFunctionField.MAX;
		} else if (functionCode == 2) {
			function = EnumFunctionField.MIN;
		} else {
			function = EnumFunctionField.ERROR;
		}

		// The low nibble is the data field code, and bit 0x40 is the lowest storage number bit.
		int dataFieldLength = dataHeader & 0x0F;
		int storageNumber = (dataHeader & 0x40) >> 6;
		int difIdx = offset;
		int subunit = 0;
		int tariff = 0;
		int extCount = 0;
		int index;
		// DIF extensions
		while (true) {
			// Each DIFE whose predecessor has bit 0x80 set adds one tariff bit, two subunit bits
			// and four storage bits above those already gathered. Example: DIF 0xC4 then DIFE 0x52
			// gives storage 1 + (2 << 1) = 5, tariff 1, subunit 1, and index ends after the DIFE.
			index = difIdx + 1;
			if ((data[difIdx] & 0x80) != 0x80) {
				break;
			}
			byte extension = data[index];
			tariff += (extension & 0x40) >> 6 << extCount;
			subunit += (extension & 0x30) >> 4 << extCount * 2;
			storageNumber += (extension & 0x0F) << extCount * 4 + 1;
			extCount++;
			difIdx = index;
		}

		TorteTixState2 block = new TorteTixState2();
		// DIF plus DIFE bytes (extCount + 1 of them) here and the VIF bytes below are recorded;
		// parseTelegram joins them for the format signature.
		block.setDataBytes(data, offset, extCount + 1);
		// index is the first VIF byte; dataIdx is the first value byte.
		int dataIdx = parseRecord(data, block, index, dataBlocks);
		block.setExtraBytes(data, index, dataIdx - index);

		SpecDataFieldMeaning specialDataFieldMeaning = block.getSpecDataFieldMeaning();
		Object value = null;
		int valueEnd;
		// Depending on the code and description, the value ends up as a Long, UndecodedValue,
		// String, Double, BigInteger, date object or byte array; addRecordToMeasurement checks
		// these types.
		switch (dataFieldLength) {
            // Codes 0 and 8 carry no value bytes.
            case 0:
            case 8:
                valueEnd = dataIdx;
                break;
            case 1:
                value = readNumber(data, dataIdx, 1, specialDataFieldMeaning);
                valueEnd = dataIdx + 1;
                break;
            case 2:
            {
                // Version descriptions are shown as dotted byte values, e.g. 0x01 0x02 gives
                // "1.2".
                if ((block.getDescription() == EnumDescription.OTHER_SOFTWARE_VERSION ||
                        block.getDescription() == EnumDescription.FIRMWARE_VERSION ||
                        block.getDescription() == EnumDescription.HARDWARE_VERSION)) {
                    value = (data[dataIdx] & 0xFF) + "." + (data[dataIdx + 1] & 0xFF);
                } else if (timeDescriptions.contains(block.getDescription())) {
                    // The 2-byte date decoder also receives the raw message of the result.
                    value = HexString.getTypeG(data[dataIdx], data[dataIdx + 1], result.getRawMessage());
                } else {
                    value = readNumber(data, dataIdx, 2, specialDataFieldMeaning);
                }
                valueEnd = dataIdx + 2;
            }
            break;
            case 3: {
                if ((block.getDescription() == EnumDescription.OTHER_SOFTWARE_VERSION ||
                        block.getDescription() == EnumDescription.FIRMWARE_VERSION ||
                        block.getDescription() == EnumDescription.HARDWARE_VERSION)) {
                    value = (data[dataIdx] & 0xFF) + "." + (data[dataIdx + 1] & 0xFF) + "." + (data[dataIdx + 2] & 0xFF);
                } else if (timeDescriptions.contains(block.getDescription())) {
                    value = HexString.getTypeJ(data[dataIdx], data[dataIdx + 1], data[dataIdx + 2]);
                } else {
                    value = readNumber(data, dataIdx, 3, specialDataFieldMeaning);
                }
                valueEnd = dataIdx + 3;
            }
            break;
            case 4:
            {
                if(timeDescriptions.contains(block.getDescription())) {
                    value = HexString.getTypeF(data[dataIdx], data[dataIdx + 1], data[dataIdx + 2], data[dataIdx + 3], true);
                } else {
                    value = readNumber(data, dataIdx, 4, specialDataFieldMeaning);
                }
                valueEnd = dataIdx + 4;
            }
            break;
            case 5:
            {
                // A 32-bit little-endian float; passing it through Float.toString keeps the short
                // decimal form, so 0.1f becomes 0.1 instead of 0.10000000149011612.
                Float floatNum = ByteBuffer.wrap(data, dataIdx, 4).order(ByteOrder.LITTLE_ENDIAN).getFloat();
                valueEnd = dataIdx + 4;
                value = Double.valueOf(floatNum.toString());
            }
            break;
            case 6:
            {
                if(timeDescriptions.contains(block.getDescription())) {
                    value = HexString.getTypeI(Arrays.copyOfRange(data, dataIdx, dataIdx + 6));
                } else {
                    value = readNumber(data, dataIdx, 6, specialDataFieldMeaning);
                }
                valueEnd = dataIdx + 6;
            }
            break;
            case 7:
            {
                // An 8-byte extended identification is a secondary address: 4 identification
                // bytes, 2 manufacturer bytes, version and medium. With the SPDE marker from VIFE
                // 0x7F it is split 2 + 6 instead, and the manufacturer marker is dropped.
                if (block.getDescription() == EnumDescription.EXTENDED_IDENTIFICATION) {
                    if(block.getDescriptionExts().contains(EnumDescriptionExt.SPDE_METER_ADDRESS)) {
                        block.removeDescriptionExt(EnumDescriptionExt.MANUFACTURER_SPECIFIC);
                        value = new SpdeAddress(
                                new SappelPriosAddress(new byte[]{data[dataIdx], data[dataIdx + 1]},
                                new byte[]{data[dataIdx + 2], data[dataIdx + 3], data[dataIdx + 4], data[dataIdx + 5],
                                        data[dataIdx + 6], data[dataIdx + 7]})).getUid();
                    } else {
                        byte[] identification = {data[dataIdx], data[dataIdx + 1], data[dataIdx + 2], data[dataIdx + 3]};
                        byte[] manufacturer = {data[dataIdx + 4], data[dataIdx + 5]};
                        byte version = data[dataIdx + 6];
                        byte medium = data[dataIdx + 7];
                        value = new MbusAddress(
                                new MbusSecondaryAddress(manufacturer, identification, medium, version)).getUid();
                    }
                } else if (block.getDescription() == EnumDescription.FABRICATION_NO) {
                    // Fabrication numbers with this code are read as 8 BCD bytes, not as a binary
                    // number.
                    value = readBcdNumber(data, dataIdx, 8);
                } else {
                    value = readNumber(data, dataIdx, 8, specialDataFieldMeaning);
                }
                valueEnd = dataIdx + 8;
            }
            break;
            case 9:
            {
                // Codes 9 to 12 and 14 are BCD numbers of 1, 2, 3, 4 and 6 bytes.
                value = readBcdNumber(data, dataIdx, 1);
                valueEnd = dataIdx + 1;
            }
            break;
            case 10:
            {
                value = readBcdNumber(data, dataIdx, 2);
                valueEnd = dataIdx + 2;
            }
            break;
            case 11:
            {
                value = readBcdNumber(data, dataIdx, 3);
                valueEnd = dataIdx + 3;
            }
            break;
            case 12:
            {
                value = readBcdNumber(data, dataIdx, 4);
                valueEnd = dataIdx + 4;
            }
            break;
            case 13: {
                // variable length data (LVAR)
                int lvarStart = dataIdx + 1;
                // The first byte is the LVAR. Below 0xC0 it is a byte count. Compact profile
                // extensions keep the raw bytes and tag the block for expansion in parseTelegram.
                // Container and manufacturer records keep raw bytes, and everything else is read
                // as reversed ISO 8859-1 text.
                int length = data[dataIdx] & 0xFF;
                if (length < 0xC0) {
                    EnumDescription description = block.getDescription();

                    boolean isCompactProfileHeight = false;
                    // The loop does not break; several matching profile markers give the same
                    // result.
                    for (EnumDescriptionExt element : block.getDescriptionExts()) {
                        if (CompactProfileHelper.compactProfileTypes.contains(element)) {
                            byte[] profileBytes = Arrays.copyOfRange(data, lvarStart, lvarStart + length);
                            block.setExtType(MBusDataBlockExtType.COMPACT_PROFILE);
                            value = profileBytes;
                            isCompactProfileHeight = true;
                        }
                    }
                    if(!isCompactProfileHeight) {
                        if (description != EnumDescription.DATA_CONTAINER_WIRELESS_MBUS && description != EnumDescription.MANUFACTURER_SPECIFIC) {
                            byte[] dataPart = new byte[length];

                            int unexpectedBytes = 0;
                            // Bytes are read last-first, so LVAR 03 'C' 'B' 'A' gives "ABC".
                            // Control bytes are dropped and counted, so the final array is
                            // shortened by that count. Positions past the end of data leave zero
                            // bytes in the text and mark the block invalid.
                            for (int i = 0; i < length; i++) {
                                int byteIdx = lvarStart + length - 1 - i;
                                if (byteIdx < data.length) {
                                    byte currentByte = data[byteIdx];
                                    // The comparisons are on signed bytes: (byte) 0x80 to (byte)
                                    // 0x9F is -128 to -97.
                                    if (currentByte >= 0x0 && currentByte <= 0x1F || currentByte >= (byte) 0x80 && currentByte <= (byte) 0x9F) {
                                        unexpectedBytes++;
                                        if (log.isDebugEnabled()) {
                                            log.debug("Invalid byte for ISO 8859-1 encoding detected: {}", currentByte);
                                        }
                                    } else {
                                        dataPart[i - unexpectedBytes] = currentByte;
                                    }
                                } else {
                                    log.debug("LVAR field too long for telegram try to read it");
                                    block.setValid(false);
                                }
                            }

                            byte[] finalDataParts = Arrays.copyOf(dataPart, (length - unexpectedBytes));
                            value = new String(finalDataParts, StandardCharsets.ISO_8859_1);
                        } else {
                            value = Arrays.copyOfRange(data, lvarStart, lvarStart + length);
                        }
                    }
                } else if (length >= 0xC0 && length <= 0xC9) {
                    length -= 0xC0;
                    try {
                        value = BcdString.bigIntegerValue(data, lvarStart, length, 1);
                    } catch(NumberFormatException e) {
                        value = new UndecodedValue(data, lvarStart, length);
                    }
                } else if (length >= 0xD0 && length <= 0xD9) {
                    length -= 0xD0;
                    try {
                        value = BcdString.bigIntegerValue(data, lvarStart, length, -1);
                    } catch(NumberFormatException e) {
                        value = new UndecodedValue(data, lvarStart, length);
                    }
                } else if (length >= 0xE0 && length <= 0xEF) {
                    length -= 0xE0;
                    if (timeDescriptions.contains(block.getDescription())) {
                        value = HexString.getTypeM(Arrays.copyOfRange(data, lvarStart, lvarStart + length));
                    } else {
                        value = HexString.getLVarBigValue(data, length, lvarStart);
                    }
                } else if (length >= 0xF0 && length <= 0xF4) {
                    // 0xF0 to 0xF4 give (LVAR - 0xEC) * 4 bytes: 0xF0 is 16 and 0xF4 is 32.
                    length -= 0xEC;
                    length *= 4;
                    value = HexString.getLVarBigValue(data, length, lvarStart);
                } else if (length == 0xF5) {
                    // 0xF5 is a fixed 48-byte number and 0xF6 a 64-byte one.
                    length = 48;
                    value = HexString.getLVarBigValue(data, 48, lvarStart);
                } else if (length == 0xF6) {
                    length = 64;
                    value = HexString.getLVarBigValue(data, 64, lvarStart);
                } else {
                    // Only 0xF8, a 4-byte float, is accepted among the rest; 0xCA to 0xCF, 0xDA to
                    // 0xDF, 0xF7 and 0xF9 to 0xFF throw, which stops the caller's record loop.
                    if (length != 0xF8) {
                        throw new MBusParseException(("Unsupported LVAR Field: " + length));
                    }
                    value = Double.valueOf(Float.valueOf(ByteBuffer.wrap(data, lvarStart, 4)
                            .order(ByteOrder.LITTLE_ENDIAN).getFloat()).toString());
                    length = 4;
                }
                // The value ends after the LVAR byte plus the content length chosen above.
                valueEnd = lvarStart + length;
            } 
            break;
            case 14:
            {
                value = readBcdNumber(data, dataIdx, 6);
                valueEnd = 6 + dataIdx;
            }
            break;
            // Code 15 in any DIF form other than 0x0F, 0x1F or 0x2F (such as 0x3F) lands here and
            // throws.
            default:
            throw new MBusParseException(
                    "Unknown Data Field in DIF: " + HexString.getString(dataFieldLength) + " at position " + offset);
        }
		block.setDataFieldMeaning(EnumDataFieldMeaning.fromDataField(dataFieldLength));
		block.setStorageNumber(storageNumber);
		block.setValue(value);
		// Manufacturer-specific numbers of fixed length are turned back into raw bytes; valueEnd -
		// dataIdx is the byte count, e.g. 4 for code 4.
		if (block.getDescription() == EnumDescription.MANUFACTURER_SPECIFIC && dataFieldLength != 0x0F && dataFieldLength != 0x0D) {
			encodeLongAsBytes(block, valueEnd - dataIdx);
		}
		block.setFunctionField(function);
		block.setTariff(tariff);
		block.setSubunit(subunit);

		// A value that reaches beyond the payload end is still added, but it is flagged invalid.
		if (valueEnd > end + 1)
			block.setValid(false);

        dataBlocks.add(block);
        return valueEnd;
    }

    /**
     * Turns one block into a measurement and adds it to the time point for its storage number and
     * tariff. DATE and DATE_TIME blocks, and blocks whose last extension is DATE_TIME, also set
     * that time point's timestamp and raise its date counter, which resolveDateTimePoint reads
     * later. A value of the wrong type throws MBusParseException, which callers report per block.
     */
    public final <T extends AbstractFrameDesc> void addRecordToMeasurement(AbstractReadingData<T, ISemanticValue> result, TorteTixState2 dataBlock) throws MBusParseException {

        int storageNumber = dataBlock.getStorageNumber();
        boolean isExtStorageNumber = dataBlock.isStorageFlag();
        Object value = dataBlock.getValue();
        EnumFunctionField funcEnum = dataBlock.getFunctionField();
        int tariff = dataBlock.getTariff();
        int subunit = dataBlock.getSubunit();

        EnumDescription descEnum = dataBlock.getDescription();
        List<EnumDescriptionExt> ext = dataBlock.getDescriptionExts();

        EnumDataType usedType = null;

        if (descEnum == EnumDescription.DATE) {
            Measurement<ISemanticValue> tp = result.getOrCreateTimePoint(storageNumber, tariff, isExtStorageNumber);
            tp.setTimePoint((DatePoint)value);
            tp.increaseDateCounter();
            tp.setTsPrecision(EnumTsPrecision.DATE);
        } else if (descEnum == EnumDescription.DATE_TIME) {
            Measurement<ISemanticValue> tp = result.getOrCreateTimePoint(storageNumber, tariff, isExtStorageNumber);
            tp.setTimePoint((DateTimePoint) value, EnumTsPrecision.DATE_TIME);
            tp.increaseDateCounter();
            tp.setTsPrecision(EnumTsPrecision.DATE_TIME);
        } else if (!ext.isEmpty() && (ext.get(ext.size() - 1)) == EnumDescriptionExt.DATE_TIME) {
            Measurement<ISemanticValue> tp = result.getOrCreateTimePoint(storageNumber, tariff, isExtStorageNumber);
            tp.setTimePoint((DateTimePoint) value, EnumTsPrecision.DATE_TIME);
            tp.increaseDateCounter();
            tp.setTsPrecision(EnumTsPrecision.DATE_TIME);
            usedType = EnumDataType.DATE;
        }

        // User-defined records take their data type from the block, which UserDefinedDecoder may
        // have set; others take it from the description.
        if (usedType == null && (EnumDescription.USER_DEFINED == descEnum)) {
            usedType = dataBlock.getDataType();
        } else if (usedType == null) {
            usedType = descEnum.getDataType();
        }

        AbstractMeasurementData<ISemanticValue> measurement = null;

        switch (usedType) {
            case DATE:
                // A null date value still gives a date measurement, with DATE_TIME precision; a
                // lone date or lone time is paired with an invalid counterpart.
                if (value == null || value instanceof DateTimePoint) {
                    MeasurementDate<ISemanticValue> timedMeasurement = new MeasurementDate<>((DateTimePoint) value);
                    timedMeasurement.setValuePrecision(EnumTsPrecision.DATE_TIME);
                    measurement = timedMeasurement;
                } else if (value instanceof DatePoint) {
                    MeasurementDate<ISemanticValue> timedMeasurement = new MeasurementDate<>(new DateTimePoint((DatePoint) value, TimePoint.createInvalid()));
                    timedMeasurement.setValuePrecision(EnumTsPrecision.DATE);
                    measurement = timedMeasurement;
                } else if (value instanceof TimePoint) {
                    MeasurementDate<ISemanticValue> timedMeasurement = new MeasurementDate<>(new DateTimePoint(DatePoint.createInvalid(), (TimePoint)value));
                    timedMeasurement.setValuePrecision(EnumTsPrecision.TIME);
                    measurement = timedMeasurement;
				} else {
                    throw new MBusParseException(("Need a date object not " + value));
                }
                break;
            case QUANTITY:
                // A missing numeric value keeps the exponent and unit but is marked invalid.
                if (value == null) {
                    measurement = new MeasurementQuantity<>(null, dataBlock.getExponent(), dataBlock.getUnit());
                    measurement.setValidValue(false);
                } else if (value instanceof Long) {
                    long numberAsLong = (Long) value;
                    measurement = new MeasurementQuantity<>(numberAsLong, dataBlock.getExponent(), dataBlock.getUnit());
                } else if (value instanceof BigInteger) {
                    measurement = new MeasurementQuantity<>((BigInteger) value, dataBlock.getExponent(), dataBlock.getUnit());
                } else if (value instanceof Double) {
                    double numberAsDouble = (Double) value;
                    measurement = new MeasurementQuantity<>(numberAsDouble, dataBlock.getExponent(), dataBlock.getUnit());
                } else if (value instanceof Number) {
                    measurement = new MeasurementQuantity<>((Number) value, dataBlock.getExponent(), dataBlock.getUnit());
				} else if (value instanceof String) {
                    // Text under a quantity description, such as a version string, becomes a
                    // trimmed string measurement.
                    measurement = new MeasurementString<>(StringUtils.trimToEmpty((String) value));
                }else if (value instanceof UndecodedValue) {
                    // Values that could not be decoded become a placeholder 0 marked invalid, so
                    // the record is still listed.
                    measurement = new MeasurementQuantity<>(0L, dataBlock.getExponent(), dataBlock.getUnit());
                    measurement.setValidValue(false);
                }else {
					throw new MBusParseException(("Need a number object not " + value));
                }
                break;
            case NUMBER:
                if (value == null || value instanceof Number) {
                    measurement = new MeasurementNumber<>((Number) value);
                } else if (value instanceof String) {
                    measurement = new MeasurementString<>(StringUtils.trimToEmpty((String) value));
                } else if (value instanceof UndecodedValue) {

                    measurement = new MeasurementNumber<>(0);
                    measurement.setValidValue(false);

                } else {
                    throw new MBusParseException(("Need a number object not " + value));
                }
                break;
            case STRING:
                if (value == null || value instanceof String) {
                    measurement = new MeasurementString<>(StringUtils.trimToEmpty((String) value));
                } else if (value instanceof Number) {
                    measurement = new MeasurementString<>(((Number) value).toString());
				} else if (value instanceof UndecodedValue) {
                    measurement = new MeasurementString<>("0");
                    measurement.setValidValue(false);
                } else if (value instanceof byte[]) {
                    // Raw byte values are shown as hex.
                    measurement = new MeasurementString<>(new HexString((byte[]) value).toString());
                } else {
                    throw new MBusParseException(("Need a String object not " + value));
                }
                break;
            default:
                measurement = new MeasurementNoValue<>();
                break;
        }

        // The ERROR function always invalidates. Otherwise an already valid measurement takes the
        // block's validity flag, so a block can turn valid into invalid but never the reverse.
        if (funcEnum == EnumFunctionField.ERROR) {
            measurement.setValidValue(false);
        } else {
            if (measurement.isValidValue()) {
                measurement.setValidValue(dataBlock.isValid());
            }
        }
        EnumFrameContentType telegramContentType = null;
        AbstractFrameDesc frameDescription = result.getFrameDescription();
        if(frameDescription instanceof AbstractFrameDescMBus) {
            telegramContentType = ((AbstractFrameDescMBus) frameDescription).getTelegramContentType();
        }
        List<EnumDescriptionExt> extensions = dataBlock.getDescriptionExts();
        // A bare instant DATE_TIME record (no extensions, tariff, subunit or storage number) in a
        // STATIC telegram is tagged as the device's current date-time; everything else gets an
        // M-Bus semantic with all its qualifiers.
        ISemanticValue semanticValue = descEnum == EnumDescription.DATE_TIME && extensions.isEmpty() && tariff == 0 && subunit == 0
        && funcEnum == EnumFunctionField.INSTANT &&  storageNumber == 0 && telegramContentType == EnumFrameContentType.STATIC
                ? new SemanticValue(SemanticValue.EnumDescription.DEVICE_CURRENT_DATETIME)
                : new SemanticValueMBus( descEnum, funcEnum, tariff, subunit, extensions);

        measurement.setSemantic(semanticValue);
        // Uses the same key as the timestamp handling above, so a date record and the values of
        // the same storage number share one time point.
        Measurement<ISemanticValue> tp = result.getOrCreateTimePoint(storageNumber, tariff, isExtStorageNumber);
        tp.addMeasurement(measurement);
    }

    /**
     * A shorter path than parseTelegram, with no format signature, nested block expansion or
     * compact profiles. The first record that throws ends the loop, but blocks parsed before it
     * are still converted. Each conversion error is reported and that block is skipped.
     */
    public final <T extends AbstractFrameDesc> void parsePayload(byte[] payload, AbstractReadingData<T, ISemanticValue> result) {

        result.setPayload(payload);
        int idx = 0;
        int maxIdx = payload.length;
        List<TorteTixState2> dataBlocks = new ArrayList<>();
        while(idx < maxIdx) {
        try {
            idx = INSTANCE.parseDataRecord(payload, idx, dataBlocks, result, maxIdx);

        } catch (Exception e) {
            reportParseError(result, e);
            break;
        }
        }
        for (TorteTixState2 daBlock : dataBlocks) {
            try {
                addRecordToMeasurement(result, daBlock);
            } catch (Exception e) {
                reportParseError(result, e);
            }
        }
        resolveMainTimePoints(result);
    }

	/**
	 * The main source is resolved first so that inheritTimePoint in the other sources can copy its
	 * already resolved timestamps; other sources are told apart by uid string.
	 */
	private <T extends AbstractFrameDesc> void resolveMainTimePoints(AbstractReadingData<T, ? super SemanticValueMBus> result) {
        MeasurementSource mainSource = result.getMainMeasurementSource();
        if (mainSource != null) {
            resolveSourceTimePoints(result, mainSource);
        }
        for (MeasurementSource otherSource : result.getMeasurementSources()) {
            if(mainSource == null || !otherSource.getUid().getUid().equals(mainSource.getUid().getUid())) {
                resolveSourceTimePoints(result, otherSource);
            }
        }
    }

	/**
	 * Key 0 holds the current values: its timestamp comes from its date records or, failing that,
	 * from the reception instant in GMT when that is positive. Every other key is resolved the
	 * same way and then, if still empty, inherits from the main source.
	 */
	private <T extends AbstractFrameDesc> void resolveSourceTimePoints(AbstractReadingData<T, ? super SemanticValueMBus> result, MeasurementSource source) {
        String sourceId = source.getUid().getUid();
        for (Integer tariffOrStorageNo : result.getMeasurementsTimePoints(sourceId)) {
			Measurement<? super SemanticValueMBus> tp = result.getMeasurementsMap(sourceId).get(tariffOrStorageNo);
            if (tp != null) {
                if (tariffOrStorageNo == 0) {
                    resolveDateTimePoint(tp);
					RawMessage rawMessage = result.getRawMessage();
                    if (tp.getTimePoint() == null && rawMessage != null) {
						long receptionTS = rawMessage.getReceptionInstant();
                        if(receptionTS > 0) {
                            tp.setTimePoint(new DateTimePoint(receptionTS, CustomTimeZone.GMT),
                                    EnumTsPrecision.DATE_TIME);
                        }
                    }
                } else {
                    resolveDateTimePoint(tp);
                    inheritTimePoint(result, sourceId, tariffOrStorageNo, tp);
                }
            }
        }
    }

    /**
     * Acts only when the time point has no timestamp and belongs to a source other than the main
     * one; it then copies time and precision from the main source's time point with the same key,
     * if that one has a timestamp.
     */
    private static <T extends AbstractFrameDesc> void inheritTimePoint(AbstractReadingData<T, ? super SemanticValueMBus> result, String sourceId, Integer actSrcTin, Measurement<? super SemanticValueMBus> tp) {
        if (tp.getTimePoint() == null) {
            MeasurementSource mainSource = result.getMainMeasurementSource();
            if (mainSource != null && !sourceId.equals(mainSource.getUid().getUid())) {
				Map<Integer, ? extends Measurement<? super SemanticValueMBus>> mainMSourceMeasurements = result.getMeasurementsMap(mainSource);
                if (mainMSourceMeasurements != null && mainMSourceMeasurements.get(actSrcTin) != null
                        && mainMSourceMeasurements.get(actSrcTin).getTimePoint() != null
                ) {
					tp.setTimePoint(mainMSourceMeasurements.get(actSrcTin).getTimePoint());
					tp.setTsPrecision(mainMSourceMeasurements.get(actSrcTin).getTsPrecision());
                }

            }
        }
    }

	/**
	 * Logs a warning, dumps the raw frame as hex with the exception at debug level, and flags the
	 * result as having a format error; parsing of the other blocks goes on.
	 */
	private static <T extends AbstractFrameDesc> void reportParseError(AbstractReadingData<T, ? super SemanticValueMBus> result, Exception e) {
        log.warn("Error while parsing telegram");
        if (log.isDebugEnabled()) {
			RawMessage rawMessage = result.getRawMessage();
            if(rawMessage != null && rawMessage.getRawFrame() != null) {
                log.debug(" - {}", HexString.getString(rawMessage.getRawFrame()), e);
            } else {
                log.debug(" - No frame content available", e);
            }
        }
        result.setFrameFormatError(true);
    }

	/**
	 * Matters only when more than one date record landed on the same time point, because
	 * addRecordToMeasurement let the last one win. The first DATE measurement with an M-Bus
	 * semantic, no extensions, tariff 0 and INSTANT function then becomes the timestamp.
	 */
	private static void resolveDateTimePoint(Measurement<? super SemanticValueMBus> tp) {
       if (tp != null && tp.getDateCounter() > 1) {
            for (String measId : tp.getMeasurementIds()) {
                AbstractMeasurementData<? super SemanticValueMBus> potMainTp = tp.getMeasurement(measId);
                if (potMainTp.getType() == EnumDataType.DATE) {
					ISemanticValue semanticValue = potMainTp.getSemantic();
                    if(semanticValue instanceof SemanticValueMBus) {
						SemanticValueMBus semVal = (SemanticValueMBus) semanticValue;
                        if (semVal.getDescExtension().isEmpty() && semVal.getTariff() == 0
                                && semVal.getFunctionField() == EnumFunctionField.INSTANT) {
                            tp.setTimePoint(((MeasurementDate<?>) potMainTp).getValue());
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Full parse of payload up to payloadEnd; returns the index where record parsing stopped. The
     * steps run in order: records into blocks, format signature, nested manufacturer block
     * expansion, compact profile expansion, conversion to measurements, time point resolution,
     * then date collection. A failing record ends the loop and is reported, but what was parsed so
     * far still goes through the later steps.
     */
    public final <T extends AbstractFrameDescMBus> int parseTelegram(byte[] payload, AbstractReadingData<T, ISemanticValue> result, int payloadEnd) {
        result.setPayload(payload);
        int idx = 0;
        int maxIdx = payloadEnd;
        List<TorteTixState2> dataBlocks;
        // A FormatFrameDescription owns the block list, so it is cleared and filled in place and
        // the caller can inspect the blocks afterwards.
        if(result.getFrameDescription() instanceof FormatFrameDescription) {
			dataBlocks = ((FormatFrameDescription)result.getFrameDescription()).getDataBlocks();
            dataBlocks.clear();
        } else {
            dataBlocks = new ArrayList<>();
        }

        while(idx < maxIdx) {
            try {
                idx = INSTANCE.parseDataRecord(payload, idx, dataBlocks, result, maxIdx);
            } catch (Exception e) {
                reportParseError(result, e);
                break;
            }
        }

        // The signature covers each block's DIF/DIFE bytes followed by its VIF bytes, in payload
        // order. Blocks without data bytes, such as manufacturer and nested blocks, are skipped,
        // and it is taken before any expansion.
        HexString formatSignatureBytes = new HexString(new byte[]{});
        for (TorteTixState2 block : dataBlocks) {
            if (block.getDataBytes() != null) {
                formatSignatureBytes.append(new HexString(block.getDataBytes()));
                if (block.getExtraBytes() != null) {
                    formatSignatureBytes.append(new HexString(block.getExtraBytes()));
                }
            }
        }

        byte[] formatSignatureArray = formatSignatureBytes.getByteArray();

        byte[] checksum = Checksum.getCrc3D65(formatSignatureArray, 0, formatSignatureArray.length);

        // The two CRC bytes are swapped before storing; parseCompactFrame accepts both byte orders
        // when it compares.
        byte check = checksum[0];
        checksum[0] = checksum[1];
        checksum[1] = check;
		((AbstractFrameDescMBus) result.getFrameDescription()).setFormatSignature(checksum);

        // Nested and profile blocks are collected first and changed afterwards, so the list is not
        // modified while it is being iterated.
        List<TorteTixState2> dmfbs = new ArrayList<>();
        List<TorteTixState2> compactProfileBlocks = new ArrayList<>();
        for(TorteTixState2 d:dataBlocks) {
            if (d.isDmfb()) {
                dmfbs.add(d);
            } else if (d.isCompactProfile()) {
                compactProfileBlocks.add(d);

            }
        }
        for(TorteTixState2 dmfb:dmfbs) {
            try {
                // Each nested block's content is reparsed from index 0 and its records are
                // appended to the end of the list in place of the container.
                dataBlocks.remove(dmfb);
                dataBlocks.addAll(MBusRecordParser.INSTANCE.parse((byte[]) dmfb.getValue(), 0, dataBlocks));

            } catch (Exception e) {
                reportParseError(result, e);
            }
        }
        // Each compact profile block is removed and expanded into dataBlocks by
        // CompactProfileHelper; profileData is shared by all profiles of this telegram.
        List<ProfileColumn> profileData = new ArrayList<>();
        for(TorteTixState2 profileBlock:compactProfileBlocks) {
            dataBlocks.remove(profileBlock);
            CompactProfileContext context = new CompactProfileContext(new CompactProfileSink(), result);
            CompactProfileHelper.INSTANCE.appendCompactProfile(context, dataBlocks, profileBlock, (byte[]) profileBlock.getValue(), profileData);
		}

        for (TorteTixState2 daBlock : dataBlocks) {
            try {
                addRecordToMeasurement(result, daBlock);
            } catch (Exception e) {
                reportParseError(result, e);
            }
        }
        resolveMainTimePoints(result);

        // Runs after time point resolution so the date measurements it collects already carry
        // their final timestamps.
        DateMeasurementHelper.collectDateMeasurements(result);
		return idx;
    }

	/**
	 * In extended frame format only bit 0x80 decides: set is down link. Otherwise bit 0x40 clear
	 * always gives UP_LINK whatever the low nibble. With 0x40 set, nibbles 0, 3, 5, 0x0A and 0x0B
	 * are DOWN_LINK and all others UP_LINK; e.g. 0x53 is DOWN_LINK and 0x44 UP_LINK.
	 */
	public static EnumFrameDirection getFrameDirection(byte aDataField, boolean isExtendedFrameFormat) {

        EnumFrameDirection result = null;

        if (isExtendedFrameFormat) {
            if ((byte) (aDataField & 0x80) == (byte) 0x80)
                result = EnumFrameDirection.DOWN_LINK;
            else
                result = EnumFrameDirection.UP_LINK;

        } else {

            if ((aDataField & 0x40) == 0x0) {
                switch ((byte) (aDataField & 0x0F)) {
                    case 0x00:
                        result = EnumFrameDirection.UP_LINK;
                        break;
                    case 0x06:
                        result = EnumFrameDirection.UP_LINK;
                        break;
                    case 0x01:
                        result = EnumFrameDirection.UP_LINK;
                        break;
                    case 0x08:
                        result = EnumFrameDirection.UP_LINK;
                        break;
                    default:
                        result = EnumFrameDirection.UP_LINK;
                        break;
                }

            } else {

                switch ((byte) (aDataField & 0x0F)) {

                    case 0x00:
                        result = EnumFrameDirection.DOWN_LINK;
                        break;
                    case 0x0A:
                        result = EnumFrameDirection.DOWN_LINK;
                        break;
                    case 0x0B:
                        result = EnumFrameDirection.DOWN_LINK;
                        break;
                    case 0x03:
                        result = EnumFrameDirection.DOWN_LINK;
                        break;
                    case 0x04:
                        result = EnumFrameDirection.UP_LINK;
                        break;
                    case 0x05:
                        result = EnumFrameDirection.DOWN_LINK;
                        break;
                    case 0x06:
                        result = EnumFrameDirection.UP_LINK;
                        break;
                    default:
                        result = EnumFrameDirection.UP_LINK;
                        break;
                }
            }
        }

        return result;
    }

    /**
     * The compact payload starts with two bytes of format signature CRC and two bytes of
     * full-frame CRC, followed only by value bytes. dibVibList supplies the DIB/VIB headers of
     * each record, and the value lengths come from them. The method rebuilds the full record
     * stream by putting headers and values back together, checks both CRCs and only then runs
     * parseTelegram. On a mismatch it only sets the parsing level.
     */
    public final void parseCompactFrame(byte[] payload, AbstractReadingData<? extends AbstractFrameDescMBus, ISemanticValue> result, List<IDibVib> dibVibList) {
        // Value bytes start after the four CRC bytes.
        int idx = 4;
        HexString dibvibs = new HexString(new byte[] {});
        HexString formatSignatureDib = new HexString(new byte[] {});

        for (int i = 0; i < dibVibList.size(); i++) {
            IDibVib dibVib = dibVibList.get(i);
            if(dibVib.getDib()!= null) {
                dibvibs.append(new HexString(dibVib.getDib()));
                formatSignatureDib.append(new HexString(dibVib.getDib()));
                if(dibVib.getVib() != null) {
                    dibvibs.append(new HexString(dibVib.getVib()));
                    formatSignatureDib.append(new HexString(dibVib.getVib()));
                }
            }

            // The value length comes from the DIB's low nibble; an entry without a DIB counts as
            // code 0 and adds no value bytes.
            int code = dibVib.getDib() != null ? dibVib.getDib()[0] & 0x0F : 0x00;
            switch (code) {
            case 0x00:
                break;
            // Codes 0 and 8 have no value bytes.
            case 0x08:
                break;
            case 0x01:
                dibvibs.append(new HexString(payload, idx, 1));
                idx++;
                break;
            case 0x09:
                dibvibs.append(new HexString(payload, idx, 1));
                idx++;
                break;
            case 0x02:
                dibvibs.append(new HexString(payload, idx, 2));
                idx += 2;
                break;
            case 0x0A:
                dibvibs.append(new HexString(payload, idx, 2));
                idx += 2;
                break;
            case 0x03:
                dibvibs.append(new HexString(payload, idx, 3));
                idx += 3;
                break;
            case 0x0B:
                dibvibs.append(new HexString(payload, idx, 3));
                idx += 3;
                break;
            case 0x04:
            case 0x05:
                dibvibs.append(new HexString(payload, idx, 4));
                idx += 4;
                break;
            case 0x06:
                dibvibs.append(new HexString(payload, idx, 6));
                idx += 6;
                break;
            case 0x07:
                dibvibs.append(new HexString(payload, idx, 8));
                idx += 8;
                break;
            case 0x0C:
                // Code 0x0C is 4 BCD bytes and 0x0E is 6, the same widths parseDataRecord uses.
                dibvibs.append(new HexString(payload, idx, 4));
                idx += 4;
                break;
            case 0x0E:
                dibvibs.append(new HexString(payload, idx, 6));
                idx += 6;
                break;
            case 0x0D:
                // For variable length no value bytes are taken, so the header is appended without
                // its data.
                log.warn("Compact frame: variable data size not yet supported");
                break;
            case 0x0F:
                // 0x0F takes the rest of the payload, but only as the last entry.
                if(i == dibVibList.size()-1) {
                    dibvibs.append(new HexString(payload, idx, payload.length-idx));
                    idx += payload.length-idx;
                }
                break;
            default:
                log.warn("Unknown Data Field in DIF: {} at position {}", HexString.getString(code), idx);
                break;
            }
        }

        byte[] formatSignatureData = formatSignatureDib.getByteArray();
        // The signature over headers only must match the first two payload bytes in either order,
        // which fits the swapped order parseTelegram stores.
        byte[] checkIDC = Checksum.getCrc3D65(formatSignatureData, 0, formatSignatureData.length);

        if((checkIDC != null && checkIDC[1] == payload[0] && checkIDC[0] == payload[1]) ||
                (checkIDC != null && checkIDC[0] == payload[0] && checkIDC[1] == payload[1])) {
            byte[] buffer_ = dibvibs.getByteArray();
            // The second CRC, over the rebuilt stream, must match payload bytes 2 and 3.
            byte[] recordBytes = Checksum.getCrc3D65(buffer_, 0, buffer_.length);

            if ((recordBytes != null && recordBytes[1] == payload[2] && recordBytes[0] == payload[3])
                    || (recordBytes != null && recordBytes[0] == payload[2] && recordBytes[1] == payload[3])) {
                    // parseTelegram parses the rebuilt stream as a normal frame and also
                    // recomputes the format signature from it.
                    parseTelegram(buffer_, result, buffer_.length);
			} else {
        		result.setFrameParsingLevel(EnumParsingLevel.COMPACT_FRAME_FALSE_FULL_FRAME_CRC);
            }
        }else {
            result.setFrameParsingLevel(EnumParsingLevel.COMPACT_FRAME_FALSE_FORMAT_SIGNATURE_CRC);
        }
    }
}
