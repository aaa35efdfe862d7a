/*
 * Shows one reward card's details and lets the user start a redemption. onCreateView inflates the
 * layout and clears the shared card fields. It then fires two asynchronous requests: getWallet
 * stores the user's coin balance, and getSubCardDetails fills the header, the card price and gift
 * id used by the redeem button, and a horizontal list of the returned items. The redeem button
 * compares the two coin strings at click time and opens Withdraw_popup with the gift id only when
 * the balance covers the price; otherwise it shows a toast that depends on the stored login
 * status.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Fragments;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Adapters.SubCardAdapter;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Popup.Withdraw_popup;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.R;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.Constant;
import com.facebook.FacebookSdk;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.CBack;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Constants;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalSubCardDetails.ModalSubCardDetails;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalSubCardDetails.Response;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalWallet.ModalWallet;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RewardDetailFragment extends Fragment {

    /**
     * Each successful details answer replaces this list rather than appending to it, and the new
     * list is handed to SubCardAdapter.
     */
    private List<Response> cardList = new ArrayList<>();
    private LinearLayout btnRedeem;
    ImageView imgBack;
    private SubCardAdapter mAdapter;
    private RecyclerView recyclerView;
    /**
     * Read from the login preferences in onCreateView before getWallet runs, because the wallet
     * request sends it; it is empty when no uid is stored.
     */
    private String userid;
    /**
     * imgSubCard receives a brand background, while showDeta and noDeta are switched as an
     * opposite pair by the details answer.
     */
    LinearLayout imgSubCard,noDeta;
    CardView showDeta;
    /**
     * Static, so after each onCreateView these point at the views of the most recently inflated
     * layout, and other classes can reach them without a fragment reference.
     */
    public static TextView txtSubPrice, txtSubCoins, txtSubDisc, txtOpt1, txtOpt2, txtOpt3;
    /**
     * Strings holding integer counts, filled by the two network callbacks. Static, so they keep
     * their last values after this fragment is gone; each new view clears the card's two.
     */
    public static String userCoins, cardCoins, giftId;

    public RewardDetailFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reward_detail, container, false);

        // Constant.loginSharedPreferences must already be assigned before this view is created,
        // because it is dereferenced here.
        userid = Constant.loginSharedPreferences.getString(Constant.uid, "");

        imgSubCard = view.findViewById(R.id.ll_sub_giftcard_back);
        txtSubPrice = view.findViewById(R.id.tv_sub_card_price);
        txtSubCoins = view.findViewById(R.id.tv_sub_card_coins);
        txtOpt1 = view.findViewById(R.id.tv_sub_optoin_one);
        txtOpt2 = view.findViewById(R.id.tv_sub_optoin_two);
        txtOpt3 = view.findViewById(R.id.tv_sub_optoin_three);
        txtSubDisc = view.findViewById(R.id.tv_sub_card_disc);
        btnRedeem = view.findViewById(R.id.btn_sub_card_redeem);
        imgBack = view.findViewById(R.id.img_back);
        showDeta = view.findViewById(R.id.ll_show_deta);
        noDeta = view.findViewById(R.id.ll_no_deta);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back returns to the previous entry of the parent manager's back stack instead of
                // finishing the activity.
                getParentFragmentManager().popBackStack();
            }
        });

        // Both requests are asynchronous. The redeem click reads whatever userCoins and cardCoins
        // hold at that moment; null until an answer fills them.
        cardCoins = null;
        giftId = null;
        // userCoins is not cleared, so a balance from an earlier view stays readable until this
        // request answers; with no network the request is skipped and the old value remains.
        getWallet();

        recyclerView = view.findViewById(R.id.recyclerView_giftcard_detail);
        btnRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both strings are parsed as decimal integers at click time. An equal balance is
                // enough to redeem; a value not loaded yet counts as not enough.
                if (userCoins != null && cardCoins != null && Integer.parseInt(userCoins) >= Integer.parseInt(cardCoins)) {
                    // giftId is set in the same success callback as cardCoins, so this passes the
                    // id of the card whose price was just compared.
                    Withdraw_popup withdrawPopup = new Withdraw_popup(getActivity(),giftId);
                    // A transparent window background lets the popup layout's own shape show
                    // instead of the default dialog frame.
                    withdrawPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    withdrawPopup.show();
                } else {
                    // Only the exact string "true" counts as logged in, and a missing value reads
                    // as empty and leads to the login prompt. Example: a logged-in user with 300
                    // coins facing a 500-coin card gets the not-enough-coins toast.
                    if (Constant.loginSharedPreferences.getString(Constant.LoginStatus, "").equals("true")) {
                        Toast.makeText(getActivity(), getString(R.string.not_enough_coin), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.login_continue), Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });

        // Called after the click listener is set, so a click before the answer arrives takes the
        // else branch because cardCoins is still null.
        getSubCardDetails();
        return view;
    }

    private void getSubCardDetails() {
        HashMap<String, Object> params = new HashMap<>();
        // getArguments() must carry a "cardId" string, and the request map uses the string index
        // "0" as its key.
        params.put("0", getArguments().getString("cardId"));

        // The dialog blocks interaction while the details load and is closed first in both
        // callbacks.
        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_wait));
        pd.show();

        Constants.getInstance().callMethod(Constants.getSubCardDetails, params, new CBack() {
            @Override
            public void success(String result) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                // When Gson yields null, the views keep their current state and only the dialog
                // has been closed.
                ModalSubCardDetails pojo = new Gson().fromJson(result, ModalSubCardDetails.class);
                if (pojo != null) {
                    // The status is trimmed and compared ignoring case, so " SUCCESS " also
                    // counts; any other value hides the details and shows the no-data view.
                    if (pojo.getStatus().trim().equalsIgnoreCase("success")) {
                        // Only the first response element picks the background. A name outside
                        // these six leaves the layout's default, and case is ignored, so "paypal"
                        // also selects the PayPal image.
                        if (pojo.getResponse().get(0).getGiftcashname().equalsIgnoreCase("PayPal")) {
                            imgSubCard.setBackgroundResource(R.drawable.paypal_new);
                        } else if (pojo.getResponse().get(0).getGiftcashname().equalsIgnoreCase("Amazon")) {
                            imgSubCard.setBackgroundResource(R.drawable.amazon_new);
                        } else if (pojo.getResponse().get(0).getGiftcashname().equalsIgnoreCase("Google play")) {
                            imgSubCard.setBackgroundResource(R.drawable.play_new);
                        } else if (pojo.getResponse().get(0).getGiftcashname().equalsIgnoreCase("iTunes")) {
                            imgSubCard.setBackgroundResource(R.drawable.itunes_new);
                        } else if (pojo.getResponse().get(0).getGiftcashname().equalsIgnoreCase("Steam")) {
                            imgSubCard.setBackgroundResource(R.drawable.steam_new);
                        } else if (pojo.getResponse().get(0).getGiftcashname().equalsIgnoreCase("Playstation Network")) {
                            imgSubCard.setBackgroundResource(R.drawable.playstation_new);
                        }

                        txtSubPrice.setText(pojo.getResponse().get(0).getPrice());
                        // A coins value of "500" shows as "500 Coins", while the raw string is
                        // what the redeem check parses.
                        txtSubCoins.setText(pojo.getResponse().get(0).getCoins() + " Coins");
                        txtSubDisc.setText(pojo.getResponse().get(0).getDescription());
                        cardCoins = pojo.getResponse().get(0).getCoins();
                        cardList = pojo.getResponse();
                        giftId = pojo.getResponse().get(0).getId();
                        showDeta.setVisibility(View.VISIBLE);
                        btnRedeem.setVisibility(View.VISIBLE);
                        noDeta.setVisibility(View.GONE);
                        mAdapter = new SubCardAdapter(getActivity(), cardList);
                        // Horizontal and not reversed; a new adapter is built on each answer
                        // instead of the old one being updated.
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(mAdapter);

                    } else {
                        showDeta.setVisibility(View.GONE);
                        btnRedeem.setVisibility(View.GONE);
                        noDeta.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void error(String result) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                // getString needs the fragment to be attached, so the toast is skipped once it has
                // no context; the toast itself uses the application context.
                if (getContext() != null)
                    Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getWallet() {
        // Without a connection no request is made, and userCoins keeps whatever value it held
        // before.
        if (!Constant.isNetworkConnected(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.internet), Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("0", userid);
        Constants.getInstance().callMethod(Constants.getWallet, params, new CBack() {
            @Override
            public void success(String result) {

                ModalWallet pojo = new Gson().fromJson(result, ModalWallet.class);

                if (pojo != null) {
                    // Only the first wallet entry's coin string is kept. Nothing on screen
                    // changes, because the value is read only by the redeem click.
                    userCoins = pojo.getResponse().get(0).getCoin();
                }
            }

            @Override
            public void error(String result) {
                // Applies the same attachment check as the details error callback before calling
                // getString.
                if (getContext() != null)
                    Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

}
