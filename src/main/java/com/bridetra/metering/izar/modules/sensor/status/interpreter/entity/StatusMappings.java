package com.bridetra.metering.izar.modules.sensor.status.interpreter.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Definition of the status mappings, consisting of a custom status mapping and sensor specific status mappings. Each
 * status mapping contains status sources, which in turn contain parallel and exclusive status definitions.
 */
public class StatusMappings {

    /** The name of the custom status mapping. */
    public static final String CUSTOM_STATUS_MAPPING_NAME = "custom";

    /** The local logging instance. */
    private static final Logger LOG = LoggerFactory.getLogger(StatusMappings.class);

    /**
     * Created before XML binding, so the custom mapping is never null, even for a freshly
     * constructed instance.
     */
    @Element(name = "customStatusMapping", type = StatusMapping.class)
    protected StatusMapping customStatusMapping;

    {
        this.customStatusMapping = new StatusMapping();
    }

    @ElementList(entry = "sensorStatusMapping", inline = true, name = "sensorStatusMappings", type = SensorStatusMapping.class)
    protected Set<SensorStatusMapping> sensorStatusMappings;

    {
        // Copy-on-write: loops iterate a snapshot, so a removal while another thread iterates does
        // not throw. Every add or remove copies the whole set.
        this.sensorStatusMappings = new CopyOnWriteArraySet<>();
    }

    /**
     * Adds a sensor specific status mapping.
     *
     * @param sensorSpecificStatusMapping
     *            the sensor specific status mapping
     * @return the sensorSpecificStatusMapping as added if unique considering type name. Null if a null, a mapping
     *         without type name or a mapping named "custom" is added
     * @throws NotUniqueException
     *             if a sensor status mapping with the name is already defined
     */
    public SensorStatusMapping addSensorStatusMapping(final SensorStatusMapping sensorSpecificStatusMapping)
            throws NotUniqueException {

        // Invalid input is logged and yields null. Only a duplicate name throws.
        if (sensorSpecificStatusMapping == null) {
            LOG.error("A null sensor status mapping cannot be added.");
            return null;
        }
        if (sensorSpecificStatusMapping.getSensorTypeName() == null
                || sensorSpecificStatusMapping.getSensorTypeName().isEmpty()) {
            LOG.error("A sensor status mapping without sensor type name cannot be added.");
            return null;
        }
        // Rejected in any case because getStatusMapping resolves "custom", "CUSTOM" and so on to
        // the custom mapping. A sensor mapping with that name could never be reached.
        if (CUSTOM_STATUS_MAPPING_NAME.equalsIgnoreCase(sensorSpecificStatusMapping.getSensorTypeName())) {
            LOG.error("A sensor status mapping with the name {} cannot be added.", CUSTOM_STATUS_MAPPING_NAME);
            return null;
        }
        // Names are unique ignoring case, so "Meter" and "METER" collide. Names added here are
        // non-empty, which the equalsIgnoreCase calls on stored names elsewhere rely on.
        for (SensorStatusMapping existingSensorStatusMapping : this.sensorStatusMappings) {
            if (existingSensorStatusMapping.getSensorTypeName()
                    .equalsIgnoreCase(sensorSpecificStatusMapping.getSensorTypeName())) {
                String msg = "A sensor status mapping with the name " + sensorSpecificStatusMapping.getSensorTypeName()
                        + " is already defined. Status mapping " + sensorSpecificStatusMapping
                        + " cannot be added.";
                if (LOG.isDebugEnabled()) {
                    LOG.debug(msg);
                }
                throw new NotUniqueException(msg);
            }
        }
        this.sensorStatusMappings.add(sensorSpecificStatusMapping);
        return sensorSpecificStatusMapping;
    }

