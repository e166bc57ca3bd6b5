/*
 * The filter screen passes in the group headers and a map of options keyed by each header's
 * keytoshow. The constructor empties the static checked list but leaves the price strings alone.
 * Option rows keep a boolean array per group for their checkbox state, and each toggle adds or
 * removes an MP_filter_checked entry in the static list. Price rows write every keystroke into the
 * static price strings. clearChecks resets one group's flags and entries and then redraws. Because
 * this state is static, it is shared by every instance and outlives this adapter.
 */
package com.obbelia.adapters.marketplace;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.obbelia.R;
import com.obbelia.entity.marketplace.MP_FilterChild;
import com.obbelia.entity.marketplace.MP_Filter_available;
import com.obbelia.entity.marketplace.MP_filter_checked;
import com.obbelia.utils.BeckettCustomLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Expandable list of the available marketplace search filters. Each group is a filter key (shown
 * by its keytoshow); its children are the options, each with a checkbox. The "price" group shows a
 * min and a max box instead. Checked options are kept in mpFilterCheckeds (group position, the
 * group's keyname and the option's value) and the typed price range in pricelowvalue /
 * pricehighalue, which the filter screen reads when it applies.
 */
public class ExpListViewAdapterWithCheckbox extends BaseExpandableListAdapter {

    /**
     * The options checked on the filter screen now open. A new adapter starts with none.
     */
    public static List<MP_filter_checked> mpFilterCheckeds = new ArrayList<>();

    /**
     * The typed price range; the filter screen empties both after using them.
     */
    public static String pricelowvalue = "";
    public static String pricehighalue = "";

    private final Activity activity;
    private final ArrayList<MP_Filter_available> listDataHeader;
    private final HashMap<String, List<MP_FilterChild>> listDataChild;
    private final FragmentManager fragmentManager;
    /**
     * One flag array per group position, created when the group is first shown.
     */
    private final HashMap<Integer, boolean[]> mChildCheckStates = new HashMap<>();

    public ExpListViewAdapterWithCheckbox(Activity activity, ArrayList<MP_Filter_available> listDataHeader, HashMap<String, List<MP_FilterChild>> listDataChild, FragmentManager fragmentManager) {
        this.activity = activity;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
        this.fragmentManager = fragmentManager;
        // Only the checked list is reset here, so a new adapter shows the last typed price range
        // until the filter screen empties pricelowvalue and pricehighalue.
        mpFilterCheckeds = new ArrayList<>();
    }

    private boolean isPriceGroup(int groupPosition) {
        // The match ignores case, so "Price" and "PRICE" both count as the price group. A null
        // keyname is never the price group.
        return listDataHeader.get(groupPosition).getKeyname() != null
                && listDataHeader.get(groupPosition).getKeyname().equalsIgnoreCase("price");
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (isPriceGroup(groupPosition)) {
            // The price group always has exactly one child row, which holds both boxes, whatever
            // the map holds for that group.
            return 1;
        }
        // Options are looked up by keytoshow (the shown title), not by keyname. A title missing
        // from the map gives zero children, so the group expands empty.
        List<MP_FilterChild> children = listDataChild.get(listDataHeader.get(groupPosition).getKeytoshow());
        return children == null ? 0 : children.size();
    }

