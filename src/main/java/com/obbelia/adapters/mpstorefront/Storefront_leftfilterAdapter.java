/*
 * Shows filter labels as a single-choice list. The selected row gets the theme color as its
 * background with white text, and other rows are grey. Selection starts at row 0, and the listener
 * hears about it once, when row 0 is first bound. Tapping a row reports its position, makes it the
 * selected row and redraws every row. Item ids and view types both equal the position.
 */
package com.obbelia.adapters.mpstorefront;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.marketplace.MP_Filter_available;
import com.obbelia.utils.BeckettCustomLog;

import java.util.ArrayList;

public class Storefront_leftfilterAdapter extends RecyclerView.Adapter<Storefront_leftfilterAdapter.PreferencesViewHolder> {

    private ArrayList<MP_Filter_available> arrayList;
    private Context context;
    private Handler mHandler;
    /**
     * Unboxed when compared with an int position, so the comparisons test values, not references.
     */
    private Integer selectedPosition = 0;
    private long mLastClickTime = 0;
    private OnItemClickListener listener = null;
    private String theme_color_code="";
    /**
     * Guards the one-time report of the starting selection so rebinding row 0 after a refresh does
     * not call the listener again.
     */
    private boolean initialSelectionReported = false;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class PreferencesViewHolder extends RecyclerView.ViewHolder {

        public TextView TV_key;

        public PreferencesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindclick(final int pos, final PreferencesViewHolder holder,  final MP_Filter_available item) {
            holder.TV_key.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called first; the full refresh then rebinds every row, so
                    // the previously selected row loses its highlight.
                    listener.onItemClick(pos);
                    selectedPosition=pos;
                    notifyDataSetChanged();
                }
            });
        }
    }

    public Storefront_leftfilterAdapter(Context context, ArrayList<MP_Filter_available> arrayList,String theme_color_code, OnItemClickListener listener) {
        this.context = context;
        this.arrayList = arrayList;
        this.listener = listener;
        this.theme_color_code=theme_color_code;
    }

    @NonNull
    @Override
    public PreferencesViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.storefront_left_filter, parent, false);
        final PreferencesViewHolder viewHolder = new PreferencesViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final PreferencesViewHolder holder, final int position) {

        try{

            MP_Filter_available keyvaluemodel = arrayList.get(position);

            // Only keytoshow is shown; the whole item is passed on to bindclick.
            holder.TV_key.setText(arrayList.get(position).keytoshow);
            // The initial selection of row 0 is reported to the listener once, when row 0 is first bound.
            if (selectedPosition==0 && position==0 && !initialSelectionReported){
                initialSelectionReported = true;
                listener.onItemClick(0);
            }
            if(selectedPosition==position){
                // An unparseable theme color throws here and is caught below, leaving the row
                // without its selected styling.
                holder.TV_key.setBackgroundColor(Color.parseColor(theme_color_code));
                holder.TV_key.setTextColor(context.getResources().getColor(R.color.white));
            } else{
                holder.TV_key.setBackgroundColor(context.getResources().getColor(R.color.grey_level1));
                holder.TV_key.setTextColor(context.getResources().getColor(R.color.grey_level9));
            }

            holder.bindclick(position, holder, keyvaluemodel);
        }
        catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }

}
