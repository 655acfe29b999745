/*
 * Marks a provider or injection point so the injector picks this binding; retained at runtime.
 */
package com.telrelia.customer.di.qualifier

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthWebServiceQualifier
