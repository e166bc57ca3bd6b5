/*
 * Renders saved marketplace addresses as cards showing the name, street lines and a
 * city/state/zip/country line, and passes card and edit-icon taps to a listener. At construction
 * it parses each object of a JSON array into a States entry with Gson. That list is used only to
 * turn a state_id into an abbreviation when an address has no state text. Exceptions in the
 * constructor and in getView are logged and swallowed. A failed parse therefore leaves a partial
 * or empty state list, and a failed bind returns the row as far as it was filled.
 */
package com.obbelia.adapters.marketplace;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.obbelia.R;
import com.obbelia.entity.marketplace.MP_AddressListResp;
import com.obbelia.ui.marketplace.MarketPlaceAddressFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;

public class MarketPlaceAddressAdapter extends ArrayAdapter<MP_AddressListResp.Address> {
    /**
     * Backing list read directly by getCount and getView; the same list is also handed to the
     * ArrayAdapter superclass.
     */
    private ArrayList<MP_AddressListResp.Address> listOfOrder;
    private Context context;
    /**
     * Each adapter holds an inflater from its own context.
     */
    private LayoutInflater inflater;
    private static long mLastClickTime = 0;
    /**
     * The fragment passed to the constructor, which therefore has to implement
     * OnItemClickListener; bindClick hands it to every row.
     */
    private OnItemClickListener listener = null;
    /**
     * Filled once in the constructor, in JSON array order, and searched linearly by id in getView.
     */
    private ArrayList<MP_AddressListResp.States> usstatelist= new ArrayList<>();
    private JSONArray usjsonArray;
    private Gson gson=new Gson();

