/*
 * Wraps a value that may be null. get throws NoSuchElementException when it is null, isEmpty
 * reports that case, and getIncludeNull returns the value without any check.
 */
package com.taldavan.base.net;

import java.util.NoSuchElementException;

public final class Optional<M> {
    private final M value;

    public Optional(M t) {
        this.value = t;
    }

    public final M get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        } else {
            return value;
        }
    }

    public final boolean isEmpty() {
        return value == null;
    }

    public final M getIncludeNull() {
        return value;
    }
}
