/*
 * Contract for objects that report an integer primary id.
 */
package app.db.dao;

public interface Identifiable {
    int entityPrimaryId();
}
