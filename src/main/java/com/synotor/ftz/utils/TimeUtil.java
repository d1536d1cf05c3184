/*
 * Turns timestamps, counts and durations into short display strings: relative ages, remaining
 * membership time, play counts with 万/亿 units, and clock-style durations. It also computes future
 * dates by adding years, months or days to now or to a given date. Input timestamps are mostly
 * parsed with DateUtils.parseDate, and day or hour differences come from DateUtils. The methods
 * keep no state and do not call one another, so each can be used on its own.
 */
package com.synotor.ftz.utils;

import com.synotor.baselibrary.util.DateUtils;
import com.synotor.baselibrary.util.LogUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 类说明：格式化时间的类
 */
public class TimeUtil {
    /**
     * 计算给定时间距离当前时间多久
     */
    public static String formatTime(String createdAt) {
        // Input must match this pattern exactly; a parse failure is only printed, leaving day,
        // hour and min at 0, so the result is "0分钟前".
        SimpleDateFormat df = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        long nd = 86400;//一天的秒数
        long nh = 3600;//一小时的秒数
        long nm = 60;//一分钟的秒数
        long day = 0;
        long hour = 0;
        long min = 0;
        try {
            Date date = df.parse(createdAt);//创建时间
            long from = date.getTime();

            // The difference is truncated to whole seconds and then split: day = diff / 86400,
            // hour = remainder / 3600, min = what is left / 60; for example, diff 7300 gives day
            // 0, hour 2, min 1.
            long to = System.currentTimeMillis();//当前时间
            //两个时间相差的秒数
            long diff = (to - from) / 1000;

            //获得两个时间的差异--天
            day = diff / nd;
            //计算除天数之后剩余的小时数
            hour = diff % nd / nh;
            //计算除天，小时，之后剩余的分钟数
            min = diff % nd % nh / nm;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only the largest non-zero unit is shown, so 7300 s gives "2小时前" and the leftover minute
        // is dropped; minutes appear only when hour is 0.
        if (day > 0) {
            return day+"天前";
        }
        if (hour == 0) {
            return min+"分钟前";
        }
        return hour+"小时前";
    }

    /**
     * Formats a second count as minutes and seconds, so 125 gives "02' 05"". Minutes are not
     * wrapped into hours, so 3725 gives "62' 05"".
     */
    public static String formatTime_(int time) {
        int sec = time % 60 ;
        String secStr = sec > 9 ? "" + sec : "0" + sec;

        int min = time / 60;
        String minStr = min < 10 ? "0" + min : "" + min;
        return minStr + "' " + secStr + "\"";
    }




    /**
     * 专门处理 播放量 评论量
     * 返回  z中文转换  limitFlag 999+,最多就显示999+
     */
    public static String formatNum(int num, Boolean limitFlag) {
        StringBuffer strBuf = new StringBuffer();

        // Zero returns "0" early, before limitFlag is looked at.
        if (num == 0) {
            return "0";
        }
        if (limitFlag == null) {
            limitFlag = false;
        }

        BigDecimal bigDecimal999 = new BigDecimal("1000");
        BigDecimal bigDecimalWan = new BigDecimal("10000");
        BigDecimal bigDecimalYi = new BigDecimal("100000000");
        BigDecimal bigDecimal = new BigDecimal(num + "");
        // With the limit on, 1000 and above collapse to "999+", and anything smaller, including
        // negatives, is printed as is.
        if (limitFlag) {

            if (bigDecimal.compareTo(bigDecimal999) == 0 || bigDecimal.compareTo(bigDecimal999) == 1) {
                return "999+";
            } else {
                return num + "";
            }

        } else {
            String strNum = "";
            String units = "";
            // Values below 10000, negatives included, are used as plain digits with no unit.
            if (bigDecimal.compareTo(bigDecimalWan) == -1) {
                strBuf.append(bigDecimal.toString());
            } else if (bigDecimal.compareTo(bigDecimalWan) == 0 || (bigDecimal.compareTo(bigDecimalWan) == 1)) {
                if (bigDecimal.compareTo(bigDecimalYi) == -1) {
                    // divide without a scale needs an exact quotient, which dividing by a power of
                    // ten always gives; 12345 becomes "1.2345" and 20000 becomes "2".
                    strNum = bigDecimal.divide(bigDecimalWan).toString();
                    units = "万";
                }
            }
            // This check is separate from the 万 branch, which leaves strNum empty for values of
            // 10^8 and above, so only this assignment applies there.
            if (bigDecimal.compareTo(bigDecimalYi) == 0 || bigDecimal.compareTo(bigDecimalYi) == 1) {
                strNum = bigDecimal.divide(bigDecimalYi).toString();
                units = "亿";
            }

            if (!"".equals(strNum)) {
                // Only one decimal digit is kept, by truncation rather than rounding: "1.2345"
                // gives "1.2万" and "1.9999" gives "1.9万". A first decimal of 0 drops the whole
                // fraction, so "1.05" gives "1万".
                if (strNum.indexOf(".") == -1) {
                    strBuf.append(strNum);
                    strBuf.append(units);
                } else {
                    if (!strNum.substring(strNum.indexOf(".") + 1, strNum.indexOf(".") + 1 + 1).equals("0")) {
                        strBuf.append(strNum.substring(0, strNum.indexOf(".") + 1 + 1));
                        strBuf.append(units);
                    } else {
                        strBuf.append(strNum.substring(0, strNum.indexOf(".")));
                        strBuf.append(units);
                    }
                }

            }
        }


        if (strBuf.length() == 0) {
            return "0";
        }


        return strBuf.toString();
    }

    /**
     * 给定时间距离date多久：刚刚、几小时前或几天前
     */
    public static String getfrom_openThisSaveMessage(String time, Date date) {

        if (ToolUtils.isNullOrEmpty(time)) {
            return "";
        }

        Date date1 = DateUtils.parseDate(time);
        // Age is measured against the supplied date, not the clock; a time later than date gives a
        // negative value and therefore "刚刚".
        long laterms = date.getTime() - date1.getTime();

        Long hourlong = 1 * 60 * 60 * 1000L;
        Long daylong = 24 * 60 * 60 * 1000L;

        // Up to one hour inclusive shows "刚刚", and strictly between one hour and 24 hours shows an
        // hour count from DateUtils; exactly 24 hours or more falls through to the day count.
        if (laterms <= hourlong) {
            return "刚刚";
        } else if (laterms > hourlong && laterms < daylong) {
            return DateUtils.calculateDifferentHour(DateUtils.parseDate(time), date) + "小时前";
        }
        return DateUtils.calculateDifferentDay(DateUtils.parseDate(time), date) + "天前";

    }



    /**
     * 给定时间距离date多久：刚刚、今天、几天前，超过60天返回原时间
     */
    public static String getfrom_openThisSaveTime(String time, Date date) {

        if (ToolUtils.isNullOrEmpty(time)) {
            return "";
        }

        Date date1 = DateUtils.parseDate(time);
        long laterms = date.getTime() - date1.getTime();

        Long hourlong = 1 * 60 * 60 * 1000L;
        Long daylong = 24 * 60 * 60 * 1000L;

        if (laterms <= hourlong) {
            return "刚刚";
        } else if (laterms > hourlong && laterms < daylong) {

            SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
            String nowday = dft.format(date);
            // Within 24 hours, the yyyy-MM-dd strings of both moments decide: the same day gives
            // "今天", any other gives "1天前". This branch parses with DateUtils.String2Date rather
            // than parseDate.
            String collectday = dft.format(DateUtils.String2Date(time));
            if(collectday.equals(nowday)){
                return "今天";
            }else{
                return "1天前"; 
            }
        }
        long daycount = DateUtils.calculateDifferentDay(DateUtils.parseDate(time), date);
        // Up to 60 days shows a count; beyond that the input string is returned unchanged, not
        // reformatted.
        if (daycount <= 60) {

            return daycount + "天前";
        } else {
            return time;
        }

    }


    /**
     * 收藏时间距离当前时间的显示格式
     */
    public static String getfrom_now_collecttime(String time) {

        if (ToolUtils.isNullOrEmpty(time)) {
            return "";
        }
        // Trimmed so that the four-character year read by substring(0, 4) below starts at the
        // first character.
        time = time.trim();
        try {
            Date date = new Date();
            Date date1 = DateUtils.parseDate(time);
            long laterms = date.getTime() - date1.getTime();

            // The "刚刚" window here is three hours, wider than the one hour used by the two methods
            // above.
            Long hourlong = 3 * 60 * 60 * 1000L;
            Long daylong = 24 * 60 * 60 * 1000L;

            if (laterms <= hourlong) {
                return "刚刚";
            } else if (laterms > hourlong && laterms < daylong) {
                return DateUtils.calculateDifferentHour(DateUtils.parseDate(time), date) + "小时前";
            }
            long daycount = DateUtils.calculateDifferentDay(DateUtils.parseDate(time), date);
            if (daycount <= 60) {
                return daycount + "天前";
            } else if (daycount > 60 && daycount <= 360) {
                String nowyear = ToolUtils.getTime().substring(0, 4);
                if (Integer.parseInt(nowyear) == Integer.parseInt(time.substring(0, 4))) {

                    return DateUtils.stringToMonthDay(time);
                }
                return DateUtils.formatDate(time);
            } else {
                return DateUtils.formatDate(time);
            }

        } catch (Exception e) {

        }
        // Reached only when something above throws, such as a non-numeric year prefix in time; the
        // exception is swallowed and an empty string is returned.
        return "";
    }

    /**
     * 现在距离Vip到期日时间显示格式,大于一天显示天
     */
    public static  String  getNowToVipAturityTime(String time) {

      try {

          if (ToolUtils.isNullOrEmpty(time)) {
              return "0天";
          }

          Date date = new Date();
          Date date1 = DateUtils.parseDate(time);
          // Remaining time is expiry minus now, so an already expired date gives a negative value.
          long laterms = date1.getTime() - date.getTime();

          Long oneDay = 1 * 24 * 60 * 60 * 1000L;

          // Anything up to one full day remaining, expired dates included, shows "0天"; an
          // exception while parsing also ends in "0天".
          if (laterms <= oneDay) {
              return "0天";
          } else {
              long daycount = DateUtils.calculateDifferentDay(date, DateUtils.parseDate(time));
              return daycount + "天";
          }
      }catch (Exception e){
         e.printStackTrace();
      }

      return "0天";
     }



    /**
     * 现在距离Vip到期日时间显示格式,大于一天按30天一个月显示月数
     */
    public static  String  getNowToVipAturityMouth(String time) {

        try {

            if (ToolUtils.isNullOrEmpty(time)) {
                return "0个月";
            }

            Date date = new Date();
            Date date1 = DateUtils.parseDate(time);
            long laterms = date1.getTime() - date.getTime();

            Long oneDay = 1 * 24 * 60 * 60 * 1000L;

            if (laterms <= oneDay) {
                return "0个月";
            } else {
                long daycount = DateUtils.calculateDifferentDay(date, DateUtils.parseDate(time));
                // Months are whole 30-day blocks by integer division, so 59 days gives 1 and 29
                // days gives 0.
                long yue = daycount / 30 ;
                return  yue + "个月" ;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return "0个月";
    }


    public static  String  getNextYearDateTime(int mYear) {
        String transDate = "";
        try {
            Calendar calendar = Calendar.getInstance();
            // Calendar.add adjusts the day of month when it does not exist in the target year, and
            // then one more day is added; the time of day is kept and shown in the output.
            calendar.add(Calendar.YEAR, mYear);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            SimpleDateFormat simpleDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            transDate = simpleDF.format(calendar.getTime());
            LogUtils.e("时间"+"==几年以后下一天的时间==format===="+transDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return transDate;
    }


    public static String addDateByYear(String strDate,int year) {       //给定某个日期，返回增加多少年后的日期
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.parseDate(strDate));
        // calendar.YEAR is the static Calendar.YEAR constant reached through the instance.
        calendar.add(calendar.YEAR,year);
        // The date-only pattern drops the time of day that strDate carried.
        SimpleDateFormat simpleDF = new SimpleDateFormat("yyyy-MM-dd");
        String transDate = simpleDF.format(calendar.getTime());
        return transDate;
    }


    public static  String  getNextMouthDateTime() {
        String transDate = "";
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH,1 );
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            SimpleDateFormat simpleDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
             transDate = simpleDF.format(calendar.getTime());
            LogUtils.e("时间"+"==下一月==format===="+transDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return transDate;
    }

    /**
     * 返回strDate增加day天后的日期
     */
    public static String addDays(String strDate,int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.parseDate(strDate));
        // Adding to DAY_OF_YEAR carries into the next or previous year, and a negative day moves
        // the date back.
        calendar.add(calendar.DAY_OF_YEAR,day);
        SimpleDateFormat simpleDF = new SimpleDateFormat("yyyy-MM-dd");
        String transDate = simpleDF.format(calendar.getTime());
        return transDate;
    }




    public static  String  getMoreDatesTime(String Mouth) {
        String transDate = "";
        try {

            if (ToolUtils.isNullOrEmpty(Mouth)) {
                return "";
            }
            // The argument is parsed as a whole number n, and the date moves n + 1 days ahead; a
            // non-numeric value throws NumberFormatException, which the outer catch turns into an
            // empty string.
            int mouth=Integer.parseInt(Mouth);

            SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置时间格式
            Date m = new Date();
            Calendar r = Calendar.getInstance();//定义日期实例
            r.setTime(m);//设置时间为当前时间
            // Setting DATE past the month's length works because a default Calendar is lenient and
            // rolls the excess into later months; for example, n = 30 lands 31 days after now.
            r.set(Calendar.DATE, r.get(Calendar.DATE) + (mouth + 1));//把日期往后增加mouth+1天
            String t=dft.format(r.getTime());

            m= null;
            try {
                // Formatting, reparsing and formatting again returns the same string; were the
                // parse to fail, m would stay null and the outer catch would return an empty
                // string.
                m = dft.parse(t);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            LogUtils.e("时间"+"==下一月==dft.format(endDate)===="+ dft.format(m));
            return dft.format(m);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return transDate;
    }




    public static  String  getTimeShow(int current) {
        String result = "";
        // current is in milliseconds, and both sec and min come from whole seconds; min counts
        // total minutes, not minutes within the hour.
        int sec = (current / 1000) % 60,min = (current / 1000) / 60, hour;

        // Under ten minutes the minutes get a leading zero, and 10 to 59 are printed as is. From
        // 60 minutes the else branch switches to h:mm:ss with an unpadded hour, so 3725000 ms
        // gives "1:02:05".
        if (min >= 0 && min < 10){
            if (sec >= 0 && sec < 10){
                result = "0" + min + ":" + "0" + sec;
            }else if (sec >= 10 && sec < 60){
                result = "0" + min + ":" + sec;
            }
        }else if(min >= 10 && min < 60){
            if (sec >= 0 && sec < 10){
                result = min + ":" + "0" + sec;
            }else if (sec >= 10 && sec < 60){
                result = min + ":" + sec;
            }
        }else {
            hour = (current / 1000) / 3600;
            result = hour + ":" + (min % 60 < 10 ? "0" : "") + (min % 60) + ":" + (sec < 10 ? "0" : "") + sec;
        }

        return result;

    }

    /*秒转时分秒 例如：3351(s)  ----- > 55:51 */
    public static String getPlayListTimeShow(int seconds){
        // A zero duration returns the fixed text "01:52" instead of "00:00".
        if(seconds == 0){
            return "01:52";
        }
        // hh counts hours within a day because of the % (24*3600), so 90061 seconds gives
        // "01:01:01", and the full day is dropped.
        long hh,mm,ss ;
//        计算总的小时数
        hh = (seconds % (24*3600)/(3600));
//        计算总的分钟数
        mm = (seconds % 3600) / (60);
//        计算总的秒数
        ss = (seconds % 60);
        String strHH = hh + "";
        if(hh < 10){
            strHH = "0" + hh;
        }
        String strMM = mm + "";
        if(mm < 10){
            strMM = "0" + mm;
        }

        String strSS = ss + "";
        if(ss < 10){
            strSS = "0" + ss;
        }
//        格式化时分秒 hh:mm:ss
        return hh > 0 ? (strHH + ":" + strMM + ":" + strSS) : (strMM + ":" + strSS);
    }

    /**
     * 截取字符串“2018-03-30 12:40:00”     10位时间
     */
    public static String subringDateToTen(String date) {

        // Keeps the first ten characters, the yyyy-MM-dd part of a full timestamp; shorter input
        // is returned unchanged.
        if (!ToolUtils.isNullOrEmpty(date) && date.length() >= 10) {
            return date.substring(0, 10);
        }
        return date;
    }


}
