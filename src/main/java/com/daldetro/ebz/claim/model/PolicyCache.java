/*
 * Process-wide static store for two lists of PolicyDetail2, policies and pendingPolicies; each
 * stays null until set and is returned as the same list reference.
 */
package com.daldetro.ebz.claim.model;

import java.util.List;

public class PolicyCache {

	private static List<PolicyDetail2> policies;
	private static List<PolicyDetail2> pendingPolicies;

	public static List<PolicyDetail2> getPolicies() {
		return policies;
	}

	public static void setPolicies(List<PolicyDetail2> policies) {
		PolicyCache.policies = policies;
	}

	public static List<PolicyDetail2> getPendingPolicies() {
		return pendingPolicies;
	}

	public static void setPendingPolicies(List<PolicyDetail2> pendingPolicies) {
		PolicyCache.pendingPolicies = pendingPolicies;
	}

}
