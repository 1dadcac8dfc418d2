package com.norvezo.fieldwork.v2;

/**
 * The kinds of form field, each with the type name under which its class is written in the form
 * JSON ("@type", the class's simple name by JsonTypeInfo.Id.NAME).
 */
public enum FieldType {
    CHECKBOX(CheckboxField.class),
    DATE(DateField.class),
    DATE_TIME(DateTimeField.class),
    DECIMAL(DecimalField.class),
    GPS(GPSField.class),
    GROUP(GroupField.class),
    INTEGER(IntegerField.class),
    INDEX(IndexField.class),
    MULTI_SELECT(MultiSelectField.class),
    MULTI_VALUE(MultiValueField.class),
    PARAGRAPH(ParagraphField.class),
    PHOTO(PhotoField.class),
    SIGNATURE(SignatureField.class),
    MULTI_PHOTO(MultiPhotoField.class),
    SELECT(SelectField.class),
    TEXT_AREA(TextAreaField.class),
    TEXT(TextField.class),
    BARCODE_SCANNER(BarcodeScannerField.class);

    private final String typeName;

    FieldType(Class<? extends AbstractField> fieldClass) {
        this.typeName = fieldClass.getSimpleName();
    }

    /**
     * Whether a JSON "@type" value names a field type this version knows.
     */
    public static boolean containsType(String type) {
        for (FieldType fieldType : values()) {
            if (fieldType.typeName.equals(type)) {
                return true;
            }
        }
        return false;
    }
}
