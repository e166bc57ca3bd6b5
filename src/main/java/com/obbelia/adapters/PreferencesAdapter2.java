/*
 * Shows the preference list with one extra row at position 4, which holds a tappable image instead
 * of a preference. The constructor inserts an entry into the caller's list so that row has a slot,
 * getItemViewType gives position 4 the image layout, and onCreateViewHolder and onBindViewHolder
 * branch on that type. Preference rows show a name, an optional icon and a selection border, and
 * report taps to OnItemClickListener. The image row reports taps to OpgCaOnItemClickListner.
 */
package com.obbelia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.home.PrefernceVo;

import java.util.Collections;
import java.util.List;

public class PreferencesAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View types returned by getItemViewType: LAYOUT_ONE for preference rows and LAYOUT_TWO for
     * the image row.
     */
    private static final int LAYOUT_ONE = 0;
    private static final int LAYOUT_TWO = 1;
    private final Context context;
    private final OnItemClickListener listener;
    private final OpgCaOnItemClickListner listenerOpgCa;
    private int selectedPostion = -1;

    private List<PrefernceVo> list = Collections.emptyList();

    /**
     * Left at its default of null here. The constructor inserts it as the image row's entry, which
     * the image row never reads.
     */
    private PrefernceVo PrefernceVo;


    /**
     * The list must already hold at least 4 items, or add throws. The insert changes the caller's
     * own list and shifts items from index 4 onward by one. With 6 preferences, the item at index
     * 4 moves to index 5 and the list grows to 7.
     */
    public PreferencesAdapter2(List<PrefernceVo> users, Context context,OnItemClickListener listener,OpgCaOnItemClickListner listenerOpgCa) {
        // placeholder entry at position 4 for the certified image row
        users.add(4,PrefernceVo);
        this.list = users;
        this.context = context;
        this.listener = listener;
        this.listenerOpgCa = listenerOpgCa;
    }
    public void setSelected(int pos) {
        try {
            // Clears the previously selected item, then flags pos and redraws every row. pos
            // counts the inserted image row, so preferences after it sit at their original index
            // plus one.
            if (list.size() > 1 && selectedPostion != -1) {
                list.get(selectedPostion).setSelected(false);
            }
            this.selectedPostion = pos;
            list.get(pos).setSelected(true);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        // viewType comes from getItemViewType, and any value other than LAYOUT_ONE gets the image
        // layout.
        if (viewType == LAYOUT_ONE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.preferences_layout, parent, false);
            viewHolder = new ViewHolderOne(view);
        } else {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.preferences_layout_withimage, parent, false);
            viewHolder = new ViewHolderTwo(view);
        }

        return viewHolder;
    }

    public interface OnItemClickListener {
        void onItemClick(PrefernceVo item, int pos);
    }

    public interface OpgCaOnItemClickListner {
        void onItemClickOpgCa();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Branches on the holder's type rather than the position, so each holder is cast to the
        // class that onCreateViewHolder made for that type.
        int type = viewHolder.getItemViewType();

        if (type == LAYOUT_ONE) {
            ViewHolderOne viewHolderOne = (ViewHolderOne) viewHolder;
            PrefernceVo prefernceVo = list.get(position);
            viewHolderOne.title.setText(prefernceVo.getName());
            // A resource id of 0 means no icon. Both branches set visibility because holders are
            // recycled between rows.
            if (prefernceVo.getImageUrl() != 0) {
                viewHolderOne.imageView.setVisibility(View.VISIBLE);
                viewHolderOne.imageView.setImageResource(prefernceVo.getImageUrl());

            } else {
                viewHolderOne.imageView.setVisibility(View.GONE);
            }

            // An orange border marks the selected item, and every other item gets a green border.
            if (list.get(position).isSelected()) {
                viewHolderOne.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.selected_orange_boundry));
            } else {
                viewHolderOne.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.green_boundry));

            }

            viewHolderOne.bind(list.get(position), listener, position);

        } else {
            ViewHolderTwo viewHolderTwo = (ViewHolderTwo) viewHolder;
            // The image row ignores its list entry; binding it only attaches the click handler.
            viewHolderTwo.imageViewCertiFied.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listenerOpgCa.onItemClickOpgCa();
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must match the index where the constructor inserts the extra entry.
        if (position == 4) {
            return LAYOUT_TWO;
        } else {
            return LAYOUT_ONE;
        }
    }

    public class ViewHolderOne extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView imageView;
        public RelativeLayout mainLayout;

        public ViewHolderOne(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * pos is captured at bind time and counts the image row. The listener is replaced on every
         * bind, so it matches the row's current item.
         */
        public void bind(final PrefernceVo item, final OnItemClickListener listener,final int pos) {

            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    listener.onItemClick(item,pos);
                }
            });

        }
    }


    public class ViewHolderTwo extends RecyclerView.ViewHolder {

        public ImageView imageViewCertiFied;

        public ViewHolderTwo(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
