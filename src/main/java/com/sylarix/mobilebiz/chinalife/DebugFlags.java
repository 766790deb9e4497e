/*
 * Holds one public compile-time constant flag, enabled, which is set to true.
 */
package com.sylarix.mobilebiz.chinalife;

public final class DebugFlags
{
    public static final boolean enabled = true;
}
