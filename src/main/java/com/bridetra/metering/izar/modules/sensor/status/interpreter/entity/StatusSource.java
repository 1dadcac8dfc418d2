/*
 * Models one status source read from XML by the Simple framework. It holds a name attribute, an
 * optional interpretation element, and two wrapped lists of status definitions: one for
 * definitions that may be active together and one for mutually exclusive ones. Callers add, find,
 * remove and list definitions. The list getters hand out read-only views, while the add and remove
 * methods change the same backing lists. Equality and hashing cover the name, the interpretation
 * info and both lists, including their order.
 */
package com.bridetra.metering.izar.modules.sensor.status.interpreter.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class StatusSource {

	/**
	 * Each constant carries a lower-case text identifier; for example MIU yields "miu".
	 */
	public enum Name {
		MBUS_STATUS_BYTE("mbus_status_byte"), 
		MBUS_ERROR_FLAGS("mbus_error_flags"), 
		MBUS_ERROR_REPORT("mbus_error_report"), 
		MIU("miu"), 
		MIU_THIRD_PARTY_DEVICE("third_party_device"), 
		IZAR_USA_LORA_MIU_ALARM_FLAGS("izar_usa_lora_miu_alarm_flags"), 
		IZAR_USA_LORA_METER_ALARM_FLAGS("izar_usa_lora_meter_alarm_flags"), 
		PRIOS_FRAME("prios_frame"), 
		PRIOS_SCR_FRAME("prios_scr_frame"), 
		REAL_DATA_ERROR_REPORT_FRAME_STATUS("real_data_error_report_frame_status"), 
		MANUFACTURER_SPECIFIC("manufacturer_specific"), 
		UNKNOWN("unknown");

		private final String identifier;

		private Name(final String identifier) {
			// Lower-casing with a fixed locale keeps the identifier independent of the JVM's
			// default locale. The literals given above are already lower case, so for them the
			// call changes nothing.
			this.identifier = identifier.toLowerCase(Locale.ENGLISH);
		}

		public final String getIdentifier() {
			return identifier;
		}
	}

	/**
	 * Classification types for StatusDefinitions
	 */
	public enum StatusDefinitionType {

		/**
		 * Parallel <br>
		 * A couple of parallel status definitions can be active at the same time.
		 */
		PARALLEL,

		/**
		 * Exclusive <br>
		 * Only one of the exclusive status definitions can be active at the same time.
		 */
		EXCLUSIVE
	}

	public static final String ROOT_ELEMENT_NAME = "statusSource";

	@Attribute(name = "name")
	private final String name;

	/**
	 * Optional element, so a source without it keeps this field null.
	 */
	@Element(name = "interpretationInformation", required = false, type = InterpretationInformation.class)
	private InterpretationInformation interpretationInfo;

	/**
	 * Written as a "parallel" wrapper element holding "statusDefinition" entries. The initialiser
	 * gives sources built in code an empty list to add to.
	 */
	@ElementList(inline = false, entry = "statusDefinition", name = "parallel", required = false, type = StatusDefinition.class)
	protected List<StatusDefinition> parallelStatusDefs = new ArrayList<>();

	@ElementList(inline = false, entry = "statusDefinition", name = "exclusive", required = false, type = StatusDefinition.class)
	protected List<StatusDefinition> exclusiveStatusDefs = new ArrayList<>();

	/**
	 * Simple can set the final name field through this annotated constructor parameter. The
	 * parameter's attribute name has to match the field's attribute name.
	 */
	public StatusSource(@Attribute(name = "name") final String name) {
		this.name = name;
	}

	/**
	 * Appends at the end without checking for duplicates, so one definition can appear twice, or
	 * in both lists.
	 */
	public void addExclusiveStatusDef(final StatusDefinition statusDef) {
		exclusiveStatusDefs.add(statusDef);
	}

	/**
	 * Appends at the end without checking for duplicates, in the same way as the exclusive
	 * variant.
	 */
	public void addParallelStatusDef(final StatusDefinition statusDef) {
		parallelStatusDefs.add(statusDef);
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

		final StatusSource other = (StatusSource) obj;

		if (!Objects.equals(this.name, other.name)) {
			return false;
		}

		if (!Objects.equals(this.interpretationInfo, other.interpretationInfo)) {
			return false;
		}

		// The size checks give a quick exit before the element-by-element comparison below. List
		// equality also compares order, so the same definitions in a different order make two
		// sources unequal.
		if (this.parallelStatusDefs.size() != other.parallelStatusDefs.size()) {
			return false;
		}

		if (this.exclusiveStatusDefs.size() != other.exclusiveStatusDefs.size()) {
			return false;
		}

		return (this.parallelStatusDefs.equals(other.parallelStatusDefs))
				&& (this.exclusiveStatusDefs.equals(other.exclusiveStatusDefs));
	}

	/**
	 * Linear search that returns the first exclusive definition whose name equals the argument, or
	 * null if none does. Parallel definitions are not searched.
	 */
	public StatusDefinition findExclusiveStatusDefByName(final String name) {
		for (final StatusDefinition statusDef : this.exclusiveStatusDefs) {
			if (statusDef.getName().equals(name)) {
				return statusDef;
			}
		}
		return null;
	}

	/**
	 * Same first-match search as the exclusive variant, but only over the parallel list.
	 */
	public StatusDefinition findParallelStatusDefByName(final String name) {
		for (final StatusDefinition statusDef : this.parallelStatusDefs) {
			if (statusDef.getName().equals(name)) {
				return statusDef;
			}
		}
		return null;
	}

	public Set<String> getCategoryNames() {
		// Builds a new mutable set on each call with the distinct category names of every
		// definition in both lists. Duplicates collapse, and the order is undefined.
		final Set<String> catNamesSet = new HashSet<>();
		for (final StatusDefinition statusDef : this.parallelStatusDefs) {
			for (final Category category : statusDef.getCategories()) {
				catNamesSet.add(category.getName());
			}
		}

		for (final StatusDefinition statusDef : this.exclusiveStatusDefs) {
			for (final Category category : statusDef.getCategories()) {
				catNamesSet.add(category.getName());
			}
		}

		return catNamesSet;
	}

	public List<StatusDefinition> getExclusiveStatusDefs() {
		// Read-only view of the live list, so later adds and removes show through it.
		return Collections.unmodifiableList(this.exclusiveStatusDefs);
	}

	public InterpretationInformation getInterpretationInfo() {
		return interpretationInfo;
	}

	public String getName() {
		return name;
	}

	public List<StatusDefinition> getParallelStatusDefs() {
		return Collections.unmodifiableList(this.parallelStatusDefs);
	}

	/**
	 * @return an unmodifiable list containing all <code>StatusDefinition</code>s of this <code>StatusSource</code>
	 */
	public List<StatusDefinition> getStatusDefs() {
		// Unlike the other getters, this builds a fresh snapshot with the parallel definitions
		// first, then the exclusive ones. Later changes to the source do not appear in it.
		final List<StatusDefinition> statusDefs = new ArrayList<>();
		statusDefs.addAll(this.parallelStatusDefs);
		statusDefs.addAll(this.exclusiveStatusDefs);
		return Collections.unmodifiableList(statusDefs);
	}

	@Override
	public int hashCode() {
		// Mixes the same four fields that equals compares, so equal sources always get equal
		// hashes.
		int hash = 7;
		hash = (89 * hash) + Objects.hashCode(this.name);
		hash = (89 * hash) + Objects.hashCode(this.interpretationInfo);
		hash = (89 * hash) + Objects.hashCode(this.parallelStatusDefs);
		hash = (89 * hash) + Objects.hashCode(this.exclusiveStatusDefs);
		return hash;
	}

	public void removeStatusDef(final StatusDefinition statusDef) {
		// Removes the first equal occurrence from each list. A definition held in both lists
		// leaves both, but a second copy within the same list stays.
		this.parallelStatusDefs.remove(statusDef);
		this.exclusiveStatusDefs.remove(statusDef);
	}

	public void setInterpretationInfo(final InterpretationInformation interpretationInfo) {
		this.interpretationInfo = interpretationInfo;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("StatusSource{");

		sb.append("name=");
		sb.append(this.name);
		sb.append(", ");

		sb.append("interpretationInformation=");
		sb.append(this.interpretationInfo);
		sb.append(", ");

		sb.append("parallelStatusDefinitions=");
		// Each list prints through its own toString, which in turn prints every definition.
		sb.append(this.parallelStatusDefs);
		sb.append(", ");

		sb.append("exclusiveStatusDefinitions=");
		sb.append(this.exclusiveStatusDefs);

		sb.append('}');

		return sb.toString();
	}
}
