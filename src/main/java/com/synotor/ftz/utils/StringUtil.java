package com.synotor.ftz.utils;

import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * 字符串工具相关类
 */
public class StringUtil {

    public static List<String> mStringData = new ArrayList<>();
    
    /**
     * Throwing here also blocks instantiation through reflection, not just through normal calls.
     */
    private StringUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    /**
     * Return whether the string is empty or not.
     * @param str The string.
     * @return {@code true}: yes<br> {@code false}: no
     */
    public static boolean isEmpty(final CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Return whether the string is null or white space.
     * @param str The string.
     * @return {@code true}: yes<br> {@code false}: no
     */
    public static boolean isSpace(final String str) {
        return (str == null || str.trim().length() == 0);
    }

    /**
     * Return whether string1 is equals to string2.
     * @param s1 The first string.
     * @param s2 The second string.
     * @return {@code true}: yes<br> {@code false}: no
     */
    public static boolean equals(final CharSequence s1, final CharSequence s2) {
        if (s1 == s2) return true;
        int length;
        if (s1 != null && s2 != null && (length = s1.length()) == s2.length()) {
            // Strings use String.equals; other CharSequence types are compared char by char, so a
            // StringBuilder can equal a String with the same content.
            if (s1 instanceof String && s2 instanceof String) {
                return s1.equals(s2);
            } else {
                for (int i = 0; i < length; i++) {
                    if (s1.charAt(i) != s2.charAt(i)) return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Return whether string1 is equals to string2, ignoring case considerations.
     * @param s1 The first string.
     * @param s2 The second string.
     * @return {@code true}: yes<br> {@code false}: no
     */
    public static boolean equalsIgnoreCase(final String s1, final String s2) {
        // The length check first lets regionMatches compare the whole of both strings.
        return (s1 == s2) || (s1 != null && s2 != null && s1.length() == s2.length()
                && s1.regionMatches(true, 0, s2, 0, s2.length()));
    }

    /**
     * Return the length of string.
     * @param str The string.
     * @return the length of string
     */
    public static int length(final CharSequence str) {
        return str == null ? 0 : str.length();
    }

    /**
     * Upper the first letter of string.
     * @param str The string.
     * @return the string with first letter upper
     */
    public static String upperFirstLetter(final String str) {
        if (isEmpty(str) || !Character.isLowerCase(str.charAt(0))) return str;
        return String.valueOf((char) (str.charAt(0) - 32)) + str.substring(1);
    }

    /**
     * Lower the first letter of string.
     * @param str The string.
     * @return the string with first letter lower
     */
    public static String lowerFirstLetter(final String str) {
        if (isEmpty(str) || !Character.isUpperCase(str.charAt(0))) return str;
        return String.valueOf((char) (str.charAt(0) + 32)) + str.substring(1);
    }

    /**
     * Reverse the string.
     * @param str The string.
     * @return the reverse string
     */
    public static String reverse(final String str) {
        int len = length(str);
        if (len <= 1) return str;
        // Swapping index i with len-1-i up to mid reverses in place; for odd lengths the middle
        // char stays put.
        int mid = len >> 1;
        char[] chars = str.toCharArray();
        char c;
        for (int i = 0; i < mid; ++i) {
            c = chars[i];
            chars[i] = chars[len - i - 1];
            chars[len - i - 1] = c;
        }
        return new String(chars);
    }

    /**
     * 全角转半角
     */
    public static String toDBC(String input) {
        if (isEmpty(input)) return input;
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // U+3000 is the full-width space; it maps to the ASCII space.
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            } else {
                c[i] = c[i];
            }
        }
        return new String(c);
    }

    /**
     * 半角转全角
     */
    public static String toSBC(final String input) {
        if (isEmpty(input)) return input;
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] >= '!' && c[i] <= '~') {
                c[i] = (char) (c[i] + 65248);
            } else {
                c[i] = c[i];
            }
        }
        return new String(c);
    }




