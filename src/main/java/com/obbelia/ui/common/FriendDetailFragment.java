/*
 * Shows a friend's profile header and a gallery of that friend's cards, narrowed by a sport
 * spinner and a player spinner. onCreateView requests the profile; onResponseSuccess fills the
 * header and, when cards exist, requests the first page. That page's rows seed cardRows (all
 * loaded cards), filteredSportsCards (those of the chosen sport) and finalFilteredCards (those
 * also of the chosen player), which ImageAdapter shows. Drawing the last gallery item calls
 * scrollEnd, whose pages are appended through the same filters. Spinner changes rebuild the
 * filtered lists, the switcher image and static selectedCard follow the gallery, and tapping the
 * switcher opens that card's detail.
 */
package com.obbelia.ui.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.entity.home.HomeFriendProfileResp;
import com.obbelia.entity.org.GetOrgCardsVoFriendDetail;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.feed.BeckettFeedCardDetailFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.EcoGallery;
import com.obbelia.utils.EcoGalleryAdapterView;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ViewSwitcher.ViewFactory so the switcher builds its children through makeView.
 * Implements OnHomeBackListener so the host activity's back handling reaches onHomeBackClick once
 * onCreateView has registered it.
 */
public class FriendDetailFragment extends BaseFragment implements
		ParserCallbackInterface,
		ViewSwitcher.ViewFactory,
		OnHomeBackListener {
	/**
	 * Passed to the base class as fragmentTag in onCreate.
	 */
	private final String TAG = FriendDetailFragment.class.getSimpleName();
	private HomeLauncherActivity activity;
	private Context context;
	/**
	 * Package-private so the generated binder in this package can assign the bound views directly.
	 */
	ImageView avatar_image_view;
	TextView username_text_view;
	TextView follow_count_text_view;

	LinearLayout llSpinner;

	TextView following_count_text_view;
	TextView cards_count_text_view;
	TextView tvNoCards;

	ImageView back_from_collection;
	protected AppCompatSpinner spinnerSports;
	protected AppCompatSpinner spinnerPlayers;

	public EcoGallery gallery;

	public ImageSwitcher Switcher;

	private ImageAdapter imageAdapter;
	private FragmentManager fragmentManager;
	/**
	 * The inflated root is kept across onCreateView calls. When the fragment comes back from the
	 * back stack, the same view, lists and selection are returned without a new request.
	 */
	private View view;
	/**
	 * Request codes passed to SrvEngine and echoed back to onResponseSuccess and
	 * onConnectionTimeout. They tell the profile request, the first card page and later pages
	 * apart.
	 */
	private static final int PROFILE_REQ_CODE = 960, GET_ORG_CARDS = 961,
			SCROLL_REQ_CODE = 962;
	/**
	 * Spinner item lists. Index 0 always holds the matching default label, and the sort leaves it
	 * there. spinnerAllPlayerList keeps every player seen, while spinnerPlayerList keeps only
	 * players on cards of the chosen sport.
	 */
	private List<String> spinnerSportList;
	private List<String> spinnerPlayerList;
	private List<String> spinnerAllPlayerList;
	private ImageView selectedImageView;
	/**
	 * Default labels; a selection equal to one of them, ignoring case, means no filter.
	 */
	private final String playerDefaultalue = "All Players";
	private final String sportDefaultValue = "All Sports";
	/**
	 * Last chosen spinner labels. They are null until a spinner reports a selection, and the match
	 * helpers treat null the same as the default.
	 */
	private String spinnerSelectedPlayer;

	private String spinnerSelectedSport;
	/**
	 * totalCards is the server's record count. totalGotCards counts 20 per page loaded and stays 0
	 * when the first page covers all records, which stops scrollEnd. page is the last page
	 * received.
	 */
	private int totalCards;
	private int totalGotCards;
	private int page = 1;
	/**
	 * Set while a scroll page request is pending; cleared on its response or on a timeout.
	 */
	private boolean loadingPage;
	private String profile_id;
	private SrvEngine srvEngine;
	/**
	 * Nested lists: finalFilteredCards is a subset of filteredSportsCards, which is a subset of
	 * cardRows. The gallery reads finalFilteredCards by position.
	 */
	private ArrayList<GetOrgCardsVoFriendDetail.Result_OrgItems_Rows> cardRows;
	private ArrayList<GetOrgCardsVoFriendDetail.Result_OrgItems_Rows> filteredSportsCards;
	private ArrayList<GetOrgCardsVoFriendDetail.Result_OrgItems_Rows> finalFilteredCards;
	/**
	 * Static, so it is shared by every instance of this fragment. It is the card whose image the
	 * switcher shows and the card a switcher tap opens.
	 */
	public static GetOrgCardsVoFriendDetail.Result_OrgItems_Rows selectedCard;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The base class receives a fresh bundle holding only the tag, not savedInstanceState.
		Bundle bundle = new Bundle();
		bundle.putString("fragmentTag", TAG);
		super.onCreate(bundle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (view != null) {
			return view;
		}

		view = inflater.inflate(R.layout.fragment_home_collection, container, false);
		context = getContext();

		try {
			ButterKnife.bind(this, view);

			// The host must be a HomeLauncherActivity. Any other context throws here, and the
			// catch below leaves the rest of the setup undone.
			activity = (HomeLauncherActivity) context;
			sendEventsToFirebase(activity, "Friends_Detail");//setting screen name
			activity.homeBackListener = this;
			activity.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.splash_blank));

			fragmentManager = activity.getSupportFragmentManager();

			// profile_id comes from the arguments and is reused for the card page requests and for
			// the detail screen.
			profile_id = getArguments().getString("profile_id");
			BeckettCustomLog.debug(TAG, profile_id);

			if (isNetworkAvailable(context)) {

				// srvEngine is created only when the network is available here, and the later card
				// requests all go through it.
				srvEngine = new SrvEngine(context);
				srvEngine.Home_Req_GetFriendProfile(context, true, this, PROFILE_REQ_CODE, profile_id);
			} else {
				dialgueWithButton(context, "No Internet Connection");
			}

			// The back arrow only pops the back stack, unlike ll_back in onClick, which also
			// removes the shown fragment.
			back_from_collection.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					fragmentManager.popBackStack();
				}
			});

			// The three card lists must exist before getCards creates the adapter that reads them.
			cardRows = new ArrayList<>();
			filteredSportsCards = new ArrayList<>();
			finalFilteredCards = new ArrayList<>();

			setPlayersSpinnerItem();
			setSportsSpinnerItem();

			getCards();

		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}

		return view;
	}

	@Override
	public void onResponseSuccess(int request_code, Object output) {
		try {
			String responseString = output.toString();
			// A response reporting a login from another device shows the logout dialog instead of
			// being handled.
			if (loginFromOtherDevice(responseString)) {
				dialgueForLogout(context);
			} else if (loginFromOtherDevice(responseString)) {
				dialgueForLogout(context);
			} else {


				switch (request_code) {
					case PROFILE_REQ_CODE:

						//Parse response
						BeckettCustomLog.error("responseString ", responseString);
						HomeFriendProfileResp home_friend_profile_resp_vo = srvEngine.Home_Req_ProcessFriendProfile(responseString);
						if (home_friend_profile_resp_vo.status.equalsIgnoreCase("true")) {

							if (home_friend_profile_resp_vo.status.equals("true")) {
								Picasso.with(context).load(home_friend_profile_resp_vo.result.avatar).into(avatar_image_view);
								//check if full name is available
								String full_name = null;
								// The shown name is the first and last names joined by a space, or
								// either one alone, else the username, else the email. For
								// example, first "A" and last "B" gives "A B". A first name made
								// only of spaces trims to empty, so the username is used.
								if (home_friend_profile_resp_vo.result.first_name != null && !"".equalsIgnoreCase(home_friend_profile_resp_vo.result.first_name)){
									//first name available
									full_name = home_friend_profile_resp_vo.result.first_name;
								}

								if (home_friend_profile_resp_vo.result.last_name != null && !"".equalsIgnoreCase(home_friend_profile_resp_vo.result.last_name)){
									//last name available
									full_name = (full_name != null ? full_name + " " : "") + home_friend_profile_resp_vo.result.last_name;
								}


								if (full_name != null && !("".equalsIgnoreCase(full_name.trim()))){
									//show full name
									username_text_view.setText(full_name);
								} else {
									//check if user name is available
									if (home_friend_profile_resp_vo.result.username != null && !("".equalsIgnoreCase(home_friend_profile_resp_vo.result.username.trim()))){
										username_text_view.setText(home_friend_profile_resp_vo.result.username);
									} else {
										//show email instead of user name
										username_text_view.setText(home_friend_profile_resp_vo.result.email);
									}
								}


								follow_count_text_view.setText(home_friend_profile_resp_vo.result.follower_count);
								following_count_text_view.setText(home_friend_profile_resp_vo.result.following_count);

								// A non-numeric count throws here, and the outer catch logs it,
								// leaving the card area unchanged. A count above 0 requests the
								// first card page (page is still 1); otherwise the card widgets
								// are hidden and the empty-state text is shown.
								int count = Integer.parseInt(home_friend_profile_resp_vo.result.org_card_count);
								if (count > 0){

									if (isNetworkAvailable(context)){
										tvNoCards.setVisibility(View.GONE);
										srvEngine.Home_Req_GetOrgCards(context, true, this, GET_ORG_CARDS, profile_id, page);
									} else {
										dialgueWithButton(context, "No Internet Connection");
									}

								} else {
									llSpinner.setVisibility(View.GONE);
									Switcher.setVisibility(View.GONE);
									gallery.setVisibility(View.GONE);
									tvNoCards.setVisibility(View.VISIBLE);
								}
							} else {
								Util.showToast(context, "Server is busy please try later");
							}
						} else {
							Util.showToast(context, "Server is busy please try later");
						}
						break;

					case GET_ORG_CARDS:

						//Parse response
						BeckettCustomLog.error("responseString ", responseString);
						try {

							GetOrgCardsVoFriendDetail getOrgCardsVo = new Gson().fromJson(responseString, GetOrgCardsVoFriendDetail.class);
							if (getOrgCardsVo != null && "true".equalsIgnoreCase(getOrgCardsVo.status)) {
								// records is shown as-is and also parsed into totalCards.
								cards_count_text_view.setText(getOrgCardsVo.result.org_items.records);
								totalCards = Integer.parseInt(getOrgCardsVo.result.org_items.records);

								cardRows.addAll(getOrgCardsVo.result.org_items.rows);
								filteredSportsCards.addAll(getOrgCardsVo.result.org_items.rows);
								finalFilteredCards.addAll(getOrgCardsVo.result.org_items.rows);
								// The first card becomes the switcher's card. An empty rows list
								// throws here, and the outer catch then skips the rest, including
								// the adapter refresh.
								selectedCard =  finalFilteredCards.get(0);

								// Spinner lists are rebuilt from scratch with the default label
								// first, then filled with each distinct sport and player name from
								// the loaded cards.
								spinnerSportList = new ArrayList<>();
								spinnerPlayerList = new ArrayList<>();
								spinnerAllPlayerList = new ArrayList<>();

								spinnerPlayerList.add(playerDefaultalue);
								spinnerAllPlayerList.add(playerDefaultalue);
								spinnerSportList.add(sportDefaultValue);

								// Paging starts only when more than 20 records exist. For 45
								// records, totalGotCards becomes 20, pages 2 and 3 raise it to 40
								// and 60, and 60 ≥ 45 stops further requests. For 12 records it
								// stays 0, and scrollEnd never sends a request.
								if (totalCards > 20){
									totalGotCards = 20;
								}

								for (GetOrgCardsVoFriendDetail.Result_OrgItems_Rows rowData: cardRows){
									for (GetOrgCardsVoFriendDetail.Result_Rows_SportName players: rowData.sport_name) {
										if (!spinnerSportList.contains(players.sport_name)) {
											spinnerSportList.add(players.sport_name);
										}
									}

									for (GetOrgCardsVoFriendDetail.Result_Rows_PlayerName players: rowData.player_name) {
										// Player names are deduplicated against spinnerPlayerList
										// and added to both lists, so after this first page both
										// hold the same names.
										if (!spinnerPlayerList.contains(players.player_name)) {
											spinnerAllPlayerList.add(players.player_name);
											spinnerPlayerList.add(players.player_name);
										}
									}
								}
								setSportsSpinnerItem();
							} else {
								llSpinner.setVisibility(View.GONE);
								Switcher.setVisibility(View.GONE);
								gallery.setVisibility(View.GONE);
								tvNoCards.setVisibility(View.VISIBLE);
							}
						} catch (JsonSyntaxException e) {
							BeckettCustomLog.error(e);
						}
						// The overridden refresh also loads the first card into the switcher. It
						// runs even after a JSON error, since only JsonSyntaxException is caught
						// inside.
						imageAdapter.notifyDataSetChanged();
						break;

					case SCROLL_REQ_CODE:
						// Cleared before parsing so a failed page does not block the next scroll
						// request. page advances only on success, so a failed page will be asked
						// for again.
						loadingPage = false;
						//Parse response
						BeckettCustomLog.error("responseString ", responseString);
						try {

							GetOrgCardsVoFriendDetail getOrgCardsVo = new Gson().fromJson(responseString, GetOrgCardsVoFriendDetail.class);
							if (getOrgCardsVo != null && "true".equalsIgnoreCase(getOrgCardsVo.status)){
								page++;
								cardRows.addAll(getOrgCardsVo.result.org_items.rows);
								for (GetOrgCardsVoFriendDetail.Result_OrgItems_Rows newRow: getOrgCardsVo.result.org_items.rows) {
									// New rows pass through the current sport and player filters,
									// so an active selection stays applied as pages arrive.
									if (matchesSelectedSport(newRow)) {
										filteredSportsCards.add(newRow);
										if (matchesSelectedPlayer(newRow)) {
											finalFilteredCards.add(newRow);
										}
									}
								}
								// Counts 20 per page, whatever the number of rows returned.
								totalGotCards += 20;
								// All loaded cards are rescanned. Every player name goes into
								// spinnerAllPlayerList, but spinnerPlayerList gains only names
								// from cards of the selected sport.
								for (GetOrgCardsVoFriendDetail.Result_OrgItems_Rows rowData: cardRows){
									for (GetOrgCardsVoFriendDetail.Result_Rows_SportName players: rowData.sport_name) {
										if (!spinnerSportList.contains(players.sport_name)) {
											spinnerSportList.add(players.sport_name);
										}
									}

									for (GetOrgCardsVoFriendDetail.Result_Rows_PlayerName players: rowData.player_name) {
										if (!spinnerAllPlayerList.contains(players.player_name)) {
											spinnerAllPlayerList.add(players.player_name);
										}
										if (matchesSelectedSport(rowData) && !spinnerPlayerList.contains(players.player_name)) {
											spinnerPlayerList.add(players.player_name);
										}
									}
								}
								setSportsSpinnerItem();
								// This refresh keeps the switcher on the selected card.
								imageAdapter.notifyAppended();
							}
						} catch (JsonSyntaxException e) {
							BeckettCustomLog.error(e);
						}
						break;
				}
			}
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	private void setSportsSpinnerItem() {
		try {

			if (spinnerSportList != null && spinnerSportList.size() > 0) {
				// Sorting the sublist from index 1 reorders the backing list in place but keeps
				// the default label first. For example, [All Sports, Soccer, Baseball] becomes
				// [All Sports, Baseball, Soccer]. The order is case-sensitive String order.
				Collections.sort(spinnerSportList.subList(1, spinnerSportList.size()));


				// Creating adapter for spinner
				ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, R.layout.spinner_left_align_item, R.id.tvCustom, spinnerSportList) {
					public View getDropDownView(int position, View convertView, ViewGroup parent) {
						View view = super.getDropDownView(position, convertView, parent);
						view.setBackgroundColor(Color.BLACK);
						TextView text_view = (TextView) view.findViewById(R.id.tvCustom);
						text_view.setGravity(Gravity.CENTER);
						if (position == 0) {
							text_view.setTextColor(Color.WHITE);
						} else {
							text_view.setTextColor(Color.WHITE);
						}
						return view;
					}

					@Override
					public boolean isEnabled(int position) {
						return true;
					}
				};

				// attaching data adapter to spinner
				spinnerSports.setAdapter(dataAdapter);

			}
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}


	private void scrollEnd() {
		// The request asks for page + 1, and page advances when that page arrives, so the first
		// call asks for page 2. Only one page request is pending at a time.
		if (!loadingPage && totalCards > totalGotCards && page >= 1 && totalGotCards > 0) {
			loadingPage = true;
			srvEngine.Home_Req_GetOrgCards(context, true, this, SCROLL_REQ_CODE, profile_id, page + 1);
		}
	}

	/**
	 * A card matches when no sport filter is active, or when any of its sport names equals the
	 * selection ignoring case. A card with no sport names never matches a chosen sport.
	 */
	private boolean matchesSelectedSport(GetOrgCardsVoFriendDetail.Result_OrgItems_Rows row) {
		if (spinnerSelectedSport == null || spinnerSelectedSport.equalsIgnoreCase(sportDefaultValue)) {
			return true;
		}
		for (GetOrgCardsVoFriendDetail.Result_Rows_SportName sport: row.sport_name) {
			if (sport.sport_name.equalsIgnoreCase(spinnerSelectedSport)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Same rule for player names against the chosen player.
	 */
	private boolean matchesSelectedPlayer(GetOrgCardsVoFriendDetail.Result_OrgItems_Rows row) {
		if (spinnerSelectedPlayer == null || spinnerSelectedPlayer.equalsIgnoreCase(playerDefaultalue)) {
			return true;
		}
		for (GetOrgCardsVoFriendDetail.Result_Rows_PlayerName player: row.player_name) {
			if (player.player_name.equalsIgnoreCase(spinnerSelectedPlayer)) {
				return true;
			}
		}
		return false;
	}

	private void setPlayersSpinnerItem() {
		try {

			// Same sort and dropdown styling as the sports spinner, applied to spinnerPlayerList.
			if (spinnerPlayerList != null && spinnerPlayerList.size() > 0) {
				Collections.sort(spinnerPlayerList.subList(1, spinnerPlayerList.size()));

				// Creating adapter for spinner
				ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, R.layout.spinner_left_align_item, R.id.tvCustom, spinnerPlayerList) {
					public View getDropDownView(int position, View convertView, ViewGroup parent) {
						View view = super.getDropDownView(position, convertView, parent);
						view.setBackgroundColor(Color.BLACK);
						TextView text_view = (TextView) view.findViewById(R.id.tvCustom);
						text_view.setGravity(Gravity.CENTER);
						if (position == 0) {
							text_view.setTextColor(Color.WHITE);
						} else {
							text_view.setTextColor(Color.WHITE);
						}
						return view;
					}

					@Override
					public boolean isEnabled(int position) {
						return true;
					}
				};

				// attaching data adapter to spinner
				spinnerPlayers.setAdapter(dataAdapter);

			}
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

    /**
     * Called by the binder for both spinners, so parent.getId() picks the branch.
     */
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {

            switch (parent.getId()) {
                case R.id.spinner_sports:


                    spinnerSelectedSport = spinnerSports.getSelectedItem().toString();

                    if (!spinnerSelectedSport.equalsIgnoreCase(sportDefaultValue)) {

                        filterSportsImage();

                    } else {
                        // Choosing the default sport restores the unfiltered state. Every known
                        // player returns to the player list, and both filtered lists become all
                        // loaded cards, whatever player was chosen.
                        spinnerPlayerList.clear();
                        spinnerPlayerList.addAll(spinnerAllPlayerList);
                        finalFilteredCards.clear();
                        filteredSportsCards.clear();
                        filteredSportsCards.addAll(cardRows);
                        finalFilteredCards.addAll(filteredSportsCards);
                        setPlayersSpinnerItem();
                        imageAdapter.notifyDataSetChanged();
                    }
                    break;

                case R.id.spinner_players:

                    spinnerSelectedPlayer = spinnerPlayers.getSelectedItem().toString();

                    if (!spinnerSelectedPlayer.equalsIgnoreCase(playerDefaultalue)) {

                        filterPlayerImage();
                        // After filtering, the gallery jumps to the first matching card.
                        gallery.setSelection(0);

                    } else {
                        // The default player shows every card of the selected sport again.
                        finalFilteredCards.clear();
                        finalFilteredCards.addAll(filteredSportsCards);
                        imageAdapter.notifyDataSetChanged();
                    }

                    break;

                default:
                    break;
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


	/**
	 * Rebuilds the sport filter from cardRows. Each card listing the selected sport goes into both
	 * filtered lists once, and its player names form the new player list after the default. The
	 * player filter is not applied here, so finalFilteredCards holds every card of the sport.
	 */
	private void filterSportsImage() {

		try {

			// The player spinner is moved back to its default first.
			spinnerPlayers.setSelection(0);

			if (!spinnerSelectedSport.equalsIgnoreCase(sportDefaultValue)) {
				finalFilteredCards.clear();
				filteredSportsCards.clear();
				// With the lists just cleared, this refresh empties the gallery. The override
				// loads nothing, because no card is left.
				imageAdapter.notifyDataSetChanged();
				spinnerPlayerList.clear();
				spinnerPlayerList.add(playerDefaultalue);

				for (GetOrgCardsVoFriendDetail.Result_OrgItems_Rows rowSportData: cardRows){
					if (rowSportData.sport_name.size() > 0) {
						for (int i = 0; i < rowSportData.sport_name.size();i++) {

							if (rowSportData.sport_name.get(i).sport_name.equalsIgnoreCase(spinnerSelectedSport)){
								finalFilteredCards.add(rowSportData);
								filteredSportsCards.add(rowSportData);
								for (GetOrgCardsVoFriendDetail.Result_Rows_PlayerName players: rowSportData.player_name) {
									if (!spinnerPlayerList.contains(players.player_name)) {
										spinnerPlayerList.add(players.player_name);
									}
								}
								// Stops after the first matching sport name, so a card is added
								// only once.
								break;

							}
						}
					}
				}

				setPlayersSpinnerItem();

				imageAdapter.notifyDataSetChanged();
			}

		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}



	private void filterPlayerImage() {


		try {

			if (!spinnerSelectedPlayer.equalsIgnoreCase(playerDefaultalue)) {
				finalFilteredCards.clear();

				// Every player name on each card is compared, and only among cards of the
				// chosen sport.
				for (GetOrgCardsVoFriendDetail.Result_OrgItems_Rows rowPlayerData: filteredSportsCards) {
					// Cards without player names are skipped.
					if (rowPlayerData.player_name.size() > 0) {
						if (rowPlayerData.player_name.size() > 0) {
							if (matchesSelectedPlayer(rowPlayerData)) {
								finalFilteredCards.add(rowPlayerData);
							}
						}
					}
				}
				imageAdapter.notifyDataSetChanged();
			}

		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	public void onClick(View v) {
		try {
			switch (v.getId()) {
				case R.id.imageswitcher:
					// Opening a card needs at least one loaded card, a network connection and a
					// selectedCard. The card travels as a Serializable argument along with
					// profile_id.
					if (cardRows != null && cardRows.size() > 0){
						if(isNetworkAvailable(context)){
							if (selectedCard != null){
								mixpanelMethods.trackFriendCardClick();
								Bundle bundle=new Bundle();
								BeckettFeedCardDetailFragment home_card_detail_fragment = new BeckettFeedCardDetailFragment();
								bundle.putString("KEY", "HOME_COLLECTION_FRAGMENT_TAG");
								bundle.putString("profile_id",profile_id);
								bundle.putSerializable("OBJECT",selectedCard);
								home_card_detail_fragment.setArguments(bundle);
								// Added to the back stack, so back returns here, and the cached
								// view keeps the gallery state.
								fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, home_card_detail_fragment).addToBackStack(null).commit();

							}

						} else {
							dialgueWithButton(context, "No Internet Connection");
						}
					}
					break;
				case R.id.ll_back:
					// popBackStack is only queued. findFragmentById therefore still returns the
					// fragment shown in the container when the tap happened, and that fragment is
					// then removed.
					fragmentManager.popBackStack();
					fragmentManager.beginTransaction().remove(fragmentManager.findFragmentById(R.id.homeFragmentContainer)).commit();
					break;
			}
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}
	/**
	 * Prepares the card widgets and the adapter. It runs before any card data exists, so the
	 * adapter starts empty.
	 */
	private void getCards() {
		try {

			llSpinner.setVisibility(View.VISIBLE);
			Switcher.setVisibility(View.VISIBLE);
			gallery.setVisibility(View.VISIBLE);

			// setFactory makes the switcher create its child views through makeView.
			// getCurrentView below therefore returns one of those ImageViews, and all later image
			// loads go into that one view.
			Switcher.setFactory(this);
			Switcher.setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
			Switcher.setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right));
			imageAdapter = new ImageAdapter(context);

			gallery.setAdapter(imageAdapter);

			selectedImageView = (ImageView) Switcher.getCurrentView();

			gallery.setOnItemSelectedListener(new EcoGalleryAdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(EcoGalleryAdapterView<?> parent, View view, int position, long id) {

					// Each gallery selection loads that card's photo into the switcher view and
					// makes it selectedCard. An empty photo URL shows the placeholder image
					// instead.
					if (finalFilteredCards.size() > 0){
						if(!"".equalsIgnoreCase(finalFilteredCards.get(position).getPhoto_url())) {
							Ion.with(context)
									.load("https://img.cardimages.example/" + finalFilteredCards.get(position).getPhoto_url())
									.withBitmap()
									.placeholder(R.drawable.no_image_beckett)
									.error(R.drawable.no_image_beckett)
									.intoImageView(selectedImageView);
							selectedCard = finalFilteredCards.get(position);

						} else {
							selectedImageView.setImageDrawable(getResources().getDrawable(R.drawable.no_image_beckett));
							selectedCard = finalFilteredCards.get(position);
						}
					}
				}

				@Override
				public void onNothingSelected(EcoGalleryAdapterView<?> parent) {
				}
			});
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	@Override
	public View makeView() {
		// Switcher children are fixed at 350 by 350 pixels, not density-scaled, with the image
		// fitted inside.
		ImageView imageView = null;
		try {
			imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView.setLayoutParams(new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			imageView.getLayoutParams().width = 350;
			imageView.getLayoutParams().height = 350;
			imageView.requestLayout();
		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
		return imageView;
	}

	public class ImageAdapter extends BaseAdapter {
		/**
		 * Gallery thumbnails are 60 dp square. scale is set by its field initializer before the
		 * constructor body computes pixels. For example, density 2.0 gives 60 * 2.0 + 0.5 = 120.5,
		 * truncated to 120 pixels.
		 */
		final int dps = 60;
		final int pixels;
		final float scale = getContext().getResources().getDisplayMetrics().density;

		final Context mContext;

		/**
		 * Every full refresh also resets the switcher to the first card of finalFilteredCards and
		 * makes it selectedCard. With no cards left, the previous image and selectedCard stay.
		 */
		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
			try {
				if(finalFilteredCards.size() > 0){
					Ion.with(context)
							.load("https://img.cardimages.example/" + finalFilteredCards.get(0).getPhoto_url())
							.withBitmap()
							.placeholder(R.drawable.no_image_beckett)
							.error(R.drawable.no_image_beckett)
							.intoImageView(selectedImageView);
					selectedCard = finalFilteredCards.get(0);
				}
			} catch (Exception e) {
				BeckettCustomLog.error(e);
			}
		}

		/**
		 * Refreshes the gallery without the switcher reset above; used for pages added at the end.
		 */
		private void notifyAppended() {
			super.notifyDataSetChanged();
		}

		public ImageAdapter(Context c) {
			pixels = (int) (dps * scale + 0.5f);
			mContext = c;
		}
		@Override
		public int getCount() {
			if (finalFilteredCards != null) {
				return finalFilteredCards.size();
			} else {
				return 0;
			}
		}

		/**
		 * Items are identified by position only; getItem returns the index, not the card.
		 */
		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * A new thumbnail view is built on every call, and convertView is not reused. Only
		 * Resources.NotFoundException is caught here.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView i = null;
			try {
				i = new ImageView(mContext);
				Util.showImageWithPicassoWithPlacholderWithoutAnimator(i,
						"https://img.cardimages.example/" + finalFilteredCards.get(position).getPhoto_url(),
						context,
						context.getResources().getDrawable(R.drawable.no_image_beckett));
				i.setAdjustViewBounds(true);
				i.setLayoutParams(new EcoGallery.LayoutParams(pixels, pixels));
				i.setScaleType(ImageView.ScaleType.FIT_XY);

				// last card in the gallery reached: ask for the next page
				if (Integer.parseInt(String.valueOf(position)) == finalFilteredCards.size() -1){
					// The check uses the filtered size, so with a filter active, showing the last
					// matching card also requests a page. For example, with 3 matches, position 2
					// triggers scrollEnd.
					scrollEnd();
				}
			} catch (Resources.NotFoundException ex) {
				BeckettCustomLog.error(ex);
			}

			return i;
		}
	}

	@Override
	public void onConnectionTimeout(int request_code, String
			title, String button1, String button2, String type) {
		// A timed-out page request clears loadingPage so scrolling can try again. page was not
		// advanced, so the same page is requested.
		if (request_code == SCROLL_REQ_CODE) {
			loadingPage = false;
		}
		dialgueWithButton(context, "Server is busy please try later!");
	}

	@Override
	public void onHomeBackClick() {
		// Back first closes an open navigation drawer and only otherwise leaves this screen.
		if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
			activity.drawer.closeDrawer(GravityCompat.START);
		} else {
			fragmentManager.popBackStack();
		}
	}

}
