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
 * The value object stores the finding of parsing process.
 * 
 *
 */
final public class TorteTixState2 {

    /**
     * Until setExtType is called the block is neither compact profile nor DMFB, so
     * isCompactProfile and isDmfb both answer false.
     */
    private MBusDataBlockExtType extType = MBusDataBlockExtType.SEE_DIF;
    private EnumDataFieldMeaning dataFieldMeaning = EnumDataFieldMeaning.NO_DATA;
    private EnumDescription description = EnumDescription.RESERVED;
    /**
     * The list itself is never replaced. It changes only through add, remove and
     * setDescriptionWithExts, and callers only ever get copies.
     */
    private final List<EnumDescriptionExt> descriptionExts = new ArrayList<EnumDescriptionExt>();
    private EnumFunctionField functionField = EnumFunctionField.INSTANT;

    private SpecDataFieldMeaning specDataFieldMeaning = SpecDataFieldMeaning.USE_DATA_FIELD;

    /**
     * Defaults to 0, which is a factor of 10^0 = 1.
     */
    private int exponent;
    private int storageNumber = 0;
    private int tariff = 0;
    private int subunit = 0;
    private Unit<?> unit;
    private EnumDataType dataType = EnumDataType.NONE;
    private String name;
    // validates the readout value within the plausibility of the value.
    private boolean valid = true;
    // derived from the storage number
    private boolean storageFlag = false;
    /**
     * value, dataBytes and extraBytes stay null until set, and the byte getters then return null.
     */
    private Object value = null;
    private byte[] dataBytes = null;
    private byte[] extraBytes = null;

    /**
     * Constructs a value object for readout storage.
     */
    public TorteTixState2() {

    }

    /**
     * 
     * Constructs a value object for readout storage.
     * 
     * @param p_description
     *            the description
     * @param p_value
     *            the associated value
     */
    public TorteTixState2(EnumDescription p_description, Object p_value) {
        // Unlike setDescription, this constructor stores a null description as is.
        this.description = p_description;
        this.value = p_value;
    }

    /**
     * 
     * Returns the data field a copy.
     * 
     * @return data field
     */
    public final byte[] getDataBytes() {
        // A missing data field is reported as null rather than as an empty array.
        if (dataBytes == null) {
            return null;
        } else {
            // make a copy from the data block
            return dataBytes.clone();
        }
    }

    /**
     * 
     * Returns the extra bytes a copy.
     * 
     * @return extra bytes
     */
    public final byte[] getExtraBytes() {
        if (extraBytes == null) {
            return null;
        } else {
            // make a copy from the data block
            return extraBytes.clone();
        }
    }

    /**
     * Returns the exponent in the base 10.
     * 
     * @return exponent
     */
    public final int getExponent() {
        return exponent;
    }

    /**
     * 
     * Return true if data block is compact profile.
     * 
     * @return isCompactProfile
     */
    public final boolean isCompactProfile() {
        return this.extType == MBusDataBlockExtType.COMPACT_PROFILE;
    }

    /**
     * Return true if data block is Data Multiple Fixed Block.
     * 
     * @return isDmfb
     */
    public final boolean isDmfb() {
        return this.extType == MBusDataBlockExtType.DMFB;
    }

    /**
     * Return the measurement unit like kilogram.
     * 
     * @return the unit
     */
    public final Unit<?> getUnit() {
        return unit;
    }

    /**
     * Returns the storage flag.
     * 
     * @return the storage flag
     */
    public final boolean isStorageFlag() {
        return storageFlag;
    }

    /**
     * Sets the storage number and derives the storage flag from it.
     * 
     * @param p_storageNumber
     *            the storage number
     */
    public final void setStorageNumber(int p_storageNumber) {
        this.storageNumber = p_storageNumber;
        // The flag is recomputed on every call, so a flag set earlier with setStorageFlag is
        // overwritten. Call setStorageFlag afterwards to override it.
        storageFlag = MbusTelegramParser.isInRange(p_storageNumber);
    }

    /**
     * returns the storage number.
     * 
     * @return the storage number
     */
    public final int getStorageNumber() {
        return storageNumber;
    }

