/*
 * Holds the API base URL constants, with BASE_URL aliasing the production one.
 */
package com.telrelia.customer.network.webService

object UrlsConstants {
    const val BRAND_NEW_PRODUCTION_URL = "https://production-cdn.example/api/"
    const val DEVELOPMENT_URL = "http://203.0.113.10:9696/api/"
    const val BASE_URL = BRAND_NEW_PRODUCTION_URL
}
