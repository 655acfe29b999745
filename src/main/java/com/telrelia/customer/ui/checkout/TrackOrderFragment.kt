/*
 * Shows the order-tracking screen after checkout and blocks key input on it. The only way out is
 * the track button, which sets the order-created flag on BaseFragment and navigates to the account
 * screen.
 */
package com.telrelia.customer.ui.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.telrelia.customer.databinding.FragmentTrackOrderBinding
import com.telrelia.customer.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TrackOrderFragment : Hilt_TrackOrderFragment() {

    private var _binding: FragmentTrackOrderBinding? = null
    private val binding: FragmentTrackOrderBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTrackOrderBinding.inflate(inflater, container, false)
        binding.root.apply {
            // The root must be focusable and focused for its key listener below to receive key
            // events.
            isFocusableInTouchMode = true
            requestFocus()
            // Returning true consumes every key event, back included, while the root keeps focus.
            setOnKeyListener { _, _, _ ->
                /* disable back button */
                true
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btTrack.setOnClickListener {

            // The flag is set before navigate, so it is already true when the account destination
            // opens.
            BaseFragment.isOrderCreated = true

            findNavController().navigate(
                TrackOrderFragmentDirections.actionTrackFragmentToAccountFragment()
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
