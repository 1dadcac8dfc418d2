package com.bridetra.metering.izar.system.data.dictionary.entity;

import com.bridetra.metering.izar.system.data.semantic.entity.Dimension;
import com.bridetra.metering.izar.system.data.semantic.entity.ReverseMapping;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * representing one entry of a dictionary
 */
@Root
public final class Entry {

    /**
     * CSI Mappings
     */
    @ElementList(name = "csiMappings", entry = "dimension", required = false)
    private List<Dimension> csiMappings = new ArrayList<>();
    /**
     * DataGroup
     */
    @Attribute(name = "dataGroup", required = false)
    private DataGroup dataGroup;
    /**
     * EntryType of the dictionary entry
     */
    @Attribute(name = "entryType", required = false)
    private EntryType entryType;
    /**
     * NormalizedUnit
     */
    @Attribute(name = "normalizedUnit", required = false)
    private String normalizedUnit;
    /**
     * Path
     */
    @Attribute(name = "path")
    private String path;
    /**
     * ReverseMapping
     */
    @Element(name = "reverseMapping", required = false)
    private ReverseMapping reverseMapping;
    /**
     * SemanticId
     */
    @Attribute(name = "semanticId", required = false)
    private String semanticId;
    /**
     * ShortSemanticId
     */
    @Attribute(name = "shortSemanticId", required = false)
    private String shortSemanticId;
    /**
     * Source
     */
    @Attribute(name = "source")
    private String source;
    /**
     * Type
     */
    @Attribute(name = "type")
    private String type;
    /**
     * Name
     */
    @Attribute(name = "name")
    private String name;
    /**
     * Filter
     */
    @Attribute(name = "filter")
    private String filter;
    /**
     * Date
     */
    @Attribute(name = "isDate", required = false)
    private boolean date;
    /**
     * list of semantic identifiers
     */
    @ElementList(name = "izarModuleMappings", entry = "semantic", required = false)
    private List<SemanticIdentifier> semanticIdentifiers = new ArrayList<>();
    /**
     * hidden flag
     */
    @Attribute(name = "hidden", required = false)
    private boolean hidden;
    /**
     * alphanumeric flag
     */
    @Attribute(name = "alphanumeric", required = false)
    private boolean alphanumeric;

    /**
     * Adds a csi mapping to the entry.
     *
     * @param csiMapping the csi mapping to add
     */
    public final void addCsiMapping(final Dimension csiMapping) {
        // Adds to the backing list. Views returned by getCsiMappings are read-only but reflect
        // this change.
        this.csiMappings.add(csiMapping);
    }

    /**
     * Compares csiMappings, date, entryType, dataGroup and every String field. hidden,
     * alphanumeric and semanticIdentifiers take no part, so entries that differ only there are
     * equal. hashCode must cover the same set of fields.
     */
    @Override
    public final boolean equals(final Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        Class<?> clazz = obj.getClass();

        // An exact class check keeps equality symmetric.
        if (Entry.class != clazz) {
            return false;
        }

        final Entry other = (Entry) obj;

        // Null matches only null. An empty list and a null list are not equal.
        if (this.csiMappings == null) {

            if (other.csiMappings != null) {
                return false;
            }

        } else if (!this.csiMappings.equals(other.csiMappings)) {
            return false;
        }

        if (this.date != other.date) {
            return false;
        }

        // Enum constants are singletons, so identity comparison suffices; null matches only null.
        if (this.entryType != other.entryType) {
            return false;
        }

        if (this.dataGroup != other.dataGroup) {
            return false;
        }

        // Every String field follows the same rule: null matches only null, otherwise
        // String.equals.
        if (this.filter == null) {

            if (other.filter != null) {
                return false;
            }

        } else if (!this.filter.equals(other.filter)) {
            return false;
        }

        if (this.name == null) {

            if (other.name != null) {
                return false;
            }

        } else if (!this.name.equals(other.name)) {
            return false;
        }

        if (this.normalizedUnit == null) {

            if (other.normalizedUnit != null) {
                return false;
            }

        } else if (!this.normalizedUnit.equals(other.normalizedUnit)) {
            return false;
        }

        if (this.path == null) {

            if (other.path != null) {
                return false;
            }

        } else if (!this.path.equals(other.path)) {
            return false;
        }

        if (this.reverseMapping == null) {

            if (other.reverseMapping != null) {
                return false;
            }

        } else if (!this.reverseMapping.equals(other.reverseMapping)) {
            return false;
        }

        if (this.semanticId == null) {

            if (other.semanticId != null) {
                return false;
            }

        } else if (!this.semanticId.equals(other.semanticId)) {
            return false;
        }

        if (this.shortSemanticId == null) {

            if (other.shortSemanticId != null) {
                return false;
            }

        } else if (!this.shortSemanticId.equals(other.shortSemanticId)) {
            return false;
        }

        if (this.source == null) {

            if (other.source != null) {
                return false;
            }

        } else if (!this.source.equals(other.source)) {
            return false;
        }

        if (this.type == null) {

            if (other.type != null) {
                return false;
            }

        } else if (!this.type.equals(other.type)) {
            return false;
        }

        return true;
    }

