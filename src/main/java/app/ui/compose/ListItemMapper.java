package app.ui.compose;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Maps an index to the mapper's result for the list item at that index.
public final class ListItemMapper implements Function1 {
    public final Function1 mapper;
    public final List items;

    public ListItemMapper(Function1 mapper, List list) {
        this.mapper = mapper;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object index) {
        // The index arrives boxed; intValue truncates any non-Integer number.
        return mapAt(((Number) index).intValue());
    }

    /**
     * Reads the list on each call, so an out-of-range index throws.
     */
    public final Object mapAt(int index) {
        Object item = this.items.get(index);
        return this.mapper.invoke(item);
    }
}
