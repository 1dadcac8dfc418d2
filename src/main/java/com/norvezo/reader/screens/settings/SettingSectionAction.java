/*
 * Click action for a section entry: when invoked with no arguments it runs beforeAction, then
 * hands the entry's section to onSectionSelected, and returns Unit.
 */
package com.norvezo.reader.screens.settings;

import com.norvezo.domain.settings.ISettingSection;

import kotlin.Unit;

public final class SettingSectionAction implements t9.a_2 {
   public final t9.a_2 beforeAction;
   public final t9.l_2 onSectionSelected;
   public final SectionSettingEntry sectionItem;

   @Override
   public Object invoke() {
      runSection();
      return Unit.INSTANCE;
   }

   public final void runSection() {
      // beforeAction must run first, so anything it does is in place before the section is handed
      // on.
      beforeAction.invoke();
      ISettingSection section = sectionItem.getSection();
      onSectionSelected.invoke(section);
   }

   public SettingSectionAction(t9.a_2 beforeAction, t9.l_2 onSectionSelected, SectionSettingEntry sectionItem) {
      this.beforeAction = beforeAction;
      this.onSectionSelected = onSectionSelected;
      this.sectionItem = sectionItem;
   }
}