    @Override
    public MP_Filter_available getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public MP_FilterChild getChild(int groupPosition, int childPosition) {
        List<MP_FilterChild> children = listDataChild.get(listDataHeader.get(groupPosition).getKeytoshow());
        // Returns null for a missing option list or an out-of-range position instead of throwing.
        return children == null || childPosition >= children.size() ? null : children.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // With unstable ids, the list does not rely on the position-based ids from getGroupId and
        // getChildId staying tied to the same item.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.mp_filter_group, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.TV_filtergroup);
        title.setText(listDataHeader.get(groupPosition).getKeytoshow());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Rows are not recycled, so a price box's watcher never lands on an option row.
        View view = LayoutInflater.from(activity).inflate(R.layout.mp_filter_child, parent, false);
        try {
            LinearLayout LL_price = (LinearLayout) view.findViewById(R.id.LL_price);
            RelativeLayout RL_selection = (RelativeLayout) view.findViewById(R.id.RL_selection);
            if (isPriceGroup(groupPosition)) {
                LL_price.setVisibility(View.VISIBLE);
                RL_selection.setVisibility(View.GONE);
                EditText ET_pricelow = (EditText) view.findViewById(R.id.ET_pricelow);
                EditText ET_pricehigh = (EditText) view.findViewById(R.id.ET_pricehigh);
                // The saved text is filled in before any watcher is attached, so filling it in
                // fires no write-back.
                ET_pricelow.setText(pricelowvalue);
                ET_pricehigh.setText(pricehighalue);
                ET_pricelow.addTextChangedListener(new SimpleWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        // The text is stored exactly as typed and never parsed. An empty box
                        // leaves "" as the stored value.
                        pricelowvalue = editable.toString();
                    }
                });
                ET_pricehigh.addTextChangedListener(new SimpleWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        pricehighalue = editable.toString();
                    }
                });
                // Returning here skips all of the checkbox setup, which the price row does not
                // have.
                return view;
            }
            LL_price.setVisibility(View.GONE);
            RL_selection.setVisibility(View.VISIBLE);
            // A null child makes getTitle throw. The catch below logs it, and the row stays as the
            // layout inflated it.
            final MP_FilterChild child = getChild(groupPosition, childPosition);
            TextView filter_childvalue = (TextView) view.findViewById(R.id.filter_childvalue);
            TextView Tv_count = (TextView) view.findViewById(R.id.Tv_count);
            CheckBox lstcheckBox = (CheckBox) view.findViewById(R.id.lstcheckBox);
            filter_childvalue.setText(child.getTitle());
            // A count of 12, for example, shows as "(12)".
            Tv_count.setText("(" + child.getCount() + ")");

            boolean[] checked = mChildCheckStates.get(groupPosition);
            if (checked == null) {
                // The array is sized from the child count when the group is first shown and is
                // never resized afterwards.
                checked = new boolean[getChildrenCount(groupPosition)];
                mChildCheckStates.put(groupPosition, checked);
            }
            // The checkbox state is restored before the listener is attached, so restoring a
            // checked row does not add a second entry to mpFilterCheckeds.
            lstcheckBox.setChecked(checked[childPosition]);
            lstcheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The array is looked up through the map rather than captured, so a
                    // clearChecks reset reaches this same array. The array is always present,
                    // because it was created above before this listener existed.
                    mChildCheckStates.get(groupPosition)[childPosition] = isChecked;
                    String keyname = listDataHeader.get(groupPosition).getKeyname();
                    if (isChecked) {
                        // Every check appends one entry holding the group position, the group's
                        // keyname and the option's value.
                        mpFilterCheckeds.add(new MP_filter_checked(groupPosition, keyname, child.getValue()));
                    } else {
                        // The loop runs backwards so a removal does not shift the next entry out
                        // of reach. It removes every entry of this group whose value matches,
                        // ignoring case.
                        for (int i = mpFilterCheckeds.size() - 1; i >= 0; i--) {
                            if (mpFilterCheckeds.get(i).getId() == groupPosition
                                    && mpFilterCheckeds.get(i).getValue().equalsIgnoreCase(child.getValue())) {
                                mpFilterCheckeds.remove(i);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    /**
     * Unchecks every option of the group and forgets that group's checked options.
     */
    public void clearChecks(int groupPosition) {
        // The flags are reset in place, so option rows that are drawn again read false.
        boolean[] checked = mChildCheckStates.get(groupPosition);
        if (checked != null) {
            for (int i = 0; i < checked.length; i++) {
                checked[i] = false;
            }
        }
        // Entries are matched on group position only, so every option of the group is dropped. The
        // price strings are not touched.
        for (int i = mpFilterCheckeds.size() - 1; i >= 0; i--) {
            if (mpFilterCheckeds.get(i).getId() == groupPosition) {
                mpFilterCheckeds.remove(i);
            }
        }
        // Redrawing rebuilds the child rows from the cleared flags. Because setChecked runs before
        // the listener is attached, the redraw adds no entries.
        notifyDataSetChanged();
    }

    /**
     * A TextWatcher that only needs afterTextChanged.
     */
    private abstract static class SimpleWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
