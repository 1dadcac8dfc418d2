package com.bridetra.metering.izar.module.internal.readout.mbus;

import com.bridetra.metering.izar.module.internal.readout.bean.EnumDataFieldMeaning;
import com.bridetra.metering.izar.module.internal.readout.bean.SpecDataFieldMeaning;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumDataType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescription;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescriptionExt;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumFunctionField;

import java.util.ArrayList;
import java.util.List;

import javax.measure.Unit;

/**
 * This class represents a complete M-Bus data field.
 * 
 */
public final class MBusDataField {

    private Unit<?> unit;
    private String label;

    private MBusDataBlockExtType extType = MBusDataBlockExtType.SEE_DIF;
    private EnumDataFieldMeaning meaning = EnumDataFieldMeaning.NO_DATA;

    /**
     * The description of the data field and its optional extensions.
     */
    private EnumDescription description = EnumDescription.RESERVED;
    /**
     * Keeps insertion order and duplicates. The order counts in equals and hashCode.
     */
    private final List<EnumDescriptionExt> extDescriptions = new ArrayList<>();

    private EnumFunctionField functionField = EnumFunctionField.INSTANT;
    private SpecDataFieldMeaning specMeaning = SpecDataFieldMeaning.USE_DATA_FIELD;

    private int frameCode;
    private int bitsValue = 0;
    private int subUnit = 0;
    private int sequence = 0;

    private EnumDataType dataType = EnumDataType.NONE;

    /**
     * Flag that represents whether the data field contains a valid data.
     */
    private boolean valid = true;

    private boolean extended = false;

    private Object value;

    private byte[] rawData;
    private byte[] extraData;

    /**
     * Creates a new instance of the MBusDataField class.
     */
    public MBusDataField() {

        this.rawData = null;
        this.value = null;
        this.extraData = null;
    }

    /**
     * Adds the optional extension to the description.
     *
     * @param descr
     *            extension
     */
    public final void addDescriptionExt( EnumDescriptionExt descr ) {
        // Null extensions are ignored, so this path never stores null.
        if (descr != null) {
            this.extDescriptions.add(descr);
        }
    }

    /**
     * Removes the optional extension to the description.
     *
     * @param descr
     *            extension
     */
    public final void removeDescriptionExt( EnumDescriptionExt descr ) {
        // List.remove drops only the first occurrence of a duplicated extension.
        if ((descr != null) && (this.extDescriptions.contains(descr))) {
            this.extDescriptions.remove(descr);
        }
    }

    /**
     * Returns a list of description extensions.
     * 
     * @return the list of DescriptionExts
     */
    public final List<EnumDescriptionExt> getDescriptionExts() {
        // Returns a copy. Changes by the caller do not reach the field.
        return new ArrayList<EnumDescriptionExt>(this.extDescriptions);
    }

    public final byte[] getRawData() {
        return (this.rawData == null) ? null : this.rawData.clone();
    }

    public final EnumFunctionField getFunctionField() {
        return this.functionField;
    }

