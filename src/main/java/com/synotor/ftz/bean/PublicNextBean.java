/*
 * Carries one content entry together with two values sent alongside it: an IsAdd flag and an image
 * payload string. The outer object only wraps them; the text fields live in the nested EntityBean,
 * reached through getEntity, which stays null until setEntity is called.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

public class PublicNextBean implements Serializable {

    private EntityBean entity;
    /**
     * Primitive boolean, so it reads false when never set; its accessor pair is named isIsAdd and
     * setIsAdd.
     */
    private boolean IsAdd;
    /**
     * Kept as one String; nothing in this class encodes, decodes or splits it.
     */
    private String IMAGE_URLS_BASE64;

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    public boolean isIsAdd() {
        return IsAdd;
    }

    public void setIsAdd(boolean IsAdd) {
        this.IsAdd = IsAdd;
    }

    public String getIMAGE_URLS_BASE64() {
        return IMAGE_URLS_BASE64;
    }

    public void setIMAGE_URLS_BASE64(String IMAGE_URLS_BASE64) {
        this.IMAGE_URLS_BASE64 = IMAGE_URLS_BASE64;
    }

    /**
     * Static nested holder for the entry's title, label, text and id, plus two int codes, IS_ORIG
     * and STATUS, that read 0 when never set.
     */
    public static class EntityBean {

        private String INFO_TITLE;
        private String REFERENCE_LABEL;
        private String INFO_TEXT;
        private String ID;
        private int IS_ORIG;
        private int STATUS;
        public String getINFO_TITLE() {
            return INFO_TITLE;
        }

        public void setINFO_TITLE(String INFO_TITLE) {
            this.INFO_TITLE = INFO_TITLE;
        }

        /**
         * Exposes REFERENCE_LABEL under the INFO_LABEL accessor names, so getINFO_LABEL and
         * setINFO_LABEL read and write that field.
         */
        public String getINFO_LABEL() {
            return REFERENCE_LABEL;
        }

        public void setINFO_LABEL(String REFERENCE_LABEL) {
            this.REFERENCE_LABEL = REFERENCE_LABEL;
        }

        public String getINFO_TEXT() {
            return INFO_TEXT;
        }

        public void setINFO_TEXT(String INFO_TEXT) {
            this.INFO_TEXT = INFO_TEXT;
        }

        public int getIS_ORIG() {
            return IS_ORIG;
        }

        public void setIS_ORIG(int IS_ORIG) {
            this.IS_ORIG = IS_ORIG;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public int getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(int STATUS) {
            this.STATUS = STATUS;
        }
    }
}
