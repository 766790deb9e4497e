/*
 * Holds one public static int value, config, which can be reassigned because it is not final.
 */
package org.apache.cordova;

public final class R$xml {
    public static int config = 0x7f040000;
}
