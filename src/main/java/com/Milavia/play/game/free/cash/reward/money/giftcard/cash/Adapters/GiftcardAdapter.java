/*
 * Shows each gift card from the catalogue as one list_giftcard cell, with the card's name and a
 * logo chosen by matching that name. Taps are forwarded to the listener given to
 * setOnItemClickListener, and the cell's position is passed along. The list is stored by reference
 * and never copied, so the caller owns it. After changing the list, the caller must call the
 * adapter's notify methods.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.R;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalGiftcard.Response;

import java.util.List;

/**
 * One grid cell per gift card: its name and a logo picked by name. A tap hands the position to the
 * listener set with setOnItemClickListener.
 */
public class GiftcardAdapter extends RecyclerView.Adapter<GiftcardAdapter.MyViewHolder> {

    /**
     * This is the caller's own list; its size and order drive what is displayed.
     */
    List<Response> cardList;
    Context context;
    /**
     * Stays null until setOnItemClickListener is called; until then taps do nothing.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    public GiftcardAdapter(List<Response> cardList, Context context) {
        this.cardList = cardList;
        this.context = context;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtCardName;
        ImageView imgCard;

        public MyViewHolder(View view) {
            super(view);
            txtCardName = view.findViewById(R.id.tv_giftcard_name);
            imgCard = view.findViewById(R.id.img_giftcard);
        }
    }

    @Override
    public GiftcardAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_giftcard, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final GiftcardAdapter.MyViewHolder holder, final int position) {
        // getGiftcashname must be non-null. Trimming lets " Amazon " match the Amazon branch.
        String name = cardList.get(position).getGiftcashname().trim();
        holder.txtCardName.setText(name);

        // A name outside this list keeps the layout's default logo.
        if (name.equalsIgnoreCase("PayPal")) {
            holder.imgCard.setImageResource(R.drawable.paypal_new);
        } else if (name.equalsIgnoreCase("Amazon")) {
            holder.imgCard.setImageResource(R.drawable.amazon_new);
        } else if (name.equalsIgnoreCase("Google play")) {
            holder.imgCard.setImageResource(R.drawable.play_new);
        } else if (name.equalsIgnoreCase("Netflix")) {
            holder.imgCard.setImageResource(R.drawable.ic_netflix);
        } else if (name.equalsIgnoreCase("iTunes")) {
            holder.imgCard.setImageResource(R.drawable.itunes_new);
        } else if (name.equalsIgnoreCase("Playstation Network")) {
            holder.imgCard.setImageResource(R.drawable.playstation_new);
        } else if (name.equalsIgnoreCase("Steam")) {
            holder.imgCard.setImageResource(R.drawable.steam_new);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The parent argument is always null, so a receiver must not use it. Both
                    // position and id carry the position captured at bind time; that value stays
                    // correct only if the adapter is rebound after items are inserted or removed.
                    onItemClickListener.onItemClick(null, view, position, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // cardList must be non-null or this throws.
        return cardList.size();
    }
}
