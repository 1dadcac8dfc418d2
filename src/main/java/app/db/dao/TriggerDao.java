/*
 * Declares lookup by trigger name, insertion, and lookup by id for workflow entities.
 */
package app.db.dao;

import java.util.List;

public interface TriggerDao {

    List<WorkflowEntity> getAllForTrigger(String triggerName);

    void insert(WorkflowEntity workflow);

    WorkflowEntity getById(int id);
}
