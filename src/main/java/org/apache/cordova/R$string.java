/*
 * Holds two public static int values, app_name and go, which can be reassigned because neither is
 * final.
 */
package org.apache.cordova;

public final class R$string {
    public static int app_name = 0x7f050000;
    public static int go = 0x7f050001;
}
