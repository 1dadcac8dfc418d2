package com.bridetra.metering.izar.com.lib.ti2.xml;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi2Schema;

/**
 * <p > Holder of read XML data.</p>
 * 
 */
public final class HyTertiaryData {
	
	
	/** <code>null</code> object when there is no data to read. */
	public static final HyTertiaryData NO_DATA = new HyTertiaryData();
	
	/**
	 * Every version setter except V2R5 overwrites this. V2R1, V2R3 and V2R4 copy the message UID
	 * from their info block, or null if it is absent. V1R3 always clears it, and setting V2R5
	 * leaves it unchanged.
	 */
	private String messageUuid;
	
	/** schema version of the read IZAR XML. */
	private EnumTi2Schema schemaVersion;
	
	/** IZAR XML data object for VERSION_1R3. */
	private com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity.HyTertiary objectV1R3;
	/** IZAR XML data object for VERSION_2R1. */
	private com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.HyTertiary objectV2R1;
	/** IZAR XML data object for VERSION_2R3. */
	private com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.HyTertiary objectV2R3;
	/** IZAR XML data object for VERSION_2R4. */
	private com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary objectV2R4;
	/** IZAR XML data object for VERSION_2R5. */
	private com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.HyTertiary objectV2R5;		

	/**
	 * @return the messageUuid
	 */
	public String getMessageUuid() {
		return messageUuid;
	}

	/**
	 * @return the dataObject
	 */
	public Object getObject() {
		// Returns the first non-null object, checked from V1R3 up to V2R5. If several are set, the
		// oldest version wins. With none set it returns null, which matches hasData() being false.
		if(objectV1R3 != null) {
			return objectV1R3;
		} else if(objectV2R1 != null) {
			return objectV2R1;
			} else if(objectV2R3 != null) {
			return objectV2R3;
		} else if(objectV2R4 != null) {
			return objectV2R4;
		} else if(objectV2R5 != null) {
			return objectV2R5;
		} else {
			return null;
		}
	}

	/**
	 * @return the objectV1R3
	 */
	public com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity.HyTertiary getObjectV1R3() {
		return objectV1R3;
	}

	/**
	 * @return the objectV2R1
	 */
	public com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.HyTertiary getObjectV2R1() {
		return objectV2R1;
	}

	/**
	 * @return the objectV2R3
	 */
	public com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.HyTertiary getObjectV2R3() {
		return objectV2R3;
	}

	/**
	 * @return the objectV2R4
	 */
	public com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary getObjectV2R4() {
		return objectV2R4;
	}

	/**
	 * @return the objectV2R5
	 */
	public com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.HyTertiary getObjectV2R5() {
		return objectV2R5;
	}

	/**
	 * @return the schemaVersion
	 */
	public EnumTi2Schema getSchemaVersion() {
		return schemaVersion;
	}

	/**
  	 *  Read data available?
	 * @return <code>true</code> if read was successful and data available.
	 */
	public boolean hasData() {
		return objectV1R3 !=null || objectV2R1 != null || objectV2R3 != null || objectV2R4 != null || objectV2R5 != null;
	}

	/**
	 *  Schema version matches?
	 * @param schemaVersion the schema version to compare with
	 */
	public boolean isSchemaVersion(EnumTi2Schema schemaVersion) {
		// Enum constants compare by identity. Passing null returns true only while no schema
		// version is set.
		return schemaVersion == this.schemaVersion;
	}

	/**
	 * @param messageUuid the messageUuid to set
	 */
	public void setMessageUuid(String messageUuid) {
		this.messageUuid = messageUuid;
	}

	/**
	 * @param objectV1R3 the objectV1R3 to set
	 */
	public void setObjectV1R3(com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity.HyTertiary objectV1R3) {
		this.objectV1R3 = objectV1R3;
		this.messageUuid = null;
	}

	/**
	 * @param objectV2R1 the objectV2R1 to set
	 */
	public void setObjectV2R1(com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.HyTertiary objectV2R1) {
		this.objectV2R1 = objectV2R1;
		// A null object or a missing info block gives a null UUID instead of an exception.
		this.messageUuid = objectV2R1 == null || objectV2R1.getInfo() == null ? null : this.objectV2R1.getInfo().getMessageUID(); 

	}

	/**
	 * @param objectV2R3 the objectV2R3 to set
	 */
	public void setObjectV2R3(com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.HyTertiary objectV2R3) {
		this.objectV2R3 = objectV2R3;
		this.messageUuid =objectV2R3 == null || objectV2R3.getInfo() == null ? null : this.objectV2R3.getInfo().getMessageUID(); 

	}

	/**
	 * @param objectV2R4 the objectV2R4 to set
	 */
	public void setObjectV2R4(com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary objectV2R4) {
		this.objectV2R4 = objectV2R4;
		this.messageUuid =objectV2R4 == null || objectV2R4.getInfo() == null ? null : this.objectV2R4.getInfo().getMessageUID(); 
	}


	/**
	 * @param objectV2R5 the objectV2R5 to set
	 */
	public void setObjectV2R5(com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.HyTertiary objectV2R5) {
		this.objectV2R5 = objectV2R5;
	}

	/**
	 * @param schemaVersion the schemaVersion to set
	 */
	public void setSchemaVersion(EnumTi2Schema schemaVersion) {
		this.schemaVersion = schemaVersion;
	}

	
	
	
	
}
