/*
 * Supplies two activity-level objects to Hilt: the hosting activity's support FragmentManager and
 * a progress Dialog whose content is the inflated progress layout.
 */
package com.telrelia.customer.di

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.telrelia.customer.databinding.ProgressLayoutBinding
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ActivityContext

@Module
@InstallIn(ActivityComponent::class)
object ActivityModule {
    @Provides
    fun provideFragmentManager(@ActivityContext context: Context): FragmentManager {
        // The cast requires the injecting activity to be an AppCompatActivity; any other activity
        // fails with ClassCastException.
        return (context as AppCompatActivity).supportFragmentManager
    }

    /** The blocking progress dialog that fragments show while a request runs */
    @Provides
    fun provideProgressBar(@ActivityContext context: Context): Dialog {
        // The method is unscoped, so each injection point receives a new Dialog.
        return Dialog(context).apply {
            setContentView(ProgressLayoutBinding.inflate(LayoutInflater.from(context)).root)
            // Back presses and outside taps cannot dismiss it, so code that shows it must dismiss
            // it.
            setCancelable(false)
        }
    }
}
