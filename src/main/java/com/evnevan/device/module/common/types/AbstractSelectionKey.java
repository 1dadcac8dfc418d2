/*
 * Holds an immutable selection key made of a context, an optional name and argument strings.
 * Subclasses pass these in through the constructor, which checks them and builds the composite key
 * string once. equals, hashCode and toString all rely on that key alone, so two instances of the
 * same class with the same key behave as the same value.
 */
package com.evnevan.device.module.common.types;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.ISelectionKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public abstract class AbstractSelectionKey implements ISelectionKey {
    private final String context;
    private final String name;
    /**
     * An unmodifiable view; getArgs hands out copies instead of this list.
     */
    private final List<String> args;
    /**
     * The composite built once in the constructor; equality and hashing use only this field.
     */
    private final String key;

    public AbstractSelectionKey(final String paramContext, final String paramName, final String... paramArgs) {
        this.context = paramContext;
        this.name = paramName;
        this.args = Collections.unmodifiableList(Arrays.asList(paramArgs));
        // This must run after the fields are assigned because it reads them. It also rejects a
        // null or blank context before paramContext.length() is called below.
        checkConstraints();
        boolean isAllArgsBlank = false;
        int nameLength = (paramName == null ? 0 : paramName.length());
        // The capacity is only a size estimate; the builder grows as needed.
        StringBuilder keyBuilder = new StringBuilder(paramContext.length() + nameLength + 10);
        keyBuilder.append(paramContext);
        // A blank name adds nothing, so the key goes straight from the context to the arguments.
        if (StringUtils.isNotBlank(paramName)) {
            if (keyBuilder.length() > 0) {
                keyBuilder.append("__");
            }
            keyBuilder.append(paramName);
        }
        // Create key, see ISelectionKey:
        // Format is: <context enum name> + "__" + <enum value name> + "__" + <argument value 1> + "_" + ... + "_" + <argument value n>
        if (!args.isEmpty()) {
            // The separator is only added when it is not already there. Example: context "CTX",
            // name "A", args "x","y" give "CTX__A__x_y"; a blank name with arg "x" gives "CTX__x".
            if ((keyBuilder.length() > 0) && !keyBuilder.toString().endsWith("__")) {
                keyBuilder.append("__");
            }
            Iterator<String> i = (args).iterator();
            isAllArgsBlank = true;
            while (i.hasNext()) {
                String arg = i.next();
                // The flag stays true only if every argument is blank.
                isAllArgsBlank &= StringUtils.isBlank(arg);
                keyBuilder.append(arg);
                if (i.hasNext()) {
                    keyBuilder.append('_');
                }
            }
        }

        // checkConstraints lets a blank name pass when any arguments exist; this second check
        // rejects the case where every one of them is blank, for example name "" with args " ".
        if (StringUtils.isBlank(this.name) && isAllArgsBlank) {
            throw new IllegalArgumentException("Name or arguments must be set and not blank");
        }
        this.key = keyBuilder.toString();
    }

    private void checkConstraints() {
        if (StringUtils.isBlank(context)) {
            throw new IllegalArgumentException("Context must be set and not blank");
        }

        // Only a missing name together with no arguments fails here; blank arguments are caught
        // after the key is built.
        if (StringUtils.isBlank(name) && this.args.isEmpty()) {
            throw new IllegalArgumentException("Name or arguments must be set and not blank");
        }
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The classes must match exactly, so instances of different subclasses are never equal
        // even when their keys match.
        if (getClass() != obj.getClass())
            return false;
        final AbstractSelectionKey other = (AbstractSelectionKey) obj;
        // all fields are handled already in "key"
        if (this.key == null) {
            return other.key == null;
        }
        return key.equals(other.key);
    }

    /**
     * Check if this selection key equals any of the given (must be of type <code>ISelectionKey</code>).
     *
     * @param others The (set of) keys.
     * @return See description.
     */
    @SuppressWarnings("boxing")
    public boolean equalsAny(final Object... others) {
        boolean ret = false;
        for (final Object other : others) {
            // Stops at the first match. An empty argument list returns false, and objects of other
            // classes simply compare unequal.
            ret = this.equals(other);
            if (ret) {
                break;
            }
        }
        return ret;
    }

    @Override
    public final List<String> getArgs() {
        // Returns a fresh mutable copy, so callers cannot change this key's arguments.
        return new ArrayList<>(this.args);
    }

    @Override
    public final String getContext() {
        return this.context;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hashes only the key, which keeps hashCode consistent with equals.
        result = prime * result + ((this.key == null) ? 0 : this.key.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return getKey();
    }
}
