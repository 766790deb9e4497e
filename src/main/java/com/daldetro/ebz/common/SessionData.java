/*
 * Keeps the app's loaded policy, claim, payment, loan, card and city data in static fields, so
 * every screen in the process reads and writes one shared copy. Each setter stores the reference
 * it is given, and each getter hands back that same reference, so a list changed through one
 * caller is seen by all others without another set call. Nothing here fetches data or checks the
 * loaded flag, so a getter called before its setter returns null. The card and claim form can be
 * reset to null with their clear methods, and createActiveCard swaps in a freshly reset card.
 */
package com.daldetro.ebz.common;

import com.daldetro.ebz.activecard.entiies.CardActivationData;
import com.daldetro.ebz.claim.model.FormSections;
import com.daldetro.ebz.policy.entity.PolicyBrief;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.PolicyDetail2;
import com.daldetro.ebz.policy.entity.PolicyDocument;
import com.daldetro.ebz.policy.entity.PolicyProduct;
import com.daldetro.ebz.policy.entity.PolicyQuad;
import com.daldetro.ebz.policy.entity.PolicyStatus;
import com.daldetro.ebz.policy.entity.PolicyTriple;
import com.daldetro.ebz.policy.entity.record.PolicyRecord;

import java.util.List;

/**
 * All members are static; an instance carries no state of its own.
 */
public class SessionData {
    private static PolicyBrief policyDetail;
    private static List<PolicyContract> primaryPolicies;
    private static List<PolicyContract> secondaryPolicies;
    private static List<String> pendingIds;
    private static List<String> selectedIds;
    private static List<PolicyTriple> claims;

    private static List<PolicyQuad> payments;
    private static List<PolicyDetail2> loans;
    private static List<PolicyContract> pendingPolicies;
    private static List<PolicyContract> lapsedPolicies;
    private static List<PolicyContract> stoppedPolicies;
    private static List<PolicyContract> activePolicies;
    private static PolicyRecord policyStatus;
    private static List<PolicyProduct> endorsements;
    private static List<PolicyStatus> bonuses;

    private static FormSections claimForm;
    private static CardActivationData activeCard;
    private static PolicyDocument insured;
    /**
     * Starts as an empty string rather than null, so getCurrentCity returns a non-null value until
     * a caller stores null.
     */
    private static String currentCity = "";
    /**
     * Public as well as reachable through isLoaded and setLoaded, so code can change it directly;
     * both routes touch this one field. It starts false.
     */
    public static boolean loaded = false;

    /**
     * Returns the stored list itself, not a copy; it stays null until setActivePolicies runs.
     */
    public static List<PolicyContract> getActivePolicies() {
        return SessionData.activePolicies;
    }

    public static void setActiveCard(final CardActivationData activeCard) {
        SessionData.activeCard = activeCard;
    }

    public static void setClaimForm(final FormSections claimForm) {
        SessionData.claimForm = claimForm;
    }

    public static void setPolicyStatus(final PolicyRecord policyStatus) {
        SessionData.policyStatus = policyStatus;
    }

    public static void setPolicyDetail(final PolicyBrief policyDetail) {
        SessionData.policyDetail = policyDetail;
    }

    public static void setInsured(final PolicyDocument insured) {
        SessionData.insured = insured;
    }

    public static void setCurrentCity(final String currentCity) {
        SessionData.currentCity = currentCity;
    }

    public static void setActivePolicies(final List<PolicyContract> activePolicies) {
        SessionData.activePolicies = activePolicies;
    }

    public static void setLoaded(final boolean loaded) {
        SessionData.loaded = loaded;
    }

    public static List<PolicyQuad> getPayments() {
        return SessionData.payments;
    }

    public static void setPayments(final List<PolicyQuad> payments) {
        SessionData.payments = payments;
    }

    public static List<PolicyContract> getPendingPolicies() {
        return SessionData.pendingPolicies;
    }

    public static void setPendingPolicies(final List<PolicyContract> pendingPolicies) {
        SessionData.pendingPolicies = pendingPolicies;
    }

    public static List<PolicyContract> getLapsedPolicies() {
        return SessionData.lapsedPolicies;
    }

    public static void setLapsedPolicies(final List<PolicyContract> lapsedPolicies) {
        SessionData.lapsedPolicies = lapsedPolicies;
    }

    public static List<PolicyContract> getStoppedPolicies() {
        return SessionData.stoppedPolicies;
    }

    public static void setStoppedPolicies(final List<PolicyContract> stoppedPolicies) {
        SessionData.stoppedPolicies = stoppedPolicies;
    }

    public static List<PolicyContract> getSecondaryPolicies() {
        return SessionData.secondaryPolicies;
    }

    public static void setSecondaryPolicies(final List<PolicyContract> secondaryPolicies) {
        SessionData.secondaryPolicies = secondaryPolicies;
    }

    /**
     * The pending and selected id lists are independent fields; setting one leaves the other
     * unchanged.
     */
    public static void setPendingIds(final List<String> pendingIds) {
        SessionData.pendingIds = pendingIds;
    }

    public static boolean isLoaded() {
        return SessionData.loaded;
    }

    public static String getCurrentCity() {
        return SessionData.currentCity;
    }

    public static void setSelectedIds(final List<String> selectedIds) {
        SessionData.selectedIds = selectedIds;
    }

    public static List<String> getPendingIds() {
        return SessionData.pendingIds;
    }

    public static void setLoans(final List<PolicyDetail2> loans) {
        SessionData.loans = loans;
    }

    public static List<String> getSelectedIds() {
        return SessionData.selectedIds;
    }

    public static void setBonuses(final List<PolicyStatus> bonuses) {
        SessionData.bonuses = bonuses;
    }

    public static List<PolicyDetail2> getLoans() {
        return SessionData.loans;
    }

    public static void setEndorsements(final List<PolicyProduct> endorsements) {
        SessionData.endorsements = endorsements;
    }

    public static PolicyRecord getPolicyStatus() {
        return SessionData.policyStatus;
    }

    public static void setPrimaryPolicies(final List<PolicyContract> primaryPolicies) {
        SessionData.primaryPolicies = primaryPolicies;
    }

    public static PolicyBrief getPolicyDetail() {
        return SessionData.policyDetail;
    }

    public static void setClaims(final List<PolicyTriple> claims) {
        SessionData.claims = claims;
    }

    public static List<PolicyStatus> getBonuses() {
        return SessionData.bonuses;
    }

    public static List<PolicyProduct> getEndorsements() {
        return SessionData.endorsements;
    }

    public static List<PolicyContract> getPrimaryPolicies() {
        return SessionData.primaryPolicies;
    }

    public static List<PolicyTriple> getClaims() {
        return SessionData.claims;
    }

    /**
     * After this, getActiveCard returns null until setActiveCard or createActiveCard stores a card
     * again.
     */
    public static void clearActiveCard() {
        SessionData.activeCard = null;
    }

    public static CardActivationData getActiveCard() {
        return SessionData.activeCard;
    }

    /**
     * Calls reset on a new instance, stores what reset returns as the shared card and returns that
     * same object, so the caller edits the copy every other reader sees.
     */
    public static CardActivationData createActiveCard() {
        activeCard = new CardActivationData().reset();
        return activeCard;
    }

    public static FormSections getClaimForm() {
        return SessionData.claimForm;
    }

    /**
     * After this, getClaimForm returns null until setClaimForm stores a form again.
     */
    public static void clearClaimForm() {
        SessionData.claimForm = null;
    }

    public static PolicyDocument getInsured() {
        return SessionData.insured;
    }
}
