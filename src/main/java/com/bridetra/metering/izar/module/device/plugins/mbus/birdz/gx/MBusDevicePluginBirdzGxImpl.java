/*
 * Decodes M-Bus readings for devices matched by eight filters that share the manufacturer code
 * "HRS", and post-processes what the default interpreters produce. Device description, extended
 * link layer, view description and status are passed straight to the supplied default helpers, so
 * only interpretData adds logic of its own. It first lets the default data interpreter fill the
 * reading when no parsing level is set yet, then branches on encoding. LoRa compact frames on
 * frame port 20 are interpreted again with an extra format frame callback, and their
 * manufacturer-specific hex string is unpacked into volumes, flows and temperatures at time points
 * 8, 9 and the current set. Other LoRa frames that fail that check have their first status byte
 * turned into error flags. Non-LoRa frames either stop early on command answers keyed by payload
 * byte 2, or collect flows and volumes at time point 0 and derive a date and a reading frequency
 * from a status byte.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.birdz.gx;

import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionEncoding;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.Manufacturer;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.TimePoint;
import com.bridetra.metering.izar.module.device.plugins.mbus.birdz.gx.E17ZLoRaWanFormatFrameCallback.PulseWeight;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementDate;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNumber;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceViewDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescription;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescriptionExt;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumFunctionField;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMBusDevicePluginSPI;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;

import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.measure.quantity.Time;
import javax.measure.quantity.Volume;

import tec.uom.se.quantity.Quantities;
import tec.uom.se.unit.Units;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The BIRDZ-GX class is responsible for data decoding and interpretation of
 * BIRDZ-GX devices. This device sends M-Bus data frames.
 */
public final class MBusDevicePluginBirdzGxImpl extends IMBusDevicePluginSPI {

    /**
     * Logger.
     */
    private static final Logger               logger;

    /**
     * List of device filters.
     */
    private static final List<DeviceFilterMBus> deviceFilters;
    
    /**
     * Semantic for a plain volume; its uid is used to look up the current volume in each branch of
     * interpretData.
     */
    private static final SemanticValueMBus volumeSemantic;

    /**
     * Litre value that marks a volume as invalid in isValidVolume, set to minus 0x40000000 in the
     * static block.
     */
    private static final long invalidVolumeValue;

    static {
        logger = LoggerFactory.getLogger(MBusDevicePluginBirdzGxImpl.class);

        // Filters are collected in a mutable list first and wrapped read-only at the end of the
        // block, so initialize can hand the same list to every caller.
        final List<DeviceFilterMBus> aDeviceFilters = new LinkedList<DeviceFilterMBus>();

        // All eight filters use this manufacturer value; they differ only in the one-byte second
        // value, and null is passed as the third.
        final HexString          sManufacturer = new HexString(Manufacturer.getManufacturer("HRS"));

        aDeviceFilters.add(new DeviceFilterMBus(sManufacturer, new HexString(new int[] { 0x85 }), null));
        aDeviceFilters.add(new DeviceFilterMBus(sManufacturer, new HexString(new int[] { 0x87 }), null));
        aDeviceFilters.add(new DeviceFilterMBus(sManufacturer, new HexString(new int[] { 0x88 }), null));
        aDeviceFilters.add(new DeviceFilterMBus(sManufacturer, new HexString(new int[] { 0x89 }), null));
        aDeviceFilters.add(new DeviceFilterMBus(sManufacturer, new HexString(new int[] { 0x95 }), null));
        aDeviceFilters.add(new DeviceFilterMBus(sManufacturer, new HexString(new int[] { 0x97 }), null));
        aDeviceFilters.add(new DeviceFilterMBus(sManufacturer, new HexString(new int[] { 0x98 }), null));
        aDeviceFilters.add(new DeviceFilterMBus(sManufacturer, new HexString(new int[] { 0x99 }), null));

        deviceFilters         = Collections.unmodifiableList(aDeviceFilters);
        
        volumeSemantic       = new SemanticValueMBus(EnumDescription.VOLUME);   
        // Long.parseLong of the hex text gives 1073741824; negating it yields the sentinel
        // -1073741824.
        invalidVolumeValue   = Long.parseLong("40000000", 16) * -1;
    }

