/*
 * Shows a paged list of card and player search results and handles every user action on them.
 * Arguments supply the first page and search parameters; getBundleValues copies them into fields
 * and setBeckettFeedAdapater builds the adapter over allItemList. New searches and end-of-scroll
 * paging go through SrvEngine, and each reply returns to onResponseSuccess, which branches on the
 * request code. Row actions reach onItemClick and open detail, comment, image, pricing or share
 * flows, whose asynchronous callbacks read positions and ids saved in fields beforehand. The
 * adapter and selected-id list are static and outlive one instance.
 */
package com.obbelia.ui.feed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.opg.BeckettFeedAdapter;
import com.obbelia.adapters.opg.BeckettFeedAdapter.BeckettFeedViewHolder;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.feed.ShareResponseVo;
import com.obbelia.entity.home.HomeUserLikeRes;
import com.obbelia.entity.opg.OpgSearch;
import com.obbelia.entity.opg.OpgSearch.OpgSearchResultRows;
import com.obbelia.entity.opg.OpgSearch.OpgSearchResultRowsSports;
import com.obbelia.entity.opg.OpgSearchResultFilter;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.listner.PublicFeedShareCallback;
import com.obbelia.ui.bas.BasDashboardFragment;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.common.DashboardFragment;
import com.obbelia.ui.crop.QRScannerActivity;
import com.obbelia.ui.customview.ClearableEditText;
import com.obbelia.ui.marketplace.MarketPlaceDashboardFragment;
import com.obbelia.ui.opg.AddToOrganizeFragment;
import com.obbelia.ui.opg.CameraSearchFragment;
import com.obbelia.ui.opg.OpgPreferenceFragment;
import com.obbelia.ui.opg.PlayerSubscriptionPlanFragment;
import com.obbelia.ui.opg.SelectedSportFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pinterest.android.pdk.PDKCallback;
import com.pinterest.android.pdk.PDKException;
import com.pinterest.android.pdk.PDKResponse;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One object serves as the callback for the adapter's clicks and long-clicks, the network parser,
 * the public-feed post screen, the app bar offset and the activity's home-back button, so each of
 * those paths ends in a method of this class.
 */
