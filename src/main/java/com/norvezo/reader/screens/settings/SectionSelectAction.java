/*
 * Click handler for a section row. Each invocation reads the section from the captured
 * SectionSettingEntry and passes it to the selection callback, then returns Unit.
 */
package com.norvezo.reader.screens.settings;

import com.norvezo.domain.settings.ISettingSection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SectionSelectAction implements Function0 {
    public final Function1 $onSelect;
    public final SectionSettingEntry $row;

    @Override
    public Object invoke() {
        selectSection();
        return Unit.INSTANCE;
    }

    public final void selectSection() {
        // The section is read at click time rather than at construction, so it reflects the
        // entry's current section.
        ISettingSection section = this.$row.getSection();
        this.$onSelect.invoke(section);
    }

    public SectionSelectAction(Function1 function1, SectionSettingEntry sectionSettingEntry) {
        this.$onSelect = function1;
        this.$row = sectionSettingEntry;
    }
}
