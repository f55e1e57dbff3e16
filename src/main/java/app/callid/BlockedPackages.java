/*
 * Holds a fixed set of package names and reports whether a given name belongs to it; the set is
 * filled once when the class loads.
 */
package app.callid;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Fixed set of package names that are treated as blocked.
 */

public final class BlockedPackages {
    private static final Set<String> blockedPackages = new HashSet<String>(Arrays.asList(
            "com.sappalodapps.callblocker", "embware.phoneblocker", "com.ciamedia.caller.id",
            "com.adaffix.publisher.tr.android", "com.cia.android",
            "com.calldorado.cia.glb.android", "com.calldorado.publisher.tr.android",
            "com.ciamedia.findmultieclipse", "com.ciamedia.finddifferences",
            "com.ciamedia.demo.calldorado", "com.badharry.speeddialer"));

    /**
     * Matches by exact string equality, so case differences never match; a null argument returns
     * false.
     */
    public static Boolean isBlockedPackage(String packageName) {
        return blockedPackages.contains(packageName);
    }
}
