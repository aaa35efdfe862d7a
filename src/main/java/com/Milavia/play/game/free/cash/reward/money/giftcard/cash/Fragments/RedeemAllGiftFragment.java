/*
 * Shows the signed-in user's gift-card redemption history. When the view is created, it reads the
 * user id from shared preferences, makes the back button pop the back stack, and requests the
 * history from the server behind a progress dialog. On success, Gson parses the reply into
 * ModalAllRedeem, which either fills the list and total or switches to the empty state. Any record
 * with status "Success" sets a "Yes" flag in preferences. While that flag holds and the popupshow
 * flag is not "Yes", a rating popup appears and a tracking event is sent.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Adapters.RedeemAdapter;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Popup.RatePopup;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.R;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.Constant;
import com.facebook.FacebookSdk;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.CBack;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Constants;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalAllRedeem.ModalAllRedeem;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalAllRedeem.Response;
import com.google.gson.Gson;
import com.kochava.base.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RedeemAllGiftFragment extends Fragment {

    private RecyclerView recyclerView;
    private RedeemAdapter mAdapter;
    /**
     * Replaced by the server's list on each successful response.
     */
    private List<Response> redeemList = new ArrayList<>();
    TextView totalRedeem;

    private ImageView imgBack, imgNoDeta;
    private TextView txtNoDeta;

    private NestedScrollView nestedScrollView;
    private String userid;

    public RedeemAllGiftFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_redeem_all_gift, container, false);

        // Constant.loginSharedPreferences must be initialised before this view is created; a
        // missing id becomes "".
        userid = Constant.loginSharedPreferences.getString(Constant.uid, "");
        Log.e("userid",userid);

        recyclerView = view.findViewById(R.id.recyclerView_redeem);
        totalRedeem = view.findViewById(R.id.tv_total_redeem);
        imgNoDeta = view.findViewById(R.id.img_no_deta);
        txtNoDeta = view.findViewById(R.id.tv_no_deta);
        imgBack = view.findViewById(R.id.img_back);
        nestedScrollView = view.findViewById(R.id.nested_redeem_list);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParentFragmentManager().popBackStack();
            }
        });

        // Runs each time the view is created, including when the fragment returns from the back
        // stack, so the history is fetched again.
        getAllRedeemCard();

        return view;
    }

    private void getAllRedeemCard(){
        // With no connection, the user gets only a toast and the layout stays in its initial
        // state.
        if (!Constant.isNetworkConnected(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.internet), Toast.LENGTH_SHORT).show();
        } else {
            HashMap<String, Object> hashMap = new HashMap<>();
            // The user id is the request's single parameter, under the key "0".
            hashMap.put("0", userid);

            final ProgressDialog pd = new ProgressDialog(getActivity());
            pd.setMessage(getString(R.string.please_wait));
            pd.show();


            // Either callback dismisses the dialog, so the request path has two endings.
            Constants.getInstance().callMethod(Constants.getAllReedeem, hashMap, new CBack() {
                @Override
                public void success(String detail) {

                    // The dialog is dismissed before the activity check, so it never outlives a
                    // detached fragment.
                    if (pd.isShowing()) {
                        pd.dismiss();
                    } 
                    // Once the fragment is gone it has no activity and no screen left to fill.
                    if (getActivity() == null) {
                        return;
                    }
                    ModalAllRedeem modalAllRedeem = new Gson().fromJson(detail, ModalAllRedeem.class);

                    // A null parse result leaves the screen untouched, showing neither the list
                    // nor the empty state.
                    if (modalAllRedeem != null) {
                        redeemList = modalAllRedeem.getResponse();

                        // The first record's status decides for the whole response: "one" shows
                        // the list, and anything else shows the empty-state image and text.
                        if (modalAllRedeem.getResponse().get(0).getStatus().equalsIgnoreCase("one")) {
                            // A new adapter is built on every successful load, wrapping the
                            // freshly parsed list.
                            mAdapter = new RedeemAdapter(getActivity(), redeemList);

                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                            recyclerView.setLayoutManager(mLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(mAdapter);

                            totalRedeem.setVisibility(View.VISIBLE);
                            // A total of 25, for example, displays as "Total Redeem : $25".
                            totalRedeem.setText("Total Redeem : $" + modalAllRedeem.getTotalGiftcardRedeem());
                            nestedScrollView.setVisibility(View.VISIBLE);
                            imgNoDeta.setVisibility(View.GONE);
                            txtNoDeta.setVisibility(View.GONE);
                            recyclerView.setNestedScrollingEnabled(true);

                            // Every record with status "Success" writes the same "Yes" value, and
                            // nothing here ever resets the flag to another value.
                            for (int i = 0; i < redeemList.size(); i++) {
                                if (redeemList.get(i).getGiftcardstatus().equalsIgnoreCase("Success")) {
                                    // Reassigns the shared static preferences to the "LoginPrefs"
                                    // file before writing, which the checks below then read.
                                    Constant.loginSharedPreferences = getActivity().getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor_login = Constant.loginSharedPreferences.edit();
                                    editor_login.putString(Constant.giftCardWidhDraw, "Yes");
                                    editor_login.apply();
                                }
                            }

                            // This fragment never writes popupshow, so the popup reappears on each
                            // successful load until other code sets it to "Yes".
                            if (!Constant.loginSharedPreferences.getString(Constant.popupshow, "").equalsIgnoreCase("Yes")) {
                                if (Constant.loginSharedPreferences.getString(Constant.giftCardWidhDraw, "").equalsIgnoreCase("Yes")) {
                                    final RatePopup ratePopup = new RatePopup(getActivity());
                                    // A transparent window background leaves only the popup's own
                                    // layout visible.
                                    ratePopup.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                    ratePopup.show();
                                    Tracker.sendEvent("Claim the reward", "Reward Claim");

                                }
                            }
                        } else {
                            totalRedeem.setVisibility(View.GONE);
                            nestedScrollView.setVisibility(View.GONE);
                            imgNoDeta.setVisibility(View.VISIBLE);
                            txtNoDeta.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void error(String error) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    // getString needs the fragment attached, hence the check, while the toast
                    // itself uses the Facebook SDK's application context.
                    if (getContext() != null)
                        Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();

                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
