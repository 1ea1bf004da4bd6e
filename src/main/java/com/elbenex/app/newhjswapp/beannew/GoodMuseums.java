/*
 * Holds a titled entry with an id, an image, a url and a creation time, each a String whose setter
 * returns this for chaining and whose getter returns null when unset.
 */
package com.elbenex.app.newhjswapp.beannew;

public class GoodMuseums {
    private String GoodMuseumId;

    private String Title;
    private String Image;
    private String url;
    private String CreationTime;

    public String getGoodMuseumId() {
        return GoodMuseumId;
    }

    public GoodMuseums setGoodMuseumId(String goodMuseumId) {
        GoodMuseumId = goodMuseumId;
        return this;
    }

    public String getTitle() {
        return Title;
    }

    public GoodMuseums setTitle(String title) {
        Title = title;
        return this;
    }

    public String getImage() {
        return Image;
    }

    public GoodMuseums setImage(String image) {
        Image = image;
        return this;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The parameter shadows the field, so this.url is what stores the value; the lowercase field
     * name gives the accessor pair getUrl and setUrl.
     */
    public GoodMuseums setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public GoodMuseums setCreationTime(String creationTime) {
        CreationTime = creationTime;
        return this;
    }
}
