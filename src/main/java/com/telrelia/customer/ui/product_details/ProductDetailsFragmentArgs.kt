/*
 * Converts the product details screen's single optional product argument between a Bundle and a
 * typed value under the "productBean" key. toBundle writes it as Parcelable or Serializable,
 * whichever Product implements. fromBundle reads it back, returning null when the key is absent
 * and throwing when Product implements neither interface.
 */
package com.telrelia.customer.ui.product_details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telrelia.customer.model.Product
import java.io.Serializable
import kotlin.jvm.JvmStatic

public data class ProductDetailsFragmentArgs(
  public val productBean: Product? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a Product implementing both is stored as Parcelable;
    // implementing neither leaves the bundle empty.
    if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
      result.putParcelable("productBean", this.productBean as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
      result.putSerializable("productBean", this.productBean as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProductDetailsFragmentArgs {
      // Set before reading so the bundle can unmarshal the Product class.
      bundle.classLoader = ProductDetailsFragmentArgs::class.java.classLoader
      val __productBean : Product?
      if (bundle.containsKey("productBean")) {
        if (Parcelable::class.java.isAssignableFrom(Product::class.java) ||
            Serializable::class.java.isAssignableFrom(Product::class.java)) {
          __productBean = bundle.get("productBean") as Product?
        } else {
          throw UnsupportedOperationException(Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __productBean = null
      }
      return ProductDetailsFragmentArgs(__productBean)
    }
  }
}
