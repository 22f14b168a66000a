/*
 * Holds one row of user activity data: a double colour marker, a title string and a count kept as
 * a string, each with a getter and a setter.
 */
package com.taldavan.serviceapp.entity;

public class UseractivityBean {

            /**
             * These fields have package access, so code in the same package can change them
             * without going through the setters.
             */
            double colortype;//首位，末位，普通的颜色区分点
            String titledes;//对应的类型classify：类型。比如创建用户、充值用户
    /**
     * Stored as text, so any sum or comparison needs parsing first, and a non-numeric value fails
     * at that step.
     */
    String everytypeRate;//每个集合中的总人数

    public UseractivityBean(double colortype, String titledes, String everytypeRate) {
        this.colortype = colortype;
        this.titledes = titledes;
        this.everytypeRate = everytypeRate;
    }

    public double getColortype() {
        return colortype;
    }

    public void setColortype(double colortype) {
        this.colortype = colortype;
    }

    public String getTitledes() {
        return titledes;
    }

    public void setTitledes(String titledes) {
        this.titledes = titledes;
    }

    public String getEverytypeRate() {
        return everytypeRate;
    }

    public void setEverytypeRate(String everytypeRate) {
        this.everytypeRate = everytypeRate;
    }
}
