/*
 * Mutable holder of an int name, a String value and a locked flag. Every constructor chains to the
 * one-argument form, so value stays null and locked stays false unless they are passed in.
 */
package com.taldavan.base.entity;

public class BaseItem {
    private int name;
    private String value;
    private boolean locked;

    public BaseItem(int name) {
        this.name = name;
    }

    public BaseItem(int name, boolean locked) {
        this(name);
        this.locked = locked;
    }

    public BaseItem(int name, String value) {
        this(name);
        this.value = value;
    }

    /**
     * new BaseItem(4, "a", true) runs this(4, "a"), which runs this(4), and then sets locked.
     */
    public BaseItem(int name, String value, boolean locked) {
        this(name, value);
        this.locked = locked;
    }

    public final int getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }

    public final boolean getLocked() {
        return locked;
    }

    public final void setName(int name) {
        this.name = name;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }
}
