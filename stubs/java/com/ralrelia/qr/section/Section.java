/*
 * Stand-in for the Lingling door-lock QR SDK (not served): one section of a door-lock QR code,
 * its encoded text and that text's length.
 */
package com.ralrelia.qr.section;

public abstract class Section {
    protected String content;
    protected int length;
}
