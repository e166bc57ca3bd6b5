/*
 * Lists the browse attributes of one sport as tappable names; a tap opens a marketplace search
 * screen filtered by that attribute. onBindViewHolder sets each row's name and wires its click
 * through the holder's bind. The click handler fills the adapter-level filter fields and puts them
 * in a Bundle together with the sport id and name given to the constructor. It then swaps a new
 * search fragment into the home container on the back stack and, last, notifies the listener.
 */
package com.obbelia.adapters.marketplace;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.marketplace.MP_BrowseAttribute_model;
import com.obbelia.ui.marketplace.MarketPlaceSearchFragment;

import java.util.ArrayList;

public class MP_SportAttributes_adapter extends RecyclerView.Adapter<MP_SportAttributes_adapter.PreferencesViewHolder> {

    private ArrayList<MP_BrowseAttribute_model> list;
    private final OnItemClickListener listener;
    private final Context context;
    private FragmentManager fragmentManager;
    private String sportid,sportname;



    /**
     * The sport and sportname arguments are sent unchanged on every tap as sport_id and
     * sport_name, apart from the per-row sports id sent as sport.
     */
    public MP_SportAttributes_adapter(ArrayList<MP_BrowseAttribute_model> list, Context mContext, OnItemClickListener listener, FragmentManager manager, String sport, String sportname) {
        this.list = list;
        this.context = mContext;
        this.fragmentManager = manager;
        this.listener = listener;
        this.sportid = sport;
        this.sportname = sportname;

    }


    @Override
    public PreferencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.marketplace_sportsattributes_adapter, parent, false);
        return new PreferencesViewHolder(v);

    }

    /**
     * These filter values belong to the adapter, not to a row. Year and term are cleared on each
     * tap, so a tapped row with an empty year or term sends an empty value.
     */
    private String yearstart="",term="",sport="",attr="";

    @Override
    public void onBindViewHolder(final PreferencesViewHolder holder, final int position) {
        MP_BrowseAttribute_model model = list.get(position);

        holder.TV_attributesname.setText(model.getName());
        // The position is captured at bind time, and the click handler reads the list again at
        // that position instead of using the item. The list must therefore not shift between
        // binding and a tap, or the filters and the listener's item can come from different
        // entries.
        holder.bind(list.get(position),listener,position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);


    }

    public class PreferencesViewHolder extends RecyclerView.ViewHolder {

        public TextView TV_attributesname;


        public PreferencesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final MP_BrowseAttribute_model item, final OnItemClickListener listener,  final int pos) {
            TV_attributesname.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {

                    // getYear_start and getTerm must not return null. An empty string sends an
                    // empty value.
                    yearstart = "";
                    term = "";
                    if(!list.get(pos).getYear_start().equals(""))
                        yearstart = list.get(pos).getYear_start();

                    if(!list.get(pos).getTerm().equals(""))
                        term = list.get(pos).getTerm();

                    sport = list.get(pos).getSportsid();
                    // A non-numeric sports id such as "abc" or "3." is sent as an empty string;
                    // "12" or "12.5" passes through.
                    if(!checkString(sport))
                        sport="";
                    attr = list.get(pos).getAttr();
                    MarketPlaceSearchFragment fragmentCampaign = new MarketPlaceSearchFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("sport",sport);
                    bundle.putString("year",yearstart);
                    bundle.putString("term",term);
                    bundle.putString("attr",attr);
                    bundle.putSerializable("browseby","yes");
                    bundle.putSerializable("sport_id",sportid);
                    bundle.putSerializable("sport_name",sportname);
                    fragmentCampaign.setArguments(bundle);
                    // replace removes whatever fragment the home container holds, and
                    // addToBackStack lets Back return to this list. commit only schedules the
                    // change, so the listener below runs before the search screen appears.
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragmentCampaign).addToBackStack(null).commit();



                    listener.onItemClick(item, pos);
                }
                });


        }

        // True when the id is a plain number (optionally with a decimal part)
        private boolean checkString(String id){
            // matches must fit the whole string: "7" and "7.25" pass, while "-7", "7." and an
            // empty string fail.
            if (id.matches("\\d+(?:\\.\\d+)?"))
                return true;
                return false;
        }

    }


    /**
     * Called with the tapped attribute and its row position after the search fragment transaction
     * has been committed.
     */
    public interface OnItemClickListener {
        void onItemClick(MP_BrowseAttribute_model item,  int pos);
    }
}
