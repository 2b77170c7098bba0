/*
 * Holds one custom permission name as a string constant under Manifest.permission.
 */
package pl.nordavia.pomagam;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "help.elpis.permission.C2D_MESSAGE";
    }
}
