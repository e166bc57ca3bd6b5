/*
 * Supplies a list of countries to a spinner, showing each country's name in a left-aligned row in
 * both the closed spinner and its drop-down. Both view methods share getCustomView, which builds a
 * new row every time.
 */
package com.obbelia.adapters.marketplace;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obbelia.R;
import com.obbelia.entity.marketplace.MP_AddressListResp;

import java.util.List;

/**
 * Country Adapter
 */
public class MP_CountryAdapter extends ArrayAdapter<MP_AddressListResp.Countries> {

    /**
     * The same list is passed to the superclass; counts and items are read from here.
     */
    private final List<MP_AddressListResp.Countries> values;
    private final LayoutInflater inflater;


    public MP_CountryAdapter(Context context, List<MP_AddressListResp.Countries> values) {
        // Layout id 0 is passed because getView and getDropDownView are both overridden, so
        // ArrayAdapter's own inflation is never reached.
        super(context, 0, values);
        this.values = values;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public int getCount() {
        return values.size();
    }

    public MP_AddressListResp.Countries getItem(int position) {
        return values.get(position);
    }

    /**
     * The position doubles as the id, so ids stay stable only while the list order is unchanged.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * convertView is ignored and a new row is inflated on each call, so nothing from a previous
     * row carries over.
     */
    private View getCustomView(int position, View convertView,
                               ViewGroup parent) {


        View row = inflater.inflate(R.layout.spinner_left_align_item_mp, parent,
                false);
        TextView label = (TextView) row.findViewById(R.id.tvCustom);
        label.setText(values.get(position).getName());

        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }


}
