package com.bridetra.metering.izar.module.common.api.v1r0.bean;

import java.util.List;

/**
 * Holds information about a button that is used inside UIs to select something as context.
 *
 */
public interface ISelectionKey {
    /**
     * SEPARATOR is two ARG_SEPARATOR characters, so any text split on '_' is also cut at every
     * SEPARATOR, leaving an empty piece between them.
     */
    public static final String SEPARATOR = "__";
    public static final char ARG_SEPARATOR = '_';

    /**
     * @return A unique key that identifies the selection.
     */
    public String getKey();

    /**
     * @return The name of the context the selection is made in.
     */
    public String getContext();

    /**
     * @return The name or subject of the selection.
     */
    public String getName();

    /**
     * @return Optional Arguments of the selection.
     */
    List<String> getArgs();


}
