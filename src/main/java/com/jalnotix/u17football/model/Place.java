/*
 * Holds one place entry as five independent strings: title, description, description2, link and
 * url. Each string except url has a getter and a setter. The url field has neither, so it stays
 * null unless this class sets it.
 */
package com.jalnotix.u17football.model;

import java.io.Serializable;

public class Place implements IModel, Serializable {
    public String getDescription2() {
        return description2;
    }

    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    private String description2;
    private String link;
    private String url;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    private String description;

    private String title;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
