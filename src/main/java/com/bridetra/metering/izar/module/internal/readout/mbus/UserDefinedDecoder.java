package com.bridetra.metering.izar.module.internal.readout.mbus;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumDataType;

import javax.measure.Unit;
import javax.measure.format.ParserException;

import tec.uom.se.format.SimpleUnitFormat;

/**
 * Interprets the text of a plain-text VIF (EN 13757-3, VIF 0x7C/0xFC), which names the unit of a
 * user-defined record: text that is a unit symbol gives the record that unit and makes its value a
 * quantity; any other text (a name) leaves the unit unset and makes the value a plain number.
 */
public final class UserDefinedDecoder {

    public static final UserDefinedDecoder INSTANCE = new UserDefinedDecoder();

    private UserDefinedDecoder() {
    }

    public void decode(final String text, final TorteTixState2 block) {
        Unit<?> unit = null;
        if (text != null && !text.trim().isEmpty()) {
            try {
                unit = SimpleUnitFormat.getInstance().parse(text.trim());
            } catch (ParserException | IllegalArgumentException e) {
                unit = null;
            }
        }
        if (unit != null) {
            block.setUnit(unit);
            block.setDataType(EnumDataType.QUANTITY);
        } else {
            block.setDataType(EnumDataType.NUMBER);
        }
    }
}
