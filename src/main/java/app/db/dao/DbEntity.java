package app.db.dao;

/**
 * Entities implementing this interface can be uniquely identified and returned by index
 * from dao classes implementing {@link BaseDao#getById(int)}.
 */
public interface DbEntity {
    /**
     * Returns the key that getById(int) on the owning dao accepts for this entity.
     */
    public int entityPrimaryId();
}
