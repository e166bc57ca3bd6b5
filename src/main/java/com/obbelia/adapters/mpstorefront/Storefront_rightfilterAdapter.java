/*
 * Shows the child options of one filter group: the group at parentposition in arrayList, whose
 * children are looked up in mListDataChild by that group's keytoshow. A price group instead shows
 * low and high inputs that write into two static strings shared by all instances. Check flags live
 * in mChildCheckStates, one boolean array per group index. Each check or uncheck also adds or
 * removes an MP_filter_checked in mpFilterCheckeds. Both collections come from the caller and are
 * changed in place, so the caller reads the selections from them. clearChecks resets one group and
 * rebinds.
 */
package com.obbelia.adapters.mpstorefront;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.marketplace.MP_Filter_available;
import com.obbelia.entity.marketplace.MP_filter_checked;
import com.obbelia.entity.mpstorefront.MP_StorefrontFilterChild;
import com.obbelia.utils.BeckettCustomLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Storefront_rightfilterAdapter extends RecyclerView.Adapter<Storefront_rightfilterAdapter.PreferencesViewHolder> {

    private ArrayList<MP_Filter_available> arrayList;
    private Context context;
    private HashMap<String, List<MP_StorefrontFilterChild>> mListDataChild;
    private long mLastClickTime = 0;
    private Handler mHandler;
    /**
     * Index into arrayList of the group whose children this adapter lists; it is fixed at
     * construction and used by every bind and by getItemCount.
     */
    private Integer parentposition;
    private MP_filter_checked mp_filter_checked;
    public List<MP_filter_checked> mpFilterCheckeds;
    /**
     * Keyed by group index; each array holds one flag per child of that group and is created on
     * that group's first bind.
     */
    private HashMap<Integer, boolean[]> mChildCheckStates;

    /**
     * Static, so every adapter instance and every price row read and write the same two values,
     * and the values remain after an adapter is gone.
     */
    public static String pricelowvalue = "";
    public static String pricehighalue = "";

    public class PreferencesViewHolder extends RecyclerView.ViewHolder {

        public TextView filter_childvalue;
        public TextView Tv_count;
        public CheckBox lstcheckBox;
        public EditText ET_pricehigh;
        public EditText ET_pricelow;
        public LinearLayout LL_price;
        public RelativeLayout RL_selection;
        /**
         * Kept on the holder so the next bind can remove the watcher it added, instead of stacking
         * another one on a recycled row.
         */
        public TextWatcher lowWatcher;
        public TextWatcher highWatcher;

        public PreferencesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindclick(final int categoryModel, PreferencesViewHolder holder) {

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int item);
    }

    private OnItemClickListener listener = null;


    public Storefront_rightfilterAdapter(Context context, ArrayList<MP_Filter_available> dataList, int parentPosition, HashMap<String, List<MP_StorefrontFilterChild>> listDataChild, List<MP_filter_checked> storefront_filter_checkeds, HashMap<Integer, boolean[]> mChildCheckStates) {

        this.context = context;
        this.arrayList = dataList;
        this.parentposition = parentPosition;
        this.mListDataChild = listDataChild;
        this.mpFilterCheckeds = storefront_filter_checkeds;
        this.mChildCheckStates = mChildCheckStates;
    }

    @Override
    public PreferencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.storefront_rightfilter, parent, false);

        return new PreferencesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PreferencesViewHolder holder, final int position) {
        try {
            // The group is fixed for the whole adapter; position only selects a child inside it.
            final int mGroupPosition = parentposition;
            if (arrayList.get(parentposition).getKeytoshow().equalsIgnoreCase("Price")) {
                holder.LL_price.setVisibility(View.VISIBLE);
                holder.RL_selection.setVisibility(View.GONE);
                // Watchers are removed before setText so restoring the stored values does not run
                // them, and new watchers are attached only afterwards.
                holder.ET_pricelow.removeTextChangedListener(holder.lowWatcher);
                holder.ET_pricehigh.removeTextChangedListener(holder.highWatcher);
                holder.ET_pricelow.setText(pricelowvalue);
                holder.ET_pricehigh.setText(pricehighalue);
                holder.ET_pricelow.addTextChangedListener(holder.lowWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Each edit overwrites the shared static value, so typing "25" leaves
                        // pricelowvalue as "25" for any later bind or reader.
                        pricelowvalue = editable.toString();
                    }
                });
                holder.ET_pricehigh.addTextChangedListener(holder.highWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        pricehighalue = editable.toString();
                    }
                });
            } else {
                holder.LL_price.setVisibility(View.GONE);
                holder.RL_selection.setVisibility(View.VISIBLE);
                // Text is the child's title, and the count is shown in parentheses, so a count of
                // 7 shows "(7)".
                holder.filter_childvalue.setText(mListDataChild.get(arrayList.get(parentposition).getKeytoshow()).get(position).getTitle());
                holder.Tv_count.setText("(" + mListDataChild.get(arrayList.get(parentposition).getKeytoshow()).get(position).getCount() + ")");
                holder.bindclick(position, holder);
            }

            // Detaching the listener first keeps the setChecked calls below from running it, which
            // would add or remove entries in mpFilterCheckeds just because a row was rebound.
            holder.lstcheckBox.setOnCheckedChangeListener(null);

            if (mChildCheckStates.containsKey(mGroupPosition)) {
                boolean[] getChecked = mChildCheckStates.get(mGroupPosition);
                holder.lstcheckBox.setChecked(getChecked[position]);
            } else {
                // The group's first bind creates a flag array sized to its child count, all false;
                // later binds and the listener read and write it by child position.
                boolean[] getChecked = new boolean[getChildrenCount(mGroupPosition)];
                mChildCheckStates.put(mGroupPosition, getChecked);
                holder.lstcheckBox.setChecked(false);
            }


            holder.lstcheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {


                    if (isChecked) {
                        // The child model, the group's flag array and the shared selection list
                        // are updated together, so all three agree after each tap.
                        mListDataChild.get(arrayList.get(parentposition).getKeytoshow()).get(position).setChecked(true);
                        boolean[] getChecked = mChildCheckStates.get(mGroupPosition);
                        getChecked[position] = isChecked;
                        mChildCheckStates.put(mGroupPosition, getChecked);
                        mp_filter_checked = new MP_filter_checked(mGroupPosition, arrayList.get(mGroupPosition).getKeyname(), mListDataChild.get(arrayList.get(mGroupPosition).getKeytoshow()).get(position).getTitle());
                        mp_filter_checked.setId(mGroupPosition);
                        mp_filter_checked.setKeyname(arrayList.get(mGroupPosition).getKeyname());
                        // The stored value is the child's getValue, which the uncheck branch
                        // compares against to find this entry again.
                        mp_filter_checked.setValue(mListDataChild.get(arrayList.get(mGroupPosition).getKeytoshow()).get(position).getValue());
                        mpFilterCheckeds.add(mp_filter_checked);
                    } else {
                        mListDataChild.get(arrayList.get(parentposition).getKeytoshow()).get(position).setChecked(false);
                        boolean[] getChecked = mChildCheckStates.get(mGroupPosition);
                        getChecked[position] = isChecked;
                        mChildCheckStates.put(mGroupPosition, getChecked);
                        // Only entries of this group whose value matches the child's value,
                        // ignoring case, are removed.
                        if (mpFilterCheckeds.size() > 0) {
                            for (int i = 0; i < mpFilterCheckeds.size(); i++) {
                                if (mpFilterCheckeds.get(i).getId() == mGroupPosition) {
                                    if (mpFilterCheckeds.get(i).getValue().equalsIgnoreCase(mListDataChild.get(arrayList.get(mGroupPosition).getKeytoshow()).get(position).getValue())) {
                                        mpFilterCheckeds.remove(i);
                                    }
                                }
                            }
                        }
                    }
                }

            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getItemCount() {
        // The group's keytoshow must map to a list in mListDataChild. That list's size is the row
        // count, and a price group also gets one row per child.
        return mListDataChild.get(arrayList.get(parentposition).getKeytoshow()).size();
    }


    /**
     * Same lookup as getItemCount but for any group index; it sizes a new flag array.
     */
    public int getChildrenCount(int groupPosition) {
        return mListDataChild.get(arrayList.get(groupPosition).getKeytoshow()).size();
    }

    public int getGroupCount() {
        return arrayList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Resets every flag of the given group and then removes that group's selections from
     * mpFilterCheckeds. It does nothing when the group has no flag array yet.
     */
    public void clearChecks(int groupposition) {
        boolean[] mGroupCheckStates = mChildCheckStates.get(groupposition);
        if (mGroupCheckStates != null) {
            for (int i = 0; i < mGroupCheckStates.length; i++) {
                if (mGroupCheckStates[i] == true) {
                    mGroupCheckStates[i] = false;
                }
            }
            // Walks backward so that removing an entry does not shift the indexes still to be
            // visited.
            for (int i = mpFilterCheckeds.size() - 1; i >= 0; i--) {
                if (mpFilterCheckeds.get(i).getId() == groupposition) {
                    mpFilterCheckeds.remove(i);
                }
            }
            // Rebinds all rows so each checkbox shows its flag, which is now false.
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as its id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position.
        return position;
    }
}
