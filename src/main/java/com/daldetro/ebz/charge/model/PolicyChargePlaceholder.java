/*
 * An empty class with no fields or methods.
 */
package com.daldetro.ebz.charge.model;

public class PolicyChargePlaceholder {
}
