/*
 * Holds one link and title pair, set by the constructor and read through getters; both fields stay
 * public and writable.
 */
package com.calsanix.abhishekco858.TOPPERS;

public class ExampleBuy {
    public String link;
    public String title;

    public ExampleBuy(String link, String title){
        this.link = link;
        this.title = title;

    }

    public String getLink(){
        return link;
    }

    public String getTitle(){
        return title;
    }
}
