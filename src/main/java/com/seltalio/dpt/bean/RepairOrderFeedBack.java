/*
 * Holds one feedback entry as three strings: the text, its creation time and its pictures; images
 * is a single string, not a list.
 */
package com.seltalio.dpt.bean;

/**
 * Feedback on a repair order: text, time and pictures.
 */
public class RepairOrderFeedBack {

    private String content;
    private String createTime;
    /**
     * Null until set; split or parse it only after checking.
     */
    private String images;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
