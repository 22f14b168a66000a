/*
 * Callback passing a position and a string value to its implementer.
 */
package com.taldavan.serviceapp.clickinterface;

public interface InterfaceSubject {

    void SubjectClickli(int postion, String value);
}
