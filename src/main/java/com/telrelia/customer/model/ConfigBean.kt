/*
 * Holds settings read from one JSON object: an app version, a country list and a single country,
 * slider and stories speeds, greeting and welcome texts, and several Boolean flags. Every property
 * has a default, so any subset of keys may be missing from the input.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asks Moshi for a dedicated adapter class for ConfigBean in place of its reflective one.
 */
@JsonClass(generateAdapter = true)
data class ConfigBean(
    @Json(name = "app_version")
    val appVersion: AppVersion? = null, // maps 'app_version'
    @Json(name = "countries")
    val countries: List<Country>? = null, // maps 'countries'
    @Json(name = "country")
    val country: Country? = null, // maps 'country'
    @Json(name = "show_tutorial")
    val showTutorial: Boolean? = null, // maps 'show_tutorial'
    @Json(name = "slider_speed")
    val sliderSpeed: Long = 0L, // maps 'slider_speed'
    @Json(name = "stories_speed")
    val storiesSpeed: Long = 0L, // maps 'stories_speed'
    @Json(name = "greeting_message")
    val greetingMessage: String? = null, // maps 'greeting_message'
    @Json(name = "welcome_message")
    val welcomeMessage: String? = null, // maps 'welcome_message'
    @Json(name = "welcome_default_message")
    val welcomeDefaultMessage: String? = null, // maps 'welcome_default_message'
    @Json(name = "is_referral_enabled")
    val isReferralEnabled: Boolean? = null, // maps 'is_referral_enabled'
    @Json(name = "wallet_balance_forced")
    val walletBalanceForced: Boolean? = null, // maps 'wallet_balance_forced'
    @Json(name = "email_forced")
    val emailForced: Boolean? = null, // maps 'email_forced'
    @Json(name = "force_update_enabled")
    val forceUpdateEnabled: Boolean? = null, // maps 'force_update_enabled'
    @Json(name = "show_login_at_start")
    val showLoginAtStart: Boolean? = null // maps 'show_login_at_start'
)
