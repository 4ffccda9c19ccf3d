/*
 * Static helpers for the current date and time in Chinese formats: some methods only log the
 * formatted time under the tag "hhy" and return nothing, while others return strings such as the
 * weekday name, a zero-padded "MM.dd" value, or a "yyyy-MM-dd" date shifted 30 days back or
 * forward. Every method reads the device clock or its argument afresh and keeps no state between
 * calls.
 */
package com.tallanex.liandongyzg.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间获取工具类
 */

public class TimeUtils {
   public static void getCurrentTime(){

       Date day=new Date();
       day.toLocaleString();
       // The trailing "E" pattern letter appends the day-of-week name in the device's default
       // locale.
       Log.e("hhy","时间"+ new SimpleDateFormat("yyyy年MM月dd日-HH时mm分ss秒 E").format(day));
   }
    public static void getCurrentMonthTime(){
        Date day=new Date();
        day.toLocaleString();
        Log.e("hhy","时间"+new SimpleDateFormat("yyyy年MM月").format(day));

    }
    public static void getCurrentDayTime(){
        Date day=new Date();
        day.toLocaleString();
        Log.e("hhy","时间"+new SimpleDateFormat("yyyy年MM月dd日").format(day));
    }
    /**
     * 获取星期几
     */
    public static String getWeekend(){
       String weekend="";
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Wednesday gives 4
        // and maps to 星期三.
        switch (day){
            case 1:
                weekend="星期天";
                break;
            case 2:
                weekend="星期一";
                break;
            case 3:
                weekend="星期二";
                break;
            case 4:
                weekend="星期三";
                break;
            case 5:
                weekend="星期四";
                break;
            case 6:
                weekend="星期五";
                break;
            case 7:
                weekend="星期六";
                break;
        }
        return weekend;
    }

    public static String getDayAndMonth() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so January reads as 0 and becomes 1 here.
        int month = c.get(c.MONTH) + 1;
        int day = c.get(c.DATE);
        String monthStr = "";
        String dayStr = "";
        // Both parts are padded to two digits, so the fifth of March gives "03.05" and the twelfth
        // of November gives "11.12".
        if (month<10) {
            monthStr = "0"+month;
        } else {
            monthStr = ""+month;
        }

        if (day<10) {
            dayStr = "0"+day;
        } else {
            dayStr = ""+day;
        }

        return monthStr + "." + dayStr;
    }


    /**
     * 获取给定日期30天前的日期
     * @param startTime
     * @return 30天前的日期
     */
    public static String getBeforeMonthTime(String startTime){
        String time="";
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar ca = Calendar.getInstance();
        //设置为给定的日期
        Date date = null;
        try {
            date = df.parse(startTime);
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable input returns the empty string rather than throwing, so callers must
            // check for "".
            return time;
        }
        ca.setTime(date);
        int beforeMonth = -30;  //30天前
        // Calendar.add rolls across month and year boundaries, so subtracting 30 days from the
        // tenth of a month lands in the previous month.
        ca.add(Calendar.DATE, beforeMonth); //日期减去30天
        time=df.format(ca.getTime());
        Log.e("hhy","time="+time);
        return time ;
    }

    /**
     * 获取给定日期30天后的日期
     * @param startTime
     * @return 30天后的日期
     */
    public static String getAfterMonthTime(String startTime){
        String time="";
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar ca = Calendar.getInstance();
        //设置为给定的日期
        Date date = null;
        try {
            date = df.parse(startTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
        ca.setTime(date);
        int afterMonth = 30;  //30天后
        ca.add(Calendar.DATE, afterMonth); //日期加上30天
        time=df.format(ca.getTime());
        Log.e("hhy","time="+time);
        return time ;
    }
}
