/*
 * Supplies ItemConditionsVo entries to an adapter view such as a spinner, showing each entry's
 * item name in a left-aligned text row for both the selected view and the drop-down.
 */
package com.obbelia.adapters.opg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obbelia.R;
import com.obbelia.database.ItemConditionsVo;

import java.util.List;

public class ItemConditionAdapter  extends ArrayAdapter<ItemConditionsVo> {

    private final List<ItemConditionsVo> values;
    private final LayoutInflater inflater;

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public ItemConditionsVo getItem(int i) {
        return values.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the slot and not the entry when the
        // list changes.
        return i;
    }

    public ItemConditionAdapter(Context context, List<ItemConditionsVo> values) {
        // Resource id 0 is passed because getView and getDropDownView are overridden and never use
        // the base class's layout.
        super(context, 0, values);
        this.values = values;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView( position, convertView, parent);
    }


    private  View getCustomView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is ignored.
        View row = inflater.inflate(R.layout.spinner_left_align_item, parent, false);
        TextView tvCustom = (TextView) row.findViewById(R.id.tvCustom);
        tvCustom.setText(values.get(position).getItemName());
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView( position, convertView, parent);
    }
}