    /**
     * 将主菜单获取返回的数据处理成顶部容器统一的名称
     */
    public static String getSubMenuName(String originName) {
        // Keeps the text before the first '-'; "A-B-C" gives "A". A null name throws
        // NullPointerException.
        if(originName.contains("-")){
           return  originName.substring(0,originName.indexOf("-"));
        }
        return originName;
    }

    public static String getSubContainName(String containName) {
        LogUtil.e("拨打的电话号码=====传来的数据=====",containName);
         // Only the first matching separator kind is removed, in the order ',' '-' '#' '，';
         // "138-1234,5678" becomes "138-12345678".
         if (containName.contains(",")){
             containName=containName.replaceAll(",","");
         }else if(containName.contains("-")){
             containName=containName.replaceAll("-","");
         }else  if (containName.contains("#")){
            containName=containName.replaceAll("#","");
         }else if(containName.contains("，")){
             containName=containName.replaceAll("，","");

         }
        LogUtil.e("拨打的电话号码====截取的数据=====",containName);
        return containName;
    }

    /**
     * Returns if all of the strings are not empty.
     *
     * @param strs The strings.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean areNotEmpty(final String... strs) {
        // A null array or an empty argument list counts as not all filled.
        if (strs == null || strs.length == 0) return false;
        boolean flag = true;
        for (String str : strs) {
            flag &= !isEmpty(str);
        }
        return flag;
    }

    public static String md5(String plainText) {
        //定义一个字节数组
        byte[] secretBytes = null;
        // 生成一个MD5加密计算摘要
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            //对字符串进行加密
            md.update(plainText.getBytes());
            //获得加密后的数据
            secretBytes = md.digest();
            //将加密后的数据转换为16进制数字
            BigInteger bi = new BigInteger(1,secretBytes);
            // Hex digits of the digest read as an unsigned number; on any exception the method
            // returns "".
            String md5code = String.format("%032x", bi);// 16进制数字

            return md5code;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Needs more than 10 chars and uses only the first 11; "13812345678" gives "138****5678".
     * Shorter input gives "", and null throws.
     */
    public static String changPhoneNumber(String phone) {
        // 使用字符串缓冲区对象来存储变化之后的手机号
        StringBuffer phoneNumber = new StringBuffer();
        // 判断参数的合法性
        if(phone.length() > 10){
            // 使用StringBuffer拼接指定范围中的内容

            phoneNumber.append(phone.substring(0, 3));
            String substring = phone.substring(3, 7);
            String replace = substring.replace(substring, "****");
            return phoneNumber.append(replace).append(phone.substring(7, 11)).toString();
        }else{
            return "";
        }
    }

    /**
     * 将字符串按4048长度切分，结果加入mStringData并返回
     */
    public static List<String> geStringList(String  mContent) {

        // Splits into 4048-char chunks plus the remainder; 9000 chars add 4048, 4048 and 904.
        // Input of 4048 chars or fewer is added whole.
        int mCount = mContent.length() / 4048;
        int mRemainder = mContent.length() % 4048;
        if (mCount <= 0) {
            mStringData.add(mContent);
        } else {
            int myI = 0;
            while (mContent.length() > 4048) {
                myI = myI + 1;
                String bufffString = mContent.substring(0, 4048);
                mStringData.add(bufffString);
                mContent = mContent.substring(4048);
                LogUtils.e("悬浮框"+"=======切割的次数=="+myI+"==="+"分割后的数据长度=="+mContent.length()+"======------切割的数据------===="+bufffString);
            }
            // 剩余不足或等于4048的部分
            mStringData.add(mContent);
        }
        return mStringData;
    }

    /**
     * @param str 需检查的字符串
     * @return str为null时，返回“”；str不为null时，返回str
     */
    public static String null2Length0(String str) {
        return str == null ? "" : str;

    }

}
