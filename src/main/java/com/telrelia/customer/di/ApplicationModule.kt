/*
 * Declares a Dagger module that contributes no bindings of its own.
 */
package com.telrelia.customer.di

import dagger.Module

@Module
object ApplicationModule
