/*
 * Shows one image full screen, loaded by Glide from a string extra on the launching intent, with a
 * close button that leaves.
 */
package com.telrelia.customer.ui.product_details

import android.os.Bundle
import com.bumptech.glide.Glide
import com.telrelia.customer.databinding.ActivityFullViewBinding
import com.telrelia.customer.util.IntentKeys
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FullViewActivity : Hilt_FullViewActivity() {
    /**
     * Assigned in onCreate before any view use; reading it earlier throws.
     */
    private lateinit var mBinding: ActivityFullViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityFullViewBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // The request follows this activity's lifecycle.
        Glide.with(this)
            .load(intent.getStringExtra(IntentKeys.IMAGE))
            .into(mBinding.image)

        // Close acts like the back action.
        mBinding.closeBtn.setOnClickListener {
            onBackPressed()
        }
    }
}
