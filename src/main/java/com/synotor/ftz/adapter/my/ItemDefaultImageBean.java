/*
 * Serializable holder pairing a drawable resource id with an image name and a choose flag that
 * starts false; the image adapter loads the id and shows its marker from the flag.
 */
package com.synotor.ftz.adapter.my;

import java.io.Serializable;

public class ItemDefaultImageBean implements Serializable {

    private Integer redId;
    private String ImageName;
    /**
     * Only setChoose changes it after construction.
     */
    private boolean isChoose = false;

    public ItemDefaultImageBean(Integer redId,  String imageName) {
        this.redId = redId;
        ImageName = imageName;
    }

    public Integer getRedId() {
        return redId;

    }

    public void setRedId(Integer redId) {
        this.redId = redId;

    }

    public boolean isChoose() {
        return isChoose;

    }

    public void setChoose(boolean choose) {
        isChoose = choose;

    }

    public String getImageName() {
        return ImageName;

    }

    public void setImageName(String imageName) {
        ImageName = imageName;

    }
}