    /**
     * @return the data field meaning
     */
    public final EnumDataFieldMeaning getDataFieldMeaning() {
        return dataFieldMeaning;
    }

    /**
     * @return the description
     */
    public final EnumDescription getDescription() {
        return description;
    }

    /**
     * Adds an element of the data block extension if not null.
     */
    public final void addDescriptionExt(EnumDescriptionExt ext) {
        if (ext != null) {
            this.descriptionExts.add(ext);
        }
    }

    /**
     * Remove the ext if exist.
     */
    public final void removeDescriptionExt(EnumDescriptionExt ext) {
        if (ext != null) {
            // Only the first occurrence is removed. addDescriptionExt does not reject duplicates,
            // so a repeated ext can remain.
            if (this.descriptionExts.contains(ext)) {
                this.descriptionExts.remove(ext);
            }
        }
    }

    /**
     * @return a copy of the description extensions
     */
    public final List<EnumDescriptionExt> getDescriptionExts() {
        return new ArrayList<>(descriptionExts);
    }

    /**
     * @return the tariff
     */
    public final int getTariff() {
        return tariff;
    }

    /**
     * Sets the exponent in the base 10.
     * 
     * @param p_percentage
     *            value
     */
    public final void setExponent(int p_percentage) {
        // The parameter holds the base-10 exponent and is stored unchanged.
        this.exponent = p_percentage;
    }

    /**
     * @return the subunit
     */
    public final int getSubunit() {
        return subunit;
    }

    /**
     * 
     * Sets the readout type.
     * 
     * @param p_functionField
     *            the {@link EnumFunctionField}
     */
    public final void setFunctionField(EnumFunctionField p_functionField) {
        this.functionField = p_functionField;
    }

    /**
     * 
     * Sets the specific data field meaning.
     * 
     * @param p_specDataFieldMeaning
     *            the {@link SpecDataFieldMeaning}
     */
    public final void setSpecDataFieldMeaning(SpecDataFieldMeaning p_specDataFieldMeaning) {
        this.specDataFieldMeaning = p_specDataFieldMeaning;
    }

    /*
     * setters
     */
    public final void setTariff(int p_tariff) {
        this.tariff = p_tariff;
    }

    public final void setSubunit(int p_subunit) {
        this.subunit = p_subunit;
    }

    public final void multiplyUnit(Unit<?> unit2) {
        // The first unit is adopted as is, and later ones are multiplied into it.
        if (unit == null) {
            unit = unit2;
        } else {
            unit = unit.multiply(unit2);
        }
    }

    public final void setDataFieldMeaning(EnumDataFieldMeaning p_dataFieldMeaning) {
        this.dataFieldMeaning = p_dataFieldMeaning;
    }

    public final void setUnit(Unit<?> p_unit) {
        this.unit = p_unit;
    }

    public final void setDescription(EnumDescription p_description) {
        // Null maps to RESERVED, so this setter never stores null.
        this.description = p_description == null ? EnumDescription.RESERVED : p_description;
    }

    public final void setExtraBytes(byte[] p_sourceArray, int p_offset, int p_length) {
        // The range p_offset to p_offset + p_length must lie within p_sourceArray, or
        // System.arraycopy throws IndexOutOfBoundsException. A negative length fails when the
        // array is allocated.
        extraBytes = new byte[p_length];
        System.arraycopy(p_sourceArray, p_offset, extraBytes, 0, p_length);
    }

    public final void setDescriptionWithExts(EnumDescription p_description, List<EnumDescriptionExt> p_descriptionExts) {
        this.description = p_description == null ? EnumDescription.RESERVED : p_description;
        // A null list keeps the current exts, while an empty list clears them. Null elements are
        // copied too, unlike in addDescriptionExt.
        if (p_descriptionExts != null) {
            descriptionExts.clear();
            for (EnumDescriptionExt enumDescriptionExt : p_descriptionExts) {
                descriptionExts.add(enumDescriptionExt);
            }
        }
    }

