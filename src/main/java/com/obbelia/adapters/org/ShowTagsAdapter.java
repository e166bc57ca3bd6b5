/*
 * Shows a RecyclerView of tag rows, one per OrgResultInCollection, all belonging to the single
 * OrgResultShowTagsEntry given at construction. Each bind resets the row's TextView to the
 * background and text colors saved when its holder was created, then applies the item's own colors
 * when present. It also wires a tap on the row layout to the listener with the position, the
 * shared entry and the item. Saving the defaults once per holder keeps reused holders from showing
 * a previous item's colors.
 */
package com.obbelia.adapters.org;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.org.OrgResultInCollection;
import com.obbelia.entity.org.OrgSearchShowTagsVo;
import com.obbelia.utils.BeckettCustomLog;

import java.util.List;

public class ShowTagsAdapter extends RecyclerView.Adapter<ShowTagsAdapter.ShowTagsViewHolder> {
    private final List<OrgResultInCollection> list;
    private final Context context;

    /**
     * The same entry goes with every click, whichever row is tapped.
     */
    private final OrgSearchShowTagsVo.OrgResultShowTagsEntry orgResultShowTagsEntry;

    private final OnItemChildClickListener onItemClickListener;

    /**
     * Receives the adapter position at bind time, the adapter's shared entry and the tapped row's
     * item.
     */
    public interface OnItemChildClickListener {
        void onChildItemClick(int position, OrgSearchShowTagsVo.OrgResultShowTagsEntry orgResultShowTagsEntry, OrgResultInCollection orgResultInCollection);
    }

    public ShowTagsAdapter(List<OrgResultInCollection> list,
                           Context context, OrgSearchShowTagsVo.OrgResultShowTagsEntry orgResultShowTagsEntry,
                           OnItemChildClickListener onItemClickListener) {
        this.list = list;
        this.context = context;
        this.orgResultShowTagsEntry = orgResultShowTagsEntry;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ShowTagsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ShowTagsViewHolder showTagsViewHolder = null;
        try {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.show_tags_item, viewGroup, false);
            showTagsViewHolder = new ShowTagsViewHolder(view);


        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return showTagsViewHolder;
    }


    @Override
    public void onBindViewHolder(ShowTagsViewHolder homeHolder, int i) {
        try {
            final OrgResultInCollection showTagsVo = list.get(i);

            homeHolder.tvTags.setText(showTagsVo.getName());

            // A new listener replaces the previous one on each bind, so a reused holder reports
            // its current position and item.
            homeHolder.bindClick(onItemClickListener, i, orgResultShowTagsEntry, showTagsVo);

            // Restoring the saved defaults first means a row whose item has no color, or a color
            // that already holds '#', shows the layout's look instead of colors left over from an
            // earlier item.
            homeHolder.tvTags.setBackground(homeHolder.defaultBackground);
            homeHolder.tvTags.setTextColor(homeHolder.defaultTextColors);

            String colors = showTagsVo.getBackground_color();
            String color = colors;

            // Colors are only applied when they come without a leading '#'
            if (color != null) {

                if (!color.contains("#")) {

                    BeckettCustomLog.error("color ", color);

                    // "#" is prepended, so "FF0000" becomes "#FF0000". Color.parseColor throws on
                    // a value it cannot read, such as "GG0000". The catch below then logs it; the
                    // click listener is already bound.
                    homeHolder.tvTags.setBackgroundColor(Color.parseColor("#" + color));

                    // Text color is read only once a background color was applied; an item with a
                    // text color but a null or '#'-holding background color keeps the default text
                    // color.
                    if (showTagsVo.getText_color() != null) {
                        homeHolder.tvTags.setTextColor(Color.parseColor("#" + showTagsVo.getText_color()));
                    }
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ShowTagsViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTags;
        public ImageView ivTags;
        public RelativeLayout tagLayout;
        /**
         * Captured once from the freshly inflated view, before any item's colors have touched it.
         */
        private Drawable defaultBackground;
        private ColorStateList defaultTextColors;

        public ShowTagsViewHolder(View v) {
            super(v);
            try {
                ButterKnife.bind(this, v);
                defaultBackground = tvTags.getBackground();
                defaultTextColors = tvTags.getTextColors();
            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }
        }

        /**
         * The click is set on the whole row layout; pos and the items are captured at bind time,
         * not read again when the tap happens.
         */
        public void bindClick(final OnItemChildClickListener onItemClickListener, final int pos,
                              final OrgSearchShowTagsVo.OrgResultShowTagsEntry orgResultShowTagsEntry1, final OrgResultInCollection showTagsVo) {
            tagLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onChildItemClick(pos, orgResultShowTagsEntry1, showTagsVo);
                }
            });
        }
    }
}
