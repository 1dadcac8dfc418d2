/*
 * A boolean test over one value of a generic type that declares no checked exceptions.
 */
package com.norvezo.common;

public interface SafePredicate<TError>
{
    boolean test(TError pError);
}
