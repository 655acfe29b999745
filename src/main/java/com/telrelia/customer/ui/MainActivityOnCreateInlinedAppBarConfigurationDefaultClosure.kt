/*
 * Stateless singleton function object whose invoke always returns false.
 */
package com.telrelia.customer.ui

object MainActivityOnCreateInlinedAppBarConfigurationDefaultClosure : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
