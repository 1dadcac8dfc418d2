/*
 * Composes the group-skip screen's top scaffold, titled with the serial of the meter the current
 * group skip refers to, with GroupSkipNavigationIcon in its navigation slot. The title is rebuilt
 * on every composition that is not skipped, from the group skip the view model returns at that
 * moment.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ids.StringIds;

import com.norvezo.syvivik.domain.validation.MeterMapReference;
import com.norvezo.syvivik.domain.validation.OptionalAction;
import com.norvezo.ui.containers.TopScaffolds;

import res.StringResources;

import functions.ComposeContentFunction;

import kotlin.Unit;

public final class GroupSkipScaffold implements ComposeContentFunction 
{
    public final GroupSkipActivity activity;

    public GroupSkipScaffold(GroupSkipActivity activity) {
        this.activity = activity;
    }

    public final void invoke(Composer composer, int flag) {
        if ((flag & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1291842496, flag, -1, "com.norvezo.syvivik.activity.GroupSkipActivity.onCreate.<anonymous>.<anonymous> (GroupSkipActivity.kt:164)");
        }

        TopScaffolds topScaffolds = TopScaffolds.INSTANCE;

        GroupSkipActivity activity = this.activity;
        OptionalAction.GroupSkip groupSkip = activity.getViewModel().getGroupSkipValue();
        MeterMapReference subject;
        String serial;
        // A missing group skip and a missing subject meter both leave the serial null. A subject
        // whose serial is A1 yields A1.
        if (groupSkip != null && (subject = groupSkip.getSubjectMeter()) != null) {
            serial = subject.getSerial();
        } else {
            serial = null;
        }

        // A null serial is formatted as an empty string, so the resource always receives exactly
        // one argument.
        String title = StringResources.stringResource(
                StringIds.group_skip_for_meter,
                new Object[]{serial == null ? "" : serial},
                composer, 0);

        // A new GroupSkipNavigationIcon is built on each pass, but rememberComposableLambda keeps
        // a single lambda object under its key and swaps in the new body.
        topScaffolds.DefaultTopScaffold(title, null,
                ComposableLambdaKt.rememberComposableLambda(980543993, true,
                        new GroupSkipNavigationIcon(activity), composer, 54),
                composer,
                TopScaffolds.$stable << 9 | 0x180, 2);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object receiver, Object flags) {
        invoke((Composer) receiver, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }
}
