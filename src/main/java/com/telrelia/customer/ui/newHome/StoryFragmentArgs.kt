/*
 * Holds the story screen's navigation arguments: a starting index and a required array of
 * ComponentList items. toBundle writes them under the keys "position" and "component", and
 * fromBundle reads them back from those keys. A missing position falls back to 0. A missing or
 * null component array makes fromBundle throw IllegalArgumentException.
 */
package com.telrelia.customer.ui.newHome

import android.os.Bundle
import androidx.navigation.NavArgs
import com.telrelia.customer.model.ComponentList

data class StoryFragmentArgs(
        val position: Int = 0,
        val component: Array<com.telrelia.customer.model.ComponentList>
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("position", this.position)
        result.putParcelableArray("component", this.component)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoryFragmentArgs {
            // Setting the class loader lets the bundle unparcel the app's ComponentList objects.
            bundle.classLoader = StoryFragmentArgs::class.java.classLoader
            val __position : Int
            if (bundle.containsKey("position")) {
                __position = bundle.getInt("position")
            } else {
                __position = 0
            }
            val __component : Array<ComponentList>?
            if (bundle.containsKey("component")) {
                val __paracomponentList = bundle.getParcelableArray("component")
                // getParcelableArray returns a Parcelable array, so each element is cast to
                // ComponentList to rebuild a typed array.
                __component = __paracomponentList?.map { it as ComponentList }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            }
            if (__component == null) {
                throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
            }
            return StoryFragmentArgs(__position, __component)
        }
    }
}
