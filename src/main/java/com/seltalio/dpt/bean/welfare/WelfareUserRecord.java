package com.seltalio.dpt.bean.welfare;

/**
 * A user who took part in a welfare deal.
 */
public class WelfareUserRecord {

    private String nickName;
    private String image;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
