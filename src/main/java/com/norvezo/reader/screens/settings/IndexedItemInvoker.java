/*
 * Adapts an index-to-item callback: given a list position, it fetches the item at that position
 * and passes both the index and the item to itemAction, returning whatever itemAction returns.
 */
package com.norvezo.reader.screens.settings;

import java.util.List;

public final class IndexedItemInvoker implements t9.l_2 {
   public final t9.p_2 itemAction;
   public final List items;

   @Override
   public Object invoke(Object index) {
      return this.invoke(((Number)index).intValue());
   }

   public final Object invoke(int index) {
      Integer boxedIndex = index;
      Object item = this.items.get(index);
      return this.itemAction.invoke(boxedIndex, item);
   }

   public IndexedItemInvoker(t9.p_2 itemAction, List items) {
      this.itemAction = itemAction;
      this.items = items;
   }
}
