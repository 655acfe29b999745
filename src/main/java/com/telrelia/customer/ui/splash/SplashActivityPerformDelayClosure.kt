package com.telrelia.customer.ui.splash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits for the splash delay, then runs [action] on the main dispatcher.
 */
internal class SplashActivityPerformDelayClosure(
    private val action: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Cancellation during this wait throws, so the action never runs.
        delay(5200L)
        // Only the action is switched to Main; the wait stays on the caller's dispatcher.
        withContext(Dispatchers.Main, SplashActivityPerformDelayClosure1x1(action))
    }
}