    /**
     * Only the exact class matches. extended, specMeaning, rawData and extraData are not compared,
     * so hashCode must leave them out too.
     */
    @Override
    public final boolean equals( Object obj ) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class<?> cl = obj.getClass();
        if (MBusDataField.class != cl) {
            return false;
        }
        MBusDataField other = (MBusDataField) obj;
        if (this.extType != other.extType) {
            return false;
        }
        if (this.meaning != other.meaning) {
            return false;
        }
        if (this.description != other.description) {
            return false;
        }
        if (this.extDescriptions.equals(other.extDescriptions) == false) {
            return false;
        }
        if (this.functionField != other.functionField) {
            return false;
        }
        if (this.frameCode != other.frameCode) {
            return false;
        }
        if (this.bitsValue != other.bitsValue) {
            return false;
        }
        if (this.subUnit != other.subUnit) {
            return false;
        }
        if (this.sequence != other.sequence) {
            return false;
        }
        if (this.unit == null) {
            if (other.unit != null) {
                return false;
            }
        } else if (!this.unit.equals(other.unit)) {
            return false;
        }
        if (this.dataType != other.dataType) {
            return false;
        }
        if (this.label == null) {
            if (other.label != null) {
                return false;
            }
        } else if (!this.label.equals(other.label)) {
            return false;
        }
        if (this.valid != other.valid) {
            return false;
        }
        if (this.value == null) {
            if (other.value != null) {
                return false;
            }
        } else if (!this.value.equals(other.value)) {
            return false;
        }
        return true;
    }

    /**
     * Gets the frame code.
     * 
     */
    public final int getFrameCode() {
        return (this.frameCode);
    }

    /**
     * Gets with what kind the data field has to be more closely examined
     * additionally (if any).
     *
     * @return the meaning of the data field
     */
    public final SpecDataFieldMeaning getSpecMeaning() {
        return (this.specMeaning);
    }

    /**
     * Gets the bits value.
     *
     * @return the bits value.
     */
    public final int getBitsValue() {
        return (this.bitsValue);
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        int q0 = this.extType.hashCode();
        // The remainder lies in -18..18, so abs gives a valid index 0..18. For example q0 = -40
        // gives -2, then 2, then 1249. An enum hashCode is identity-based, so this hash can differ
        // between JVM runs.
        int q = Math.abs(q0 % 19);
        int[] primes = { 1231, 1237, 1249, 1259, 1277, 1279, 1283, 1289, 1291, 1297, 1301, 1303, 1307, 1319, 1321,
                1327, 1361, 1367, 1373 };
        result = prime * result + primes[q];
        result = prime * result + ((this.meaning == null) ? 0 : this.meaning.hashCode());
        result = prime * result + ((this.description == null) ? 0 : this.description.hashCode());
        result = prime * result + this.extDescriptions.hashCode();
        result = prime * result + ((this.functionField == null) ? 0 : this.functionField.hashCode());
        result = prime * result + this.frameCode;
        result = prime * result + this.bitsValue;
        result = prime * result + this.subUnit;
        result = prime * result + this.sequence;
        result = prime * result + ((this.unit == null) ? 0 : this.unit.hashCode());
        result = prime * result + ((this.dataType == null) ? 0 : this.dataType.hashCode());
        result = prime * result + ((this.label == null) ? 0 : this.label.hashCode());
        // Same constants as Boolean.hashCode.
        result = prime * result + (this.valid ? 1231 : 1237);
        result = prime * result + ((this.value == null) ? 0 : this.value.hashCode());
        return result;
    }

    /**
     * Gets the subUnit part of the VIFE.
     *
     * @return the virtual device number.
     */
    public final int getSubUnit() {
        return (this.subUnit);
    }

    /**
     * Gets the sequence of the reading.
     * 
     * @return the sequence number
     */
    public final int getSequence() {
        return (this.sequence);
    }

    public final Unit<?> getUnit() {
        return this.unit;
    }

    public final EnumDataType getDataType() {
        return this.dataType;
    }

    public final Object getValue() {
        return this.value;
    }

    public final byte[] getExtraData() {
        return (this.extraData == null) ? null : this.extraData.clone();
    }

    public final boolean isCompactProfile() {
        return this.extType == MBusDataBlockExtType.COMPACT_PROFILE;
    }

    public final boolean isDmfb() {
        return this.extType == MBusDataBlockExtType.DMFB;
    }

    /**
     * Gets whether the data field contains a valid data.
     * 
     * @return true, if the data field contains a valid data.
     */
    public final boolean isValid() {
        return (this.valid);
    }

    public final boolean isExtended() {
        return this.extended;
    }

    public final EnumDataFieldMeaning getMeaning() {
        return this.meaning;
    }

    /**
     * Sets the subUnit part of the data field.
     *
     * @param value
     *            an integer subUnit
     */
    public final void setSubUnit( int value ) {
        this.subUnit = value;
    }

    /**
     * Sets the sequence of the reading.
     * 
     * @param value
     *            the sequence number
     */
    public final void setSequence( int value ) {
        this.sequence = value;
    }

    /**
     * The first unit is stored as is. Later ones are multiplied in, so kW followed by h gives
     * kW·h.
     */
    public final void addUnit( Unit<?> unit ) {
        final Unit<?> current = this.unit;
        if (current == null) {
            this.unit = unit;
        } else {
            this.unit = current.multiply(unit);
        }
    }

    public final EnumDescription getDescription() {
        return this.description;
    }

    /**
     * Sets the bits value and derives the extended flag from it.
     */
    public final void setBitsValue( int value ) {
        this.bitsValue = value;
        // Setting the bits value again recomputes extended and overwrites any earlier setExtended
        // call.
        // Bit 7 of an M-Bus field byte is its extension bit.
        this.extended = (this.bitsValue & 0x80) != 0;
    }

    public final void setMeaning( EnumDataFieldMeaning meaning ) {
        this.meaning = meaning;
    }

    public final void setUnit( Unit<?> unit ) {
        this.unit = unit;
    }

    public final void setDescription( EnumDescription descr ) {
        // Null is stored as RESERVED.
        this.description = (descr == null) ? EnumDescription.RESERVED : descr;
    }

    public final void setExtraData( byte[] data, int offset, int length ) {
        // No clamping, unlike ByteSegment. An out-of-range offset or length throws from arraycopy.
        this.extraData = new byte[length];
        System.arraycopy(data, offset, this.extraData, 0, length);
    }

    /**
     * A null list leaves the current extensions untouched. A non-null list replaces them, and null
     * elements in it are copied too.
     */
    public final void setDescriptionWithExts( EnumDescription descr, List<EnumDescriptionExt> descrExt ) {
        this.description = (descr == null) ? EnumDescription.RESERVED : descr;
        if (descrExt != null) {
            // The list is cleared before copying, so the argument must not be this field's live
            // list. getDescriptionExts returns a copy and can be passed back.
            this.extDescriptions.clear();
            for (EnumDescriptionExt curDescrExt : descrExt) {
                this.extDescriptions.add(curDescrExt);
            }
        }
    }

    public final void setExtended( boolean extended ) {
        this.extended = extended;
    }

    public final void setRawData( byte[] data, int offset, int length ) {
        this.rawData = new byte[length];
        System.arraycopy(data, offset, this.rawData, 0, length);
    }

    public final void setExtType( MBusDataBlockExtType extType ) {
        this.extType = extType;
    }

    public final void setFunctionField( EnumFunctionField fFld ) {
        this.functionField = fFld;
    }

    /**
     * Changes the frame code.
     * 
     * @param newVal
     */
    public final void setFrameCode( int newVal ) {
        this.frameCode = newVal;

    }

    /**
     * Creates a new instance of the MBusDataField class with the specified
     * description and value.
     * 
     * @param description
     *            Description of the data field.
     * @param value
     *            Value of the data field.
     */
    public MBusDataField(EnumDescription description, Object value) {

        this.rawData = null;
        this.extraData = null;

        // Unlike setDescription, a null description is stored as null here.
        this.description = description;
        this.value = value;
    }

    public final void setSpecMeaning( SpecDataFieldMeaning specMeaning ) {
        this.specMeaning = specMeaning;
    }

    public final void setDataType( EnumDataType dataType ) {
        // Null is stored as NONE.
        this.dataType = (dataType == null) ? EnumDataType.NONE : dataType;
    }

    public final void setLabel( String label ) {
        this.label = label;
    }

    public final void setValid( boolean valid ) {
        this.valid = valid;

    }

    public final void setValue( Object value ) {
        this.value = value;
    }

}
