// Stand-in for the StoriesProgressView library (com.teresaholfeld.stories.StoriesProgressView): a row of progress
// bars, one per story, that fills the current story's bar on a main-thread timer over the story duration, then steps
// to the next one and tells its listener (onNext, onPrev on reverse, onComplete after the last story).
package com.teresaholfeld.stories

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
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
    private val handler = Handler(Looper.getMainLooper())
    private var running = false
    private var shownBefore = 0L
    private var startedAt = 0L
    private val tick = object : Runnable {
        override fun run() {
            val shown = shownBefore + SystemClock.uptimeMillis() - startedAt
            if (shown >= storyDuration) {
                finish(current)
            } else {
                bars[current].progress = (shown * MAX_PROGRESS / storyDuration).toInt()
                handler.postDelayed(this, TICK_MILLIS)
            }
        }
    }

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
        if (!running) return
        shownBefore += SystemClock.uptimeMillis() - startedAt
        stopTimer()
    }

    fun resume() {
        if (running || current !in bars.indices) return
        startTimer()
    }

    fun destroy() {
        stopTimer()
        current = -1
    }

    private fun play(index: Int) {
        stopTimer()
        if (index !in bars.indices) return
        current = index
        shownBefore = 0L
        startTimer()
    }

    private fun startTimer() {
        startedAt = SystemClock.uptimeMillis()
        running = true
        handler.post(tick)
    }

    private fun stopTimer() {
        handler.removeCallbacks(tick)
        running = false
    }

    private fun finish(index: Int) {
        stopTimer()
        bars[index].progress = MAX_PROGRESS
        if (index + 1 < bars.size) {
            play(index + 1)
            storiesListener?.onNext()
        } else {
            current = -1
            storiesListener?.onComplete()
        }
    }

    private companion object {
        const val MAX_PROGRESS = 1000
        const val DEFAULT_DURATION = 2000L
        const val TICK_MILLIS = 16L
    }
}
