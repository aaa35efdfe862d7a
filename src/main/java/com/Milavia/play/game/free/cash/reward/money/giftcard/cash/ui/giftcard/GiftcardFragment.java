/*
 * Shows the gift cards for a chosen country in a two-column grid, with a marquee of top users and
 * a red dot driven by wallet state. onCreateView starts the topUser and getWallet requests through
 * Constants.getInstance().callMethod, and their results arrive in CBack success or error
 * callbacks. Choosing a country in the spinner sets countryId and calls getCardList. getCardList
 * replaces giftCardList, rebuilds the adapter, and calls click. click reads that same list by
 * position to open RewardDetailFragment. Both navigation paths replace the container holding this
 * fragment's view and add the change to the back stack.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash.ui.giftcard;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Adapters.GiftcardAdapter;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Fragments.RedeemAllGiftFragment;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Fragments.RewardDetailFragment;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.R;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.Constant;
import com.facebook.FacebookSdk;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.CBack;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Constants;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalGiftcard.ModalGiftcard;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalGiftcard.Response;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalTopUser.ModalTopUser;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalWallet.ModalWallet;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GiftcardFragment extends Fragment {
    ImageView notificationIcon;
    /**
     * Replaced wholesale on each successful card request. click indexes it by adapter position, so
     * it must stay the list the current adapter was built from.
     */
    private List<Response> giftCardList = new ArrayList<>();
    private GiftcardAdapter mAdapter;
    private RecyclerView recyclerView;
    private String giftCardId;
    private Spinner spin;
    /**
     * The spinner position plus one, as a string, sent in slot "0" of the getRewardCard request.
     */
    String countryId;
    private TextView txtWallet;
    private String userid;
    EditText userName, userCountry, userAge, userEmail;
    TextView btnCardSumbit;
    /**
     * Starts as null. The join in topUser overwrites it at index 0 before appending, so only one
     * response's names end up in it.
     */
    String usersTops;
    private TextView txtMove;
    LinearLayout noDeta,btnAllRedeem;
    private Fragment fragmentInFrame;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dashboard, container, false);
        notificationIcon = root.findViewById(R.id.img_red_dot);
        txtMove = root.findViewById(R.id.txt_marquee);
        noDeta = root.findViewById(R.id.ll_nod_deta_giftcard);

        // txtMove is already bound above, which the success callback needs when it sets the
        // marquee text.
        topUser();

        // Order fixes the country IDs sent: position p maps to ID p+1. For example, Worldwide at
        // position 6 is sent as "7", so reordering this array changes which cards load.
        String[] countrys = {"United States", "United Kingdom", "Canada", "Australia", "Germany", "France", "Worldwide"};


        spin = root.findViewById(R.id.spinner_country);
        // A Spinner usually reports its initial selection (position 0) once an adapter is set,
        // which loads the first list without any user action.
        countryId = "1";
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // For example, Canada at position 2 becomes "3", and each change triggers a new
                // request.
                countryId = String.valueOf(position + 1);
                getCardList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ArrayAdapter<String> countryAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, countrys);
        countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin.setAdapter(countryAdapter);
        recyclerView = root.findViewById(R.id.recyclerView_giftcard);
        // Needs Constant.loginSharedPreferences to be set already. A missing uid falls back to "",
        // which is then sent to getWallet.
        userid = Constant.loginSharedPreferences.getString(Constant.uid, "");
        getWallet();
        btnAllRedeem = root.findViewById(R.id.btn_all_redeem);
        btnAllRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppCompatActivity activity = (AppCompatActivity) getContext();
                Fragment myFragment = new RedeemAllGiftFragment();
                // Replaces the parent container of this fragment's view with
                // RedeemAllGiftFragment. Adding to the back stack lets Back return here.
                activity.getSupportFragmentManager().beginTransaction().replace(((ViewGroup) getView().getParent()).getId(), myFragment).addToBackStack(null).commit();

            }
        });

        return root;
    }

    /**
     * topUsers returns top-user names, which are joined into one marquee line with 30 tabs between
     * names.
     */
    private void topUser() {

        HashMap<String, Object> hashMap = new HashMap<>();
        // The endpoint takes positional parameters keyed "0", "1", and so on; here slot "0" is
        // left empty.
        hashMap.put("0", "");
        Constants.getInstance().callMethod(Constants.topUsers, hashMap, new CBack() {
            @Override
            public void success(String details) {
                ModalTopUser data = new Gson().fromJson(details, ModalTopUser.class);

                if (data != null) {
                    // A single name is shown as is, without separators.
                    if (data.getResponse().size() == 1) {

                        usersTops = data.getResponse().get(0);
                    } else {
                        if (data.getResponse().size() != 0) {
                            for (int i = 0; i < data.getResponse().size(); i++) {
                                // Names A, B, C join as A, 30 tabs, B, 30 tabs, C. The first name
                                // starts the string, middle names append themselves plus tabs, and
                                // the last name is appended with no tabs. An empty list leaves
                                // usersTops unchanged.
                                if (i == data.getResponse().size() - 1) {
                                    usersTops = usersTops + data.getResponse().get(i);
                                } else {
                                    if (i == 0) {
                                        usersTops = data.getResponse().get(i) + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t";

                                    } else {
                                        usersTops = usersTops + data.getResponse().get(i) + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t";
                                    }


                                }
                            }
                        }
                    }
                    txtMove.setText(usersTops);
                    // A marquee TextView scrolls only while selected, so this starts the text
                    // moving.
                    txtMove.setSelected(true);
                }
            }

            @Override
            public void error(String error) {
                // getString needs the fragment to be attached, so the toast is skipped after it
                // has been detached. The toast itself uses the application context from
                // FacebookSdk.
                if (getContext() != null)
                    Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * getWallet fetches the wallet. The red dot shows only when the first entry's MyGiftcard is
     * "Yes", ignoring case.
     */
    private void getWallet() {

        HashMap<String, Object> hashMap = new HashMap<>();
        // The wallet lookup sends the logged-in user's id in slot "0".
        hashMap.put("0", userid);

        Constants.getInstance().callMethod(Constants.getWallet, hashMap, new CBack() {
            @Override
            public void success(String details) {
                ModalWallet data = new Gson().fromJson(details, ModalWallet.class);
                if (data != null) {
                    // Only element 0 of the response list decides whether the dot is shown.
                    if (data.getResponse().get(0).getMyGiftcard().equalsIgnoreCase("Yes")) {
                        notificationIcon.setVisibility(View.VISIBLE);
                    } else {
                        notificationIcon.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void error(String error) {
                if (getContext() != null)
                    Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Requests cards for the current countryId and rebuilds the grid from the reply. It runs on
     * every spinner selection.
     */
    private void getCardList() {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("0", countryId);

        // Each call creates and shows its own dialog, and both callbacks dismiss it.
        ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_wait));
        pd.show();

        Constants.getInstance().callMethod(Constants.getRewardCard, hashMap, new CBack() {
            @Override
            public void success(String details) {
                // Checking isShowing avoids dismissing a dialog that has already closed.
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                ModalGiftcard modalGiftcard = new Gson().fromJson(details, ModalGiftcard.class);

                if (modalGiftcard != null) {

                    // Assigned before the status check, so even a non-success reply replaces the
                    // list, while the grid stays hidden.
                    giftCardList = modalGiftcard.getResponse();
                    // Surrounding spaces are trimmed, but the match against "success" is
                    // case-sensitive.
                    if (modalGiftcard.getStatus().trim().equals("success")) {
                        noDeta.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // A new adapter and a two-span GridLayoutManager are built on each
                        // success. click must follow because the listener belongs to the new
                        // adapter.
                        mAdapter = new GiftcardAdapter(giftCardList,getActivity());
                        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(mAdapter);
                        click();
                    } else {

                        // Any other status shows the empty-state layout in place of the grid.
                        noDeta.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);

                    }
                }


            }

            @Override
            public void error(String error) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                if (getContext() != null)
                    Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void click() {
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Taps on cards whose giftcashstatus is "INACTIVE", in any case and with spaces
                // trimmed, do nothing.
                if (!giftCardList.get(position).getGiftcashstatus().trim().equalsIgnoreCase("INACTIVE")) {
                    giftCardId = giftCardList.get(position).getId();
                    AppCompatActivity activity = (AppCompatActivity) getContext();
                    Fragment myFragment = new RewardDetailFragment();
                    Bundle arg = new Bundle();
                    // The selected card's ID is passed to RewardDetailFragment under the key
                    // "cardId".
                    arg.putString("cardId", giftCardId);
                    myFragment.setArguments(arg);
                    // Uses the same container replacement and back-stack entry as the redeem-all
                    // button.
                    activity.getSupportFragmentManager().beginTransaction().replace(((ViewGroup) getView().getParent()).getId(), myFragment).addToBackStack(null).commit();
                }
            }
        });
    }


}
