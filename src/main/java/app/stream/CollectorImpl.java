/*
 * Plain Collector that stores the five parts supplied at construction and hands each one back
 * unchanged from its accessor, so Stream.collect uses them directly.
 */
package app.stream;

import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collector;

public final class CollectorImpl implements Collector {

    public final Supplier supplier;
    public final BiConsumer accumulator;
    public final BinaryOperator combiner;
    public final Function finisher;
    /**
     * With an empty set, Stream.collect always runs the finisher and treats the collector as
     * neither concurrent nor unordered.
     */
    public final Set characteristics;

    /**
     * No argument is null-checked here.
     */
    public CollectorImpl(Supplier supplier, BiConsumer accumulator, BinaryOperator combiner, Function finisher, Set characteristics) {
        this.supplier = supplier;
        this.accumulator = accumulator;
        this.combiner = combiner;
        this.finisher = finisher;
        this.characteristics = characteristics;
    }

    @Override
    public BiConsumer<Object, Object> accumulator() {
        return accumulator;
    }

    @Override
    public Set<Characteristics> characteristics() {
        return characteristics;
    }

    @Override
    public BinaryOperator<Object> combiner() {
        return combiner;
    }

    @Override
    public Function<Object, Object> finisher() {
        return finisher;
    }

    @Override
    public Supplier<Object> supplier() {
        return supplier;
    }
}