    /**
     * Adds a status definition to the status source specified by the mapping name and source name. The status source is
     * determined by mapping name and source name. Then the status definition type is checked to determine whether the
     * status definition will be added to the exclusive ones or the parallel ones.
     *
     * @param mappingName
     *            the mapping name
     * @param sourceName
     *            the source name
     * @param definitionType
     *            the definition type i.e. exclusive or parallel
     * @param statusDefinition
     *            the status definition
     * @return the statusDefinition as added
     * @throws IllegalArgumentException
     *             if a required parameter is missing
     * @throws NotUniqueException
     *             if a status definition with the given name is already defined
     */
    public StatusDefinition addStatusDefinition(final String mappingName, final String sourceName,
            final StatusSource.StatusDefinitionType definitionType, final StatusDefinition statusDefinition)
            throws NotUniqueException {

        // Both checks come before any lookup. A missing mapping or source is also reported as
        // IllegalArgumentException, not as null.
        if (definitionType == null) {
            throw new IllegalArgumentException(
                    "Status definition type is not defined. Status definition update not possible.");
        }
        if (statusDefinition == null) {
            LOG.error("A null status definition cannot be added.");
            throw new IllegalArgumentException("A null status definition cannot be added.");
        }

        // Null or unknown mapping or source names lead here too, since getStatusSources falls back
        // to an empty list.
        StatusSource statusSource = this.getStatusSource(mappingName, sourceName);
        if (statusSource == null) {
            LOG.error("The status source to add the status definition is not defined.");
            throw new IllegalArgumentException("The status source to add the status definition is not defined.");
        }

        // Uniqueness is checked only among definitions of the chosen kind, so a parallel and an
        // exclusive definition may share a name. getStatusDefinition then returns whichever
        // getStatusDefs yields first.
        if (definitionType == StatusSource.StatusDefinitionType.PARALLEL) {
            StatusDefinition existingStatusDefinition = this.getParallelStatusDefinition(mappingName, sourceName,
                    statusDefinition.getName());
            if (existingStatusDefinition != null) {
                String msg = "A parallel status definition with the name " + existingStatusDefinition.getName()
                        + " is already defined. Status definition " + statusDefinition + " cannot be added.";
                LOG.warn(msg);
                throw new NotUniqueException(msg);
            }

            statusSource.addParallelStatusDef(statusDefinition);
        } else {
            StatusDefinition existingStatusDefinition = this.getExclusiveStatusDefinition(mappingName, sourceName,
                    statusDefinition.getName());
            if (existingStatusDefinition != null) {
                String msg = "A exclusive status definition with the name " + existingStatusDefinition.getName()
                        + " is already defined. Status definition " + statusDefinition + " cannot be added.";
                LOG.warn(msg);
                throw new NotUniqueException(msg);
            }

            statusSource.addExclusiveStatusDef(statusDefinition);

        }
        return statusDefinition;
    }

    /**
     * Adds a status source to the given status mapping name.
     *
     * @param mappingName
     *            the mapping name to that the status source will be added
     * @param statusSource
     *            the status source to be added
     * @return the statusSource as added if unique considering name. Null if a null is added or the mapping does not
     *         exist
     * @throws NotUniqueException
     *             if a status source with the given name is already defined
     */
    public StatusSource addStatusSource(final String mappingName, final StatusSource statusSource)
            throws NotUniqueException {
        // The duplicate check runs first. For an unknown mapping it finds nothing, and the missing
        // mapping is reported below as null.
        if (statusSource == null) {
            LOG.error("A null status source cannot be added.");
            return null;
        }
        StatusSource existingStatusSource = this.getStatusSource(mappingName, statusSource.getName());
        if (existingStatusSource != null) {
            String msg = "A status source with the name " + existingStatusSource.getName()
                    + " is already defined. Status source " + mappingName + " cannot be added.";
            LOG.info(msg);
            throw new NotUniqueException(msg);
        }
        StatusMapping statusMapping = getStatusMapping(mappingName);
        if (statusMapping == null) {
            LOG.error("A status mapping with the name {} does not exist.", mappingName);
            return null;
        }

        statusMapping.addStatusSource(statusSource);
        return statusSource;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final StatusMappings other = (StatusMappings) obj;
        if (!Objects.equals(this.customStatusMapping, other.customStatusMapping)) {
            return false;
        }
        // Size plus containsAll gives set equality regardless of order, since neither set holds
        // duplicates.
        if (this.sensorStatusMappings.size() != other.sensorStatusMappings.size()) {
            return false;
        }
        if (!this.sensorStatusMappings.containsAll(other.sensorStatusMappings)) {
            return false;
        }
        return true;
    }

