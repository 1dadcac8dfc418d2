/*
 * Serializable bean describing one survey by its JSON body, name, type and several boolean flags.
 * Every field starts as null or false and is filled through setters.
 */
package com.norvezo.common.model;

import com.google.common.base.Strings;
import com.norvezo.reader.db.utils.StringUtils2;

import java.io.Serializable;

@SuppressWarnings("squid:S1948")
public class RDCSurvey implements Serializable {

	private String json;
	private String name;
	private String type;
	private boolean surveySkipAllowed;
	private boolean completedForMeter;

	private boolean required;
	private boolean optional;
	private boolean dailySurvey;

	public String getJson() {
		return json;
	}

	public String getName() {
		return name;
	}

	public boolean getSurveySkipAllowed() {
		return surveySkipAllowed;
	}

	public String getType() {
		return type;
	}

	/**
	 * No setter exists for this flag in the class, so it keeps false unless the object is restored
	 * by deserialization.
	 */
	public boolean isCompletedForMeter() {
		return completedForMeter;
	}

	public boolean isDailySurvey() {
		return dailySurvey;
	}

	/**
	 * A survey counts as present only when its name has non-whitespace text; json and type are not
	 * checked.
	 */
	public boolean isNotNull() {
		return StringUtils2.isNotBlank(name);
	}

	public boolean isOptional() {
		return optional;
	}

	public boolean isRequired() {
		return required;
	}

	public void setDailySurvey(boolean dailySurvey) {
		this.dailySurvey = dailySurvey;
	}

	public void setJson(String json) {
		this.json = json;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOptional(boolean optional) {
		this.optional = optional;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public void setSurveySkipAllowed(boolean surveySkipAllowed) {
		this.surveySkipAllowed = surveySkipAllowed;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// A null name becomes empty and trim removes the spare space, so name "A" with a null type
		// gives "A null", while a null name with type "X" gives "X".
		return (Strings.nullToEmpty(name) + " " + type).trim();
	}
}
