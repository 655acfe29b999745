/*
 * Onboarding screen that pages through tutorial items in a ViewPager2 with dot tabs, then passes
 * the user on to location handling. On creation it attaches observers and then fires the config,
 * auth and tutorial requests. The response handlers copy showLogin, isLogin and cartItemsCount
 * into inherited state and fill the adapter. Next advances one page until the last page; there it
 * behaves like Skip, which requests the location if permission and GPS are both available and
 * otherwise opens the permission screen. Loading states from tutorial and validation responses,
 * plus the location callbacks, show or dismiss the injected progress dialog.
 */
package com.telrelia.customer.ui.tutorials

import android.app.Dialog
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.telrelia.customer.R
import com.telrelia.customer.analytics.AnalyticsImp
import com.telrelia.customer.data.ErrorBean
import com.telrelia.customer.data.NetworkResponse
import com.telrelia.customer.data.ResponseModel
import com.telrelia.customer.databinding.ActivityTutorialsBinding
import com.telrelia.customer.model.AuthBean
import com.telrelia.customer.model.ConfigBean
import com.telrelia.customer.model.SaveLocationBean
import com.telrelia.customer.model.TutorialBean
import com.telrelia.customer.model.ValidateBean
import com.telrelia.customer.util.HuaweiLocation
import com.telrelia.customer.util.LocationHelper
import com.telrelia.customer.util.PermissionsUtils
import com.telrelia.customer.util.UtilHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TutorialsActivity : Hilt_TutorialsActivity(), HuaweiLocation.OnHuaweiLocationListener,
    LocationHelper.LocationListner {

    /**
     * Shared by every loading path through loader, so any caller can dismiss a dialog that another
     * path showed.
     */
    @Inject
    lateinit var progressDialog: Dialog
    @Inject
    lateinit var tutorialAdapter: TutorialAdapter
    private lateinit var mBinding: ActivityTutorialsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityTutorialsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        init()
    }

    private fun init() {
        mBinding.vpTutorial.adapter = tutorialAdapter
        // The empty configure block creates one untitled tab per page, so the tab row works only
        // as page dots.
        TabLayoutMediator(mBinding.tabLayoutDots, mBinding.vpTutorial) { _, _ -> }.attach()
        // Observers are attached before the three requests below are issued.
        observes()
        viewModel.requestLoadConfig()
        viewModel.requestLoadAuth()
        viewModel.requestTutorial()
        mBinding.vpTutorial.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                // Re-evaluated on every scroll callback. Only the last index, itemCount - 1, shows
                // "start" and hides Skip; with 3 items, index 2 shows "start". With an empty
                // adapter, 0 differs from -1, so "next" stays.
                mBinding.btNext.text =
                    if (mBinding.vpTutorial.currentItem != tutorialAdapter.itemCount - 1) {
                        mBinding.tvSkip.visibility = View.VISIBLE
                        resources.getString(R.string.next)
                    } else {
                        mBinding.tvSkip.visibility = View.GONE
                        resources.getString(R.string.start)
                    }

            }
        })
        mBinding.btNext.setOnClickListener {
            actionClicked()
        }
        mBinding.tvSkip.setOnClickListener {
            skip()
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsImp.logEvent("onboarding")
    }

    private fun observes() {
        viewModel.tutorial.observe(this, this::onTutorialResponse)
        viewModel.validateLocation.observe(this, this::onValidateResponse)
        viewModel.loadLocation.observe(this, this::onLoadLocationResponse)
        viewModel.loadConfig.observe(this, this::onConfigResponse)
        viewModel.loadAuth.observe(this, this::onAuthResponse)
    }

    private fun onConfigResponse(data: NetworkResponse<ResponseModel<ConfigBean?>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> data.body.data?.showLoginAtStart?.let {
                showLogin = it
            }
            else -> {}
        }
    }

    private fun onAuthResponse(data: NetworkResponse<ResponseModel<AuthBean?>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> data.body.data?.let {
                isLogin = true
            } ?: run {
                isLogin = false
            }
            else -> {}
        }
    }

    private fun onTutorialResponse(data: NetworkResponse<ResponseModel<List<TutorialBean>>, ErrorBean>) {
        when (data) {
            is NetworkResponse.Success -> {
                // The cart count is updated only when the body carries one.
                data.body.cartItemsCount?.let {
                    cartItemsCount = it
                }
                data.body.data?.let {
                    // requestSaveTutorialLocal(true) is called only after non-null tutorial data
                    // has been handed to the adapter.
                    tutorialAdapter.addData(it)
                    viewModel.requestSaveTutorialLocal(true)
                }
            }
            is NetworkResponse.Loading -> {
                loader(data.boolean)
            }
            else -> {

            }
        }
    }

    /*-----------------------ACTIONS CLIKED-----------------------------*/
    private fun actionClicked() {
        // Advances exactly one page, except on the last page, where the click falls through to
        // skip.
        if (mBinding.vpTutorial.currentItem != tutorialAdapter.itemCount - 1) {
            mBinding.vpTutorial.currentItem = mBinding.vpTutorial.currentItem + 1
        } else {
            skip()
        }
    }

    private fun skip() {
        AnalyticsImp.logEvent("skip_onboarding")
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Both the location permissions and an enabled GPS provider are required. If either is
        // missing, the permission screen opens with true and the current cart count.
        if (PermissionsUtils.hasPermissions(this, *PermissionsUtils.LOCATION_PERMISSIONS) && manager.isProviderEnabled(
                LocationManager.GPS_PROVIDER)) {
            viewModel.requestLoadLocation()
        } else {
            UtilHelper.startPermissionActivity(
                this@TutorialsActivity,
                true,
                cartItemsCount)
        }
    }


    /*---------------LOAD LOCATION:---------------------*/
    override fun onLoadLocationResponse(data: NetworkResponse<ResponseModel<SaveLocationBean?>, ErrorBean>) {
        super.onLoadLocationResponse(data)
    }

    override fun onValidateResponse(data: NetworkResponse<ResponseModel<ValidateBean>, ErrorBean>) {
        // Only Loading toggles the dialog. Every response, including Loading, is still forwarded
        // to the inherited handler.
        when (data) {
            is NetworkResponse.Loading -> loader(data.boolean)
            else -> {}
        }
        super.onValidateResponse(data)
    }

    private fun loader(b: Boolean) {
        if (b) progressDialog.show() else progressDialog.dismiss()
    }

    override fun showLoading() {
        // The dialog is shown before the inherited handler runs.
        loader(true)
        super.showLoading()
    }

    override fun getLocation(location: Location?) {
        // The dialog is dismissed on every location callback, including a null location, before
        // the inherited handling runs.
        loader(false)
        super.getLocation(location)
    }
}
