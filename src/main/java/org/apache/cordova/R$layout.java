/*
 * Holds one public static int value, main, which can be reassigned because it is not final.
 */
package org.apache.cordova;

public final class R$layout {
    public static int main = 0x7f030000;
}
