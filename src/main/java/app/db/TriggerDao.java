package app.db;

import java.util.List;

/**
 * DAO queries for {@link WorkflowEntity} data.
 */
public interface TriggerDao {
    /**
     * Get a {@link WorkflowEntity} by its id.
     *
     * @param id id of the row.
     * @return WorkflowEntity
     */
    WorkflowEntity getById(int id);

    /**
     * Get all {@link WorkflowEntity} for a trigger type.
     *
     * @param trigger the trigger type.
     * @return List of WorkflowEntity
     */
    List<WorkflowEntity> getAllForTrigger(String trigger);

    /**
     * Insert a {@link WorkflowEntity}.
     *
     * @param trigger the trigger to insert.
     */
    void insert(WorkflowEntity trigger);
}
