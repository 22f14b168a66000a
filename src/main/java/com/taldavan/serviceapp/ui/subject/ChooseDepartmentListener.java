/*
 * Callback that hands a chosen user id to whoever implements it.
 */
package com.taldavan.serviceapp.ui.subject;

public interface ChooseDepartmentListener {
    void addPartmentUser(String userId);
}
