/*
 * Declares an empty marker interface with no members to implement.
 */
package com.telrelia.customer.ui.checkout

interface OnKeyboardVisibilityListener
