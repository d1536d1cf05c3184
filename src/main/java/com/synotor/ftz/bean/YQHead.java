/*
 * Parses a JSON payload into two zone lists, two YQ_TsArea blocks and an update date, and
 * jsonToBean turns that into a CommonInformationBean. Each zone becomes a ChannelBean entry, and
 * followed zones get an extra trailing entry with code moreYq. The two area blocks and the update
 * date are passed across unchanged. Parse failures never escape; they fall back to an empty head,
 * so the result always carries non-null menu lists.
 */
package com.synotor.ftz.bean;

import com.synotor.ftz.R;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YQHead implements Serializable {
    private List<ZoneBean> zoneList;
    private List<ZoneBean> followZoneList;
    private YQ_TsArea tsqy;//特色区域
    private YQ_TsArea qgwm;//全国物贸
    private String updateDate;

    public List<ZoneBean> getZoneList() {
        return zoneList;
    }

    public void setZoneList(List<ZoneBean> zoneList) {
        this.zoneList = zoneList;
    }

    public List<ZoneBean> getFollowZoneList() {
        return followZoneList;
    }

    public void setFollowZoneList(List<ZoneBean> followZoneList) {
        this.followZoneList = followZoneList;
    }

    public YQ_TsArea getTsqy() {
        return tsqy;
    }

    public void setTsqy(YQ_TsArea tsqy) {
        this.tsqy = tsqy;
    }

    public YQ_TsArea getQgwm() {
        return qgwm;
    }

    public void setQgwm(YQ_TsArea qgwm) {
        this.qgwm = qgwm;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Minimal zone record with code, name and photo URL. jsonToBean maps these one-to-one onto
     * ChannelBean's class code, class name and banner image.
     */
    public static class ZoneBean implements Serializable {
        private String zoneCode;
        private String zoneName;
        private String photoUrl;

        public String getZoneCode() {
            return zoneCode;
        }

        public void setZoneCode(String zoneCode) {
            this.zoneCode = zoneCode;
        }

        public String getZoneName() {
            return zoneName;
        }

        public void setZoneName(String zoneName) {
            this.zoneName = zoneName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

    }

    /**
     * Holds one notice entry. The new and top flags are strings, so callers compare text rather
     * than booleans.
     */
    public static class Notice implements Serializable {
        private String zoneName;
        private String dateTag;
        private String isNew;
        private String noticeTitle;
        private String autoId;
        private String isTop;

        public String getIsTop() {
            return isTop;
        }

        public void setIsTop(String isTop) {
            this.isTop = isTop;
        }

        public String getAutoId() {
            return autoId;
        }

        public void setAutoId(String autoId) {
            this.autoId = autoId;
        }

        public String getZoneName() {
            return zoneName;
        }

        public void setZoneName(String zoneName) {
            this.zoneName = zoneName;
        }

        public String getDateTag() {
            return dateTag;
        }

        public void setDateTag(String dateTag) {
            this.dateTag = dateTag;
        }

        public String getIsNew() {
            return isNew;
        }

        public void setIsNew(String isNew) {
            this.isNew = isNew;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }
    }

    /**
     * Never throws on bad input: Gson errors are caught and printed. A null result, which Gson
     * returns for null input, is replaced by an empty YQHead, giving empty menus and null area
     * blocks.
     */
    public static CommonInformationBean jsonToBean(String json) {
        CommonInformationBean msgBean = new CommonInformationBean();
        YQHead yqHead;
        try {
            Gson gson = new Gson();
            yqHead = gson.fromJson(json, YQHead.class);
        } catch (Exception e) {
            e.printStackTrace();
            yqHead = null;
        }
        if (yqHead == null) {
            yqHead = new YQHead();
        }

        // Built even when zoneList is null, so the head menu set on the result is never null, only
        // possibly empty.
        List<ChannelBean> yqHeadMenu = new ArrayList<>();
        if (yqHead.getZoneList() != null) {
            for (ZoneBean zoneBean : yqHead.getZoneList()) {
                ChannelBean channelBean = new ChannelBean();
                channelBean.setClass_code(zoneBean.getZoneCode());
                channelBean.setClass_cname(zoneBean.getZoneName());
                channelBean.setBanner_img(zoneBean.getPhotoUrl());
                yqHeadMenu.add(channelBean);
            }
        }
        msgBean.setYqHeadMenu(yqHeadMenu);


        // The extra entry is added only when at least one zone is followed. Two followed zones
        // give three entries; zero followed zones give an empty list with no extra entry.
        List<ChannelBean> gzMenu = new ArrayList<>();
        if (yqHead.getFollowZoneList() != null) {
            if (yqHead.getFollowZoneList().size() > 0) {
                for (ZoneBean zoneBean : yqHead.getFollowZoneList()) {
                    ChannelBean channelBean = new ChannelBean();
                    channelBean.setClass_code(zoneBean.getZoneCode());
                    channelBean.setClass_cname(zoneBean.getZoneName());
                    channelBean.setBanner_img(zoneBean.getPhotoUrl());
                    gzMenu.add(channelBean);
                }
                // The trailing entry uses the code moreYq, a fixed label and a drawable layout id
                // instead of an image URL, so it carries no zone data of its own.
                ChannelBean channelBean = new ChannelBean();
                channelBean.setClass_code("moreYq");
                channelBean.setClass_cname("关注更多");
                channelBean.setLayoutId(R.drawable.home_yq_more);
                gzMenu.add(channelBean);
            }
        }
        msgBean.setGzMenu(gzMenu);
        msgBean.setUpdateDate(yqHead.getUpdateDate());
        msgBean.setTsqy(yqHead.getTsqy());
        msgBean.setQgwm(yqHead.getQgwm());
        // Fixed style and message type values are set on every result, whatever the input.
        msgBean.setMESSAGE_STYLE_TYPE(15);
        msgBean.setMESSAGE_TYPE(-1);
        return msgBean;
    }
}
