package com.obbelia.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Helpers shared by every screen: toasts, image loading with Picasso (a ViewAnimator shows child 1,
 * the progress, while an image loads and child 0, the image, once it is done), the date and time
 * formats the lists show, the device's IP address and the per-request access token (apiVToken).
 */
public class Util {

    /**
     * Key shared with the server for apiVToken: the token of an API is
     * {@code <epoch seconds>:<hex HMAC-SHA256 of "<api name>:<epoch seconds>" under this key>}.
     * The api name is the endpoint name the request goes to (e.g. "user_login").
     */
    public static final String API_TOKEN_KEY = "obbelia-api-v-token";

    private static final String SERVER_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String SERVER_DATE = "yyyy-MM-dd";

    public static void showToast(Context context, String message) {
        try {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    public static void showLongToast(Context context, String message) {
        try {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * The apiVToken of a request to the given endpoint; see {@link #API_TOKEN_KEY}.
     */
    public static String generateAccessToken(String apiName) {
        try {
            String time = String.valueOf(System.currentTimeMillis() / 1000L);
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(API_TOKEN_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal((apiName + ":" + time).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(time).append(':');
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
            return "";
        }
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** 0 for a null or empty text, else 1 (callers add these up to count the filters chosen). */
    public static int checkForNullAndEmpty(String value) {
        return value == null || value.trim().isEmpty() || value.equalsIgnoreCase("null") ? 0 : 1;
    }

    /** The first non-loopback address of the device, IPv4 or IPv6; "" if there is none. */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    if (addr.isLoopbackAddress()) {
                        continue;
                    }
                    String sAddr = addr.getHostAddress();
                    boolean isIPv4 = addr instanceof Inet4Address;
                    if (useIPv4 && isIPv4) {
                        return sAddr;
                    } else if (!useIPv4 && !isIPv4) {
                        int delim = sAddr.indexOf('%');
                        return delim < 0 ? sAddr.toUpperCase(Locale.US) : sAddr.substring(0, delim).toUpperCase(Locale.US);
                    }
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return "";
    }

    // ---- images ----

    private static void load(final ImageView imageView, String url, Context context, final ViewAnimator animator,
                             Drawable placeholder, boolean centerInside) {
        try {
            if (url == null || url.trim().isEmpty()) {
                if (placeholder != null) {
                    imageView.setImageDrawable(placeholder);
                }
                if (animator != null) {
                    animator.setDisplayedChild(0);
                }
                return;
            }
            if (animator != null) {
                animator.setDisplayedChild(1);
            }
            RequestCreator request = Picasso.with(context).load(url);
            if (placeholder != null) {
                request = request.placeholder(placeholder).error(placeholder);
            }
            if (centerInside) {
                request = request.fit().centerInside();
            }
            request.into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    if (animator != null) {
                        animator.setDisplayedChild(0);
                    }
                }

                @Override
                public void onError() {
                    if (animator != null) {
                        animator.setDisplayedChild(0);
                    }
                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
            if (animator != null) {
                animator.setDisplayedChild(0);
            }
        }
    }

    public static void showImageFromNetwork(ImageView imageView, String url, Context context, ViewAnimator animator) {
        load(imageView, url, context, animator, null, false);
    }

    public static void showImageWithPicasso(ImageView imageView, String url, Context context, ViewAnimator animator) {
        load(imageView, url, context, animator, null, false);
    }

    public static void showImageWithPicassoWithPlacholder(ImageView imageView, String url, Context context,
                                                          ViewAnimator animator, Drawable placeholder) {
        load(imageView, url, context, animator, placeholder, false);
    }

    public static void showImageWithPicassoWithPlacholderWithoutAnimator(ImageView imageView, String url, Context context,
                                                                         Drawable placeholder) {
        load(imageView, url, context, null, placeholder, false);
    }

    public static void showImageWithPicassoWithcenterinside(ImageView imageView, String url, Context context,
                                                            ViewAnimator animator, Drawable placeholder) {
        load(imageView, url, context, animator, placeholder, true);
    }

    public static void showImageWithPicassoMarketplace(ImageView imageView, String url, Context context,
                                                       ViewAnimator animator, Drawable placeholder) {
        load(imageView, url, context, animator, placeholder, true);
    }

    public static void showImageWithPicassoMarketplaceCart(ImageView imageView, String url, Context context,
                                                           ViewAnimator animator, Drawable placeholder) {
        load(imageView, url, context, animator, placeholder, true);
    }

    /**
     * Shows a storefront's logo; when the logo can't be loaded, the storefront's name is shown in
     * its place.
     */
    public static void showImageWithPicassoStorefront(final ImageView imageView, String url, Context context,
                                                      Drawable placeholder, final TextView titleView, final String title) {
        try {
            imageView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            Picasso.with(context).load(url).placeholder(placeholder).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    imageView.setVisibility(View.VISIBLE);
                    titleView.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    imageView.setVisibility(View.GONE);
                    titleView.setText(title);
                    titleView.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
            imageView.setVisibility(View.GONE);
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    // ---- dates and times ----

    /** Reformats value from the inPattern to the outPattern; the value itself if it doesn't parse. */
    public static String convertDateFormat(String inPattern, String outPattern, String value) {
        try {
            Date date = new SimpleDateFormat(inPattern, Locale.US).parse(value);
            return new SimpleDateFormat(outPattern, Locale.getDefault()).format(date);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
            return value;
        }
    }

    public static Date parseServerDate(String value) throws ParseException {
        if (value == null) {
            throw new ParseException("null date", 0);
        }
        String v = value.trim();
        if (v.matches("\\d{9,13}")) {
            long time = Long.parseLong(v);
            return new Date(v.length() > 10 ? time : time * 1000L);
        }
        try {
            return new SimpleDateFormat(SERVER_DATE_TIME, Locale.US).parse(v);
        } catch (ParseException e) {
            return new SimpleDateFormat(SERVER_DATE, Locale.US).parse(v);
        }
    }

    private static String format(String value, String outPattern) {
        try {
            return new SimpleDateFormat(outPattern, Locale.getDefault()).format(parseServerDate(value));
        } catch (Exception e) {
            BeckettCustomLog.error(e);
            return value;
        }
    }

    /** "2020-01-05 10:00:00" (or "2020-01-05") → "Jan 05, 2020". */
    public static String convertNewsDate(String value) {
        return format(value, "MMM dd, yyyy");
    }

    /** "2020-01-05" → "January 05, 2020" (the pattern the marketplace screens parse back). */
    public static String convert_YYYY_MM_DD_Into_Day_Month__Year_Format(String value) {
        return format(value, "MMMM dd, yyyy");
    }

    /** "2020-01-05" → "January 5 2020"; the last space is where a show's range "-7, " goes in. */
    public static String convert_YYYY_MM_DD_to_Day_Month_Year_Format(String value) {
        return format(value, "MMMM d yyyy");
    }

    /** "2020-01-07" → "7", the last day of a show's range. */
    public static String convert_YYYY_MM_DD_Into_Day_Format(String value) {
        return format(value, "d");
    }

    /** "2020-01-05" → "Sun, Jan 5, 2020", one line of a show's dates. */
    public static String convert_YYYY_MM_DD_Into_Day_Month_Year_Format(String value) {
        return format(value, "EEE, MMM d, yyyy");
    }

    /** "2020-01-05" → "Sun, Jan 5". */
    public static String convert_YYYY_MM_DD_Into_Day_Month_Format(String value) {
        return format(value, "EEE, MMM d");
    }

    private static String toAmPm(String value) {
        try {
            String v = value.trim();
            Date date = new SimpleDateFormat(v.length() > 5 ? "HH:mm:ss" : "HH:mm", Locale.US).parse(v);
            return new SimpleDateFormat("hh:mm a", Locale.US).format(date);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
            return value;
        }
    }

    /** "14:30:00" or "14:30" → "02:30 PM". */
    public static String convert_hh_mm_AM_PM_Format(String value) {
        return toAmPm(value);
    }

    /** "14:30:00" or "14:30" → "02:30 PM". */
    public static String convert_hh_mm_Into_AM_PM_Format(String value) {
        return toAmPm(value);
    }

    /** Epoch milliseconds → "yyyy-MM-dd hh:mm:ss aa", the pattern the cart screens parse back. */
    public static String millisecondstotime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa", Locale.US).format(new Date(millis));
    }

    /**
     * Compares dotted version strings part by part as whole numbers. Missing parts count as zero.
     */
    public static int compareVersions(String first, String second) {
        String[] a = first.trim().split("\\.");
        String[] b = second.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x < y ? -1 : 1;
        }
        return 0;
    }

    /** A sale end (epoch seconds or "yyyy-MM-dd HH:mm:ss") → "MMMM dd, yyyy hh:mm", as the sale end is shown. */
    public static String mp_convert_date(String value) {
        return format(value, "MMMM dd, yyyy hh:mm");
    }

    /** A purchase time in epoch milliseconds → "yyyy-MM-dd HH:mm:ss". */
    public static String timeto(long millis) {
        return new SimpleDateFormat(SERVER_DATE_TIME, Locale.US).format(new Date(millis));
    }

    /** How long ago a post or comment was made: "Just now", "5 mins ago", "3 hrs ago", "2 days ago", else its date. */
    public static String getDateDiff(String created) {
        try {
            Date date = parseServerDate(created);
            long diff = (System.currentTimeMillis() - date.getTime()) / 1000L;
            if (diff < 60) {
                return "Just now";
            } else if (diff < 3600) {
                long m = diff / 60;
                return m + (m == 1 ? " min ago" : " mins ago");
            } else if (diff < 86400) {
                long h = diff / 3600;
                return h + (h == 1 ? " hr ago" : " hrs ago");
            } else if (diff < 7 * 86400) {
                long d = diff / 86400;
                return d + (d == 1 ? " day ago" : " days ago");
            }
            return new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(date);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
            return created;
        }
    }
}
