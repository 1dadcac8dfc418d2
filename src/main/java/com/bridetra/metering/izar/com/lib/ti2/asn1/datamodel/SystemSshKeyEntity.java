/*
 * Represents one indexed SSH key entry (index, key, key type and description) under a parent
 * entity. It registers SSH get and set telegram features but takes part in no exchange: both
 * response handlers return false, the message set and profile are always empty, and setProfileOwn
 * ignores its input. The key, key type and description setters mark the entity dirty, while
 * setIndex does not. Equality and hashing are written out by hand and add all four fields to the
 * parent's comparison.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.system.SystemSshGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.system.SystemSshSetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

@Getter
public class SystemSshKeyEntity extends AbstractEntityImpl<ITertiaryTelegram> implements IIndexedEntity<ITertiaryTelegram> {

    /**
     * description and keyType stay null until set; key starts empty.
     */
    private String description;
    private String key = "";
    private String keyType;
    /**
     * Stored as a primitive, so getIndex never returns null, and an unset index reads as 0.
     */
    private long index;

    @Override
    public final boolean setMessageResponse(final ITertiaryTelegram telegram) {
        // Telegram responses are never applied to this entity.
        return false;
    }

    public SystemSshKeyEntity(final AbstractEntityImpl<ITertiaryTelegram> parent) {
        super(parent);
        this.addFeature(new EntityFeature(new SystemSshGetTelegram(), false));
        this.addFeature(new EntityFeature(new SystemSshSetTelegram(), false));
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof SystemSshKeyEntity;
    }

    @Override
    public void clearData() {
        // The key fields are kept; only the dirty flag is cleared.
        setDirty(false);
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SystemSshKeyEntity)) {
            return false;
        }
        final SystemSshKeyEntity other = (SystemSshKeyEntity) o;
        // The canEqual check on the other object keeps equality symmetric when one side is a
        // subclass that narrows canEqual.
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final Long thisIndex = getIndex();
        final Long otherIndex = other.getIndex();
        // Each field is compared null-safely, so two null values count as equal.
        if (thisIndex == null ? otherIndex != null : !thisIndex.equals(otherIndex)) {
            return false;
        }
        final String thisKey = getKey();
        final String otherKey = other.getKey();
        if (thisKey == null ? otherKey != null : !thisKey.equals(otherKey)) {
            return false;
        }
        final String thisKeyType = getKeyType();
        final String otherKeyType = other.getKeyType();
        if (thisKeyType == null ? otherKeyType != null : !thisKeyType.equals(otherKeyType)) {
            return false;
        }
        final String thisDescription = getDescription();
        final String otherDescription = other.getDescription();
        if (thisDescription == null ? otherDescription != null : !thisDescription.equals(otherDescription)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The fields are folded in the same order that equals compares them, with multiplier 59
        // and 43 standing in for null, so equal entries produce equal hashes.
        int result = super.hashCode();
        final Long thisIndex = getIndex();
        result = result * 59 + (thisIndex == null ? 43 : thisIndex.hashCode());
        final String thisKey = getKey();
        result = result * 59 + (thisKey == null ? 43 : thisKey.hashCode());
        final String thisKeyType = getKeyType();
        result = result * 59 + (thisKeyType == null ? 43 : thisKeyType.hashCode());
        final String thisDescription = getDescription();
        return result * 59 + (thisDescription == null ? 43 : thisDescription.hashCode());
    }

    @Override
    public final List<ITertiaryTelegram> getOwnMessageSet() {
        // Dirty changes to this entry never produce telegrams here.
        return new ArrayList<>();
    }

    @Override
    public Map<String, String> getProfileOwn() {
        return new HashMap<>();
    }

    public final void setDescription(String description) {
        this.description = description;
        setDirty(true);
    }

    @Override
    public void setIndex(final Long index) {
        // Not marked dirty. A null argument throws NullPointerException when it is unboxed into
        // the primitive field.
        this.index = index;
    }

    public final void setKey(String key) {
        this.key = key;
        setDirty(true);
    }

    public final void setKeyType(String keyType) {
        this.keyType = keyType;
        setDirty(true);
    }

    @Override
    public Long getIndex() {
        return index;
    }

    @Override
    public void setProfileOwn(final Map<String, String> parameterMap) {
    }

    @Override
    public boolean setMessageResponse2(final HyTertiary tert) {
        // XML responses are never applied to this entity.
        return false;
    }
}
