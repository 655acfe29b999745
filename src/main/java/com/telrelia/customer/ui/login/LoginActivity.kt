/*
 * Hosts the login navigation graph and drives a custom toolbar from navigation events. The toolbar
 * is hidden on the login destination. On every other destination it is shown with that
 * destination's label, and the ivBack button pops the back stack.
 */
package com.telrelia.customer.ui.login

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.telrelia.customer.R
import com.telrelia.customer.databinding.ActivityLoginBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint class LoginActivity : Hilt_LoginActivity() {
  private lateinit var binding: ActivityLoginBinding
  private lateinit var navController: NavController

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityLoginBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // This lookup needs the content view set first, because the nav host fragment lives inside the
    // inflated layout.
    navController = findNavController(R.id.nav_host_fragment_activity_login)

    setSupportActionBar(binding.toolbar)
    // The !! relies on setSupportActionBar having run on the line above; swapping the two lines
    // would throw.
    supportActionBar!!.setDisplayShowTitleEnabled(false)
    navController.addOnDestinationChangedListener { _, destination, _ ->
      when (destination.id) {
        R.id.loginFragment -> binding.toolbar.visibility = View.GONE
        else -> {
          binding.toolbar.visibility = View.VISIBLE
          // The toolbar's own navigation icon is cleared each time, leaving ivBack as the visible
          // back control.
          binding.toolbar.navigationIcon = null
          binding.tvTitle.text = destination.label
        }
      }
    }
    // Popping returns to the previous login-graph destination, and the listener above then updates
    // the toolbar for it.
    binding.ivBack.setOnClickListener { navController.popBackStack() }
  }
}
