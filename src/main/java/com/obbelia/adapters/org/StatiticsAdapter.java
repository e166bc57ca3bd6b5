/*
 * Fills an AdapterView with key/value rows from a CollectionsVO list, one row per element, putting
 * the key in heading and the value in tvValue. It uses the view-holder pattern: a row is inflated
 * only when no view is handed in for reuse, its child views are looked up once and kept in the
 * row's tag, and recycled rows reuse them.
 */
package com.obbelia.adapters.org;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obbelia.R;
import com.obbelia.entity.org.CollectionsVO;
import com.obbelia.utils.BeckettCustomLog;

import java.util.List;

public class StatiticsAdapter extends BaseAdapter {
    private final List<CollectionsVO> voList;
    private final Context context;


    public StatiticsAdapter(Context context, List<CollectionsVO> voList) {
        this.voList = voList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return voList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        try {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_statitics, viewGroup, false);
                holder = new ViewHolder();
                holder.tvValue = (TextView) view.findViewById(R.id.tvValue);
                holder.heading = (TextView) view.findViewById(R.id.heading);
                holder.headerLine = view.findViewById(R.id.headerLine);

                // The holder stored as the tag is what the else branch reads back when this row
                // view is handed in again.
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Both texts are rewritten on every call, so a recycled row never keeps the previous
            // row's values.
            holder.heading.setText(voList.get(position).getKey());
            holder.tvValue.setText(voList.get(position).getValue());


        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

        return view;
    }


    private static class ViewHolder {
        TextView heading, tvValue;
        View headerLine;
    }
}
