/*
 * Holds RDC surveys as a list in which no two entries share a type, using a HashSet of types that
 * add and remove keep in step. Each filter method builds a new RDCSurveys through add, so the same
 * type rule holds in every result. The filters pick surveys by the daily, optional and required
 * flags or by type.
 */
package com.norvezo.common.model;

import com.norvezo.reader.db.utils.StringUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

/**
 * List of unique RDCSurvey instances
 */
public class RDCSurveys extends ArrayList<RDCSurvey> {
    private final HashSet<String> types = new HashSet<>();

    @Override
    public boolean add(RDCSurvey survey) {
        // Null surveys and surveys whose type is already present are refused with false rather
        // than an exception; types.add both checks and records the type.
        boolean unique = survey != null && types.add(survey.getType());
        if (unique) {
            super.add(survey);
        }
        return unique;
    }

    @Override
    public boolean remove(Object o) {
        if (o instanceof RDCSurvey && super.remove(o)) {
            RDCSurvey survey = (RDCSurvey) o;
            String type = survey.getType();
            // Dropping the type lets a survey of the same type be added again later.
            types.remove(type);
            return true;
        }
        return false;
    }

    @Override
    public RDCSurvey remove(int index) {
        // Unlike ArrayList, an out-of-range index or a null slot gives null instead of throwing;
        // removal goes through remove(Object) so the type set stays in step.
        if (index >= 0 && index < size()) {
            RDCSurvey value = super.get(index);
            if (value != null && remove(value)) {
                return value;
            }
        }
        return null;
    }

    /**
     * @param surveys does not add null values
     */
    public RDCSurveys(RDCSurvey... surveys) {
        // Each element goes through add, so nulls and any later survey with an already seen type
        // are skipped.
        for (RDCSurvey survey : surveys) {
            add(survey);
        }
    }

    /**
     * Filters out non-optional RDC Surveys
     *
     */
    public RDCSurveys toOptional() {
        RDCSurveys list = new RDCSurveys();
        for (RDCSurvey survey : this) {
            if (survey.isOptional()) {
                list.add(survey);
            }
        }
        return list;
    }

    @Override
    public boolean addAll(Collection<? extends RDCSurvey> surveys) {
        // Every element passes the type check in add; the result is true even when nothing was
        // added.
        for (RDCSurvey survey : surveys) {
            add(survey);
        }
        return true;
    }

    public RDCSurvey firstOfName(String name) {
        if (name != null) {
            for (RDCSurvey survey : this) {
                if (name.equals(survey.getName())) {
                    return survey;
                }
            }
        }
        return null;
    }

    public RDCSurvey firstOfType(String type) {
        if (type != null) {
            for (RDCSurvey survey : this) {
                if (type.equals(survey.getType())) {
                    return survey;
                }
            }
        }
        return null;
    }

    public RDCSurveys forExpectedType(String expectedType) {
        RDCSurveys list = new RDCSurveys();
        for (RDCSurvey survey : this) {
            if (survey.isDailySurvey()) {
                continue; // do not return daily surveys in this method
            }
            // A blank expected type keeps only optional surveys. Otherwise optional and required
            // surveys are kept, along with any survey whose type equals expectedType.
            if (StringUtils2.isBlank(expectedType)) {
                if (survey.isOptional()) {
                    list.add(survey);
                }
            } else {
                boolean optional = survey.isOptional();
                boolean required = survey.isRequired();
                if (optional || required || survey.getType().equals(expectedType)) {
                    list.add(survey);
                }
            }
        }
        return list;
    }

    public boolean hasDailySurveyOrOptional() {
        for (RDCSurvey survey : this) {
            if (survey.isDailySurvey() || survey.isOptional()) {
                return true;
            }
        }
        return false;
    }

    public RDCSurveys orderByRequired() {
        RDCSurveys list = new RDCSurveys();
        // Sorts this list in place with required surveys first; List.sort is stable, so the order
        // within each group is kept.
        sort(Comparator.comparing(RDCSurvey::isRequired, Comparator.reverseOrder()));
        list.addAll(this); // clones, thus the object identity changes.
        return list;
    }

    public RDCSurveys toDailySurveys() {
        RDCSurveys list = new RDCSurveys();
        for (RDCSurvey survey : this) {
            if (survey.isDailySurvey()) {
                list.add(survey);
            }
        }
        return list;
    }

    public RDCSurveys toFilterOutUnsavedSurveys(List<String> savedTypes) {
        // An empty savedTypes returns this same object, not a copy. Otherwise surveys whose type
        // is in savedTypes are left out of the new list.
        if (savedTypes.size() == 0) {
            return this;
        }
        RDCSurveys list = new RDCSurveys();
        for (RDCSurvey survey : this) {
            if (!savedTypes.contains(survey.getType())) {
                list.add(survey);
            }
        }
        return list;
    }
}
