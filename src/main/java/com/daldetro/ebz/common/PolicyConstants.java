/*
 * Shared integer and string codes kept as compile-time constants so other classes compare against
 * one definition; the class holds no state and no logic.
 */
package com.daldetro.ebz.common;

public class PolicyConstants {
    /**
     * The mode values are not in numeric order: 0, 3, then 1; no other mode values are defined
     * here.
     */
    public static final int MODE_ZERO = 0;
    public static final int MODE_THREE = 3;
    public static final int MODE_ONE = 1;
    public static final String CODE_AA = "AA";
    public static final String CODE_BA = "BA";
    public static final String CODE_91 = "91";
    public static final String CODE_92 = "92";
    public static final String CODE_94 = "94";
    public static final String CODE_67 = "67";
    public static final String CODE_18 = "18";
    public static final String CODE_83 = "83";
    public static final String CODE_85 = "85";
    public static final String CODE_EA = "EA";
    public static final String CODE_EA02 = "EA02";
    public static final String CODE_EA01 = "EA01";
    public static final String CODE_34 = "34";
    /**
     * Holds the same value as CODE_EA, so a comparison against either constant matches the same
     * input.
     */
    public static final String CODE_EA_ALT = "EA";
    public static final String POLICY_TYPE_KEY = "POLICYTYPE";
    public static final String ADD_OR_COMPILE = "AddOrCompile";
    public static final String FUXIAO = "fuxiao";
    public static final String BAODAN_HUANKUAN = "baodanhuankuan";
    public static final String BAODAN_JIEKUAN = "baodanjiekuan";
    public static final String SHENGCUN_JIN = "shengcunjin";
    public static final String NIAN_JIN = "nianjin";
    public static final String MANQI_JIN = "manqijin";
    public static final String HONGLI_LINGQU = "honglilingqu";
    /**
     * The state values repeat 0 and 1 from the mode constants, so a state and a mode with equal
     * numbers compare equal as plain ints.
     */
    public static final int STATE_ZERO = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
}
