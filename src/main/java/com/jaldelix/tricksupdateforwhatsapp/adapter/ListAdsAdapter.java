/*
 * Shows a list of Items in the platform's one-line list row, setting each row's TextView to the
 * Item's text.
 */
package com.jaldelix.tricksupdateforwhatsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each Item's text as a row.
 */
public class ListAdsAdapter extends ArrayAdapter<Object> {

    public ListAdsAdapter(Context context, List<Object> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getView(position, convertView, parent);
        // The list is typed Object, so an element that is not an Item throws ClassCastException
        // here. A null text gives an empty row.
        textView.setText(((Item) getItem(position)).getmText());
        return textView;
    }
}
