/*
 * Masks password text with asterisks by wrapping the source in a CharSequence view that keeps the
 * source's length but answers '*' for every index.
 */
package com.taldavan.serviceapp;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Shows every character of a password as '*' instead of a dot.
 */
public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // The wrapper reads the source rather than copying it, so its length follows later edits
        // of an Editable source.
        return new AsteriskCharSequence(source);
    }

    private static class AsteriskCharSequence implements CharSequence {
        private final CharSequence source;

        AsteriskCharSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            return '*';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Subsequences stay masked and keep the length of the requested range.
            return new AsteriskCharSequence(source.subSequence(start, end));
        }

        @Override
        public String toString() {
            char[] stars = new char[length()];
            java.util.Arrays.fill(stars, '*');
            return new String(stars);
        }
    }
}
