/*
 * Implements Identifiable with a uid, a group, an optional parent and a map of extra ids by type.
 * A sub-device is made by copying a device, replacing the last three uid characters with a sub
 * number, and pointing the copy's parent at the original. Equality and hashing cover uid, parent,
 * ids and group together.
 */
package com.bridetra.metering.izar.module.internal.readout.bean;


import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumIdentifiableGroup;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Ids are optional.<br>
 * Implements the {@link Identifiable} interface.
 */

public class IdentifiableDevice implements Identifiable {

    /**
     * Keys are stored trimmed and values trimmed and non-blank. getId looks keys up exactly as
     * given, so a key passed with surrounding spaces is not found.
     */
    private final Map<String, String> ids = new HashMap<>();
    private EnumIdentifiableGroup group;
    private Identifiable parent;
    private String uid;

    public IdentifiableDevice(EnumIdentifiableGroup pGroup) {
        super();
        this.group = pGroup;
    }

    public IdentifiableDevice(EnumIdentifiableGroup pGroup, String pUid) {
        super();
        this.group = pGroup;
        this.uid = pUid;
    }

    public static String buildSubUid(String pParentUid, int pSubNumber) {
        // Example: parent "RSAP060504030201000" with sub number 5 gives "RSAP060504030201005", and
        // 1234 keeps only 234. A null parent gives "005", and a parent of three or fewer
        // characters also leaves only the padded number.
        StringBuilder sb = new StringBuilder(pParentUid == null ? "" : StringUtils.substring(pParentUid, 0, -3)); //always chop off last three digits
        sb.append(StringUtils.leftPad(Integer.toString(pSubNumber % 1000), 3, '0'));
        return sb.toString();
    }

    /**
     * Deep copy of the given identifiable device.
     */
    public IdentifiableDevice(IdentifiableDevice pIde) {
        this.group = pIde.group;
        this.uid = pIde.getUid();

        // The parent is copied recursively, so it must itself be an IdentifiableDevice or the cast
        // throws.
        Identifiable p = pIde.getParent();
        if (p != null) {
            this.parent = new IdentifiableDevice((IdentifiableDevice) p);
        }

        // Ids pass through putId again; since they are already trimmed, this reproduces the same
        // map.
        for (String idt : pIde.ids.keySet()) {
            putId(pIde.getId(idt), idt);
        }
    }

    private void putId(String pValue, String pKey) {
        // A null or blank value removes the entry instead of storing it, and a null key is handled
        // as the empty key.
        String val = StringUtils.trimToNull(pValue);
        if (val == null) {
            ids.remove(StringUtils.trimToEmpty(pKey));
        } else {
            ids.put(StringUtils.trimToEmpty(pKey), val);
        }
    }

    @Override
    public Identifiable createSubDeviceIdentifiable(int pSubNumber) {
        // The copy starts with a deep copy of this device's parent, which the later setParent call
        // replaces with this device itself, not a copy.
        IdentifiableDevice subIde = (IdentifiableDevice) duplicate();
        subIde.setUid(buildSubUid(uid, pSubNumber));
        subIde.group = EnumIdentifiableGroup.SUB_DEVICE;
        subIde.setParent(this);
        return subIde;
    }

    @Override
    public Identifiable duplicate() {
        return new IdentifiableDevice(this);
    }

    @Override
    public boolean equals(Object pOther) {
        if (this == pOther) {
            return true;
        }
        // An exact class match is required, so a subclass instance never equals a plain
        // IdentifiableDevice.
        if (pOther == null || getClass() != pOther.getClass()) {
            return false;
        }
        IdentifiableDevice other = (IdentifiableDevice) pOther;
        // A null uid equals only another null uid.
        if (!Objects.equals(uid, other.uid)) {
            return false;
        }
        if (parent != null ? !parent.equals(other.parent) : other.parent != null) {
            return false;
        }
        if (!ids.equals(other.ids)) {
            return false;
        }

        return group == other.group;
    }

    @Override
    public boolean equalsOther(Identifiable pOther) {
        if (this == pOther) {
            return true;
        }
        if (pOther == null || getClass() != pOther.getClass()) {
            return false;
        }
        IdentifiableDevice other = (IdentifiableDevice) pOther;
        if (!Objects.equals(uid, other.uid)) {
            return false;
        }
        // Same checks as equals, except that the parent chain is compared with equalsOther.
        if (parent != null ? !parent.equalsOther(other.parent) : other.parent != null) {
            return false;
        }
        if (!ids.equals(other.ids)) {
            return false;
        }

        return group == other.group;
    }

    @Override
    public String getId(String pIdType) {
        return ids.get(pIdType);
    }

    @Override
    public EnumIdentifiableGroup getIdentifiableGroup() {
        return group;
    }

    @Override
    public final Identifiable getParent() {
        return parent;
    }

    @Override
    public final String getUid() {
        return uid;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, and group must be non-null.
        int result = Objects.hashCode(uid);
        result = 31 * result + (parent != null ? parent.hashCode() : 0);
        result = 31 * result + ids.hashCode();
        result = 31 * result + group.hashCode();
        return result;
    }

    @Override
    public void setId(String pIdType, String pValue) {
        putId(pValue, pIdType);
    }

    @Override
    public final void setParent(Identifiable pParent) {
        this.parent = pParent;
    }

    @Override
    public void setUid(String pUid) {
        this.uid = pUid;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // A null uid prints as "null". Ids follow HashMap iteration order, so their order in the
        // text is not fixed.
        sb.append(uid);

        if (parent != null) {
            sb.append("(parent=");
            sb.append(parent);
            sb.append(')');
        }

        for (Map.Entry<String, String> id : ids.entrySet()) {
            sb.append(", id." + StringUtils.trimToEmpty(id.getKey()) + "=" + StringUtils.trimToEmpty(id.getValue()));
        }

        return sb.toString();

    }

}
