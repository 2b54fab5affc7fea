/*
 * Holds one permission-name string as a static constant in a nested class.
 */
package com.jalbetia.player;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.trabakho.tb1.permission.C2D_MESSAGE";
    }
}
