/*
 * Lists the user's grading orders one page at a time from a server call. On first build,
 * onCreateView sets up an empty list and adapter and requests page 1 under REQ_CODE; if
 * onCreateView runs again on the same instance, it returns the kept view without refetching.
 * onResponseSuccess replaces the list for a first page and appends for a scroll page. onScrollEnd,
 * the OnScrollLast callback handed to the adapter, asks for later pages under REQ_CODE_SCROLL.
 * Every response with a non-false status also stores its estimated-time URL in a static field,
 * which GradingOrderEstimatedTimeUrl loads.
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
import com.obbelia.adapters.grading.OrderListAdapter;
import com.obbelia.entity.grading.GradingOrderListResp;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;

import java.util.ArrayList;

public class GradingOrderListFragment extends BaseFragment implements ParserCallbackInterface, OnScrollLast, OnHomeBackListener {


    /**
     * Because it is static, it outlives this fragment and is shared by every instance. It holds
     * the URL from the latest successful page and stays null until one arrives.
     */
    public static String estimated_url;
    /**
     * These request codes tell the two kinds of reply apart in the shared callbacks: 63 marks the
     * first page and 64 marks a scroll page.
     */
    private static final int REQ_CODE = 63;
    /**
     * Holds the page last requested. It is reset to 1 on a fresh load, raised before each scroll
     * request and lowered again on a scroll timeout.
     */
    private int pageCount = 1;
    private static final int REQ_CODE_SCROLL = 64;
    private final String TAG = GradingOrderListFragment.class.getSimpleName();
    protected TextView tvTitle;
    protected ListView listVForOrderList;
    private View view;
    private Context context;
    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;
    private SrvEngine eng;
    private ArrayList<GradingOrderListResp.entGradingOrder> listItem;
    private OrderListAdapter adOrder;
    private GradingOrderListResp result;
    /**
     * Only the first-page response sets this; scroll responses leave it alone. onScrollEnd uses it
     * as the paging limit, and while it is 0 no page beyond the first is requested.
     */
    private int total_records = 0;
    private boolean isLoadingPage = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = new Bundle();
        args.putString("fragmentTag", TAG);
        super.onCreate(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field, so a second call on this instance returns it as is
        // and skips binding and the fetch below.
        if (view != null)
            return view;
        view = inflater.inflate(R.layout.fragment_grading_order_list, container, false);
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "Grading_Orders");
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();

            tvTitle.setText("My Grading Orders");
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);

            GradingDashboardFragment.fragmentkey = "GRADING_ORDER_LIST_FRAGMENT_TAG";
            // Order matters here. fragmentManager is set above before setListView hands it to the
            // adapter, setListView creates the listItem and adOrder that the response handler
            // uses, and eng must exist before getOrderList calls it.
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
                eng.Grading_Req_GetOrderList(context, true, this, REQ_CODE, String.valueOf(1));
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
            // The flag is cleared before any parsing, so a scroll reply that fails or errors still
            // lets the next scroll request go out.
            if (requestCode == REQ_CODE_SCROLL)
                isLoadingPage = false;
            String json = response.toString();
            // A reply of the text Error, in any letter case, only shows a toast; the list and
            // paging state stay as they were.
            if (json.equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else if (!(loginFromOtherDevice(json))) {
                switch (requestCode) {
                    case REQ_CODE:
                        // The list is cleared before parsing, so a parse failure on the first page
                        // leaves it empty.
                        listItem.clear();
                        result = eng.Grading_Res_ProcessOrderList(json);
                        if (result.status.equalsIgnoreCase("false")) {
                            dialgueWithButton(context, result.msg);
                        } else {
                            total_records = result.result.total_records;
                            // Both branches overwrite estimated_url, so the value from the latest
                            // successful page wins.
                            estimated_url = result.result.estimated_time_url;
                            listItem.addAll(result.result.order_status_array);
                            adOrder.notifyDataSetChanged();
                        }
                        break;
                    case REQ_CODE_SCROLL:
                        result = eng.Grading_Res_ProcessOrderList(json);
                        if (result.status.equalsIgnoreCase("false")) {
                            adOrder.removeScrollListener();
                            dialgueWithButton(context, result.msg);
                        } else {
                            estimated_url = result.result.estimated_time_url;
                            listItem.addAll(result.result.order_status_array);
                            adOrder.notifyDataSetChanged();
                        }
                        break;
                }
            } else {
                dialgueForLogout(context);
            }
        } catch (Exception e) {
            // Any exception on the first page, including a parse failure or a missing field, shows
            // this dialog. Its OK button leaves the screen.
            if (requestCode == REQ_CODE_SCROLL) {
                BeckettCustomLog.error(e);
            } else {
                dialgueWithButton("No orders were found");
            }
        }
    }

    /**
     * Builds a message dialog from a ProgressDialog with a transparent window and the OK layout.
     * The empty title and message are replaced by setContentView, and tapping OK dismisses the
     * dialog and then pops this fragment off the back stack.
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
            listItem = new ArrayList<GradingOrderListResp.entGradingOrder>();
            adOrder = new OrderListAdapter(context, 0, listItem, fragmentManager, this);
            listVForOrderList.setAdapter(adOrder);

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onScrollEnd(int firstVisibleItem, int totalItemCount) {
        try {
            // Requests the next page only while firstVisibleItem is between 3 and total_records -
            // 1. For example, with 25 records and firstVisibleItem 10, page 2 is requested.
            // pageCount advances before the request; a timeout takes it back.
            if (firstVisibleItem < total_records && listItem.size() < total_records && !isLoadingPage) {
                if (firstVisibleItem > 2) {
                    if (activity.isNetworkAvailable()) {
                        isLoadingPage = true;
                        pageCount++;
                        eng.Grading_Req_GetOrderList(context, true, this, REQ_CODE_SCROLL, "" + pageCount);
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                }
            }
        } catch (Exception e) {
            isLoadingPage = false;
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String message, String error, String url, String apiType) {
        // Only a scroll timeout takes back the page step and frees the guard, so the same page is
        // requested on the next scroll. A first-page timeout leaves pageCount at 1 and just shows
        // the message.
        if (requestCode == REQ_CODE_SCROLL) {
            isLoadingPage = false;
            pageCount--;
        }
        dialgueWithButton(context, "Server is busy please try later!");
    }

    @Override
    public void onHomeBackClick() {
        // The activity calls this through homeBackListener. An open start drawer is closed first;
        // only when it is shut is the fragment popped.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.popBackStack();
        }
    }
}
