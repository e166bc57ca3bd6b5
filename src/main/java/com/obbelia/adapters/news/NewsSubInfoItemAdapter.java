/*
 * Shows a list of strings in a RecyclerView, one text row each, and reports clicks on the name
 * back to the caller. onCreateViewHolder inflates sub_info_item, and the holder binds its views.
 * onBindViewHolder sets the name, hides the description and attaches the click handler through
 * SubInfoHolder.bind.
 */
package com.obbelia.adapters.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.utils.BeckettCustomLog;

import java.util.List;

public class NewsSubInfoItemAdapter extends RecyclerView.Adapter<NewsSubInfoItemAdapter.SubInfoHolder> {

    private List<String> listMenuName;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(String item,int position);
    }

    public NewsSubInfoItemAdapter(List<String> listMenuName , OnItemClickListener listener) {
        this.listMenuName = listMenuName;
        this.listener = listener;
    }

    @Override
    public NewsSubInfoItemAdapter.SubInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsSubInfoItemAdapter.SubInfoHolder((LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_info_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(NewsSubInfoItemAdapter.SubInfoHolder holder, final int position) {
        try {
            holder.tvSubName.setText(listMenuName.get(position));
            // The description view is hidden on every row, so only the name shows.
            holder.tvSubDescription.setVisibility(View.GONE);
            holder.bind(listMenuName.get(position), listener,position);
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        return (listMenuName != null && !listMenuName.isEmpty()) ? listMenuName.size() : 0;
    }

    @Override
    public long getItemId (int position) {
        // Ids equal positions, so the third row has id 2.
        return position;
    }


    public class SubInfoHolder extends RecyclerView.ViewHolder {
        public TextView tvSubName;
        public TextView tvSubDescription;

        public SubInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final String item, final OnItemClickListener listener,final int pos) {
            // Only the name text view takes the click, not the whole row, and the click passes the
            // string and the position captured at bind time.
            tvSubName.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    listener.onItemClick(item,pos);
                }
            });
        }
    }
}
