/*
 * Holds a device's event sources as EventSourceEntity children, each identified by a numeric
 * index. Children are filled either from a profile map, by scanning index keys up to the element
 * limit, or from an XML tertiary response. In that response, the capabilities set the limit and
 * the allowed source types, and the configuration updates or creates children by source id. Binary
 * telegram responses are never consumed and no set telegrams of its own are produced, because the
 * profile data lives in the children.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;


import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.xml.HyTertiary24Helper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigEventSourcesCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceConfiguration;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmDeviceDataId;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmEventSource;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmEventSourceType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@EqualsAndHashCode(callSuper = true)
@Getter
public class EventSourcesEntity extends AbstractArrayEntityImpl<EventSourceEntity, ITertiaryTelegram> {

    /** list of possible source types */
    private final List<DmEventSourceType> possibleSourceTypes = new ArrayList<>();

    @Override
    public boolean setMessageResponse(final ITertiaryTelegram telegram) {
        return false;
    }

    /**
    * @param index index of source
    * @return source with index or null if not existing
    */
    public EventSourceEntity findEventSourceByIndex(final Long index) {
        // A null index throws NullPointerException on unboxing.
        final long indexValue = index;
        for (final IEntity<ITertiaryTelegram> entity : getSubEntities()) {
            final EventSourceEntity eventSource = (EventSourceEntity) entity;
            // This is a linear scan that returns the first child with an equal index. Every child
            // must already carry an index, since a child added through addNewElement has a null
            // index until setIndex is called.
            if (eventSource.getIndex().longValue() == indexValue) {
                return eventSource;
            }
        }
        return null;
    }

    @Override
    public EventSourceEntity addNewElement() {
        // A new child starts with a null index, an empty description and type ALL.
        final EventSourceEntity eventSource = new EventSourceEntity(this);
        addSubEntity(eventSource);
        setDirty(true);
        return eventSource;
    }

    /**
     * Constructor for a parent entity.
     * @param parentEntity parent entity
     */
    public EventSourcesEntity(final AbstractEntityImpl<ITertiaryTelegram> parentEntity) {
        super(parentEntity);
    }

    @Override
    public List<ITertiaryTelegram> getOwnMessageSet() {
        // This returns null rather than an empty list.
        return null;
    }

    /**
    * @return an empty map
    */
    @Override
    public Map<String, String> getProfileOwn() {
        // Does not have any profile data by itself, but has sub entities with profile data.
        return new HashMap<String, String>();
    }

    @Override
    public void setProfileOwn(final Map<String, String> profileData) {
        // The dirty flag is set after clearData so that the entity counts as changed after
        // loading.
        clearData();
        setDirty(true);

        final String key = getProfileKeyPrefix();
        // Only indices 0 to maxElements-1 are probed. For example, with maxElements 4 and keys P0
        // and P2, children with indices 0 and 2 are created and a key P7 is ignored.
        for (int i = 0; i < getMaxElements(); i++) {
            if (profileData.containsKey(key + i)) {
                final String keyElement = (key + i + ".");

                final EventSourceEntity eventSource = new EventSourceEntity(this);
                eventSource.setIndex((long) i);
                // A missing description key gives null, which setDescription turns into an empty
                // string.
                eventSource.setDescription(profileData.get(keyElement + EventSourceEntity.DESCRIPTION_STR));
                // A missing type key makes valueOf throw NullPointerException, and an unknown type
                // name makes it throw IllegalArgumentException.
                eventSource.setEventSourceType(DmEventSourceType.valueOf(profileData.get(keyElement
                        + EventSourceEntity.TYPE_STR)));
                addSubEntity(eventSource);
                setDirty(true);

            }
        }
    }

    @Override
    public boolean setMessageResponse2(final HyTertiary hyTertiaryResponse) {

        // Capabilities are applied first, and only the configuration result is returned, so a
        // response with capabilities but no event source configuration yields false.
        setCapabilities(hyTertiaryResponse);
        return setConfiguration(hyTertiaryResponse);
    }

    public boolean setCapabilities(final HyTertiary hyTertiaryResponse) {
        final HyTertiary24Helper tertiary24Helper = HyTertiary24Helper.INSTANCE;
        final DmCapabilities cap = tertiary24Helper.getCapabilitesForTertiary(hyTertiaryResponse, DmDeviceDataId.eventSources);
        if (cap != null && cap.getEventSources() != null) {
            setFeaturesSupported(true);

            final DmConfigEventSourcesCapabilities capEventSources = cap.getEventSources();
            if (capEventSources.getCapacity() != null) {
                // The reported capacity replaces the element limit that bounds the key scan in
                // setProfileOwn.
                setMaxElements(capEventSources.getCapacity());
            }
            // Types are replaced on each capability response, so repeated responses add no
            // duplicates.
            possibleSourceTypes.clear();
            for (final DmEventSourceType source : capEventSources.getTypes().getType()) {
                possibleSourceTypes.add(source);
            }
            return true;
        }
        return false;
    }

    public void removeDataSource(final DataSourceEntity dataSource) {
        // removeSubEntity looks the element up by its index, not by its position in the list.
        removeSubEntity(dataSource.getIndex().intValue());
        setDirty(true);
    }

    /**
     * @return sub list of all sources in entity.
     */
    public List<IEntity<ITertiaryTelegram>> getEventSources() {
        // This is a read-only view; changes go through addNewElement and removeDataSource.
        return Collections.unmodifiableList(getSubEntities());
    }

    public boolean setConfiguration(final HyTertiary hyTertiaryResponse) {
        final HyTertiary24Helper tertiary24Helper = HyTertiary24Helper.INSTANCE;
        final DmDeviceConfiguration deviceConfiguration =
                tertiary24Helper.getDeviceConfigurationForTertiary(hyTertiaryResponse);
        if (deviceConfiguration != null && deviceConfiguration.getEventSources() != null) {
            // For each configured source, the child with a matching index is reused, or else a new
            // one is created. For example, with children 0 and 1 and configured ids 1 and 3, child
            // 1 is updated, child 3 is added and child 0 stays as it was.
            for (final DmEventSource eventSource : deviceConfiguration.getEventSources().getEventSource()) {

                EventSourceEntity entityElement = null;
                for (final IEntity<ITertiaryTelegram> entity : getSubEntities()) {
                    if ((entity instanceof EventSourceEntity)
                            && ((EventSourceEntity) entity).getIndex() == eventSource.getId().intValue()) {
                        entityElement = (EventSourceEntity) entity;
                        break;
                    }
                }
                if (entityElement == null) {
                    entityElement = new EventSourceEntity(this);
                    entityElement.setIndex((long) eventSource.getId().intValue());
                    addSubEntity(entityElement);
                }
                // Both setters mark the child dirty.
                entityElement.setEventSourceType(eventSource.getEventSourceType());
                entityElement.setDescription(eventSource.getDescription());
            }
            // The result is true whenever an event source configuration is present, even if its
            // list is empty.
            return true;
        }
        return false;
    }
}