    /**
     * This overrides the flag derived in setStorageNumber, and whichever setter runs last wins.
     */
    public final void setStorageFlag(boolean p_storageFlag) {
        this.storageFlag = p_storageFlag;
    }

    public final void setDataBytes(byte[] p_sourceArray, int p_offset, int p_length) {
        // The same range rule applies as in setExtraBytes: the copied range must lie within the
        // source.
        dataBytes = new byte[p_length];
        System.arraycopy(p_sourceArray, p_offset, dataBytes, 0, p_length);
    }

    public final void setExtType(final MBusDataBlockExtType p_extType) {
        this.extType = p_extType;
    }

    public final void setDataType(EnumDataType p_dataType) {
        // Null maps to NONE, so getDataType never returns null through this setter.
        this.dataType = p_dataType == null ? EnumDataType.NONE : p_dataType;
    }

    public final void setName(String p_name) {
        this.name = p_name;
    }

    public final void setValid(boolean p_isValid) {
        this.valid = p_isValid;
    }

    public final void setValue(Object p_value) {
        this.value = p_value;
    }

    /*
     * getters
     */
    public final EnumDataType getDataType() {
        return dataType;
    }

    public final Object getValue() {
        return value;
    }

    public final EnumFunctionField getFunctionField() {
        return functionField;
    }

    public final boolean isValid() {
        return valid;
    }

    /*
     * others
     */

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        // specDataFieldMeaning, storageFlag, dataBytes and extraBytes take no part in equality.
        // hashCode skips the same fields, so equal objects hash alike.
        TorteTixState2 other = (TorteTixState2) obj;
        if (extType != other.extType)
            return false;
        if (dataFieldMeaning != other.dataFieldMeaning)
            return false;
        if (description != other.description)
            return false;
        // List equality is order-sensitive, so the same exts added in another order compare
        // unequal.
        if (!descriptionExts.equals(other.descriptionExts))
            return false;
        if (functionField != other.functionField)
            return false;
        if (exponent != other.exponent)
            return false;
        if (storageNumber != other.storageNumber)
            return false;
        if (tariff != other.tariff)
            return false;
        if (subunit != other.subunit)
            return false;
        if (unit == null) {
            if (other.unit != null)
                return false;
        } else if (!unit.equals(other.unit))
            return false;
        if (dataType != other.dataType)
            return false;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        if (valid != other.valid)
            return false;
        if (value == null) {
            if (other.value != null)
                return false;
        } else if (!value.equals(other.value))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // prime numbers selected by the hash of the ext type
        int[] primeOdd = new int[] { 1231, 1237, 1249, 1259, 1277, 1279, 1283, 1289, 1291, 1297, 1301, 1303, 1307, 1319,
                1321, 1327, 1361, 1367, 1373 };
        final int prime = 31;
        int result = 1;
        // The remainder lies in -18..18, so its absolute value is always a valid index 0..18. For
        // example, a hash of -40 gives -2, index 2 and prime 1249.
        int extIndex = Math.abs(extType.hashCode() % primeOdd.length);
        result = prime * result + primeOdd[extIndex];
        result = prime * result + ((dataFieldMeaning == null) ? 0 : dataFieldMeaning.hashCode());
        result = prime * result + ((description == null) ? 0 : description.hashCode());
        result = prime * result + descriptionExts.hashCode();
        result = prime * result + ((functionField == null) ? 0 : functionField.hashCode());
        result = prime * result + exponent;
        result = prime * result + storageNumber;
        result = prime * result + tariff;
        result = prime * result + subunit;
        result = prime * result + ((unit == null) ? 0 : unit.hashCode());
        result = prime * result + ((dataType == null) ? 0 : dataType.hashCode());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        // These are the same constants that Boolean.hashCode uses.
        result = prime * result + (valid ? 1231 : 1237);
        result = prime * result + ((value == null) ? 0 : value.hashCode());

        return result;
    }

    /**
     * 
     * Returns the specific data field meaning.
     * 
     * @return specDataFieldMeaning the {@link SpecDataFieldMeaning}
     */
    public final SpecDataFieldMeaning getSpecDataFieldMeaning() {
        return specDataFieldMeaning;
    }
}
