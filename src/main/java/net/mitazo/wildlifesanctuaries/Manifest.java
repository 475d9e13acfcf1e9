/*
 * Holds one permission name, prefixed with the app package, as a constant.
 */
package net.mitazo.wildlifesanctuaries;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="net.mitazo.wildlifesanctuaries.permission.C2D_MESSAGE";
    }
}
