/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.daldetro.ebz.policy.entity;

public class PolicyData {
}
