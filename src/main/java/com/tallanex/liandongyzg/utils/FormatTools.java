/*
 * Validates phone, ID card and bank card strings with anchored regular expressions, masks the
 * middle of a string and fixes decimals to two places. Null fails every check and comes back
 * unchanged from the other two methods.
 */
package com.tallanex.liandongyzg.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 格式检查与格式化
 */
public class FormatTools {

    /**
     * 11 位手机号，1 开头，第二位 3-9
     */
    public static boolean checkPhone(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 15 位数字，或 17 位数字加一位数字/X
     */
    public static boolean checkIdCard(String idCard) {
        // The 18-character form accepts an upper- or lower-case X only as the last character, and
        // no checksum is computed.
        return idCard != null && idCard.matches("^(\\d{15}|\\d{17}[0-9Xx])$");
    }

    /**
     * 15-19 位数字的银行卡号
     */
    public static boolean checkBankCard(String cardNo) {
        return cardNo != null && cardNo.matches("^\\d{15,19}$");
    }

    /**
     * 保留前 start 位和后 end 位，中间用 * 代替，如 138****0000
     */
    public static String getHideStr(String str, int start, int end) {
        // A string no longer than start + end comes back unmasked: "1234" with 3 and 4 stays
        // "1234", while "13800000000" gives "138", four stars and "0000".
        if (str == null || str.length() <= start + end) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str.substring(0, start));
        for (int i = start; i < str.length() - end; i++) {
            sb.append('*');
        }
        return sb.append(str.substring(str.length() - end)).toString();
    }

    /**
     * 保留两位小数，如 "5" 得 "5.00"；不是数字时原样返回
     */
    public static String formatDecimal(String value) {
        try {
            // HALF_UP on the exact BigDecimal turns "1.005" into "1.01"; a null or non-numeric
            // value throws inside the try and is returned as given.
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return value;
        }
    }
}
