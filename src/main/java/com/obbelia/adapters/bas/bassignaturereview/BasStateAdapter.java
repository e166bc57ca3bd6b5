/*
 * Supplies state rows to a spinner, building the closed view and each drop-down row the same way:
 * a spinner_left_align_item_bas layout with the state item's name in tvCustom. Each item's id is
 * its position.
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

public class BasStateAdapter extends ArrayAdapter<SignatureReviewCountryStateResp.StateItem> {
        /**
         * getCount, getItem and the row text all index this list, so a valid position runs from 0
         * to its size minus 1, and an empty list yields no rows.
         */
        private final List<SignatureReviewCountryStateResp.StateItem> values;
        private final LayoutInflater inflater;
        public BasStateAdapter(Context context, List<SignatureReviewCountryStateResp.StateItem> values) {
            super(context, 0, values);
            this.values = values;
            inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        }

        @Override
        public int getCount() {
            return values.size();
        }

        @Override
        public SignatureReviewCountryStateResp.StateItem getItem(int position) {
            return values.get(position);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            return getCustomView(position,convertView,parent);

        }
        private View getCustomView(int position, View convertView, ViewGroup parent) {

            // Inflated against parent for layout params but not attached, since the spinner
            // attaches what is returned; convertView is not reused, so every call inflates a new
            // row.
            View rowView = inflater.inflate(R.layout.spinner_left_align_item_bas, parent, false);
            TextView textViewName = (TextView) rowView.findViewById(R.id.tvCustom);
            textViewName.setText(values.get(position).getName());

            return rowView;
        }

        @Override
        public View getDropDownView(int position, View convertView,
                                    ViewGroup parent) {
            return getCustomView(position,convertView,parent);
        }

        @Override
        public long getItemId(int position) {
            // Position as id, e.g. the first state has id 0.
            return position;
        }
}
