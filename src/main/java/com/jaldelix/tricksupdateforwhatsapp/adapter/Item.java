package com.jaldelix.tricksupdateforwhatsapp.adapter;

/**
 * One row of the guide list.
 */
public class Item {

    /**
     * Row text; null until setmText is called.
     */
    private String mText;

    public String getmText() {
        return mText;
    }

    public void setmText(String mText) {
        this.mText = mText;
    }
}
