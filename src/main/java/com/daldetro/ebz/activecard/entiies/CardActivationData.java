/*
 * Holds one card activation's request and applicant; both fields stay null until reset() fills
 * them with fresh objects.
 */
package com.daldetro.ebz.activecard.entiies;

public class CardActivationData {

	/*************** Request 生效日期、第一受益人、受益人类型、保单持有人 ********************/

	public CardActivationRequest request;

	public CardActivationData reset() {
		applicant = new ApplicantInfo();
		request = new CardActivationRequest();
		return this;
	}

	/*************** Request 投保人信息 group ********************/

	public ApplicantInfo applicant;
}
