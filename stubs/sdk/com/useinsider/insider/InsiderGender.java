// Stand-in for the Insider SDK (com.useinsider.insider.InsiderGender): a user's gender.
package com.useinsider.insider;

public enum InsiderGender {
    MALE,
    FEMALE
}
