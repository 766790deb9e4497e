/*
 * Holds one public static int value, appView, which can be reassigned because it is not final.
 */
package org.apache.cordova;

public final class R$id {
    public static int appView = 0x7f060000;
}
