package com.sylarix.mobilebiz.chinalife;

/**
 * 企业年金：个人用户已登录但选择重新登录时的登录界面，同 AnnuityEStep1
 */
public class AnnuityEStep1Other extends AnnuityEStep1 {
}
