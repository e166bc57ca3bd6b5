/*
 * Spinner adapter over a list of states that shows each state's name in a left-aligned row; the
 * closed spinner and its drop-down both use the same row builder.
 */
package com.obbelia.adapters.mpstorefront;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obbelia.R;
import com.obbelia.entity.mpstorefront.MP_Storefrontstates;

import java.util.ArrayList;

public class Storefront_stateAdapter extends ArrayAdapter<MP_Storefrontstates> {

    private Context context;
    private final ArrayList<MP_Storefrontstates> StateList;
    private final LayoutInflater inflater;

    public Storefront_stateAdapter(Context context, ArrayList<MP_Storefrontstates> StateList) {
        // Resource 0 is passed because getView and getDropDownView build their own rows and never
        // use the ArrayAdapter resource.
        super(context, 0, StateList);
        this.context = context;
        this.StateList = StateList;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return StateList.size();
    }

    @Override
    public MP_Storefrontstates getItem(int i) {
        return StateList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the item id.
        return (long) i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    private View getCustomView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is not reused.
        View row = inflater.inflate(R.layout.spinner_left_align_item_mp, parent, false);
        TextView label = (TextView) row.findViewById(R.id.tvCustom);
        // getDimension already returns pixels, so the size is set in pixel units to avoid scaling
        // it a second time.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.margin_16));
        label.setText(StateList.get(position).getName());
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }
}