    /**
     * Returns an unmodifiable view of the csi mappings.
     *
     * @return an unmodifiable view of the csi mappings
     */
    public final List<Dimension> getCsiMappings() {
        // Read-only view over the live list, not a copy.
        return Collections.unmodifiableList(this.csiMappings);
    }

    /**
     * get DataGroup
     *
     * @return DataGroup
     */
    public final DataGroup getDataGroup() {
        // Optional attribute, so this is null when the XML omits it.
        return this.dataGroup;
    }

    /**
     * Returns the entry type.
     *
     * @return the entry type
     */
    public final EntryType getEntryType() {
        // Optional attribute; null when absent from the XML.
        return entryType;
    }

    /**
     * Returns the filter.
     *
     * @return the filter
     */
    public final String getFilter() {
        // filter is a required XML attribute, so deserialized entries always have it.
        return this.filter;
    }

    /**
     * Returns the name.
     *
     * @return the name
     */
    public final String getName() {
        // name is a required XML attribute. DefaultDictionary uses it as the lookup key.
        return this.name;
    }

    /**
     * Returns the normalizedUnit.
     *
     * @return the normalizedUnit
     */
    public final String getNormalizedUnit() {
        // Optional; may be null.
        return this.normalizedUnit;
    }

    /**
     * Returns the path.
     *
     * @return the path
     */
    public final String getPath() {
        return this.path;
    }

    /**
     * Returns the reverseMapping.
     *
     * @return the reverseMapping
     */
    public final ReverseMapping getReverseMapping() {
        // Optional element; null when absent.
        return this.reverseMapping;
    }

    /**
     * Returns the semanticId.
     *
     * @return the semanticId
     */
    public final String getSemanticId() {
        // Optional; may be null.
        return this.semanticId;
    }

    /**
     * Returns an unmodifiable view of the semantic identifiers.
     *
     * @return an unmodifiable view of the semantic identifiers
     */
    public final List<SemanticIdentifier> getSemanticIdentifiers() {
        // Read-only view over the live list. It is not part of equals or hashCode.
        return Collections.unmodifiableList(this.semanticIdentifiers);
    }

    /**
     * Returns the shortSemanticId.
     *
     * @return the shortSemanticId
     */
    public final String getShortSemanticId() {
        // Optional; may be null.
        return this.shortSemanticId;
    }

    /**
     * Returns the source.
     *
     * @return the source
     */
    public final String getSource() {
        return this.source;
    }

    /**
     * Returns the type.
     *
     * @return the type
     */
    public final String getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {

        // Worked example: a new Entry has an empty csiMappings list, whose hash is 1, and date
        // false. So 31*1+1 = 32, then 31*32+1237 = 2229. After that, each null field multiplies by
        // 31, wrapping on int overflow.
        final int prime = 31;
        int hash = 1;

        hash = (prime * hash)
                + ((this.csiMappings == null) ? 0 : this.csiMappings.hashCode());
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        hash = (prime * hash) + (this.date ? 1231 : 1237);
        hash = prime * hash + ((this.entryType == null) ? 0 : this.entryType.hashCode());
        hash = prime * hash + ((this.dataGroup == null) ? 0 : this.dataGroup.hashCode());
        hash = prime * hash + ((this.filter == null) ? 0 : this.filter.hashCode());
        hash = (prime * hash) + ((this.name == null) ? 0 : this.name.hashCode());
        hash = (prime * hash) + ((this.normalizedUnit == null) ? 0 : this.normalizedUnit.hashCode());
        hash = (prime * hash) + ((this.path == null) ? 0 : this.path.hashCode());
        hash = (prime * hash) + ((this.reverseMapping == null) ? 0 : this.reverseMapping.hashCode());
        hash = (prime * hash) + ((this.semanticId == null) ? 0 : this.semanticId.hashCode());
        hash = (prime * hash)
                + ((this.shortSemanticId == null) ? 0 : this.shortSemanticId.hashCode());
        hash = (prime * hash) + ((this.source == null) ? 0 : this.source.hashCode());
        hash = (prime * hash) + ((this.type == null) ? 0 : this.type.hashCode());
        return hash;
    }

