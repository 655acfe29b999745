/*
 * Runs the online payment step of checkout. It reads the order from the arguments, loads its pay
 * URL in a WebView, and watches redirects for the payment result. A redirect to a shop host with
 * is_success true stores the returned order id, logs the purchase, calls the view model with null
 * and moves to order tracking. An is_success value without true shows the returned message and
 * reloads the pay URL. The order must be read before setUpWebView runs.
 */
package com.telrelia.customer.ui.checkout

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.telrelia.customer.R
import com.telrelia.customer.analytics.AnalyticsImp
import com.telrelia.customer.databinding.FragmentPaymentBinding
import com.telrelia.customer.model.OrderBean
import com.telrelia.customer.util.DialogHelper
import com.telrelia.customer.util.IntentKeys
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentFragment : Hilt_PaymentFragment() {

    private var _binding: FragmentPaymentBinding? = null
    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private val viewModel: CheckOutViewModel by viewModels()

    private var orderBean: OrderBean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order must be in the arguments: a missing or null ORDER entry makes the non-null
        // cast throw.
        orderBean = arguments?.getSerializable(IntentKeys.ORDER) as OrderBean

        AnalyticsImp.logEvent("online_payment")
        setUpWebView()
    }

    private fun setUpWebView() {
        // Turned off again in onPageFinished below.
        loader(true)

        orderBean?.payUrl?.let { payUrl ->
            binding.paymentWebView.loadUrl(payUrl)
        }

        val settings: WebSettings = binding.paymentWebView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true

        binding.paymentWebView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                try {
                    // The payment page redirects back with the result in the query parameters
                    if (url.contains("shop.example") || url.contains("https://www.myshop.example")) {

                        val uri = Uri.parse(url)
                        val success = uri.getQueryParameter("is_success")
                        val orderId = uri.getQueryParameter("order_id")

                        when {
                            // is_success=true takes this branch and is_success=false takes the
                            // next one. A missing parameter gives null, which matches neither
                            // branch, so the redirect just loads.
                            success?.contains("true") == true -> {
                                orderBean?.let {
                                    // order_id=42 sets id 42. A non-numeric value throws, and the
                                    // catch below swallows it, so the purchase is neither logged
                                    // nor followed by navigation.
                                    it.id = orderId?.toInt()
                                    AnalyticsImp.logPurchaseEvent(it)
                                }

                                viewModel.requestSavePromo(null)

                                findNavController().navigate(R.id.action_paymentFragment_to_trackOrderFragment)
                            }

                            success?.contains("true") == false -> {
                                uri.getQueryParameter("message")?.let {
                                    context?.let { it1 ->
                                        DialogHelper.confirmError(
                                            it1,
                                            it,
                                            null,
                                            { dialog ->
                                                dialog.dismiss()
                                            })
                                    }
                                }

                                // Reloading the pay URL brings the user back to the payment page
                                // behind the error dialog.
                                orderBean?.payUrl?.let {
                                    binding.paymentWebView.loadUrl(it)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This returns false on every path, including after navigation, so the WebView
                // loads the URL itself.
                return false
            }

            override fun onPageFinished(view: WebView, url: String) {
                loader(false)
                super.onPageFinished(view, url)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no references to views after they are destroyed.
        _binding = null
    }
}
