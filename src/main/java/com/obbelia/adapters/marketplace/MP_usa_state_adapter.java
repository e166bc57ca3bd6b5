/*
 * Adapts a list of US state entries for a spinner, showing each entry's name in one text row from
 * the marketplace_state_body layout, for both the closed view and the drop-down. Count, items and
 * text all read the list reference held in values. No entry type is checked, so every row keeps
 * the layout's own text style.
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

public class MP_usa_state_adapter extends ArrayAdapter<MP_AddressListResp.States> {

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_SEPARATOR = 0;

    private final LayoutInflater mInflater;
    private final List<MP_AddressListResp.States> values;

    public MP_usa_state_adapter(Context context, List<MP_AddressListResp.States> values) {
        // Resource id 0 is passed because both view methods are overridden and inflate the row
        // layout themselves.
        super(context, 0, values);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.values = values;
    }

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public MP_AddressListResp.States getItem(int i) {
        return values.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        MP_usa_state_adapter.ViewHolder holder;



        // The first use of a row inflates it and stores the TextView holder in its tag. Recycled
        // rows reuse that holder.
        if (convertView == null) {
            holder = new MP_usa_state_adapter.ViewHolder();
            convertView = mInflater.inflate(R.layout.marketplace_state_body, null);
            holder.textView = (TextView)convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (MP_usa_state_adapter.ViewHolder) convertView.getTag();
        }



        // Setting the name on every call keeps a recycled row from showing the previous state's
        // name.
        holder.textView.setText(values.get(position).getName());

        return convertView;
    }


    /**
     * The drop-down reuses getView, so open and closed rows look the same.
     */
    @Override
    public View getDropDownView(final int position, View convertView, final ViewGroup parent) {
        // same as getView()
        return getView(position, convertView, parent);
    }

    public static class ViewHolder {
        public TextView textView;

    }


}
