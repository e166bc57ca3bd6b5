package com.obbelia.utils;

import android.content.Context;

import com.obbelia.entity.CommonRequestVo;
import com.obbelia.entity.CommonRequestVoIsPlayer;
import com.obbelia.listner.AsyncRequest;
import com.obbelia.listner.ParserCallbackInterface;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds JSON POST requests for the organize, like and search endpoints and sends them through
 * AsyncRequest. On success it hands the result straight to the caller's callback. On timeout it
 * retries via the shared callCount.
 */
public class  SrvEngine {

	/**
	 * Sent with every request. The feed and player methods send nothing when either is null.
	 */
	private final String userId, token;

	/**
	 * Shared by every request method of this instance and never reset here. Up to 3 timeouts are
	 * retried in total, not per call. Once it reaches 3, every later timeout on any method goes to
	 * sendServerNotResponding with no retry.
	 */
	private int callCount = 0;

	public void emptyTrashApi(final Context context, final boolean showLoader,
			final ParserCallbackInterface callback, int requestCode) {
		try {
			final String url = SysSettings.BASE_ORGANIZE_URL + "empty_trash";
			final CommonRequestVo addLibDetails = new CommonRequestVo();

			// The access token is generated per endpoint name, and the same name is passed as
			// AsyncRequest's last argument and to getServerNotifyMsg.
			addLibDetails.apiVToken = Util.generateAccessToken("empty_trash");
			addLibDetails.token = token;
			addLibDetails.userId = userId;
			// Gson serializes the value object and JSONObject parses it back, because AsyncRequest
			// takes a JSONObject body. A JSONException from that parse lands in the catch below.
			final String jsonRequest = new Gson().toJson(addLibDetails);
			final JSONObject finalObject = new JSONObject(jsonRequest);
			// Always empty here; no extra headers are added to these requests.
			final HashMap<String, String> headers = new HashMap<String, String>();

			new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requestCode, Object object) {
					callback.onResponseSuccess(requestCode, object);
				}

				@Override
				public void onConnectionTimeout(
						final int requestCode,
						String heading,
						final String msg,
						final String lBtnName,
						final String rBtnName) {

					// Retry by calling the whole method again, so the request body and its
					// apiVToken are built anew each time. The requestCode passed on is the one
					// handed to this timeout callback, which shadows the method's own parameter.
					if (callCount < 3) {

						callCount++;
						emptyTrashApi(context, showLoader, callback, requestCode);
					} else {
						// callCount is not incremented in this branch, so it stays at 3. A later
						// timeout on this instance lands here again rather than in the else branch
						// below.
						if (callCount == 3) {

							sendServerNotResponding(context, true,
									new ParserCallbackInterface() {
										// A success reported by the server-not-responding request
										// is dropped; only its timeout reaches the caller's
										// callback.
										@Override
										public void onResponseSuccess(
												int requestCode, Object object) {
										}

										@Override
										public void onConnectionTimeout(
												int requestCode, String heading,
												String msg, String lBtnName,
												String rBtnName) {
											callback.onConnectionTimeout(requestCode, heading, msg, lBtnName, rBtnName);
										}
									}, requestCode,
									getServerNotifyMsg("empty_trash"), msg,
									lBtnName, rBtnName);
						} else
							callback.onConnectionTimeout(requestCode, heading,
									msg, lBtnName, rBtnName);
					}
				}
			}, "POST", url, headers, finalObject, requestCode, showLoader,
					false, "Loading please wait...", null, Constants.timeout,
					"empty_trash").execute();

		} catch (JSONException e) {
			// A request that fails to build is only logged; the callback is not notified.
			BeckettCustomLog.error(e);
		}
	}

	/**
	 * Joins the ids with commas and no trailing separator, e.g. ["a","b","c"] gives "a,b,c" and
	 * ["a"] gives "a". The list must hold at least one element: when it is empty, sb stays null
	 * and the toString call below throws NullPointerException.
	 */
	private String getAllSelectedIds(final List<String> selectedEntryList) {

		StringBuilder sb = null;

		final int length = selectedEntryList.size();
		if (length > 0) {
			for (final String cursor : selectedEntryList) {
				if (sb != null) {
					sb.append(new StringBuffer("," + cursor));
					continue;
				} else {
					sb = new StringBuilder(cursor);
				}
			}
		}
		return sb.toString();
	}

	public void removeEntryFromCollection(final Context context,
			final boolean showLoader, final ParserCallbackInterface callback,
			int requestCode, final String collectionId,
			final String selectedData) {

		try {
			final String url = SysSettings.BASE_ORGANIZE_URL + "remove_entries_from_collection";
			final CommonRequestVo addLibDetails = new CommonRequestVo();

			addLibDetails.apiVToken = Util.generateAccessToken("remove_entries_from_collection");

			addLibDetails.token = token;
			addLibDetails.userId = userId;
			addLibDetails.collectionId = collectionId;
			addLibDetails.entries = selectedData;

			final String jsonRequest = new Gson().toJson(addLibDetails);

			final JSONObject finalObject = new JSONObject(jsonRequest);
			final HashMap<String, String> headers = new HashMap<String, String>();

			new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requestCode, Object object) {
					callback.onResponseSuccess(requestCode, object);
				}

				@Override
				public void onConnectionTimeout(final int requestCode,
						String heading, final String msg,
						final String lBtnName, final String rBtnName) {

					if (callCount < 3) {

						callCount++;
						removeEntryFromCollection(context, showLoader,
								callback, requestCode, collectionId,
								selectedData);
					} else {
						if (callCount == 3) {

							sendServerNotResponding(context, true,
									new ParserCallbackInterface() {
										@Override
										public void onResponseSuccess(
												int requestCode, Object object) {
										}

										@Override
										public void onConnectionTimeout(
												int requestCode,
												String heading, String msg,
												String lBtnName, String rBtnName) {
											callback.onConnectionTimeout(requestCode, heading, msg, lBtnName, rBtnName);
										}
									}, requestCode,
									getServerNotifyMsg("remove_entries_from_collection"),
									msg, lBtnName, rBtnName);
						} else
							callback.onConnectionTimeout(requestCode, heading,
									msg, lBtnName, rBtnName);
					}
				}
			}, "POST", url, headers, finalObject, requestCode, showLoader,
					false, "Loading please wait...", null, Constants.timeout,
					"remove_entries_from_collection").execute();

		} catch (JSONException e) {
			BeckettCustomLog.error(e);
		}
	}

	public void callLikedApi(final Context context, final boolean showLoader,
			final ParserCallbackInterface callback, int requestCode, final String itemId, final int resultType) {
		try {
			// Likes and dislikes share the add_user_likes endpoint and differ only in ltype.
			final String url = SysSettings.BASE_URL + "add_user_likes";
			final CommonRequestVoIsPlayer addLikeRequest = new CommonRequestVoIsPlayer();
			addLikeRequest.userId = userId;
			addLikeRequest.token = token;
			addLikeRequest.apiVToken = Util.generateAccessToken("add_user_likes");

			addLikeRequest.itemId = itemId;
			addLikeRequest.ltype = "LIKE";
			// result type 63 marks a player
			if(resultType ==  63)
				addLikeRequest.is_player = 1;
			else
				addLikeRequest.is_player =0;

			final String jsonRequest = new Gson().toJson(addLikeRequest);
			final JSONObject finalObject = new JSONObject(jsonRequest);
			final HashMap<String, String> headers = new HashMap<String, String>();

			new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requestCode, Object object) {
					callback.onResponseSuccess(requestCode, object);
				}

				@Override
				public void onConnectionTimeout(final int requestCode,
						String heading, final String msg,
						final String lBtnName, final String rBtnName) {

					if (callCount < 3) {

						callCount++;
						callLikedApi(context, showLoader, callback, requestCode, itemId, resultType);
					} else {
						if (callCount == 3) {

							sendServerNotResponding(context, true,
									new ParserCallbackInterface() {
										@Override
										public void onResponseSuccess(int requestCode, Object object) {
										}

										@Override
										public void onConnectionTimeout(int requestCode,  String heading,
												String msg, String lBtnName, String rBtnName) {
											callback.onConnectionTimeout(requestCode, heading, msg, lBtnName, rBtnName);
										}
									}, requestCode,
									getServerNotifyMsg("add_user_likes"),
									msg, lBtnName, rBtnName);
						} else
							callback.onConnectionTimeout(requestCode, heading,
									msg, lBtnName, rBtnName);
					}
				}
			}, "POST", url, headers, finalObject, requestCode, showLoader,
					false, "Loading please wait...", null, Constants.timeout,
					"add_user_likes").execute();
		} catch (JSONException e) {
			BeckettCustomLog.error(e);
		}
	}

	public void callDislikeApi(final Context context,
			final boolean showLoader, final ParserCallbackInterface callback,
			int requestCode, final String itemId, final int resultType) {

		try {
			final String url = SysSettings.BASE_URL + "add_user_likes";
			final CommonRequestVoIsPlayer addLikeRequest = new CommonRequestVoIsPlayer();
			addLikeRequest.userId = userId;
			addLikeRequest.token = token;

			addLikeRequest.apiVToken = Util.generateAccessToken("add_user_likes");

			addLikeRequest.itemId = itemId;
			// Same body as callLikedApi apart from this value.
			addLikeRequest.ltype = "DISLIKE";



			// result type 63 marks a player
			if(resultType ==  63)
				addLikeRequest.is_player = 1;
			else
				addLikeRequest.is_player =0;


			final String jsonRequest = new Gson().toJson(addLikeRequest);
			final JSONObject finalObject = new JSONObject(jsonRequest);
			final HashMap<String, String> headers = new HashMap<String, String>();

			new AsyncRequest(context, new ParserCallbackInterface() {
				@Override
				public void onResponseSuccess(int requestCode, Object object) {
					callback.onResponseSuccess(requestCode, object);
				}

				@Override
				public void onConnectionTimeout(final int requestCode,
						String heading, final String msg,
						final String lBtnName, final String rBtnName) {

					if (callCount < 3) {

						callCount++;
						callDislikeApi(context, showLoader, callback,
								requestCode, itemId, resultType);
					} else {
						if (callCount == 3) {

							sendServerNotResponding(context, true,
									new ParserCallbackInterface() {
										@Override
										public void onResponseSuccess(
												int requestCode, Object object) {
										}

										@Override
										public void onConnectionTimeout(
												int requestCode,
												String heading, String msg,
												String lBtnName, String rBtnName) {
											callback.onConnectionTimeout(requestCode, heading, msg, lBtnName, rBtnName);
										}
									}, requestCode,
									getServerNotifyMsg("add_user_likes"),
									msg, lBtnName, rBtnName);
						} else
							callback.onConnectionTimeout(requestCode, heading,
									msg, lBtnName, rBtnName);
					}
				}
			}, "POST", url, headers, finalObject, requestCode, showLoader,
					false, "Loading please wait...", null, Constants.timeout,
					"add_user_likes").execute();
		} catch (JSONException e) {
			BeckettCustomLog.error(e);
		}
	}

	public void getBeckettFeedsResultType(final Context context,
			final ParserCallbackInterface callback, int requestCode,
			final boolean showLoader, final String progressMsg,
			final String selectedSport, final String selectedbrandValue,
			final String selectedYear, final int page,
			final String searchedTerm, final String selectedTeam,
			final String selectedMnf, final String selectedPlayer,
			final String cardNum, final String selectedCollege,
			final String selectedSetType, final String selectedPriceChange,
			final String selectedSet, final String selectedResultType, final String selectedAttribute) {
		try {
			final String url = SysSettings.BASE_URL + "search_item";

			// With no userId or token, nothing is sent and the callback is never called, so the
			// caller gets neither success nor timeout.
			if (userId != null && token != null) {

				final CommonRequestVo feedDetail = new CommonRequestVo();

				feedDetail.token = token;
				feedDetail.userId = userId;
				feedDetail.sport = selectedSport;
				feedDetail.size = "20";
				feedDetail.brand = selectedbrandValue;
				feedDetail.formatted = "true";

				// Splits a range such as "2019-2020" into yearStart "2019" and yearEnd "2020". For
				// "2019-", split drops the trailing empty string, leaving one element. For "-",
				// split returns an empty array, so neither field is set.
				if (selectedYear != null && selectedYear.contains("-")) {
					final String[] years = selectedYear.split("-");
					if (years.length > 0) {
						feedDetail.yearStart = years[0];
						// years[1] is missing when the value ends with the separator. The
						// ArrayIndexOutOfBoundsException is caught here and yearEnd is sent as an
						// empty string instead.
						try {
							feedDetail.yearEnd = years[1];
						} catch (final IndexOutOfBoundsException exception) {
							feedDetail.yearEnd = "";
						}
					}
				} else {
					// Without a separator the whole value, null included, goes in yearStart and
					// yearEnd stays unset. Gson omits null fields by default, so an unset yearEnd
					// is left out of the body rather than sent as "".
					feedDetail.yearStart = selectedYear;
				}

				// page is sent as a string, e.g. 2 becomes "2". size is also a string, fixed at
				// "20" per page.
				feedDetail.page = page + "";
				feedDetail.apiVToken = Util.generateAccessToken("search_item");

				feedDetail.term = searchedTerm;
				feedDetail.team = selectedTeam;
				feedDetail.mnf = selectedMnf;
				feedDetail.player = selectedPlayer;
				// vintage is always sent as an empty string; it is not a parameter.
				feedDetail.vintage = "";
				feedDetail.setType = selectedSetType;
				feedDetail.college = selectedCollege;
				feedDetail.priceChange = selectedPriceChange;
				feedDetail.set = selectedSet;
				feedDetail.attr = selectedAttribute;
				feedDetail.cardNum = cardNum;
				// If no result type is selected, fall back to the default
				// result types
				if (selectedResultType != null
						&& selectedResultType.trim().length() > 0) {
					feedDetail.resultType = selectedResultType;
				} else {
					// This default differs from getBeckettFeeds, which falls back to "63|59|67".
					// Blank or whitespace-only input also takes this branch.
					feedDetail.resultType = "63|59|";
				}
				final String jsonRequest = new Gson().toJson(feedDetail);
				final JSONObject finalObject = new JSONObject(jsonRequest);
				final HashMap<String, String> headers = new HashMap<String, String>();

				new AsyncRequest(context, new ParserCallbackInterface() {
					@Override
					public void onResponseSuccess(int requestCode,
							Object object) {
						callback.onResponseSuccess(requestCode, object);
					}

					@Override
					public void onConnectionTimeout(final int requestCode,
							String heading, final String msg,
							final String lBtnName, final String rBtnName) {

						if (callCount < 3) {

							callCount++;
							getBeckettFeedsResultType(context, callback,
									requestCode, showLoader, progressMsg,
									selectedSport, selectedbrandValue,
									selectedYear, page, searchedTerm,
									selectedTeam, selectedMnf, selectedPlayer,
									cardNum, selectedCollege, selectedSetType,
									selectedPriceChange, selectedSet,
									selectedResultType,selectedAttribute);
						} else {
							if (callCount == 3) {

								sendServerNotResponding(context, true,
										new ParserCallbackInterface() {
											@Override
											public void onResponseSuccess(
													int requestCode,
													Object object) {
											}

											@Override
											public void onConnectionTimeout(
													int requestCode,
													String heading,
													String msg,
													String lBtnName,
													String rBtnName) {
												callback.onConnectionTimeout(requestCode, heading, msg, lBtnName, rBtnName);
											}
										}, requestCode,
										getServerNotifyMsg("search_item"),
										msg, lBtnName, rBtnName);
							} else
								callback.onConnectionTimeout(requestCode,
										heading, msg, lBtnName, rBtnName);
						}
					}
				}, "POST", url, headers, finalObject, requestCode, showLoader,
						false, progressMsg, null, Constants.timeout,
						"search_item").execute();
			}
		} catch (Exception e) {
			// Any failure while building the request is only logged; the callback is not notified.
			BeckettCustomLog.error(e);
		}
	}

	public void getBeckettFeeds(final Context context,
			final ParserCallbackInterface callback, int requestCode,
			final boolean showLoader, final String progressMsg,
			final String selectedSport, final String selectedbrandValue,
			final String selectedYear, final int page,
			final String searchedTerm, final String selectedTeam,
			final String selectedMnf, final String selectedPlayer,
			final String cardNum, final String selectedCollege,
			final String selectedSetType, final String selectedPriceChange,
			final String selectedSet, final String selectedResultType, final String selectedAtt) {

		try {
			final String url = SysSettings.BASE_URL + "search_item";
			if (userId != null && token != null) {

				final CommonRequestVo feedDetail = new CommonRequestVo();

				feedDetail.token = token;
				feedDetail.userId = userId;
				feedDetail.sport = selectedSport;
				feedDetail.size = "20";
				feedDetail.brand = selectedbrandValue;
				feedDetail.formatted = "true";

				if (selectedYear != null && selectedYear.contains("-")) {
					final String[] years = selectedYear.split("-");
					if (years.length > 0) {
						feedDetail.yearStart = years[0];
						try {
							feedDetail.yearEnd = years[1];
						} catch (final IndexOutOfBoundsException exception) {
							feedDetail.yearEnd = "";
						}
					}
				} else {
					feedDetail.yearStart = selectedYear;
				}

				feedDetail.page = page + "";
				feedDetail.apiVToken = Util.generateAccessToken("search_item");

				feedDetail.term = searchedTerm;
				feedDetail.team = selectedTeam;
				feedDetail.mnf = selectedMnf;
				feedDetail.player = selectedPlayer;
				feedDetail.vintage = "";
				feedDetail.setType = selectedSetType;
				feedDetail.college = selectedCollege;
				feedDetail.priceChange = selectedPriceChange;
				feedDetail.set = selectedSet;
				feedDetail.resultType = selectedResultType;
				feedDetail.cardNum = cardNum;
				feedDetail.attr = selectedAtt;

				// If no result type is selected, fall back to the default
				// result types
				if (selectedResultType != null && selectedResultType.trim().length() > 0) {
					feedDetail.resultType = selectedResultType;
				} else {
					feedDetail.resultType = "63|59|67";
				}

				final String jsonRequest = new Gson().toJson(feedDetail);
				final JSONObject finalObject = new JSONObject(jsonRequest);
				final HashMap<String, String> headers = new HashMap<String, String>();

				new AsyncRequest(context, new ParserCallbackInterface() {
					@Override
					public void onResponseSuccess(int requestCode,
							Object object) {
						callback.onResponseSuccess(requestCode, object);
					}

					@Override
					public void onConnectionTimeout(final int requestCode,
							String heading, final String msg,
							final String lBtnName, final String rBtnName) {

						if (callCount < 3) {

							callCount++;
							getBeckettFeeds(context, callback, requestCode,
									showLoader, progressMsg, selectedSport,
									selectedbrandValue, selectedYear, page,
									searchedTerm, selectedTeam, selectedMnf,
									selectedPlayer, cardNum, selectedCollege,
									selectedSetType, selectedPriceChange,
									selectedSet, selectedResultType, selectedAtt);
						} else {
							if (callCount == 3) {

								sendServerNotResponding(context, true,
										new ParserCallbackInterface() {
											@Override
											public void onResponseSuccess(
													int requestCode,
													Object object) {
											}

											@Override
											public void onConnectionTimeout(
													int requestCode,
													String heading,
													String msg,
													String lBtnName,
													String rBtnName) {
												callback.onConnectionTimeout(requestCode, heading, msg, lBtnName, rBtnName);
											}
										}, requestCode,
										getServerNotifyMsg("search_item"),
										msg, lBtnName, rBtnName);
							} else
								callback.onConnectionTimeout(requestCode,
										heading, msg, lBtnName, rBtnName);
						}
					}
				}, "POST", url, headers, finalObject, requestCode, showLoader,
						false, progressMsg, null, Constants.timeout,
						"search_item").execute();
			}

		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	public void getPlayerCards(final Context context,
							   final ParserCallbackInterface callback, int requestCode,
							   final boolean showLoader, final String progressMsg, final int page, final String playerId,
							   final String selectedTeam, final String selectedAttributes, final String minPrice,
							   final String maxPrice) {

		try {
			final String url = SysSettings.BASE_URL + "search_item";
			if (userId != null && token != null) {

				final CommonRequestVo feedDetail = new CommonRequestVo();

				feedDetail.token = token;
				feedDetail.userId = userId;
				feedDetail.size = "20";
				feedDetail.formatted = "true";



				feedDetail.page = page + "";
				feedDetail.apiVToken = Util.generateAccessToken("search_item");

				feedDetail.player = playerId;
				feedDetail.team = selectedTeam;
				feedDetail.attr = selectedAttributes;
				feedDetail.minPrice = minPrice;
				feedDetail.maxPrice = maxPrice;
				// Player card searches always use result type 59 regardless of other filters.
				feedDetail.resultType = "59";

				final String jsonRequest = new Gson().toJson(feedDetail);
				final JSONObject finalObject = new JSONObject(jsonRequest);
				final HashMap<String, String> headers = new HashMap<String, String>();

				new AsyncRequest(context, new ParserCallbackInterface() {
					@Override
					public void onResponseSuccess(int requestCode,
												  Object object) {
						callback.onResponseSuccess(requestCode, object);
					}

					@Override
					public void onConnectionTimeout(final int requestCode,
													String heading, final String msg,
													final String lBtnName, final String rBtnName) {

						if (callCount < 3) {

							callCount++;
							getPlayerCards(context, callback, requestCode, showLoader,
									progressMsg, page, playerId,
									selectedTeam, selectedAttributes, minPrice, maxPrice);
						} else {
							if (callCount == 3) {

								sendServerNotResponding(context, true,
										new ParserCallbackInterface() {
											@Override
											public void onResponseSuccess(
													int requestCode,
													Object object) {
											}

											@Override
											public void onConnectionTimeout(
													int requestCode,
													String heading,
													String msg,
													String lBtnName,
													String rBtnName) {
												callback.onConnectionTimeout(requestCode, heading, msg, lBtnName, rBtnName);
											}
										}, requestCode,
										getServerNotifyMsg("search_item"),
										msg, lBtnName, rBtnName);
							} else
								callback.onConnectionTimeout(requestCode,
										heading, msg, lBtnName, rBtnName);
						}
					}
				}, "POST", url, headers, finalObject, requestCode, showLoader,
						false, progressMsg, null, Constants.timeout,
						"search_item").execute();
			}

		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

	public void getPlayerCardStatus(final Context context,
									final ParserCallbackInterface callback, int requestCode,
									final boolean showLoader, final String progressMsg,
									final int page, final String playerId,
									final String pricingType) {


		try {
			// Unlike the other player and feed methods, this one posts to get_player_cards rather
			// than search_item.
			final String url = SysSettings.BASE_URL + "get_player_cards";
			if (userId != null && token != null) {

				final CommonRequestVo feedDetail = new CommonRequestVo();

				feedDetail.token = token;
				feedDetail.userId = userId;
				// pricingType must be non-null: a null here throws NullPointerException, which the
				// catch below only logs. These two pricing types request pages of 10 instead of
				// 20. The comparison ignores case.
				if(pricingType.equalsIgnoreCase("recently_added") || pricingType.equalsIgnoreCase("recently_price_change"))
					feedDetail.size = "10";
				else
					feedDetail.size = "20";
				feedDetail.formatted = "true";
				feedDetail.page = page + "";
				feedDetail.apiVToken = Util.generateAccessToken("get_player_cards");
				feedDetail.playerId = playerId;
				feedDetail.pricingType = pricingType;

				final String jsonRequest = new Gson().toJson(feedDetail);
				final JSONObject finalObject = new JSONObject(jsonRequest);
				final HashMap<String, String> headers = new HashMap<String, String>();

				AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {
					@Override
					public void onResponseSuccess(int requestCode,
												  Object object) {
						callback.onResponseSuccess(requestCode, object);
					}

					@Override
					public void onConnectionTimeout(final int requestCode,
													String heading, final String msg,
													final String lBtnName, final String rBtnName) {

						if (callCount < 3) {

							callCount++;
							getPlayerCardStatus(context, callback, requestCode, showLoader,
									progressMsg, page, playerId,
									pricingType);
						} else {
							if (callCount == 3) {

								sendServerNotResponding(context, true,
										new ParserCallbackInterface() {
											@Override
											public void onResponseSuccess(
													int requestCode,
													Object object) {
											}

											@Override
											public void onConnectionTimeout(
													int requestCode,
													String heading,
													String msg,
													String lBtnName,
													String rBtnName) {
												callback.onConnectionTimeout((requestCode), heading, msg, lBtnName, rBtnName);
											}
										}, requestCode,
										getServerNotifyMsg("get_player_cards"),
										msg, lBtnName, rBtnName);
							} else
								callback.onConnectionTimeout(requestCode,
										heading, msg, lBtnName, rBtnName);
						}
					}
				}, "POST", url, headers, finalObject, requestCode, showLoader,
						false, progressMsg, null, Constants.timeout,
						"get_player_cards");
				// The request is built into a local first and executed on the next line. The retry
				// and timeout handling matches the other methods.
				asyncRequest.execute();
			}

		} catch (Exception e) {
			BeckettCustomLog.error(e);
		}
	}

}
