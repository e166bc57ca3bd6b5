/*
 * Feeds a RecyclerView of collection search rows in one of two modes fixed at construction: plain
 * OrgResultEntry items, or show-tags entries whose rows also carry a nested horizontal
 * ShowTagsAdapter. The showTags flag decides which list onBindViewHolder, getItemCount,
 * removeAllSelectedItem and selectAllItem read, and it picks the entry that click callbacks
 * receive. Each bind fills the title, condition, price or trade columns, image, selection mark and
 * attribute badges, then rewires the row's click listeners. A shared count tracks selections
 * across setSelected, selectAllItem and removeAllSelectedItem. The static
 * AllCollectionFragment.layout switches the price columns to trade values.
 */
package com.obbelia.adapters.org;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.database.OrgResultEntry;
import com.obbelia.entity.org.OrgResultInCollection;
import com.obbelia.entity.org.OrgSearchShowTagsVo;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.ui.org.AllCollectionFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Constants;
import com.obbelia.utils.Util;

import java.util.List;

public class OrgSearchAdapter extends RecyclerView.Adapter<OrgSearchAdapter.OrgSearchHolder> {

    /**
     * Rows come from this list in show-tags mode. Only the first constructor sets it, so it stays
     * null for the second one.
     */
    private List<OrgSearchShowTagsVo.OrgResultShowTagsEntry> showTagsList;
    /**
     * The context passed to this adapter's constructor.
     */
    private Context context;

    private final OnItemClickListener onItemClickListener;
    private final OnItemLongClickListener onItemLongClickListener;
    /**
     * Each nested ShowTagsAdapter built in setSportsListAdapter receives this listener, so taps on
     * a row's collection chips go here.
     */
    private final ShowTagsAdapter.OnItemChildClickListener childClickListener;

    /**
     * This is nullable and cleared by removeScrollListener. When set, it is notified each time the
     * last position is bound.
     */
    private OnScrollLast onScrollLastlistener;
    /**
     * Rows come from this list when showTags is false. Only the second constructor sets it.
     */
    private List<OrgResultEntry> list;
    /**
     * setSelected keeps this up to date step by step, and removeAllSelectedItem and selectAllItem
     * reset it. It is never recounted from the entries' selected flags.
     */
    private int count = 0;
    /**
     * This fixes the mode for the adapter's lifetime, since nothing reassigns it after
     * construction.
     */
    private final boolean showTags;

    // Provide a suitable constructor (depends on the kind of dataset)
    public OrgSearchAdapter(Context mContext, List<OrgSearchShowTagsVo.OrgResultShowTagsEntry> pShowTagsList, OnItemClickListener pOnItemClickListener,
                            OnItemLongClickListener pOnItemLongClickListener, OnScrollLast onScrollLastListener, ShowTagsAdapter.OnItemChildClickListener pChildClickListener) {
        // This constructor always selects show-tags mode and leaves list null.
        showTagsList = pShowTagsList;
        context = mContext;
        this.showTags = true;
        this.onItemClickListener = pOnItemClickListener;
        this.onItemLongClickListener = pOnItemLongClickListener;
        this.childClickListener = pChildClickListener;
        onScrollLastlistener = onScrollLastListener;
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public OrgSearchAdapter(Context pContext, List<OrgResultEntry> pList, boolean pShowTags, OnItemClickListener pOnItemClickListener,
                            OnItemLongClickListener pOnItemLongClickListener, OnScrollLast onScrollLastListener, ShowTagsAdapter.OnItemChildClickListener pChildClickListener) {
        // showTagsList stays null here. If pShowTags is true, getItemCount logs the resulting
        // exception and reports 0 items.
        list = pList;
        context = pContext;
        this.showTags = pShowTags;
        this.onItemClickListener = pOnItemClickListener;
        this.onItemLongClickListener = pOnItemLongClickListener;
        this.childClickListener = pChildClickListener;
        onScrollLastlistener = onScrollLastListener;

    }

    /**
     * After this call, binding the last row no longer triggers onScrollEnd.
     */
    public void removeScrollListener() {
        onScrollLastlistener = null;
    }


    // Create new views (invoked by the layout manager)
    @Override
    public OrgSearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // If inflation throws, the exception is logged and null is returned instead of a holder.
        OrgSearchHolder vh = null;
        try {
            // create a new view
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.organize_listing_item, parent, false);
            vh = new OrgSearchHolder(v);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

        return vh;
    }


