/*
 * Gives every screen that extends it a shared reaction to network failures, plus back and
 * touch-blocking helpers. While the activity is resumed it is registered with NetworkEvent, whose
 * callback sorts each NetworkResponse by subtype into one of four handlers; the registration is
 * dropped again in onStop. The handlers log the failure to analytics through logErrorEvent and in
 * most cases show a dismiss-only error dialog via DialogHelper. Subclasses can override onApiError
 * and onApiError2 to replace the default handling.
 */
package com.telrelia.customer.ui

import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.telrelia.customer.App
import com.telrelia.customer.R
import com.telrelia.customer.analytics.AnalyticsImp
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.network.interceptor.NetworkEvent
import com.telrelia.customer.ui.chat.ChatImp
import com.telrelia.customer.util.DialogHelper
import timber.log.Timber

open class BaseActivity : AppCompatActivity() {

    //region Methods

    fun onIbBackActionbarClick(view: View) {
        // Click hook for a back button view that hands off to the normal back handling.
        onBackPressed()
    }



    //endregion

    //region Events

    override fun onResume() {
        super.onResume() // Always call the superclass method first
        // This registration is repeated on every resume and paired with the unregister in onStop;
        // responses of any other subtype reach the empty else branch and are ignored.
        NetworkEvent.register(this) { networkState ->
            when (networkState) {
                is NetworkResponse.ApiError<*>      -> {
                    onApiError(networkState)
                }
                is NetworkResponse.ApiError2<*>     -> {
                    onApiError2(networkState)
                }
                is NetworkResponse.NetworkError     -> {
                    onNetworkError(networkState)
                }
                is NetworkResponse.UnknownError     -> {
                    onUnknownError(networkState)
                }
                else                                -> {
                }
            }
        }
    }

    private fun onUnknownError(networkState: NetworkResponse.UnknownError) {
        // Unknown errors get no dialog; they are only written to the log and to analytics.
        Timber.e(networkState.error)
        logErrorEvent(networkState.error.toString())
    }

    private fun onNetworkError(networkState: NetworkResponse.NetworkError) {
        // Only codes 8 and 7 are handled; any other code, or an error whose message is null,
        // produces neither a log event nor a dialog.
        when (networkState.code) {
            8 -> {
                networkState.error.message?.let { msg ->
                    logErrorEvent(msg)
                    DialogHelper.confirmError(
                        this,
                        msg,
                        null,
                        { it.dismiss() }
                    )
                }
            }
            // The raw message is logged, but the user sees the generic connection string instead
            // of it.
            7 -> {
                networkState.error.message?.let { msg ->
                    logErrorEvent(msg)
                    DialogHelper.confirmError(
                        this,
                        getString(R.string.error_network_connection_message),
                        null,
                        { it.dismiss() }
                    )

                }
            }
        }
    }

    protected open fun onApiError2(networkState: NetworkResponse.ApiError2<*>) {
        // A body that is not an ErrorBean is ignored entirely; the is-check also smart-casts body
        // for the branches below.
        if (networkState.body is ErrorBean) {
            val body = networkState.body
            when (networkState.code) {
                // A 403 offers a contact path, where the positive button dismisses and opens the
                // chat screen; this branch sends no analytics event.
                403                                -> {
                    DialogHelper.confirmTitle(
                        this,
                        body.message.toString(),
                        getString(R.string.contact_us),
                        getString(R.string.cancel),
                        {
                            it.dismiss()
                            ChatImp.launchChatActivity(this)
                        }
                    )
                }
                // A 401 produces no dialog and no log.
                401                                -> {
                }
                else                               -> {
                    body.message?.let { msg ->
                        logErrorEvent(msg)
                        // While App.fromPromoLocal is true the error is still logged but the
                        // dialog is suppressed.
                        if (!App.fromPromoLocal){
                            DialogHelper.confirmError(
                                this,
                                msg,
                                null,
                                { it.dismiss() }
                            )
                        }

                    }
                }
            }
        }
    }

    protected open fun onApiError(networkState: NetworkResponse.ApiError<*>) {
        if (networkState.body is ResponseModel<*>) {
            val body = networkState.body
            // The when has only an else branch, so every status code gets the same logged dialog;
            // bodies that are not a ResponseModel are only written to Timber.
            when (networkState.code) {
                else -> {
                    body.message?.let { msg ->
                        logErrorEvent(msg)
                        DialogHelper.confirmError(
                            this,
                            msg,
                            null,
                            { it.dismiss() }
                        )
                    }
                }
            }
        } else {
            Timber.e(networkState.body.toString())
        }
    }

    override fun onStop() {
        super.onStop()
        // Removing the callback here means a stopped activity no longer receives errors to turn
        // into dialogs.
        NetworkEvent.unregister(this)
    }

    //endregion

    //region Helpers

    protected fun disableAction(b: Boolean) {
        // FLAG_NOT_TOUCHABLE makes the window ignore all touches, so a true call must be followed
        // by a false call or the screen stays unresponsive.
        if (b)
            window
                    .setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
        else
        // enable user interaction
            window
                    .clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
    }
    private fun logErrorEvent(it: String) {
        val metadata = mutableMapOf<String, String>()
        metadata["error_message"] = it
        // Each error is sent as an error_happened event carrying its text under the error_message
        // key.
        AnalyticsImp.logEvent(
                "error_happened",
                false,
                metadata
        )
    }


    //endregion


}
