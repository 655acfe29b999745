// Stand-in for the StoriesProgressView library (com.teresaholfeld.stories.StoriesProgressView): a row of progress
// bars, one per story, that fills the current story's bar over the story duration, then steps to the next one and
// tells its listener (onNext, onPrev on reverse, onComplete after the last story).
package com.teresaholfeld.stories

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar

class StoriesProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface StoriesListener {
        fun onNext()
        fun onPrev()
        fun onComplete()
    }

    private val bars = mutableListOf<ProgressBar>()
    private var storyDuration = DEFAULT_DURATION
    private var storiesListener: StoriesListener? = null
    private var current = -1
    private var animator: ValueAnimator? = null

    init {
        orientation = HORIZONTAL
    }

    fun setStoriesCount(storiesCount: Int) {
        destroy()
        removeAllViews()
        bars.clear()
        val gap = (2 * resources.displayMetrics.density).toInt()
        repeat(storiesCount) { index ->
            val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
            bar.max = MAX_PROGRESS
            val params = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            if (index > 0) params.marginStart = gap
            addView(bar, params)
            bars += bar
        }
    }

    fun setStoryDuration(duration: Long) {
        storyDuration = duration
    }

    fun setStoriesListener(storiesListener: StoriesListener) {
        this.storiesListener = storiesListener
    }

    fun startStories(from: Int) {
        bars.forEachIndexed { index, bar -> bar.progress = if (index < from) MAX_PROGRESS else 0 }
        play(from)
    }

    fun skip() {
        if (current !in bars.indices) return
        finish(current)
    }

    fun reverse() {
        if (current !in bars.indices) return
        bars[current].progress = 0
        if (current == 0) {
            play(0)
            return
        }
        bars[current - 1].progress = 0
        play(current - 1)
        storiesListener?.onPrev()
    }

    fun pause() {
        animator?.pause()
    }

    fun resume() {
        animator?.resume()
    }

    fun destroy() {
        stopAnimator()
        current = -1
    }

    private fun play(index: Int) {
        stopAnimator()
        if (index !in bars.indices) return
        current = index
        val bar = bars[index]
        val story = ValueAnimator.ofInt(0, MAX_PROGRESS)
        story.duration = storyDuration
        story.interpolator = LinearInterpolator()
        story.addUpdateListener { bar.progress = it.animatedValue as Int }
        story.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (animator === animation) finish(index)
            }
        })
        animator = story
        story.start()
    }

    private fun finish(index: Int) {
        stopAnimator()
        bars[index].progress = MAX_PROGRESS
        if (index + 1 < bars.size) {
            play(index + 1)
            storiesListener?.onNext()
        } else {
            current = -1
            storiesListener?.onComplete()
        }
    }

    private fun stopAnimator() {
        val running = animator ?: return
        animator = null
        running.cancel()
    }

    private companion object {
        const val MAX_PROGRESS = 1000
        const val DEFAULT_DURATION = 2000L
    }
}
