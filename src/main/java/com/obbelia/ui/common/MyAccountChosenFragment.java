/*
 * Fragment that shows a two-entry account menu and, each time its view is created, resends pending
 * purchase data to the server. onCreateView first sends every stored cart-abandonment record, then
 * loads the first stored subscription receipt for the current user into fields.
 * subscriptionAPICall then asks the user to confirm a create-subscription request built from those
 * fields. Both kinds of reply come back through onResponseSuccess, keyed by request code, which
 * deletes the matching local records on success or schedules a single delayed retry through
 * retryThread. Menu taps and back navigation swap the home container to other fragments.
 */
package com.obbelia.ui.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.marketplace.AccountChosenListingAdapter;
import com.obbelia.database.CartAbdonmentVo;
import com.obbelia.database.SubscriptionReceipt;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.TooltipWindow;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyAccountChosenFragment extends BaseFragment implements ParserCallbackInterface, OnHomeBackListener, AccountChosenListingAdapter.OnItemClickListener {
    private final String TAG = MyAccountChosenFragment.class.getSimpleName();
    private String identifier;
    private String gProductId;
    private String signature;
    private String purchaseDate;
    private String purchaseState;
    private String purchaseToken;
    private String orderId;
    private boolean autoRenwal;
    private String referenceId;
    private SubscriptionReceipt newReceipt;
    /**
     * Request code that sends create-subscription replies, including retries, to their branch in
     * onResponseSuccess.
     */
    private static final int REQ_CODE_CREATE_SUBSCRIPTION = 131;
    private SharedPreferences mSharedPreference;
    private String userId;
    // number of retries already made for the create-subscription call
    private int tryCount = 0;
    private String selectedSport;
    private String screenIdentifier;
    /**
     * Set in onAttach and used by onCreateView, the dialogs and all server calls, so it is null
     * before the fragment is attached.
     */
    private Context context;
    private String term;
    private String subscriptionType;
    private String subscriptionSport;
    private String price;
    private HomeLauncherActivity activity;
    TooltipWindow tipWindow;
    private FragmentManager fragmentManager;

    protected RecyclerView rcvMyAccountChosen;

    protected TextView noDataAvailable;

    private View view;

    /**
     * Request code for cart-abandonment replies; each stored record sends its own request under
     * this code.
     */
    private static final int REQ_CODE_ABANDONMENT = 134;
    private SrvEngine srvEngine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super receives a new Bundle holding only the fragment tag, not savedInstanceState.
        Bundle args = new Bundle();
        args.putString("fragmentTag", TAG);
        super.onCreate(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_account_choser, container, false);
        // Any exception in this block is logged and the inflated view is still returned, with the
        // steps after the failure left undone.
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            // The cast assumes the host is HomeLauncherActivity; any other host throws here, which
            // skips the rest of the setup.
            activity = (HomeLauncherActivity) context;
            tipWindow= new TooltipWindow(context);
            sendEventsToFirebase(activity,"My_Account_Chosen");
            // Registers this fragment as the activity's back handler, so back presses reach
            // onHomeBackClick.
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            srvEngine = new SrvEngine(context);
            mSharedPreference = PreferenceManager.getDefaultSharedPreferences(context);
            userId = mSharedPreference.getString("userId", null);
            // Must run after srvEngine is created because it sends requests through it.
            savePendingCartAbdonment();
            // Matches receipts for this user whose type is "Single sport" or "total access"; when
            // several match, only the first is used.
            List<SubscriptionReceipt> list = SubscriptionReceipt.find(SubscriptionReceipt.class, "USER_ID= ? and subscription_type IN(?,?)", userId, "Single sport", "total access");
            // With no match the fields stay null, and subscriptionAPICall shows nothing because
            // orderId is null.
            if (list.size() > 0) {
                newReceipt = list.get(0);
                identifier = newReceipt.getProductIdForApi();
                gProductId = newReceipt.getgProductId();
                orderId = newReceipt.getOrderId();
                purchaseDate = newReceipt.getPurchaseDate();
                autoRenwal = newReceipt.getAutoRenwal();
                signature = newReceipt.getSignature();
                purchaseState = newReceipt.getPurchaseState();
                referenceId = newReceipt.getReferenceId();
                selectedSport = newReceipt.getSelectedSport();
                subscriptionSport =newReceipt.getSelectedSport();
                term = newReceipt.getTerm();
                price = newReceipt.getPrice();
                purchaseToken = newReceipt.getPurchaseToken();
                subscriptionType = newReceipt.getSubscriptionType();
            }
            // Must follow the receipt load: it checks orderId, and the dialog text uses term and
            // subscriptionType.
            subscriptionAPICall();
            // The order of these labels sets the positions that onItemClick maps to screens.
            List<String> myAccList = new ArrayList<>();
            myAccList.add("My OPG Subscriptions");
            myAccList.add("My Marketplace Orders");
            setRecyclerView(myAccList);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    private void subscriptionAPICall() {
        // A prompt needs a non-null, non-empty orderId, which only a loaded receipt provides.
        if (orderId != null && orderId.length() > 0 && !orderId.equalsIgnoreCase("")) {
            // The dialog cannot be cancelled, so Ok is the only way to close it, and Ok always
            // sends the request.
            new AlertDialog.Builder(context)
                    .setTitle("Subscription")
                    .setMessage("Your " + term + " " + subscriptionType + " subscription is pending, click OK to continue the subscription process.")
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            srvEngine.createSubscrptionApi(context, true, MyAccountChosenFragment.this,REQ_CODE_CREATE_SUBSCRIPTION, identifier, gProductId, null, purchaseDate, orderId, signature, autoRenwal, purchaseState, referenceId, purchaseToken);
                        }
                    }).create().show();
        }
    }

    private void savePendingCartAbdonment() {
        // Each stored record is sent as a separate request; its local copy is only deleted when
        // the reply for its reference id succeeds.
        List<CartAbdonmentVo> list = CartAbdonmentVo.listAll(CartAbdonmentVo.class);
        if (list.size() > 0) {
            if (isNetworkAvailable(context)) {
                for (CartAbdonmentVo cartAbdonmentVo : list) {
                    String errorMsg = cartAbdonmentVo.getErrorMsg();
                    srvEngine.saveCartAbandonment(context, true, this, REQ_CODE_ABANDONMENT, cartAbdonmentVo.getReferenceId(), errorMsg);
                }
            } else {
                // When offline, nothing is sent and the records stay stored until the view is
                // created again.
                Util.showToast(context, "No Internet Connection");
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Reached through the binder's debounced listener on ll_back; it goes to the dashboard without
     * adding to the back stack.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
                break;
        }
    }

    private void setRecyclerView(List<String> data) {
        try {
            // The list always holds the two fixed menu labels, so a fixed size is safe to declare.
            rcvMyAccountChosen.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rcvMyAccountChosen.setLayoutManager(layoutManager);
            AccountChosenListingAdapter adapter = new AccountChosenListingAdapter(data, this);
            rcvMyAccountChosen.setAdapter(adapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onConnectionTimeout(int apiCode, String apiName, String userId, String screenIdentifier, String selectedSport) {

    }

    @Override
    public void onHomeBackClick() {
        // When the drawer is open, back only closes it; otherwise back opens the dashboard.
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
        }
    }

    @Override
    public void onItemClick(int position) {
        // Position 0 opens MyAccountFragment with KEY 1 and position 1 opens it with KEY 2; both
        // are added to the back stack so back returns here, and any other position does nothing.
        switch (position) {
            case 0:
                MyAccountFragment profileFragment = new MyAccountFragment();
                Bundle args = new Bundle();
                args.putInt("KEY", 1);
                profileFragment.setArguments(args);
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, profileFragment).addToBackStack(null).commit();
                break;
            case 1:
                MyAccountFragment myAccountFrag = new MyAccountFragment();
                Bundle args1 = new Bundle();
                args1.putInt("KEY", 2);
                myAccountFrag.setArguments(args1);
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, myAccountFrag).addToBackStack(null).commit();
                break;
        }
    }

    @Override
    public void onResponseSuccess(int apiCode, Object object) {
        try {
            String result = object.toString();
            // A plain "Error" reply only hides the loader, whatever the request code.
            if (result.equalsIgnoreCase("Error")) {
                hideBaseLoader();
            } else if (loginFromOtherDevice(object.toString())) {
                dialgueForLogout(context);
            } else {
                Gson gson = new Gson();
                CommonResponseVo commonResponseVo = gson.fromJson(result, CommonResponseVo.class);
                switch (apiCode) {
                    case REQ_CODE_CREATE_SUBSCRIPTION:
                        // On success the stored receipt and the abandonment record with the same
                        // referenceId are deleted, so the next view creation finds no pending
                        // receipt to prompt for.
                        if ("true".equalsIgnoreCase(commonResponseVo.getStatus())) {
                            hideBaseLoader();
                            orderId = "0";
                            newReceipt.delete();
                            List<CartAbdonmentVo> cartAbdonList = CartAbdonmentVo.find(CartAbdonmentVo.class, "REFERENCE_ID = ?", referenceId);
                            if (cartAbdonList.size() > 0) {
                                CartAbdonmentVo.delete(cartAbdonList.get(0));
                            }
                        } else {
                            // Trace: tryCount starts at 0, so the first failure sets it to 1 and
                            // schedules one retry. If that retry also fails, tryCount is 1, so the
                            // server message is shown instead of retrying again.
                            if (tryCount == 1) {
                                hideBaseLoader();
                                Util.showToast(context, commonResponseVo.getMsg());
                            } else {
                                tryCount = tryCount + 1;
                                retryThread();
                            }
                        }
                        break;
                    case REQ_CODE_ABANDONMENT:
                        // On success, the record is found by the reference_id inside the reply's
                        // result object rather than by the id that was sent.
                        if (commonResponseVo.getStatus().equalsIgnoreCase("true")) {
                            JSONObject jObj = new JSONObject(result);
                            jObj = jObj.getJSONObject("result");
                            // This overwrites the referenceId field that later create-subscription
                            // calls and retries also send.
                            referenceId = jObj.getString("reference_id");
                            List<CartAbdonmentVo> cartAbdonList = CartAbdonmentVo.find(CartAbdonmentVo.class, "REFERENCE_ID = ?", referenceId);
                            if (cartAbdonList.size() > 0)
                                CartAbdonmentVo.delete(cartAbdonList.get(0));
                        }
                        break;
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    private void retryThread() {
        // mHandler is bound to the Looper of the thread that calls retryThread, so the resent
        // request runs on that thread.
        final Handler mHandler = new Handler();
        // Waits 10000 ms before retrying; the request uses the field values as they are when the
        // delay ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The new thread only posts back to mHandler, so no network call is started from
                // this thread itself.
                new Thread() {
                    public void run() {
                        mHandler.post(new Runnable() {
                            public void run() {
                                // Unlike the first request, this passes false as the second
                                // argument.
                                srvEngine.createSubscrptionApi(context, false, MyAccountChosenFragment.this, REQ_CODE_CREATE_SUBSCRIPTION, identifier, gProductId, null, purchaseDate, orderId, signature, autoRenwal, purchaseState, referenceId, purchaseToken);
                            }
                        });
                    }
                }.start();
            }
        }, 10000);
    }
}
