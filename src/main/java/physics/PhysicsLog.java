/*
 * Routes physics messages to Android's debug log, with logPhysics passing the fixed tag
 * PhysicsWorld to logDebug. The public verbose and enabled flags do not gate these calls.
 */
package physics;

import android.util.Log;

/**
 * 用于物理模块的log，方便仅打印物理相关Log
 */
public class PhysicsLog {
    public static boolean verbose;

    public static boolean enabled;

    public static boolean getVerbose() {
        return verbose;
    }

    public static boolean getEnabled() {
        return enabled;
    }

    public static void logPhysics(String message) {
        logDebug("PhysicsWorld", message);
    }

    public static void logDebug(String label, String message) {
        Log.d(label, message);
    }
}
