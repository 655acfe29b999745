/*
 * Holds the five values a product screen is opened with and converts them to and from a Bundle
 * under fixed string keys. toBundle writes every field, and fromBundle reads each key back. A
 * missing key falls back to the same default the constructor declares, so a round trip gives an
 * equal object.
 */
package com.telrelia.customer.ui.product

import android.os.Bundle

import androidx.navigation.NavArgs

data class ProductFragmentArgs(
  val listId: Int = 0,
  val brandId: Int = 0,
  val subId: Int = 0,
  val categoryId: Int = 0,
  val name: String = "name"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("list_id", this.listId)
    result.putInt("brand_id", this.brandId)
    result.putInt("sub_id", this.subId)
    result.putInt("category_id", this.categoryId)
    result.putString("name", this.name)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(ProductFragmentArgs::class.java.classLoader)
      val __listId : Int
      if (bundle.containsKey("list_id")) {
        __listId = bundle.getInt("list_id")
      } else {
        __listId = 0
      }
      val __brandId : Int
      if (bundle.containsKey("brand_id")) {
        __brandId = bundle.getInt("brand_id")
      } else {
        __brandId = 0
      }
      val __subId : Int
      if (bundle.containsKey("sub_id")) {
        __subId = bundle.getInt("sub_id")
      } else {
        __subId = 0
      }
      val __categoryId : Int
      if (bundle.containsKey("category_id")) {
        __categoryId = bundle.getInt("category_id")
      } else {
        __categoryId = 0
      }
      val __name : String?
      if (bundle.containsKey("name")) {
        __name = bundle.getString("name")
        // A "name" key that is present but null is rejected here, unlike an absent key, which
        // falls back to the default.
        if (__name == null) {
          throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Matches the constructor default, so a bundle with no keys at all gives
        // ProductFragmentArgs().
        __name = "name"
      }
      return ProductFragmentArgs(__listId, __brandId, __subId, __categoryId, __name)
    }
  }
}
