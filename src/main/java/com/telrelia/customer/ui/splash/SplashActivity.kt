/*
 * Shows an animated splash logo, then decides which screen opens next from a chain of view-model
 * requests whose answers arrive through observers. onCreate registers the observers, starts the
 * config request (with notification extras from the launch intent) and asks for the saved
 * language, auth and logout state. A successful config may show an update dialog. Otherwise, or
 * after the user skips it, performRoute stores config values and requests the local tutorial flag,
 * whose answer picks the tutorial screen, a location load or the permission screen. Screen
 * launches go through performDelay, on a coroutine scope that onDestroy cancels.
 */
package com.telrelia.customer.ui.splash

import android.content.Context
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.telrelia.customer.R
import com.telrelia.customer.analytics.AnalyticsImp
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.databinding.ActivitySplashBinding
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.ConfigBean
import com.telrelia.customer.model.GenderBean
import com.telrelia.customer.model.LocalNotificationBean
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.ValidateBean
import com.telrelia.customer.model.request.ConfigRequestBean
import com.telrelia.customer.util.DialogHelper
import com.telrelia.customer.util.IntentKeys
import com.telrelia.customer.util.PermissionsUtils
import com.telrelia.customer.util.SaveConfig
import com.telrelia.customer.util.UtilHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * viewModel, isLogin, isLogOut, showLogin, cartItemsCount and the location and validation handlers
 * come from the base class. This class sets or calls them but does not declare them.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    /**
     * Filled from the launch intent's extras only when a TYPE extra is present, and then handed to
     * the view model to be saved.
     */
    private val localNotificationBean: LocalNotificationBean = LocalNotificationBean()

    /**
     * Starts false and is set only from a non-null config showTutorial value. After a failed
     * config request it stays false, so the tutorial branch in checkSplashRouting is not taken.
     */
    private var showTutorial: Boolean = false

    /**
     * The server's version code for this platform, picked in onConfigResponse. It is null when
     * config has no version, and the update check then treats it as 0.
     */
    private var appVersion: Int? = null

    private lateinit var mBinding: ActivitySplashBinding

    /**
     * Holds the coroutines started by performDelay. It is cancelled in onDestroy, so any routing
     * action still pending when the activity is destroyed is cancelled with it.
     */
    val scope = CoroutineScope(Dispatchers.IO + Job())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // The observers are registered before any request is made, so each response has a handler
        // as soon as it is posted.
        observes()
        init()
        viewModel.requestLang()
        viewModel.requestLoadAuth()
        viewModel.requestLoadIsLogout()
    }

    private fun init() {
        // The GIF is loaded without disk caching and limited to one loop in onResourceReady, so
        // the logo plays once and stops.
        Glide.with(this)
            .asGif()
            .load(R.drawable.ic_new_gif)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .listener(object : RequestListener<GifDrawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide handle the failure in its normal way on the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable,
                    model: Any,
                    target: Target<GifDrawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // A loop count of 1 plays the animation a single time instead of repeating it.
                    resource?.setLoopCount(1)
                    resource?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable) {

                        }
                    })
                    // Returning false tells Glide to go on and set the drawable into ivLogo
                    // itself.
                    return false
                }
            }).into(mBinding.ivLogo)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
        window.navigationBarDividerColor = ContextCompat.getColor(this, R.color.colorPrimary)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.colorPrimary)

        // Notification fields are copied only when TYPE is non-empty. A launch that has only a
        // NOTIFICATIONID still passes that id to the config request below.
        if (!intent.getStringExtra(IntentKeys.TYPE).isNullOrEmpty()) {
            localNotificationBean.itemId = intent.getStringExtra(IntentKeys.ITEMID)
            localNotificationBean.itemNameAr = intent.getStringExtra(IntentKeys.ITEMNAMEAR)
            localNotificationBean.itemNameEn = intent.getStringExtra(IntentKeys.ITEMNAMEEN)
            localNotificationBean.itemNameFr = intent.getStringExtra(IntentKeys.ITEMNAMEFR)
            localNotificationBean.notificationId = intent.getStringExtra(IntentKeys.NOTIFICATIONID)
            localNotificationBean.type = intent.getStringExtra(IntentKeys.TYPE)
            viewModel.requestSaveNotification(localNotificationBean)
        }

        if (!intent.getStringExtra(IntentKeys.NOTIFICATIONID).isNullOrEmpty())
            viewModel.requestConfig(ConfigRequestBean(intent.getStringExtra(IntentKeys.NOTIFICATIONID) ))
        else
            viewModel.requestConfig(ConfigRequestBean())
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on the first launch.
        AnalyticsImp.logEvent("launch_screen")
    }

    private fun observes() {
        viewModel.config.observe(this, ::onConfigResponse)
        viewModel.validateLocation.observe(this, ::onValidateResponse)
        viewModel.loadAuth.observe(this, ::onAuthResponse)
        viewModel.isLogout.observe(this, ::onLogoutResponse)
        viewModel.loadGender.observe(this, ::onGenderResponse)
        viewModel.loadLocation.observe(this, ::onLoadLocationResponse)
        viewModel.lang.observe(this, ::onLangResponse)
        viewModel.loadTutorialLocal.observe(this, ::onLoadTutorialResponse)
    }

    private fun onLangResponse(data: NetworkResponse<ResponseModel<String>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                // With no saved language, Arabic or French device locales are applied and saved as
                // they are, and any other locale falls back to "en". Example: a device in "de"
                // gets setLocale "en" and saveLang "en". A saved value is applied but not saved
                // again.
                if (data.body.data.isNullOrEmpty()) {
                    when (Locale.getDefault().language) {
                        "ar" -> {
                            UtilHelper.setLocale(this, Locale.getDefault().language)
                            viewModel.saveLang(Locale.getDefault().language)
                        }
                        "fr" -> {
                            UtilHelper.setLocale(this, Locale.getDefault().language)
                            viewModel.saveLang(Locale.getDefault().language)
                        }
                        else -> {
                            UtilHelper.setLocale(this, "en")
                            viewModel.saveLang("en")
                        }
                    }
                } else {
                    UtilHelper.setLocale(this, data.body.data)
                }
            }
            is NetworkResponse.ApiError -> {
            }
            is NetworkResponse.NetworkError -> {
            }
            is NetworkResponse.UnknownError -> {
            }
            else -> {}
        }
    }

    private fun onAuthResponse(data: NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                // A null auth body means no signed-in user. Gender is loaded only for a signed-in
                // user, which in turn feeds onGenderResponse.
                if (data.body.data == null) {
                    isLogin = false
                } else {
                    viewModel.requestLoadGender()
                    isLogin = true
                }
            }
            is NetworkResponse.ApiError -> {
            }
            is NetworkResponse.NetworkError -> {
            }
            is NetworkResponse.UnknownError -> {
            }
            else -> {}
        }
    }

    private fun onGenderResponse(data: NetworkResponse<ResponseModel<GenderBean?>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                if (data.body.data != null) {
                    data.body.data!!.apply {
                        // The dialog flag is set when the stored count is a multiple of 5, then
                        // the count is raised and saved. Example: counts 0 and 5 set the flag,
                        // while 1 through 4 leave it as it was. The flag is never cleared here.
                        if (genderDialogPresented % 5 == 0)
                            shouldShowGenderDialog = true

                        genderDialogPresented += 1

                        viewModel.requestSaveGender(this)
                    }
                }
            }
            is NetworkResponse.ApiError -> {
            }
            is NetworkResponse.NetworkError -> {
            }
            is NetworkResponse.UnknownError -> {
            }
            else -> {}
        }
    }

    private fun onLogoutResponse(data: NetworkResponse<ResponseModel<Boolean?>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                if (data.body.data != null) {
                    // The logout flag changes only when the body carries a value, so a null body
                    // leaves the previous value in place.
                    isLogOut = data.body.data!!
                }
            }
            is NetworkResponse.ApiError -> {
            }
            is NetworkResponse.NetworkError -> {
            }
            is NetworkResponse.UnknownError -> {
            }
            else -> {}
        }
    }

    private fun onConfigResponse(data: NetworkResponse<ResponseModel<ConfigBean>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                // The Huawei version is used on Huawei devices and the android version elsewhere.
                // Either may be null, which leaves appVersion null.
                appVersion =
                    if (UtilHelper.checkHuaweiMobile(this)) data.body.data?.appVersion?.huaweiVersion?.toInt() else data.body.data?.appVersion?.android?.toInt()
                data.body.data?.also {
                    // showLogin is overwritten only when the config sends a value. cartItemsCount
                    // is handled the same way below.
                    if (it.showLoginAtStart != null)
                        showLogin = it.showLoginAtStart
                }
                data.body.cartItemsCount?.also {
                    cartItemsCount = it
                }
                // 280210 is the installed version code; a newer server version prompts an update
                if (data.body.data?.appVersion != null && 280210 < this.appVersion ?: 0) {
                    // An update prompt needs a non-null appVersion block and a server version
                    // above 280210, with a null version counted as 0. Example: version 280300
                    // prompts, while 280210 or a missing version goes straight to performRoute. A
                    // forced update has only the store button and never routes on. The optional
                    // dialog routes on when the user skips.
                    if (data.body.data?.appVersion?.forceUpdateEnabled == true) {
                        DialogHelper.confirmError(
                            this,
                            data.body.data?.appVersion?.forceUpdateMessage.toString(),
                            getString(R.string.update_version),
                            { dialog ->
                                dialog.dismiss()
                                if (UtilHelper.checkHuaweiMobile(this)) {
                                    UtilHelper.startAppGallery(this)
                                } else {
                                    UtilHelper.startGooglePlay(this)
                                }
                            })
                    } else {
                        DialogHelper.confirmTitle(this,
                            data.body.data?.appVersion?.forceUpdateMessage.toString(),
                            getString(R.string.update_version),
                            getString(R.string.skip),
                            { dialog ->
                                dialog.dismiss()
                                if (UtilHelper.checkHuaweiMobile(this)) {
                                    UtilHelper.startAppGallery(this)
                                } else {
                                    UtilHelper.startGooglePlay(this)
                                }
                            },
                            { dialog ->
                                dialog.dismiss()
                                performRoute(data.body.data)
                            })
                    }
                } else {
                    performRoute(data.body.data)
                }
            }
            is NetworkResponse.ApiError -> {
                // Every failed config result still routes, with no config values, so the splash
                // does not stall on a network or API error.
                performRoute(null)
            }
            is NetworkResponse.NetworkError -> {
                performRoute(null)
            }
            is NetworkResponse.UnknownError -> {
                performRoute(null)
            }
            else -> {}
        }
    }

    private fun performRoute(response: ConfigBean?) {
        response?.showTutorial?.also {
            showTutorial = it
        }
        response?.apply {
            // If country is null, toString() stores the text "null" in these fields rather than
            // leaving them empty.
            SaveConfig.currencyApp = country?.currency.toString()
            SaveConfig.countryId = country?.tenantId.toString()
            SaveConfig.currencyIso = country?.currencyIso.toString()
            SaveConfig.sliderSpeed = storiesSpeed
        }
        // Routing continues only through the observer of this request, onLoadTutorialResponse.
        viewModel.requestLoadTutorialLocal()

    }

    private fun performDelay(action: () -> Unit) {
        // Starts the action in a new coroutine on the IO scope. Cancelling scope in onDestroy
        // stops actions that have not yet run.
        scope.launch(block = SplashActivityPerformDelayClosure(action))
    }

    private fun onLoadTutorialResponse(data: NetworkResponse<ResponseModel<Boolean?>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                // Only a successful, non-null answer routes. Any other result ends the chain here,
                // and the splash stays on screen.
                data.body.data?.also {
                    checkSplashRouting(it)
                }
            }
            else -> {}
        }
    }

    private fun checkSplashRouting(fromLocal: Boolean) {
        // The tutorial opens only when config asked for it and the local flag is false. Example:
        // showTutorial true with fromLocal true skips to the location check instead.
        if (showTutorial && !fromLocal) {
            performDelay {
                UtilHelper.startTutorialActivity(this, true)
            }
        } else {
            val manager =
                getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Both location permissions and an enabled GPS provider are needed before the saved
            // location is loaded. If either is missing, the permission screen opens with the
            // current cart count.
            if (PermissionsUtils.hasPermissions(
                    this,
                    *PermissionsUtils.LOCATION_PERMISSIONS
                ) && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            ) {
                viewModel.requestLoadLocation()
            } else {
                performDelay {
                    UtilHelper.startPermissionActivity(this, true,cartItemsCount)
                }
            }
        }
    }

    override fun onLoadLocationResponse(data: NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>) {
        // Adds nothing to the base handling of the loaded location.
        super.onLoadLocationResponse(data)
    }

    override fun onValidateResponse(data: NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>) {
        // The base validation handling runs inside performDelay, so it is cancelled along with
        // scope if the activity is destroyed first.
        performDelay { super.onValidateResponse(data) }
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }
}
