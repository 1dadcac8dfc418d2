package com.norvezo.fieldwork.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class FormBuilderTest {

    @Test
    public void formRoundTripsThroughJson() throws Exception {
        SelectField outcome = new SelectField("outcome", "Outcome").mandatory();
        outcome.getOptions().add(new Option(1, "Read"));
        outcome.getOptions().add(new Option(2, "No access"));
        FormDefinition form = new FormBuilder("Visit")
                .field(new TextField("serial", "Serial").maxLen(12))
                .beginGroup("Site")
                .field(outcome)
                .endGroup()
                .build();

        FormDefinition read = FormBuilder.fromJson(FormBuilder.toJson(form));

        assertEquals(form, read);
        assertFalse(read.foundUnknownField());
        SelectField readOutcome = (SelectField) read.root().findFieldById(read.root(), "outcome");
        assertTrue(readOutcome.isRequired());
        assertEquals(List.of(new Option(1, "Read"), new Option(2, "No access")), readOutcome.getOptions());
    }

    @Test
    public void idsMustBeUniqueAcrossGroups() {
        FormBuilder builder = new FormBuilder("Visit")
                .field(new TextField("serial", "Serial"))
                .beginGroup("Site")
                .field(new IntegerField("serial", "Dials"))
                .endGroup();

        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, builder::build);
        assertEquals("Duplicate field id serial/Site", e.getMessage());
    }

    @Test
    public void unknownTypesAndDeprecatedEntriesAreDropped() throws Exception {
        String json = "{\"root\":{\"@type\":\"GroupField\",\"label\":\"Visit\",\"fields\":["
                + "{\"@type\":\"TextField\",\"id\":\"serial\",\"label\":\"Serial\"},"
                + "{\"@type\":\"HologramField\",\"id\":\"holo\",\"label\":\"Hologram\"},"
                + "{\"@type\":\"SelectField\",\"id\":\"outcome\",\"label\":\"Outcome\",\"options\":["
                + "{\"id\":1,\"label\":\"Read\"},{\"id\":2,\"label\":\"Old code\",\"deprecated\":true}]}]}}";

        FormDefinition read = FormBuilder.fromJson(json);
        assertTrue(read.foundUnknownField());
        assertEquals(2, read.root().getFields().size());

        FormBuilder builder = new FormBuilder("Visit");
        for (AbstractField field : read.root().getFields()) {
            builder.field(field);
        }
        // a field that repeats an id but is deprecated is pruned before the id check
        String oldJson = "{\"@type\":\"TextField\",\"id\":\"serial\",\"label\":\"Old serial\",\"deprecated\":true}";
        builder.field(FormBuilder.JSON_MAPPER.readValue(oldJson, AbstractField.class));
        FormDefinition pruned = builder.build(true);

        List<AbstractField> fields = pruned.root().getFields();
        assertEquals(2, fields.size());
        assertEquals(List.of(new Option(1, "Read")), ((SelectField) fields.get(1)).getOptions());
    }
}
