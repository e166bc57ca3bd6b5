/*
 * Supplies brand names from a list of BrandVo to a spinner, building the same one-label row for
 * the closed spinner and for each drop-down entry.
 */
package com.obbelia.adapters.opg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obbelia.R;
import com.obbelia.entity.opg.BrandVo;

import java.util.List;

public class SpinAdapter extends ArrayAdapter<BrandVo> {

    private final List<BrandVo> values;
    private final LayoutInflater inflater;

    public SpinAdapter(Context context, List<BrandVo> values) {
        // Resource id 0 is passed because getView and getDropDownView are overridden and never use
        // the superclass layout.
        super(context, 0, values);
        this.values = values;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The count and the items come straight from the list given to the constructor.
        return values.size();
    }

    @Override
    public BrandVo getItem(int position) {
        return values.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // Builds a row showing the brand name, used for both the selected item and the drop-down list
    private View getCustomView(int position, View convertView, ViewGroup parent) {
        View row;
        TextView label;
        // A fresh row is inflated on every call and convertView is not reused, so each call costs
        // one inflation.
        row = inflater.inflate(R.layout.spinner_left_align_item, parent, false);
        label = (TextView) row.findViewById(R.id.tvCustom);
        label.setText(values.get(position).getBrandName());
        return row;
    }

    // And here is when the "chooser" is popped up
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

}
