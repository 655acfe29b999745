// Stand-in for the Insider SDK (com.useinsider.insider.InsiderCallbackType): the kind of action an InsiderCallback is told.
package com.useinsider.insider;

public enum InsiderCallbackType {
    NOTIFICATION_OPEN
}