public class BeckettFeedFragment extends BaseFragment implements OnScrollLast,
		BeckettFeedAdapter.OnItemClickListener, BeckettFeedAdapter.OnItemLongClickListener, ParserCallbackInterface,
		PublicFeedShareCallback, AppBarLayout.OnOffsetChangedListener, OnHomeBackListener {

	/**
	 * Also passed to the base class in onCreate under the "fragmentTag" key.
	 */
	private final String TAG = BeckettFeedFragment.class.getSimpleName();
	/**
	 * The view fields from here to tvBadge are filled by the generated binder during
	 * ButterKnife.bind in onCreateView and are null before that.
	 */
	RecyclerView recyclerView;
	LinearLayout topHeaderLayout;
	public ClearableEditText tvSearchCamera;

	protected RelativeLayout cancelSelectionLayout;
	protected RelativeLayout opgSearch;

	protected RelativeLayout noDataAvailable;

	protected RelativeLayout btnQRScanner;

	protected TextView tvTotal;

	protected ImageView backImage;

	protected ImageView btnAddToOrganize;
	protected AppBarLayout appbarLayout;
	protected RelativeLayout toolbarLayout;

	protected ImageView ivHome;
	protected TextView tvHome;
	protected ImageView ivOpg;
	protected TextView tvOpg;
	protected ImageView ivOrganize;
	protected TextView tvOrganize;
	public TextView tvBadge;

	/**
	 * Root view kept after the first inflate; onCreateView returns it on later calls, so the list,
	 * page and filter state survive going back to this screen.
	 */
	private View view;
	/**
	 * Rows the adapter is built from; paging appends each new page to this list and then tells the
	 * adapter to refresh.
	 */
	private List<OpgSearchResultRows> allItemList;
	/**
	 * Search parameters sent with every paging request in onScrollEnd; filled from the arguments
	 * only when a key is present and reset to "" by callSearchApi.
	 */
	private String screenIdentifier, searchedTerm, selectedSport, selectedYear,
			selectedbrandValue, selectedCardNum, selectedMnf, selectedPlayer,
			selectedTeam, selectedColleges,selectedPriceChange,
			selectedSetType,selectedSets,selectedResultType,selectedAttr;
	/**
	 * total_records is the server's result count; page is the 1-based number of the last page
	 * requested, pre-incremented in onScrollEnd.
	 */
	private int total_records = 0, page = 1;
	/**
	 * Static, so a detail or comment screen opened from here receives the same adapter through its
	 * own static field and can update the rows shown here.
	 */
	private static BeckettFeedAdapter adapter;
	private Bundle bundle;
	private FragmentManager fragmentManager;
	/**
	 * Request codes passed to SrvEngine and matched again in onResponseSuccess to tell which call
	 * a reply belongs to.
	 */
	private static final int GET_FEEDS_REQ_CODE = 150, LIKE_REQ_CODE = 151,
			UNLIKE_REQ_CODE = 152, SHARE_REQ_CODE = 153,
			QR_SCANEER_REQ_CODE = 155, REQ_CODE_CART_COUNT = 133;
	/**
	 * Activity request code for the scanner screen, separate from QR_SCANEER_REQ_CODE, which tags
	 * the network call made with the scanned result.
	 */
	private static final int REQUEST_CODE_QR_SCANNER = 99;
	/**
	 * Adapter positions saved before a like or share call, because the reply arrives later and
	 * must update the row that was tapped.
	 */
	private int likePos, sharePos;
	/**
	 * Ids of the rows selected for organizing, each written as the result type, an underscore and
	 * the item id (for example "59_812"). Created anew on each long-press.
	 */
	private static ArrayList<String> selectedItemIds;
	/**
	 * True while selection mode is on; a CARD_VIEW tap then toggles the row's id instead of
	 * opening its detail screen.
	 */
	private static boolean isOnItemClick;
	private HomeLauncherActivity activity;
	private SrvEngine eng;
	private OpgSearchResultRows row;
	private String userId;
	/**
	 * Item id whose share row is currently open, or "0" when none is.
	 */
	private String postionSelectedForShare = "0";
	private Context context;
	/**
	 * Image sent with a Facebook share until facebookShare replaces it with the row's photo.
	 */
	private String imageUrl = "https://api.cardsite.example/webroot/images/player.jpg";
	/**
	 * Id of the item being shared, read later by the Facebook callback, the activity results for
	 * 524 and 902 and the public-feed callback to report the share.
	 */
	private String itemId;
	private Intent shareIntent;
	/**
	 * Kept in a field because Picasso holds its Target only weakly; a local target could be
	 * collected before the image finishes loading.
	 */
	private Target shareTarget;
	/**
	 * Applied and available filters, read from the arguments or parsed from each feed reply, and
	 * handed to the filter screen.
	 */
	private OpgSearchResultFilter opgAppliedFilter, opgAvailableFilter;
	private BeckettFeedViewHolder holder;
	/**
	 * Result type of the row being shared, sent with every share report.
	 */
	private int resultType;
	/**
	 * Whether the toolbar is currently shown, so onOffsetChanged animates only on a change of
	 * state.
	 */
	private boolean mIsToolbarShown = true;
	/**
	 * Total scroll range of the app bar, used as the 100% mark; read again in onOffsetChanged
	 * while it is still 0.
	 */
	private int mMaxScrollSize;
	protected final String[] PERMISSIONS = { "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE" };
	/**
	 * Scroll percentage at which the toolbar hides or shows again.
	 */
	private static final int PERCENTAGE_TO_ANIMATE_TOOLBAR = 20;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The base class gets a new bundle holding only the fragment tag, not savedInstanceState.
		Bundle b = new Bundle();
		b.putString("fragmentTag", TAG);
		super.onCreate(b);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A cached view means the fields are already set up; only the activity chrome and the back
		// listener are restored, and arguments are not read again.
		if (view != null) {
			activity.setUiComponent(View.GONE, View.GONE, View.GONE);
			activity.toolbar.setVisibility(View.GONE);
			activity.homeBackListener = this;
			return view;
		}
		view = inflater.inflate(R.layout.fragment_beckett_feed, container,
				false);
		try {
			// The steps run in this order because later ones depend on earlier ones: binding fills
			// the views, the activity cast needs the context from onAttach, and getBundleValues
			// needs the views, the engine and an empty allItemList before it builds the adapter.
			closeKeyboard(context);
			ButterKnife.bind(this, view);
			// The attached context must be HomeLauncherActivity; otherwise the cast throws, the
			// catch below logs it, and the view is returned half set up.
			activity = (HomeLauncherActivity) context;
			fragmentManager = activity.getSupportFragmentManager();
			activity.resultfragment = this;
			sendEventsToFirebase(activity, "Beckett_Feed");
			activity.homeBackListener=this;
			

			activity.setUiComponent(View.GONE, View.GONE, View.GONE);
			activity.toolbar.setVisibility(View.GONE);

			SharedPreferences pre = PreferenceManager
					.getDefaultSharedPreferences(context);
			// Null when no user id is stored; passed to getBitmapUri when sharing to Twitter.
			userId = pre.getString("userId", null);
			activity.setAllMenuItemUnselected();
			activity.unselectAllNavigationItem();
			activity.homeBackListener = this;
			eng = new SrvEngine(context);
			allItemList = new ArrayList<OpgSearchResultRows>();
			cancelSelectionLayout.setVisibility(View.GONE);
			btnQRScanner.setVisibility(View.GONE);
			opgSearch.setVisibility(View.VISIBLE);
			// A fresh view always starts outside selection mode, and the static adapter from an
			// earlier instance drops any rows it still shows as selected.
			isOnItemClick = false;
			if (adapter != null)
				adapter.removeAllSelectedItem();

			appbarLayout.addOnOffsetChangedListener(this);
			// May be 0 if the app bar has not been laid out yet; onOffsetChanged reads it again in
			// that case.
			mMaxScrollSize = appbarLayout.getTotalScrollRange();
			bundle = this.getArguments();
			getBundleValues();
			backImage.setVisibility(View.GONE);
			// A one-shot flag set by SelectedSportFragment: it shows the back arrow once and is
			// cleared so the next screen does not inherit it.
			if (SelectedSportFragment.backVisibilty) {
				backImage.setVisibility(View.VISIBLE);
				SelectedSportFragment.backVisibilty = false;
			}
			// searchedTerm is null here when the arguments had no keyword.
			tvSearchCamera.setText(searchedTerm);
			setOnKeyListener();
			enableMarketplace();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
		return view;

	}
	
	// Shows the organize tab as the MarketPlace entry
	private void enableMarketplace() {
		// The organize tab is relabelled and recoloured as the MarketPlace entry; its click in
		// onClick opens MarketPlaceDashboardFragment.
		tvOrganize.setText("MarketPlace");
		tvOrganize.setTextColor(getResources().getColor(R.color.white));
		ivOrganize.setImageDrawable(getResources().getDrawable(
				R.drawable.marketplace_white));

	}
	
	/**
	 * Requests the cart count tagged REQ_CODE_CART_COUNT; onResponseSuccess shows or hides tvBadge
	 * from the reply.
	 */
	private void getMarketPlaceCartCount() {
		try {
			if (isNetworkAvailable(getActivity())) {
				eng.getMPCartCount(getActivity(), false, this,
						REQ_CODE_CART_COUNT);
			} else {
				dialgueWithButton(getActivity(), "No Internet Connection");
			}
		} catch (Exception e) {
			dialgueWithButton(getActivity(),
					getString(R.string.request_not_processed));
			BeckettCustomLog.error(e);
		}
	}

	/**
	 * Does nothing without arguments. Each string field is overwritten only when its key is
	 * present, so a missing key keeps the field's current value.
	 */
	private void getBundleValues() {
		if (bundle != null) {
			OpgSearch search = (OpgSearch) bundle
					.getSerializable("OPG_SEARCH_OBJECT");
			// Reset before reading, so a missing or empty search leaves the count at 0 and
			// onScrollEnd requests no further pages.
			total_records = 0;
			if (search != null) {
				if (search.result == null) {
					noDataAvailable.setVisibility(View.VISIBLE);
					recyclerView.setVisibility(View.GONE);
				} else {
					total_records = search.result.records;
				}
			}
			if (bundle.getString("SEARCHED_KEYWORD") != null)
				searchedTerm = bundle
						.getString("SEARCHED_KEYWORD");

			if (bundle.getString("YEAR") != null)
				selectedYear = bundle.getString("YEAR");

			if (bundle.getString("SPORT") != null)
				selectedSport = bundle.getString("SPORT");

			if (bundle.getString("BRAND") != null)
				selectedbrandValue = bundle.getString("BRAND");

			if (bundle.getString("CARD_NUM") != null)
				selectedCardNum = bundle.getString("CARD_NUM");

			if (bundle.getString("TEAM") != null)
				selectedTeam = bundle.getString("TEAM");

			if (bundle.getString("MANUFACTURER") != null)
				selectedMnf = bundle.getString("MANUFACTURER");

			if (bundle.getString("PLAYER") != null)
				selectedPlayer = bundle.getString("PLAYER");

			if (bundle.getString("COLLEGES") != null)
				selectedColleges = bundle.getString("COLLEGES");
			
			if (bundle.getString("RESULT_TYPE") != null)
				selectedResultType = bundle.getString("RESULT_TYPE");
			
			if (bundle.getString("PRICE_CHANGES") != null)
				selectedPriceChange = bundle.getString("PRICE_CHANGES");
			
			if (bundle.getString("SET_TYPE") != null)
				selectedSetType = bundle.getString("SET_TYPE");
			
			if (bundle.getString("SETS") != null)
				selectedSets = bundle.getString("SETS");
			
			if (bundle.getString("ATTR") != null)
				selectedAttr = bundle.getString("ATTR");

			if (bundle.getString("SCREEN_IDENTITY") != null) {
				screenIdentifier = bundle
						.getString("SCREEN_IDENTITY");
				// Highlights the bottom tab for the screen that opened this one; the comparison
				// ignores case, and other identities leave both tabs unhighlighted.
				if (screenIdentifier
						.equalsIgnoreCase("home")) {
					selectHomeMenu();
				} else if (screenIdentifier
						.equalsIgnoreCase("opg")) {
					selectOpgMenu();
				}
			}
			if (bundle.getSerializable("APPLIED_FILTER") != null)
				opgAppliedFilter = (OpgSearchResultFilter) bundle
						.getSerializable("APPLIED_FILTER");

			if (bundle.getSerializable("AVAILABLE_FILTER") != null)
				opgAvailableFilter = (OpgSearchResultFilter) bundle
						.getSerializable("AVAILABLE_FILTER");

			// Called even when the search object is null, so an adapter always exists before any
			// click or reply uses it.
			setBeckettFeedAdapater(search);
		}
	}

	// Runs the search when Enter is pressed in the search field
	private void setOnKeyListener() {
		try {
			tvSearchCamera.setOnKeyListener(new View.OnKeyListener() {
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					// Only ACTION_DOWN is handled, so one Enter press searches once; returning
					// true consumes Enter, and false lets other keys reach the text field.
					if (event.getAction() == KeyEvent.ACTION_DOWN) {
						switch (keyCode) {
						case KeyEvent.KEYCODE_ENTER:
							selectedSport = "0";
							tvTotal.setText("");
							callSearchApi();
							return true;
						default:
							break;
						}
					}
					return false;
				}
			});
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	/**
	 * Needs non-blank text: "  " trims to length 0 and shows the prompt instead. A valid term
	 * resets every filter field to "", returns to page 1 and empties allItemList, so the reply's
	 * rows replace the old list instead of adding to it.
	 */
	private void callSearchApi() {
		if (tvSearchCamera.getText().toString().trim().length() > 0) {
			activity.closeKeyboard();
			if (isNetworkAvailable(context)) {
				// The untrimmed text is stored and sent; only the emptiness check trims.
				searchedTerm = tvSearchCamera.getText().toString();
				selectedbrandValue = selectedCardNum = selectedYear = selectedbrandValue = selectedMnf = selectedPlayer=selectedTeam=selectedColleges=selectedResultType=selectedPriceChange=selectedSetType=selectedSets=selectedAttr= selectedSport="";
				page = 1;
				allItemList.clear();
				mixpanelMethods.trackCardSearch(searchedTerm, screenIdentifier);
				// Page 1 is requested with just the sport and the term; the other filter arguments
				// are null.
				eng.getBeckettFeeds(context, this, GET_FEEDS_REQ_CODE, true,
						"Loading please wait...",selectedSport, null, null, 1,
						searchedTerm, null, null, null, null, null, null, null,null,null,null);

			} else
				dialgueWithButton(context, "No Internet Connection");
		} else {
			dialgueWithButton(context, "Please enter search term.");
		}
	}

	/**
	 * Keeps the context that onCreateView and every later network call and dialog use.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	/**
	 * Marks the home tab as current with the orange text and icon.
	 */
	public void selectHomeMenu() {
		tvHome.setTextColor(getResources().getColor(R.color.orange));
		ivHome.setImageDrawable(getResources().getDrawable(
				R.drawable.home_orange));
	}

	/**
	 * Marks the OPG tab as current with the orange text and icon.
	 */
	public void selectOpgMenu() {
		tvOpg.setTextColor(getResources().getColor(R.color.orange));
		ivOpg.setImageDrawable(getResources().getDrawable(
				R.drawable.opg_orange));
	}

	/**
	 * Builds a new adapter in both branches. With no search, no result or 0 records it uses the
	 * empty allItemList and shows the empty state. Otherwise the list becomes the search's rows
	 * and the header reads, for 42 records, "(42) Results Found".
	 */
	private void setBeckettFeedAdapater(OpgSearch search) {
		try {
			recyclerView.setLayoutManager(new CustomLinearLayoutManager(
					activity));

			if (search == null || search.result == null || search.result.records == 0) {
				// Clearing the recycled pool stops view holders created for an earlier adapter
				// from being reused by the new one.
				recyclerView.getRecycledViewPool().clear();
				adapter = new BeckettFeedAdapter(allItemList, context, this,
						this, this);
				recyclerView.setAdapter(adapter);
				tvTotal.setVisibility(View.GONE);
				noDataAvailable.setVisibility(View.VISIBLE);
				recyclerView.setVisibility(View.GONE);
			} else {
				noDataAvailable.setVisibility(View.GONE);
				recyclerView.setVisibility(View.VISIBLE);
				tvTotal.setVisibility(View.VISIBLE);
				tvTotal.setText("(" + search.result.records + ") Results Found");
				total_records = search.result.records;
				allItemList.addAll(search.result.rows);
				allItemList = search.result.rows;
				recyclerView.getRecycledViewPool().clear();
				adapter = new BeckettFeedAdapter(allItemList, context, this,
						this, this);
				recyclerView.setAdapter(adapter);
			}

		} catch (IndexOutOfBoundsException e) {
			BeckettCustomLog.error(e);
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	/**
	 * Pushed onto the back stack, so pressing back returns to this fragment and its cached view.
	 */
	private void cameraSearch() {
		CameraSearchFragment oSortFilterFragment = new CameraSearchFragment();
		Bundle bundle = new Bundle();
		bundle.putString("SCREEN_IDENTITY", screenIdentifier);
		oSortFilterFragment.setArguments(bundle);
		fragmentManager.beginTransaction()
				.replace(R.id.homeFragmentContainer, oSortFilterFragment)
				.addToBackStack(null).commit();

	}

	/**
	 * Every bound click ends here. The network check gates all cases, including local ones such as
	 * cancelling selection or opening the menu. Tab buttons replace the container without adding
	 * to the back stack; the other screens are added to it.
	 */
	public void onClick(View view) {
		try {
			closeKeyboard(context);
			if (isNetworkAvailable(context)) {
				FragmentTransaction dashboardFragment = null;
				switch (view.getId()) {
				case R.id.home:
					dashboardFragment = fragmentManager.beginTransaction();
					DashboardFragment objMarketPlace = new DashboardFragment();
					dashboardFragment.replace(R.id.homeFragmentContainer,
							objMarketPlace);
					dashboardFragment.commit();
					break;

				case R.id.bas: {
					dashboardFragment = fragmentManager.beginTransaction();
					BasDashboardFragment basDashboardFragment = new BasDashboardFragment();
					Bundle args = new Bundle();
					args.putString("KEY","HOME_LAUNCHER");
					basDashboardFragment.setArguments(args);
					dashboardFragment.replace(R.id.homeFragmentContainer,
							basDashboardFragment);
					dashboardFragment.commit();
					break;
				}

				case R.id.opg:
					dashboardFragment = fragmentManager.beginTransaction();
					OpgPreferenceFragment opgPreferenceFragment = new OpgPreferenceFragment();
					dashboardFragment.replace(R.id.homeFragmentContainer,
							opgPreferenceFragment);
					dashboardFragment.commit();
					break;

				case R.id.organize:
					fragmentManager
							.beginTransaction()
							.replace(R.id.homeFragmentContainer,
									new MarketPlaceDashboardFragment())
							.commit();
					break;
				case R.id.btnQRScanner:

					// On grant, onRequestPermissionsResult starts the scanner with the same
					// request code.
					if (hasPermissions(activity, PERMISSION_CAMERA)) {
						Intent intent = new Intent(activity,
								QRScannerActivity.class);
						this.startActivityForResult(intent, REQUEST_CODE_QR_SCANNER);
					} else {
						// On grant, onRequestPermissionsResult starts the scanner.
						requestPermissions(
								PERMISSION_CAMERA, 1);
					}

					break;
				case R.id.btnCancelSelection:
					clearAllSelection();
				break;
				case R.id.btnMike:
					// Speech results come back to onActivityResult under request code 1, where the
					// first result fills the field and starts a search.
					Intent speechintent = new Intent(
							RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
					speechintent.putExtra(
							RecognizerIntent.EXTRA_LANGUAGE_MODEL,
							RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
					try {
						startActivityForResult(speechintent,
								1);
						// Cleared once the recognizer starts; an unsupported device throws first
						// and keeps the old text.
						tvSearchCamera.setText("");
					} catch (ActivityNotFoundException e) {

						Util.showToast(context,
								"Opps! Your device doesn't support Speech to Text");

						BeckettCustomLog.error(e);
					}

					break;

				case R.id.ivFilter: {

					// && binds tighter than ||, so the filter screen opens when available filters
					// exist, or when rows are loaded and applied filters exist.
					if (allItemList != null && allItemList.size() > 0
							&& opgAppliedFilter != null
							|| opgAvailableFilter != null) {
					
					
						NewFilterFragment filterFragment = new NewFilterFragment();
					
						Bundle args = new Bundle();
						args.putString("SEARCHED_KEYWORD", searchedTerm);
						args.putSerializable("AVAILABLE_FILTER", opgAvailableFilter);
						args.putSerializable("APPLIED_FILTER",opgAppliedFilter);
						args.putString("SCREEN_IDENTITY",screenIdentifier);
						filterFragment.setArguments(args);
						
						fragmentManager.beginTransaction().remove(new BeckettFeedFragment()).commit();
						fragmentManager.beginTransaction()
								.replace(R.id.homeFragmentContainer,filterFragment).addToBackStack(null).commit();
					} else {
						Util.showToast(context,"Filter is not available");
					}
					break;
				}

				case R.id.btnCamera:
					SelectedSportFragment.backVisibilty = false;
					cameraSearch();
					break;

				case R.id.btnAddToOrganize:
					if (selectedItemIds.size() > 0) {
						// The ids are copied before clearAllSelection empties the shared static
						// list, so the organize screen gets the copy.
						ArrayList<String> selectedList = new ArrayList<String>();
						selectedList.addAll(selectedItemIds);
						clearAllSelection();
						AddToOrganizeFragment oAddToOrganizeFragment = new AddToOrganizeFragment();
						Bundle b = new Bundle();
						b.putSerializable("LIST", selectedList);
						b.putString("SCREEN_IDENTITY",screenIdentifier);
						oAddToOrganizeFragment.setArguments(b);
						fragmentManager
								.beginTransaction()
								.replace(R.id.homeFragmentContainer,oAddToOrganizeFragment)
								.addToBackStack(null)
								.commit();
					} else {
						Util.showToast(context,
								"No Cards selected");
					}
					break;

				case R.id.btnSelectAll:
					// The adapter marks every row and selectAllItemIds rebuilds the id list to
					// match.
					adapter.selectAllItem();
					selectAllItemIds();
					break;
				case R.id.menu:
					// Opens the activity's drawer from the right edge.
					activity.drawer.openDrawer(Gravity.RIGHT);
					break;
				case R.id.backImage:
					fragmentManager.popBackStack();
					break;
				}
			} else
				dialgueWithButton(context, "No Internet Connection");
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}

	}

	/**
	 * Leaves selection mode: hides the cancel bar, shows the search bar again and clears both the
	 * adapter's marks and the id list.
	 */
	private void clearAllSelection() {
		cancelSelectionLayout.setVisibility(View.GONE);
		opgSearch.setVisibility(View.VISIBLE);
		isOnItemClick = false;
		adapter.removeAllSelectedItem();
		selectedItemIds.clear();
	}

	/**
	 * Rebuilds the ids from every loaded row; only result types 59, 63 and 67 add an id, so a row
	 * of another type is marked in the adapter but not sent. With no rows, the previous ids stay
	 * as they were.
	 */
	private void selectAllItemIds() {
		OpgSearch.OpgSearchResultRows row;
		try {
			if (allItemList.size() > 0) {
				selectedItemIds.clear();
				for (int i = 0; i < allItemList.size(); i++) {
					row = allItemList.get(i);
					if(row.result_type==59){
						// For example, a type 59 row with item id "812" adds "59_812".
						selectedItemIds.add("59_"+row.item_id);
					}
					else if(row.result_type==63){
						selectedItemIds.add("63_"+row.item_id);
					}
					else if (row.result_type==67) {
						selectedItemIds.add("67_"+row.item_id);
					}
					
				}
			}
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	/**
	 * Dispatches on the action string the adapter sends. Every action needs a network connection.
	 * The share cases save the result type and position before starting, because their callbacks
	 * and activity results read them later, and then toggle the row's share panel.
	 */
	@Override
	public void onItemClick(OpgSearchResultRows row, String itemAction,
			BeckettFeedViewHolder holder, int postition) {
		try {
			this.holder = holder;
			
			Bundle bundle = new Bundle();
			closeKeyboard(context);
			if (isNetworkAvailable(context)) {
				switch (itemAction) {
				case "FB_SHARE":
					resultType = row.result_type;
					mixpanelMethods.trackShareClick("FB", screenIdentifier);
					facebookShare(row);
					sharePos = postition;
					addAndRemoveSharePostions(row.item_id, sharePos);
					break;
				case "TWITTER_SHARE":
					resultType = row.result_type;
					mixpanelMethods.trackShareClick("TW", screenIdentifier);
					// Storage permission is checked first; if missing it is requested and the
					// share does not start, so the user must tap again after granting it.
					if (hasPermissions(activity, PERMISSION_STORAGE)) {
						if (activity.isAppInstalled()) {
							twitterShare(row);
						} else {
							Util.showToast(context, "You have to install Twitter app.");
						}
					} else {
						ActivityCompat.requestPermissions(activity,
								PERMISSION_STORAGE, 1);
					}
					sharePos = postition;
					addAndRemoveSharePostions(row.item_id, sharePos);
					break;
				case "PINTREST_SHARE":
					resultType = row.result_type;
					mixpanelMethods.trackShareClick("PINT", screenIdentifier);
					pinterestShare(row);
					sharePos = postition;
					addAndRemoveSharePostions(row.item_id, sharePos);
					break;
				case "PUBLIC_FEED_SHARE":
					resultType = row.result_type;
					mixpanelMethods.trackShareClick("PF", screenIdentifier);
					sharePos = postition;
					// Saved because the public-feed screen reports back through
					// onResponseSuccess(), which sends the share with this id.
					itemId = row.item_id;
					PublicFeedPostFragment publicFeedPostFragment = new PublicFeedPostFragment();
					this.bundle = new Bundle();
					String image = null;
					// The image stays null when the row has no photo path.
					if (row.photo_url != null && row.photo_url.length() > 0) {
						image = "https://img.cardsite.example/"
								+ row.photo_url;
					}
					this.bundle.putString("image", image);
					this.bundle.putString("title", row.disp_title);
					this.bundle.putString("autographed", row.flags.AU);
					this.bundle.putString("memorabilia", row.flags.MEM);
					this.bundle.putString("serial_numbered", row.flags.SN);
					this.bundle.putString("rookie_card", row.flags.RC);
					this.bundle.putString("item_id", row.item_id);
					this.bundle.putInt("result_type_id", row.result_type);
					this.bundle.putString("SCREEN_IDENTITY",
							screenIdentifier);
					publicFeedPostFragment.setArguments(this.bundle);
					fragmentManager
							.beginTransaction()
							.replace(R.id.homeFragmentContainer,
									publicFeedPostFragment)
							.addToBackStack(null).commit();
					// Static callback: after posting, PublicFeedPostFragment calls
					// onResponseSuccess() here, which reports the "PF" share.
					PublicFeedPostFragment.publicFeedShareCallback = this;
					addAndRemoveSharePostions(row.item_id, sharePos);
					break;
				case "Share":
					addAndRemoveSharePostions(row.item_id, sharePos);
					break;

				case "CARD_VIEW":
					// In selection mode a tap toggles the row's id. Type 63 gets the "63_" prefix,
					// type 67 "67_" and every other type "59_".
					if (isOnItemClick) {
						if (row.result_type==63) {
							addAndRemoveItemId("63_"+row.item_id, postition);
							this.row=row;	
						}else
						{
							addAndRemoveItemId((row.result_type==67 ? "67_" : "59_")+row.item_id, postition);
							this.row=row;
						}
						
					} else {
						
						// Outside selection mode, type 63 opens the player detail and every other
						// type opens the card detail; both are handed the static adapter so they
						// can update the row shown here.
						if (row.result_type==63) {
							mixpanelMethods.trackPlayerDetail(screenIdentifier, row.disp_title);
							PlayerCardDetailFragment objBeckettFeedCardDetailFragment = new PlayerCardDetailFragment();
							bundle.putSerializable("OBJECT", row);
							bundle.putInt("POSTITION", postition);
							bundle.putString("SCREEN_IDENTITY",
									screenIdentifier);
							BeckettFeedCardDetailFragment.adapter = adapter;
							objBeckettFeedCardDetailFragment
							.setArguments(bundle);
							
							fragmentManager		
									.beginTransaction()
									.replace(R.id.homeFragmentContainer,
											objBeckettFeedCardDetailFragment)
									.addToBackStack(null).commit();						
						}
						else
						{
							mixpanelMethods.trackCardDetail(screenIdentifier, row.disp_title);
							BeckettFeedCardDetailFragment objBeckettFeedCardDetailFragment = new BeckettFeedCardDetailFragment();
							bundle.putSerializable("OBJECT", row);
							bundle.putInt("POSTITION", postition);
							bundle.putString("SCREEN_IDENTITY",
									screenIdentifier);
							BeckettFeedCardDetailFragment.adapter = adapter;
							objBeckettFeedCardDetailFragment
							.setArguments(bundle);
							
							fragmentManager
									.beginTransaction()
									.replace(R.id.homeFragmentContainer,
											objBeckettFeedCardDetailFragment)
									.addToBackStack(null).commit();
					
						}
					}
					break;

				case "Like":
					mixpanelMethods.trackLikeClick(screenIdentifier, row.disp_title);
					likePos = postition;
					// is_liked is a string: "true" in any case parses to true, and anything else,
					// null included, to false, so such rows send a like rather than an unlike.
					boolean isLiked = Boolean.parseBoolean(row.is_liked);
					if (isNetworkAvailable(context)) {
						if (!isLiked) {
							eng.callLikedApi(context, true, this, LIKE_REQ_CODE,
									row.item_id,row.result_type);
						} else {
							eng.callDislikeApi(context, true, this,
									UNLIKE_REQ_CODE, row.item_id,row.result_type);
						}
					} else
						dialgueWithButton(context,
								"No Internet Connection");
					break;
				case "Comment":
					mixpanelMethods.trackCommentClick(screenIdentifier, row.disp_title);
					BeckettFeedCommentFragment objBeckettFeedCommentFragment = new BeckettFeedCommentFragment();
					// The comment screen also gets the static adapter so it can update the row's
					// counts here.
					bundle.putString("KEY", "");
					bundle.putSerializable("OBJECT", row);
					bundle.putString("SCREEN_IDENTITY",screenIdentifier);
					BeckettFeedCommentFragment.beckettFeedAdapter = adapter;
					objBeckettFeedCommentFragment.setArguments(bundle);
					fragmentManager
							.beginTransaction()
							.replace(R.id.homeFragmentContainer,
									objBeckettFeedCommentFragment)
							.addToBackStack(null).commit();
					break;
				case "IMAGE_VIEW":

					mixpanelMethods.trackOpgCardClick(screenIdentifier, row.disp_title);
					// A missing or empty photo path, or the site's placeholder image, shows a
					// message instead of the full-image screen.
					if (row.photo_url == null || row.photo_url.isEmpty()
							|| row.photo_url
									.equalsIgnoreCase("http://img.cardsite.example/images/no-image-32x32.jpg")) {
						Util.showToast(context, "Image not available.");
					} else {
						BeckettFeedFullImageFragment oBeckettFeedFullImageFragment = new BeckettFeedFullImageFragment();
						bundle.putString("front_image", row.front_image_url);
						bundle.putString("back_image", row.back_image_url);
						bundle.putString("title", row.disp_title);
						bundle.putString("SCREEN_IDENTITY",screenIdentifier);
						oBeckettFeedFullImageFragment.setArguments(bundle);
						fragmentManager.beginTransaction()
								.replace(R.id.homeFragmentContainer,oBeckettFeedFullImageFragment)
								.addToBackStack(null).commit();
					}
					break;
				case "BUY_PRICING":
					// Runs before the "buy" check, so every tap on pricing is tracked, with "" as
					// the sport when the row has none.
					mixpanelMethods.trackOpgBuyPricingClick(screenIdentifier, row.disp_title,row.sport_name.size() > 0 ? row.sport_name.get(0).sport_name : "");
					// Only rows whose low and high prices are both "buy", in any case, open a plan
					// screen; other rows do nothing on this action.
					if (row.price_low != null
							&& "buy"
									.equalsIgnoreCase(row.price_low)
							&& row.price_high != null
							&& "buy"
									.equalsIgnoreCase(row.price_high)) {
						List<OpgSearchResultRowsSports> sportName = row.sport_name;
						if (sportName.size() > 0) {
							bundle.putString("SPORT",sportName.get(0).sport_name);
							bundle.putString("SPORT_ID",sportName.get(0).sport_id);
							bundle.putString("SCREEN_IDENTITY",screenIdentifier);
							
							// Type 63 rows open the player plan with the player's name and id;
							// other types open the single-sport plan with the autographed flag and
							// result type.
							if (row.result_type==63) {
								bundle.putString("PLAYER",row.disp_title );
								bundle.putString("player_id",row.item_id );
								BeckettCustomLog.error("item_id ",row.item_id);
								PlayerSubscriptionPlanFragment oPlayerSubscriptionPlanFragment=new PlayerSubscriptionPlanFragment();
								oPlayerSubscriptionPlanFragment.setArguments(bundle);
								fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer,
										oPlayerSubscriptionPlanFragment).addToBackStack(null).commit();	
							}
							
							else {
								SingleSportSubscriptionPlanFragment pricingPlanFragment = new SingleSportSubscriptionPlanFragment();
								bundle.putString("autographed", row.flags.AU);
								bundle.putInt("RESULT_TYPE", row.result_type);
								pricingPlanFragment.setArguments(bundle);
								fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer,
										pricingPlanFragment).addToBackStack(null).commit();
							}				
						}

						else {
							Util.showToast(context,"no sports available");
						}
					}
					break;
				}
			} else
				dialgueWithButton(context, "No Internet Connection");
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}


	/**
	 * Sends the row's photo and title to the photo-sharing app's package; without a photo the
	 * intent has no type, no stream and no package, so it is unlikely to find that app.
	 */
	private void instagramShare(OpgSearchResultRows row) {
		String image = row.photo_url;
		String imageName = row.disp_title;
		itemId = row.item_id;
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		if (image != null && image.length() > 0) {
			shareIntent.setType("image/*");
			String path = convertImageUrlIntoPath("https://img.cardsite.example/" + image, context);
			Uri uri = path == null ? null : Uri.parse(path);
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			shareIntent.putExtra(Intent.EXTRA_TEXT, imageName);
			shareIntent.setPackage("com.instagram.android");
		} 

		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> activityList = pm
				.queryIntentActivities(shareIntent, 0x00010000);
		boolean isAppInstalled = false;
		// The first activity whose package starts with that name is set as the explicit target; if
		// none matches, a dialog says the app is missing.
		for (final ResolveInfo app : activityList) {
			if ((app.activityInfo.packageName).startsWith("com.instagram.android")) {
				shareIntent.setClassName(app.activityInfo.packageName,
						app.activityInfo.name);
				isAppInstalled = true;
				break;
			}
		}
		if (isAppInstalled) {
			// The result for 902 is handled in onActivityResult, which reports the share.
			startActivityForResult(shareIntent,
					902);
		} else {
			dialgueWithButton(context, "Instagram App is not installed.");
		}
	}

	/**
	 * Logs in to Pinterest with six read and write scopes before pinning; a failed login is
	 * ignored and nothing is shown.
	 */
	private void pinterestShare(final OpgSearchResultRows row) {
		try {
			if (isNetworkAvailable(context)) {
				List<String> scopes = new ArrayList<String>();
				scopes.add("read_public");
				scopes.add("write_public");
				scopes.add("read_relationships");
				scopes.add("write_relationships");
				scopes.add("read_private");
				scopes.add("write_private");
				activity.pdkClient.login(context, scopes,
						new PDKCallback() {

							@Override
							public void onSuccess(PDKResponse response) {
								onLoginSuccess(row);
							}

							@Override
							public void onFailure(PDKException exception) {
							}
						});
			} else
				dialgueWithButton(context, "No Internet Connection");
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	/**
	 * Pins only rows with a photo path, prefixed with the image host; a successful pin reports the
	 * share to the server as "PINT".
	 */
	private void onLoginSuccess(final OpgSearchResultRows row) {
		try {
			if (isNetworkAvailable(context)) {
				String image = row.photo_url;
				String imageName = row.disp_title;
				itemId = row.item_id;
				if (image != null && !image.equalsIgnoreCase("")) {
					image = "https://img.cardsite.example/" + image;
					activity.pdkClient
							.createPin(imageName,"PINTEREST_BOARD_ID", image, "",
									new PDKCallback() {

										@Override
										public void onSuccess(
												PDKResponse response) {
											BeckettCustomLog
													.debug("Pinterst SUCCESS",
															response.getData()
																	.toString());
											if (isNetworkAvailable(context)) {
												BeckettCustomLog.debug(
														"feedId", row.item_id);
												eng.becketFeedShareApi(context,
														true,
														BeckettFeedFragment.this,
														SHARE_REQ_CODE,
														row.item_id,
														"PINT",resultType);
											} else {
												dialgueWithButton(
														context,
														"No Internet Connection");
											}
										}

										@Override
										public void onFailure(
												PDKException exception) {
											exception.printStackTrace();
										}
									});
				}

				else {
					Util.showToast(context, "Image Required");
				}
			} else
				dialgueWithButton(context, "No Internet Connection");
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	// twitterShare
	private void twitterShare(final OpgSearchResultRows row) {
		try {
			if (isNetworkAvailable(context)) {

				itemId = row.item_id;
				String title = row.disp_title;
				String shareImageUrl = row.photo_url != null
						&& !row.photo_url.equalsIgnoreCase("")
						? "https://img.cardsite.example/" + row.photo_url
						: "https://api.cardsite.example/webroot/images/player.jpg";
				Picasso.with(context).load(shareImageUrl).into(shareTarget = new Target() {
					@Override
					public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
						// A null Uri skips the composer entirely.
						Uri uri = getBitmapUri(context, bitmap, userId);
						if (uri != null) {
							shareIntent = new TweetComposer.Builder(context)
									.text(title).image(uri).createIntent();
							startActivityForResult(shareIntent,
									524);
						}
					}

					@Override
					public void onBitmapFailed(Drawable drawable) {
					}

					@Override
					public void onPrepareLoad(Drawable drawable) {
					}
				});
			} else
				dialgueWithButton(context, "No Internet Connection");
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	/**
	 * Receives the Facebook dialog's outcome; results reach it because onActivityResult forwards
	 * unmatched request codes to the activity's callback manager. Success reports the share using
	 * the itemId field, so that field must still hold the shared row's id.
	 */
	private final FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {

		@Override
		public void onSuccess(Sharer.Result result) {

			if (isNetworkAvailable(context)) {
				eng.becketFeedShareApi(context, true,
						BeckettFeedFragment.this, SHARE_REQ_CODE, itemId,
						"FB",resultType);
			} else {
				dialgueWithButton(context, "No Internet Connection");
			}

		}

		@Override
		public void onCancel() {

		}

		@Override
		public void onError(FacebookException exception) {
			BeckettCustomLog.error("facebook exception ", exception.toString());
			Util.showToast(context, "you need to install Facebook app for share.");
		}
	};

	// facebookShare
	private void facebookShare(final OpgSearchResultRows row) {
		try {
			itemId = row.item_id;
			if (isNetworkAvailable(context)) {

				if (row.photo_url != null && row.photo_url.length() > 0) {
					imageUrl = "https://img.cardsite.example/"
							+ row.photo_url;
				}
				
				String content = null;
				
				// Type 63 rows are shared as a player and every other type as a card; only the
				// description differs.
				if(row.result_type==63)
			    {
					content="Checkout this cool player I saw on the CardVault Mobile App. I thought you would like it!";
				}
				else
				{
					content="Checkout this cool card I saw on the CardVault Mobile App. I thought you would like it!";
				}
				
				ShareLinkContent linkContent = new ShareLinkContent.Builder()
						.setContentTitle(row.disp_title)
						.setContentDescription(content)
						.setImageUrl(Uri.parse(imageUrl))
						.setContentUrl(
								Uri.parse("https://play.google.com/store/apps/details?id=com.obbelia&hl=en")).build();

				ShareDialog shareDialog = new ShareDialog(this);
				shareDialog.show(linkContent);
				// Registered right after show; the result arrives later through onActivityResult.
				shareDialog.registerCallback(activity.callbackManager,
						shareCallback);
			} else
				dialgueWithButton(context, "No Internet Connection");
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	/**
	 * Toggles one id: with ["59_812"], passing "59_812" removes it and leaves the list empty,
	 * while passing "63_9" appends it. The adapter's mark at the position is toggled afterwards
	 * only when rows are loaded.
	 */
	private void addAndRemoveItemId(String item_id, int postition) {
		boolean flag = false;
		try {
			if (selectedItemIds.size() > 0) {
				for (String s : selectedItemIds) {
					if (s.equalsIgnoreCase(item_id)) {
						selectedItemIds.remove(item_id);
						flag = true;
						break;
					}
				}
				if (!flag) {
					selectedItemIds.add(item_id);
				}
			} else {
				selectedItemIds.add(item_id);
			}
			if (allItemList.size() > 0)
				adapter.setSelected(postition);
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	@Override
	public void onItemLongClick(OpgSearchResultRows row, int position) {
		int i;
		try {
			for (i = 0; i < allItemList.size(); i++) {
				allItemList.get(i).setSelected(false);
				adapter.notifyDataSetChanged();
			}
			this.row = row;
			cancelSelectionLayout.setVisibility(View.VISIBLE);
			opgSearch.setVisibility(View.GONE);
			isOnItemClick = true;
			selectedItemIds = new ArrayList<String>();
			if(row.result_type==59){
				selectedItemIds.add("59_"+row.item_id);
			}
			else if(row.result_type==63){
				selectedItemIds.add("63_"+row.item_id);
			}
			else if (row.result_type==67) {
				selectedItemIds.add("67_"+row.item_id);
			}
			adapter.setSelected(position);
			this.row = row;
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	@Override
	public void onScrollEnd(int i, int j) {
		try {
			closeKeyboard(context);
			int totalItemCount = allItemList.size();
			// Requests the next page only while fewer than 50 pages have been asked for, more than
			// 2 results exist and fewer rows are loaded than the server reported. With 120
			// results, 40 loaded and page 2, it asks for page 3; page is raised before the call,
			// even if it fails.
			if (page < 50 && total_records > 2
					&& totalItemCount < total_records) {
				if (isNetworkAvailable(context)) {
					mixpanelMethods.trackOpgPageScroll(screenIdentifier);
					eng.getBeckettFeeds(context, this, GET_FEEDS_REQ_CODE,
							true, "Loading please wait...", selectedSport,selectedbrandValue,
							selectedYear, ++page, searchedTerm, selectedTeam,
							selectedMnf,selectedPlayer,selectedCardNum,selectedColleges,selectedSetType,
							selectedPriceChange,selectedSets,selectedResultType,selectedAttr);
				} else
					dialgueWithButton(context, "No Internet Connection");
			}
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	/**
	 * Tracks one open share panel by item id: tapping the open item closes it and resets the
	 * marker to "0", while tapping another item opens its panel and makes it the marker.
	 */
	private void addAndRemoveSharePostions(String item_id, int postition) {
		try {

			if (postionSelectedForShare.equalsIgnoreCase(item_id)) {
				postionSelectedForShare = "0";
				adapter.removeItem(postition);
			} else {
				postionSelectedForShare = item_id;
				adapter.addItem(postition);
			}
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			switch (requestCode) {
			case REQUEST_CODE_QR_SCANNER:
				if (resultCode == Activity.RESULT_OK) {

					// RESULT_OK is taken to mean the scanner returned extras holding QR_RESULT,
					// which is sent to the offer lookup.
					Bundle b = data.getExtras();
					String id = b.getString("QR_RESULT");
					if (isNetworkAvailable(context))
						eng.getAppOffer(context, true, this,
								QR_SCANEER_REQ_CODE, id);
					else
						Util.showToast(context, "No Internet Connection");

				}
				break;
			case 8772:
				// Forwards this code to the Pinterest client's login handling.
				activity.pdkClient.onOauthResponse(requestCode, resultCode,
						data);
				break;
			case 524:
				// 0 is RESULT_CANCELED, so any other code from the tweet composer counts as a
				// share and is reported.
				if (resultCode != 0) {
					if (isNetworkAvailable(context)) {
						eng.becketFeedShareApi(context, true,
								BeckettFeedFragment.this, SHARE_REQ_CODE,
								itemId, "TW",resultType);
					} else {
						dialgueWithButton(context,"No Internet Connection");
					}
				}
				break;
			case 902:
				if (isNetworkAvailable(context)) {
					eng.becketFeedShareApi(context, true,
							BeckettFeedFragment.this, SHARE_REQ_CODE, itemId,
							"PINT",resultType);
				} else {
					dialgueWithButton(context, "No Internet Connection");
				}

				break;
			case 1:
				// The first recognized phrase fills the search field and runs the same search as
				// pressing Enter.
				if (resultCode == Activity.RESULT_OK && null != data) {
					ArrayList<String> result = data
							.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
					tvSearchCamera.setText(result.get(0));					
					tvSearchCamera.setEnabled(true);
					tvSearchCamera.requestFocus();
					tvSearchCamera.setFocusableInTouchMode(true);
					callSearchApi();
				}
				break;
			default:
				// Unmatched codes go to the activity's Facebook callback manager, which delivers
				// share results to shareCallback.
				activity.callbackManager.onActivityResult(requestCode,
						resultCode, data);
				break;

			}
		} catch (Exception e) {BeckettCustomLog.error(e);}
	}

	/**
	 * A null or "Error" result of a feed request clears both filter sets and shows the empty
	 * state. A logged-in-elsewhere response logs the user out before any parsing.
	 */
	@Override
	public void onResponseSuccess(int requestCode, Object result) {
		try {
			if (result == null || result.toString().equalsIgnoreCase("Error")) {
				if (requestCode == GET_FEEDS_REQ_CODE) {
					opgAvailableFilter = null;
					opgAppliedFilter = null;
					noDataAvailable.setVisibility(View.VISIBLE);
					recyclerView.setVisibility(View.GONE);
				}
				Util.showToast(context,"Server is busy please try later");
			} else {
				String responseString = result.toString();
				if (loginFromOtherDevice(result.toString())) {
					dialgueForLogout(context);
				} else {
					Gson gson = new Gson();
					switch (requestCode) {
					case GET_FEEDS_REQ_CODE:
						try {
							BeckettCustomLog.error("responseString ", responseString);
								OpgSearch search = gson.fromJson(responseString,OpgSearch.class);
							if (search != null
									&& "true"	.equalsIgnoreCase(search.status)) {
								// With records, the count header is updated, the filters are
								// replaced only when the reply holds them as JSON objects, and the
								// page's rows are appended, so pages build up in one list.
								if (search.result.records > 0) {
									noDataAvailable.setVisibility(View.GONE);
									recyclerView.setVisibility(View.VISIBLE);
									tvTotal.setVisibility(View.VISIBLE);
									total_records = search.result.records;
									tvTotal.setText("("+ total_records + ") Results Found");

									JSONObject jsonObject = new JSONObject(responseString).getJSONObject("result");

									if (jsonObject.get("applied_filters") instanceof JSONObject)
										opgAppliedFilter = new Gson().fromJson(jsonObject.getJSONObject("applied_filters").toString(),OpgSearchResultFilter.class);
									if (jsonObject.get("available_filters") instanceof JSONObject)
										opgAvailableFilter = new Gson().fromJson(jsonObject.getJSONObject("available_filters").toString(),OpgSearchResultFilter.class);

									new JSONObject(
											responseString).getJSONObject(
											"result").getJSONArray("rows");

									allItemList.addAll(search.result.rows);

									// The latest reply and keyword are stored in the bundle under
									// the same keys getBundleValues reads.
									bundle.putSerializable(
											"OPG_SEARCH_OBJECT",
											search);
									bundle.putString(
											"SEARCHED_KEYWORD",
											searchedTerm);
									// The pool is cleared before refreshing, so holders already
									// bound for the old rows are not reused for the larger list.
									recyclerView.getRecycledViewPool()
											.clear();
									adapter.notifyDataSetChanged();
								} else {
									// A successful reply with 0 records empties the filters and
									// shows the empty state; return skips the rest of the method.
									total_records = 0;
									tvTotal.setText("("+ total_records + ") Results Found");
									tvTotal.setVisibility(View.GONE);
									opgAvailableFilter = null;
									opgAppliedFilter = null;
									noDataAvailable
											.setVisibility(View.VISIBLE);
									recyclerView.setVisibility(View.GONE);
									return;
								}

							} else {
								total_records = 0;
								tvTotal.setText("("+ total_records + ") Results Found");
								tvTotal.setVisibility(View.GONE);
								opgAvailableFilter = null;
								opgAppliedFilter = null;
								noDataAvailable.setVisibility(View.VISIBLE);
								recyclerView.setVisibility(View.GONE);
							}
						} catch (JsonSyntaxException e) {
							total_records = 0;
							tvTotal.setText("("+ total_records + ") Results Found");
							BeckettCustomLog.error(e);
							opgAvailableFilter = null;
							opgAppliedFilter = null;
							noDataAvailable.setVisibility(View.VISIBLE);
							recyclerView.setVisibility(View.GONE);
						}
						break;
					case LIKE_REQ_CODE:
						HomeUserLikeRes res = gson.fromJson(responseString,
								HomeUserLikeRes.class);
						// Only a "true" status updates the row at likePos with the new count;
						// otherwise the server's message is shown.
						if ("true".equalsIgnoreCase(res.getStatus())) {
							if (res.getResult() != null) {
								adapter.likedItem(likePos,res.getResult().like_count);
							}
						}else
						{
							Util.showToast(context, res.getMsg());
						}
						break;
					case SHARE_REQ_CODE:
						ShareResponseVo shareVo = gson.fromJson(
								responseString, ShareResponseVo.class);
						if (shareVo != null && shareVo.getResult() != null) {
							// The share count is written to the row at sharePos, saved when the
							// share began.
							adapter.updateShareCount(
									sharePos,
									shareVo.getResult()
											.getShareCount());
						} else {
							Util.showToast(context, shareVo.getMsg());
						}
						break;
					case UNLIKE_REQ_CODE:
						HomeUserLikeRes homeUserLikeRes = gson
								.fromJson(responseString,HomeUserLikeRes.class);
						if (homeUserLikeRes != null
								&& homeUserLikeRes.getResult() != null) {
							adapter.unlikedItem(likePos,
									homeUserLikeRes.getResult().like_count);
						} else {
							Util.showToast(context,
									homeUserLikeRes.getMsg());
						}
						break;
					case REQ_CODE_CART_COUNT:
						String totalItems=new JSONObject(responseString).getJSONObject("result").optString("total_items");
						// A total of "0" hides the badge; any other value is shown as the badge
						// text.
						if(totalItems.equals("0"))
						{
							tvBadge.setVisibility(View.GONE);
						}
						else
						{
							tvBadge.setVisibility(View.VISIBLE);
							tvBadge.setText(totalItems);
						}
						break;

					case QR_SCANEER_REQ_CODE:
						CommonResponseVo cvo = gson.fromJson(
								responseString, CommonResponseVo.class);
						if(cvo!=null){
							// The server's message is always shown first; a true status then adds
							// a dialog with the new balance, and the listed status codes each add
							// a specific message.
							dialgueWithButton(context, cvo.getMsg());
						
						if (cvo.getStatus().equalsIgnoreCase("true")) {
							String balance=new JSONObject(responseString).getJSONObject("result").getString("balance");
							
							if(balance!=null){
								dialgueWithButton(context, "Your updated account balance is "+ balance);
							}
							else {
								dialgueWithButton(context, cvo.getMsg());
							}
							
						}
						else if(cvo.getStatus_code().equalsIgnoreCase("E_254")){
							dialgueWithButton(context, "Invalid QR code, Please try again.");
						}
						else if(cvo.getStatus_code().equalsIgnoreCase("E_154")){
							dialgueWithButton(context, "No records found. Please try again.");
						}
						else if(cvo.getStatus_code().equalsIgnoreCase("E_289")){
							dialgueWithButton(context, "You have already used this offer.");
						}
						else if(cvo.getStatus_code().equalsIgnoreCase("E_290")){
							dialgueWithButton(context, "We encountered some error while processing. Please try again.");
						}
						else if(cvo.getStatus_code().equalsIgnoreCase("E_291")){
							dialgueWithButton(context, "We are unable to process this request. Please contact customer support.");
						}
						else if(cvo.getStatus_code().equalsIgnoreCase("E_292")){
							dialgueWithButton(context, "You are not eligible for this offer.");
						}
						else if(cvo.getStatus_code().equalsIgnoreCase("E_300")){
							dialgueWithButton(context, "This offer has been expired.");
						}
					}
					}
				}
			}
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}

	}

	@Override
	public void onConnectionTimeout(int requestCode, String message,
			String serviceName, String requestTag, String baseUrl) {
		// Any timeout, whatever the request, shows the same busy message.
		dialgueWithButton(context, "Server is busy please try later!");

	}

	@Override
	public void onFailure() {

	}

	/**
	 * Called by the public-feed post screen after posting; it reports the share as "PF" with the
	 * saved item id and result type, and does nothing when offline.
	 */
	@Override
	public void onResponseSuccess() {

		if (isNetworkAvailable(context)) {
			eng.becketFeedShareApi(context, true, BeckettFeedFragment.this,
					SHARE_REQ_CODE, itemId,
					"PF",resultType);
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {

		try {
			// Only the first result is checked and the request code is ignored, so any first grant
			// reaching this fragment starts the QR scanner.
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Intent intent = new Intent(activity, QRScannerActivity.class);
				this.startActivityForResult(intent, REQUEST_CODE_QR_SCANNER);
			}
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	/**
	 * Layout manager given to the feed list; it keeps an inconsistent adapter state from crashing
	 * layout.
	 */
	public class CustomLinearLayoutManager extends LinearLayoutManager {
		public CustomLinearLayoutManager(Context context) {
			super(context);
		}

		public CustomLinearLayoutManager(Context context, int orientation,
				boolean reverseLayout) {
			super(context, orientation, reverseLayout);
		}

		public CustomLinearLayoutManager(Context context, AttributeSet attrs,
				int defStyleAttr, int defStyleRes) {
			super(context, attrs, defStyleAttr, defStyleRes);
		}

		@Override
		public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
			try {
				// An IndexOutOfBoundsException during layout, which RecyclerView throws when its
				// data and adapter disagree, is logged and that layout pass is skipped.
				super.onLayoutChildren(recycler, state);
			} catch (IndexOutOfBoundsException e) {
				Log.e(BeckettFeedFragment.this.TAG, "Inconsistency detected");
			}
		}

		@Override
		public boolean supportsPredictiveItemAnimations() {
			// Turning predictive animations off avoids the extra pre-layout pass that uses old
			// positions.
			return false;
		}
	}

	/**
	 * i is the app bar's offset: 0 when fully expanded and negative while collapsing. With a
	 * scroll range of 200 and an offset of -50, the percentage is 50*100/200 = 25, which passes 20
	 * and hides the toolbar; back at -30 it is 15 and the toolbar shows again.
	 */
	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

		if (mMaxScrollSize == 0) {
			mMaxScrollSize = appBarLayout.getTotalScrollRange();
		}

		int currentScrollPercentage = (Math.abs(i) * 100)
				/ mMaxScrollSize;

		if (currentScrollPercentage >= PERCENTAGE_TO_ANIMATE_TOOLBAR) {
			if (mIsToolbarShown) {
				toolbarLayout.setVisibility(View.GONE);
				mIsToolbarShown = false;
				toolbarLayout.animate().scaleY(0).scaleX(0).setDuration(400).start();
			}
		}

		if (currentScrollPercentage <= PERCENTAGE_TO_ANIMATE_TOOLBAR) {
			if (!mIsToolbarShown) {
				toolbarLayout.setVisibility(View.VISIBLE);
				mIsToolbarShown = true;
				toolbarLayout.animate().scaleY(1).scaleX(1).start();
			}
		}
	}
	
	//*********************** Expand / collapse animations ********************************
		public static void expand(final View view) {
			// Measures at the parent's exact width with unlimited height to find the height the
			// view wants before it is shown.
			view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			final int targetHeight = view.getMeasuredHeight();
			// The view starts 1 pixel tall and grows from there.
			view.getLayoutParams().height = 1;
			view.setVisibility(View.VISIBLE);
			Animation a = new Animation()
			{
				@Override
				protected void applyTransformation(float interpolatedTime, Transformation t) {
					// With a target of 300 px, halfway through the height is 150; at the end it is
					// set to WRAP_CONTENT so later content changes can resize the view.
					view.getLayoutParams().height = interpolatedTime == 1
							? ViewGroup.LayoutParams.WRAP_CONTENT
							: (int)(targetHeight * interpolatedTime);
					view.requestLayout();
				}
				@Override
				public boolean willChangeBounds() {
					return true;
				}
			};

			a.setDuration(400);
			view.startAnimation(a);
		}

		public static void collapse(final View view) {
			// Starts from the last measured height. With 300 px, a quarter of the way the height
			// is 300 - 75 = 225; at the end the view is set to GONE instead of shrinking to 0.
			final int initialHeight = view.getMeasuredHeight();
			Animation a = new Animation()
			{
				@Override
				protected void applyTransformation(float interpolatedTime, Transformation t) {
					if(interpolatedTime == 1){
						view.setVisibility(View.GONE);
					}else{
						view.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
						view.requestLayout();
					}
				}

				@Override
				public boolean willChangeBounds() {
					return true;
				}
			};

			a.setDuration(400);
			view.startAnimation(a);
		}
		
	

		@Override
		public void onHomeBackClick() {
			// The back button first closes the drawer at the start edge if it is open; otherwise
			// it replaces this screen with the dashboard without touching the back stack.
			if(activity.drawer.isDrawerOpen(Gravity.START)){
				activity.drawer.closeDrawer(Gravity.START);
			}else 
			{
				fragmentManager.beginTransaction()
				.replace(R.id.homeFragmentContainer,
						new DashboardFragment()).commit();
			}
			
		}
}
