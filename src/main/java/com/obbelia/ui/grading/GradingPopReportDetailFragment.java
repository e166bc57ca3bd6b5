/*
 * Shows a paged list of card rows for one pop report selection. The fragment's arguments supply
 * four filter values (set, price item, item attribute and final grade), which are read once in
 * onCreateView and sent with every page request. Page 1 goes out under REQ_CODE when the view is
 * first built, and onScrollEnd, handed to the adapter as its scroll callback, asks for later pages
 * under REQ_CODE_SCROLL. onResponseSuccess parses each reply with Gson, replacing the list for
 * page 1 and appending for later pages. A first page with zero rows shows a dialog whose OK leaves
 * the screen.
 */
package com.obbelia.ui.grading;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.grading.GradingPopReportDetailAdapter;
import com.obbelia.entity.grading.GradingPopReportDetailListResp;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

import java.util.ArrayList;

public class GradingPopReportDetailFragment extends BaseFragment implements ParserCallbackInterface, OnScrollLast, OnHomeBackListener {


    private static final int REQ_CODE = 63;
    private int pageCount = 1;
    private static final int REQ_CODE_SCROLL = 64;
    private final String TAG = GradingPopReportDetailFragment.class.getSimpleName();
    protected TextView tvTitle;
    protected ListView listVForOrderList;
    private View view;
    private Context context;
    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;
    private SrvEngine eng;
    private ArrayList<GradingPopReportDetailListResp.entGradingPopReport> listItem;
    private GradingPopReportDetailAdapter adOrder;
    /**
     * Only the first page's total_rows sets this. onScrollEnd compares firstVisibleItem against
     * it, and a value of 0 blocks all paging.
     */
    private int total_records = 0;
    private boolean isLoadingPage = false;

