package com.telrelia.customer.ui.splash

import com.telrelia.customer.ui.BaseLocationActivity

/** The name SplashActivity's base goes by: it is [BaseLocationActivity]. */
open class DialogActivity : BaseLocationActivity()
