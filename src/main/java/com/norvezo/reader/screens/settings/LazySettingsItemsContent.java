/*
 * Item content for a lazy list of settings. For each index it fetches the SettingsListItem from
 * $items and draws it as a section row, an inline header or a setting row, depending on its
 * runtime type. Section rows get a remembered SectionSelectAction that forwards the section to
 * $onSectionSelected. Setting rows receive $pairMap, $onRowSelected and $pairContentFactory
 * unchanged.
 */
package com.norvezo.reader.screens.settings;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.snapshots.D_2;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class LazySettingsItemsContent implements Function4 {
    public final List $items;
    public final Function1 $onSectionSelected;
    public final D_2 $pairMap;
    public final Function1 $onRowSelected;
    public final Function2 $pairContentFactory;

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope lazyItemScope, int i, Composer composer, int i2) {
        int i3 = i2;
        // When the caller left the scope's flag bits at 0, the composer is asked directly and
        // records 4 for changed or 2 for the same. The index follows the same pattern at 32 or 16.
        if ((i2 & 6) == 0) {
            i3 |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        // Skipping needs bits 1, 4 and 7 set and bit 0 clear. With i2 = 128 and both values
        // unchanged, i3 = 146 and 146 & 147 = 146, so the composer may skip. With i2 = 0 the
        // result is 18 and the body runs.
        if (!composer.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(802480018, i3, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
        }
        // An index outside the list throws from List.get, and an element that is not a
        // SettingsListItem throws ClassCastException.
        SettingsListItem obj = (SettingsListItem) this.$items.get(i);
        // Each type branch sits in its own replace group with a different key. When the element at
        // an index changes type, its old slots are replaced instead of being reused for the new
        // row kind.
        composer.startReplaceGroup(-511459921);
        if (obj instanceof SectionSettingEntry) {
            composer.startReplaceGroup(-511406509);
            SectionSettingEntry sectionSettingEntry = (SectionSettingEntry) obj;
            Function1 function1 = this.$onSectionSelected;
            // The action is keyed on both the callback and the item instance, so a new entry
            // object at this index gets an action bound to its own section.
            boolean changed = composer.changed(function1) | composer.changedInstance(obj);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SectionSelectAction(function1, (SectionSettingEntry) obj);
                composer.updateRememberedValue(rememberedValue);
            }
            ComposeSettingsKt.sectionRow(sectionSettingEntry, (Function0) rememberedValue, composer, SectionSettingEntry.$stable);
            composer.endReplaceGroup();
        } else if (obj instanceof InlineSectionHeader) {
            composer.startReplaceGroup(-511164430);
            ComposeSettingsKt.sectionHeaderRow(((InlineSectionHeader) obj).getTitle(), composer, 0);
            composer.endReplaceGroup();
        } else {
            // Only the three handled types are drawn; any other item ends in a throw.
            if (!(obj instanceof SettingEntry)) {
                throw androidx.compose.foundation.text.contextmenu.internal.l_2.v(composer, -847782700);
            }
            composer.startReplaceGroup(-511020094);
            // The factory and map are passed through unchanged, so settingRow decides how they are
            // used.
            ComposeSettingsKt.settingRow((SettingEntry) obj, this.$pairMap, this.$onRowSelected, this.$pairContentFactory, composer, SettingEntry.$stable);
            composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public LazySettingsItemsContent(List list, Function1 function1, D_2 pairMap, Function1 function12, Function2 function2) {
        this.$items = list;
        this.$onSectionSelected = function1;
        this.$pairMap = pairMap;
        this.$onRowSelected = function12;
        this.$pairContentFactory = function2;
    }
}
