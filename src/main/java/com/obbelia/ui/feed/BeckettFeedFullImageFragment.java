/*
 * Shows a card's front image, and its back image when present, at full size with a strip of
 * thumbnails below. onCreateView registers with the host activity, reads the image names and title
 * from the arguments, and builds photoList by adding the image host prefix to each name. getCards
 * then sets up the ImageSwitcher, whose views come from makeView, and the Gallery, whose
 * ImageAdapter draws one thumbnail per photoList entry. Selecting a thumbnail loads that URL into
 * the switcher's view with Picasso. An entry that is only the host prefix shows a placeholder
 * instead. The adapter and the selection listener both read photoList, so it must be built before
 * getCards runs.
 */
package com.obbelia.ui.feed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.entity.org.GetOrgCardsVo;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BeckettFeedFullImageFragment extends BaseFragment implements ViewSwitcher.ViewFactory, OnHomeBackListener {

    public ImageSwitcher switcher;
    public Gallery gallery;

    TextView tvTitle;
    private final String TAG = BeckettFeedFullImageFragment.class.getSimpleName();
    private static GetOrgCardsVo.Result_OrgItems_Rows cardDetailRow;
    private Context context;
    /**
     * Taken once from the switcher in getCards. Every later selection loads into this same view.
     */
    private ImageView selectedImageView;

    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;
    private String title;
    private String frontImageUrl, backImageUrl;
    private String screenIdentifier;
    /**
     * Holds one or two full URLs, front first. It stays null without arguments, and then the
     * adapter reports zero items.
     */
    private List<String> photoList;

    public BeckettFeedFullImageFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate receives only this fragment's tag, not the saved instance state.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_beckett_feed_full_image, container, false);
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, view);

            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "Card_Image");

            fragmentManager = activity.getSupportFragmentManager();

            activity.resultfragment = this;
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);

            activity.homeBackListener = this;

            Bundle bundle = getArguments();

            if (getArguments() != null && getArguments().getString("SCREEN_IDENTITY") != null) {
                screenIdentifier = getArguments().getString("SCREEN_IDENTITY");

                if (screenIdentifier.equalsIgnoreCase("home")) {
                    activity.unselectAllNavigationItem();
                    activity.selectHomeMenu();
                } else if (screenIdentifier.equalsIgnoreCase("opg")) {
                    activity.unselectAllNavigationItem();
                    activity.selectOpgMenu();
                }
            }

            // Without arguments photoList stays null, but getCards still runs.
            if (bundle != null) {
                frontImageUrl = bundle.getString("front_image");
                backImageUrl = bundle.getString("back_image");
                title = bundle.getString("title");
                tvTitle.setText(title);

                photoList = new ArrayList<>();
                // The front entry is always added. With no front name it is only the host prefix,
                // which later shows the placeholder.
                photoList.add("https://img.cards.example/" + frontImageUrl);
                // A missing back_image throws here, and the catch below then skips getCards, so
                // the viewer is never set up.
                if (backImageUrl.length() > 0) {
                    photoList.add("https://img.cards.example/" + backImageUrl);
                }
            }

            getCards();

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

    private void getCards() {
        try {
            switcher.setVisibility(View.VISIBLE);
            gallery.setVisibility(View.VISIBLE);

            // Setting the factory makes the switcher create its child views through makeView, so
            // getCurrentView below has a view to return.
            switcher.setFactory(BeckettFeedFullImageFragment.this);
            switcher.setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
            switcher.setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right));
            gallery.setAdapter(new ImageAdapter(context));
            selectedImageView = (ImageView) switcher.getCurrentView();

            // Each selection swaps the large image. onNothingSelected falls back to the first
            // entry.
            gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (!"https://img.cards.example/".equalsIgnoreCase(photoList.get(position))) {
                        Picasso.with(context).load(photoList.get(position)).into(selectedImageView);
                    } else {
                        selectedImageView.setImageDrawable(getResources().getDrawable(R.drawable.no_image_beckett));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    if (!"https://img.cards.example/".equalsIgnoreCase(photoList.get(0))) {
                        Picasso.with(context).load(photoList.get(0)).into(selectedImageView);
                    } else {
                        selectedImageView.setImageDrawable(getResources().getDrawable(R.drawable.no_image_beckett));
                    }
                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Called by the switcher for each child it creates. The image fills the frame and FIT_CENTER
     * keeps its aspect ratio.
     */
    @Override
    public View makeView() {
        ImageView i = null;
        try {
            i = new ImageView(context);
            i.setScaleType(ImageView.ScaleType.FIT_CENTER);
            i.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

        return i;
    }

    /**
     * Thumbnail adapter for the gallery. The item data lives in photoList, and positions stand in
     * for items.
     */
    public class ImageAdapter extends BaseAdapter {

        final int dps = 40;
        /**
         * Uses the fragment's context when the adapter is built, so the fragment must already be
         * attached.
         */
        final float scale = getContext().getResources().getDisplayMetrics().density;
        /**
         * Converts 40 dp to pixels, rounding by adding 0.5 before truncating. At density 2.0 this
         * gives 80.5, so 80 px; at 1.5 it gives 60.5, so 60 px.
         */
        final int pixels = (int) (dps * scale + 0.5f);

        /**
         * The parent context
         **/
        final Context mContext;


        public ImageAdapter(Context c) {
            mContext = c;
        }

        @Override
        public int getCount() {
            if (photoList != null) {
                return photoList.size();
            } else {
                return 0;
            }
        }

        @Override
        public void notifyDataSetChanged() {
            try {
                gallery.setSelection(0);
                if (photoList.size() > 0) {
                    if (!"https://img.cards.example/".equalsIgnoreCase(photoList.get(0))) {
                        Picasso.with(context).load(photoList.get(0)).into(selectedImageView);
                    } else {
                        selectedImageView.setImageDrawable(getResources().getDrawable(R.drawable.no_image_beckett));
                    }
                }
            } catch (Resources.NotFoundException e) {
                BeckettCustomLog.error(e);
            }
            super.notifyDataSetChanged();
        }


        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /*
         * @see android.widget.BaseAdapter#getView(int,
         * android.view.View, android.view.ViewGroup)
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new ImageView is made on every call because convertView is not reused. Picasso
            // fills it asynchronously.
            ImageView i = null;
            try {
                i = new ImageView(mContext);
                if (!"https://img.cards.example/".equalsIgnoreCase(photoList.get(position))) {
                    Picasso.with(context).load(photoList.get(position)).into(i);
                } else {
                    i.setImageDrawable(getResources().getDrawable(R.drawable.no_image_beckett));
                }

                i.setAdjustViewBounds(true);
                // Each thumbnail is a square, pixels wide and pixels high.
                i.setLayoutParams(new Gallery.LayoutParams(pixels, pixels));
                i.setBackgroundResource(R.drawable.grey_boundry);
                i.setScaleType(ImageView.ScaleType.FIT_XY);
            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }
            return i;
        }

    }

    /**
     * Only the back view is handled, and it pops the fragment back stack.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                fragmentManager.popBackStack();
                break;
        }
    }

    @Override
    public void onHomeBackClick() {
        // An open navigation drawer is closed first. Otherwise the fragment back stack is popped.
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.popBackStack();
        }
    }
}