    /**
     * Returns a flag indicating whether the specified measurement corresponds to
     * a valid volume measurement.
     * 
     * @param aVolume a volume measurement
     * @return a flag indicating whether the specified measurement corresponds to
     * a valid volume measurement
     */
	private static boolean isValidVolume(final MeasurementQuantity<Volume, ISemanticValue> aVolume) {
		// The quantity is converted to litres and truncated by longValue, so 12.7 L compares as
		// 12; a null value yields null and so counts as invalid. A value is valid only if it
		// differs from -1073741824 and from Integer.MAX_VALUE, 2147483647.
		final Long aValue = (aVolume.getValue() == null) ? null : aVolume.getValue().to(Units.LITRE).getValue().longValue();
		return
				aValue != null &&
				aValue.longValue() != invalidVolumeValue &&
				aValue.longValue() != Integer.MAX_VALUE;
	}

    /**
     * Returns the shared unmodifiable list built in the static block, so callers cannot add or
     * remove filters.
     */
    @Override
    public final List<DeviceFilterMBus> initialize() {
        return deviceFilters;
    }
    
    /**
     * Device description is left entirely to the default interpreter, with the callbacks passed
     * through.
     */
    @Override
    public final <F extends AbstractFrameDescMBus> DeviceDesc interpretDeviceDesc(final AbstractReadingData<F, ISemanticValue> aReadingData, final IDevicePluginSPI.IDefaultDeviceDescInterpreter<AbstractFrameDescMBus, ISemanticValue> aInterpreter, final IInterpretCallable... aInterpreterCallbacks) {
        return aInterpreter.interpretDeviceDesc(aReadingData, aInterpreterCallbacks);
    }

    /**
     * Extended link layer parsing, including use of aDecryptor, is left to the default
     * interpreter; its int result is returned as is.
     */
    @Override
    public final <F extends AbstractFrameDescMBus, S extends ISemanticValue> int interpretExtendedLinkLayer(final AbstractReadingData<F, S> aReadingData, final byte[] aBytes, final int aOffset, final int Length, final IReadoutDecryptSPI aDecryptor, final IDefaultExtendedLinkLayerInterpreter<S> anInterpreter) {
        return anInterpreter.interpretExtendedLinkLayer(aReadingData, aBytes, aOffset, Length, aDecryptor);
    }


