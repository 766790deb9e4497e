/*
 * Static checks over the pending policies held in SessionData. hasActivePolicy reports whether any
 * pending policy is bound. removeMismatchedPolicies rebuilds SessionData's active policies from
 * the bound policies in state PolicyContract.kType whose PolicyTextUtils text differs from the
 * given appVersion.
 */
package com.daldetro.ebz.common.util;

import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.policy.entity.PolicyContract;

import java.util.ArrayList;
import java.util.List;

public class PolicyUtil {
	
	public static boolean hasActivePolicy(){
		
		List<PolicyContract> allPolicies = SessionData.getPendingPolicies();
		// A null list and an empty list both give false.
		if(allPolicies != null && allPolicies.size() > 0){
			
			for(int i=0; i< allPolicies.size(); i++){
				PolicyContract policy = allPolicies.get(i);
				if(policy.isBound()){
					return true;
				}
			}
			
			return false;
		}else{
			return false;
		}
	}
	
	public static boolean removeMismatchedPolicies(String appVersion){
		List<PolicyContract> newPolicies = new ArrayList<PolicyContract>();
		Boolean isNew= true;
		List<PolicyContract> allPolicies = SessionData.getPendingPolicies();
		// A missing pending list is treated as an empty one.
		if(allPolicies == null){
			allPolicies = new ArrayList<PolicyContract>();
		}
		System.out.println("size"+allPolicies.size());
		for(int i=0; i< allPolicies.size(); i++){
			PolicyContract policy = allPolicies.get(i);
			
			if(policy.isBound() && policy.getState().equals(PolicyContract.kType)){
				if(!PolicyTextUtils.getPolicyText(policy.getCustType(), policy).equals(appVersion)){
					newPolicies.add(policy);
					isNew = false;
				}
			}
		}
		// The active list is replaced on every call, with an empty list when nothing was
		// collected.
		SessionData.setActivePolicies(newPolicies);
		// True only when no bound kType policy had text different from appVersion.
		return isNew;
	}
}
