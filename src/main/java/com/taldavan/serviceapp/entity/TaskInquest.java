/*
 * Declares an empty class with no fields or methods; only its type exists.
 */
package com.taldavan.serviceapp.entity;

public class TaskInquest {
}
