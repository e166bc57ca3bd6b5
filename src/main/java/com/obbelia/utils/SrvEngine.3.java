package com.obbelia.utils;

import android.content.Context;

import com.obbelia.entity.CommonRequestVo;
import com.obbelia.listner.AsyncRequest;
import com.obbelia.listner.ParserCallbackInterface;
import com.google.gson.Gson;

import java.util.HashMap;
import org.json.JSONObject;

/**
 * Webservice calls for the app.
 */
public class SrvEngine {

    private final String token, userId;
    private int callCount = 0;

    /*signature review service calling methods*/
    /**
     * <------------------------------------------------------------------------------------------------------------------------>
     * <-------------------------------------------------------- SIGNATURE REVIEW ---------------------------------------------->
     * <------------------------------------------------------------------------------------------------------------------------>
     */

    public void BAS_Sig_SaveCard(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String ccno, final String expMoths, final String expYear, final String preferedCard) {
        // Saves a card for the user at the signature-review base URL. Results reach the caller
        // only through callback. If building the request throws, the error is logged and callback
        // is never called.
        try {
            // The endpoint name appears four times: in the URL, the access token, the
            // server-not-responding message and the last AsyncRequest argument. All four must stay
            // the same string. This holds in every method of this class.
            final String url = SysSettings.BASE_URL_SIGNATURE_REVIEW + "save_user_payment_method";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.userId = this.userId;
            // A new token is generated on every attempt, because each timeout resend re-enters
            // this method and builds a fresh request object.
            requestVo.apiVToken = Util.generateAccessToken("save_user_payment_method");
            requestVo.token = this.token;
            requestVo.cc_number = ccno;
            requestVo.expiration_month = expMoths;
            requestVo.expiration_year = expYear;
            requestVo.set_preferred_payment_method = preferedCard;
            requestVo.ip_address = "127.0.0.1";

            // Gson leaves out null fields by default, so the body carries only the fields set
            // above. The round trip through a string gives AsyncRequest the JSONObject it takes.
            String json = new Gson().toJson(requestVo);
            JSONObject params = new JSONObject(json);

            // No extra headers are sent; token and userId travel in the body instead.
            HashMap<String, String> headers = new HashMap<String, String>();

            AsyncRequest asyncTask = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int requestCode, Object response) {
                    // Success is passed through unchanged, with the requestCode AsyncRequest
                    // reports.
                    callback.onResponseSuccess(requestCode, response);

                }

                // Retries up to three times, then shows the server-not-responding notice
                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                    // The first three timeouts raise callCount from 0 to 1, 2 and 3, and each
                    // resends, so one request can go out four times. The fourth timeout finds 3
                    // and sends the notice instead. The counter belongs to the instance, not to
                    // this method, so timeouts on any method here use up the same three resends.
                    if (callCount < 3) {
                        callCount++;
                        // The resend passes the caller's own callback, so a later attempt's result
                        // still reaches the caller.
                        BAS_Sig_SaveCard(context, showLoader, callback, requestCode, ccno, expMoths, expYear, preferedCard);
                    } else if (callCount == 3) {
                        // At the limit the caller is not told directly. The notice request goes
                        // out with the original message and button texts. If it succeeds, the
                        // caller's callback gets nothing for this request.
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            // These parameters shadow the outer ones, so the texts forwarded are
                            // those reported for the notice request, not for the save.
                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                                callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                            }
                        }, requestCode, getServerNotifyMsg("save_user_payment_method"), message, okButton, cancleButton);
                    } else {
                        // Reached only when callCount is already above 3.
                        callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                    }
                }
            }, "POST", url, headers, params, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "save_user_payment_method"
            );
            // Returns at once; the outcome arrives later through the anonymous callback above.
            asyncTask.execute();
        } catch (Exception e) {
            // Errors while building the body, such as a JSONException from the parse, are logged
            // and swallowed here.
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Places an order at the signature-review base URL. The nonce, amount, cart ID and item count
     * are passed in as strings and go out exactly as given, with no parsing or checks here. It
     * uses the same resend and notice flow as BAS_Sig_SaveCard.
     */
    public void BAS_Payment_Place_Order(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String nonce, final String net_payable_amount, final String cart_id, final String cart_item_count) {
        try {
            final String url = SysSettings.BASE_URL_SIGNATURE_REVIEW + "place_order";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.deviceType = Constants.DEVICE_TYPE;
            requestVo.token = this.token;
            requestVo.userId = this.userId;
            // This is a fixed literal. BAS_Sig_GetClientToken sends the same value, so change both
            // together.
            requestVo.appVersion = "A.4.17";
            requestVo.apiVToken = Util.generateAccessToken("place_order");
            requestVo.nonce = nonce;
            requestVo.net_payable_amount = net_payable_amount;
            requestVo.cart_id = cart_id;
            requestVo.cart_item_count = cart_item_count;


            String json = new Gson().toJson(requestVo);
            JSONObject params = new JSONObject(json);

            HashMap<String, String> headers = new HashMap<String, String>();

            AsyncRequest asyncTask = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int requestCode, Object response) {
                    callback.onResponseSuccess(requestCode, response);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                    if (callCount < 3) {
                        callCount++;
                        // A resend of an order placement submits the same nonce and cart again.
                        BAS_Payment_Place_Order(context, showLoader, callback, requestCode, nonce, net_payable_amount, cart_id, cart_item_count);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                                callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                            }
                        }, requestCode, getServerNotifyMsg("place_order"), message, okButton, cancleButton);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                    }
                }
            }, "POST", url, headers, params, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "place_order"
            );
            asyncTask.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }


    /**
     * Lists the user's saved cards. The body holds only the session values and the access token.
     */
    public void BAS_Sig_CardListing(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode) {
        try {
            final String url = SysSettings.BASE_URL_SIGNATURE_REVIEW + "get_user_cc_cards";

            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.userId = this.userId;
            requestVo.apiVToken = Util.generateAccessToken("get_user_cc_cards");
            requestVo.token = this.token;

            String json = new Gson().toJson(requestVo);
            JSONObject params = new JSONObject(json);

            HashMap<String, String> headers = new HashMap<String, String>();

            AsyncRequest asyncTask = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int requestCode, Object response) {
                    callback.onResponseSuccess(requestCode, response);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                    if (callCount < 3) {
                        callCount++;
                        // Only requestCode is passed besides context, loader flag and callback,
                        // since the body is rebuilt from the instance fields.
                        BAS_Sig_CardListing(context, showLoader, callback, requestCode);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                                callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                            }
                        }, requestCode, getServerNotifyMsg("get_user_cc_cards"), message, okButton, cancleButton);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                    }
                }
            }, "POST", url, headers, params, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_user_cc_cards"
            );
            asyncTask.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }


    /**
     * Requests a client token for the user. Unlike BAS_Sig_SaveCard, the IP address here comes
     * from the caller.
     */
    public void BAS_Sig_GetClientToken(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String ipAddress) {
        try {
            final String url = SysSettings.BASE_URL_SIGNATURE_REVIEW + "get_client_bt_token";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.userId = this.userId;
            requestVo.apiVToken = Util.generateAccessToken("get_client_bt_token");
            requestVo.token = this.token;

            // Must match the appVersion literal in BAS_Payment_Place_Order.
            requestVo.appVersion = "A.4.17";
            requestVo.deviceType = Constants.DEVICE_TYPE;
            requestVo.ip_address = ipAddress;

            String json = new Gson().toJson(requestVo);
            JSONObject params = new JSONObject(json);

            HashMap<String, String> headers = new HashMap<String, String>();

            AsyncRequest asyncTask = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int requestCode, Object response) {
                    callback.onResponseSuccess(requestCode, response);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                    if (callCount < 3) {
                        callCount++;
                        // The resend reuses the same ipAddress, so every attempt reports the same
                        // address.
                        BAS_Sig_GetClientToken(context, showLoader, callback, requestCode, ipAddress);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                                callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                            }
                        }, requestCode, getServerNotifyMsg("get_client_bt_token"), message, okButton, cancleButton);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                    }
                }
            }, "POST", url, headers, params, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_client_bt_token"
            );
            asyncTask.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }


    }


    /**
     * Deletes one saved address by its ID. A timeout resend repeats the delete with the same ID.
     */
    public void deletAddresseFromList(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String addressID) {
        try {
            final String url = SysSettings.BASE_URL_SIGNATURE_REVIEW + "delete_user_address";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.apiVToken = Util.generateAccessToken("delete_user_address");
            requestVo.userId = this.userId;
            requestVo.token = this.token;
            // Sent unchanged; no check for null or empty here. If it is null, Gson drops the field
            // from the body.
            requestVo.address_id = addressID;

            String json = new Gson().toJson(requestVo);
            JSONObject params = new JSONObject(json);

            HashMap<String, String> headers = new HashMap<String, String>();

            AsyncRequest asyncTask = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int requestCode, Object response) {
                    callback.onResponseSuccess(requestCode, response);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                    if (callCount < 3) {
                        callCount++;
                        deletAddresseFromList(context, showLoader, callback, requestCode, addressID);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                                callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                            }
                        }, requestCode, getServerNotifyMsg("delete_user_address"), message, okButton, cancleButton);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                    }
                }
            }, "POST", url, headers, params, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "delete_user_address"
            );
            asyncTask.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }


    /**
     * Marks the given address as the user's default, using the same body shape as
     * deletAddresseFromList but a different endpoint.
     */
    public void changeDefaultAddress(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String address_Id) {
        try {
            final String url = SysSettings.BASE_URL_SIGNATURE_REVIEW + "update_default_address";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.apiVToken = Util.generateAccessToken("update_default_address");
            requestVo.userId = this.userId;
            requestVo.token = this.token;
            requestVo.address_id = address_Id;

            String json = new Gson().toJson(requestVo);
            JSONObject params = new JSONObject(json);

            HashMap<String, String> headers = new HashMap<String, String>();

            AsyncRequest asyncTask = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int requestCode, Object response) {
                    callback.onResponseSuccess(requestCode, response);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                    if (callCount < 3) {
                        callCount++;
                        // A resend repeats the update with the same address ID.
                        changeDefaultAddress(context, showLoader, callback, requestCode, address_Id);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                                callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                            }
                        }, requestCode, getServerNotifyMsg("update_default_address"), message, okButton, cancleButton);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                    }
                }
            }, "POST", url, headers, params, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "update_default_address"
            );
            asyncTask.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }


    /**
     * Reads the number of items in the user's cart. The body holds only the session values and the
     * access token.
     */
    public void BAS_Sig_CheckCountOnCart(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode) {
        try {
            final String url = SysSettings.BASE_URL_SIGNATURE_REVIEW + "get_cart_items_count";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.userId = this.userId;
            requestVo.apiVToken = Util.generateAccessToken("get_cart_items_count");
            requestVo.token = this.token;

            String json = new Gson().toJson(requestVo);
            JSONObject params = new JSONObject(json);

            HashMap<String, String> headers = new HashMap<String, String>();

            AsyncRequest asyncTask = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int requestCode, Object response) {
                    callback.onResponseSuccess(requestCode, response);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                    if (callCount < 3) {
                        callCount++;
                        BAS_Sig_CheckCountOnCart(context, showLoader, callback, requestCode);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                                callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                            }
                        }, requestCode, getServerNotifyMsg("get_cart_items_count"), message, okButton, cancleButton);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                    }
                }
            }, "POST", url, headers, params, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_cart_items_count"
            );
            asyncTask.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Removes one image from a cart item. The page, image ID and cart item ID go out as given.
     */
    public void BAS_Sig_DeleteImage(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String pageCount, final String imageID, final String cartItemID) {
        try {
            final String url = SysSettings.BASE_URL_SIGNATURE_REVIEW + "delete_cart_item_image";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.userId = this.userId;
            requestVo.apiVToken = Util.generateAccessToken("delete_cart_item_image");
            requestVo.token = this.token;
            // The page value is sent with the delete request itself, not in a separate list call.
            requestVo.page = pageCount;

            requestVo.cart_item_id = cartItemID;
            requestVo.image_id = imageID;

            String json = new Gson().toJson(requestVo);
            JSONObject params = new JSONObject(json);

            HashMap<String, String> headers = new HashMap<String, String>();

            AsyncRequest asyncTask = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int requestCode, Object response) {
                    callback.onResponseSuccess(requestCode, response);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                    if (callCount < 3) {
                        callCount++;
                        // A resend repeats the delete with the same page, image ID and cart item
                        // ID.
                        BAS_Sig_DeleteImage(context, showLoader, callback, requestCode, pageCount, imageID, cartItemID);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                                callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                            }
                        }, requestCode, getServerNotifyMsg("delete_cart_item_image"), message, okButton, cancleButton);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                    }
                }
            }, "POST", url, headers, params, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "delete_cart_item_image"
            );
            asyncTask.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Deletes items from a cart. The page, cart ID and cart item ID go out as given, and a resend
     * repeats them.
     */
    public void BAS_Sig_delete_CartList(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String pageCount, final String cartID, final String cartItemID) {
        try {
            final String url = SysSettings.BASE_URL_SIGNATURE_REVIEW + "delete_cart_items";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.userId = this.userId;
            requestVo.apiVToken = Util.generateAccessToken("delete_cart_items");
            requestVo.token = this.token;
            requestVo.page = pageCount;
            // The cart ID and cart item ID are both sent, the same shape BAS_Sig_DeleteImage uses
            // with image_id in place of cart_id.
            requestVo.cart_id = cartID;
            requestVo.cart_item_id = cartItemID;

            String json = new Gson().toJson(requestVo);
            JSONObject params = new JSONObject(json);

            HashMap<String, String> headers = new HashMap<String, String>();

            AsyncRequest asyncTask = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int requestCode, Object response) {
                    callback.onResponseSuccess(requestCode, response);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                    if (callCount < 3) {
                        callCount++;
                        BAS_Sig_delete_CartList(context, showLoader, callback, requestCode, pageCount, cartID, cartItemID);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                                callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                            }
                        }, requestCode, getServerNotifyMsg("delete_cart_items"), message, okButton, cancleButton);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                    }
                }
            }, "POST", url, headers, params, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "delete_cart_items"
            );
            asyncTask.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Fetches one page of orders. This is the only method here that uses the BAS base URL rather
     * than the signature-review one. The endpoint name still drives the token, the notice and the
     * last AsyncRequest argument.
     */
    public void BAS_Req_GetOrderList(final Context context, final boolean showLoader,
                                     final ParserCallbackInterface callback, final int requestCode, final String page) {
        try {
            final String url = SysSettings.BASE_URL_FOR_BAS + "get_bas_orders_list";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.userId = this.userId;
            requestVo.apiVToken = Util.generateAccessToken("get_bas_orders_list");
            requestVo.token = this.token;
            // The page string goes out unchanged; no range or format check is made here.
            requestVo.page = page;
            // Page size, sort order and sort field are fixed here, not chosen by the caller: 50
            // orders per page, newest first by date_received.
            requestVo.size = "50";
            requestVo.sord = "desc";
            requestVo.order_by_bas = "date_received";


            String json = new Gson().toJson(requestVo);
            JSONObject params = new JSONObject(json);

            HashMap<String, String> headers = new HashMap<String, String>();

            AsyncRequest asyncTask = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int requestCode, Object response) {
                    callback.onResponseSuccess(requestCode, response);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                    if (callCount < 3) {
                        callCount++;
                        // The resend asks for the same page, so a caller paging through orders
                        // gets that page's result from whichever attempt succeeds.
                        BAS_Req_GetOrderList(context, showLoader, callback, requestCode, page);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String okButton, String cancleButton) {
                                callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                            }
                        }, requestCode, getServerNotifyMsg("get_bas_orders_list"), message, okButton, cancleButton);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, okButton, cancleButton);
                    }
                }
            }, "POST", url, headers, params, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_bas_orders_list"
            );
            asyncTask.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

}
