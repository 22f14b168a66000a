/*
 * Plain holder of three strings, entrust, transaction and payback, each with a getter and a
 * setter. It carries no annotations, and every field stays null until its setter is called.
 */
package com.taldavan.module_core.entity;

public final class UserData {
    private String entrust;
    private String transaction;
    private String payback;

    public final String getEntrust() {
        return this.entrust;
    }

    public final String getTransaction() {
        return this.transaction;
    }

    public final String getPayback() {
        return this.payback;
    }

    public final void setEntrust(String entrust) {
        this.entrust = entrust;
    }

    public final void setTransaction(String transaction) {
        this.transaction = transaction;
    }

    public final void setPayback(String payback) {
        this.payback = payback;
    }
}