    /**
     * Gets the names of the categories that reference status definitions.
     *
     * @return the category names; unmodifiable
     */
    public Set<String> getCategoryNames() {
        // Sensor mappings and the custom mapping are merged. The result is a copy, so later
        // changes to the mappings are not reflected.
        Set<String> allCategoryNames = new HashSet<>();
        for (SensorStatusMapping statusMapping : sensorStatusMappings) {
            for (StatusSource statusSource : statusMapping.getStatusSources()) {
                allCategoryNames.addAll(statusSource.getCategoryNames());
            }
        }
        for (StatusSource statusSource : customStatusMapping.getStatusSources()) {
            allCategoryNames.addAll(statusSource.getCategoryNames());
        }
        return Collections.unmodifiableSet(allCategoryNames);
    }

    /**
     * Gets the custom status mapping.
     *
     * @return the custom status mapping
     */
    public StatusMapping getCustomStatusMapping() {
        return this.customStatusMapping;
    }

    /**
     * Gets a status definition from a status mapping determined by the given mapping name and source name that is an
     * exclusive one and matches the passed name.
     *
     * @param mappingName
     *            the mapping name
     * @param sourceName
     *            the source name
     * @param statusDefinitionName
     *            the status definition name
     * @return the matched exclusive status definition - null if not found
     */
    public StatusDefinition getExclusiveStatusDefinition(final String mappingName, final String sourceName,
            final String statusDefinitionName) {
        final StatusSource statusSource = this.getStatusSource(mappingName, sourceName);
        if (statusSource != null) {
            // Names match ignoring case, and the first match in list order is returned.
            for (StatusDefinition statusDefintion : statusSource.getExclusiveStatusDefs()) {
                if (statusDefintion.getName().equalsIgnoreCase(statusDefinitionName)) {
                    return statusDefintion;
                }
            }
        }
        return null;
    }

    /**
     * Gets the exclusive status definitions of a status source determined by the given mapping name and source name.
     *
     * @param mappingName
     *            the mapping name
     * @param sourceName
     *            the source name
     * @return the exclusive status definitions of a status source
     */
    public List<StatusDefinition> getExclusiveStatusDefinitions(final String mappingName, final String sourceName) {
        StatusSource statusSource = this.getStatusSource(mappingName, sourceName);
        if (statusSource != null) {
            return statusSource.getExclusiveStatusDefs();
        }
        // An unknown mapping or source yields an empty, immutable list rather than null.
        return Collections.emptyList();
    }

    /**
     * Gets a status definition from a status mapping determined by the given mapping name and source name that is a
     * parallel one and matches the passed name.
     *
     * @param mappingName
     *            the mapping name
     * @param sourceName
     *            the source name
     * @param statusDefinitionName
     *            the status definition name
     * @return the matched parallel status definition - null if not found
     */
    public StatusDefinition getParallelStatusDefinition(final String mappingName, final String sourceName,
            final String statusDefinitionName) {
        final StatusSource statusSource = this.getStatusSource(mappingName, sourceName);
        if (statusSource != null) {
            for (StatusDefinition statusDefintion : statusSource.getParallelStatusDefs()) {
                if (statusDefintion.getName().equalsIgnoreCase(statusDefinitionName)) {
                    return statusDefintion;
                }
            }
        }
        return null;
    }

