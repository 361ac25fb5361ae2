package com.pelvivex.zigongapp.entity;

/**
 * One slide of the home banner carousel: image address, caption and the address it links to.
 */
public class BannerEntity extends BaseData {
    //    标题
    private String title;
    //    图片地址
    private String image;
    //    链接地址
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
