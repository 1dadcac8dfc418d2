package com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

/**
 * This class describes all the M-Bus slave device informations.
 */
public final class SlaveDevice {
	
    /** The identifying number. ({@link Identifiable}) */
	private Identifiable  secondaryAddress;
	
    /** The primary address. */
	private Identifiable  primaryAddress;
	
    /** The customer number. */
	private String  customerNumber;
	 
    /** The index. */
	private long  index;      
	
    /** The customer address. */
	private String  customerAddress;  
	
    /** The fabrication number. */
	private String  fabricationNumber;

    /** The mBus baudrate. 0 indicates autobaud. */
	private int  mBusReadoutBaudrate;

    /** The description. */
	private String  description;

    /** The configure able. */
	private EnumConfigureAbleStatus  configureAble;

    /** The device key. */
	private String  deviceKey;

    /** The data selection telegram. */
	private HexString  dataSelectionTelegram;
	
	/** The identifying number of the center device this device is connected to. */
	private Identifiable  centerDeviceId;
	
	/**
	 * Minutes between two readouts. The constructor sets it to 60, and the setter stores any value
	 * without a range check.
	 */
	private long readoutInterval;

	/**
	 * Instantiates a new M-Bus slave device and initializes some of it's members.
	 */
	public SlaveDevice() {
		// The remaining fields keep Java defaults: references are null, and index and baudrate are
		// 0. A baudrate of 0 means autobaud, so a fresh device autobauds unless a rate is set.
		super();
		// Defaults to N, so getConfigureAble() returns non-null until the setter stores something
		// else, including null.
		this.configureAble = EnumConfigureAbleStatus.N;
		// 60 minutes means one readout per hour by default.
		this.readoutInterval = 60L; // minutes
	}
	
    /**
     * Gets the identifying number of the center device.
     */
	public final Identifiable getCenterDeviceId() {
		// Every getter returns the stored reference, and every setter stores the given reference
		// as is. Nothing is validated, so any field may be null.
		return centerDeviceId;
	}

	/**
	 * Gets the configure able.
	 * @return the configure able
	 */
	public final EnumConfigureAbleStatus getConfigureAble() {
		return configureAble;
	}

	/**
	 * @return the customerAddress
	 */
	public final String getCustomerAddress() {
		return customerAddress;
	}

	/**
	 * @return the customerNumber
	 */
	public final String getCustomerNumber() {
		return customerNumber;
	}

	/**
	 * Gets the data selection telegram.
	 * @return the data selection telegram
	 */
	public final HexString getDataSelectionTelegram() {
		return dataSelectionTelegram;
	}

	/**
	 * Gets the description.
	 *
	 * @return the description
	 */
	public final String getDescription() {
		return description;
	}

	/**
	 * Gets the device key.
	 *
	 * @return the device key
	 */
	public final String getDeviceKey() {
		return deviceKey;
	}

	/**
	 * Gets the fabrication number.
	 * @return the fabrication number
	 */
	public final String getFabricationNumber() {
		return fabricationNumber;
	}

	/**
	 * Gets the index.
	 * @return the index
	 */
	public final long getIndex() {
		return index;
	}

	/**
	 * Gets the M Bus readout baudrate.
	 * @return the M Bus readout baudrate
	 */
	public final int getMBusReadoutBaudrate() {
		return mBusReadoutBaudrate;
	}

	/**
	 * Gets the primary address.
	 *
	 * @return the primary address
	 */
	public final Identifiable getPrimaryAddress() {
		return primaryAddress;
	}

	/**
	 * The interval betwenn two readouts in minutes.
	 * @return minutes until next readout
	 */
	public final long getReadoutInterval() {
		return readoutInterval;
	}

	/**
	 * Gets the identifying number.
	 * @return the identifying number
	 */
	public final Identifiable getSecondaryAddress() {
		return secondaryAddress;
	}

	/**
	 * Sets the identifying number of the center device.
	 */
	public final void setCenterDeviceId(Identifiable  deviceId) {
		this.centerDeviceId = deviceId;
	}