    /**
     * Gets the parallel status definitions of a status source determined by the given mapping name and source name.
     *
     * @param mappingName
     *            the mapping name
     * @param sourceName
     *            the source name
     * @return the parallel status definitions of a status source
     */
    public List<StatusDefinition> getParallelStatusDefinitions(final String mappingName, final String sourceName) {
        StatusSource statusSource = this.getStatusSource(mappingName, sourceName);
        if (statusSource != null) {
            return statusSource.getParallelStatusDefs();
        }
        return Collections.emptyList();
    }

    /**
     * Gets a sensor specific status mapping with the given name.
     *
     * @param sensorTypeName
     *            the sensor type name
     * @return the sensorSpecificStatusMapping; null if not found
     */
    public SensorStatusMapping getSensorStatusMapping(final String sensorTypeName) {
        for (SensorStatusMapping existingSensorStatusMapping : this.sensorStatusMappings) {
            // Stored type names must be non-null for this call, which addSensorStatusMapping
            // ensures for the mappings it adds. A null argument simply matches nothing.
            if (existingSensorStatusMapping.getSensorTypeName().equalsIgnoreCase(sensorTypeName)) {
                return existingSensorStatusMapping;
            }
        }
        return null;
    }

    /**
     * Gets all sensor type specific status mappings.
     *
     * @return all sensor type specific status mappings; unmodifiable
     */
    public List<SensorStatusMapping> getSensorStatusMappings() {
        // This is a copy, so later adds and removals are not reflected. Its order is the insertion
        // order of the copy-on-write set.
        return Collections.unmodifiableList(new ArrayList<>(this.sensorStatusMappings));
    }

    /**
     * Gets a status definition from a status source determined by the given mapping name and source name that matches
     * the given status definition name.
     *
     * @param mappingName
     *            the mapping name
     * @param sourceName
     *            the source name
     * @param statusDefinitionName
     *            the name of the status definition
     *
     * @return the status definition if found, null otherwise
     */
    public StatusDefinition getStatusDefinition(final String mappingName, final String sourceName,
            final String statusDefinitionName) {
        // Checked here because the loop below calls equalsIgnoreCase on the argument itself.
        if (statusDefinitionName == null || statusDefinitionName.isEmpty()) {
            LOG.warn("Status definition name is not specified.");
            return null;
        }

        final StatusSource statusSource = this.getStatusSource(mappingName, sourceName);
        if (statusSource == null) {
            return null;
        }
        // Covers both parallel and exclusive definitions. For a name shared by both kinds, the
        // first one returned by getStatusDefs wins.
        for (StatusDefinition statusDefinition : statusSource.getStatusDefs()) {
            if (statusDefinitionName.equalsIgnoreCase(statusDefinition.getName())) {
                return statusDefinition;
            }
        }
        return null;
    }

    /**
     * Gets the names of all status definitions to know what kind of status definitions are available.
     *
     * @return all status definition names
     */
    public Set<String> getStatusDefinitionNames() {
        Set<String> allStatusDefNames = new HashSet<>();
        allStatusDefNames.addAll(customStatusMapping.getStatusDefinitionNames());
        for (SensorStatusMapping statusMapping : sensorStatusMappings) {
            allStatusDefNames.addAll(statusMapping.getStatusDefinitionNames());
        }

        return allStatusDefNames;
    }

    /**
     * Gets a status mapping with the given name.
     *
     * @param name
     *            the name of the status mapping
     *
     * @return the status mapping if found, null otherwise
     */
    public StatusMapping getStatusMapping(final String name) {
        // "custom" in any case always means the custom mapping. Every other name, including null,
        // is looked up among the sensor mappings.
        if (CUSTOM_STATUS_MAPPING_NAME.equalsIgnoreCase(name)) {
            return customStatusMapping;
        } else {
            return getSensorStatusMapping(name);
        }
    }

