package com.bridetra.metering.izar.module.common.api.v1r0.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * <p>
 * Couple of objects.
 * </p>
 *
 * @param <T> First element type.
 * @param <U> Second element type.
 */
public final class Pair<T, U> implements Serializable
{
    /** Serial version id. */
    private static final long serialVersionUID = -7837402557239700746L;

    /** First element of the couple. */
    private T elt1;

    /** Second element of the couple. */
    private U elt2;

    /**
     * Default constructor.
     */
    public Pair()
    {
        // Both elements are left null.
        super();
    }

    /**
     * Constructor with parameters.
     *
     * @param elt1
     *            First element.
     * @param elt2
     *            Second element.
     */
    public Pair(final T elt1, final U elt2)
    {
        this.elt1 = elt1;
        this.elt2 = elt2;
    }

    /**
     * <p>
     * Test if this <code>Pair&lt;T, U&gt;</code> equals to another one according to <code>T</code> and <code>U</code> object definition of
     * <code>equals(Object)</code> method.
     * </p>
     *
     * @param o
     *            Other <code>Pair&lt;T, U&gt;</code>.
     * @return <i>True</i> if this <code>Pair&lt;T, U&gt;</code> equals to other one.
     */
    @Override
    public final boolean equals(final Object o)
    {
        // Test if objects are the same.
        if (o == this)
            return true;

        // Test if other object is a Pair.
        if (o instanceof Pair)
        {
            // Get as pair for comparison.
            Pair<?, ?> pair = (Pair<?, ?>)o;

            // Compare elements.
            if ((Objects.equals(elt1, pair.elt1)) && (Objects.equals(elt2, pair.elt2)))
                return true;
        }

        // Reached for non-Pair objects and for Pairs whose elements differ. Type parameters are
        // not compared, and two Pairs holding only nulls are equal.
        return false;
    }

    /**
     * @return First element.
     */
    public final T getElt1()
    {
        return this.elt1;
    }

    /**
     * @return Second element.
     */
    public final U getElt2()
    {
        return this.elt2;
    }

    /**
     * @return Hash code of this <code>Pair&lt;T, U&gt;</code>.
     */
    @Override
    public final int hashCode()
    {
        // Matches equals, since both go through Objects and accept null elements. Changing an
        // element through a setter changes the hash, so a Pair in a hash set or used as a map key
        // must not be mutated.
        return Objects.hash(elt1, elt2);
    }

    /**
     * @param newValue
     *            New first element value.
     */
    public final void setElt1(final T newValue)
    {
        this.elt1 = newValue;
    }

    /**
     * @param newValue
     *            New second element value.
     */
    public final void setElt2(final U newValue)
    {
        this.elt2 = newValue;
    }

}
