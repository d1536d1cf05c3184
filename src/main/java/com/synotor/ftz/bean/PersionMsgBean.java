/*
 * Holds a user profile and works out whether the avatar and nickname may be changed, plus the
 * status text to show. This is derived from their review status codes and change counts. The
 * public boolean fields and the two status String fields are caches that each matching method
 * overwrites on every call, so reading a field directly gives the last computed value, or
 * false/null before any call. The change limits come from static strings shared by all instances:
 * "2" for avatar uploads and "1" for nickname changes.
 */
package com.synotor.ftz.bean;

import com.synotor.ftz.utils.ToolUtils;

import java.io.Serializable;

public class PersionMsgBean implements Serializable {
    private String USER_ID;
    //昵称
    private String NICK_NAME;
    //头像地址
    private String HEAD_IMG;
    //头像审核状态
    private String HEAD_IMG_STATUS;
    //头像审核状态code
    private String HEAD_IMG_STATUS_CODE;
    //昵称审核状态
    private String NICK_NAME_STATUS;
    //昵称审核状态code
    private String NICK_NAME_STATUS_CODE;
    //头像修改次数
    private String HEAD_IMG_COUNT;
    //昵称修改次数
    private String NICK_NAME_COUNT;
    //生日
    private String BIRTHDAY;
    //行业
    private String JOB;
    //性别
    private String SEX_NAME;
    //所在地
    private String DISTRICT;
    //所在地编码
    private String DISTRICT_CODE;

    //能够重新上传头像最大次数：
    public static String maxPicCount = "2";
    //能够重新修改昵称最大次数：
    public static String maxNickNameCount = "1";

    //头像状态码为1、3、4、5或为空时为true，否则为false
    public boolean isExamineImg;
    //昵称未修改过或状态码为1、3、4、5或为空时为true，否则为false
    public boolean isExamineNickName;
    //头像：false，超过更改最大次数，true：可以更改
    public boolean isCanFixImg;
    //昵称：false，超过更改最大次数，true：可以更改
    public boolean isCanFixName;

    /**
     * Cached avatar status text, written only by getExamineImgStatus.
     */
    private String ExamineImgStatus;

    /**
     * Cached nickname status text, written only by getExamineNickNameStatus.
     */
    private String ExamineNickNameStatus;

    public String getDISTRICT_CODE() {
        return DISTRICT_CODE;
    }

    public void setDISTRICT_CODE(String DISTRICT_CODE) {
        this.DISTRICT_CODE = DISTRICT_CODE;
    }

    public String getBIRTHDAY() {
        return BIRTHDAY;
    }

    public void setBIRTHDAY(String BIRTHDAY) {
        this.BIRTHDAY = BIRTHDAY;
    }

    public String getJOB() {
        return JOB;
    }

    public void setJOB(String JOB) {
        this.JOB = JOB;
    }

    public String getSEX_NAME() {
        return SEX_NAME;
    }

    public void setSEX_NAME(String SEX_NAME) {
        this.SEX_NAME = SEX_NAME;
    }

    public String getDISTRICT() {
        return DISTRICT;
    }

    public void setDISTRICT(String DISTRICT) {
        this.DISTRICT = DISTRICT;
    }

    //头像状态码为1、3、4、5或为空时返回true
    public boolean isExamineImg() {
        // Codes "1", "3", "4" and "5", or an empty code as judged by ToolUtils.isNullOrEmpty, give
        // true. Codes such as "0" or "2" give false.
        if("1".equals(HEAD_IMG_STATUS_CODE)
                ||"3".equals(HEAD_IMG_STATUS_CODE)
                ||"4".equals(HEAD_IMG_STATUS_CODE)
                ||"5".equals(HEAD_IMG_STATUS_CODE)
                ||ToolUtils.isNullOrEmpty(HEAD_IMG_STATUS_CODE)){
            isExamineImg = true;
        }else {
            isExamineImg = false;
        }
        return isExamineImg;
    }

    public String getExamineImgStatus() {
        // "0" or "2" gives the review-pending text and "4" gives the upload-failed text. Every
        // other value, including null, gives the change-avatar prompt, the same as "1", "3" and
        // "5". Code "4" yields true from isExamineImg while this shows the failure text.
        if("0".equals(HEAD_IMG_STATUS_CODE)
                ||"2".equals(HEAD_IMG_STATUS_CODE)){
            ExamineImgStatus = "头像审核中，请耐心等待";
        }else if("1".equals(HEAD_IMG_STATUS_CODE)
                ||"3".equals(HEAD_IMG_STATUS_CODE)
                ||"5".equals(HEAD_IMG_STATUS_CODE)){
            ExamineImgStatus = "点击更换头像";
        }else if("4".equals(HEAD_IMG_STATUS_CODE)){
            ExamineImgStatus =  "上传头像失败，点击更换头像";
        }else {
            ExamineImgStatus =  "点击更换头像";
        }
        return ExamineImgStatus;
    }

