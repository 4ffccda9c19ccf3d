/*
 * Reads two server settings from app string resources and joins a base address and a path into one
 * URL string.
 */
package com.tallanex.liandongyzg.net;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;

/**
 * 服务器地址与接口路径
 */
public class ActionOfUrl {

    /**
     * Both fields are read once, when JsonAction is first loaded; if the application instance is
     * not available then, they stay null until reassigned.
     */
    public static class JsonAction {
        /**
         * 服务器根地址，取自设置 R.string.server_url（res/values/settings.xml）；
         * 测试和启动命令可以直接改写它。
         */
        public static String POST_URL = readSetting(R.string.server_url);
        /** 云 OCR 主机，取自设置 R.string.ocr_host；测试可以直接改写它。 */
        public static String OCR_HOST = readSetting(R.string.ocr_host);
    }

    private static String readSetting(int id) {
        InitApplication app = InitApplication.getInstance();
        return app == null ? null : app.getString(id);
    }

    /**
     * 根地址加路径，中间只保留一个 "/"
     */
    public static String getURL(String base, String path) {
        // Nulls become empty strings, so getURL(null, null) returns an empty string.
        if (base == null) {
            base = "";
        }
        if (path == null) {
            path = "";
        }
        // "api/" with "/login" gives "api/login"; only one slash is dropped, so "api//" with "/x"
        // gives "api//x".
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        // "api" with "login" gives "api/login"; an empty base gets no slash, so "" with "login"
        // gives "login".
        if (!base.isEmpty() && !base.endsWith("/") && !path.startsWith("/")) {
            return base + "/" + path;
        }
        return base + path;
    }
}