    /**
     * The branch is chosen by transmission encoding, frame type, parsing level and frame port, as
     * traced below. Only the port 20 LoRa branch returns the result of a second default
     * interpretation; every other branch returns the readingdata that was passed in.
     */
    @Override
    public final <F extends AbstractFrameDescMBus> AbstractReadingData<F, ISemanticValue> interpretData(final AbstractReadingData<F, ISemanticValue> readingdata, final byte[] bytes, final int offset, final IReadoutDecryptSPI decryptor, final IDevicePluginSPI.IDefaultDataInterpreter<AbstractFrameDescMBus, ISemanticValue> dataInterpreter, final IInterpretCallable... aInterpreterCallbacks) {
        // The default interpretation runs only when no parsing level is set yet; its return value
        // is ignored, so every later step reads readingdata itself.
        if(readingdata.getFrameParsingLevel() == null)
        {
            dataInterpreter.interpretData(readingdata, bytes, offset, decryptor, aInterpreterCallbacks);
        }
        
        // LoRa frames take one of the first two branches; every other encoding goes to the else
        // branch at the end.
        if(readingdata.getRawMessage().getTransmissionEncoding() == EnumTransmissionEncoding.LORA)
        {
        	// The compact frame branch needs a frame description, the MBUS_COMPACT_FRAME type and
        	// the COMPACT_FRAME_WITHOUT_FORMAT_FRAME parsing level; any other LoRa frame falls to
        	// the else-if further down.
        	if (readingdata.getFrameDescription() != null && readingdata.getFrameDescription().getFrameType() == EnumTelegramType.MBUS_COMPACT_FRAME && readingdata.getFrameParsingLevel() == EnumParsingLevel.COMPACT_FRAME_WITHOUT_FORMAT_FRAME) {
        		// getFramePort gives -1 when the port metadata is missing or not numeric, so such
        		// frames skip the extra decoding and reach the final return unchanged.
        		final int framePort = getFramePort(readingdata.getRawMessage());
        		if (framePort == 20) {
        			// The frame description's format signature is turned into a PulseWeight, which
        			// later scales every decoded flow sum in this branch.
        			final byte[] formatSignature = readingdata.getFrameDescription().getFormatSignature();
        			final PulseWeight pulseWeight = PulseWeight.fromCode(new HexString(formatSignature));
	        		final E17ZLoRaWanFormatFrameCallback formatFrameCallback = new E17ZLoRaWanFormatFrameCallback(pulseWeight);
	                // The caller's callbacks keep their order, and the format frame callback goes
	                // into the extra last slot; an empty callback array yields a one-element
	                // array.
	                final IInterpretCallable interpreterCallbacks[] = new IInterpretCallable[aInterpreterCallbacks.length + 1];
	                // copy the callbacks and append the format frame callback
	                System.arraycopy(aInterpreterCallbacks, 0, interpreterCallbacks, 0, aInterpreterCallbacks.length);
	                interpreterCallbacks[aInterpreterCallbacks.length] = formatFrameCallback;
	                // The frame is interpreted a second time with the extended callbacks; from
	                // here on the returned reading data, not readingdata, is read and returned.
	                final AbstractReadingData<F, ISemanticValue> currentReadingData = dataInterpreter.interpretData(readingdata, bytes, offset, decryptor, interpreterCallbacks);
	                // If the result, its main source or its current measurements is missing, the
	                // result is returned below without further changes, null included.
	                if (currentReadingData != null && currentReadingData.getMainMeasurementSource() != null && currentReadingData.getMeasurementsCurrent(currentReadingData.getMainMeasurementSource()) != null) {
	            		final Measurement<ISemanticValue> tmpMeasurements = currentReadingData.getMeasurementsCurrent(currentReadingData.getMainMeasurementSource());

	                	// Validity of the current volume is set by isValidVolume; a value of any
	                	// other type is left untouched.
	                	final AbstractMeasurementData<ISemanticValue> currentVolume = tmpMeasurements.getMeasurement(volumeSemantic.getUid());
                		if (currentVolume instanceof MeasurementQuantity) {
                			currentVolume.setValidValue(isValidVolume((MeasurementQuantity<Volume, ISemanticValue>) currentVolume));
                		}
        		        final DibVibCombination manufactSpecifc = DibVibCombination.MANUFACTURER_SPECIFIC;
        		        // The manufacturer-specific value is looked up by the uid of the
        		        // DibVibCombination semantic and holds the hex string whose bytes are
        		        // sliced below.
        		        final AbstractMeasurementData<ISemanticValue> manufactSpecifcMeasurementData = tmpMeasurements.getMeasurement(manufactSpecifc.getSemanticValue().getUid());

        		        // Only a string value is decoded; without one, the measurements stay as
        		        // the second interpretation left them.
        		        if (manufactSpecifcMeasurementData instanceof MeasurementString) {
							final String strMeasurementValue = ((MeasurementString)tmpMeasurements.getMeasurement(manufactSpecifc.getSemanticValue().getUid())).getValue();
        					
			                final HexString hsFullInstantDescription = new HexString(strMeasurementValue);
        		        	// Time point 8 of the main source receives the two temperatures below,
        		        	// and its date anchors time point 9.
        		        	Measurement<ISemanticValue> minimumFlowMeasure = currentReadingData.getMeasurementsForTimePoint(8, currentReadingData.getMainMeasurementSource().getUid().getUid());
        		        	
        		        	// measurement for min:
        		        	DateTimePoint minDtp;
        		        	// Without a date of its own, time point 8 gets the reception instant
        		        	// in GMT with its time set by TimePoint(0, 0), and that date is stored
        		        	// back so both time points share one base.
        		        	if (minimumFlowMeasure.getTimePoint() == null) {
        		        		minDtp = new DateTimePoint(readingdata.getRawMessage().getReceptionInstant(), CustomTimeZone.GMT);
        		        		minDtp.setTime(new TimePoint(0, 0));
        		        		minimumFlowMeasure.setTimePoint(minDtp);

        		        	} else {
        		        		minDtp = minimumFlowMeasure.getTimePoint();
        		        	}
        		        	// Time point 9 is dated exactly 86,400,000 ms, one day, before time
        		        	// point 8.
        		        	DateTimePoint maxFlow = new DateTimePoint(minDtp.getTimeInMillis() - (24 * 60 * 60 * 1000), CustomTimeZone.GMT);
        		        	
        		        	// Time point 9 is fetched or created for the main source uid and then
        		        	// given that earlier date.
        		        	Measurement<ISemanticValue> maxFlowMeasure = currentReadingData.getOrCreateTimePoint4Uid(9, currentReadingData.getMainMeasurementSource().getUid());
        		        	// one day before the min measurement
        		        	maxFlowMeasure.setTimePoint(maxFlow);
        		        	
        		        	// volume in min measure
        		        	HexString volumeMin = hsFullInstantDescription.getSlice(2, 5);
        		        	
        		        	// Bytes 2 to 4 form a little-endian 23-bit magnitude: bytes 0x10 0x27
        		        	// 0x00 give 16 + 39 * 256 = 10000.
        		        	final int v1 = volumeMin.getByteArray()[0] & 0xFF;
                            final int v2 = volumeMin.getByteArray()[1] & 0xFF;
                            final int v3 = volumeMin.getByteArray()[2] & 0x7F;

                            // A set bit 7 in the third byte makes the difference negative, so
                            // bytes 0x10 0x00 0x80 give -16.
                            final int sign = (volumeMin.getByteArray()[2] & 0x80) == 0x80 ? -1 : 1;
        		        	MeasurementQuantity<Volume, ISemanticValue> volumeMinMeasurement = (MeasurementQuantity<Volume, ISemanticValue>) minimumFlowMeasure.getMeasurement(new SemanticValueMBus(EnumDescription.VOLUME).getUid());
        		        	// The earlier volume is derived only if time point 8 has a volume, and
        		        	// the validity of that volume is copied to the derived one.
        		        	if (volumeMinMeasurement != null) {
        		        	boolean isValidVolMin = isValidVolume(volumeMinMeasurement);
        		        	volumeMinMeasurement.setValidValue(isValidVolMin);
        		        	if (volumeMinMeasurement.getValue() != null) {
        		            // The signed difference is subtracted from the time point 8 volume in
        		            // litres: 125000 L with difference 10000 gives 115000 L, and with -16
        		            // gives 125016 L.
        		            final long nMinimumVolumeValue = volumeMinMeasurement.getValue().to(Units.LITRE).getValue().longValue() - ((v3 << 16) + (v2 << 8) + v1) * sign;

        		        	// Stored at time point 9 as a plain volume in litres with scale 0.
        		        	final AbstractMeasurementData<ISemanticValue> minVolume = new MeasurementQuantity<Volume, ISemanticValue>(nMinimumVolumeValue, 0, Units.LITRE);
        		        	minVolume.setSemantic(new SemanticValueMBus(EnumDescription.VOLUME));
        		        	minVolume.setValidValue(isValidVolMin);
        		        	maxFlowMeasure.addMeasurement(minVolume);
        		        	}
        		        	}

        		        	// max flow
        		        	final int maxFlowSum = hsFullInstantDescription.getSlice(5, 6).getByteArray()[0] & 0xFF;

        		        	// sumPulseWeights turns the byte into a sum, for example 12 into 14,
        		        	// and scale then applies the frame's pulse weight; for 0xFE or 0xFF
        		        	// the null sum is handed to scale as is.
        		        	final Long averageMaxFlowVolume = pulseWeight.scale(sumPulseWeights(maxFlowSum));
        		        	// Flows are stored in litres per hour with scale 0; this one is the
        		        	// MAX flow of time point 9.
        		        	final AbstractMeasurementData<ISemanticValue> averageMaxFlow = new MeasurementQuantity<>(averageMaxFlowVolume, 0, Units.LITRE.divide(Units.HOUR));
        		        	averageMaxFlow.setSemantic(new SemanticValueMBus(EnumDescription.VOLUME_FLOW, EnumFunctionField.MAX));
        		        	maxFlowMeasure.addMeasurement(averageMaxFlow);

        		        	// min flow
        		        	final int minFlowSum = hsFullInstantDescription.getSlice(6, 7).getByteArray()[0] & 0xFF;

        		        	// Byte 6 is decoded the same way and stored as the MIN flow of time
        		        	// point 9.
        		        	final Long averageMinFlowVolume = pulseWeight.scale(sumPulseWeights(minFlowSum));
        		        	final AbstractMeasurementData<ISemanticValue> averageMinFlow = new MeasurementQuantity<>(averageMinFlowVolume, 0, Units.LITRE.divide(Units.HOUR));
        		        	averageMinFlow.setSemantic(new SemanticValueMBus(EnumDescription.VOLUME_FLOW, EnumFunctionField.MIN));
        		        	maxFlowMeasure.addMeasurement(averageMinFlow);

        		        	// last max flow
        		        	final int lastMaxFlowSum = hsFullInstantDescription.getSlice(7, 8).getByteArray()[0] & 0xFF;

        		        	// Byte 7 goes through the same decoding but is added to the current
        		        	// measurements rather than time point 9, so a MAX flow exists in both
        		        	// places.
        		        	final Long lastMaxFlowVolume = pulseWeight.scale(sumPulseWeights(lastMaxFlowSum));
        		        	final AbstractMeasurementData<ISemanticValue> lastMaxFlowVolumeMeasurement = new MeasurementQuantity<>(lastMaxFlowVolume, 0, Units.LITRE.divide(Units.HOUR));
        		        	lastMaxFlowVolumeMeasurement.setSemantic(new SemanticValueMBus(EnumDescription.VOLUME_FLOW, EnumFunctionField.MAX));
        		        	tmpMeasurements.addMeasurement(lastMaxFlowVolumeMeasurement);

        		        	HexString hsCurrentMinimum = hsFullInstantDescription.getSlice(8, 10);

        		        	// temperature
        		        	HexString hsFlowTemperature = hsFullInstantDescription.getSlice(10, 11);
        		        	// Byte 10 is sign and magnitude, not two's complement: 0x15 gives 21
        		        	// and 0x85 gives -5 degrees Celsius, stored as the MIN flow
        		        	// temperature of time point 8.
        		        	final long flowTemperValue = (hsFlowTemperature.getByteArray()[0] & 0x7F) * ((hsFlowTemperature.getByteArray()[0] & 0x80) == 0x80 ? -1 : 1);
        		        	final AbstractMeasurementData<ISemanticValue> flowTemperature = new MeasurementQuantity<>(flowTemperValue, 0, Units.CELSIUS);
        		        	flowTemperature.setSemantic(new SemanticValueMBus(EnumDescription.FLOW_TEMPERATURE, EnumFunctionField.MIN));
        		        	minimumFlowMeasure.addMeasurement(flowTemperature);

        		        	// max temperature
        		        	HexString hsFlowTemperatureMax = hsFullInstantDescription.getSlice(11, 12);

        		        	// Byte 11 is decoded the same way and stored as the MAX flow
        		        	// temperature of time point 8.
        		        	final long flowTemperValueMax = (hsFlowTemperatureMax.getByteArray()[0] & 0x7F) * ((hsFlowTemperatureMax.getByteArray()[0] & 0x80) == 0x80 ? -1 : 1);
        		        	final AbstractMeasurementData<ISemanticValue> flowTemperatureMax = new MeasurementQuantity<>(flowTemperValueMax, 0, Units.CELSIUS);
        		        	flowTemperatureMax.setSemantic(new SemanticValueMBus(EnumDescription.FLOW_TEMPERATURE, EnumFunctionField.MAX));
        		        	minimumFlowMeasure.addMeasurement(flowTemperatureMax);
        		        	HexString hsFlowTemperatureBorder = hsFullInstantDescription.getSlice(12, 13);

			            }
        			}
	                // Returned from inside the port 20 block, so LoRa compact frames on other
	                // ports reach the final return instead.
	                return currentReadingData;
                }
        	} else if (readingdata.getMainMeasurementSource() != null && readingdata.getMeasurementsCurrent(readingdata.getMainMeasurementSource()) != null) {
                final Measurement<ISemanticValue> currentMeasurement = readingdata.getMeasurementsCurrent(readingdata.getMainMeasurementSource());
                final AbstractMeasurementData<ISemanticValue> currentVolume = currentMeasurement.getMeasurement(volumeSemantic.getUid());
		        if (currentVolume instanceof MeasurementQuantity) {
		            currentVolume.setValidValue(isValidVolume((MeasurementQuantity<Volume, ISemanticValue>) currentVolume));
	            }
		        final EnumDescription manufactSpecifc = EnumDescription.MANUFACTURER_SPECIFIC;
		        // Here the manufacturer-specific value is found through a semantic built from
		        // EnumDescription, not from DibVibCombination as in the port 20 branch.
		        final AbstractMeasurementData<ISemanticValue> manufactSpecifcMeasurementData = currentMeasurement.getMeasurement(new SemanticValueMBus(manufactSpecifc).getUid());

		        if (manufactSpecifcMeasurementData != null) {
					// Only its first two hex characters, that is one byte, are used.
					final String strMeasurementValue = ((MeasurementString)manufactSpecifcMeasurementData).getValue();
					
	                final HexString hsFullInstantDescription = new HexString(strMeasurementValue.substring(0, 2));
	                final byte byEvent = hsFullInstantDescription.getByteArray()[0];
	                // The raw manufacturer-specific entry is removed and replaced by an ERRORFLAGS
	                // number below.
	                currentMeasurement.removeMeasurement(manufactSpecifcMeasurementData);
	                // remap the event bits to the error flag positions
	                final Integer errorFlags = (((byEvent & 0x03) << 3) |
	                                          ((byEvent & 0x04) << 5) |
	                                          ((byEvent & 0x08) << 2) |
	                                          ((byEvent & 0x10) << 2) |
	                                          ((byEvent & 0x20) >>  5) |
	                                          ((byEvent & 0x40) >>  4) |
	                                          ((byEvent & 0x80) << 8));
	                // The flags above move bits 0-1 to 3-4, bit 2 to 7, bit 3 to 5, bit 4 to 6,
	                // bit 5 to 0, bit 6 to 2 and bit 7 to 15; so 0x21 gives 0x09 and 0x84 gives
	                // 0x8080. Masking with 0x80 drops the sign extension of a negative byte.
	                final SemanticValueMBus semanticValueErrorFlags = new SemanticValueMBus(EnumDescription.ERRORFLAGS);
	                // add error flags
	                currentMeasurement.addMeasurement(new MeasurementNumber<>(errorFlags, semanticValueErrorFlags ));
	            }
        	}
        }
        else
        {
	        // Non-LoRa frames are handled only when the main source has current measurements;
	        // otherwise readingdata returns unchanged.
	        if (readingdata.getMainMeasurementSource() != null && readingdata.getMeasurementsCurrent(readingdata.getMainMeasurementSource()) != null) {
	            final MeasurementSource m = readingdata.getMainMeasurementSource();
	            byte[] aPayload = readingdata.getPayload();
	            // Payload byte 2 marks command answers: for 0x00, 0x01, 0x05, 0x87, 0x83, 0xAC,
	            // 0xAD and 0xAA the reading returns unchanged, and only 0x01 is not logged.
	            // Payloads shorter than three bytes skip these checks.
	            if (aPayload != null && aPayload.length > 2 && aPayload[2] == 0x00) {
                    logger.info("Received ack/nack frame.");
	                return readingdata;
	            } else if (aPayload != null && aPayload.length > 2 && aPayload[2] == 0x01) {
	                return readingdata;
	            } else if (aPayload != null && aPayload.length > 2 && aPayload[2] == 0x05) {
                    logger.info("Send test frame.");
	                return readingdata;
	            } else if (aPayload != null && aPayload.length > 2 && aPayload[2] == (byte) 0x87) {
                    logger.info("Send force join.");
	                return readingdata;
                } else if (aPayload != null && aPayload.length > 2 && aPayload[2] == (byte) 0x83) {
                    logger.info("Received config sit answer.");
	                return readingdata;
	            } else if (aPayload != null && aPayload.length > 2 && (aPayload[2] == (byte) 0xAC || aPayload[2] == (byte) 0xAD)) {
	                logger.info("Received db logger answer.");
	                return readingdata;
	            } else if (aPayload != null && aPayload.length > 2 && aPayload[2] == (byte) 0xAA) {
	                logger.info("Received sit config.");
	                return readingdata;
	            }

	            // The current measurements hold the status value read below and receive the date
	            // and frequency derived from it.
	            final Measurement<ISemanticValue> currentMeasurements = readingdata.getMeasurementsCurrent(m);
		        if (m != null) {
		            // time point = 0 sign it as current
		            final Measurement<ISemanticValue> currentAdditionnalMeasurement = readingdata.getMeasurementsForTimePoint(0, m.getUid().getUid());
		            // Everything below runs only when time point 0 exists for the main source.
		            if (currentAdditionnalMeasurement != null) {
			        // ******* current volume
		            final AbstractMeasurementData<ISemanticValue> currentVolume = currentAdditionnalMeasurement.getMeasurement(volumeSemantic.getUid());
			        if (currentVolume instanceof MeasurementQuantity) {
			        	currentVolume.setValidValue(isValidVolume((MeasurementQuantity<Volume, ISemanticValue>) currentVolume));
		            }

		            // ******* meter readings (minimum)
                    final Measurement<ISemanticValue> lastCycleMeasurements = readingdata.getMeasurementsForTimePoint(8, m.getUid().getUid());
                    // get minimum flow
                    if (lastCycleMeasurements != null) {
                    // The MIN flow is moved from time point 8 to time point 0, so it no longer
                    // appears under time point 8.
                    final AbstractMeasurementData<ISemanticValue> currentMinFlow = lastCycleMeasurements.getMeasurement(new SemanticValueMBus(EnumDescription.VOLUME_FLOW, EnumFunctionField.MIN).getUid());
                    lastCycleMeasurements.removeMeasurement(currentMinFlow);
                    currentAdditionnalMeasurement.addMeasurement(currentMinFlow);
                    }
                    // get maximum flow
                    final Measurement<ISemanticValue> maxFlowMeasurements = readingdata.getMeasurementsForTimePoint(9, m.getUid().getUid());
                    if (maxFlowMeasurements != null) {
                    // From time point 9, the MAX flow, the volume marked ACCUMULATION_NEGATIV and
                    // the cumulation counter marked ACCUMULATION_NEGATIV are each moved to time
                    // point 0 in the same remove-then-add way.
                    final AbstractMeasurementData<ISemanticValue> currentMaxFlow = maxFlowMeasurements.getMeasurement(new SemanticValueMBus(EnumDescription.VOLUME_FLOW, EnumFunctionField.MAX).getUid());
                    maxFlowMeasurements.removeMeasurement(currentMaxFlow);
                    currentAdditionnalMeasurement.addMeasurement(currentMaxFlow);

                    final AbstractMeasurementData<ISemanticValue> currentMinVolume = maxFlowMeasurements.getMeasurement(new SemanticValueMBus(EnumDescription.VOLUME, new EnumDescriptionExt[] { EnumDescriptionExt.ACCUMULATION_NEGATIV }).getUid());
                    maxFlowMeasurements.removeMeasurement(currentMinVolume);
                    currentAdditionnalMeasurement.addMeasurement(currentMinVolume);
                    final AbstractMeasurementData<ISemanticValue> lastCycleErrorCounter = maxFlowMeasurements.getMeasurement(new SemanticValueMBus(EnumDescription.CUMULATION_COUNTER, new EnumDescriptionExt[] { EnumDescriptionExt.ACCUMULATION_NEGATIV }).getUid());
                    maxFlowMeasurements.removeMeasurement(lastCycleErrorCounter);
                    currentAdditionnalMeasurement.addMeasurement(lastCycleErrorCounter);
                    }

	                // The date of time point 0 is the base of the derived date; moving
	                // measurements above does not change it.
	                final DateTimePoint aPreviousDate = currentAdditionnalMeasurement.getTimePoint();

                    final EnumDescription manufactSpecifc = EnumDescription.MANUFACTURER_SPECIFIC;
		            // Looked up in the current measurements, not in time point 0; the cast expects
		            // a string value.
		            final MeasurementString aMeterStatus = (MeasurementString)currentMeasurements.getMeasurement(new SemanticValueMBus(manufactSpecifc).getUid());
                    if (aMeterStatus != null) {
                    // the status byte is the first in the interpreted duplicated hex string
                    final String strMeterStatus = aMeterStatus.getValue().substring(0, 2);
                    final HexString hsMeterStatus = new HexString(strMeterStatus);
                    final byte byMeterStatus = hsMeterStatus.getByteArray()[0];
                    
                    // Bit 7 of the status byte together with a known base date triggers both the
                    // derived date and the frequency; if either is missing, neither is added.
                    if((0x80 & byMeterStatus) == 0x80 && aPreviousDate != null) {
                        final Calendar aCalendar = aPreviousDate.toCalendar(aPreviousDate.getTimeZone());
                        // roll on YEAR adds one year, and the new point keeps the base date's time
                        // zone.
                        aCalendar.roll(Calendar.YEAR, 1);
                        final DateTimePoint aDateWithNextYear = new DateTimePoint(aCalendar.getTimeInMillis(), aPreviousDate.getTimeZone());
                        // The new point is set to day 1 at 00:00:00 with the month taken from the
                        // low nibble, so status 0x93 gives month 3.
                        aDateWithNextYear.getDate().setDay(1);
                        aDateWithNextYear.getTime().setHour(0);
                        aDateWithNextYear.getTime().setMinute(0);
                        aDateWithNextYear.getTime().setSecond(0);
                        aDateWithNextYear.getDate().setMonth(byMeterStatus & 0x0F);
                        
	                    final SemanticValueMBus semanticValueSubstributeHours = new SemanticValueMBus(EnumDescription.TIME_POINT);
	                    final MeasurementDate<ISemanticValue> measurementSubstributeHours = new MeasurementDate<>(aDateWithNextYear, semanticValueSubstributeHours);
	                    currentMeasurements.addMeasurement(measurementSubstributeHours);
	                    final MeasurementQuantity<Time, ISemanticValue> measurementHourReadFreq;
	                    // Bits 4 to 6 pick the reading frequency: 0 gives one year; 1, 2, 3 and 4
	                    // give 6, 4, 3 and 2 calendar months; 5 to 7 give one month. Status 0x93
	                    // yields field 1, so six months.
	                    final int secondStateField = (byMeterStatus & 0x70) >>> 4;
	                    switch (secondStateField) {
							case 0:
								measurementHourReadFreq = new MeasurementQuantity<>(Quantities.getQuantity(1, Units.YEAR), 0, new SemanticValueMBus(EnumDescription.FREQUENCY));
								break;
	
							case 1:
								measurementHourReadFreq = new MeasurementQuantity<>(Quantities.getQuantity(6, AdvUnits.CAL_MONTH), 0, new SemanticValueMBus(EnumDescription.FREQUENCY));
								break;
	
							case 2:
								measurementHourReadFreq = new MeasurementQuantity<>(Quantities.getQuantity(4, AdvUnits.CAL_MONTH), 0, new SemanticValueMBus(EnumDescription.FREQUENCY));
								break;
	
							case 3:
								measurementHourReadFreq = new MeasurementQuantity<>(Quantities.getQuantity(3, AdvUnits.CAL_MONTH), 0, new SemanticValueMBus(EnumDescription.FREQUENCY));
								break;
	
							case 4:
								measurementHourReadFreq = new MeasurementQuantity<>(Quantities.getQuantity(2, AdvUnits.CAL_MONTH), 0, new SemanticValueMBus(EnumDescription.FREQUENCY));
								break;
	
							default:
								measurementHourReadFreq = new MeasurementQuantity<>(Quantities.getQuantity(1, AdvUnits.CAL_MONTH), 0, new SemanticValueMBus(EnumDescription.FREQUENCY));
								break;
						}
	                    currentMeasurements.addMeasurement(measurementHourReadFreq);
                    }
                    }
		            }
               }
	        }
        }

        return readingdata;
    }

