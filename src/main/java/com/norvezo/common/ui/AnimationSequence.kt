package com.norvezo.common.ui

import android.app.Activity
import android.view.View
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener

/**
 * Use this class to define and execute a sequence of animations against a target View.
 * To define a sequence use [add] to add animation objects to the sequence. This method can be chained to keep things neater,
 * for example
 * ```
 * AnimationSequence()
 *    .add(AlphaAnimation(1F,0F))
 *    .add(AlphaAnimation(0F, 0.8F))
 *    .execute(myView)
 * ```
 */
class AnimationSequence {
    val sequence: MutableList<Animation> = ArrayList()

    fun add(animation: Animation): AnimationSequence {
        sequence.add(animation)
        return this
    }

    /**
     * Executes the sequence of animations provided to the [add] method against the target view.
     * It serialises the execution of animations so that they are run one after the other.
     */
    fun execute(view: View) {
        // An empty sequence does nothing here, since indexing element 0 of an empty list would
        // throw.
        if (sequence.isNotEmpty()) doAnimation(0, view)
    }

    /**
     * Each animation's end listener starts the next index, so steps run strictly one after
     * another; only the end of the last one clears the view's animation.
     */
    private fun doAnimation(index: Int, view: View) {
        val animation = sequence[index]
        animation.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(anim: Animation) {
                // This runs at the start of every step, so a view hidden before execute is shown
                // once the first animation begins.
                view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(anim: Animation) {
                val next = index + 1
                if (next < sequence.size) {
                    doAnimation(next, view)
                } else {
                    view.clearAnimation()
                }
            }

            override fun onAnimationRepeat(anim: Animation) {
                // IGNORE FOR NOW: We do not support this
            }
        })
        (view.context as Activity?)?.runOnUiThread { view.startAnimation(animation) }
    }
}
