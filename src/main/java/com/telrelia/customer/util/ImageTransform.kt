/*
 * Shrinks bitmaps to fit within given limits while keeping the aspect ratio. It does this either
 * directly through scaleBitmap or as a Picasso Transformation built by transfer.
 */
package com.telrelia.customer.util

import android.graphics.Bitmap
import com.squareup.picasso.Transformation
import timber.log.Timber

object ImageTransform {
    fun transfer(maxWidth: Int = 512, maxHeight: Int = 512) = object : Transformation {
        override fun transform(source: Bitmap): Bitmap? {
            var result = source
            try {
                result = scaleBitmap(source, maxWidth, maxHeight)
                // The source is recycled when a new bitmap replaces it. When scaleBitmap returned
                // the source itself, recycling it would destroy the result.
                if (source.isRecycled || source.sameAs(result)) {
                    return result
                }
                source.recycle()
            } catch (E: Exception) {
                Timber.e(E)
            }
            return result
        }

        override fun key(): String {
            return "transformation desiredWidth"
        }
    }

    fun scaleBitmap(bm: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        var width = bm.width
        var height = bm.height

        if (width <= maxWidth && height <= maxHeight) {
            // No need to scale, return the original bitmap
            return bm
        }

        if (width > height) {
            // landscape
            val ratio = width.toFloat() / maxWidth
            width = maxWidth
            height = (height / ratio).toInt()
        } else if (height > width) {
            // portrait
            val ratio = height.toFloat() / maxHeight
            height = maxHeight
            width = (width / ratio).toInt()
        } else {
            // square
            width = maxWidth
            height = maxHeight
        }

        return Bitmap.createScaledBitmap(bm, width, height, true)
    }
}