    @Override
    public final <F extends AbstractFrameDescMBus> DeviceViewDesc getViewDesc(final AbstractReadingData<F, ISemanticValue> aReadingData, final IDevicePluginSPI.IDefaultViewDescGetter<AbstractFrameDescMBus, ISemanticValue> aViewDescGetter, final IInterpretCallable... aInterpreterCallbacks) {
        // View description is left entirely to the default getter.
        return aViewDescGetter.getViewDesc(aReadingData, aInterpreterCallbacks);
    }

    @Override
    public final <F extends AbstractFrameDescMBus> List<DeviceErrorDesc> determineStatus(final AbstractReadingData<F, ISemanticValue> aReadingData, final IDevicePluginSPI.AbstractDefaultStatusInterpreter<AbstractFrameDescMBus, ISemanticValue> aDeviceStatusInterpreter, final IInterpretCallable... aInterpreterCallbacks) {
        // Status interpretation is delegated unchanged, with the callbacks passed through.
        return aDeviceStatusInterpreter.interpretStatus(aReadingData, aInterpreterCallbacks);
    }
    
    /**
     * Reads the "framePort" metadata of the raw message as a decimal int; returns -1 if it is
     * absent or not a number, logging the parse failure only at debug level.
     */
    private static int getFramePort(RawMessage aRawMesssage) {
    	if (aRawMesssage.getMetaData("framePort") != null) {
			try {
	    		return Integer.parseInt(aRawMesssage.getMetaData("framePort"));
			} catch (NumberFormatException nfe) {
	    		if (logger.isDebugEnabled()) {
	    			logger.debug("Cannot determine frame port.", nfe);
	    		}
			}
    	}
		return -1;
    }
    
