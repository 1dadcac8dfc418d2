/*
 * Gives a wizard step access to its wizard, parent step and a step-change notice.
 */
package oblazo;

import com.norvezo.reader.workflows.WorkflowStep;
import com.norvezo.reader.workflows.WorkflowWizard;

public interface WizardStepHost {
    WorkflowStep getParentStep();

    WorkflowWizard getWizard();

    void stepsChanged(WorkflowStep wizardStep);
}
