package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.utils.UpdateApk;

import java.util.HashMap;
import java.util.Map;

/**
 * 启动页。GuideActivity hands on to it with its own intent. It asks for the startup ad first and
 * then for the version check; UpdateApk then offers the update, or goes on to login (auto-login
 * to the home page when that is enabled), showing the ad on the way when one came back.
 */
public class LoadingActivity extends BaseActivity {

    /**
     * UpdateApk's request type for the startup ad; its reply stores the ad picture for
     * loginOrGoHome.
     */
    private static final int AD_CODE = 0x2;

    private Context mContext = this;
    private UpdateApk updateApk;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (mContext != null) {
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_loading);
        InitApplication.getInstance().addActivity(this);
        updateApk = new UpdateApk(this, true, mHandler);
        requestAd();
    }

    /**
     * The version check starts only once the ad reply has been handled, so the ad picture is known
     * when UpdateApk moves on. A failed ad request still leads on to the version check.
     */
    private void requestAd() {
        Map<String, String> map = new HashMap<>();
        map.put("appType", "1");
        map.put("versionType", "200002");
        Map<String, String> params = new HashMap<>();
        params.put("requestData", MyGson.toJson(map));
        updateApk.new NetContent(mHandler, AD_CODE, params) {
            @Override
            protected void handleResult() {
                super.handleResult();
                updateApk.versionRequest(mHandler);
            }
        }.execute("PmsStartUpAdAction/queryStartUpAd.action");
    }
}