    /**
     * Sums a per-step weight over steps 1 to anInteger: 1 for steps 1-10, 2 for 11-20, 5 for
     * 21-54, then 10 for 55-74, doubling every 20 steps up to 5120 for 235-253. Examples: 0 gives
     * 0, 12 gives 14, 25 gives 10 + 20 + 25 = 55, 253 gives 199680. 0xFE and 0xFF stand for no
     * number and return null.
     */
    private static Long sumPulseWeights(final int anInteger) {
    	if (anInteger == 0xFE || anInteger == 0xFF) {
    		// not a number
    		return null;
    	} else {
	    	long temp = 0;
    	
	    	for (int i = 1; i <= anInteger; ++i) {
	    		long pulseWeight;
	    		if (i <= 10) {
	    			pulseWeight = 1;
	    		} else
	    		if (i <= 20) {
	    			pulseWeight = 2;
    			} else
    			if (i <= 54) {
 					pulseWeight = 5;
    			} else
    			if (i <= 74) {
 					pulseWeight = 10;
    			} else
    			if (i <= 94) {
 					pulseWeight = 20;
    			} else
    			if (i <= 114) {
 					pulseWeight = 40;
    			} else
    			if (i <= 134) {
 					pulseWeight = 80;
    			} else
    			if (i <= 154) {
 					pulseWeight = 160;
    			} else
    			if (i <= 174) {
 					pulseWeight = 320;
    			} else
    			if (i <= 194) {
 					pulseWeight = 640;
    			} else
    			if (i <= 214) {
 					pulseWeight = 1280;
    			} else
    			if (i <= 234) {
 					pulseWeight = 2560;
    			} else
    			if (i <= 253) {
 					pulseWeight = 5120;
    			} else {
    				// Steps above 253 add nothing; for the byte values passed here, 0xFE and 0xFF
    				// have already returned, so the loop never goes past 253.
    				continue;
    			}
    			temp += pulseWeight;
    		}
    		return temp;
    	}
    }
}
