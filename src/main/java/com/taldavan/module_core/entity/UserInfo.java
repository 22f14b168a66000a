/*
 * Final class with no fields or methods, so instances carry no data.
 */
package com.taldavan.module_core.entity;

public final class UserInfo {
}
