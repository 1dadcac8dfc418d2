/*
 * The add and check methods record ValidationActions drawn from a meter's submitted form and its
 * validation errors. build returns the recorded actions as a Set, so equal actions appear once.
 * toRelevantWorkflowMatches returns the matching workflows as a List.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.syvivik.domain.validation.SubmittedForm;
import app.syvivik.ValidationAction;

import com.norvezo.common.model.Meter;
import com.norvezo.domain.workflows.WorkflowMatch;
import com.norvezo.syvivik.domain.validation.SyviVikValidationError;

import java.util.List;
import java.util.Set;

/**
 * Collects the actions, such as workflows, required by validation errors.
 */
public interface RequiredActionCollector2 {
  /**
   * Takes only the RegisterInput part of a submitted form, whereas checkAndAddRequiredSkipWorkflow
   * takes the whole SubmittedForm.
   */
  boolean addRequiredActionsForError(Meter meter,
                                     SubmittedForm.RegisterInput submittedForm,
                                     SyviVikValidationError error);

  void checkAndAddRequiredSkipWorkflow(SubmittedForm submittedForm);

  boolean addRequiredConditionalSurvey(Meter meter,
                                       SubmittedForm.RegisterInput submittedForm,
                                       String requiredSurvey,
                                       SyviVikValidationError error);

  void addRequiredAction(ValidationAction validationAction);

  Set<ValidationAction> build();

  List<WorkflowMatch> toRelevantWorkflowMatches();

  /**
   * Interface fields are static and final, so every implementation shares this one
   * SyviVikWorkflowFactory instance.
   */
  SyviVikWorkflowFactory Companion = SyviVikWorkflowFactory.INSTANCE;
}
