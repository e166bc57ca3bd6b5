/*
 * Adapts a list of Canada zone state entries for a spinner, drawing both the closed view and each
 * drop-down row from the single-text marketplace_state_body layout. Each row shows the entry's
 * zone text, in bold when the entry's type equals the separator value and in normal weight
 * otherwise. Count, items and row text all read the list reference held in values, which is the
 * same list the caller passed in.
 */
package com.obbelia.adapters.marketplace;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obbelia.R;
import com.obbelia.entity.marketplace.MP_AddressListResp;

import java.util.List;

public class MP_state_adapter extends ArrayAdapter<MP_AddressListResp.Canada_zone_states>
{

    private static final int TYPE_ITEM = 1;
    /**
     * Type value that marks a zone header row; getView compares each entry's getType() against it.
     */
    private static final int TYPE_SEPARATOR = 0;

    private final LayoutInflater mInflater;
    private final List<MP_AddressListResp.Canada_zone_states> values;

    public MP_state_adapter(Context context, List<MP_AddressListResp.Canada_zone_states> values) {
        // Resource id 0 is passed because getView and getDropDownView are both overridden and
        // inflate the row layout themselves.
        super(context, 0, values);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.values = values;
    }

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public MP_AddressListResp.Canada_zone_states getItem(int i) {
        return values.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids shift whenever entries are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        MP_state_adapter.ViewHolder holder;



        // A new row is inflated once and its TextView cached in the tag. A recycled row takes the
        // cached holder back and skips the lookup.
        if (convertView == null) {
            holder = new MP_state_adapter.ViewHolder();
            convertView = mInflater.inflate(R.layout.marketplace_state_body, null);
            holder.textView = (TextView)convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (MP_state_adapter.ViewHolder) convertView.getTag();
        }



        // Separator entries (zone headers) are bold and all others normal. Both branches set the
        // typeface because a recycled row may still carry the previous entry's style.
        if(values.get(position).getType()==TYPE_SEPARATOR)
        {
            holder.textView.setTypeface(null, Typeface.BOLD);
        }else{
            holder.textView.setTypeface(null, Typeface.NORMAL);
        }
        // The text is set on every call, so a recycled row never keeps the previous entry's zone.
        holder.textView.setText(values.get(position).getZone());

        return convertView;
    }


    @Override
    public View getDropDownView(final int position, View convertView, final ViewGroup parent) {
        // same as getView()
        return getView(position, convertView, parent);
    }

    /**
     * Holds the row's one TextView so it is looked up only when the row is first inflated.
     */
    public static class ViewHolder {
        public TextView textView;

    }


}
