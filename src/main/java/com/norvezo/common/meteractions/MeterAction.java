/*
 * Base for a data-bound meter action that holds a name, title, description, an error text and two
 * answers: answer, which setAnswer replaces, and currentAnswer, which keeps the value passed at
 * construction. Both setters call notifyChange so bound views refresh, and isModified compares the
 * two answers.
 */
package com.norvezo.common.meteractions;

import androidx.databinding.BaseObservable;

public abstract class MeterAction<T> extends BaseObservable {

    private boolean active;
    private String actionName;
    private String actionTitle;
    private String actionDescription;
    private String error;
    public T answer;
    public T currentAnswer;

    public MeterAction(boolean active, T answer, String actionName, String actionTitle, String actionDescription) {
        this.active = active;
        this.actionName = actionName;
        this.actionTitle = actionTitle;
        this.actionDescription = actionDescription;

        // When active, answer takes the passed value, null or not; when inactive, answer stays
        // null whatever is passed, while currentAnswer still receives it.
        if (answer != null && active)
            this.answer = answer;
        else if (active) {
            this.answer = null;
        }
        this.currentAnswer = answer;
    }

    public String getActionDescription() {
        return actionDescription;
    }

    public String getActionName() {
        return actionName;
    }

    public String getActionTitle() {
        return actionTitle;
    }

    public T getAnswer() {
        return answer;
    }

    public String getError() {
        return error;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isModified() {
        // A null answer counts as unmodified, which covers every inactive action until setAnswer
        // is called.
        if (answer == null){
            return false;
        }
        else{
            return !answer.equals(currentAnswer);
        }
    }

    public void setAnswer(T answer) {
        this.answer = answer;
        notifyChange();
    }

    public void setError(String error) {
        this.error = error;
        super.notifyChange();
    }
}
