/*
 * Application class that holds login data in static fields and a list of activities for exit.
 * onCreate stores the instance and registers lifecycle callbacks that remove each destroyed
 * activity from the list. Activities add themselves through getInstance().addActivity, and exit
 * finishes every activity still listed and then empties the list.
 */
package com.tallanex.liandongyzg.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tallanex.liandongyzg.jsondto.CommercialCollege;
import com.tallanex.liandongyzg.jsondto.CommercialCollegeTitle;
import com.tallanex.liandongyzg.jsondto.PmsAppNotice;

import java.util.LinkedList;
import java.util.List;

/**
 * 应用入口：保存全局的登录信息，并记录打开过的 Activity，以便一次全部退出。
 */
public class InitApplication extends Application {

    /**
     * Set in onCreate. getInstance returns null before that.
     */
    private static InitApplication instance;

    /** 打开过的 Activity，exit() 时全部 finish */
    private List<Activity> activityList = new LinkedList<>();

    // 登录返回的全局信息
    public static String userNumber;                     // 代理商编号
    public static String cardUrl;                        // 刷卡公告地址
    public static String isCollege;
    public static String isCard;
    public static List<CommercialCollegeTitle> titleString;
    public static List<CommercialCollege> contentString;
    public static List<PmsAppNotice> homePicUrl;         // 首页公告
    public static String crashMoney;                     // 账户余额
    public static String warnType;                       // "1" 时首页显示预警
    public static String detailType;                     // "1" 时交易查询显示明细

    // 收货地址（我的地址中选中的一条）
    public static String tgName;
    public static String tgMobile;
    public static String tgAddress;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before any activity calls getInstance().addActivity.
        instance = this;
        // 销毁的 Activity 移出容器，不再被持有
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing the activity on destroy keeps the list from holding destroyed
                // activities.
                activityList.remove(activity);
            }
        });
    }

    public static InitApplication getInstance() {
        return instance;
    }

    /**
     * 添加 Activity 到容器中
     */
    public void addActivity(Activity activity) {
        // Null and duplicate entries are ignored, so an activity registered twice is listed once.
        if (activity != null && !activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    /**
     * 遍历所有 Activity 并 finish
     */
    public void exit() {
        for (Activity activity : activityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after the loop so that a later addActivity starts a new list.
        activityList.clear();
    }
}
