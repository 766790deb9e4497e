/*
 * Holds two public static int values, icon and splash, which can be reassigned because neither is
 * final.
 */
package org.apache.cordova;

public final class R$drawable {
    public static int icon = 0x7f020000;
    public static int splash = 0x7f020001;
}
