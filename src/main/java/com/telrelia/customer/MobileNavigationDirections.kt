/*
 * Builds navigation requests for the app's fragment graph: each companion factory returns a
 * NavDirections that pairs an action resource id with a Bundle of arguments for a NavController to
 * follow. Actions that carry data use private data classes whose getArguments writes the fields
 * under fixed string keys. Actions without data use ActionOnlyNavDirections, whose arguments
 * bundle is empty. The keys written here must match the keys the destination fragments read, and
 * every action id must exist in the graph the controller holds.
 */
package com.telrelia.customer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telrelia.customer.model.ComponentList
import com.telrelia.customer.model.Product
import java.io.Serializable
import java.util.Arrays

/**
 * The private constructor stops the outer class from being instantiated, so callers go through the
 * companion factories, which are the only way to reach the private request classes.
 */
class MobileNavigationDirections private constructor() {
  private data class ActionToProductDetailsFragment(
    val productBean: Product? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_ProductDetailsFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check tests the declared Product class, not the runtime object, and Parcelable is
      // tried first, so a class implementing both is stored with putParcelable. If Product
      // implements neither, the bundle has no "productBean" key at all.
      if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
        // The nullable cast lets a null productBean through without throwing, and the Bundle then
        // holds a null entry under the key.
        result.putParcelable("productBean", this.productBean as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
        result.putSerializable("productBean", this.productBean as Serializable?)
      }
      return result
    }
  }

  /**
   * All four ids default to 0 and name defaults to the literal text "name". A call with no
   * arguments therefore sends list_id=0, brand_id=0, sub_id=0, category_id=0 and name="name", and
   * the destination cannot tell a default from an explicit 0.
   */
  private data class ActionToProductFragment(
    val listId: Int = 0,
    val brandId: Int = 0,
    val subId: Int = 0,
    val categoryId: Int = 0,
    val name: String = "name"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_ProductFragment

    /**
     * The keys are snake_case, such as "list_id", while the properties are camelCase. The
     * receiving fragment must read the snake_case keys, so renaming a key on only one side breaks
     * the hand-off.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("list_id", this.listId)
      result.putInt("brand_id", this.brandId)
      result.putInt("sub_id", this.subId)
      result.putInt("category_id", this.categoryId)
      result.putString("name", this.name)
      return result
    }
  }

  /**
   * component has no default, so every caller must supply the array; only position falls back to
   * 0.
   */
  private data class ActionToStoryFragment(
    val position: Int = 0,
    val component: Array<ComponentList>
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_storyFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("position", this.position)
      // The component array can be passed here only because ComponentList is Parcelable.
      result.putParcelableArray("component", this.component)
      return result
    }

    /**
     * Arrays.hashCode hashes the elements, so two requests with equal array contents get the same
     * hash, where the data-class default would hash the array by identity. For example, position 2
     * with an array whose content hash is 100 gives 2*31+100 = 162.
     */
    override fun hashCode(): Int {
      return position * 31 + Arrays.hashCode(component)
    }

    override fun toString(): String {
      return "ActionToStoryFragment(position=$position, component=${component.contentToString()})"
    }
  }

  /**
   * Writes the same five keys with the same defaults as ActionToProductFragment and differs only
   * in the action id, so the product screen reads both requests the same way.
   */
  private data class ActionSubCategoryFragmentToProductFragment(
    val listId: Int = 0,
    val brandId: Int = 0,
    val subId: Int = 0,
    val categoryId: Int = 0,
    val name: String = "name"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_subCategoryFragment_to_ProductFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("list_id", this.listId)
      result.putInt("brand_id", this.brandId)
      result.putInt("sub_id", this.subId)
      result.putInt("category_id", this.categoryId)
      result.putString("name", this.name)
      return result
    }
  }

  companion object {
    /**
     * productBean defaults to null, so a call with no argument still sends an entry holding null
     * whenever Product is Parcelable or Serializable.
     */
    fun actionToProductDetailsFragment(productBean: Product? = null): NavDirections =
        ActionToProductDetailsFragment(productBean)

    fun actionToProductFragment(
      listId: Int = 0,
      brandId: Int = 0,
      subId: Int = 0,
      categoryId: Int = 0,
      name: String = "name",
    ): NavDirections = ActionToProductFragment(listId, brandId, subId, categoryId, name)

    /**
     * ActionOnlyNavDirections carries only the id, and its arguments are an empty Bundle, so the
     * target receives nothing from this request.
     */
    fun actionToSubCategoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_subCategoryFragment)

    fun actionToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_loginFragment)

    fun actionToStoryFragment(position: Int = 0, component: Array<ComponentList>): NavDirections =
        ActionToStoryFragment(position, component)

    fun actionToReferralFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_referralFragment)

    fun actionCartFragmentToCheckOutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cartFragment_to_checkOutFragment)

    fun actionCartFragmentToChooseFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cartFragment_to_chooseFragment)

    fun actionAccountFragmentToAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_accountFragment)

    fun actionAccountFragmentToVerificationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_verificationFragment)

    fun actionAccountFragmentToTermsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_termsFragment)

    fun actionAccountFragmentToProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_profileFragment)

    fun actionAccountFragmentToNotificationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_notificationFragment)

    fun actionAccountFragmentToMyOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_myOrderFragment)

    fun actionAccountFragmentToFavouriteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_favouriteFragment)

    fun actionAccountFragmentToAddressFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_addressFragment)

    fun actionAccountFragmentToFaqsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_faqsFragment)

    fun actionAccountFragmentToLogsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_logsFragment)

    fun actionAccountFragmentToNotificationSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_notificationSettingFragment)

    fun actionProfileFragmentToEditProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_editProfileFragment)

    fun actionEditFragmentToVerificationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editFragment_to_verificationFragment)

    fun actionEditFragmentToEmailVerificationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editFragment_to_emailVerificationFragment)

    fun actionNotificationFragmentToOrderDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notificationFragment_to_orderDetailsFragment)

    fun actionNotificationFragmentToSubCategoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notificationFragment_to_subCategoryFragment)

    fun actionMyOrderFragmentToOrderDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myOrderFragment_to_orderDetailsFragment)

    fun actionMyAddFragmentToMapFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myAddFragment_to_mapFragment)

    fun actionMyAddFragmentToEditFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myAddFragment_to_editFragment)

    fun actionMapFragmentToAddAddressesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mapFragment_to_addAddressesFragment)

    fun actionMapFragmentToEditAddressesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mapFragment_to_editAddressesFragment)

    fun actionAddFragmentToMyAddressFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addFragment_to_myAddressFragment)

    fun actionChooseFragmentToCheckOutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chooseFragment_to_checkOutFragment)

    fun actionCheckFragmentToVerificationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkFragment_to_verificationFragment)

    fun actionCheckFragmentToTrackOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkFragment_to_trackOrderFragment)

    fun actionCheckFragmentToPaymentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkFragment_to_paymentFragment)

    fun actionTrackFragmentToMyOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_trackFragment_to_myOrderFragment)

    fun actionTrackFragmentToAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_trackFragment_to_accountFragment)

    fun actionPaymentFragmentToTrackOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paymentFragment_to_trackOrderFragment)

    /**
     * Takes the same parameters and defaults as actionToProductFragment; only the action id in the
     * returned request differs.
     */
    fun actionSubCategoryFragmentToProductFragment(
      listId: Int = 0,
      brandId: Int = 0,
      subId: Int = 0,
      categoryId: Int = 0,
      name: String = "name",
    ): NavDirections = ActionSubCategoryFragmentToProductFragment(listId, brandId, subId, categoryId,
        name)

    /**
     * Like the other argument-free factories, this returns a new object on each call that holds
     * only this action id.
     */
    fun actionToVerifyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_verifyFragment)
  }
}
