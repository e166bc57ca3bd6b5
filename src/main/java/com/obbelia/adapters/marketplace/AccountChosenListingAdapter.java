/*
 * Each string in items becomes one account_chosen_item row. Binding sets the row's text and
 * attaches a click handler that reports the holder's position at the moment of the tap, not the
 * position it was bound at. The caller owns the list, and the listener may be null.
 */
package com.obbelia.adapters.marketplace;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obbelia.R;

import java.util.List;

/**
 * List of the account sections (subscriptions, marketplace orders); a tap reports the row's
 * position to the listener.
 */
public class AccountChosenListingAdapter extends RecyclerView.Adapter<AccountChosenListingAdapter.ChosenHolder> {
    private final List<String> items;
    private final OnItemClickListener listener;

    public AccountChosenListingAdapter(List<String> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ChosenHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChosenHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.account_chosen_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ChosenHolder holder, int position) {
        holder.txtAccountSection.setText(items.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because the bound position goes stale after
                // inserts or removals that do not rebind the row. NO_POSITION (-1) means the row
                // is on its way out, and that tap is ignored.
                int pos = holder.getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows. Otherwise the count follows the caller's list, so the caller
        // must notify the adapter after changing it.
        return items == null ? 0 : items.size();
    }

    /**
     * One row: the section's name.
     */
    public static class ChosenHolder extends RecyclerView.ViewHolder {
        final TextView txtAccountSection;

        ChosenHolder(View itemView) {
            super(itemView);
            txtAccountSection = itemView.findViewById(R.id.txtAccountSection);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
