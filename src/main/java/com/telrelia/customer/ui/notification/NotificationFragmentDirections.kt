/*
 * Builds the navigation actions the notification screen can take, as factory functions that each
 * forward their arguments unchanged to the same-named function on MobileNavigationDirections and
 * return its NavDirections. A caller builds a direction here and hands it to a NavController to
 * move. No state is kept, so the functions can be called in any order. Defaults declared here (0
 * for ids, "name" for the title, null for the product) apply only when a caller leaves that
 * argument out.
 */
package com.telrelia.customer.ui.notification

import androidx.navigation.NavDirections
import com.telrelia.customer.MobileNavigationDirections
import com.telrelia.customer.model.ComponentList
import com.telrelia.customer.model.Product

/**
 * The private constructor blocks creating instances from outside, so the functions are used only
 * through the companion object.
 */
class NotificationFragmentDirections private constructor() {
  public companion object {
    /**
     * With no product given, the null default is forwarded as is.
     */
    public fun actionToProductDetailsFragment(productBean: Product? = null): NavDirections =
        MobileNavigationDirections.actionToProductDetailsFragment(productBean)

    /**
     * The five arguments are forwarded by position, so their order here (listId, brandId, subId,
     * categoryId, name) must match the shared function. Swapping two Int ids would still compile
     * but send the wrong values. For example, actionToProductFragment(brandId = 7) forwards (0, 7,
     * 0, 0, "name").
     */
    public fun actionToProductFragment(
      listId: Int = 0,
      brandId: Int = 0,
      subId: Int = 0,
      categoryId: Int = 0,
      name: String = "name",
    ): NavDirections = MobileNavigationDirections.actionToProductFragment(listId, brandId, subId,
        categoryId, name)

    /**
     * Most functions from here on take no arguments and return whatever the shared function
     * returns. Giving a destination an argument means changing both this signature and the
     * forwarded call.
     */
    public fun actionToSubCategoryFragment(): NavDirections =
        MobileNavigationDirections.actionToSubCategoryFragment()

    public fun actionToLoginFragment(): NavDirections =
        MobileNavigationDirections.actionToLoginFragment()

    /**
     * component has no default, so every caller must supply the story array, while position falls
     * back to 0.
     */
    public fun actionToStoryFragment(position: Int = 0, component: Array<ComponentList>):
        NavDirections = MobileNavigationDirections.actionToStoryFragment(position, component)

    public fun actionToReferralFragment(): NavDirections =
        MobileNavigationDirections.actionToReferralFragment()

    public fun actionCartFragmentToCheckOutFragment(): NavDirections =
        MobileNavigationDirections.actionCartFragmentToCheckOutFragment()

    public fun actionCartFragmentToChooseFragment(): NavDirections =
        MobileNavigationDirections.actionCartFragmentToChooseFragment()

    public fun actionAccountFragmentToAccountFragment(): NavDirections =
        MobileNavigationDirections.actionAccountFragmentToAccountFragment()

    public fun actionAccountFragmentToVerificationFragment(): NavDirections =
        MobileNavigationDirections.actionAccountFragmentToVerificationFragment()

    public fun actionAccountFragmentToTermsFragment(): NavDirections =
        MobileNavigationDirections.actionAccountFragmentToTermsFragment()

    public fun actionAccountFragmentToProfileFragment(): NavDirections =
        MobileNavigationDirections.actionAccountFragmentToProfileFragment()

    public fun actionAccountFragmentToNotificationFragment(): NavDirections =
        MobileNavigationDirections.actionAccountFragmentToNotificationFragment()

    public fun actionAccountFragmentToMyOrderFragment(): NavDirections =
        MobileNavigationDirections.actionAccountFragmentToMyOrderFragment()

    public fun actionAccountFragmentToFavouriteFragment(): NavDirections =
        MobileNavigationDirections.actionAccountFragmentToFavouriteFragment()

    public fun actionAccountFragmentToAddressFragment(): NavDirections =
        MobileNavigationDirections.actionAccountFragmentToAddressFragment()

    public fun actionAccountFragmentToFaqsFragment(): NavDirections =
        MobileNavigationDirections.actionAccountFragmentToFaqsFragment()

    public fun actionAccountFragmentToLogsFragment(): NavDirections =
        MobileNavigationDirections.actionAccountFragmentToLogsFragment()

    public fun actionAccountFragmentToNotificationSettingFragment(): NavDirections =
        MobileNavigationDirections.actionAccountFragmentToNotificationSettingFragment()

    public fun actionProfileFragmentToEditProfileFragment(): NavDirections =
        MobileNavigationDirections.actionProfileFragmentToEditProfileFragment()

    public fun actionEditFragmentToVerificationFragment(): NavDirections =
        MobileNavigationDirections.actionEditFragmentToVerificationFragment()

    public fun actionEditFragmentToEmailVerificationFragment(): NavDirections =
        MobileNavigationDirections.actionEditFragmentToEmailVerificationFragment()

    /**
     * Actions named after other screens (account, cart, map, track, payment) are also offered
     * here, because each one resolves through the shared MobileNavigationDirections rather than
     * through an action of this screen.
     */
    public fun actionNotificationFragmentToOrderDetailsFragment(): NavDirections =
        MobileNavigationDirections.actionNotificationFragmentToOrderDetailsFragment()

    public fun actionNotificationFragmentToSubCategoryFragment(): NavDirections =
        MobileNavigationDirections.actionNotificationFragmentToSubCategoryFragment()

    public fun actionMyOrderFragmentToOrderDetailsFragment(): NavDirections =
        MobileNavigationDirections.actionMyOrderFragmentToOrderDetailsFragment()

    public fun actionMyAddFragmentToMapFragment(): NavDirections =
        MobileNavigationDirections.actionMyAddFragmentToMapFragment()

    public fun actionMyAddFragmentToEditFragment(): NavDirections =
        MobileNavigationDirections.actionMyAddFragmentToEditFragment()

    public fun actionMapFragmentToAddAddressesFragment(): NavDirections =
        MobileNavigationDirections.actionMapFragmentToAddAddressesFragment()

    public fun actionMapFragmentToEditAddressesFragment(): NavDirections =
        MobileNavigationDirections.actionMapFragmentToEditAddressesFragment()

    public fun actionAddFragmentToMyAddressFragment(): NavDirections =
        MobileNavigationDirections.actionAddFragmentToMyAddressFragment()

    public fun actionChooseFragmentToCheckOutFragment(): NavDirections =
        MobileNavigationDirections.actionChooseFragmentToCheckOutFragment()

    public fun actionCheckFragmentToVerificationFragment(): NavDirections =
        MobileNavigationDirections.actionCheckFragmentToVerificationFragment()

    public fun actionCheckFragmentToTrackOrderFragment(): NavDirections =
        MobileNavigationDirections.actionCheckFragmentToTrackOrderFragment()

    public fun actionCheckFragmentToPaymentFragment(): NavDirections =
        MobileNavigationDirections.actionCheckFragmentToPaymentFragment()

    public fun actionTrackFragmentToMyOrderFragment(): NavDirections =
        MobileNavigationDirections.actionTrackFragmentToMyOrderFragment()

    public fun actionTrackFragmentToAccountFragment(): NavDirections =
        MobileNavigationDirections.actionTrackFragmentToAccountFragment()

    public fun actionPaymentFragmentToTrackOrderFragment(): NavDirections =
        MobileNavigationDirections.actionPaymentFragmentToTrackOrderFragment()

    /**
     * This takes the same parameters and defaults as actionToProductFragment but forwards to a
     * differently named shared action. Keep both signatures in step if the product arguments
     * change.
     */
    public fun actionSubCategoryFragmentToProductFragment(
      listId: Int = 0,
      brandId: Int = 0,
      subId: Int = 0,
      categoryId: Int = 0,
      name: String = "name",
    ): NavDirections = MobileNavigationDirections.actionSubCategoryFragmentToProductFragment(listId,
        brandId, subId, categoryId, name)

    /**
     * Any new entry needs a matching function on MobileNavigationDirections, or this file will not
     * compile.
     */
    public fun actionToVerifyFragment(): NavDirections =
        MobileNavigationDirections.actionToVerifyFragment()
  }
}
