/*
 * Base for tooling wrappers around a Compose Transition. It keeps the transition under two fields
 * and serves it as the animation object, and it holds initial and target states that subclasses,
 * which supply label, data and clock, only see after the two set methods copy them from the
 * transition.
 */
package app.animation;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.tooling.ComposeAnimation;

import c1.AnimationClock;
import d1.ComposeClock;

public abstract class TransitionAnimation implements AnimationStateHolder {
    public final Transition animationObject;
    /**
     * Null until setInitialStateToCurrentAnimationValue runs; the same holds for targetState and
     * its setter.
     */
    public Object initialState;
    public Object targetState;
    public final Transition transition;

    @Override
    public abstract ComposeAnimation createAnimation();

    @Override
    public abstract ComposeClock createClock(ComposeAnimation animationData, AnimationClock uiToolingClock);

    @Override
    public abstract String getLabel();

    /**
     * Both fields reference the same transition, so getAnimationObject and getTransition return
     * one object.
     */
    public TransitionAnimation(Transition delegate) {
        this.animationObject = delegate;
        this.transition = delegate;
    }

    @Override
    public Object getAnimationObject() {
        return this.animationObject;
    }

    @Override
    public final Object getInitialState() {
        return this.initialState;
    }

    @Override
    public void setInitialStateToCurrentAnimationValue() {
        // Takes a snapshot of the transition's current state. Later changes
        // to the transition don't update it.
        this.initialState = this.transition.getCurrentState();
    }

    @Override
    public final Object getTargetState() {
        return this.targetState;
    }

    @Override
    public void setTargetStateToCurrentAnimationValue() {
        // Same snapshot rule as the initial state: the transition's target is read once here.
        this.targetState = this.transition.getTargetState();
    }

    public final Transition getTransition() {
        return this.transition;
    }
}