    /**
     * Gets a status source from a status mapping determined by the given mapping name that matches the given status
     * source name.
     *
     * @param mappingName
     *            the mapping name
     * @param statusSourceName
     *            the name of the status source
     *
     * @return the status source if found, null otherwise
     */
    public StatusSource getStatusSource(final String mappingName, final String statusSourceName) {
        // getStatusSources never returns null, so no check is needed before the loop.
        final Collection<StatusSource> statusSources = this.getStatusSources(mappingName);
        for (StatusSource statusSource : statusSources) {
            if (statusSource.getName().equalsIgnoreCase(statusSourceName)) {
                return statusSource;
            }
        }
        return null;
    }

    /**
     * Gets all status sources of a status mapping determined by the given mapping name.
     *
     * @param mappingName
     *            the name of the mapping name
     *
     * @return the status sources of a status mapping
     */
    public Collection<StatusSource> getStatusSources(final String mappingName) {
        if (CUSTOM_STATUS_MAPPING_NAME.equalsIgnoreCase(mappingName)) {
            return getCustomStatusMapping().getStatusSources();
        } else {
            // Iterates a snapshot copy. The name match ignores case, as in getSensorStatusMapping.
            for (SensorStatusMapping statusMapping : getSensorStatusMappings()) {
                if (statusMapping.getSensorTypeName().equalsIgnoreCase(mappingName)) {
                    return statusMapping.getStatusSources();
                }
            }
        }
        return Collections.emptyList();
    }

    @Override
    public int hashCode() {
        // The set's hash is the sum of its elements' hashes, so it does not depend on order,
        // matching equals.
        int hash = 17 * (119 + Objects.hashCode(this.customStatusMapping));
        hash = Objects.hashCode(this.sensorStatusMappings) + hash;
        return hash;
    }

    /**
     * Removes a sensor specific status mapping. Null, "custom" and unknown names are logged and ignored.
     *
     * @param sensorTypeName
     *            the sensor type name
     */
    public void removeSensorStatusMapping(final String sensorTypeName) {
        // A null name would only be reported as not found below; this check gives a clearer log
        // entry.
        if (sensorTypeName == null) {
            LOG.error("The sensor type name is null. Null cannot be removed.");
            return;
        }
        // The custom mapping lives in its own field and can never be removed.
        if (CUSTOM_STATUS_MAPPING_NAME.equalsIgnoreCase(sensorTypeName)) {
            LOG.error("Custom status mapping cannot be removed.");
            return;
        }
        SensorStatusMapping sensorStatusMapping = this.getSensorStatusMapping(sensorTypeName);
        if (sensorStatusMapping == null) {
            LOG.error("A sensor status mapping with the name {} does not exist.", sensorTypeName);
            return;
        }
        this.sensorStatusMappings.remove(sensorStatusMapping);
    }

    /**
     * Removes a status definition from a status source determined by the given mapping name and source name.
     *
     * @param mappingName
     *            the mapping name
     * @param sourceName
     *            the source name
     * @param statusDefinitionName
     *            the status definition name
     */
    public void removeStatusDefinition(final String mappingName, final String sourceName,
            final String statusDefinitionName) {
        // Matches parallel and exclusive definitions alike, and only the first match by name is
        // removed.
        final StatusDefinition statusDefinition = this.getStatusDefinition(mappingName, sourceName,
                statusDefinitionName);
        if (statusDefinition != null) {
            // Uses the same names as the lookup above, which already found a definition in this
            // source.
            final StatusSource statusSource = this.getStatusSource(mappingName, sourceName);
            statusSource.removeStatusDef(statusDefinition);
        } else {
            LOG.warn("The status definition with the name {} is not defined. It cannot be removed.",
                    statusDefinitionName);
        }
    }

