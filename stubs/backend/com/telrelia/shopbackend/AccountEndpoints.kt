// Stand-in for the Telrelia shop's REST backend, which is not part of the product: sign-in by phone
// and one-time code, tokens, profile, wallet, referrals, push tokens, config, notifications and texts.
package com.telrelia.shopbackend

import com.google.gson.JsonObject

/** The phone in international form (`+9665...`), from `phone` and the dial code, whichever keys carry them. */
private fun Shop.phoneOf(call: Call): String? {
    val phone = call.bodyString("phone", "phone_number", "phoneNumber") ?: return null
    val digits = phone.filter(Char::isDigit).trimStart('0')
    if (phone.startsWith("+")) return "+$digits"
    val dialCode = call.bodyString("country_code", "countryCode", "country", "country_id", "countryId")
        ?.takeIf { it.startsWith("+") || it.length <= 4 }
        ?: call.bodyString("code")?.takeIf { it.startsWith("+") }
        ?: catalogue.section("config").asJsonObject["country"].asJsonObject["code"].asString
    return "+" + dialCode.filter(Char::isDigit) + digits
}

/** The one-time code: `code` unless it is a dial code, or its other spellings. */
private fun oneTimeCodeOf(call: Call): String? =
    call.bodyString("verification_code", "verificationCode", "otp") ?: call.bodyString("code")?.takeUnless { it.startsWith("+") }

private fun Shop.authBean(user: User, token: String?, isNewUser: Boolean? = null) = jsonOf(
    "id" to user.id, "name" to user.name, "email" to user.email, "phone" to user.phone,
    "formatted_phone" to user.phone, "formatted_id" to "C-${user.id}", "birthdate" to user.birthdate,
    "gender" to user.gender, "registration_date" to user.registrationDate, "wallet_balance" to user.walletBalance,
    "token" to token, "is_new_user" to isNewUser,
)

fun Shop.sendOneTimeCode(call: Call): Reply {
    call.bodyString("email")?.let { email ->
        if (requireUser(call).pendingEmail != email) throw ShopError(422, "There is no email change to verify")
        sendCode(email)
        return Reply(null, "We sent a code to $email")
    }
    val phone = phoneOf(call) ?: throw ShopError(422, "Please enter your phone number")
    sendCode(phone)
    return Reply(jsonOf("phone" to phone, "formatted_phone" to phone, "is_new_user" to (userByPhone(phone) == null)), "We sent a code to $phone")
}

fun Shop.signIn(call: Call): Reply {
    val phone = phoneOf(call) ?: throw ShopError(422, "Please enter your phone number")
    checkCode(phone, oneTimeCodeOf(call))
    val isNewUser = userByPhone(phone) == null
    val user = register(phone)
    return Reply(authBean(user, issueToken(user), isNewUser), if (isNewUser) "Welcome" else "Welcome back")
}

fun Shop.refreshToken(call: Call): Reply {
    val user = requireUser(call)
    revokeToken(call.bearer)
    return Reply(authBean(user, issueToken(user)))
}

fun Shop.logout(call: Call): Reply {
    requireUser(call)
    revokeToken(call.bearer)
    return Reply(null, "Signed out")
}

fun Shop.profile(call: Call): Reply = Reply(authBean(requireUser(call), call.bearer))

/** One field at a time; a new email or phone is only taken after its code (`customer/profile/verify`). */
fun Shop.updateProfile(call: Call): Reply {
    val user = requireUser(call)
    call.bodyString("name")?.let { user.name = it }
    call.bodyString("birthdate")?.let { user.birthdate = it }
    call.bodyInt("gender")?.let { gender ->
        if (gender !in 1..2) throw ShopError(422, "Unknown gender")
        user.gender = gender
    }
    val email = call.bodyString("email")
    val nickname = call.bodyString("nickname")
    if (email != null && email != user.email) {
        if ('@' !in email) throw ShopError(422, "Please enter a valid email")
        user.pendingEmail = email
        user.pendingName = nickname
        sendCode(email)
        return Reply(null, "We sent a code to $email")
    }
    nickname?.let { user.name = it }
    val phone = phoneOf(call)
    if (phone != null && phone != user.phone) {
        if (userByPhone(phone) != null) throw ShopError(422, "This phone number belongs to another account")
        user.pendingPhone = phone
        sendCode(phone)
        return Reply(null, "We sent a code to $phone")
    }
    return Reply(authBean(user, call.bearer), "Profile updated")
}

fun Shop.verifyProfile(call: Call): Reply {
    val user = requireUser(call)
    val email = call.bodyString("email")
    if (email != null) {
        if (email != user.pendingEmail) throw ShopError(422, "There is no email change to verify")
        checkCode(email, oneTimeCodeOf(call))
        user.email = email
        (call.bodyString("name") ?: user.pendingName)?.let { user.name = it }
        user.pendingEmail = null
    } else {
        val phone = phoneOf(call)
        if (phone == null || phone != user.pendingPhone) throw ShopError(422, "There is no phone change to verify")
        checkCode(phone, oneTimeCodeOf(call))
        changePhone(user, phone)
        user.pendingPhone = null
    }
    return Reply(authBean(user, call.bearer), "Profile updated")
}

fun Shop.walletLogs(call: Call): Reply = Reply(page(requireUser(call).walletLogs, call))

fun Shop.referrals(call: Call): Reply {
    val user = requireUser(call)
    val code = "REF${user.id}"
    val referral = catalogue.localize(catalogue.section("referral"), call.language).asJsonObject
    referral.addProperty("code", code)
    referral.addProperty("share_text", referral["share_text"].asString.replace("{code}", code))
    return Reply(referral)
}

fun Shop.addPushToken(call: Call): Reply {
    val token = call.bodyString("token") ?: throw ShopError(422, "Missing push token")
    val session = sessionOf(call)
    session.pushTokens[token] = call.bodyInt("device_type")
    return Reply(session.pushTokens.size)
}

fun Shop.config(call: Call): Reply {
    call.query("notification_id")?.let { openedNotifications.add(it) }
    return Reply(catalogue.section("config"))
}

fun Shop.tutorials(call: Call): Reply = Reply(catalogue.section("tutorials"))
fun Shop.faqs(call: Call): Reply = Reply(page(catalogue.objects("faqs"), call))
fun Shop.help(call: Call): Reply = Reply(catalogue.section("help"))
fun Shop.cancellationReasons(call: Call): Reply = Reply(catalogue.section("cancellation_reasons"))

/** The user's own notifications (orders) first, then the shop's announcements. */
fun Shop.notifications(call: Call): Reply =
    Reply(page(requireUser(call).notifications + catalogue.objects("notifications"), call))

fun Shop.notificationSettings(call: Call): Reply = Reply(requireUser(call).notificationSettings)

fun Shop.updateNotificationSettings(call: Call): Reply {
    val settings: JsonObject = requireUser(call).notificationSettings
    for (key in listOf("email_notifications", "notify_general", "sms_notifications")) {
        call.bodyBoolean(key)?.let { settings.addProperty(key, it) }
    }
    return Reply(settings, "Settings saved")
}
