/*
 * Declares an empty final class with no fields or methods.
 */
package org.apache.cordova;

public final class R$attr {
}
