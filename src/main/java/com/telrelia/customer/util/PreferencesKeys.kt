package com.telrelia.customer.util

import androidx.datastore.preferences.preferencesKey

object PreferencesKeys {

    val PREFERENCES_NAME = "telrelia"

    val AUTH_OBJECT = preferencesKey<String>("auth_object")
    val GENDER_OBJECT = preferencesKey<String>("gender_object")
    val CONFIG_OBJECT = preferencesKey<String>("config_object")
    val LOCATION_OBJECT = preferencesKey<String>("location_object")
    val NOTIFICATION_OBJECT = preferencesKey<String>("notification_object")
    val TOKEN = preferencesKey<String>("token")
    val PROMO = preferencesKey<String>("promo")
    val ORDER_LIST = preferencesKey<String>("order_list")
    val LANG = preferencesKey<String>("lang")
    val TUTORIAL = preferencesKey<Boolean>("tutorial")
    val IS_LOGOUT = preferencesKey<Boolean>("logout")
    val GLOBAL = preferencesKey<Int>("global")
    val MOBILE_VERIFIED = preferencesKey<Boolean>("mobile_verified")

}
