/*
 * Shows a list of search result rows as cards in a RecyclerView and passes card taps and long
 * presses to listeners. onBindViewHolder fills the text, price, selection-tick and price-arrow
 * views straight away. It then calls startCollectionThread, which posts the image, the attribute
 * badges from the row's flags and a nested horizontal sports list to a Handler. Selection and
 * share-selection state live in the row objects themselves. The public mutators change those rows
 * and call notifyDataSetChanged, so every visible card is bound again from the new state. Binding
 * the last position calls the scroll listener's onScrollEnd.
 */
package com.obbelia.adapters.opg;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.opg.OpgSearch.OpgSearchResultRows;
import com.obbelia.entity.opg.OpgSearch.OpgSearchResultRowsFlags;
import com.obbelia.entity.opg.OpgSearch.OpgSearchResultRowsSports;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Util;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class BeckettFeedAdapter extends RecyclerView.Adapter<BeckettFeedAdapter.BeckettFeedViewHolder> {
	/**
	 * The caller's list, stored by reference with no copy, so rows changed by this adapter are the
	 * caller's rows too.
	 */
	private List<OpgSearchResultRows> list;
	private Context context;
	private OnItemClickListener listener;
	private OnItemLongClickListener onItemLongClickListener;
	private Handler mHandler;
	/**
	 * Running number of selected rows, returned by setSelected. selectAllItem sets it to the list
	 * size and removeAllSelectedItem sets it to 0.
	 */
	private int count = 0;
	/**
	 * Index of the one row whose share flag is set; -1 means no row. It starts at the int default
	 * of 0.
	 */
	private int selectedPostion;
	private OnScrollLast onScrollLastlistener;

	/**
	 * Takes a raw List that is used as List<OpgSearchResultRows>. The constructor only stores its
	 * arguments.
	 */
	public BeckettFeedAdapter(List list, Context context,
			OnItemClickListener listener,
			OnItemLongClickListener onItemLongClickListener,
			OnScrollLast onScrollLastlistener) {
		try {
			this.list = list;
			this.context = context;
			this.listener = listener;
			this.onItemLongClickListener = onItemLongClickListener;
			this.onScrollLastlistener = onScrollLastlistener;
		} catch (IndexOutOfBoundsException ex) {

			BeckettCustomLog.error(ex);
		} catch (Exception ex) {
			BeckettCustomLog.error(ex);
		}
	}

	@Override
	public BeckettFeedViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {

		// attachToRoot is false because the RecyclerView adds the row view to itself later.
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.public_feed_layout, parent, false);
		return new BeckettFeedViewHolder(view);
	}

	@Override
	public void onBindViewHolder(BeckettFeedViewHolder holder, int position) {
		try {

			OpgSearchResultRows item = list.get(position);

			ArrayList<OpgSearchResultRowsSports> tempList = list.get(position).sport_name;

			// Holders are recycled, so both branches must set visibility explicitly. Type 63 uses
			// INVISIBLE, so the three blocks keep their space in the layout.
			if (item.result_type == 63) {

				holder.wantsLayout.setVisibility(View.INVISIBLE);
				holder.haveLayout.setVisibility(View.INVISIBLE);
				holder.printRunLayout.setVisibility(View.INVISIBLE);

			} else {

				holder.wantsLayout.setVisibility(View.VISIBLE);
				holder.haveLayout.setVisibility(View.VISIBLE);
				holder.printRunLayout.setVisibility(View.VISIBLE);
			}

			// bindLongClick, called later in this method, replaces this listener on cardLayout
			// with one that calls onItemLongClickListener.
			holder.cardLayout.setOnLongClickListener(holder);
			// A range is shown only when both prices are non-null and neither is "buy". For
			// example, low "$10" and high "$20" become "Bkt Price($): 10-20".
			if (item.price_low != null
					&& !"buy".equalsIgnoreCase(item.price_low)
					&& item.price_high != null
					&& !"buy".equalsIgnoreCase(item.price_high)) {
				holder.tvBkt.setTextColor(context.getResources().getColor(
						R.color.orange));
				Spannable word = new SpannableString("Bkt Price($): "
						+ item.price_low.replace("$", "") + "-"
						+ item.price_high.replace("$", ""));
				// Characters 0 to 14 are exactly the label "Bkt Price($): ". The label is drawn
				// white and the numbers keep the orange text colour.
				word.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 14,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.tvBkt.setText(word, TextView.BufferType.SPANNABLE);
			}

			else {

				holder.tvBkt.setTextColor(context.getResources().getColor(
						R.color.white));
				// tvBkt's click handler compares against this exact text to choose the BUY_PRICING
				// action.
				holder.tvBkt.setText("BUY PRICING");
			}
			// For type 63 this block overrides whatever the price branch above set, so those rows
			// always read "VIEW PRICING" and show no arrow.
			if(item.result_type==63){ 
				
				holder.seperator.setVisibility(View.GONE);
				holder.seperator2.setVisibility(View.GONE);
				holder.tvBkt.setTextColor(context.getResources().getColor(
						R.color.white));
				holder.tvBkt.setText("VIEW PRICING");
				holder.tvPriceChange.setVisibility(View.GONE);
				
			}else{
				holder.seperator.setVisibility(View.VISIBLE);
				holder.seperator2.setVisibility(View.VISIBLE);
				
			}

			// The image, badges and sports list are applied only when the posted Runnable runs,
			// which is after this bind has returned.
			startCollectionThread(item, holder, tempList);

			// The placeholder "-" is written first, so a recycled card never keeps the previous
			// row's value when this row's value is null or empty.
			holder.tvHaves.setText("-");
			if (item.haves != null && !item.haves.equals("")
					&& item.haves.length() > 0)
				holder.tvHaves.setText(item.haves);

			holder.tvWants.setText("-");
			if (item.wants != null && !item.wants.equals("")
					&& item.wants.length() > 0) {
				holder.tvWants.setText(item.wants);
			}

			holder.tvPrintRun.setText("-");
			if (item.print_run != null && !item.print_run.equals("")
					&& item.print_run.length() > 0) {
				holder.tvPrintRun.setText(item.print_run);
			}
			
			holder.titleTv.setText(item.disp_title);
			// Both the tick drawable and its visibility come from the row's isSelected flag, which
			// undoes any toggle made by the holder's onLongClick.
			if (list.get(position).isSelected()) {
				holder.ivSelect.setImageDrawable(context.getResources()
						.getDrawable(R.drawable.select));
			} else {
				holder.ivSelect.setImageDrawable(null);

			}
			if (list.get(position).isSelected()) {
				holder.ivSelect.setVisibility(View.VISIBLE);
			} else {
				holder.ivSelect.setVisibility(View.GONE);
			}

			holder.bindClick(item, this.listener, holder, position);
			holder.bindLongClick(item, this.onItemLongClickListener, position);

			// This runs on every bind of the last position, passing the current item count and 0.
			if (position >= getItemCount() - 1) {
				onScrollLastlistener.onScrollEnd(getItemCount(), 0);
			}
			if (item.result_type != 63) {

				// A null movement is replaced in the row itself with "". The literal text "null"
				// also counts as no movement. "1" shows a green up arrow, "-1" a red down arrow,
				// and any other value hides the arrow.
				if (list.get(position).price_change.movement == null)
					list.get(position).price_change.movement = "";

				if (!list.get(position).price_change.movement
						.equalsIgnoreCase("null")
						&& !list.get(position).price_change.movement
								.equals("")
						&& list.get(position).price_change.movement.length() > 0) {

					if (item.price_change.movement
							.equalsIgnoreCase("1")) {
						holder.tvPriceChange.setVisibility(View.VISIBLE);
						holder.tvPriceChange.setText("\u2191");

						holder.tvPriceChange.setTextColor(context
								.getResources().getColor(R.color.green_arrow));
					} else if (item.price_change.movement
							.equalsIgnoreCase("-1")) {
						holder.tvPriceChange.setVisibility(View.VISIBLE);
						holder.tvPriceChange.setText("\u2193");

						holder.tvPriceChange.setTextColor(context
								.getResources().getColor(R.color.red_arrow));
					} else {
						holder.tvPriceChange.setVisibility(View.GONE);
					}
				} else {
					holder.tvPriceChange.setVisibility(View.GONE);
				}
			}

		} catch (IndexOutOfBoundsException ex) {

			BeckettCustomLog.error(ex);
		} catch (Exception ex) {
			BeckettCustomLog.error(ex);
		}

	}

	/**
	 * new Handler() binds to the looper of the calling thread, which is the thread running
	 * onBindViewHolder. The background thread only posts a Runnable, so all view work runs on that
	 * handler's thread. mHandler is replaced on every bind.
	 */
	private void startCollectionThread(final OpgSearchResultRows item,
			final BeckettFeedViewHolder holder,
			final List<OpgSearchResultRowsSports> tempList) {
		mHandler = new Handler();
		Thread thread = new Thread() {
			@Override
			public void run() {
				// The view updates are posted back to the handler's thread
				mHandler.post(new Runnable() {
					@Override
					public void run() {

						// A remote image is loaded only for a non-empty photo_url that differs
						// from the fixed no-image address. The relative path gets the image host
						// prefixed. Otherwise the local placeholder is shown and the animator
						// shows child 0.
						if (item.photo_url != null
								&& !item.photo_url.isEmpty()
								&& !item.photo_url
										.equalsIgnoreCase("http://img.cardprices.example/images/no-image-32x32.jpg")) {
							Util.showImageWithPicassoWithPlacholder(
									holder.imageView,
									"https://img.cardprices.example/" + item.photo_url,
									context,
									holder.animator,
									context.getResources().getDrawable(
											R.drawable.no_image_beckett));

						} else {
							holder.imageView.setImageDrawable(context
									.getResources().getDrawable(
											R.drawable.no_image_beckett));
							holder.animator.setDisplayedChild(0);
						}

						setOtherAttributes(item.flags, holder, item);
						setSportsListAdapter(holder, tempList);

					}
				});
			}
		};

		thread.start();
	}

	/**
	 * Orientation 0 is LinearLayoutManager.HORIZONTAL. A new SportListAdapter is created on every
	 * bind, with a null second argument and the "feed" tag.
	 */
	private void setSportsListAdapter(BeckettFeedViewHolder holder,
			List<OpgSearchResultRowsSports> list) {
		try {
			holder.recyclerView.setHasFixedSize(true);
			LinearLayoutManager layoutManager = new LinearLayoutManager(context,
					0, false);
			holder.recyclerView.setLayoutManager(layoutManager);
			SportListAdapter adapter = new SportListAdapter(list, null, context,
					"feed");
			holder.recyclerView.setAdapter(adapter);
		} catch (Exception ex) {
			BeckettCustomLog.error(ex);
		}
	}

	/**
	 * A flag counts as set when it is non-null and not "0". For type 67 with all four flags set,
	 * tvCa, tvMemDown and tvSerDown stay visible. The other badges changed there are recomputed by
	 * the flag checks that follow. A null flags object throws and is logged.
	 */
	private void setOtherAttributes(OpgSearchResultRowsFlags flags,
			BeckettFeedViewHolder holder, OpgSearchResultRows item) {
		try {
			holder.tvCa.setVisibility(View.GONE);
			holder.attrLayout.setVisibility(View.VISIBLE);
			if (item.result_type == 67) {
				if (flags.AU != null && !flags.AU.equalsIgnoreCase("0")
						&& flags.SN != null && !flags.SN.equalsIgnoreCase("0")
						&& flags.RC != null && !flags.RC.equalsIgnoreCase("0")
						&& flags.MEM != null && !flags.MEM.equalsIgnoreCase("0")) {
					holder.tvSer.setVisibility(View.GONE);
					holder.tvMem.setVisibility(View.GONE);
					holder.tvRcUp.setVisibility(View.GONE);

					holder.tvCa.setVisibility(View.VISIBLE);
					holder.tvAU.setVisibility(View.VISIBLE);
					holder.tvRcDown.setVisibility(View.VISIBLE);
					holder.tvMemDown.setVisibility(View.VISIBLE);
					holder.tvSerDown.setVisibility(View.VISIBLE);
				} else {
					holder.tvCa.setVisibility(View.VISIBLE);
				}

			}
			holder.tvAU.setVisibility(View.GONE);
			if (flags.AU != null && !flags.AU.equalsIgnoreCase("0")) {
				holder.tvAU.setVisibility(View.VISIBLE);
			}

			holder.tvSer.setVisibility(View.GONE);

			if (flags.SN != null && !flags.SN.equalsIgnoreCase("0")) {
				holder.tvSer.setVisibility(View.VISIBLE);
			}

			holder.tvRcDown.setVisibility(View.GONE);
			holder.tvRcUp.setVisibility(View.GONE);

			if (flags.RC != null && !flags.RC.equalsIgnoreCase("0")) {
				holder.tvRcDown.setVisibility(View.VISIBLE);
				// RC alone hides attrLayout. A null AU, SN or MEM counts as unset.
				if ((flags.AU == null || flags.AU.equalsIgnoreCase("0"))
						&& (flags.SN == null || flags.SN.equalsIgnoreCase("0"))
						&& (flags.MEM == null || flags.MEM.equalsIgnoreCase("0"))) {
					holder.attrLayout.setVisibility(View.GONE);
				}
			}

			holder.tvMem.setVisibility(View.GONE);

			if (flags.MEM != null && !flags.MEM.equalsIgnoreCase("0")) {
				holder.tvMem.setVisibility(View.VISIBLE);

			}

			// With SN and RC set and AU and MEM unset, the RC badge moves to the upper slot. For
			// example, SN "1", RC "1", AU "0" and MEM null show tvSer and tvRcUp and hide
			// tvRcDown. attrLayout stays visible because SN is set.
			if (holder.tvSer.getVisibility() == View.VISIBLE
					&& holder.tvAU.getVisibility() == View.GONE
					&& holder.tvMem.getVisibility() == View.GONE
					&& holder.tvRcDown.getVisibility() == View.VISIBLE) {
				holder.tvRcDown.setVisibility(View.GONE);

				holder.tvRcUp.setVisibility(View.VISIBLE);
			}

		} catch (Exception ex) {
			BeckettCustomLog.error(ex);
		}
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so the RecyclerView shows nothing instead of throwing.
		if (list == null || list.isEmpty()) {
			return 0;
		}
		return list.size();
	}

	/**
	 * The action argument is "CARD_VIEW", "IMAGE_VIEW" or "BUY_PRICING", depending on which view
	 * was tapped.
	 */
	public interface OnItemClickListener {
		void onItemClick(OpgSearchResultRows item, String action,
				BeckettFeedViewHolder holder, int position);
	}

	public interface OnItemLongClickListener {

		void onItemLongClick(OpgSearchResultRows item, int position);
	}

	public class BeckettFeedViewHolder extends RecyclerView.ViewHolder
			implements View.OnLongClickListener {

		public ImageView imageView;

		public TextView titleTv;

		public TextView tvBkt;

		public View seperator;

		public View seperator2;

		public TextView tvPrintRun;

		public TextView tvHaves;

		public TextView tvWants;

		public TextView tvSer;

		public RelativeLayout cardLayout;

		public ImageView ivSelect;

		public TextView tvCa;

		public TextView tvAU;

		public TextView tvMem;

		public TextView tvRcUp;

		public TextView tvMemDown;

		public TextView tvSerDown;

		public TextView tvRcDown;

		protected RelativeLayout attrLayout;

		RecyclerView recyclerView;

		ViewAnimator animator;

		LinearLayout wantsLayout;

		LinearLayout haveLayout;

		LinearLayout printRunLayout;

		public TextView tvPriceChange;

		BeckettFeedViewHolder holder;

		/**
		 * If ButterKnife.bind throws, the error is logged and the view fields stay null. The
		 * adapter's later uses of those fields then throw inside its own try blocks.
		 */
		public BeckettFeedViewHolder(View itemView) {
			super(itemView);
			try {
				ButterKnife.bind(this, itemView);
			} catch (Exception e) {
				BeckettCustomLog.error(e);
			}
		}

		/**
		 * Listeners are set again on every bind, so each click reports the item and position of
		 * the row bound most recently.
		 */
		public void bindClick(final OpgSearchResultRows item,
				final OnItemClickListener listener,
				final BeckettFeedViewHolder holder, final int pos) {
			try {
				cardLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						listener.onItemClick(item, "CARD_VIEW", holder, pos);
					}
				});

				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.onItemClick(item, "IMAGE_VIEW", holder, pos);
					}
				});

				tvBkt.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Only the exact text "BUY PRICING" gives BUY_PRICING. A price range or
						// "VIEW PRICING" gives CARD_VIEW.
						String tempStr = tvBkt.getText().toString().trim();

						if (tempStr.equalsIgnoreCase("BUY PRICING"))
							listener.onItemClick(item, "BUY_PRICING", holder,
									pos);
						else
							listener.onItemClick(item, "CARD_VIEW", holder,
									pos);
					}
				});

			} catch (Exception ex) {
				BeckettCustomLog.error(ex);
			}

		}

		/**
		 * Returning true consumes the long press, so the card's click listener does not also fire.
		 */
		public void bindLongClick(final OpgSearchResultRows item,
				final OnItemLongClickListener listener, final int pos) {
			cardLayout.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					listener.onItemLongClick(item, pos);
					return true;
				}
			});
		}

		public void setHolder(BeckettFeedViewHolder holder) {
			this.holder = holder;
		}

		/**
		 * Toggles only the tick's visibility and leaves the row's selected flag unchanged, so the
		 * next bind restores the tick from isSelected.
		 */
		@Override
		public boolean onLongClick(View v) {

			if (ivSelect.getVisibility() != View.VISIBLE) {
				ivSelect.setVisibility(View.VISIBLE);
			} else {
				ivSelect.setVisibility(View.GONE);
			}

			return true;
		}

	}

	/**
	 * Flips the row's selected flag, moves count by one and rebinds all rows. If the position is
	 * invalid, the error is logged and count is returned unchanged.
	 */
	public int setSelected(int position) {
		try {

			if (list.get(position).isSelected()) {
				list.get(position).setSelected(false);
				count = count - 1;
			} else {
				list.get(position).setSelected(true);
				count = count + 1;
			}

			notifyDataSetChanged();

		} catch (Exception ex) {
			BeckettCustomLog.error(ex);
		}

		return count;
	}

	/**
	 * count is set inside the loop, so with an empty list it keeps its previous value.
	 */
	public void removeAllSelectedItem() {
		try {

			for (int i = 0; i < list.size(); i++) {
				list.get(i).setSelected(false);
				count = 0;
			}

			notifyDataSetChanged();

		} catch (Exception ex) {
			BeckettCustomLog.error(ex);
		}

	}

	/**
	 * As in removeAllSelectedItem, count becomes the list size only when the list has at least one
	 * row.
	 */
	public void selectAllItem() {
		try {

			for (int i = 0; i < list.size(); i++) {
				list.get(i).setSelected(true);
				count = list.size();
			}

			notifyDataSetChanged();

		} catch (Exception ex) {
			BeckettCustomLog.error(ex);
		}

	}

	/**
	 * is_liked is stored as the string "true", and like_count takes the caller's string as given.
	 */
	public void likedItem(int currentPosition, String count) {
		try {

			list.get(currentPosition).is_liked = "true";
			list.get(currentPosition).like_count = count;
			notifyDataSetChanged();
		} catch (Exception ex) {
			BeckettCustomLog.error(ex);

		}

	}

	public void updateShareCount(int currentPosition, String count) {
		try {

			list.get(currentPosition).share_count = count;

			notifyDataSetChanged();
		} catch (Exception ex) {
			BeckettCustomLog.error(ex);

		}

	}

	public void unlikedItem(int currentPosition, String count) {
		try {

			list.get(currentPosition).is_liked = "false";
			list.get(currentPosition).like_count = count;
			notifyDataSetChanged();
		} catch (Exception ex) {
			BeckettCustomLog.error(ex);

		}

	}

	/**
	 * Keeps at most one row share-selected: the previously marked row is cleared unless it is -1
	 * or the same position. For example, with 2 marked, addItem(5) clears row 2 and marks row 5.
	 */
	public void addItem(int currentPosition) {
		try {

			if (selectedPostion != -1 && selectedPostion != currentPosition)
				list.get(selectedPostion).setShareSlected(false);

			selectedPostion = currentPosition;
			list.get(currentPosition).setShareSlected(true);

			notifyDataSetChanged();
		} catch (Exception ex) {
			BeckettCustomLog.error(ex);

		}

	}

	/**
	 * selectedPostion goes to -1 even when a different row was the marked one.
	 */
	public void removeItem(int currentPosition) {
		try {

			selectedPostion = -1;
			list.get(currentPosition).setShareSlected(false);

			notifyDataSetChanged();
		} catch (Exception ex) {
			BeckettCustomLog.error(ex);

		}

	}

	/**
	 * Clears the share flag on every row and resets the marker to -1.
	 */
	public void removeAllItem() {
		try {

			selectedPostion = -1;
			for (int i = 0; i < list.size(); i++)
				list.get(i).setShareSlected(false);

			notifyDataSetChanged();
		} catch (Exception ex) {
			BeckettCustomLog.error(ex);

		}

	}

}
