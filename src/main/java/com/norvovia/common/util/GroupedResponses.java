package com.norvovia.common.util;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The messages built for a group of requests: per destination address, how many were built and
 * their labels (the request ids), in build order.
 */
public class GroupedResponses {

    private final Map<Integer, Integer> counts;
    private final Map<Integer, List<String>> labels;

    public GroupedResponses(Map<Integer, Integer> counts, Map<Integer, List<String>> labels) {
        this.counts = counts;
        this.labels = labels;
    }

    public int getCount(int address) {
        Integer count = counts.get(address);
        return count != null ? count : 0;
    }

    public List<String> getLabels(int address) {
        List<String> result = labels.get(address);
        return result != null ? result : Collections.<String>emptyList();
    }
}
