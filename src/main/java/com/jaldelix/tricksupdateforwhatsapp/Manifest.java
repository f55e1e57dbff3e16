/*
 * Holds the package-scoped C2D_MESSAGE permission name as a constant that code can refer to.
 */
package com.jaldelix.tricksupdateforwhatsapp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.jaldelix.tricksupdateforwhatsapp.permission.C2D_MESSAGE";
    }
}
