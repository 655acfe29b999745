/*
 * Declares the typed DataStore Preferences keys for app storage; each key pairs a stored name with
 * a fixed value type.
 */
package com.telrelia.customer.util

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object PreferencesKeys {

    /**
     * A plain string, not a preference key, so it is never stored.
     */
    val PREFERENCES_NAME = "telrelia"

    /**
     * String keys hold only text, so objects need serializing first.
     */
    val AUTH_OBJECT = stringPreferencesKey("auth_object")
    val GENDER_OBJECT = stringPreferencesKey("gender_object")
    val CONFIG_OBJECT = stringPreferencesKey("config_object")
    val LOCATION_OBJECT = stringPreferencesKey("location_object")
    val NOTIFICATION_OBJECT = stringPreferencesKey("notification_object")
    val TOKEN = stringPreferencesKey("token")
    val PROMO = stringPreferencesKey("promo")
    val ORDER_LIST = stringPreferencesKey("order_list")
    val LANG = stringPreferencesKey("lang")
    val TUTORIAL = booleanPreferencesKey("tutorial")
    /**
     * Stored name "logout" differs from the constant's name; changing the string orphans saved
     * values.
     */
    val IS_LOGOUT = booleanPreferencesKey("logout")
    val GLOBAL = intPreferencesKey("global")
    val MOBILE_VERIFIED = booleanPreferencesKey("mobile_verified")

}
