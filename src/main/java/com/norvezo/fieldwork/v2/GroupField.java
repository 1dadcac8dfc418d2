/*
 * A group field: an ordered, id-less container of child fields that can itself carry checkbox and
 * dependency settings, with a depth-first lookup of fields by id.
 */
package com.norvezo.fieldwork.v2;

import static com.norvezo.fieldwork.v2.FieldType.GROUP;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GroupField extends AbstractField {
	private boolean checkedIsEnabled;
	/**
	 * Null until the first call to field, which creates the list.
	 */
	private List<AbstractField> fields;
	@Getter(AccessLevel.NONE)
	@Setter(AccessLevel.NONE)
	private boolean isDependent;
    private String dependentId;
    private int dependentOptionId;

	@JsonCreator
	public GroupField(@JsonProperty("label") String label) {
		super(null, label);
	}

	@Override
	public boolean equals(Object obj) {
		// Adds the child list to the superclass comparison. checkedIsEnabled and the dependency
		// settings do not take part.
		return obj instanceof GroupField && super.equals(obj) && Objects.equals(fields, ((GroupField)obj).fields);
	}

	public GroupField field(AbstractField field) {
		if (fields == null) {
			fields = new ArrayList<>();
		}
		fields.add(field);
		return this;
	}

	@Override
	public FieldType fieldType() {
		return GROUP;
	}

	/**
	 * Searches group, not this, depth first in list order, so a match inside an earlier subgroup
	 * wins over a later sibling. Groups themselves are never matched, and null is returned when
	 * nothing matches.
	 */
	public AbstractField findFieldById(GroupField group, String searchId) {
		if (group.fields == null) {
			return null;
		}
		for (AbstractField field : group.fields) {
			if (field.fieldType() == GROUP) {
				AbstractField result =  findFieldById((GroupField) field, searchId);
				if (result!=null) {
					return result;
				}
			} else {
				// paragraph fields carry no id
				if (field.id != null && field.id.equals(searchId)) {
					return field;
				}
			}
		}
		return null;
	}

	public boolean isIsDependent() {
		return isDependent;
	}

	public void setIsDependent(boolean isDependent) {
		this.isDependent = isDependent;
	}

}
