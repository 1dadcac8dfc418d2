package com.bridetra.metering.izar.module.readout.api.v1r0.bean.common;

/**
 * The datatypes which are currently supported by parsing.
 *
 */
public enum EnumDataType
{
    /**
     * A quantity needs semantics for its interepretation. These semantics (currently saved as a unit) are stored in the frame in addition to the numeric value.
     * Currently, MBUS, IRDA and wireless MBUS are supporting quantities, and the DataRecordDataInformationField are providing additional information about their semantics.
     */     
    QUANTITY,
    
    /**
     * Represents Enums and Strings where for example the units/semantics are not additionally encoded in the frame.
     * Before any form of parsing takes place, it is assumed that all the types other than QUANTITYs are represented by a String.
     * If a AbstractValueInformationBlock of type ASCII/BCD/BCDAsNumber is found, it is parsed logically first and afterwards given to the Interpret Service.
     */
    STRING,
    
    /**
     * Represents numerical values without a unit/semantic.
     * Numerical value = set of numeric digits that can represent any number.
     * Before any form of parsing takes place, it is assumed that all the types other than QUANTITYs are represented by a String.
     * If a AbstractValueInformationBlock of type INTEGER/VARPRESENTPOSITIVE/VARPRESENTNEGATIVE is found, it is parsed logically first and afterwards given to the Interpret Service.
     */
    NUMBER,
    
    /**
     * Represents a Date without a unit/semantic. The formatting of the date is still the same as in the frame, and the information about the number of bits used is still supported as the STRING/NUMBER types.
     * If a AbstractValueInformationBlock of type TIME/EVENT_ALTERNATIVE is found, it is parsed logically first and afterwards given to the Interpret Service.
     */
    DATE,
    
    /**
     * If the value information block is not containing any data information (some manufacturers do not encode the information), in this case .getData() will return an empty String
     * Note/Warning: if the sending side encodes without a datainfo field, just add 00 (for SBlock) / 01 (for CBlock) before payload.
     */
    NONE;
}
