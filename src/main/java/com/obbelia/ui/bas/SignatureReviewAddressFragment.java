/*
 * Lists the user's saved addresses for the signature review flow and lets the user edit one,
 * delete one or mark one as default before continuing to payment. Requests go through SrvEngine
 * with one of three request codes, and onResponseSuccess uses the code to decide how to parse each
 * reply. A successful delete or default change both reload the list under REQ_CODE. When the list
 * comes back empty, the screen moves straight to the add-address form. The cart number received in
 * the arguments is forwarded to the add, edit and payment fragments.
 */
package com.obbelia.ui.bas;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.bas.bassignaturereview.BasSignatureReviewAddressAdapter;
import com.obbelia.entity.bas.SignatureReviewCart.SignatureReviewAddressResp;
import com.obbelia.entity.bas.SignatureReviewCart.SignatureReviewDelResp;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Constants;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SignatureReviewAddressFragment extends BaseFragment implements OnHomeBackListener,
        ParserCallbackInterface, BasSignatureReviewAddressAdapter.OnItemClickListener{

    protected ListView recAddress;

    protected SwipeRefreshLayout pullToRefresh;

    protected TextView txtBadgeCount;

    private BasSignatureReviewAddressAdapter addressAdapter;
    private Context context;
    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;
    /**
     * Read from the CART_NUMBER argument and left at 0 when no arguments are given. It is
     * forwarded unchanged to every fragment opened from here.
     */
    private int cartCount;
    /**
     * Created in onCreateView, so the request helpers below need that step to have run first.
     */
    private SrvEngine eng;
    /**
     * The request codes tag each call so onResponseSuccess can tell a list load (101), a delete
     * (201) and a default-address change (301) apart.
     */
    private static final int REQ_CODE = 101;
    private static final int REQ_CODE_DELETE = 201;
    private static final int REQ_CODE_UPDATE = 301;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class receives an empty bundle, not savedInstanceState.
        super.onCreate(new Bundle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_signature_review_address, container, false);
        // If any setup step fails, the error is logged and a request-not-processed dialog is
        // shown, but the inflated view is still returned.
        try {
            closeKeyboard(context);

            ButterKnife.bind(this, rootView);

            activity = (HomeLauncherActivity) context;
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            eng = new SrvEngine(context);
            if (getArguments() != null) {
                cartCount = getArguments().getInt("CART_NUMBER");
            }

            // The first load passes true, so if the device is offline getAddressList pops this
            // fragment instead of showing a dialog.
            getAddressList(true);

            // A pull passes false, so being offline shows a dialog and keeps the screen. The
            // spinner is stopped either in getAddressList or when the list reply arrives.
            pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getAddressList(false);
                }
            });

        } catch (Exception e) {
            BeckettCustomLog.error(e);
            dialgueWithButton(context, getString(R.string.request_not_processed));
        }

        return rootView;
    }

    /**
     * On attach this fragment
     *
     * @param context Context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the cast to HomeLauncherActivity and for every dialog and request made from
        // this fragment.
        this.context = context;
    }

    @Override
    public void onHomeBackClick() {
        // An open drawer is closed first; otherwise back pops the back stack and returns to
        // whatever pushed this screen.
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.popBackStack();
        }
    }

    /**
     * A new adapter is built on each successful load, replacing the previous one. This fragment is
     * passed as the item listener, so row taps arrive in onItemClick.
     */
    private void setRecycler_cart(ArrayList<SignatureReviewAddressResp.AddItem> list) {
        try {
            addressAdapter = new BasSignatureReviewAddressAdapter(context, 0, list, this);
            recAddress.setAdapter(addressAdapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
            dialgueWithButton(context, getString(R.string.unable_connect));
        }
    }

    /**
     * All three request codes share the early checks: a body equal to Error shows a toast, and a
     * logged-in-elsewhere body shows the logout dialog, and neither is parsed. Any parse failure
     * or null value after that falls to the catch and shows the unable-to-connect dialog.
     */
    @Override
    public void onResponseSuccess(int requestCode, Object response) {
        try {
            String responseString = response.toString();
            Gson gson = new Gson();

            if (responseString.equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else if (loginFromOtherDevice(responseString)) {
                dialgueForLogout(context);
            } else {
                switch (requestCode) {
                    case REQ_CODE:
                        // The spinner is stopped before parsing, so a reply that fails to parse
                        // still leaves it cleared.
                        if (pullToRefresh.isRefreshing()) {
                            pullToRefresh.setRefreshing(false);
                        }
                        SignatureReviewAddressResp addressRespObj = gson.fromJson(responseString, SignatureReviewAddressResp.class);
                        // Status is compared with the text true, ignoring case; a null status
                        // throws and ends in the catch.
                        if (addressRespObj.getStatus().equalsIgnoreCase("true")) {

                            ArrayList<SignatureReviewAddressResp.AddItem> addList = addressRespObj.getResult().getAddress();

                            if ((addList != null) && (addList.size() > 0)) {
                                // Each address is flagged 1 or 0 for billing default and,
                                // separately, for shipping default, by comparing its id with the
                                // preferred ids in the result, ignoring case. For example, with
                                // preferred billing id 7 and shipping id 9, address 7 gets
                                // defaultAddress 1 and shippingaddress 0, and address 9 gets the
                                // reverse.
                                for (int i = 0; i < addList.size(); i++) {
                                    if (addList.get(i).getAddress_id().equalsIgnoreCase(addressRespObj.getResult().getPreferred_billing_address())) {
                                        addList.get(i).setDefaultAddress("1");
                                    } else {
                                        addList.get(i).setDefaultAddress("0");
                                    }
                                    if (addList.get(i).getAddress_id().equalsIgnoreCase(addressRespObj.getResult().getPreferred_shipping_address())) {
                                        addList.get(i).setShippingaddress("1");
                                    } else {
                                        addList.get(i).setShippingaddress("0");
                                    }
                                }
                            }

                            // A null or empty list sends the user straight to the add form with
                            // FIRST_ADDRESS set to 1, pushed onto the back stack.
                            if ((addList != null) && (addList.size() > 0)) {
                                setRecycler_cart(addList);
                            } else {
                                addAddressFragment(1);
                            }
                        } else {
                            // The server's message is shown when it is present and non-empty,
                            // otherwise a generic string; the delete and update branches follow
                            // the same rule.
                            if ((addressRespObj.getMsg() != null) && !addressRespObj.getMsg().equalsIgnoreCase("")) {
                                dialgueWithButton(context, addressRespObj.getMsg());
                            } else {
                                dialgueWithButton(context, getString(R.string.request_not_processed));
                            }
                        }
                        break;

                    case REQ_CODE_DELETE:
                        SignatureReviewDelResp signatureReviewDelResp = gson.fromJson(responseString, SignatureReviewDelResp.class);
                        if (signatureReviewDelResp.getStatus().equalsIgnoreCase("true")) {
                            // After a successful delete, the list is reloaded with myFlag true, so
                            // being offline at that moment pops the screen. The confirmation
                            // dialog is shown at once, before the reload answers.
                            getAddressList(true);
                            dialgueWithButton(context, getString(R.string.address_deleted));
                        } else {
                            if ((signatureReviewDelResp.getMsg() != null) && !signatureReviewDelResp.getMsg().equalsIgnoreCase("")) {
                                dialgueWithButton(context, signatureReviewDelResp.getMsg());
                            } else {
                                dialgueWithButton(context, getString(R.string.request_not_processed));
                            }
                        }
                        break;

                    case REQ_CODE_UPDATE:
                        // The reply to a default-address change is parsed with the same class as
                        // the delete reply.
                        SignatureReviewDelResp signatureReviewDelResp1 = gson.fromJson(responseString, SignatureReviewDelResp.class);
                        if (signatureReviewDelResp1.getStatus().equalsIgnoreCase("true")) {
                            getAddressList(true);
                            dialgueWithButton(context, getString(R.string.defaultaddress_updated));
                        } else {
                            if ((signatureReviewDelResp1.getMsg() != null) && !signatureReviewDelResp1.getMsg().equalsIgnoreCase("")) {
                                dialgueWithButton(context, signatureReviewDelResp1.getMsg());
                            } else {
                                dialgueWithButton(context, getString(R.string.request_not_processed));
                            }
                        }

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            dialgueWithButton(context, getString(R.string.unable_connect));
        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String url, String data, String key, String loadingMsg) {
        // Any timeout, for any of the three requests, is reported as no connection.
        dialgueWithButton(context, "No Internet Connection");
    }

    /**
     * Called by the generated binder's debounced listeners for the three bound ids.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                fragmentManager.popBackStack();
                break;

            // Adding another address opens the form with FIRST_ADDRESS set to 0, unlike the
            // empty-list case, which passes 1.
            case R.id.txtAddMoreAddress:
                if (activity.isNetworkAvailable()) {
                    addAddressFragment(0);
                } else {
                    dialgueWithButton(context, "No Internet Connection");
                }
                break;

            // Continue forwards only cartCount in its bundle; no address is passed along.
            case R.id.txtContinue:
                if (activity.isNetworkAvailable()) {
                    SignatureReviewPaymentDetailFragmentNew pdFragment = new SignatureReviewPaymentDetailFragmentNew();
                    Bundle bundle = new Bundle();
                    bundle.putInt("CART_NUMBER", cartCount);
                    pdFragment.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, pdFragment).addToBackStack(null).commit();
                } else {
                    dialgueWithButton(context, "No Internet Connection");
                }
                break;
        }
    }

    /**
     * i becomes FIRST_ADDRESS: 1 when the list came back empty, 0 when the user asked to add
     * another. TYPE is always 1 here, while editing from onItemClick uses TYPE 2 with the address
     * attached.
     */
    private void addAddressFragment(int i) {
        SignatureReviewAddAddressFragment addressFragment = new SignatureReviewAddAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CART_NUMBER", cartCount);
        bundle.putInt("TYPE", 1);
        bundle.putInt("FIRST_ADDRESS", i);
        addressFragment.setArguments(bundle);
        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, addressFragment).addToBackStack(null).commit();
    }

    /**
     * myFlag is passed on to the engine and also picks the offline behaviour: true pops this
     * fragment off the back stack, false shows a dialog and keeps it. The refresh spinner is
     * stopped on the offline path because no reply will arrive to stop it.
     */
    private void getAddressList(boolean myFlag) {
        try {
            if (activity.isNetworkAvailable()) {
                eng.BAS_Sig_GetAddressList(context, myFlag, this, REQ_CODE);
            } else {
                if (pullToRefresh.isRefreshing()) {
                    pullToRefresh.setRefreshing(false);
                }
                if (myFlag) {
                    fragmentManager.popBackStack();
                } else {
                    dialgueWithButton(context, "No Internet Connection");
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
            dialgueWithButton(context, getString(R.string.unable_connect));
        }
    }

    /**
     * The reply comes back to onResponseSuccess under REQ_CODE_DELETE. The list on screen stays as
     * it is until that reply triggers a reload.
     */
    private void deleteAddressItem(String addressId) {
        try {
            if (activity.isNetworkAvailable()) {
                eng.deletAddresseFromList(context, true, this, REQ_CODE_DELETE, addressId);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
            dialgueWithButton(context, getString(R.string.unable_connect));
        }
    }

    /**
     * The reply comes back under REQ_CODE_UPDATE, and the new default flags appear only after the
     * reload that reply triggers.
     */
    private void changeDefaultAddress(String addressId) {
        try {
            if (activity.isNetworkAvailable()) {
                eng.changeDefaultAddress(context, true, this, REQ_CODE_UPDATE, addressId);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
            dialgueWithButton(context, getString(R.string.unable_connect));
        }
    }

    /**
     * The adapter reports which view in a row was tapped through resId. Edit opens the add-address
     * form with TYPE 2 and the row's item stored as a Serializable under ADDRESS_DATA.
     */
    @Override
    public void onItemClick(SignatureReviewAddressResp.AddItem item, BasSignatureReviewAddressAdapter.BasSignatureReviewCartViewHolder holder, int pos, int resId) {
        switch (resId) {
            case R.id.tvEdit:
                if (activity.isNetworkAvailable()) {
                    SignatureReviewAddAddressFragment carttab = new SignatureReviewAddAddressFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(Constants.ADDRESS_DATA, item);
                    bundle.putInt("TYPE", 2);
                    bundle.putInt("CART_NUMBER", cartCount);
                    carttab.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, carttab).addToBackStack(null).commit();
                } else {
                    dialgueWithButton(context, "No Internet Connection");
                }
                break;

            case R.id.txtSelection:
                changeDefaultAddress(item.getAddress_id());
                break;

            case R.id.tvRemove:
                deleteAddressItem(item.getAddress_id());
                break;
        }
    }
}
