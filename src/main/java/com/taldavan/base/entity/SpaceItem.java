/*
 * Final class with no fields or methods, so instances carry no data.
 */
package com.taldavan.base.entity;

public final class SpaceItem {
}