    /**
     * These filter values are copied from the arguments and passed unchanged to every request.
     * Each one is null if its key is absent from the bundle.
     */
    private String setId;
    private String priceItemId;
    private String itemAttId;
    private String finalGrade;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = new Bundle();
        args.putString("fragmentTag", TAG);
        super.onCreate(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the kept view skips reading arguments and refetching, so coming back to this
        // screen on the same instance shows the rows already loaded.
        if(view != null)
            return view;
        view = inflater.inflate(R.layout.fragment_grading_pop_report_detail, container, false);
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity,"CARDS DETAILS");
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            tvTitle.setText("Cards Details");
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);

            // getArguments returns null when the fragment was created without arguments. The
            // resulting exception is logged, and setListView and the fetch are skipped, which
            // leaves the screen empty.
            Bundle bundle = getArguments();
            setId = bundle.getString("POP_SET_ID");
            priceItemId = bundle.getString("POP_PRICE_ITEM_ID");
            itemAttId = bundle.getString("POP_ITEM_ATTR_ID");
            finalGrade = bundle.getString("POP_FINAL_GRADE");

            // setListView needs the fragmentManager set above, and eng must be created before
            // getOrderList uses it.
            setListView();
            eng = new SrvEngine(context);
            getOrderList();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void onClick(View view) {
        if (view.getId() == R.id.ll_back) {
            fragmentManager.popBackStack();
        }
    }

    private void getOrderList() {
        try {
            if (activity.isNetworkAvailable()) {
                pageCount = 1;
                // Page 1 is sent as a literal while pageCount is reset to match, so the next
                // scroll asks for page 2.
                eng.Grad_Req_GetPopReportDetailList(context, true, this, REQ_CODE, String.valueOf(1), setId, priceItemId, itemAttId, finalGrade);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {

            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onResponseSuccess(int requestCode, Object response) {
        try {
            // The flag is cleared before parsing, so even a failed scroll reply allows the next
            // scroll request.
            if (requestCode == REQ_CODE_SCROLL)
                isLoadingPage = false;
            Gson gson = new Gson();
            GradingPopReportDetailListResp result;
            String json = response.toString();
            if (json.equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else if (!(loginFromOtherDevice(json))) {
                switch (requestCode) {
                    case REQ_CODE:
                        listItem.clear();
                        // Gson fills the response fields by name and leaves absent ones null. A
                        // missing status makes equalsIgnoreCase throw, and the catch below treats
                        // that as no cards.
                        result = gson.fromJson(json, GradingPopReportDetailListResp.class);
                        if (result.status.equalsIgnoreCase("false")) {
                            dialgueWithButton(context, result.msg);
                        } else {
                            total_records = result.result.total_rows;
                            // A true status with zero rows goes to the one-argument dialog, so OK
                            // leaves the screen; for example, total_rows 0 shows No card exists.
                            if (total_records != 0){
                                listItem.addAll(result.result.pop_report_items);
                                adOrder.notifyDataSetChanged();
                            }else {
                                dialgueWithButton("No card exists");
                            }
                        }
                        break;
                    case REQ_CODE_SCROLL:
                        result = gson.fromJson(json, GradingPopReportDetailListResp.class);
                        if (result.status.equalsIgnoreCase("false")) {
                            // A false status on a later page calls the adapter's
                            // removeScrollListener and shows the server message; rows already
                            // loaded stay.
                            adOrder.removeScrollListener();
                            dialgueWithButton(context, result.msg);
                        } else {
                            // total_records is not updated from later pages, so the paging limit
                            // stays at the first page's count.
                            listItem.addAll(result.result.pop_report_items);
                            adOrder.notifyDataSetChanged();
                        }
                        break;
                }
            } else {
                dialgueForLogout(context);
            }
        } catch (Exception e) {
            // An exception on the first page, including malformed JSON or a missing field, is
            // treated as no cards and leaves the screen when OK is tapped; on a later page the
            // loaded rows stay.
            BeckettCustomLog.error(e);
            if (requestCode == REQ_CODE_SCROLL) {
                dialgueWithButton(context, "Server is busy please try later!");
            } else {
                dialgueWithButton("No card exists");
            }
        }
    }

    /**
     * Builds a custom OK dialog on top of a ProgressDialog. Its empty title and message are
     * replaced by setContentView, and tapping OK dismisses it and pops this fragment. Both callers
     * use it to report that no cards exist.
     */
    private void dialgueWithButton(String msg) {
        try {
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialog_message_with_ok);
            TextView loadingText = (TextView) mProgressDialog.findViewById(R.id.tv_loading);
            loadingText.setText(msg);
            TextView tvOk = (TextView) mProgressDialog.findViewById(R.id.tv_ok);
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mProgressDialog.dismiss();
                    fragmentManager.popBackStack();
                }
            });
        } catch (Exception e) {

            BeckettCustomLog.error(e);
        }
    }

    private void setListView() {
        try {
            listItem = new ArrayList<GradingPopReportDetailListResp.entGradingPopReport>();
            adOrder = new GradingPopReportDetailAdapter(context, 0, listItem, fragmentManager, this);
            listVForOrderList.setAdapter(adOrder);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onScrollEnd(int firstVisibleItem, int totalItemCount) {
        try {
            // Paging fires, a page at a time, only while firstVisibleItem is above 2 and below the
            // first page's total_rows. For example, with 40 rows and firstVisibleItem 5, pageCount
            // goes to 2.
            if (firstVisibleItem < total_records && !isLoadingPage) {
                if (firstVisibleItem > 2) {
                    if (activity.isNetworkAvailable()) {
                        isLoadingPage = true;
                        pageCount++;
                        eng.Grad_Req_GetPopReportDetailList(context, true, this, REQ_CODE_SCROLL, String.valueOf(pageCount), setId, priceItemId, itemAttId, finalGrade);
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String message, String error, String url, String apiType) {
        // A scroll timeout takes back the page step and frees the guard, so the same page is
        // requested on the next scroll. A first-page timeout only shows the message.
        if (requestCode == REQ_CODE_SCROLL) {
            isLoadingPage = false;
            pageCount--;
        }
        dialgueWithButton(context, "Server is busy please try later!");
    }

    @Override
    public void onHomeBackClick() {
        // An open start drawer is closed and the fragment stays; only when it is shut does a
        // home-back tap pop this fragment.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.popBackStack();
        }
    }
}