    /**
     * Each call builds a fresh horizontal LinearLayoutManager and ShowTagsAdapter, so a recycled
     * row never shows the previous row's collections. Any exception is logged and leaves the
     * nested list as it was.
     */
    private void setSportsListAdapter(OrgSearchHolder holder, List<OrgResultInCollection> in_collections, OrgSearchShowTagsVo.OrgResultShowTagsEntry pShowTagsEntry) {
        try {
            holder.recyclerviewShowTag.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.recyclerviewShowTag.setLayoutManager(layoutManager);
            ShowTagsAdapter showTagsAdapter = new ShowTagsAdapter(in_collections, context, pShowTagsEntry, childClickListener);
            holder.recyclerviewShowTag.setAdapter(showTagsAdapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(OrgSearchHolder holder, int position) {
        // In each branch exactly one of these two is non-null. That pair is passed to bindClick
        // and bindLongClick so listeners can tell which mode produced the row.
        OrgSearchShowTagsVo.OrgResultShowTagsEntry showTagsEntry;
        OrgResultEntry entry;

        try {
            if (!showTags) {
                entry = list.get(position);
                showTagsEntry = null;
                holder.title.setText(entry.getTitle());

                try {

                    // Null, "0" and "buy" mean no condition. Otherwise the value is matched
                    // against CONDITION_ID both raw and offset by 100, so "5" tries "105" and "5".
                    // A later match overwrites an earlier one. Any other non-numeric value throws
                    // NumberFormatException and leaves the condition text empty.
                    holder.tvConditionName.setText("");
                    if (entry.condition != null && !entry.condition.equalsIgnoreCase("0") && !entry.condition.equalsIgnoreCase("buy")) {
                        int condition = Integer.parseInt(entry.condition) + 100;
                        for (int i = 0; i < Constants.CONDITION_ID.length; i++) {
                            if (String.valueOf(condition).equalsIgnoreCase(Constants.CONDITION_ID[i]) || entry.condition.equalsIgnoreCase(Constants.CONDITION_ID[i])) {
                                holder.tvConditionName.setText(Constants.CONDITION_NAME[i]);
                            }
                        }
                    }

                } catch (NumberFormatException ne) {
                    BeckettCustomLog.error(ne);
                }

                // The trade layout shows trade_away and trade_for values in place of the price
                // range and relabels both column titles.
                if ("collection_internal_trade".equalsIgnoreCase(AllCollectionFragment.layout)) {
                    holder.tvBeckettLowTitle.setText("Trade Away");
                    holder.tvBeckettHighTitle.setText("Trade For");
                    holder.beckettLow.setText(entry.tradeAway);
                    holder.beckettHigh.setText(entry.tradeFor);

                } else {
                    holder.tvBeckettLowTitle.setText("Cardex Low");
                    holder.tvBeckettHighTitle.setText("Cardex High");
                    // The raw high price is shown first, including null or "0". Only the exact
                    // text "buy" (any case) is then swapped for "Buy Pricing"; the "0" test adds
                    // nothing once that equality holds.
                    holder.beckettHigh.setText(entry.getPriceHigh());

                    if (entry.getPriceHigh() != null && !entry.getPriceHigh().equalsIgnoreCase("0") && "buy".equalsIgnoreCase(entry.getPriceHigh())) {
                        holder.beckettHigh.setText("Buy Pricing");
                    }
                    // The low price defaults to "-" and is replaced only when non-null and not
                    // "0". For example, "0" shows "-", "BUY" shows "Buy Pricing" and "12.50" shows
                    // "12.50".
                    holder.beckettLow.setText("-");

                    if (entry.getBeckettLow() != null && !entry.getBeckettLow().equalsIgnoreCase("0") && "buy".equalsIgnoreCase(entry.getBeckettLow())) {
                        holder.beckettLow.setText("Buy Pricing");
                    } else if (entry.getBeckettLow() != null && !entry.getBeckettLow().equalsIgnoreCase("0")) {
                        holder.beckettLow.setText(entry.getBeckettLow());
                    }

                }


                // A null image or the known placeholder URL shows the local no-image drawable and
                // resets the animator to child 0. Any other URL is loaded through Util with that
                // drawable as the placeholder.
                if (entry.getImage() != null && !entry.getImage().equalsIgnoreCase("https://img.cardex.example/images/no-image-32x32.jpg")) {
                    Util.showImageWithPicassoWithPlacholder(holder.collectionImage, entry.getImage(), context, holder.animator, context.getResources().getDrawable(R.drawable.no_image_beckett));
                } else {
                    holder.collectionImage.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image_beckett));
                    holder.animator.setDisplayedChild(0);
                }
                // The mark is set on every bind, both ways, because a recycled holder would
                // otherwise keep the previous row's selection image.
                if (list.get(position).isSelected()) {
                    holder.checkbox.setImageDrawable(context.getResources().getDrawable(R.drawable.select));
                } else {
                    holder.checkbox.setImageDrawable(null);
                }
                // This must run after the price columns are filled, because for result_type 67 in
                // the trade layout it overwrites both values with "n/a".
                setOtherAttributes(entry, holder);


            } else {
                // Same steps as the other branch, but read from the show-tags entry's snake_case
                // fields and its nested title object.
                showTagsEntry = showTagsList.get(position);
                entry = null;

                holder.title.setText(showTagsEntry.title.title);
                try {
                    holder.tvConditionName.setText("");
                    // Uses the same condition matching as above. Because the catch here is for any
                    // Exception, a null title or other runtime failure also just logs and leaves
                    // the condition blank.
                    if (showTagsEntry.condition != null && !showTagsEntry.condition.equalsIgnoreCase("0") && !showTagsEntry.condition.equalsIgnoreCase("buy")) {
                        int condition = Integer.parseInt(showTagsEntry.condition) + 100;
                        for (int i = 0; i < Constants.CONDITION_ID.length; i++) {
                            if (String.valueOf(condition).equalsIgnoreCase(Constants.CONDITION_ID[i]) || showTagsEntry.condition.equalsIgnoreCase(Constants.CONDITION_ID[i])) {
                                holder.tvConditionName.setText(Constants.CONDITION_NAME[i]);
                            }

                        }

                    }
                } catch (Exception e) {
                    BeckettCustomLog.error(e);
                }

                if ("collection_internal_trade".equalsIgnoreCase(AllCollectionFragment.layout)) {
                    holder.tvBeckettLowTitle.setText("Trade Away");
                    holder.tvBeckettHighTitle.setText("Trade For");
                    holder.beckettLow.setText(showTagsEntry.trade_away);
                    holder.beckettHigh.setText(showTagsEntry.trade_for);

                } else {
                    holder.tvBeckettLowTitle.setText("Cardex Low");
                    holder.tvBeckettHighTitle.setText("Cardex High");
                    holder.beckettHigh.setText(showTagsEntry.price_high);
                    if (showTagsEntry.price_high != null && !showTagsEntry.price_high.equalsIgnoreCase("0") && "buy".equalsIgnoreCase(showTagsEntry.price_high)) {
                        holder.beckettHigh.setText("Buy Pricing");
                    }

                    holder.beckettLow.setText("-");

                    // Same low-price rules as the other branch: "-" for null or "0", "Buy Pricing"
                    // for "buy", and otherwise the raw value.
                    if (showTagsEntry.getBeckett_lo() != null && !showTagsEntry.getBeckett_lo().equalsIgnoreCase("0") && "buy".equalsIgnoreCase(showTagsEntry.getBeckett_lo())) {
                        holder.beckettLow.setText("Buy Pricing");
                    } else if (showTagsEntry.getBeckett_lo() != null && !showTagsEntry.getBeckett_lo().equalsIgnoreCase("0") && !"buy".equalsIgnoreCase(showTagsEntry.getBeckett_lo())) {
                        holder.beckettLow.setText(showTagsEntry.getBeckett_lo());
                    }

                }


                if (showTagsEntry.getImage() != null && !showTagsEntry.getImage().equalsIgnoreCase("https://img.cardex.example/images/no-image-32x32.jpg")) {
                    Util.showImageWithPicassoWithPlacholder(holder.collectionImage, showTagsEntry.getImage(), context, holder.animator, context.getResources().getDrawable(R.drawable.no_image_beckett));
                } else {
                    holder.collectionImage.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image_beckett));
                    holder.animator.setDisplayedChild(0);
                }

                if (showTagsList.get(position).isSelected()) {
                    holder.checkbox.setImageDrawable(context.getResources().getDrawable(R.drawable.select));
                } else {
                    holder.checkbox.setImageDrawable(null);
                }

                // The nested list is hidden first so a recycled row does not keep the previous
                // row's chips. It is shown with a new adapter only when the title has at least one
                // in_collections entry.
                holder.recyclerviewShowTag.setVisibility(View.GONE);
                List<OrgResultInCollection> collectionsList = showTagsList.get(position).title.in_collections;
                if (collectionsList != null && collectionsList.size() > 0) {
                    holder.recyclerviewShowTag.setVisibility(View.VISIBLE);
                    setSportsListAdapter(holder, collectionsList, showTagsEntry);

                }

                // This is called last for the same reason as setOtherAttributes: for result_type
                // "67" in the trade layout it replaces the trade values with "n/a".
                setOtherAttributesTags(showTagsEntry, holder);
            }

            // This fires whenever the last position is bound, not only on the first scroll there.
            // With 20 items, binding position 19 calls onScrollEnd(20, 0), and it does so again
            // after each notifyDataSetChanged that rebinds it.
            if (onScrollLastlistener != null && position >= getItemCount() - 1) {
                onScrollLastlistener.onScrollEnd(getItemCount(), 0);
            }

            // Click handlers are reinstalled on every bind, so they always capture this bind's
            // entry and position.
            holder.bindClick(entry, showTagsEntry, onItemClickListener, position);
            holder.bindLongClick(entry, showTagsEntry, onItemLongClickListener, position);


        } catch (Exception e) {
            // Any uncaught failure above stops the bind partway, leaving the row partly filled,
            // and is logged here.
            BeckettCustomLog.error(e);
        }


    }


    /**
     * Every badge is reset to grey, then tinted when its flag is anything other than "0". Only an
     * int result_type of 67 shows tvCa. For example, an entry with autographed "1" and the other
     * flags "0" lights only the AU badge.
     */
    private void setOtherAttributes(OrgResultEntry entry, OrgSearchHolder holder) {
        try {

            if (entry.result_type == 67) {
                holder.tvCa.setVisibility(View.VISIBLE);
                if ("collection_internal_trade".equalsIgnoreCase(AllCollectionFragment.layout)) {
                    holder.beckettLow.setText("n/a");
                    holder.beckettHigh.setText("n/a");
                }

            } else {
                holder.tvCa.setVisibility(View.GONE);
            }

            // The grey reset is needed because recycled holders still carry the previous row's
            // badge colors.
            holder.tvAU.setBackgroundColor(context.getResources().getColor(R.color.grey_level4));
            holder.tvSn.setBackgroundColor(context.getResources().getColor(R.color.grey_level4));
            holder.tvRc.setBackgroundColor(context.getResources().getColor(R.color.grey_level4));
            holder.tvMem.setBackgroundColor(context.getResources().getColor(R.color.grey_level4));

            holder.layoutOtherAttr.setVisibility(View.VISIBLE);

            // A null flag throws NullPointerException. The exception is logged by the catch below,
            // and the badges after it keep their grey reset color.
            if (!entry.getAutographed().equalsIgnoreCase("0")) {
                holder.tvAU.setBackgroundColor(context.getResources().getColor(R.color.attr_au));
            }

            if (!entry.getSerialNumbered().equalsIgnoreCase("0")) {
                holder.tvSn.setBackgroundColor(context.getResources().getColor(R.color.attr_Ser));
            }
            if (!entry.getRookieCard().equalsIgnoreCase("0")) {
                holder.tvRc.setBackgroundColor(context.getResources().getColor(R.color.attr_RC));
            }

            if (!entry.getMemorabilia().equalsIgnoreCase("0")) {
                holder.tvMem.setBackgroundColor(context.getResources().getColor(R.color.attr_Mem));
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }


    }

    /**
     * This variant compares result_type as the String "67". A null result_type throws before the
     * grey reset, so that row keeps the badge colors and tvCa visibility from its previous use.
     */
    private void setOtherAttributesTags(OrgSearchShowTagsVo.OrgResultShowTagsEntry entry, OrgSearchHolder holder) {
        // Any exception, such as one from a null flag, is logged here, and the remaining badges
        // stay grey.
        try {
            if (entry.result_type.equals("67")) {
                holder.tvCa.setVisibility(View.VISIBLE);
                if ("collection_internal_trade".equalsIgnoreCase(AllCollectionFragment.layout)) {
                    holder.beckettLow.setText("n/a");
                    holder.beckettHigh.setText("n/a");
                }

            } else {
                holder.tvCa.setVisibility(View.GONE);
            }
            holder.tvAU.setBackgroundColor(context.getResources().getColor(R.color.grey_level4));
            holder.tvSn.setBackgroundColor(context.getResources().getColor(R.color.grey_level4));
            holder.tvRc.setBackgroundColor(context.getResources().getColor(R.color.grey_level4));
            holder.tvMem.setBackgroundColor(context.getResources().getColor(R.color.grey_level4));

            holder.layoutOtherAttr.setVisibility(View.VISIBLE);

            if (!entry.getAutographed().equalsIgnoreCase("0")) {
                holder.tvAU.setBackgroundColor(context.getResources().getColor(R.color.attr_au));
            }

            if (!entry.getSerial_numbered().equalsIgnoreCase("0")) {
                holder.tvSn.setBackgroundColor(context.getResources().getColor(R.color.attr_Ser));
            }

            if (!entry.getRookie_card().equalsIgnoreCase("0")) {
                holder.tvRc.setBackgroundColor(context.getResources().getColor(R.color.attr_RC));
            }

            if (!entry.getMemorabilia().equalsIgnoreCase("0")) {
                holder.tvMem.setBackgroundColor(context.getResources().getColor(R.color.attr_Mem));
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Ids are plain positions, so an item's id changes whenever items are inserted or removed
     * ahead of it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // The size comes from the list chosen by showTags. A null list is logged and reported as
        // 0.
        int size = 0;
        try {
            if (showTags) {
                size = showTagsList.size();
            } else {
                size = list.size();
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

        return size;
    }

    /**
     * This toggles the selected flag at pos and moves count up or down by one. The list is chosen
     * by the selectAll argument, not by showTags: false uses list and true uses showTagsList. For
     * example, with count 2, tapping an unselected row returns 3. If pos is out of range, the
     * exception is logged and count returns unchanged. Every row is then rebound.
     */
    public int setSelected(int pos, boolean selectAll) {
        try {

            if (!selectAll) {
                if (list.get(pos).isSelected()) {
                    list.get(pos).setSelected(false);

                    count--;
                } else {
                    list.get(pos).setSelected(true);
                    count++;
                }

                notifyDataSetChanged();
            } else {
                if (showTagsList.get(pos).isSelected()) {
                    showTagsList.get(pos).setSelected(false);

                    count--;
                } else {
                    showTagsList.get(pos).setSelected(true);
                    count++;
                }
                notifyDataSetChanged();

            }


        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

        return count;
    }

    /**
     * This clears the flag on every entry in the active list. count is zeroed inside the loop, so
     * an empty list leaves count untouched; the whole list is then redrawn.
     */
    public void removeAllSelectedItem() {
        try {
            if (showTags) {
                for (int i = 0; i < showTagsList.size(); i++) {

                    showTagsList.get(i).setSelected(false);
                    count = 0;
                }
            } else {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelected(false);
                    count = 0;
                }
            }
            notifyDataSetChanged();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class OrgSearchHolder extends RecyclerView.ViewHolder {

        public TextView title;
        /**
         * This field is package-private, unlike the others, and is still filled by the
         * same-package ViewBinder.
         */
        ViewAnimator animator;
        public ImageView collectionImage;
        public TextView beckettHigh;
        public TextView beckettLow;
        public TextView tvBeckettHighTitle;
        public TextView tvBeckettLowTitle;
        public TextView tvCa;
        public TextView tvAU;
        public TextView tvSn;
        public TextView tvMem;
        public TextView tvRc;
        public LinearLayout layoutOtherAttr;
        public LinearLayout mainLayout;
        public ImageView checkbox;
        public RelativeLayout layoutShowTags;
        public TextView tvConditionName;

        public RecyclerView recyclerviewShowTag;


        /**
         * ButterKnife.bind runs the ViewBinder for this class, so every field is set once the
         * constructor returns. It throws if the row layout lacks any required id.
         */
        public OrgSearchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Four click targets report to one listener, and viewId tells it which view was tapped.
         * pos is fixed at bind time, so it can be stale if items move before the tap without a
         * rebind.
         */
        public void bindClick(final OrgResultEntry item, final OrgSearchShowTagsVo.OrgResultShowTagsEntry showTagsEntry, final OnItemClickListener listener, final int pos) {
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item, showTagsEntry, pos, R.id.mainLayout);
                }
            });

            layoutShowTags.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BeckettCustomLog.error("layoutShowTags ", "called");
                    listener.onItemClick(item, showTagsEntry, pos, R.id.layoutShowTags);
                }
            });
            beckettLow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item, showTagsEntry, pos, R.id.beckettLow);
                }
            });
            beckettHigh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item, showTagsEntry, pos, R.id.beckettHigh);
                }
            });
        }

        /**
         * Returning true consumes the long press, so releasing it does not also fire mainLayout's
         * normal click.
         */
        public void bindLongClick(final OrgResultEntry item, final OrgSearchShowTagsVo.OrgResultShowTagsEntry showTagsEntry, final OnItemLongClickListener listener, final int pos) {
            mainLayout.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    listener.onItemLongClick(item, showTagsEntry, pos);
                    return true;
                }
            });
        }


    }

    /**
     * This marks every entry in the active list and sets count to that list's size. As in
     * removeAllSelectedItem, an empty list leaves count unchanged.
     */
    public void selectAllItem() {
        try {
            if (showTags) {
                for (int i = 0; i < showTagsList.size(); i++) {
                    showTagsList.get(i).setSelected(true);
                    count = showTagsList.size();
                }
            } else {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelected(true);
                    count = list.size();
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * In list mode, item is set and showTagsEntry is null; in show-tags mode it is the reverse.
     * viewId is one of mainLayout, layoutShowTags, beckettLow or beckettHigh.
     */
    public interface OnItemClickListener {
        void onItemClick(OrgResultEntry item, OrgSearchShowTagsVo.OrgResultShowTagsEntry showTagsEntry, int pos, int viewId);
    }

    /**
     * Only mainLayout raises this. Entries and position follow the same one-null rule as
     * OnItemClickListener.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(OrgResultEntry item, OrgSearchShowTagsVo.OrgResultShowTagsEntry showTagsEntry, int pos);
    }
}
