/*
 * Holds a mutable flag and an int for a gender dialog, mapped to snake_case JSON keys, with
 * defaults false and 0.
 */
package com.telrelia.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenderBean(
  @Json(name = "should_show_gender_dialog")
  var shouldShowGenderDialog: Boolean = false,
  @Json(name = "gender_dialog_presented")
  var genderDialogPresented: Int = 0
)
