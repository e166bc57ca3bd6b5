/*
 * Supplies country rows to a spinner, building the closed view and each drop-down row the same
 * way: a spinner_left_align_item_bas layout whose tvCustom text is the country item's name. Each
 * item's id is its position.
 */
package com.obbelia.adapters.bas.bassignaturereview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obbelia.R;
import com.obbelia.entity.bas.SignatureReviewCart.SignatureReviewCountryStateResp;

import java.util.List;

public class BasCountryAdapter extends ArrayAdapter<SignatureReviewCountryStateResp.CountryItem> {
    /**
     * getCount, getItem and the row text all index this list, so a valid position runs from 0 to
     * its size minus 1, and an empty list yields no rows.
     */
    private final List<SignatureReviewCountryStateResp.CountryItem> values;
    private final LayoutInflater inflater;


    public BasCountryAdapter(Context context, List<SignatureReviewCountryStateResp.CountryItem> values) {
        super(context, 0, values);
        this.values = values;
        inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public SignatureReviewCountryStateResp.CountryItem getItem(int position) {
        return values.get(position);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }
    private View getCustomView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, with parent supplying layout params but not
        // attached (false), since the spinner attaches whatever getView returns.
        View rowView = inflater.inflate(R.layout.spinner_left_align_item_bas, parent, false);
        TextView textViewName = (TextView) rowView.findViewById(R.id.tvCustom);
        textViewName.setText(values.get(position).getName());
        return rowView;
    }

    @Override
    public View getDropDownView(int position, View convertView,ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, e.g. the third country has id 2.
        return position;
    }
}