    /**
     * Returns the value of the field alphanumeric.
     *
     * @return the value of the field alphanumeric
     */
    public final boolean isAlphanumeric() {
        // alphanumeric takes no part in equals or hashCode.
        return this.alphanumeric;
    }

    /**
     * Returns the isDate.
     *
     * @return the isDate
     */
    public final boolean isDate() {
        // false when the isDate attribute is absent.
        return this.date;
    }

    /**
     * Returns the value of the field hidden.
     *
     * @return the value of the field hidden
     */
    public final boolean isHidden() {
        // hidden takes no part in equals or hashCode.
        return this.hidden;
    }

    /**
     * Sets the value of the field alphanumeric.
     *
     * @param alphanumeric the new value
     */
    public final void setAlphanumeric(final boolean alphanumeric) {
        this.alphanumeric = alphanumeric;
    }

    /**
     * Replaces the csi mappings with a copy of the given list.
     *
     * @param csiMappings the csiMapping to set
     */
    @Deprecated
    public final void setCsiMappings(final List<Dimension> csiMappings) {

        // Copies so the caller's list cannot change this entry later. Null yields an empty list,
        // never a null field.
        List<Dimension> tmp = new ArrayList<>();

        if (null != csiMappings) {
            tmp.addAll(csiMappings);
        }

        this.csiMappings = tmp;
    }

    /**
     * set DataGroup
     *
     * @param _group DataGroup
     */
    public final void setDataGroup(final DataGroup _group) {
        this.dataGroup = _group;
    }

    /**
     * Sets the isDate.
     *
     * @param date the new boolean
     */
    public final void setDate(final boolean date) {
        this.date = date;
    }

    /**
     * Sets the specific group entry type
     *
     * @param entryType the new entry type
     */
    public final void setEntryType(final EntryType entryType) {
        this.entryType = entryType;
    }

    /**
     * Sets the value of the field filter.
     *
     * @param filter the new value
     */
    public final void setFilter(final String filter) {
        this.filter = filter;
    }

    /**
     * Sets the value of the field hidden.
     *
     * @param hidden the new value
     */
    public final void setHidden(final boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Sets the value of the field name.
     *
     * @param name the new value
     */
    public final void setName(final String name) {
        this.name = name;
    }

    /**
     * Sets the normalizedUnit.
     *
     * @param normalizedUnit the new String
     */
    public final void setNormalizedUnit(final String normalizedUnit) {
        this.normalizedUnit = normalizedUnit;
    }

    /**
     * Sets the value of the field path.
     *
     * @param path the new value
     */
    public final void setPath(final String path) {
        this.path = path;
    }

    /**
     * Sets the value of the field reverseMapping.
     *
     * @param reverseMapping the new value
     */
    public final void setReverseMapping(final ReverseMapping reverseMapping) {
        this.reverseMapping = reverseMapping;
    }

    /**
     * Sets the value of the field semanticId.
     *
     * @param semanticId the new value
     */
    public final void setSemanticId(final String semanticId) {
        this.semanticId = semanticId;
    }

    /**
     * Replaces the semantic identifiers with a copy of the given list.
     *
     * @param semanticIdentifiers the semanticIdentifier to set
     */
    @Deprecated
    public final void setSemanticIdentifiers(final List<SemanticIdentifier> semanticIdentifiers) {

        // Same copy rule: later changes to the caller's list are not seen here, and null becomes
        // an empty list.
        List<SemanticIdentifier> tmp = new ArrayList<>();

        if (null != semanticIdentifiers) {
            tmp.addAll(semanticIdentifiers);
        }

        this.semanticIdentifiers = tmp;
    }

    /**
     * Sets the value of the field shortSemanticId.
     *
     * @param shortSemanticId the new value
     */
    public final void setShortSemanticId(final String shortSemanticId) {
        this.shortSemanticId = shortSemanticId;
    }

    /**
     * Sets the value of the field source.
     *
     * @param source the new value
     */
    public final void setSource(final String source) {
        this.source = source;
    }

    /**
     * Sets the value of the field type.
     *
     * @param type the new value
     */
    public final void setType(final String type) {
        this.type = type;
    }

}
