/*
 * Gives every implementer a Companion constant equal to LayoutScope.INSTANCE.
 */
package app.singleton;

public interface CompanionHolder
{
    public static final LayoutScope Companion = LayoutScope.INSTANCE;
}
