package com.tallanex.liandongyzg.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.PmsAppBusinessConfig;

import java.util.List;

/**
 * 全局登录信息与 SharedPreferences 读写
 */
public class BuildConfig {

    /** 与注册页保存手机号用的是同一个文件 */
    private static final String PREFERENCES_NAME = "ouda.preferences";

    public static String AGENT_NUNBER = "agent_number";   // 代理商编号（登录前为保存手机号的键名）
    public static String AGENT_TYPE;                      // 代理商类型
    public static String AGENT_TELEPHONE;                 // 代理商电话
    public static String AGENTLEVEL;                      // 商户状态
    public static String AUTHENTICATION_STATE;            // 认证状态
    public static String BACK_MASSAGE;                    // 入网退回信息
    public static String BANK_NAME;                       // 所属收单行 / 结算卡号
    public static String CREATE_NAME;                     // 登录用户名（手机号）
    public static String KAIPIAOURL;                      // 开票地址
    public static String MERC_ID;                         // 商户号
    public static String ONLINESERVICEURL;                // 在线客服地址
    public static String PUBLICNAME;                      // 对公账户名
    public static String PUBLICPERSON;                    // 对公法人
    public static String RCR_ID;                          // 机构号 / 身份证号
    public static String REASON;                          // 认证退回原因
    public static String SETTLETYPE;                      // 结算方式
    public static String SHAREIMAGE;                      // 分享图片
    public static String SHAREURL;                        // 分享地址
    public static String SHORT_NAME;                      // 商户简称
    public static String USER_NAME;
    public static boolean ISPUBLIC;                       // 是否对公账户
    public static boolean RESATRT_AGINE;                  // 重新登录时跳过一次自动登录
    public static Context HOME_CONTEXT;                   // 首页，重新登录时关闭
    public static List<PmsAppBusinessConfig> homeTopFunction;     // 首页顶部功能
    public static List<PmsAppBusinessConfig> homeMiddleFunction;  // 首页中部功能

    private static SharedPreferences preferences() {
        return InitApplication.getInstance().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 读取字符串，没有时返回 ""
     */
    public static String getSharedPreferences(String key) {
        return preferences().getString(key, "");
    }

    public static void setSharedPreferences(String key, String value) {
        preferences().edit().putString(key, value).commit();
    }

    public static boolean isBooleanPreferences(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public static void setBooleanPreferences(String key, boolean value) {
        preferences().edit().putBoolean(key, value).commit();
    }
}
