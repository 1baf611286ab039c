/*
 * Holds one banner entry as a title and an image string, both unset until their setters run. It is
 * marked with IModel and is Serializable.
 */
package com.jalnotix.u17football.model;

import java.io.Serializable;

public class BannerItem implements IModel, Serializable {

    private String title;

    private String image;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public String toString() {
        // A field never set prints as "null" here, for example "ClassPojo [title = null, image =
        // x]".
        return "ClassPojo [title = " + title + ", image = " + image + "]";
    }
}
