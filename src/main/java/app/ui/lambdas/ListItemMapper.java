package app.ui.lambdas;

// Maps a list index to the mapper's result for the item at that index.
public final class ListItemMapper implements kotlin.jvm.functions.Function1 {
   public final kotlin.jvm.functions.Function1 mapper;
   public final java.util.List items;

   @Override
   public Object invoke(Object indexObject) {return this.invoke(((Number)indexObject).intValue());
   }

   /**
    * The index must lie in 0 to size−1, or List.get throws. The list is held by reference, so
    * later changes to it are seen.
    */
   public final Object invoke(int index) {
      Object item = this.items.get(index);
      return this.mapper.invoke(item);
   }

   public ListItemMapper(kotlin.jvm.functions.Function1 mapper, java.util.List items) {
      super();
      this.mapper = mapper;
      this.items = items;
   }
}
