/*
 * Wraps a Compose Transition that drives AnimatedContent for the tooling layer. The label falls
 * back to "AnimatedContent" when the transition has none, animation data comes from
 * parseAnimatedContent, and the generic clock factory casts its argument to AnimationData, so it
 * must receive the data this class created.
 */
package app.animation;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.tooling.ComposeAnimation;

import c1.AnimationClock;
import c1.AnimationData;
import d1.AnimatedContentClock;
import d1.ComposeClock;

public final class AnimatedContentTransition extends TransitionAnimation {

    public AnimatedContentTransition(Transition transition) {
        super(transition);
    }

    @Override
    public String getLabel() {
        String label = getTransition().getLabel();
        return label == null ? "AnimatedContent" : label;
    }

    @Override
    public AnimationData createAnimation() {
        return AnimationData.Companion.parseAnimatedContent(this);
    }

    // Narrows the generic animation to the animated-content type
    @Override
    public ComposeClock createClock(ComposeAnimation animation, AnimationClock uiToolingClock) {
        return createClock((AnimationData) animation, uiToolingClock);
    }

    public AnimatedContentClock createClock(AnimationData animation, AnimationClock uiToolingClock) {
        // The tooling clock argument is not used; the clock depends only on the parsed data.
        return new AnimatedContentClock(animation);
    }
}
