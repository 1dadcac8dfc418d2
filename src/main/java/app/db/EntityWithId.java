/*
 * Gives an entity the integer primary id that BaseDao's insertOrReplace accepts.
 */
package app.db;

public interface EntityWithId {
    int entityPrimaryId();
}
