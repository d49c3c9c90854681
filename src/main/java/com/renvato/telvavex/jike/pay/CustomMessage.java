/*
 * Plain data holder with four properties, exposed through getters and setters; it adds no logic
 * beyond what it inherits from Model.
 */
package com.renvato.telvavex.jike.pay;

import com.renvato.telvavex.jike.framework.Model;

public class CustomMessage extends Model {

    private String activity;
    /**
     * This is a boxed Integer, so an absent count stays null rather than defaulting to zero.
     */
    private Integer count;
    private String expire_time;
    private String img_url;

    public String getActivity() {
        return activity;
    }

    public Integer getCount() {
        return count;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
