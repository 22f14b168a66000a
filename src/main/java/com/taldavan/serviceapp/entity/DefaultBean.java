package com.taldavan.serviceapp.entity;

/**
 * One row of a single-choice popup list: its text, the value it stands for and whether it is shown.
 */
public class DefaultBean {
    private String name;
    private int type;
    private boolean select;

    public DefaultBean(String name, int type, boolean select) {
        this.name = name;
        this.type = type;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return select;
    }
}
