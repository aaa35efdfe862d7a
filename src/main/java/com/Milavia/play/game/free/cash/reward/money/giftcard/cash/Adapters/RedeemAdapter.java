/*
 * Binds a list of redeem records to rows that show each record's price, gift name, status, coupon
 * code, date and a brand icon. onCreateViewHolder inflates a row and MyViewHolder finds its views
 * once. onBindViewHolder then fills those views from the record at the given position. Each branch
 * in the binding resets a view it does not fill, because RecyclerView reuses rows across
 * positions. The date goes through parseDateToddMMyyyy before display.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.R;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalAllRedeem.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RedeemAdapter extends RecyclerView.Adapter<RedeemAdapter.MyViewHolder> {

    Context context;
    /**
     * Held by reference, not copied, so getItemCount and binding always read the list's current
     * contents.
     */
    List<Response> redeemList;


    public RedeemAdapter(Context context, List<Response> redeemList) {
        this.context = context;
        this.redeemList = redeemList;
    }

    /**
     * Looks up each view once per inflated row, so rebinding a recycled row does no further
     * lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtGiftType, txtPrice, txtStatus, txtCode, txtDate;
        ImageView imgRedeem;

        public MyViewHolder(View view) {
            super(view);
            txtGiftType = view.findViewById(R.id.tv_redeem_type);
            txtPrice = view.findViewById(R.id.tv_redeem_price);
            imgRedeem = view.findViewById(R.id.img_redeem_icon);
            txtDate = view.findViewById(R.id.tv_redeem_date);
            txtStatus = view.findViewById(R.id.tv_redeem_status);
            txtCode = view.findViewById(R.id.tv_redeem_code);

        }
    }

    @Override
    public RedeemAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_usr_redeem, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RedeemAdapter.MyViewHolder holder, final int position) {

        holder.txtPrice.setText(redeemList.get(position).getGiftcardPrice());
        holder.txtGiftType.setText(redeemList.get(position).getGiftCardName());
        // A blank or whitespace-only code clears the code view and its copy listener, which a
        // recycled row may still hold from an earlier record.
        if(!redeemList.get(position).getCouponcodes().trim().equalsIgnoreCase("")){
            try {

                holder.txtCode.setText(redeemList.get(position).getCouponcodes());
                // The listener reads the code from the view at click time rather than from the
                // record, so it copies whatever code the row currently shows.
                holder.txtCode.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        ClipboardManager clipboard = (ClipboardManager)
                                context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // "label" is only the clip's description; the pasted text is the displayed
                        // code.
                        ClipData clip = ClipData.newPlainText("label", holder.txtCode.getText().toString());
                        clipboard.setPrimaryClip(clip);

                        Toast.makeText(context, context.getString(R.string.copy), Toast.LENGTH_SHORT).show();
                        return true;

                    }
                });
            } catch (Exception e) {

            }
        } else {
            holder.txtCode.setText("");
            holder.txtCode.setOnLongClickListener(null);
        }

        holder.txtStatus.setText(redeemList.get(position).getGiftcardstatus());
        // A blank or whitespace-only timestamp clears the date view instead of parsing it, so a
        // recycled row never keeps an earlier record's date.
        if(!redeemList.get(position).getDatetime().trim().equalsIgnoreCase("")){
            holder.txtDate.setText(parseDateToddMMyyyy(redeemList.get(position).getDatetime()));
        } else {
            holder.txtDate.setText("");

        }

        // Names are trimmed and compared ignoring case. A name outside this list clears the image.
        if(redeemList.get(position).getGiftCardName().trim().equalsIgnoreCase("PayPal")){
            holder.imgRedeem.setImageResource(R.drawable.ic_paypal);
        }else if(redeemList.get(position).getGiftCardName().trim().equalsIgnoreCase("Amazon")){
            holder.imgRedeem.setImageResource(R.drawable.ic_amazon);
        }  else if(redeemList.get(position).getGiftCardName().trim().equalsIgnoreCase("Google play")){
                    holder.imgRedeem.setImageResource(R.drawable.ic_gpay);
        }  else if(redeemList.get(position).getGiftCardName().trim().equalsIgnoreCase("Netflix")){
            holder.imgRedeem.setImageResource(R.drawable.ic_netflix);
        }  else if(redeemList.get(position).getGiftCardName().trim().equalsIgnoreCase("iTunes")){
            holder.imgRedeem.setImageResource(R.drawable.ic_itune);
        } else if(redeemList.get(position).getGiftCardName().trim().equalsIgnoreCase("Playstation Network")){
            holder.imgRedeem.setImageResource(R.drawable.ic_psn);
        } else if(redeemList.get(position).getGiftCardName().trim().equalsIgnoreCase("Steam")){
            holder.imgRedeem.setImageResource(R.drawable.ic_steam);
        } else {
            // Clearing the image matters because a recycled row could otherwise still show the
            // icon from an earlier brand.
            holder.imgRedeem.setImageDrawable(null);
        }


    }

    @Override
    public int getItemCount() {
        return redeemList.size();
    }

    /**
     * Reformats a server timestamp, keeping its 24-hour time. Text after the seconds is ignored,
     * and unparseable input returns null.
     */
    public String parseDateToddMMyyyy(String time) {
        // MMM gives a short month name in the device's default locale, and HH prints hours 00 to
        // 23.
        String outputPattern = "dd-MMM-yyyy HH:mm";
        // kk reads hours 1 to 24, so an input time of 24:00:00 parses as midnight and prints as
        // 00:00.
        String inputPattern = "yyyy-MM-dd kk:mm:ss";
        // Both formats use the same default time zone, so the hour and minute pass through
        // unchanged and only the layout changes.
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String formattedDate = null;

        try {
            date = inputFormat.parse(time);
            formattedDate = outputFormat.format(date);
        } catch (ParseException e) {
            // On failure formattedDate stays null and the stack trace goes to the log.
            e.printStackTrace();
        }
        return formattedDate;
    }
}
