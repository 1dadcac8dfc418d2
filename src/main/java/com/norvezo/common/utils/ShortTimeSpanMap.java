package com.norvezo.common.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
     This map is designed for caching in-memory data that is short lived. It allows for pairs of keys/values to be stored
     in memory using a specified timespan. When a value is added to the map, the eldest entry is removed once it is
     older than the timespan.

     This map is NOT designed for storing long term values, or values which are required to stay in memory forever.
 */
public class ShortTimeSpanMap<Key, Value> {
    private static final Logger log = LoggerFactory.getLogger(ShortTimeSpanMap.class);
    private ShortTimeSpanMap<Key, Value>.RetentionMap map;

    /**
     * This provider is static, so replacing it changes the clock for every map instance.
     */
    public static DateTimeProvider dateTimeProvider = DateTime::now;

    public ShortTimeSpanMap(long retentionPeriod, TimeUnit unit) {
        this.map = new RetentionMap(retentionPeriod, unit);
    }

    public synchronized boolean containsKey(Key key) {
        return map.containsKey(key);
    }

    /**
     * Null values are refused by put, so null here always means the key is absent.
     */
    public synchronized Value get(Key key) {
        TimedValue v = map.get(key);
        return v == null ? null : v.value;
    }

    /**
     * This returns a copy, which includes values past retention that have not yet been evicted.
     */
    public synchronized Collection<Value> getValues() {
        ArrayList<Value> values = new ArrayList<>();
        values.ensureCapacity(map.size());
        for(TimedValue t: map.values()) {
            values.add(t.value);
        }

        return values;
    }

    public synchronized void put(Key key, Value value) {
        if (key == null) {
            throw new IllegalArgumentException("ShortTimeSpanMap cannot use null keys");
        }
        if (value == null) {
            throw new IllegalArgumentException("ShortTimeSpanMap cannot store null values");
        }

        // LinkedHashMap keeps the original position of a re-put key. Removing it first moves the
        // key to the end, so insertion order stays oldest-first and the eldest entry is the
        // oldest.
        map.remove(key);
        map.put(key, new TimedValue(dateTimeProvider.now(), value));
    }

    public synchronized void remove(Key key) {
        if (key == null) {
            throw new IllegalArgumentException("ShortTimeSpanMap cannot use null keys");
        }

        map.remove(key);
    }

    public class TimedValue {
        public final DateTime datetime;
        public final Value value;

        public TimedValue(DateTime datetime, Value value) {
            this.datetime = datetime;
            this.value = value;
        }
    }

    public interface DateTimeProvider {
        DateTime now();
    }

    public class RetentionMap extends LinkedHashMap<Key, TimedValue> {
        private final long retentionInMilliseconds;

        public RetentionMap(long retentionPeriod, TimeUnit unit) {
            this.retentionInMilliseconds = unit.toMillis(retentionPeriod);
        }

        @Override
        public boolean removeEldestEntry(Map.Entry<Key, ShortTimeSpanMap<Key, Value>.TimedValue> eldest){
            // This runs only on put and evicts at most one entry per put, so expired entries stay
            // readable until later puts reach them. For example, with 5 s retention, an entry 7 s
            // old goes on the next put, while one exactly 5 s old stays.
            boolean shouldRemove = (dateTimeProvider.now().getMillis() - eldest.getValue().datetime.getMillis()) > this.retentionInMilliseconds;

            if (shouldRemove) {
                log.debug("removeEldestEntry " + eldest.getKey());
            }

            return shouldRemove;
        }
    }
}