	/**
	 * Sets the configure able.
	 * @param configureAble the new configure able
	 */
	public final void setConfigureAble(final EnumConfigureAbleStatus configureAble) {
		this.configureAble = configureAble;
	}

	/**
	 * Sets the address of the customer.
	 * @param customerAddress the customerAddress to set
	 */
	public final void setCustomerAddress(final String customerAddress) {
		this.customerAddress = customerAddress;
	}

	/**
	 * Sets the number of the customer.
	 * @param customerNumber the customerNumber to set
	 */
	public final void setCustomerNumber(final String customerNumber) {
		this.customerNumber = customerNumber;
	}

	/**
	 * Sets the data selection telegram.
	 * @param dataSelectionTelegram the new data selection telegram
	 */
	public final void setDataSelectionTelegram(final HexString dataSelectionTelegram) {
		// The telegram is kept by reference, so later changes to the passed HexString are seen
		// here.
		this.dataSelectionTelegram = dataSelectionTelegram;
	}

	/**
	 * Sets the description.
	 * @param description the new description
	 */
	public final void setDescription(final String description) {
		this.description = description;
	}

	/**
	 * Sets the device key.
	 * @param deviceKey the new device key
	 */
	public final void setDeviceKey(final String deviceKey) {
		this.deviceKey = deviceKey;
	}

	/**
	 * Sets the fabrication number.
	 * @param fabricationNumber the new fabrication number
	 */
	public final void setFabricationNumber(final String fabricationNumber) {
		this.fabricationNumber = fabricationNumber;
	}

	/**
	 * Sets the index.
	 * @param index the new index
	 */
	public final void setIndex(final long index) {
		this.index = index;
	}

	/**
	 * Sets the M Bus readout baudrate.
	 * 0 indicates that the baudrate is unknown and thus the autobaudrate will be processed.
	 * @param mBusReadoutBaudrate the new M Bus readout baudrate
	 */
	public final void setMBusReadoutBaudrate(final int mBusReadoutBaudrate) {
		// Zero is the only value with a special meaning (autobaud). Any other int is stored
		// unchecked.
		this.mBusReadoutBaudrate = mBusReadoutBaudrate;
	}

	/**
	 * Sets the primary address.
	 * @param primaryAddress the new primary address
	 */
	public final void setPrimaryAddress(final Identifiable primaryAddress) {
		this.primaryAddress = primaryAddress;
	}

	/**
	 * The interval betwenn two readouts in minutes.
	 * @param readoutInterval minutes until next readout
	 */
	public final void setReadoutInterval(long readoutInterval) {
		// Zero or negative minutes are stored as given.
		this.readoutInterval = readoutInterval;
	}


	/**
	 * Sets the identifying number.
	 * @param secondaryAddress the new identifying number
	 */
	public final void setSecondaryAddress(final Identifiable secondaryAddress) {
		this.secondaryAddress = secondaryAddress;
	}
	
	/**
	 * Return the content of this slave device as human readable text.
	 * @return string content of this slave device
	 */
	@Override
	public final String toString() {
		// Index, configureAble and centerDeviceId are not printed. Null fields appear as "null",
		// and each field sits on its own line inside braces.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("{Secondary address=");
		stringBuilder.append(secondaryAddress);
		stringBuilder.append("\nPrimary address=");
		stringBuilder.append(primaryAddress);
		stringBuilder.append("\nCustomer number=");
		stringBuilder.append(customerNumber);
		stringBuilder.append("\nCustomer address=");
		stringBuilder.append(customerAddress);
		stringBuilder.append("\nFabrication number=");
		stringBuilder.append(fabricationNumber);
		stringBuilder.append("\nDescription=");
		stringBuilder.append(description);
		stringBuilder.append("\nDevice key=");
		stringBuilder.append(deviceKey);
		stringBuilder.append("\nData selcetion telegramm=");
		stringBuilder.append(dataSelectionTelegram);
		stringBuilder.append("\nMBus baudrate=");
		stringBuilder.append(mBusReadoutBaudrate);
		stringBuilder.append("\nReadout interval in minutes=");
		stringBuilder.append(readoutInterval);
		stringBuilder.append("\n}\n");
		return stringBuilder.toString();
	}
}
