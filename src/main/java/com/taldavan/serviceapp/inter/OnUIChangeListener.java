/*
 * Callback that hands an untyped list of items to the listener.
 */
package com.taldavan.serviceapp.inter;

import java.util.List;

public interface OnUIChangeListener  {
    void getItems(List<Object> list);
}
