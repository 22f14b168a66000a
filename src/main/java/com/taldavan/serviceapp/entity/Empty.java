/*
 * A class with no members beyond those every Object has.
 */
package com.taldavan.serviceapp.entity;

public class Empty {
}
