/*
 * Packs and unpacks the two arguments of the story dialog: a position that defaults to 0 and a
 * required ComponentList array. toBundle writes them under the keys "position" and "component",
 * and fromBundle reads them back under the same keys.
 */
package com.telrelia.customer.ui.newHome

import android.os.Bundle
import androidx.navigation.NavArgs
import com.telrelia.customer.model.ComponentList

data class StoryDialogFragmentArgs(
  val position: Int = 0,
  val component: Array<ComponentList>
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("position", this.position)
    result.putParcelableArray("component", this.component)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoryDialogFragmentArgs {
      // The class loader is set before reading, so that stored ComponentList parcelables can be
      // rebuilt.
      bundle.classLoader = StoryDialogFragmentArgs::class.java.classLoader
      val _position : Int
      if (bundle.containsKey("position")) {
        _position = bundle.getInt("position")
      } else {
        _position = 0
      }
      // A missing position falls back to 0, but a missing component throws.
      if (!bundle.containsKey("component")) {
        throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
      }
      // Each element is cast to ComponentList, and a key present with a null value still throws
      // below.
      val _component : Array<ComponentList>?
      val __component : Array<ComponentList>? =
          bundle.getParcelableArray(
              "component")
              ?.map {it as ComponentList}
              ?.toTypedArray()
      if (__component != null) {
        _component = __component
      } else {
        throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
      }
      return StoryDialogFragmentArgs(_position, _component)
    }
  }
}
