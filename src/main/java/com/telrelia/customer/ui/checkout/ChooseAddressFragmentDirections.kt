/*
 * Exposes navigation actions for ChooseAddressFragment as companion functions. Each function
 * forwards its arguments unchanged to the matching MobileNavigationDirections function and returns
 * that result. The class holds no state and cannot be instantiated, so callers only use the
 * companion. The product-list helpers share their defaults: every numeric id defaults to 0 and
 * name defaults to "name".
 */
package com.telrelia.customer.ui.checkout

import androidx.navigation.NavDirections
import com.telrelia.customer.MobileNavigationDirections
import com.telrelia.customer.model.ComponentList
import com.telrelia.customer.model.Product

/**
 * The private constructor leaves the companion as the only entry point.
 */
class ChooseAddressFragmentDirections private constructor() {
  companion object {
    /**
     * With no argument, a null product is forwarded as is.
     */
    fun actionToProductDetailsFragment(productBean: Product? = null) =
        MobileNavigationDirections.actionToProductDetailsFragment(productBean)

    /**
     * The arguments are forwarded by position, so their order must match the target's. For
     * example, actionToProductFragment(brandId = 5) forwards (0, 5, 0, 0, "name").
     */
    fun actionToProductFragment(
      listId: Int = 0,
      brandId: Int = 0,
      subId: Int = 0,
      categoryId: Int = 0,
      name: String = "name"
    ) = MobileNavigationDirections.actionToProductFragment(listId, brandId, subId, categoryId,
        name)

    fun actionToSubCategoryFragment() = MobileNavigationDirections.actionToSubCategoryFragment()

    fun actionToLoginFragment() = MobileNavigationDirections.actionToLoginFragment()

    /**
     * component has no default, so callers must always supply the array; only position defaults,
     * to 0.
     */
    fun actionToStoryFragment(position: Int = 0, component: Array<ComponentList>) =
        MobileNavigationDirections.actionToStoryFragment(position, component)

    fun actionToReferralFragment() = MobileNavigationDirections.actionToReferralFragment()

    /**
     * ChooseAddressFragment does not call this; it reaches the checkout screen by raw action id
     * with a bundle instead.
     */
    fun actionCartFragmentToCheckOutFragment() =
        MobileNavigationDirections.actionCartFragmentToCheckOutFragment()

    fun actionCartFragmentToChooseFragment() =
        MobileNavigationDirections.actionCartFragmentToChooseFragment()

    fun actionAccountFragmentToAccountFragment() =
        MobileNavigationDirections.actionAccountFragmentToAccountFragment()

    fun actionAccountFragmentToVerificationFragment() =
        MobileNavigationDirections.actionAccountFragmentToVerificationFragment()

    fun actionAccountFragmentToTermsFragment() =
        MobileNavigationDirections.actionAccountFragmentToTermsFragment()

    fun actionAccountFragmentToProfileFragment() =
        MobileNavigationDirections.actionAccountFragmentToProfileFragment()

    fun actionAccountFragmentToNotificationFragment() =
        MobileNavigationDirections.actionAccountFragmentToNotificationFragment()

    fun actionAccountFragmentToMyOrderFragment() =
        MobileNavigationDirections.actionAccountFragmentToMyOrderFragment()

    fun actionAccountFragmentToFavouriteFragment() =
        MobileNavigationDirections.actionAccountFragmentToFavouriteFragment()

    fun actionAccountFragmentToAddressFragment() =
        MobileNavigationDirections.actionAccountFragmentToAddressFragment()

    fun actionAccountFragmentToFaqsFragment() =
        MobileNavigationDirections.actionAccountFragmentToFaqsFragment()

    fun actionAccountFragmentToLogsFragment() =
        MobileNavigationDirections.actionAccountFragmentToLogsFragment()

    fun actionAccountFragmentToNotificationSettingFragment() =
        MobileNavigationDirections.actionAccountFragmentToNotificationSettingFragment()

    fun actionProfileFragmentToEditProfileFragment() =
        MobileNavigationDirections.actionProfileFragmentToEditProfileFragment()

    fun actionEditFragmentToVerificationFragment() =
        MobileNavigationDirections.actionEditFragmentToVerificationFragment()

    fun actionEditFragmentToEmailVerificationFragment() =
        MobileNavigationDirections.actionEditFragmentToEmailVerificationFragment()

    fun actionNotificationFragmentToOrderDetailsFragment() =
        MobileNavigationDirections.actionNotificationFragmentToOrderDetailsFragment()

    fun actionNotificationFragmentToSubCategoryFragment() =
        MobileNavigationDirections.actionNotificationFragmentToSubCategoryFragment()

    fun actionMyOrderFragmentToOrderDetailsFragment() =
        MobileNavigationDirections.actionMyOrderFragmentToOrderDetailsFragment()

    fun actionMyAddFragmentToMapFragment() =
        MobileNavigationDirections.actionMyAddFragmentToMapFragment()

    fun actionMyAddFragmentToEditFragment() =
        MobileNavigationDirections.actionMyAddFragmentToEditFragment()

    fun actionMapFragmentToAddAddressesFragment() =
        MobileNavigationDirections.actionMapFragmentToAddAddressesFragment()

    fun actionMapFragmentToEditAddressesFragment() =
        MobileNavigationDirections.actionMapFragmentToEditAddressesFragment()

    fun actionAddFragmentToMyAddressFragment() =
        MobileNavigationDirections.actionAddFragmentToMyAddressFragment()

    /**
     * Most helpers, like this one, take no arguments and only forward the call. Only the
     * product-details, product-list, story and subcategory-to-product helpers carry parameters.
     */
    fun actionChooseFragmentToCheckOutFragment() =
        MobileNavigationDirections.actionChooseFragmentToCheckOutFragment()

    fun actionCheckFragmentToVerificationFragment() =
        MobileNavigationDirections.actionCheckFragmentToVerificationFragment()

    fun actionCheckFragmentToTrackOrderFragment() =
        MobileNavigationDirections.actionCheckFragmentToTrackOrderFragment()

    fun actionCheckFragmentToPaymentFragment() =
        MobileNavigationDirections.actionCheckFragmentToPaymentFragment()

    fun actionTrackFragmentToMyOrderFragment() =
        MobileNavigationDirections.actionTrackFragmentToMyOrderFragment()

    fun actionTrackFragmentToAccountFragment() =
        MobileNavigationDirections.actionTrackFragmentToAccountFragment()

    fun actionPaymentFragmentToTrackOrderFragment() =
        MobileNavigationDirections.actionPaymentFragmentToTrackOrderFragment()

    /**
     * Uses the same forwarding and defaults as actionToProductFragment; with no arguments it
     * forwards (0, 0, 0, 0, "name").
     */
    fun actionSubCategoryFragmentToProductFragment(
      listId: Int = 0,
      brandId: Int = 0,
      subId: Int = 0,
      categoryId: Int = 0,
      name: String = "name"
    ) = MobileNavigationDirections.actionSubCategoryFragmentToProductFragment(listId, brandId, subId,
        categoryId, name)

    /**
     * Like the others, this helper builds nothing itself and relies entirely on
     * MobileNavigationDirections.
     */
    fun actionToVerifyFragment() = MobileNavigationDirections.actionToVerifyFragment()
  }
}
