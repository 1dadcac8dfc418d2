/*
 * Holds one named, typed parameter value with flags for an error state and for hiding it, plus an
 * optional array of option strings.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.param;

import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.param.EnumVariableType;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@AllArgsConstructor
public class Parameter {

    @Getter
    @Setter
    private String uid;
    @Getter
    @Setter
    private String name;
    @Getter
    @Setter
    private EnumVariableType type;
    @Getter
    @Setter
    private String value;
    @Getter
    @Setter
    private boolean hasError;
    @Getter
    @Setter
    private boolean hidden;
    @Getter
    @Setter
    private String[] options;

    /**
     * Builds a parameter without options and leaves the options array null, so callers reading
     * getOptions must handle null.
     */
    public Parameter(String uid, String name, EnumVariableType type, String value, boolean hasError, boolean hidden) {
        this(uid, name, type, value, hasError, hidden, null);
    }

}
