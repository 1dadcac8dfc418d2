package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import util.ToStringHelper;

import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmEventSourceType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

import org.apache.commons.lang3.StringUtils;

/**
 * One event source, identified by its index within an EventSourcesEntity parent.
 */
@EqualsAndHashCode(callSuper = true)
@Getter
public class EventSourceEntity extends AbstractEntityImpl<ITertiaryTelegram> implements IIndexedEntity<ITertiaryTelegram> {
    /** String of the type data */
    public static final String TYPE_STR = "type";
    /** String of the description data */
    public static final String DESCRIPTION_STR = "description";

    /** index of event source entity */
    private Long index;
    /** description of event source */
    private String description = "";
    /** type of event source */
    private DmEventSourceType eventSourceType = DmEventSourceType.ALL;

    /**
     * Constructor for a parent entity.
     * @param parentEntity parent entity
     */
    public EventSourceEntity(final AbstractEntityImpl<ITertiaryTelegram> parentEntity) {
        super(parentEntity);
    }

    @Override
    public boolean setMessageResponse(final ITertiaryTelegram telegram) {
        return false;
    }

    @Override
    public void clearData() {
        // Marks the entity dirty rather than clean, and leaves the fields unchanged.
        setDirty(true);
    }

    @Override
    public List<ITertiaryTelegram> getOwnMessageSet() {
        // Has no own set telegrams and returns null, not an empty list.
        return null;
    }

    /**
    * @return for the profile entries. Has following structure:
    *
    *      [prefix][index]
    *      [prefix][index].description
    *      [prefix][index].type
    *
    */
    @Override
    public Map<String, String> getProfileOwn() {
        // The parent must be an EventSourcesEntity, or this cast throws ClassCastException. With
        // prefix "P" and index 3, this writes "P3"="3", "P3.description" and "P3.type". A null
        // index fails when the key is built.
        final EventSourcesEntity eventSources = (EventSourcesEntity) getParent();
        final Map<String, String> profileData = new HashMap<String, String>();
        if (eventSources.isSupported()) {
            final String key = getProfileKeyPrefix(eventSources) + getIndex();
            profileData.put(key, getIndex().toString());
            profileData.put(ToStringHelper.concat(key + ".", DESCRIPTION_STR), getDescription());
            profileData.put(key + "." + TYPE_STR, getEventSourceType().name());
        }
        return profileData;
    }

    @Override
    public void setProfileOwn(final Map<String, String> profileData) {
    }

    @Override
    public boolean setMessageResponse2(final HyTertiary hyTertiaryResponse) {
        return false;
    }

    /**
     * @param index the index to set
     */
    @Override
    public void setIndex(final Long index) {
        this.index = index;
        // Every setter marks the entity dirty, including setting the same value again.
        setDirty(true);
    }

    /**
     * @param description the description to set
     */
    public void setDescription(final String description) {
        // A null description is stored as an empty string.
        this.description = StringUtils.defaultString(description);
        setDirty(true);
    }

    /**
     * @param eventSourceType the eventSourceType to set
     */
    public void setEventSourceType(final DmEventSourceType eventSourceType) {
        this.eventSourceType = eventSourceType;
        setDirty(true);
    }
}
