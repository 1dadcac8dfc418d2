/*
 * Maps a list position to null, reading the item first so an out-of-range index still throws from
 * List.get.
 */
package com.norvezo.reader.screens.settings;

import java.util.List;

public final class ListItemKeyLookup implements t9.l_2 {
   public final List items;

   @Override
   public Object invoke(Object index) {
      return this.invoke(((Number)index).intValue());
   }

   public final Object invoke(int index) {
      this.items.get(index);
      return null;
   }

   public ListItemKeyLookup(List items) {
      this.items = items;
   }
}
