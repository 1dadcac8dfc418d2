/*
 * Click callback that reads the name of the stored SurveyListItem when it is clicked, not when it
 * is built, passes that name to onNameSelected, and returns Unit.
 */
package com.norvezo.reader.ui.surveys;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SurveyNameClickAction implements Function0 {
    public final Function1 onNameSelected;
    public final SurveyListItem survey;

    public SurveyNameClickAction(Function1 onNameSelected, SurveyListItem survey) {
        this.onNameSelected = onNameSelected;
        this.survey = survey;
    }

    @Override
    public final Object invoke() {
        String name = this.survey.getName();
        this.onNameSelected.invoke(name);
        return Unit.INSTANCE;
    }
}
