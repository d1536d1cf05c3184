/*
 * Carries five text fields for one entry of the download list, each read and written only through
 * its getter and setter, and is Serializable so an instance can be passed or stored in serialized
 * form.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

/**
 * @desc 我的下载类
 */

public class MyDownLoadBean implements Serializable {

	/**
	 * Fixed version stamp for Java serialization; changing it makes instances serialized earlier
	 * fail to deserialize.
	 */
	public static final long serialVersionUID = 1L;
	
	private String TITLE;
	private String PUSH_CONTENT;
	private String FIJIAN_TITLE;
	private String URL;
	private String YJ_DATE;

	public String getTITLE() {
		return TITLE;
	}

	public void setTITLE(String TITLE) {
		this.TITLE = TITLE;
	}

	public String getPUSH_CONTENT() {
		return PUSH_CONTENT;
	}

	public void setPUSH_CONTENT(String PUSH_CONTENT) {
		this.PUSH_CONTENT = PUSH_CONTENT;
	}

	public String getFIJIAN_TITLE() {
		return FIJIAN_TITLE;
	}

	public void setFIJIAN_TITLE(String FIJIAN_TITLE) {
		this.FIJIAN_TITLE = FIJIAN_TITLE;
	}

	public String getURL() {
		return URL;
	}

	public void setURL(String URL) {
		this.URL = URL;
	}

	public String getYJ_DATE() {
		return YJ_DATE;
	}

	public void setYJ_DATE(String YJ_DATE) {
		this.YJ_DATE = YJ_DATE;
	}

}