    public MarketPlaceAddressAdapter(Context context, int resource, ArrayList<MP_AddressListResp.Address> objects, JSONArray usjsonArray, MarketPlaceAddressFragment listener) {
        super(context, resource, objects);
        try{
        this.context = context;
        this.listOfOrder = objects;
        this.listener=listener;
        this.usjsonArray=usjsonArray;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null usjsonArray throws here and the exception is caught, so the state list stays
        // empty and no state_id can be resolved. The other fields are assigned before this loop
        // and are set either way.
        for(int i=0;i<this.usjsonArray.length();i++)
        {
            // Each element goes through its JSON text into Gson. If getJSONObject fails on an
            // element, the loop stops and only the states parsed so far are kept.
            MP_AddressListResp.States temp=gson.fromJson(this.usjsonArray.getJSONObject(i).toString(), MP_AddressListResp.States.class);
            usstatelist.add(temp);
        }
        }
        catch (Exception e)
        {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * An overload that returns its argument as given; it does not replace the inherited
     * getItem(int).
     */
    public MP_AddressListResp.Address getItem(MP_AddressListResp.Address item) {
        return item;
    }




    @Override
    public int getCount() {
        // The count comes from listOfOrder, so every position passed to getView indexes that list.
        return this.listOfOrder.size();
    }



    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        try{
        MarketPlaceAddViewHolder holder;
        if (convertView == null) {
            // New rows inflate the card layout once and cache all their views in the tag holder;
            // recycled rows reuse that holder.
            convertView = inflater.inflate(R.layout.item_marketplace_address, null);

            holder = new MarketPlaceAddViewHolder();
            holder.layTitle = (RelativeLayout) convertView.findViewById(R.id.layTitle);
            holder.txttitle = (TextView) convertView.findViewById(R.id.txttitle);
            holder.txtAddress1 = (TextView) convertView.findViewById(R.id.txtAddress1);
            holder.txtAddress2 = (TextView) convertView.findViewById(R.id.txtAddress2);
            holder.txtAddress3 = (TextView) convertView.findViewById(R.id.txtAddress3);
            holder.cb_shipping = (AppCompatCheckBox) convertView.findViewById(R.id.cb_shipping);
            holder.cb_billing = (AppCompatCheckBox) convertView.findViewById(R.id.cb_billing);
            holder.cb_billing = (AppCompatCheckBox) convertView.findViewById(R.id.cb_billing);
            holder.cb_billing = (AppCompatCheckBox) convertView.findViewById(R.id.cb_billing);
            holder.imgEdit = (ImageView) convertView.findViewById(R.id.imgEdit);
            holder.cardLayout = (RelativeLayout) convertView.findViewById(R.id.cardLayout);
            holder.ivSelect = (ImageView) convertView.findViewById(R.id.ivSelect);

            convertView.setTag(holder);
        } else {
            holder = (MarketPlaceAddViewHolder) convertView.getTag();
        }


            // Names are joined with one space, and a null part appears as the text null.
            holder.txttitle.setText(listOfOrder.get(position).getFirst_name()+" "+listOfOrder.get(position).getLast_name());
            holder.txtAddress1.setText(listOfOrder.get(position).getStreet_1());

            // Street 2 is shown only when it is non-null and non-empty. Both branches set the
            // visibility because a recycled row may have been hidden before.
            if(listOfOrder.get(position).getStreet_2() != null && listOfOrder.get(position).getStreet_2().length() > 0){
                holder.txtAddress2.setVisibility(View.VISIBLE);
                holder.txtAddress2.setText(listOfOrder.get(position).getStreet_2());
            }else{
                holder.txtAddress2.setVisibility(View.GONE);
            }

            // The state part is picked by priority: state text, then us_state, then a lookup of
            // state_id. For example, with state empty and us_state "NY", the line reads city, NY,
            // zip and country, each separated by one space.
            if(listOfOrder.get(position).getState()!=null && !listOfOrder.get(position).getState().equalsIgnoreCase(""))
            {
                holder.txtAddress3.setText(listOfOrder.get(position).getCity()+" "+listOfOrder.get(position).getState()+" "+listOfOrder.get(position).getZipcode()+" "+listOfOrder.get(position).getCountry());
            }else if (listOfOrder.get(position).getUs_state()!=null && !listOfOrder.get(position).getUs_state().equals(""))
                {
                    holder.txtAddress3.setText(listOfOrder.get(position).getCity()+" "+listOfOrder.get(position).getUs_state()+" "+listOfOrder.get(position).getZipcode()+" "+listOfOrder.get(position).getCountry());
                }
            else if(listOfOrder.get(position).getState_id()!=null) {
                // If no entry's id matches, the third line shows the address without a state.
                holder.txtAddress3.setText(listOfOrder.get(position).getCity() + " " + listOfOrder.get(position).getZipcode() + " " + listOfOrder.get(position).getCountry());
                for (int i = 0; i < usstatelist.size(); i++) {
                    // Ids are compared ignoring case, and the first match supplies the
                    // abbreviation. A state entry with a null id throws here; the outer catch then
                    // skips the rest of the bind, including bindClick.
                    if (usstatelist.get(i).getId().equalsIgnoreCase(listOfOrder.get(position).getState_id())) {
                        holder.txtAddress3.setText(listOfOrder.get(position).getCity() + " " + usstatelist.get(i).getAbbrev() + " " + listOfOrder.get(position).getZipcode() + " " + listOfOrder.get(position).getCountry());
                        break;
                    }
                }
            }else{
                // Reached only when state and us_state are null or empty and state_id is null. The
                // state part is then left out.
                holder.txtAddress3.setText(listOfOrder.get(position).getCity() + " " + listOfOrder.get(position).getZipcode() + " " + listOfOrder.get(position).getCountry());

            }

            // Listeners are re-attached on every bind so that a recycled card reports its current
            // address and position.
            holder.bindClick(listOfOrder.get(position),listener,holder,position);

        }catch (Exception e)
        {
            // Rows whose bind throws are still returned, holding whatever text and listeners they
            // had before.
            BeckettCustomLog.error(e);
        }
        return convertView;
    }


    public static class MarketPlaceAddViewHolder {

        public RelativeLayout layTitle;
        public TextView txttitle, txtAddress1, txtAddress2,txtAddress3;
        public AppCompatCheckBox cb_shipping, cb_billing;
        public ImageView imgEdit, ivSelect;
        public RelativeLayout cardLayout;

        /**
         * Attaches the listeners to mainholder's views rather than to this instance. Each listener
         * captures the item and position from this bind.
         */
        public void bindClick(final MP_AddressListResp.Address item,MarketPlaceAddressAdapter.OnItemClickListener listener,MarketPlaceAddViewHolder mainholder,final int pos) {

                mainholder.cardLayout.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        // The view id passed as the last argument tells the listener which control
                        // was tapped.
                        listener.onItemClick(item,mainholder,pos,R.id.cardLayout);
                    }
                });

                mainholder.imgEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // An edit tap is reported with R.id.tvEdit, not the icon's own id, so the
                        // listener must check for tvEdit.
                        listener.onItemClick(item,mainholder,pos,R.id.tvEdit);

                    }
                });

            }

    }


    /**
     * item, holder and pos identify the tapped row, and id is R.id.cardLayout for the card or
     * R.id.tvEdit for edit.
     */
    public interface OnItemClickListener {
        void onItemClick(MP_AddressListResp.Address item,MarketPlaceAddViewHolder holder,int pos,int id);
    }

}