    /**
     * Removes a status source from a status mapping.
     *
     * @param mappingName
     *            the mapping name
     * @param sourceName
     *            the source name
     *
     */
    public void removeStatusSource(final String mappingName, final String sourceName) {
        StatusSource statusSource = this.getStatusSource(mappingName, sourceName);
        if (statusSource != null) {
            StatusMapping statusMapping = getStatusMapping(mappingName);
            statusMapping.removeStatusSource(statusSource);
        } else {
            LOG.warn("The status source with the name {} is not defined. It cannot be removed.", sourceName);
        }
    }

    @Override
    public String toString() {
        return "StatusMappings{" + "customStatusMapping=" + customStatusMapping + ", sensorStatusMappings="
                + sensorStatusMappings + '}';
    }

    /**
     * Update a status definition from a status source determined by the given mapping name and source name that matches
     * the given status definition name.
     *
     * @param mappingName
     *            the mapping name
     * @param sourceName
     *            the source name
     * @param statusDefinitionType
     *            the definition type i.e. exclusive or parallel
     * @param statusDefinition
     *            the status definition
     * @return the updated statusDefinition
     * @throws IllegalArgumentException
     *             if a mandatory parameter is missing
     */
    public StatusDefinition updateStatusDefinition(final String mappingName, final String sourceName,
            final StatusSource.StatusDefinitionType statusDefinitionType, final StatusDefinition statusDefinition) {

        if (statusDefinitionType == null) {
            throw new IllegalArgumentException(
                    "Status definition type is not defined. Status definition update not possible.");
        }
        if (statusDefinition == null) {
            throw new IllegalArgumentException(
                    "The status definition that should be updated is null. Update not possible.");
        }

        final StatusSource statusSource = this.getStatusSource(mappingName, sourceName);
        if (statusSource == null) {
            throw new IllegalArgumentException(
                    "The status source of the status definition is not defined. Update not possible.");
        }

        // Any same-name definition of either kind is removed first, so an update can move a
        // definition between parallel and exclusive. Without a match the call just adds.
        final StatusDefinition existingStatusDefinition = getStatusDefinition(mappingName, sourceName,
                statusDefinition.getName());
        if (existingStatusDefinition != null) {
            statusSource.removeStatusDef(existingStatusDefinition);
        }

        // Any type other than PARALLEL is treated as exclusive.
        if (statusDefinitionType == StatusSource.StatusDefinitionType.PARALLEL) {
            statusSource.addParallelStatusDef(statusDefinition);
        } else {
            statusSource.addExclusiveStatusDef(statusDefinition);
        }
        return statusDefinition;
    }

    /**
     * Update a status source of a status mapping determined by the given mapping name that has same name as passed
     * statusSource argument.
     *
     * @param mappingName
     *            the mapping name
     * @param statusSource
     *            the status source
     * @return the updated status source i.e. is equal to the given one (statusSource); null if mapping not found
     */
    public StatusSource updateStatusSource(final String mappingName, final StatusSource statusSource) {

        if (statusSource == null) {
            throw new IllegalArgumentException("A null status source cannot be updated.");
        }

        // An unknown mapping yields null, while a null source above throws.
        StatusMapping statusMapping = getStatusMapping(mappingName);
        if (statusMapping == null) {
            LOG.error("A status mapping with the name {} does not exist.", mappingName);
            return null;
        }

        // Replacement is by name ignoring case, so a source whose name differs only in case
        // replaces the old one.
        final StatusSource existingStatusSource = this.getStatusSource(mappingName, statusSource.getName());
        if (existingStatusSource != null) {
            statusMapping.removeStatusSource(existingStatusSource);
        }
        statusMapping.addStatusSource(statusSource);
        return statusSource;
    }

    /**
     * The exception indicating that a mapping, status source or status definition name already exists.
     */
    public static class NotUniqueException extends Exception {
        /** The serial version UID. */
        private static final long serialVersionUID = 644072417677998917L;

        /**
         * Constructs the exception with the given message.
         *
         * @param message
         *            the message
         */
        private NotUniqueException(final String message) {
            // Private, so only StatusMappings can raise this exception; callers can only catch it.
            super(message);
        }
    }
}
