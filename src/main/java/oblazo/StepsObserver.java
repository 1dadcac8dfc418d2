/*
 * Data binding callback that, on any property change, tells each main step of the wizard to
 * refresh.
 */
package oblazo;

import androidx.databinding.Observable;

import com.norvezo.reader.workflows.WorkflowStep;
import com.norvezo.reader.workflows.WorkflowWizard;

import java.util.List;

public final class StepsObserver extends Observable.OnPropertyChangedCallback {
    public final WorkflowWizard wizard;

    public StepsObserver(WorkflowWizard wizard) {
        this.wizard = wizard;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propId) {
        List<WorkflowStep> mainSteps = this.wizard.getMainSteps();
        // Sender and property id are ignored, and a wizard whose main step list is null is
        // skipped.
        if (mainSteps != null) {
            for (WorkflowStep step : mainSteps) {
                step.onDataChanged();
            }
        }
    }
}
