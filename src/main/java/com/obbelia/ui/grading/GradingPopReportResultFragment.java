/*
 * Shows a paged list of pop report rows for a sport, searched either by set name or by player name
 * taken from the fragment arguments. onCreateView inflates the layout once, binds views, builds
 * the adapter over gradingList and asks for page one. Each response is parsed into rows that are
 * appended to that same list before the adapter is notified. Reaching the end of the list asks for
 * the next page, with isLoadingPage blocking overlapping requests, and a timeout rolls the page
 * counter back. Tapping a row opens the stats fragment, and the back controls pop the back stack.
 */
package com.obbelia.ui.grading;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.grading.PopReportResultAdapter;
import com.obbelia.entity.grading.GradingPopReportListVo;
import com.obbelia.entity.grading.GradingPopReportResVo;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class GradingPopReportResultFragment extends BaseFragment implements ParserCallbackInterface, PopReportResultAdapter.OnItemClickListener, OnScrollLast, OnHomeBackListener {

    /**
     * Passed to the base class under "fragmentTag" in onCreate.
     */
    private final String TAG = GradingPopReportResultFragment.class.getSimpleName();
    /**
     * Request code for a search by set name; onResponseSuccess reads "sets" and
     * "sets_summary_data" for it.
     */
    private static final int REQ_CODE = 634;
    /**
     * Request code for a search by player name; onResponseSuccess reads "player_names" for it.
     */
    private static final int REQ_CODE_PLAYER = 635;
    /**
     * widget used in the fragment
     */
    protected RecyclerView recyclerview;
    /**
     * Same list instance the adapter holds, so rows appended here show after notifyDataSetChanged;
     * this class only ever appends to it.
     */
    private List<GradingPopReportListVo> gradingList;
    private PopReportResultAdapter adapter;
    private Context context;
    private SrvEngine eng;
    /**
     * One-based page number sent with each request, pre-incremented for each load-more and
     * decremented again if that request times out.
     */
    private int pageCount = 1;
    /**
     * Overwritten from total_records on every successful page.
     */
    private int totalRecords = 0;
    /**
     * Running sum of each page's "size" value, compared with totalRecords to decide whether
     * another page exists.
     */
    private int loadentry = 0;
    /**
     * Set only in onScrollEnd, and cleared by any response or timeout, so the first-page request
     * never sets it.
     */
    private boolean isLoadingPage = false;
    private FragmentManager fragmentManager;
    private String sportId;
    private String playerName;
    private String setName;
    /**
     * Cached root view, so a view recreated from the back stack keeps its list and sends no new
     * request.
     */
    private View view;
    private HomeLauncherActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The incoming state is not forwarded; the base class gets a new bundle holding only this
        // fragment's tag.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    /**
     * function use to inflate the fragment layout file
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view != null) {
            return view;
        }
        view = inflater.inflate(R.layout.fragment_grading_pop_report_result, container, false);
        try {
            // context is set by onAttach, which runs before onCreateView.
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            // Requires the host to be HomeLauncherActivity; otherwise the cast throws, the catch
            // logs it and the remaining setup is skipped.
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "Grading_Pop_Report");
            fragmentManager = activity.getSupportFragmentManager();
            // Makes the activity's home-back action call onHomeBackClick on this fragment.
            activity.homeBackListener = this;
            pageCount = 1;
            eng = new SrvEngine(context);
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            // Must be created before setAdapter, because the adapter keeps this exact list
            // reference.
            gradingList = new ArrayList<>();
            setAdapter();
            // Runs after setAdapter so the adapter exists when a response calls
            // notifyDataSetChanged.
            LoadPopResults();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    /**
     * Picks the request from the arguments, and a set name wins over a player name. For example,
     * SetName null with Player "abc" sends REQ_CODE_PLAYER for page 1. With both null, nothing is
     * sent and the list stays empty.
     */
    private void LoadPopResults() {
        try {
            // A missing arguments bundle throws here, and the catch below only logs it.
            Bundle bundel = getArguments();
            sportId = bundel.getString("SportId");
            playerName = bundel.getString("Player");
            setName = bundel.getString("SetName");

            if (setName != null) {
                // Both branches send the same three values; only the request code differs, and it
                // selects the parsing branch in onResponseSuccess.
                eng.Grading_Req_GetPopupReportList(context,
                        true,
                        this,
                        REQ_CODE,
                        pageCount,
                        setName,
                        playerName,
                        sportId);

            } else if (playerName != null) {
                eng.Grading_Req_GetPopupReportList(context,
                        true,
                        this,
                        REQ_CODE_PLAYER,
                        pageCount,
                        setName,
                        playerName,
                        sportId);
            }

        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /*
     * method used to perform attach operation
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Parses a page for either request code and appends its rows. The status and counts come
     * through Gson, while the per-row maps are read with org.json because their keys are the row
     * ids.
     */
    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        // Any exception here falls to the outer catch, which shows the no-data dialog for the
        // first page. This includes a missing JSON key, a non-numeric "size" or a null result.
        try {
            // Cleared before any parsing, so even a failed page lets the next scroll ask again.
            isLoadingPage = false;
            String response = result.toString();
            // A literal "Error" result stands for a server failure and only produces a toast.
            if (response.equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else {
                // CHECK FOR TOKEN EXPIRE
                if (loginFromOtherDevice(response)) {
                    dialgueForLogout(context);
                    return;
                }
                if (requestCode == REQ_CODE) {
                    try {
                        GradingPopReportResVo resp = new Gson().fromJson(response, GradingPopReportResVo.class);
                        if (resp.status.equals("false")) {
                            Util.showToast(context, resp.msg);
                        } else {
                            totalRecords = resp.result.total_records;
                            // Example: pages with size "20" and "20" make loadentry 40, and with
                            // total_records 45 onScrollEnd still allows one more page.
                            loadentry += Integer.parseInt(resp.result.size);
                            JSONObject resultObj = new JSONObject(response).getJSONObject("result");
                            JSONObject namesObj = resultObj.getJSONObject("sets");
                            // Each row's count is looked up under the same id in
                            // sets_summary_data; an id missing there throws JSONException, which
                            // the outer catch handles.
                            JSONObject summaryObj = new JSONObject(response).getJSONObject("result").getJSONObject("sets_summary_data");
                            // Rows are appended in the key order that the JSON object's iterator
                            // gives.
                            Iterator<String> iter = namesObj.keys();
                            while (iter.hasNext()) {
                                String key = iter.next();
                                GradingPopReportListVo obj = new GradingPopReportListVo();
                                obj.setPopReportId(key);
                                obj.setPopReportCount(summaryObj.getString(key));
                                obj.setPopReportName(namesObj.getString(key));
                                gradingList.add(obj);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } catch (JsonSyntaxException ex) {
                        BeckettCustomLog.error(ex);
                        // The no-data dialog appears only for the first page, so a bad later page
                        // is only logged.
                        if (pageCount == 1)
                            dialgueForNoData();
                    }

                } else if (requestCode == REQ_CODE_PLAYER) {
                    // Unlike the set branch, there is no inner try here, so any parse failure goes
                    // straight to the outer catch.
                    GradingPopReportResVo resp = new Gson().fromJson(response, GradingPopReportResVo.class);
                    if (resp.status.equals("false")) {
                        Util.showToast(context, resp.msg);
                    } else {
                        BeckettCustomLog.error("responseString ", "" + response);
                        totalRecords = resp.result.total_records;
                        loadentry += Integer.parseInt(resp.result.size);
                        JSONObject resultObj = new JSONObject(response).getJSONObject("result");
                        // Player rows get only an id and a name; no count is set for them.
                        JSONObject namesObj = resultObj.getJSONObject("player_names");
                        Iterator<String> iter = namesObj.keys();
                        while (iter.hasNext()) {
                            String key = iter.next();
                            GradingPopReportListVo obj = new GradingPopReportListVo();
                            obj.setPopReportId(key);
                            obj.setPopReportName(namesObj.getString(key));
                            gradingList.add(obj);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
            if (pageCount == 1)
                dialgueForNoData();
        }
    }

    /**
     * Vertical list with fixed-size items. The fragment is passed twice because it implements both
     * the adapter's item-click listener and OnScrollLast.
     */
    private void setAdapter() {
        try {
            recyclerview.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerview.setLayoutManager(layoutManager);
            adapter = new PopReportResultAdapter(context,
                    gradingList,
                    GradingPopReportResultFragment.this, this);
            recyclerview.setAdapter(adapter);
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * Opens the stats screen for the tapped row, passing the original search values plus the row's
     * name and id. KEY marks this screen as the origin, and addToBackStack lets back return to the
     * cached list.
     */
    @Override
    public void onItemClick(GradingPopReportListVo vo, int position,
                            PopReportResultAdapter.GraddingResultViewHolder holder, int id) {
        try {
            // Without a network, only a dialog is shown and nothing changes.
            if (isNetworkAvailable(context)) {
                GradingPopReportStatsFragment fragment = new GradingPopReportStatsFragment();
                Bundle argument = new Bundle();
                argument.putString("SportId", sportId);
                argument.putString("Player", playerName);
                argument.putString("SelectedPlayer", vo.getPopReportName());
                argument.putString("SetName", setName);
                argument.putString("graddingId", vo.getPopReportId());
                argument.putString("KEY", "GRADING_POP_REPORT_RESULT_FRAGMENT_TAG");
                fragment.setArguments(argument);
                fragmentManager.beginTransaction()
                        .replace(R.id.homeFragmentContainer,
                                fragment, "KEYTAG_GRADINGSTATS")
                        .addToBackStack(null)
                        .commit();
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }

        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * Called when the list is scrolled to its end. It loads the next page only while more than 2
     * records exist in total, fewer than 50 pages have been requested, fewer rows have been
     * loaded than total_records, and no page is still loading.
     */
    @Override
    public void onScrollEnd(int lastCompletelyVisibleItem,
                            int lastVisibleItem) {
        try {
            // Example: totalRecords 45, loadentry 40, pageCount 2 and nothing loading passes the
            // test, and page 3 is requested.
            BeckettCustomLog.error("records ", "" + totalRecords + " " + loadentry);
            if (totalRecords > 2 && pageCount < 50 && totalRecords > loadentry && !isLoadingPage) {
                // Set before sending, so further end-of-list events are ignored until the response
                // or a timeout clears it.
                isLoadingPage = true;
                if (setName != null) {
                    // The pre-increment stores the new page number in the field before it is sent,
                    // so onConnectionTimeout can step it back.
                    eng.Grading_Req_GetPopupReportList(context,
                            true,
                            this,
                            REQ_CODE,
                            ++pageCount,
                            setName,
                            playerName,
                            sportId);
                } else if (playerName != null) {
                    eng.Grading_Req_GetPopupReportList(context,
                            true,
                            this,
                            REQ_CODE_PLAYER,
                            ++pageCount,
                            setName,
                            playerName,
                            sportId);
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * The binder attaches this only to the back control.
     */
    public void onClick(View v) {
        fragmentManager.popBackStack();
    }

    /**
     * Builds a message dialog from a ProgressDialog: transparent window, content replaced by the
     * OK layout. This show overload makes it non-cancelable, so OK is the way out, and OK also
     * leaves this screen by popping the back stack.
     */
    private void dialgueForNoData() {
        try {
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialog_message_with_ok);

            TextView msg = mProgressDialog.findViewById(R.id.tv_loading);
            msg.setText("No records found. Please try again.");
            TextView ok = mProgressDialog.findViewById(R.id.tv_ok);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProgressDialog.dismiss();
                    fragmentManager.popBackStack();
                }
            });
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String message,
                                    String cancel, String try_again, String from) {
        // Only a pending load-more is undone: pageCount steps back so the next scroll asks for the
        // same page again. A first-page timeout leaves pageCount at 1.
        if (isLoadingPage) {
            isLoadingPage = false;
            pageCount--;
        }
        dialgueWithButton(context, "Server is busy please try later!");
    }

    @Override
    public void onHomeBackClick() {
        // Back first closes an open drawer, and only pops the back stack when the drawer is
        // closed.
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.popBackStack();
        }
    }
}
