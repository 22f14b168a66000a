/*
 * Callback passing an int index and a key string to its implementer.
 */
package com.taldavan.serviceapp.clickinterface;

public interface IKeyTypeInterface {

    void Keytypeinterface(int i, String key);
}
