/*
 * Package-private enum of three constants, with no fields or methods.
 */
package com.sylarix.mobile.util;

enum HighlightMode
{
    DEFAULT, HIGHLIGHT, INHIBIT

}
