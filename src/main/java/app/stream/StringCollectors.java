/*
 * Builds string-joining collectors on top of CollectorImpl and runs a collector over varargs.
 * joining() accumulates into a StringBuilder through ElementAppender(0). The delimiter overloads
 * chain down to the four-argument form, which starts each container as a StringJoiner built from
 * the delimiter, prefix and suffix and hands the mapper to the accumulator. Every collector here
 * uses an empty characteristics set, so Stream.collect applies its finisher.
 */
package app.stream;

import encoding.DefaultSupplier;

import app.fileops.visit.ValueMapper;

import com.norvezo.reader.screens.garsarel.garsarel.MultiFunction;

import java.util.Collections;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collector;
import java.util.stream.Stream;

import accumulators.DateMaxAccumulator;

import reducers.MergeOperator;

/**
 * Represents the predefined common StringCollectors
 */
public abstract class StringCollectors {

    /**
     * Shared immutable empty set, so collectors built here never report IDENTITY_FINISH,
     * CONCURRENT or UNORDERED.
     */
    public static final Set<Collector.Characteristics> NO_CHARACTERISTICS = Collections.emptySet();

    public static Collector<Object, ?, String> joining() {
        Supplier<java.lang.StringBuilder> supplier = new DefaultSupplier(2);
        BiConsumer<java.lang.StringBuilder, Object> accumulator = new ElementAppender(0);
        BinaryOperator<java.lang.StringBuilder> combiner = new MergeOperator(2);
        Function<java.lang.StringBuilder, String> finisher = new ValueMapper(12);

        Set<Collector.Characteristics> characteristics = NO_CHARACTERISTICS;

        return new CollectorImpl(supplier, accumulator, combiner, finisher, characteristics);
    }

    public static Collector<Object, ?, String> joining(CharSequence delimiter) {
        CharSequence prefix = "";
        CharSequence suffix = "";

        return joining(delimiter, prefix, suffix);
    }

    public static Collector<Object, ?, String> joining(CharSequence delimiter, CharSequence prefix, CharSequence suffix) {
        Function<Object, String> mapper = new MultiFunction(12);

        return joining(delimiter, prefix, suffix, mapper);
    }

    public static Collector<Object, ?, String> joining(CharSequence delimiter, CharSequence prefix, CharSequence suffix, Function<Object, String> mapper) {
        BinaryOperator<java.util.StringJoiner> combiner = new MergeOperator(3);

        Function<java.util.StringJoiner, String> finisher = new ValueMapper(13);

        // Kind 0 makes each new container a StringJoiner(delimiter, prefix, suffix); a null
        // delimiter, prefix or suffix throws NullPointerException when the stream requests a
        // container.
        Supplier<java.util.StringJoiner> supplier = new JoinerOrArraySupplier(delimiter, prefix, suffix, 0);

        BiConsumer<java.util.StringJoiner, Object> accumulator = new DateMaxAccumulator(mapper, 3);

        var characteristics = NO_CHARACTERISTICS;

        return new CollectorImpl(supplier, accumulator, combiner, finisher, characteristics);
    }

    @SafeVarargs
    public static <T, R, A> R collect(Collector<? super T, A, R> collectorToExtractFrom, T... arrayOfObjectsToBeAdded) {
        // The stream is built from the varargs by EmptySets.of, and the collector's result, after
        // whatever finishing it applies, is returned.
        Stream<T> streamOfObjectsToBeAdded = EmptySets.of(arrayOfObjectsToBeAdded);
        return streamOfObjectsToBeAdded.collect(collectorToExtractFrom);
    }
}
