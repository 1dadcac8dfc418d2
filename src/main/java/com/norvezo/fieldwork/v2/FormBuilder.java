/*
 * Builds a form as a tree of groups and fields, and converts forms to and from JSON. A builder
 * keeps the group being filled in current and the enclosing groups on stack. beginGroup adds a new
 * group to current and descends into it, endGroup returns to the parent, and field, checkbox,
 * optionId and setGroup act on whichever group is current. build can first prune deprecated fields
 * and options, then checks that ids are unique across the whole tree before wrapping current in a
 * FormDefinition. fromJson drops objects whose @type is not a known FieldType before mapping, and
 * records whether it dropped any.
 */
package com.norvezo.fieldwork.v2;

import static com.norvezo.fieldwork.v2.FieldType.GROUP;
import static com.norvezo.fieldwork.v2.FieldType.PARAGRAPH;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.IOException;
import java.util.Deque;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

public class FormBuilder {

    /**
     * Shared by fromJson and toJson. Unknown JSON properties are ignored on read, objects with no
     * serializable properties are written rather than rejected, and null values are left out of
     * the output.
     */
    static final ObjectMapper JSON_MAPPER = new ObjectMapper()
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
            .setSerializationInclusion(JsonInclude.Include.NON_NULL);

    /**
     * Same settings as JSON_MAPPER plus indented output; used by toIndentJson.
     */
    static final ObjectMapper INDENT_JSON_MAPPER = new ObjectMapper()
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
            .setSerializationInclusion(JsonInclude.Include.NON_NULL)
            .enable(SerializationFeature.INDENT_OUTPUT);

    /**
     * Types skipped by the duplicate-id check: groups are descended into instead, and paragraphs
     * carry no id.
     */
    static final EnumSet<FieldType> NON_ID_FIELDS = EnumSet.of(GROUP, PARAGRAPH);

    /**
     * Parents of current, innermost on top; empty while current is the root.
     */
    final Deque<GroupField> stack = new LinkedList<>();
    GroupField current;

    private void validate() {
        validate(new HashSet<>(), current);
    }

    public FormDefinition build() {
        return build(false);
    }

    public FormDefinition build(boolean preferRemoveDeprecatedFields) {
        if (preferRemoveDeprecatedFields) {
            removeDeprecatedFields(current);
        }
        // Runs after pruning, so ids of removed deprecated fields no longer count as duplicates.
        validate();
        // Wraps whatever group is current, so every beginGroup must be closed by endGroup first,
        // or only the open subgroup is built.
        return new FormDefinition(current);
    }

    /**
     * seen is shared across the recursion, so an id must be unique in the whole tree. Example: "a"
     * in the root and "a" again in a nested group labelled Site throws "Duplicate field id
     * a/Site", naming the group where the second copy was met.
     */
    private void validate(Set<String> seen, GroupField currGroup) {
        for (AbstractField field : currGroup.getFields()) {
            if (field.fieldType() == GROUP) {
                validate(seen, (GroupField) field);
            } else if (!NON_ID_FIELDS.contains(field.fieldType())) {
                var id = field.getId();
                if (seen.contains(id)) {
                    throw new IllegalArgumentException("Duplicate field id " + id + '/' + currGroup.getLabel());
                } else {
                    seen.add(id);
                }
            }
        }
    }

    public FormBuilder(String rootLabel) {
        current = new GroupField(rootLabel);
    }


    public static FormDefinition fromJson(String json) throws IOException {
        var root = JSON_MAPPER.readValue(json, JsonNode.class);
        var foundUnknownField = removeUnknownTypes(root);
        var form = JSON_MAPPER.convertValue(root, FormDefinition.class);
        form.foundUnknownField = foundUnknownField;
        return form;
    }

    /**
     * Removes deprecated fields depth first. A deprecated group goes with its whole subtree, a
     * kept group is searched, and a kept select field loses its deprecated options. Returns
     * whether anything was removed.
     */
    private static boolean removeDeprecatedFields(GroupField group) {
        var changed = false;
        Iterator<AbstractField> it = group.getFields().iterator();
        while (it.hasNext()) {
            Deprecatable field = it.next();
            if (field.deprecated()) {
                it.remove();
                changed = true;
            } else if (field instanceof GroupField) {
                if (removeDeprecatedFields((GroupField) field)) {
                    changed = true;
                }
            } else if (field instanceof AbstractSelectField) {
                AbstractSelectField selectField = (AbstractSelectField) field;
                if (selectField.options.removeIf(Deprecatable::deprecated)) {
                    changed = true;
                }
            }
        }

        return changed;
    }

    private static boolean removeUnknownTypes(JsonNode node) {
        var changed = false;
        Iterator<JsonNode> it = node.elements();
        while (it.hasNext()) {
            JsonNode child = it.next();
            if (child.isObject()) {
                // look for @type="someUnknownType" inside objects and
                // remove those objects if found.
                JsonNode type = child.get("@type");
                // Objects without @type are kept and searched.
                if (type != null && !FieldType.containsType(type.asText())) {
                    it.remove();
                    changed = true;
                } else if (removeUnknownTypes(child)) {
                    changed = true;
                }
            } else if (child.isArray()) {
                if (removeUnknownTypes(child)) {
                    changed = true;
                }
            }
        }
        return changed;
    }

    public static String toIndentJson(FormDefinition form) throws JsonProcessingException {
        return INDENT_JSON_MAPPER.writeValueAsString(form);
    }

    public static String toJson(FormDefinition form) throws JsonProcessingException {
        return JSON_MAPPER.writeValueAsString(form);
    }

    public FormBuilder beginGroup(String label) {
        GroupField field = new GroupField(label);
        current.field(field);
        // The parent is pushed after the new group is attached to it, so endGroup returns to that
        // parent.
        stack.push(current);
        current = field;
        return this;
    }

    /**
     * checkbox, optionId and setGroup configure the current group, which right after beginGroup is
     * the group just opened.
     */
    public FormBuilder checkbox(boolean checkedIsEnabled) {
        current.setCheckedIsEnabled(checkedIsEnabled);
        return this;
    }

    public FormBuilder endGroup() {
        // Only valid after a matching beginGroup: popping an empty stack throws
        // NoSuchElementException.
        current = stack.pop();
        return this;
    }

    public FormBuilder field(AbstractField field) {
        current.field(field);
        return this;
    }

    public FormBuilder optionId(int dependentOptionId) {
        current.setDependentOptionId(dependentOptionId);
        return this;
    }

    public FormBuilder setGroup(String dependentId) {
        current.setIsDependent(true);
        current.setDependentId(dependentId);
        return this;
    }

}
