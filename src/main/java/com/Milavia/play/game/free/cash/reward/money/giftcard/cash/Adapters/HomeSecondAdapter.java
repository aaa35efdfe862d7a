/*
 * Shows each second banner as one row of list_home_second. The row gets the banner's title, and
 * its image comes from a local drawable whose name is derived from the banner's image string. The
 * drawable lookup runs on every bind, and nothing is cached between rows.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.R;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalHomeSecond.Response;

import java.util.List;

/**
 * Binds each second banner to a row of list_home_second: its title, and the drawable named by the
 * last part of its image (without extension) when the app has one.
 */
public class HomeSecondAdapter extends RecyclerView.Adapter<HomeSecondAdapter.MyViewHolder> {

    Context context;
    /**
     * Stored by reference; the caller must notify the adapter after changing it.
     */
    List<Response> bannerList;

    public HomeSecondAdapter(Context context, List<Response> bannerList) {
        this.context = context;
        this.bannerList = bannerList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        ImageView imgBanner;

        public MyViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.tv_home_second_title);
            imgBanner = view.findViewById(R.id.img_home_second);
        }
    }

    @Override
    public HomeSecondAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_home_second, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final HomeSecondAdapter.MyViewHolder holder, final int position) {
        holder.txtTitle.setText(bannerList.get(position).getTitle());
        // getImage must be non-null, since the substring and split below run on it.
        String image = bannerList.get(position).getImage();
        // Takes the text after the last '/', then drops everything from the first dot onwards. For
        // example, "images/offer_one.png" gives "offer_one". With no '/', lastIndexOf returns -1,
        // so the whole string is used. getIdentifier returns 0 when no drawable has that name.
        int img = context.getResources().getIdentifier(image.substring(image.lastIndexOf('/') + 1).split("\\.")[0],
                "drawable", context.getPackageName());
        // Without such a drawable the layout's coloured background stays.
        if (img != 0) {
            holder.imgBanner.setImageResource(img);
        }
    }

    @Override
    public int getItemCount() {
        // bannerList must be non-null or this throws.
        return bannerList.size();
    }
}
