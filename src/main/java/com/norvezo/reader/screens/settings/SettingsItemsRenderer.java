/*
 * Renders one row of a lazy settings list by index: it looks up the item and, by its runtime type,
 * draws a section row, an inline section header or a setting row through SettingsRows. Section
 * rows get a remembered SettingSectionAction built from onSectionAction, onItemClick and the item,
 * and it is rebuilt only when one of those three changes. Setting rows receive expandedState,
 * onItemToggle and onSubItemAction as they are.
 */
package com.norvezo.reader.screens.settings;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

import kotlin.Unit;

public final class SettingsItemsRenderer implements t9.r_2 {
   public final List items;
   public final t9.a_2 onSectionAction;
   public final t9.l_2 onItemClick;
   public final androidx.compose.runtime.snapshots.D_2 expandedState;
   public final t9.l_2 onItemToggle;
   public final t9.p_2 onSubItemAction;

   @Override
   public Object invoke(Object scope, Object index, Object composer, Object changed) {
      this.invoke((LazyItemScope)scope, ((Number)index).intValue(), (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(LazyItemScope scope, int index, Composer composer, int changed) {
      // The 6 mask of changed describes scope and the 48 mask describes index; when the caller
      // left a mask at zero, it is filled from the composer, with 4 or 32 meaning changed and 2 or
      // 16 meaning unchanged.
      int dirty = changed;
      if ((changed & 6) == 0) {
         dirty = changed | (composer.changed(scope) ? 4 : 2);
      }

      if ((changed & 48) == 0) {
         dirty = dirty | (composer.changed(index) ? 32 : 16);
      }

      // The body is skipped only when (dirty & 147) equals 146, that is scope unchanged (2), index
      // unchanged (16), bit 128 set and bit 1 clear; for example changed 128 with both unchanged
      // gives dirty 146 and may skip, while changed 0 gives 18 and the body runs.
      if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2039820996, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
         }

         SettingsListItem item = (SettingsListItem)this.items.get(index);
         composer.startReplaceGroup(399503102);
         if (item instanceof SectionSettingEntry) {
            composer.startReplaceGroup(399558870);
            SectionSettingEntry sectionEntry = (SectionSettingEntry)item;
            t9.a_2 sectionAction = this.onSectionAction;
            boolean sectionActionChanged = composer.changed(sectionAction);
            t9.l_2 itemClick = this.onItemClick;
            boolean itemClickChanged = composer.changed(itemClick);
            boolean itemChanged = composer.changedInstance(item);
            Object remembered = composer.rememberedValue();
            // A new action is stored when any input changed or nothing has been remembered yet;
            // otherwise the row keeps the same action instance across recompositions.
            if (sectionActionChanged | itemClickChanged | itemChanged || remembered == Composer.Companion.getEmpty()) {
               remembered = new SettingSectionAction(sectionAction, itemClick, (SectionSettingEntry)item);
               composer.updateRememberedValue(remembered);
            }

            SettingsRows.sectionRow(sectionEntry, (t9.a_2)remembered, composer, SectionSettingEntry.$stable);
            composer.endReplaceGroup();
         } else if (item instanceof InlineSectionHeader) {
            composer.startReplaceGroup(399840722);
            SettingsRows.sectionHeaderRow(((InlineSectionHeader)item).getTitle(), composer, 0);
            composer.endReplaceGroup();
         } else {
            // Any item that is not one of the three handled types ends here in a throw.
            if (!(item instanceof SettingEntry)) {
               throw androidx.compose.foundation.text.contextmenu.internal.l_2.v(composer, 289981861);
            }

            composer.startReplaceGroup(399997582);
            SettingEntry entry = (SettingEntry)item;
            int stability = SettingEntry.$stable;
            SettingsRows.settingRow(entry, this.expandedState, this.onItemToggle, this.onSubItemAction, composer, stability);
            composer.endReplaceGroup();
         }

         composer.endReplaceGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return;
         }
      } else {
         composer.skipToGroupEnd();
      }

   }

   public SettingsItemsRenderer(List items, t9.a_2 onSectionAction, t9.l_2 onItemClick, androidx.compose.runtime.snapshots.D_2 expandedState, t9.l_2 onItemToggle, t9.p_2 onSubItemAction) {
      this.items = items;
      this.onSectionAction = onSectionAction;
      this.onItemClick = onItemClick;
      this.expandedState = expandedState;
      this.onItemToggle = onItemToggle;
      this.onSubItemAction = onSubItemAction;
   }
}
