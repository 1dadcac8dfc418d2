package com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.prios;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.Manufacturer;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.common.api.v1r0.spde.SappelPriosAddress;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Encapsulate the content of the A-Type Standard Reply
 */
public final class StandardReplyA extends AbstractPriosTelegram {

	/**
	 * Bytes this parser reads: 0 radio module type, 1 main version, 2-3 manufacturer, 4
	 * generation, 5 medium, 6-9 serial number, 10 CI field, 11 repetition period, 12-13 alarms.
	 */
	public static final int TELLENGTH = 14;
	private static final Logger LOG = LoggerFactory.getLogger(StandardReplyA.class);

	private final byte radioModuleType;
	private final byte mainVersion;
	@Deprecated
	private final byte[] manufacturer = new byte[2];
	private final byte generationOfMeter , medium ;
	@Deprecated
	private final byte[] serialNumber = new byte[4];
	private final byte ciField;
	private final byte repetitionPeriod;
	private final byte[] alarms = new byte[2];

	/**
	 * Initializes a standard reply instance from the received telegram.
	 * 
	 * @param input 
	 * Standard Reply A received from the Prios opto head module
	 */
	public StandardReplyA(byte[] input) throws IOException {
		super(input, TELLENGTH);

		if(LOG.isDebugEnabled()){
			LOG.debug("Standard Reply A: {}", new HexString(input).getHumanReadableString());
		}

		int index = 0;

		this.radioModuleType = input[index++];

		this.mainVersion = input[index++];

		this.manufacturer[0] = input[index++];
		this.manufacturer[1] = input[index++];

		this.generationOfMeter = input[index++];

		this.medium = input[index++];

		// The serial number is stored in reverse byte order, and index moves only after all four
		// reads. For example, input bytes 6-9 of 12 34 56 78 are stored as 78 56 34 12.
		this.serialNumber[0] = input[index+3];
		this.serialNumber[1] = input[index+2];
		this.serialNumber[2] = input[index+1];
		this.serialNumber[3] = input[index];
		index = index + 4;

		this.ciField = input[index++];

		this.repetitionPeriod = input[index++];

		// The alarm bytes are also swapped: alarms[0] comes from byte 13 and alarms[1] from byte
		// 12. This is the last field, so index is not advanced again.
		this.alarms[0] = input[index+1];
		this.alarms[1] = input[index];

		// The manufacturer bytes are read again by fixed offset rather than through index. Any
		// change to the field layout above must keep these offsets in step.
		final byte[] mrManuId = new byte[]{input[2], input[3]};

		// Exactly one of the two addresses is set. A SAP manufacturer gets a Sappel address built
		// from raw bytes 4-9, and every other manufacturer gets an M-Bus address. The getter for
		// the other address returns null.
		if (isSapManufacturer(mrManuId)) {
			final byte[] mrVersionDevType;
			mrVersionDevType = new byte[]{input[4], input[5],input[6], input[7], input[8], input[9]};
			this.sappelPriosAddress = new SappelPriosAddress(mrManuId, mrVersionDevType);
			if(LOG.isDebugEnabled()){
				LOG.debug("Determine device identification using Sappel Meter Encoding Algorithm (Sappel PRIOS Address). {}", this.sappelPriosAddress);
			}
		} else {
			final byte[] mrIdentNumber;
			// The ident number is passed in wire order, not in the reversed order kept in
			// serialNumber.
			mrIdentNumber = new byte[]{input[6], input[7], input[8], input[9]};
			this.mbusSecondaryAddress = new MbusSecondaryAddress(mrManuId, mrIdentNumber, this.medium, this.generationOfMeter );
			if (LOG.isDebugEnabled()){
				LOG.debug("Determine device identification using Hydrometer Standard algorithm (MBus Secondary Address). {}", this.mbusSecondaryAddress);
			}
		}
	}


	/**
	 * Returns the two alarm bytes
	 * 
	 * @return the two alarm bytes
	 */
	public final byte[] getAlarms() {
		return this.alarms.clone();
	}

	/**
	 * Returns the CI field
	 * 
	 * @return the CI field
	 */
	public final byte getCiField() {
		return this.ciField;
	}

	/**
	 * Returns the generation of the meter
	 * 
	 * @return the generation of the meter
	 */
	public final byte getGenerationOfMeter() {
		return this.generationOfMeter;
	}

	/**
	 * Returns the main version
	 * 
	 * @return the main version
	 */
	public final byte getMainVersion() {
		return this.mainVersion;
	}

	/**
	 * Returns the manufacturer code
	 * 
	 * @return the manufacturer code
	 */
	@Deprecated
	public final byte[] getManufacturer() {
		return this.manufacturer.clone();
	}

	private MbusSecondaryAddress mbusSecondaryAddress;
	public final MbusSecondaryAddress getMbusSecondaryAddress() {
		return this.mbusSecondaryAddress;
	}


	public final byte getMedium() {
		return this.medium;
	}

	/**
	 * Returns the type of radio module
	 * 
	 * @return the type of radio module
	 */
	public final byte getRadioModuleType() {
		return this.radioModuleType;
	}

	/**
	 * Returns the repetition period
	 * 
	 * @return the repetition period
	 */
	public final byte getRepetitionPeriod() {
		return this.repetitionPeriod;
	}

	private SappelPriosAddress sappelPriosAddress;
	public final SappelPriosAddress getSappelPriosAddress() {
		return this.sappelPriosAddress;
	}

	/**
	 * Returns the serial number
	 * 
	 * @return the serial number
	 */
	@Deprecated
	public final byte[] getSerialNumber() {
		return this.serialNumber.clone();
	}

	/**
	 * This method gives information about the manufacturer SAP
	 * 
	 * @param fileName: Identification of the manufacturer
	 * @return true or false
	 */
	public static boolean isSapManufacturer(byte[] fileName){

		final Manufacturer man;
		boolean isSAP ;

		man = new Manufacturer(fileName);
		// The comparison is case-sensitive and written so that a null id yields false rather than
		// throwing.
		if("SAP".equals(man.getManufacturerId())){
			isSAP = true;
		} else {
			isSAP = false;
		}

		return isSAP;
	}
	
	/**
	 * This reports which branch the constructor took, not a fresh check of the manufacturer bytes.
	 */
	public final boolean isSapManufacturer(){
		return (this.sappelPriosAddress != null);
	}
}
