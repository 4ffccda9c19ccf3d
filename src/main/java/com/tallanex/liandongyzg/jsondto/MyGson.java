/*
 * Converts between app objects and the encoded wire format. toJson serialises with Gson and passes
 * the JSON through HttpEncode. The two overloads that take a Context decode a response,
 * deserialise it leniently and then read its retCode. For retCode 13 they show a dialog whose
 * button resets home-screen statics, finishes the open screens and opens LoginActivity, and they
 * return null instead of the parsed object. The overload without a Context only deserialises JSON
 * that is already plain.
 */
package com.tallanex.liandongyzg.jsondto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.activity.LoginActivity;
import com.tallanex.liandongyzg.fragment.BusinessSchoolFragment;
import com.tallanex.liandongyzg.fragment.NewHomeFragment;
import com.tallanex.liandongyzg.utils.AppLog;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.HttpEncode;
import com.tallanex.liandongyzg.widget.CommentTipDialog;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class MyGson {
    static String TAG = "MyGson";

    /**
     * Returns the encoded body, or "" if HttpEncode throws one of the six caught checked
     * exceptions. The exception is only printed, so callers get an empty body rather than an
     * error.
     */
    public static String toJson(Object object) {
        Gson gson = new Gson();
        String json = gson.toJson(object);
        // Logs the JSON before encoding, so request contents appear in plain form in the log.
        AppLog.i(TAG, "请求：" + json);
        HttpEncode encode = new HttpEncode();
        String str = "";
        try {
            str = encode.createEncode(json);
            return str;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * object must be a java.lang.reflect.Type, such as a Class; anything else makes the cast below
     * throw ClassCastException. Returns null on a decode failure, for a finishing Activity, or
     * when retCode is 13.
     */
    public static Object fromJson(Context mContext, String jsonStr, Object object) {
        String json = null;
        HttpEncode encode = new HttpEncode();
        try {
            json = encode.parseDecode(jsonStr);
        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | UnsupportedEncodingException e) {
            e.printStackTrace();
            json = "";
        }

        Object result = null;
        try {
            if ("".equals(json)) {
                AppToast.showLongText(mContext, mContext.getResources().getString(R.string.exception_parse));
                return null;
            }

            AppLog.i(TAG, "返回：" + json);
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(json));
            reader.setLenient(true);
            // Deserialises before the retCode check, so the typed result is built even for
            // responses that end up returning null.
            result = gson.fromJson(reader, (Type) object);
            // A second, strict parse with org.json is used only to read retCode. If the body has
            // no retCode, the JSONException handler shows a toast but still returns the Gson
            // result assigned above.
            JSONObject resultObject = new JSONObject(json);
            // A finishing Activity gets null before any dialog is built, so no dialog is shown for
            // a screen that is closing.
            if (mContext instanceof Activity) {
                if (((Activity) mContext).isFinishing()) {
                    return null;
                }
            }
            int retCode = resultObject.getInt("retCode");
            if (retCode == 13) { // 需要重新登录
                CommentTipDialog dialog = new CommentTipDialog(mContext, R.style.mydialog);
                dialog.show();
                dialog.setTipInfo("提示", "为了您的资金安全，请重新登录", "确定");
                // Runs only when the user taps the dialog button; by then the caller has already
                // received null.
                dialog.setClickListener(new CommentTipDialog.ClickListenerInterface() {
                    @Override
                    public void doClickListener() {
                        // The screen held in HOME_CONTEXT is finished first, so it does not stay
                        // behind LoginActivity.
                        if (BuildConfig.HOME_CONTEXT != null) {
                            ((Activity) BuildConfig.HOME_CONTEXT).finish();
                        }
                        BuildConfig.RESATRT_AGINE = true;
                        NewHomeFragment.isEyeOpen=false;
                        NewHomeFragment.isFirst2=true;
                        NewHomeFragment.choice_time="0";
                        BusinessSchoolFragment.noticeType="1";
                        // The cast of mContext to Activity just below means this path expects an
                        // Activity context.
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                        ((Activity) mContext).finish();
                    }
                });
                return null;
            }
        } catch (JSONException e) {
            AppToast.showLongText(mContext, mContext.getResources().getString(R.string.exception_parse));
        }
        return result;

    }

    /**
     * The result is cast to T without a check, so the caller's target type must match the Type
     * passed, or a ClassCastException appears at the call site. Unlike the Object overload, it
     * also catches every other Exception, so a Gson parse error gives a toast and null instead of
     * propagating.
     */
    public static <T> T fromJson(Context mContext, String jsonStr, Type object) {
        String json = null;
        HttpEncode encode = new HttpEncode();
        try {
            // Removes every double quote before decoding. A body wrapped in quotes, such as "abc",
            // becomes abc, and quote characters inside the text are dropped as well.
            jsonStr = jsonStr.replace("\"", "");
            json = encode.parseDecode(jsonStr);

        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | UnsupportedEncodingException e) {
            e.printStackTrace();
            json = "";
        }
        // Also logs the decoded JSON at error level under the tag "hhy", separately from AppLog.
        Log.e("hhy", "json:" + json);

        Object result = null;
        try {
            if ("".equals(json)) {
                AppToast.showLongText(mContext, mContext.getResources().getString(R.string.exception_parse));
                return null;
            }

            AppLog.i(TAG, "返回：" + json);
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(json));
            reader.setLenient(true);
            result = gson.fromJson(reader, object);
            JSONObject resultObject = new JSONObject(json);
            if (mContext instanceof Activity) {
                if (((Activity) mContext).isFinishing()) {
                    return null;
                }
            }
            int retCode = resultObject.getInt("retCode");
            if (retCode == 13) { // 需要重新登录
                CommentTipDialog dialog = new CommentTipDialog(mContext, R.style.mydialog);
                dialog.show();
                dialog.setTipInfo("提示", "为了您的资金安全，请重新登录", "确定");
                dialog.setClickListener(new CommentTipDialog.ClickListenerInterface() {
                    @Override
                    public void doClickListener() {
                        if (BuildConfig.HOME_CONTEXT != null) {
                            ((Activity) BuildConfig.HOME_CONTEXT).finish();
                        }
                        BuildConfig.RESATRT_AGINE = true;
                        // These statics outlive the finished activities, so they are reset here to
                        // keep the next login from inheriting them.
                        NewHomeFragment.isEyeOpen=false;
                        NewHomeFragment.isFirst2=true;
                        NewHomeFragment.choice_time="0";
                        BusinessSchoolFragment.noticeType="1";
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                        ((Activity) mContext).finish();
                    }
                });
                return null;
            }
        } catch (JSONException e) {
            AppToast.showLongText(mContext, mContext.getResources().getString(R.string.exception_parse));
        } catch (Exception e) {
            AppToast.showLongText(mContext, mContext.getResources().getString(R.string.exception_parse));
        }
        return (T) result;
    }

    /**
     * For JSON that is already plain: no decoding, retCode check or toast, and any Gson exception
     * propagates. object must again be a Type.
     */
    public static Object fromJson(String jsonStr, Object object) {
        Gson gson = new Gson();
        JsonReader reader = new JsonReader(new StringReader(jsonStr));
        reader.setLenient(true);
        Object result = gson.fromJson(reader, (Type) object);
        return result;
    }
}
