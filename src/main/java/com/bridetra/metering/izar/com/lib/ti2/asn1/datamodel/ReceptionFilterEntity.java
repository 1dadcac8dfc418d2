/*
 * Represents a single reception filter entry holding an index, a filter dimension and a value, and
 * every setter marks it dirty. It sends no telegrams and reads nothing from telegrams, profiles or
 * XML. It only writes profile keys, taking its pass or drop flag from the parent
 * ReceptionFiltersEntity.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import util.ToStringHelper;

import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumFilterDimension;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * Equality uses the value, index and dimension in addition to the superclass check.
 */
@EqualsAndHashCode(of = {"type1Value","index","type1Dimension"},callSuper = true)
public class ReceptionFilterEntity extends AbstractEntityImpl<ITertiaryTelegram> implements IIndexedEntity<ITertiaryTelegram> {

    public static final String dimensionfiltertypestring = "DimensionFilterType";
    public static final String hexvaluestring = "HexValueString";
    public static final String droppassstring = "DropPassString";

    private Long index;

    // Defaults to MANUFACTURER until setType1Dimension is called.
    @Getter
    private EnumFilterDimension type1Dimension = EnumFilterDimension.MANUFACTURER;
    @Getter
    private long type1Value;

    public void setType1Dimension(EnumFilterDimension dimension)
    {
        type1Dimension = dimension;
        setDirty(true);
    }

    public void setType1Value(long value)
    {
        type1Value = value;
        setDirty(true);
    }

    @Override
    public List<ITertiaryTelegram> getOwnMessageSet() {
        return null;
    }

    public ReceptionFilterEntity(AbstractEntityImpl<ITertiaryTelegram> parent) {
        super(parent);
    }

    @Override
    public boolean setMessageResponse(ITertiaryTelegram m) {
        return false;
    }

    @Override
    public void setProfileOwn(Map<String, String> profile) {

    }

    @Override
    public boolean setMessageResponse2(HyTertiary hyTertiary)
    {
        return false;
    }



    @Override
    public Long getIndex() {
        return index;
    }

    @Override
    public void setIndex(Long value) {
        this.index = value;
        setDirty(true);
    }

    @Override
    public Map<String, String> getProfileOwn() {
        // The parent must be a ReceptionFiltersEntity, or the cast throws ClassCastException; when
        // the parent reports unsupported, an empty map is returned.
        ReceptionFiltersEntity parent = (ReceptionFiltersEntity) getParent();
        HashMap<String, String> hashMap = new HashMap<>();
        if(parent.isSupported()){
            String keyPrefix = getProfileKeyPrefix(parent);
              // The index must be set, since getIndex().toString() is called on it. Example:
              // prefix <p> and index 1 give <p>1 -> 1, <p>1.DimensionFilterType -> the dimension
              // value, <p>1.DropPassString -> the parent's flag, and <p>1.HexValueString -> the
              // value in decimal, so 255 is written as 255.
              String indexKeyPostfix = keyPrefix+getIndex();

              hashMap.put(indexKeyPostfix, getIndex().toString());
            String selectedTimeZoneIndex = indexKeyPostfix+".";

              hashMap.put(ToStringHelper.concat(selectedTimeZoneIndex,dimensionfiltertypestring), Integer.toString(getType1Dimension().getValue()));

             boolean dropValueString = ((ReceptionFiltersEntity)getParent()).getPassValueForFilterType(this);
               hashMap.put(ToStringHelper.concat(selectedTimeZoneIndex,droppassstring), Boolean.toString(dropValueString));
               hashMap.put(selectedTimeZoneIndex+hexvaluestring, Long.valueOf(getType1Value()).toString());

        }
        return hashMap;
    }
}
