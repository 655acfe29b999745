// Stand-in for the Insider SDK (com.useinsider.insider.InsiderUser): the current user, who logs in with
// identifiers and carries attributes; logout forgets both.
package com.useinsider.insider;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class InsiderUser {
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private final Map<String, String> customAttributes = new LinkedHashMap<>();
    private InsiderIdentifiers identifiers;

    InsiderUser() {
    }

    /**
     * Only keeps the identifiers; unlike the Insider SDK, nothing is sent to the service.
     */
    public InsiderUser login(InsiderIdentifiers identifiers) {
        this.identifiers = identifiers;
        return this;
    }

    public InsiderUser logout() {
        identifiers = null;
        attributes.clear();
        customAttributes.clear();
        return this;
    }

    public InsiderUser setName(String name) {
        attributes.put("name", name);
        return this;
    }

    public InsiderUser setBirthday(Date birthday) {
        attributes.put("birthday", birthday);
        return this;
    }

    public InsiderUser setGender(InsiderGender gender) {
        attributes.put("gender", gender);
        return this;
    }

    public InsiderUser setLanguage(String language) {
        attributes.put("language", language);
        return this;
    }

    public InsiderUser setEmailOptin(boolean optin) {
        attributes.put("email_optin", optin);
        return this;
    }

    public InsiderUser setSMSOptin(boolean optin) {
        attributes.put("sms_optin", optin);
        return this;
    }

    public InsiderUser setWhatsappOptin(boolean optin) {
        attributes.put("whatsapp_optin", optin);
        return this;
    }

    public InsiderUser setLocationOptin(boolean optin) {
        attributes.put("location_optin", optin);
        return this;
    }

    public InsiderUser setCustomAttributeWithString(String key, String value) {
        customAttributes.put(key, value);
        return this;
    }

    /** The identifiers of the logged-in user, or null when nobody is logged in. */
    public InsiderIdentifiers getIdentifiers() {
        return identifiers;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public Map<String, String> getCustomAttributes() {
        return customAttributes;
    }
}
