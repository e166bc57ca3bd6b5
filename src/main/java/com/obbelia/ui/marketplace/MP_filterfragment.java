/*
 * Shows a marketplace search filter screen whose only section built here is sports, shown as a
 * collapsible checklist. onCreateView reads the available and applied filters and the search
 * keyword from the arguments and registers itself with the HomeLauncherActivity. It then builds
 * the list through setSportsRecyclerView, which prefers the applied sports, as pre-checked rows,
 * over the available ones. FilterChildAdapter reports each check change to onCheckChange, which
 * keeps selectedSportList and the selected flags in filterVoList in step. Tapping the sports
 * header expands or collapses the list.
 */
package com.obbelia.ui.marketplace;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.opg.FilterChildAdapter;
import com.obbelia.entity.feed.FilterVo;
import com.obbelia.entity.opg.OpgSearchResultFilter;
import com.obbelia.entity.opg.OpgSearchResultFilterCommon;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.customview.ClearableEditText;
import com.obbelia.ui.feed.FilterFragment;
import com.obbelia.utils.BeckettCustomLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MP_filterfragment extends BaseFragment implements FilterChildAdapter.OnCheckChangeListener {
    /**
     * Each instance keeps the context passed to its onAttach.
     */
    private Context context;
    private final String TAG = FilterFragment.class.getSimpleName();
    protected final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;
    public TextView tvTitle;

    public ImageView ivSports;
    public RecyclerView recyclerviewSports;
    public RelativeLayout sportsLayout;
    public View sportsLine;
    public LinearLayout ll_back;
    public RelativeLayout btnQRScanner;
    public ClearableEditText tvSearchOpg;

    /**
     * Rows shown by sportAdapter, in sorted order; onCheckChange indexes this list by the
     * adapter's child position, so it must stay the same list instance the adapter was given.
     */
    private ArrayList<FilterVo> filterVoList;
    private FilterChildAdapter sportAdapter;

    private OpgSearchResultFilter opgAvailableFilter;
    private OpgSearchResultFilter opgAppliedFilter;
    /**
     * Values of the checked sports; onCheckChange adds a value only when it is absent and removes
     * it only when present.
     */
    private List<String> selectedSportList;

    public MP_filterfragment() {
        try {
            this.selectedSportList = new ArrayList<>();
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle storeState = new Bundle();
        storeState.putString("fragmentTag", TAG);
        super.onCreate(storeState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        try {
            ButterKnife.bind(this, view);
            // The cast requires a HomeLauncherActivity host. If any step here throws, the error is
            // logged, the remaining steps are skipped and the inflated view is still returned.
            activity = (HomeLauncherActivity) context;

            closeKeyboard(context);
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            activity.resultfragment = this;

            Bundle bundle = getArguments();
            this.opgAvailableFilter = (OpgSearchResultFilter) bundle.getSerializable("AVAILABLE_FILTER");
            this.opgAppliedFilter = (OpgSearchResultFilter) bundle.getSerializable("APPLIED_FILTER");
            tvSearchOpg.setText(bundle.getString("SEARCHED_KEYWORD"));

            ll_back.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("Filters");

            // With neither filter present there is nothing to list, so only a message is shown and
            // the sports section keeps its layout defaults.
            if (this.opgAvailableFilter == null && this.opgAppliedFilter == null) {
               dialgueWithButton(context,"No Filter Available");
            } else {
                setSportsRecyclerView();
            }
        } catch (Exception ex){
            BeckettCustomLog.error(ex);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.sportsLayout:
                    // Works as an accordion, where collapsing everything first keeps at most one
                    // section open. For example, tapping while the list is hidden collapses all
                    // and then shows sports with a minus icon, and tapping again leaves it hidden
                    // with a plus icon.
                    if (recyclerviewSports.getVisibility() == View.GONE){
                        setAllRecyclerViewGone();
                        recyclerviewSports.setVisibility(View.VISIBLE);
                        ivSports.setImageDrawable(getResources().getDrawable(R.drawable.minus));
                    }else {
                        setAllRecyclerViewGone();
                    }
                    break;
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * Collapses every section; sports is the only one here, hidden and marked with a plus icon.
     */
    private void setAllRecyclerViewGone() {
        try {
                recyclerviewSports.setVisibility(View.GONE);
                ivSports.setImageDrawable(getResources().getDrawable(R.drawable.plus));
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    private void setSportsRecyclerView() {
        try {
            setLayoutAccToAvailableData(sportsLayout, sportsLine, opgAvailableFilter != null ? opgAvailableFilter.getSports() : null, opgAppliedFilter != null ? opgAppliedFilter.getSports() : null);
            if (this.opgAvailableFilter != null && this.opgAvailableFilter.getSports() == null) {
                this.opgAvailableFilter.setSports(null);
            }
            // Resets the selection so it holds only what the applied filter gives, even on a
            // repeated call.
            if(selectedSportList == null)
                selectedSportList = new ArrayList<String>();
            selectedSportList.clear();
            recyclerviewSports.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerviewSports.setLayoutManager(layoutManager);

            filterVoList = new ArrayList<>();
            // Applied sports take precedence: when present, each becomes a checked row with count
            // 0 and its value goes into selectedSportList. Otherwise each available sport becomes
            // an unchecked row with its own count. For example, applied [Hockey] gives one checked
            // row, and the available sports are not listed.
            ArrayList<OpgSearchResultFilterCommon> sportsApplied = opgAppliedFilter != null ? opgAppliedFilter.getSports() : null;
            if (sportsApplied != null && sportsApplied.size() > 0) {
                for (int i = 0; i < sportsApplied.size(); i++) {
                    selectedSportList.add(sportsApplied.get(i).getValue());
                    addItemInList(filterVoList, sportsApplied.get(i).getTitle().trim(), sportsApplied.get(i).getValue(), "0", true);
                }
            } else {
                ArrayList<OpgSearchResultFilterCommon> sportsAvailable = opgAvailableFilter != null ? opgAvailableFilter.getSports() : null;
                if (sportsAvailable != null && sportsAvailable.size() > 0) {
                    for (int i = 0; i < sportsAvailable.size(); i++) {
                        addItemInList(filterVoList, sportsAvailable.get(i).getTitle().trim(), sportsAvailable.get(i).getValue(), sportsAvailable.get(i).getCount(), false);
                    }
                }
            }
            // Sorting uses FilterVo's natural order and runs before the adapter is created, so
            // adapter positions match filterVoList positions.
            Collections.sort(filterVoList);
            sportAdapter = new FilterChildAdapter(0, "SPORT", filterVoList, this);
            recyclerviewSports.setAdapter(sportAdapter);
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * Hides the section first, then shows it when the available filter exists and either list is
     * non-null, or when there is no available filter but the applied list is non-null. For
     * example, a null available filter with a null applied list leaves it hidden, while a non-null
     * empty list still shows it.
     */
    private void setLayoutAccToAvailableData(RelativeLayout layout, View line, ArrayList<OpgSearchResultFilterCommon> availableAL, ArrayList<OpgSearchResultFilterCommon> appliedAL) {
        layout.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        if (opgAvailableFilter != null){
            if (availableAL != null || appliedAL != null) {
                layout.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }
        }else {
            if (appliedAL != null ) {
                layout.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Appends one row built from the given fields; array is changed in place.
     */
    private void addItemInList(ArrayList<FilterVo> array, String name, String value, String count, boolean isSelected) {
        try {
            FilterVo filterVo = new FilterVo();
            filterVo.setSelected(isSelected);
            filterVo.setName(name);
            filterVo.setValue(value);
            filterVo.setCount(count);
            array.add(filterVo);
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * Null or blank values are ignored, and other values are trimmed before comparing. A check
     * adds the value only if it is absent and an uncheck removes it only if present, each time
     * also updating the row at childPosition and redrawing the list; for example, checking Hockey
     * twice adds it once. Sources other than SPORT do nothing, and a null parentSource makes the
     * switch throw, which the catch logs.
     */
    @Override
    public void onCheckChange(int parentPosition, int childPosition, FilterVo vo, String parentSource, boolean isChecked) {
        try {
            String checkValue = vo.getValue();
            if (checkValue == null) {
                return;
            }
            checkValue = checkValue.trim();
            if (checkValue.equalsIgnoreCase("")) {
                return;
            }
            switch (parentSource) {
                case "SPORT":
                    if (isChecked && selectedSportList.indexOf(checkValue) < 0) {
                        selectedSportList.add(checkValue);
                        filterVoList.get(childPosition).setSelected(true);
                        sportAdapter.notifyDataSetChanged();
                    }
                    if (!isChecked && selectedSportList.indexOf(checkValue) >= 0) {
                        selectedSportList.remove(checkValue);
                        filterVoList.get(childPosition).setSelected(false);
                        sportAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }
}