    //昵称未修改过，或状态码为1、3、4、5或为空时返回true
    public boolean isExamineNickName() {
        // An empty change count returns true before the status code is looked at, so a nickname
        // that was never changed passes whatever its code.
        if(ToolUtils.isNullOrEmpty(NICK_NAME_COUNT)){
            isExamineNickName = true;
        }else {
            if("1".equals(NICK_NAME_STATUS_CODE)
                    ||"4".equals(NICK_NAME_STATUS_CODE)
                    ||"3".equals(NICK_NAME_STATUS_CODE)
                    ||"5".equals(NICK_NAME_STATUS_CODE)
                    ||ToolUtils.isNullOrEmpty(NICK_NAME_STATUS_CODE)){
                isExamineNickName = true;
            }else if ("2".equals(NICK_NAME_STATUS_CODE)){
                isExamineNickName = false;
            }else {
                isExamineNickName = false;
            }
        }
        return isExamineNickName;
    }

    //头像：false，超过更改最大次数，true：可以更改,没有提交数据，默认可以上传
    public boolean isCanFixImg() {
        // With count "1" and limit "2" this returns true; with count "2" or more it returns false.
        // An empty count means no data and allows the change.
        if(ToolUtils.isNullOrEmpty(HEAD_IMG_COUNT)){
            isCanFixImg = true;
        }else {
            // parseInt throws NumberFormatException for non-numeric counts; nothing here catches
            // it.
            int headImg_count = Integer.parseInt(HEAD_IMG_COUNT);
            int maxImgCount = Integer.parseInt(maxPicCount);
            if (headImg_count >= maxImgCount){
                isCanFixImg = false;
            }else {
                isCanFixImg = true;
            }
        }
        return isCanFixImg;
    }

    //昵称：false，超过更改最大次数，true：可以更改，没有提交数据，默认可以上传
    public boolean isCanFixNickName() {
        // Uses the nickname limit of "1", so count "0" returns true and count "1" returns false.
        // An empty count allows the change.
        if(ToolUtils.isNullOrEmpty(NICK_NAME_COUNT)){
            isCanFixName = true;
        }else {
            int headImg_count = Integer.parseInt(NICK_NAME_COUNT);
            int maxNameCount = Integer.parseInt(maxNickNameCount);
            if (headImg_count >= maxNameCount){
                isCanFixName = false;
            }else {
                isCanFixName = true;
            }
        }
        return isCanFixName;
    }

    public String getExamineNickNameStatus() {
        // "0" or "2" gives the in-review text and "4" gives the review-failed text. Every other
        // value, including null, gives an empty string, so no status is shown.
        if("0".equals(NICK_NAME_STATUS_CODE)
                ||"2".equals(NICK_NAME_STATUS_CODE)){
            ExamineNickNameStatus = "审核中";
        }else if("1".equals(NICK_NAME_STATUS_CODE)
                ||"3".equals(NICK_NAME_STATUS_CODE)
                ||"5".equals(NICK_NAME_STATUS_CODE)){
            ExamineNickNameStatus = "";
        }else if("4".equals(NICK_NAME_STATUS_CODE)){
            ExamineNickNameStatus =  "审核失败";
        }else {
            ExamineNickNameStatus =  "";
        }
        return ExamineNickNameStatus;
    }

    public String getHEAD_IMG_STATUS_CODE() {
        return HEAD_IMG_STATUS_CODE;
    }

    public void setHEAD_IMG_STATUS_CODE(String HEAD_IMG_STATUS_CODE) {
        this.HEAD_IMG_STATUS_CODE = HEAD_IMG_STATUS_CODE;
    }

    public String getNICK_NAME_STATUS_CODE() {
        return NICK_NAME_STATUS_CODE;
    }

    public void setNICK_NAME_STATUS_CODE(String NICK_NAME_STATUS_CODE) {
        this.NICK_NAME_STATUS_CODE = NICK_NAME_STATUS_CODE;
    }

    public String getHEAD_IMG_STATUS() {
        return HEAD_IMG_STATUS;
    }

    public void setHEAD_IMG_STATUS(String HEAD_IMG_STATUS) {
        this.HEAD_IMG_STATUS = HEAD_IMG_STATUS;
    }

    public String getHEAD_IMG_COUNT() {
        return HEAD_IMG_COUNT;
    }

    public void setHEAD_IMG_COUNT(String HEAD_IMG_COUNT) {
        this.HEAD_IMG_COUNT = HEAD_IMG_COUNT;
    }

    public String getNICK_NAME_STATUS() {
        return NICK_NAME_STATUS;
    }

    public void setNICK_NAME_STATUS(String NICK_NAME_STATUS) {
        this.NICK_NAME_STATUS = NICK_NAME_STATUS;
    }

    public String getNICK_NAME_COUNT() {
        return NICK_NAME_COUNT;
    }

    public void setNICK_NAME_COUNT(String NICK_NAME_COUNT) {
        this.NICK_NAME_COUNT = NICK_NAME_COUNT;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getNICK_NAME() {
        return NICK_NAME;
    }

    public void setNICK_NAME(String NICK_NAME) {
        this.NICK_NAME = NICK_NAME;
    }

    public String getHEAD_IMG() {
        return HEAD_IMG;
    }

    public void setHEAD_IMG(String HEAD_IMG) {
        this.HEAD_IMG = HEAD_IMG;
    }
}
