/*
 * Log record for a browsing event. biz_type defaults to A, and the other public fields stay null
 * until assigned: page entry, channel, module, time span, view type and search keyword.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

/**
 * 用   途：浏览访问日志（首页新闻访问）
 */
public class BIZ_TYPE_A implements Serializable {
    public String biz_type = "A";
    public String visit_news_id;//新闻资讯的ID（显示浏览单个资讯的是需要，其他模块置空）
    public String click_source;//页面入口（例如：首页、自贸专区、物流模板、最新、确实有、省市直播、商务优择、常见问题）
    public String view_content_channel;//浏览栏目（例如：首页-现货、避险、航运）
    public String view_content_end_date;//浏览方式-见内容 （开始时间、结束时间，页面可以试选择时间段的方式）
    public String view_content_modules;//浏览模块（大部分是空的，例如：国内热点、应用案例、资讯精选、国际视野、避险保值、供需风向、政策洞察、航运资讯、行业聚焦 、专业术语）
    public String view_content_start_date;
    public String type;//浏览-看见了 其他忽略
    public String key_word;//搜索关键字（搜索是指全文搜索，通过自贸专区根据月份查找资料不算搜索）
}
