/*
 * Callback receiving a parameter map together with a name and a value.
 */
package com.taldavan.serviceapp.clickinterface;

import java.util.Map;

public interface ISingleAuctionTypeinterface {

    void AuctionTypePopup(Map<String, Object> param, String name, String value);
}
