/*
 * Accepts only 11 digits that start with 1 followed by 3 to 9; null is rejected.
 */
package com.misalor.utils;

/**
 * 手机号校验
 */
public class PhoneJudgeUtils {

    public static boolean judgePhoneNums(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }
}
