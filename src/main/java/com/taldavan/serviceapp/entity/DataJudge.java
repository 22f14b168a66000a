/*
 * Declares no fields or methods of its own.
 */
package com.taldavan.serviceapp.entity;

public class DataJudge {
}
