/*
 * Pins down InputValidator's rules for ID cards, mobiles, emails, dates and licence plates, and
 * MoneyUtil's two-decimal money display.
 */
package com.sylarix.mobile.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * 输入校验与金额显示的规则
 */
public class InputValidatorTest {

	@Test
	public void idCard() {
		assertEquals("", InputValidator.checkIdCard("11010519491231002X"));
		// A lowercase x check digit is accepted like an uppercase one.
		assertEquals("", InputValidator.checkIdCard("11010519491231002x"));
		// The older 15-digit form is accepted with no check digit.
		assertEquals("", InputValidator.checkIdCard("110105491231002"));
		// Same number as the valid one above but with a different last digit, so only the check
		// digit fails.
		assertEquals("身份证号码校验位不正确", InputValidator.checkIdCard("110105194912310021"));
		// Month 13 in the birth date is reported before any check-digit problem.
		assertEquals("身份证号码中的出生日期不正确", InputValidator.checkIdCard("110105194913310028"));
		assertEquals("身份证号码应为15位或18位", InputValidator.checkIdCard("1101051949"));
		// An empty string is not an ID card.
		assertFalse(InputValidator.isIdCard(""));
	}

	@Test
	public void formats() {
		assertTrue(InputValidator.isMobile("13800138000"));
		assertFalse(InputValidator.isMobile("23800138000"));
		assertFalse(InputValidator.isMobile("1380013800"));
		assertTrue(InputValidator.isEmail("a.b@example.com"));
		assertFalse(InputValidator.isEmail("a.b@example"));
		assertTrue(InputValidator.isPostcode("100031"));
		assertTrue(InputValidator.isTelephone("010-12345678"));
		assertTrue(InputValidator.isDate("2016-12-21"));
		assertFalse(InputValidator.isDate("2016-13-01"));
		// An underscore makes the string fail the alphanumeric test.
		assertFalse(InputValidator.isAlphanumeric("abc_123"));
		// A plate with a lowercase letter after the province character passes; a plate without the
		// province character is refused.
		assertEquals("", InputValidator.checkLicenseNo("京a12345"));
		assertEquals("格式不正确", InputValidator.checkLicenseNo("A123456"));
	}

	@Test
	public void money() {
		// The ¥ prefix is kept and one decimal is padded to two.
		assertEquals("¥120.00", MoneyUtil.format("¥120.0"));
		assertEquals("88.50", MoneyUtil.formatMoney("88.5"));
	}
}
