/*
 * Holds mutable process-wide settings in memory, lost when the process ends.
 */
package com.telrelia.customer.util

object SaveConfig {
     var countryId = ""
     var currencyApp = ""
     var currencyIso = ""
     private var topicId = ""
     var sliderSpeed : Long = 0
}
