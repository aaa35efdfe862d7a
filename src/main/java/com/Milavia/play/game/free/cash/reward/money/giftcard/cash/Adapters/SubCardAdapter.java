/*
 * Lists the price options of one gift card and records which one the user has picked. A tap copies
 * the option's price, description, coin count and id into static members of RewardDetailFragment.
 * It also stores the tapped index and rebinds every row, so only the chosen row gets the primary
 * tint and the rest turn gray. Row 0 starts out highlighted, but the detail fields are filled only
 * after a tap.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Fragments.RewardDetailFragment;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.R;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalSubCardDetails.Response;

import java.util.List;

public class SubCardAdapter extends RecyclerView.Adapter<SubCardAdapter.MyViewHolder>  {

    Context context;
    List<Response> cardlist;
    /**
     * Index of the highlighted row, starting at 0.
     */
    private int selected_position = 0;
    private int refreshRound = 0;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtCardPrice;

        public MyViewHolder(View view) {
            super(view);

            txtCardPrice = view.findViewById(R.id.tv_gift_price_option);

        }
    }

    public SubCardAdapter(Context context, List<Response> cardlist) {
        this.context = context;
        this.cardlist = cardlist;
    }

    @Override
    public SubCardAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_giftcard_details, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SubCardAdapter.MyViewHolder holder, final int position) {

        holder.txtCardPrice.setText(cardlist.get(position).getPrice());

        // setBackgroundTintList needs API 21, so on older devices rows show only their price, with
        // no click handling and no highlight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            holder.txtCardPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // These static views must already be assigned by RewardDetailFragment before
                    // any option is tapped.
                    RewardDetailFragment.txtSubPrice.setText(cardlist.get(position).getPrice());
                    RewardDetailFragment.txtSubDisc.setText(cardlist.get(position).getDescription());
                    // A coin value of 500, for example, shows as "500 Coins".
                    RewardDetailFragment.txtSubCoins.setText(cardlist.get(position).getCoins()+" Coins");
                    RewardDetailFragment.giftId = cardlist.get(position).getId();
                    RewardDetailFragment.cardCoins=cardlist.get(position).getCoins();
                    if (position != -1) {
                        selected_position = position;
                        // A full rebind is what moves the highlight, since the old selected row
                        // has to be redrawn gray.
                        notifyDataSetChanged();
                    }

                }
            });

            if (selected_position == position) {
                holder.txtCardPrice.setBackgroundTintList(context.getResources().getColorStateList(R.color.colorPrimary));

            } else {
                holder.txtCardPrice.setBackgroundTintList(context.getResources().getColorStateList(R.color.gray));

            }

        }
    }

    @Override
    public int getItemCount() {
        return cardlist.size();
    }

}
