/*
 * A plain mutable holder that pairs an integer with a package-name string; each getter and setter
 * reads or writes its field directly, with no checks.
 */
package com.jalbetia.player.bui;

public class ActiveVar {
    private int number;
    private String packagename;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }
}
