/*
 * Base for form field definitions that Jackson reads and writes polymorphically. Each subclass
 * fixes its FieldType, while the base carries an id and label set once at construction, plus a
 * required flag, a property name and a deprecated flag. Fluent mandatory and property calls
 * configure a field in one chain.
 */
package com.norvezo.fieldwork.v2;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Objects;

/**
 * With Id.NAME and no explicit names, the type id is each subclass's simple class name, so
 * renaming a subclass changes the JSON it reads and writes.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonSubTypes(
{
    // Only classes listed here resolve when reading, so a new field subclass must be added here or
    // its JSON fails to deserialize.
    @JsonSubTypes.Type(value = CheckboxField.class),
    @JsonSubTypes.Type(value = DateField.class),
    @JsonSubTypes.Type(value = DateTimeField.class),
    @JsonSubTypes.Type(value = DecimalField.class),
    @JsonSubTypes.Type(value = GPSField.class),
    @JsonSubTypes.Type(value = GroupField.class),
    @JsonSubTypes.Type(value = IntegerField.class),
    @JsonSubTypes.Type(value = IndexField.class),
    @JsonSubTypes.Type(value = MultiSelectField.class),
    @JsonSubTypes.Type(value = MultiValueField.class),
    @JsonSubTypes.Type(value = ParagraphField.class),
    @JsonSubTypes.Type(value = PhotoField.class),
    @JsonSubTypes.Type(value = SignatureField.class),
    @JsonSubTypes.Type(value = MultiPhotoField.class),
    @JsonSubTypes.Type(value = SelectField.class),
    @JsonSubTypes.Type(value = TextAreaField.class),
    @JsonSubTypes.Type(value = TextField.class),
	@JsonSubTypes.Type(value = BarcodeScannerField.class)
})
abstract public class AbstractField implements Deprecatable
{
    protected final String id;
    protected final String label;
    protected boolean required;
    protected String property;
    // deprecated() is not a bean getter and there is no setter, so this annotation is what makes
    // Jackson read and write the field as "deprecated".
    @JsonProperty("deprecated")
    protected boolean deprecated;

    public AbstractField(String id, String label)
    {
        this.id = id;
        this.label = label;
    }

    abstract public FieldType fieldType();

    public String getId()
    {
        return id;
    }

    public String getLabel()
    {
        return label;
    }

    public String getProperty()
    {
        return property;
    }

    public void setProperty(String property)
    {
        this.property = property;
    }
    
    @Override
    public boolean deprecated()
    {
        return deprecated;
    }

    public boolean isRequired()
    {
        return required;
    }

    @SuppressWarnings("unchecked")
    public <T extends AbstractField> T mandatory()
    {
        required = true;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends AbstractField> T property(String property)
    {
        this.property = property;
        return (T) this;
    }

    public void setRequired(Boolean required)
    {
        // Unboxing a null argument throws NullPointerException.
        this.required = required;
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        AbstractField that = (AbstractField) o;
        // property and deprecated are left out, so fields that differ only in those compare equal.
        return Objects.equals(id, that.id) && Objects.equals(label, that.label) && required == that.required;
    }

    @Override
    public int hashCode()
    {
        // Only id is hashed, which stays consistent with equals because equal fields always share
        // an id.
        return (id != null ? id.hashCode() : 0);
    }
}
