package com.norvezo.fieldwork.v2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A text answer filled in by scanning a barcode; property names the task property that can give
 * its starting value.
 */
public class BarcodeScannerField extends AbstractField
{
    @JsonCreator
    public BarcodeScannerField(@JsonProperty("id") String id, @JsonProperty("label") String label)
    {
        super(id, label);
    }

    @Override
    public FieldType fieldType()
    {
        return FieldType.BARCODE_SCANNER;
    }
}
