/*
 * The constant names carry the meaning; declaration order fixes each ordinal.
 */
package com.daldetro.ebz.common;

/**
 * 保单服务 (领款、还款) 的业务类型
 */
public enum ServiceType {
    POLICYMTN92, MTNBA, MtNEA, MTNTRIAL_HUANKUAN, MTNAA
}
