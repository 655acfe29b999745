package com.telrelia.customer.ui.splash

import kotlinx.coroutines.CoroutineScope

// Runs the delayed action inside the coroutine it is launched in
internal class SplashActivityPerformDelayClosure1x1(
    private val action: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused. The action runs once, synchronously, inside the launched
     * coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        action()
    }
}
