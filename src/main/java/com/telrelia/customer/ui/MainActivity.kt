/*
 * Hosts the bottom-navigation screens and a toolbar that changes with each destination, and routes
 * notification payloads to the screens they point at. onCreate asks the SplashViewModel to load
 * config and auth, connects the NavController to the bottom bar and the toolbar, and registers
 * observers whose responses switch the welcome header and the gift, notification and login views.
 * Notification data comes from the view model, from launch intent extras or from the analytics
 * source. handleNotification(data) maps its type code to a destination and writes a localized
 * label onto that node first. localNotificationBean is shared state: it is filled, saved through
 * the view model and cleared after each navigation, while langua, set in onResume, picks the label
 * language.
 */
package com.telrelia.customer.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telrelia.customer.MobileNavigationDirections
import com.telrelia.customer.R
import com.telrelia.customer.analytics.InsiderImpIAnalytics
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.data.source.user.local.UserLocalDataSource
import com.telrelia.customer.databinding.ActivityMainBinding
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.ConfigBean
import com.telrelia.customer.model.LocalNotificationBean
import com.telrelia.customer.model.request.ConfigRequestBean
import com.telrelia.customer.ui.splash.SplashViewModel
import com.telrelia.customer.util.IntentKeys
import com.telrelia.customer.util.NavigationViewWithFragment
import com.telrelia.customer.util.UtilHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Hilt injects userLocalDataSource and supplies the view model, so neither may be touched before
 * super.onCreate has run.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), NavigationViewWithFragment {


    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController

    var authBean: AuthBean? = null

    @Inject
    lateinit var userLocalDataSource: UserLocalDataSource

    /**
     * Scoped to this activity, so the same SplashViewModel instance outlives configuration changes
     * and keeps its loaded results.
     */
    private val viewModel by viewModels<SplashViewModel>()
    private lateinit var navView: BottomNavigationView
    private var fromGift = false
    /**
     * Holds the language code loaded in onResume. setName compares it with "ar" and "en", and any
     * other value falls through to the French names.
     */
    private var langua = ""

    /**
     * Mutable bean shared by the intent-extra path, handleNotification and saveNotificationNull.
     * It is replaced only when the view model returns a notification that has a type.
     */
    private var localNotificationBean = LocalNotificationBean()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // These requests go out before any observer exists; their results are picked up by the
        // observers that observes() registers at the end of onCreate.
        viewModel.requestLoadConfig()
        viewModel.requestLoadAuth()

        navView = binding.navView


        // Finds the NavController through the view hierarchy, so it has to come after
        // setContentView.
        navController = findNavController(R.id.nav_host_fragment_activity_main)


        // Building from the bottom menu makes every menu destination top-level, so those screens
        // show no Up arrow. There is no drawer, and the fallback listener reports Up as not
        // handled.
        val appBarConfiguration: AppBarConfiguration = AppBarConfiguration.Builder(navView.menu).setOpenableLayout(
            null).setFallbackOnNavigateUpListener { false }.build()

        setSupportActionBar(binding.toolbar)
        // The !! depends on setSupportActionBar running on the line before. The built-in title is
        // hidden because tvTitle shows the destination label instead.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        navView.setupWithNavController(navController)

        setupActionBarWithNavController(navController, appBarConfiguration)
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)

        // The when sets a baseline for home versus every other screen, and the if blocks after it
        // only hide views, so they must run after it. Example: navigation_account first gets a
        // visible toolbar and back button, then loses the toolbar and finally the back button.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.navigation_home -> {
                    binding.llContent.visibility = View.VISIBLE
                    binding.toolbar.visibility = View.VISIBLE
                    binding.navView.visibility = View.VISIBLE
                    binding.llText.visibility = View.GONE
                    binding.toolbar.setBackgroundResource(R.color.background_account)

                }
                else -> {
                    binding.llContent.visibility = View.GONE
                    binding.llText.visibility = View.VISIBLE
                    binding.toolbar.visibility = View.VISIBLE
                    binding.navView.visibility = View.VISIBLE
                    binding.ivBack.visibility = View.VISIBLE
                    // Clears the icon that the toolbar's NavController setup puts on non-top-level
                    // screens, so only ivBack acts as the back control.
                    binding.toolbar.navigationIcon = null
                    binding.toolbar.setBackgroundResource(R.drawable.background_toolbar)
                    // The label may have been rewritten by setName or by the order branch just
                    // before navigating, so the title shows the item name.
                    binding.tvTitle.text = destination.label
                }
            }

            if (arrayOf(R.id.navigation_search, R.id.productFragment, R.id.navigation_account).contains(destination.id)) {
                binding.toolbar.visibility = View.GONE
            }

            if (destination.id == R.id.checkoutFragment) {
                binding.navView.visibility = View.GONE
            }

            if (arrayOf(R.id.trackOrderFragment, R.id.orderDetailsFragment, R.id.storyFragment, R.id.loginFragment).contains(destination.id)) {
                binding.toolbar.visibility = View.GONE
                binding.navView.visibility = View.GONE
            }

            if (arrayOf(R.id.navigation_cart, R.id.navigation_account).contains(destination.id)) {
                binding.ivBack.visibility = View.GONE
            }

        }

        binding.ivBack.setOnClickListener {
            navController.popBackStack()
        }
        binding.ivGift.setOnClickListener {
            navController.navigate(R.id.referralFragment)
        }
        binding.ivNotification.setOnClickListener {
            navController.navigate(R.id.notificationFragment)
        }
        binding.tvLogin.setOnClickListener {
            navController.navigate(R.id.action_to_loginFragment)
        }

        observes()
    }

    private fun observes() {
        // loadConfig and config both feed onConfigResponse, so the first load and any later
        // requestConfig from handleToolBar refresh the header in the same way.
        viewModel.loadNotification.observe(this, ::onNotificationResponse)
        viewModel.loadConfig.observe(this, ::onConfigResponse)

        viewModel.config.observe(this, ::onConfigResponse)
        viewModel.loadAuth.observe(this, ::onAuthResponse)

    }

    private fun onNotificationResponse(notification: NetworkResponse<ResponseModel<LocalNotificationBean?>, ErrorBean>) {
        when (notification) {
            is NetworkResponse.Success -> {
                // A stored notification with a type takes priority. Only when there is none are
                // the launch intent extras examined.
                if (notification.body.data?.type != null) {
                    localNotificationBean = notification.body.data!!
                    handleNotification(localNotificationBean)

                } else {
                    // Copies the extras into the shared bean and saves it. Only TYPE is removed
                    // afterwards, but that is enough, because the isNullOrEmpty check gates the
                    // whole path on a later response.
                    val type = intent.getStringExtra(IntentKeys.TYPE)
                    if (!type.isNullOrEmpty()) {
                        val itemId = intent.getStringExtra(IntentKeys.ITEMID)
                        val itemNameAr = intent.getStringExtra(IntentKeys.ITEMNAMEAR)
                        val itemNameEn = intent.getStringExtra(IntentKeys.ITEMNAMEEN)
                        val itemNameFr = intent.getStringExtra(IntentKeys.ITEMNAMEFR)
                        val notificationId = intent.getStringExtra(IntentKeys.NOTIFICATIONID)
                        localNotificationBean.itemId = itemId
                        localNotificationBean.itemNameAr = itemNameAr
                        localNotificationBean.itemNameEn = itemNameEn
                        localNotificationBean.itemNameFr = itemNameFr
                        localNotificationBean.notificationId = notificationId
                        localNotificationBean.type = type
                        viewModel.requestSaveNotification(localNotificationBean)
                        intent.removeExtra(IntentKeys.TYPE)
                        handleNotification(localNotificationBean)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * A null welcomeMessage shows the logo and spacer instead of the welcome block. A null
     * isReferralEnabled leaves the gift icon as it was. Responses other than Success change
     * nothing.
     */
    private fun onConfigResponse(data: NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                val configBean = data.body.data
                configBean?.let {
                    if (configBean.welcomeMessage == null) {
                        binding.ivLogo.visibility = View.VISIBLE
                        binding.linSpace.visibility = View.VISIBLE
                        binding.linWelcome.visibility = View.GONE
                    } else {
                        binding.ivLogo.visibility = View.GONE
                        binding.linSpace.visibility = View.GONE
                        binding.linWelcome.visibility = View.VISIBLE
                        binding.tvWelcome.text = configBean.welcomeMessage
                    }
                    if (configBean.greetingMessage == null) {
                        binding.tvGreeting.visibility = View.GONE
                    } else {
                        binding.tvGreeting.visibility = View.VISIBLE
                        binding.tvGreeting.text = configBean.greetingMessage
                    }
                    configBean.isReferralEnabled?.let {
                        if (it) {
                            binding.ivGift.visibility = View.VISIBLE
                        } else {
                            binding.ivGift.visibility = View.GONE
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * A non-null AuthBean means signed in: the notification icon shows and login hides. A null one
     * also hides the gift icon, so when this arrives after a config that enabled referral, the
     * gift stays hidden.
     */
    private fun onAuthResponse(data: NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                val authBean = data.body.data
                authBean?.let {
                    binding.ivNotification.visibility = View.VISIBLE
                    binding.tvLogin.visibility = View.GONE
                } ?: kotlin.run {
                    binding.ivNotification.visibility = View.GONE
                    binding.ivGift.visibility = View.GONE
                    binding.tvLogin.visibility = View.VISIBLE
                }
            }
            else -> {}
        }
    }

    /**
     * For zero, getOrCreateBadge is only used to test visibility and the badge is removed if
     * shown. Example: cartNumber 3 gives a badge reading 3 on the cart item in colorPrimary.
     */
    override fun setPadge(cartNumber: Int) {
        if (cartNumber == 0) {
            val badgeDrawable = navView.getOrCreateBadge(R.id.navigation_cart)
            if (badgeDrawable.isVisible) {
                navView.removeBadge(R.id.navigation_cart)
            }
        } else {
            val badgeDrawable = navView.getOrCreateBadge(R.id.navigation_cart)
            badgeDrawable.backgroundColor = resources.getColor(R.color.colorPrimary, null)
            badgeDrawable.number = cartNumber
        }
    }

    /**
     * The stored notification arrives later through onNotificationResponse. Beans emitted by
     * InsiderImpIAnalytics.getSource() are routed only when their type is non-empty.
     */
    override fun handleNotification() {
        viewModel.requestLoadNotification()
        InsiderImpIAnalytics.getSource().subscribe { data ->
            data.type?.let {
                if (it.isNotEmpty()) {
                    handleNotification(data)
                }
            }
        }
    }

    /**
     * Refreshes config and switches straight to the signed-in toolbar state without waiting for an
     * auth response.
     */
    override fun handleToolBar() {
        viewModel.requestConfig(ConfigRequestBean())
        binding.ivNotification.visibility = View.VISIBLE
        binding.tvLogin.visibility = View.GONE
    }

    /**
     * Picks the referral screen when fromGift is true, otherwise the notification list.
     */
    override fun navigateToGiftOrNotificationScreen() {
        if (fromGift) {
            navController.navigate(R.id.referralFragment)
        } else {
            navController.navigate(R.id.notificationFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // runBlocking holds the calling thread until loadLang returns, so the locale is applied
        // before this resume finishes.
        val result = runBlocking { userLocalDataSource.loadLang() }
        // Falls back to English when the stored language can't be loaded
        langua = "en"
        if (result is NetworkResponse.Success) {
            langua = result.body.data ?: "en"
        }
        UtilHelper.setLocale(this, langua)

    }

    /**
     * Numeric and word codes share branches, so "3" and "brand" behave the same. "1" only clears
     * the stored bean. A null itemId returns without clearing it. Example: type "4" with itemId
     * "12" sets the product screen's label, clears the bean and opens it with categoryId 12.
     */
    private fun handleNotification(data: LocalNotificationBean) {
        when (data.type) {

            "1" -> {
                saveNotificationNull()
            }

            "2",
            "product"
            -> {
                val itemId = data.itemId
                itemId?.let {
                    // The label is set before navigating so the destination listener already sees
                    // the item name when it copies it into tvTitle.
                    setName(R.id.productDetailsFragment, data.itemNameAr, data.itemNameEn, data.itemNameFr)
                    saveNotificationNull()
                    val bundle = Bundle().apply {
                        putInt(IntentKeys.ITEMID, it.toInt())
                    }
                    navController.navigate(R.id.productDetailsFragment, bundle)
                } ?: kotlin.run {
                    return
                }

            }

            "3",
            "brand"
            -> {
                val itemId = data.itemId
                itemId?.let {
                    setName(R.id.productFragment, data.itemNameAr, data.itemNameEn, data.itemNameFr)
                    saveNotificationNull()
                    val action =
                        MobileNavigationDirections.actionToProductFragment(brandId = it.toInt())
                    navController.navigate(action)
                } ?: kotlin.run {
                    return
                }

            }

            "4",
            "category"
            -> {
                val itemId = data.itemId
                itemId?.let {
                    setName(R.id.productFragment, data.itemNameAr, data.itemNameEn, data.itemNameFr)
                    saveNotificationNull()
                    val action =
                        MobileNavigationDirections.actionToProductFragment(categoryId = it.toInt())
                    navController.navigate(action)
                } ?: kotlin.run {
                    return
                }

            }

            "5",
            "order"
            -> {
                val itemId = data.itemId
                itemId?.let {
                    saveNotificationNull()
                    val bundle = Bundle().apply {
                        putInt(IntentKeys.ID, it.toInt())
                    }
                    // The title joins the order_id string and the raw id. For itemId "45" it reads
                    // as that string, a space and 45. Navigation uses the action defined from
                    // notificationFragment.
                    navController.graph.findNode(R.id.orderDetailsFragment)?.label = "${getString(R.string.order_id)} ${itemId}"
                    navController.navigate(R.id.action_notificationFragment_to_orderDetailsFragment, bundle)
                } ?: kotlin.run {
                    return
                }

            }

            "6",
            "sub category" -> {
                val itemId = data.itemId
                itemId?.let {
                    setName(R.id.productFragment, data.itemNameAr, data.itemNameEn, data.itemNameFr)
                    saveNotificationNull()
                    val action = MobileNavigationDirections.actionToProductFragment(subId = it.toInt())
                    navController.navigate(action)
                } ?: kotlin.run {
                    return
                }

            }

            "7",
            "list"
            -> {
                val itemId = data.itemId
                itemId?.let {
                    setName(R.id.productFragment, data.itemNameAr, data.itemNameEn, data.itemNameFr)
                    saveNotificationNull()
                    // The id is passed positionally here and in the section branch, unlike the
                    // named brandId, categoryId and subId arguments above.
                    val action = MobileNavigationDirections.actionToProductFragment(it.toInt())
                    navController.navigate(action)
                } ?: kotlin.run {
                    return
                }

            }

            "section" -> {
                val itemId = data.itemId
                itemId?.let {
                    setName(R.id.productFragment, data.itemNameAr, data.itemNameEn, data.itemNameFr)
                    saveNotificationNull()
                    val action = MobileNavigationDirections.actionToProductFragment(it.toInt())
                    navController.navigate(action)
                } ?: kotlin.run {
                    return
                }

            }
            else -> {
            }
        }
    }

    /**
     * Clearing type means the next requestLoadNotification yields a bean without one, so
     * onNotificationResponse does not navigate to the same item again. notificationId is left as
     * it is.
     */
    private fun saveNotificationNull() {
        localNotificationBean.itemId = null
        localNotificationBean.type = null
        localNotificationBean.itemNameAr = null
        localNotificationBean.itemNameEn = null
        localNotificationBean.itemNameFr = null
        viewModel.requestSaveNotification(localNotificationBean)
    }

    /**
     * Chooses one of the three names by langua and writes it onto the graph node with that id; an
     * id missing from the graph is skipped.
     */
    private fun setName(
        id: Int,
        nameAr: String?,
        nameEn: String?,
        nameFr: String?,
    ) {
        if (langua == "ar") {
            navController.graph.findNode(id)?.label = nameAr
        } else if (langua == "en") {
            navController.graph.findNode(id)?.label = nameEn
        } else {
            navController.graph.findNode(id)?.label = nameFr
        }
    }

    override fun onStop() {
        // Saves a null notification synchronously before the activity stops, so a stored payload
        // does not carry over into the next start.
        runBlocking {
            userLocalDataSource.saveNotification(null)
        }
        super.onStop()
    }

    override fun onDestroy() {
        // Logged at error level, so it shows even where lower Timber levels are filtered out.
        Timber.e("destroy main activity")
        super.onDestroy()
    }
}
