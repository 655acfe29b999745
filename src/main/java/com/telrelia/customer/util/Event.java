package com.telrelia.customer.util;

/**
 * Wraps a value published through LiveData so that it is handled once
 * (Java, so that Kotlin callers may read it as `contentIfNotHandled` or call `getContentIfNotHandled()`).
 */
public class Event<T> {
    private final T content;
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    /** Returns the content the first time, then null. */
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }
}
