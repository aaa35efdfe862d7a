/*
 * Runs the home screen of a coin-reward app: it shows the user's coin balance, fills two
 * horizontal banner carousels from the server, and wires a Fyber offerwall to the bonus button and
 * an Adjoe offerwall to a bouncing button. onCreateView starts Fyber, requests an offerwall
 * intent, reads the Adjoe user id into options and reports it to the server. onResume must run
 * next, because Adjoe is initialized there with those options, and only a finished init sets
 * adjoeReady, which gates the Adjoe button. Closing the Adjoe wall calls getRewarded, which stores
 * the reward locally and, for logged-in users, refreshes the wallet and sends milestone tracking
 * events. Every server call goes through Constants.callMethod with positional keys "0", "1" and
 * answers through CBack success or error, while login state and the local coin count live in the
 * "LoginPrefs" preferences held in the static Constant.loginSharedPreferences.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash.ui.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Adapters.HomeSecondAdapter;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Adapters.HomeTopAdapter;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Popup.IntroPopup;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Popup.OfferwallPopup;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.R;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.Constant;
import com.facebook.FacebookSdk;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.CBack;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Constants;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalCheckCoins.ModalCheckCoins;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalFirstTime5000.ModalFirstTime5000;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalGetFyberCoins.ModalGetFyberCoins;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalHomeSecond.ModalHomeSecond;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalOfferwallInstallApp.ModalOfferwallInstallApp;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalTopBanner.ModalHomeTop;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalTopBanner.Response;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalWallet.ModalWallet;
import com.fyber.Fyber;
import com.fyber.ads.AdFormat;
import com.fyber.requesters.OfferWallRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.google.gson.Gson;
import com.kochava.base.Tracker;

import io.adjoe.sdk.Adjoe;
import io.adjoe.sdk.AdjoeException;
import io.adjoe.sdk.AdjoeInitialisationListener;
import io.adjoe.sdk.AdjoeNotInitializedException;
import io.adjoe.sdk.AdjoeOfferwallListener;
import io.adjoe.sdk.AdjoeRewardListener;
import io.adjoe.sdk.AdjoeRewardResponse;
import io.adjoe.sdk.AdjoeRewardResponseError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends Fragment {
    /**
     * Static, so it holds the view of the most recently created fragment; getWallet, getRewarded
     * and getFyberCoins all write the balance text into it.
     */
    public static TextView txtCoins;
    public static Button btnadjoeClick;
    /**
     * Receives Fyber's answer to the offerwall request made in onCreateView; its branches set or
     * clear offerwallIntent.
     */
    private RequestCallback requestCallback;
    HashMap<String, String> hashMap;
    private LinearLayout showHomeDeta;

    /**
     * Auto-scroll timer for the top carousel; it stays null until the top banner request succeeds,
     * which is why onDetach wraps cancel in a try.
     */
    private CountDownTimer counter;

    private HomeTopAdapter mAdapter;
    private HomeSecondAdapter secondAdapter;
    /**
     * Replaced wholesale by the server list in getTopBanner; the carousel timer reads its size on
     * every finish.
     */
    private List<Response> bannerList = new ArrayList<>();
    private List<com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalHomeSecond.Response> bannerSecondList = new ArrayList<>();
    private RecyclerView recyclerView, recyclerViewSecond;
    /**
     * count is the index of the top banner currently scrolled to, starting at 0; tempCoin is the
     * locally stored coin count, loaded from preferences, overwritten by an Adjoe reward and sent
     * to the server in checkUserCoins.
     */
    private int count = 0, tempCoin;
    /**
     * userId comes from preferences and is empty when nobody has logged in; deviceId is the
     * Settings.Secure ANDROID_ID, used as the Fyber user id and as the server key in
     * checkUserCoins and getFyberCoins.
     */
    private String userId, deviceId;
    private String userAdjoeId;
    /**
     * Built in adjoeinit during onCreateView and read by Adjoe.init in onResume, which runs later
     * in the fragment lifecycle.
     */
    private Adjoe.Options options;
    /**
     * Stays empty until Adjoe reports a finished or existing initialization; the button handlers
     * compare it case-insensitively with "Ready" before opening the wall.
     */
    private String adjoeReady = "";

    Animation bounce;
    Animation bounceReverse;
    LinearLayout btnBonus;
    /**
     * Request code passed with the Fyber offerwall intent so that activity's result can be told
     * apart from others.
     */
    public static final int OFFER_WALL_REQUEST_CODE = 1234;
    /**
     * Holds the last intent Fyber offered, or null after a failed or empty request; the bonus
     * click listener reads it at click time, not when the listener is set.
     */
    private Intent offerwallIntent;


    /**
     * Builds the screen and starts every data load; each step reads
     * Constant.loginSharedPreferences, so that field is assigned before anything else touches
     * preferences.
     */
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        showHomeDeta = root.findViewById(R.id.ll_home_deta);
        recyclerView = root.findViewById(R.id.recyclerView_top_banner);
        recyclerViewSecond = root.findViewById(R.id.recyclerView_second_banner);
        txtCoins = root.findViewById(R.id.tv_home_coin);

        // Assigns the shared static preferences handle that the rest of this class reads; the
        // click listener and getRewarded assign it again before use.
        Constant.loginSharedPreferences = getContext().getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
        userId = Constant.loginSharedPreferences.getString(Constant.uid, "");
        Log.e("userid", userId);
        // The key is the string form of Constant.tempCoins; when no value is stored the count
        // starts at 0.
        tempCoin = Constant.loginSharedPreferences.getInt(String.valueOf(Constant.tempCoins), 0);
        deviceId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("deviceid", deviceId);
        // The bonus button gets no click listener until Fyber reports an available offer, so taps
        // before that do nothing.
        btnBonus = root.findViewById(R.id.btn_bonus);

        // Fyber must be started with the app id, device id and security token before
        // OfferWallRequester can request offers below.
        Fyber.with(getString(R.string.fyber_app_id),
                getActivity())
                .withUserId(deviceId)
                .withSecurityToken(getString(R.string.fyber_security_token))
                .start();


        requestCallback = new RequestCallback() {
            @Override
            public void onAdAvailable(@NonNull Intent intent) {
                // Kept in a field so the listener set below opens whichever intent was delivered
                // most recently.
                offerwallIntent = intent;
                Log.e("fyberofferwall", "Offers are available");
                btnBonus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opened for a result with OFFER_WALL_REQUEST_CODE (1234) rather than with
                        // a plain startActivity.
                        startActivityForResult(offerwallIntent, OFFER_WALL_REQUEST_CODE);
                    }
                });
            }

            @Override
            public void onAdNotAvailable(@NonNull AdFormat adFormat) {
                offerwallIntent = null;
                Log.e("fyberofferwall", "No ad available");
            }

            @Override
            public void onRequestError(@NonNull RequestError requestError) {
                offerwallIntent = null;
                Log.e("fyberofferwall", "Something went wrong with the request: " + requestError.getDescription());
            }
        };


        // One request per view creation; the answer arrives asynchronously in requestCallback.
        OfferWallRequester.create(requestCallback)
                .request(getActivity());


        // getInt throws ClassCastException if the key holds a non-int value; the catch then shows
        // "0" instead of crashing.
        try {
            txtCoins.setText(String.valueOf(Constant.loginSharedPreferences.getInt(String.valueOf(Constant.tempCoins), 0)));
        } catch (Exception e) {
            txtCoins.setText("0");
        }

        // Only the exact string "true" counts as logged in; those users get the server wallet,
        // which replaces the local count shown just above, while guests keep the locally stored
        // tempCoins.
        if (Constant.loginSharedPreferences.getString(Constant.LoginStatus, "").equals("true")) {
            getWallet();
            getFirstTime5000();
        } else {
            Log.e("tempcoinsssdf", String.valueOf(Constant.loginSharedPreferences.getInt(String.valueOf(Constant.tempCoins), 0)));
            try {
                Log.e("tempcoinsssdf", String.valueOf(Constant.loginSharedPreferences.getInt(String.valueOf(Constant.tempCoins), 0)));
                txtCoins.setText(String.valueOf(Constant.loginSharedPreferences.getInt(String.valueOf(Constant.tempCoins), 0)));
            } catch (Exception e) {
                txtCoins.setText("0");
            }
        }

        btnadjoeClick = root.findViewById(R.id.adjoe_click);
        btnadjoeClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preferences are reread on each tap so the intro flag and login status reflect
                // any change made since the view was built.
                Constant.loginSharedPreferences = getActivity().getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
                // The intro popup appears only while introFirst is not "yes"; after that, taps go
                // straight to the routing in the else branch.
                if (!(Constant.loginSharedPreferences.getString(Constant.introFirst, "").equalsIgnoreCase("yes"))) {
                    IntroPopup introPopup = new IntroPopup(getActivity());
                    introPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    introPopup.show();
                    introPopup.setCanceledOnTouchOutside(false);

                    // Routing runs only after the popup closes and only if IntroPopup.playnow is
                    // "yes": logged-in users open the Adjoe wall directly, guests go through
                    // checkUserCoins first, and both paths need adjoeReady to be "Ready".
                    introPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            if (IntroPopup.playnow.equalsIgnoreCase("yes")) {
                                if (Constant.loginSharedPreferences.getString(Constant.LoginStatus, "").equalsIgnoreCase("true")) {
                                    if (adjoeReady.equalsIgnoreCase("Ready")) {
                                        adjoe();
                                    } else {
                                        Toast.makeText(getActivity(), getString(R.string.unable_access), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    if (adjoeReady.equalsIgnoreCase("Ready")) {
                                        checkUserCoins();
                                    } else {
                                        Toast.makeText(getActivity(), getString(R.string.unable_access), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    });

                    // The flag is saved right after the popup is shown, not on dismissal, so the
                    // intro is not shown again even if the user closes it without choosing to
                    // play.
                    Constant.loginSharedPreferences = getActivity().getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = Constant.loginSharedPreferences.edit();
                    editor.putString(Constant.introFirst, "yes");
                    editor.apply();

                } else {
                    // Same routing as the dismiss handler above: logged-in users open the wall at
                    // once, guests first ask the server about their local coins.
                    if (Constant.loginSharedPreferences.getString(Constant.LoginStatus, "").equalsIgnoreCase("true")) {
                        if (adjoeReady.equalsIgnoreCase("Ready")) {
                            adjoe();
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.unable_access), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (adjoeReady.equalsIgnoreCase("Ready")) {
                            checkUserCoins();
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.unable_access), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        // getTopBanner shows the progress dialog; adjoeinit must run here so that options is ready
        // when onResume calls Adjoe.init.
        getTopBanner();
        adjoeinit();
        getSecondBanner();

        // Registered on the Adjoe SDK class, not on this instance, so each new view registers the
        // listener again.
        Adjoe.setOfferwallListener(new AdjoeOfferwallListener() {
            @Override
            public void onOfferwallOpened(@NonNull String s) {
            }

            @Override
            public void onOfferwallClosed(@NonNull String s) {
                // The rewards earned on the wall are fetched as soon as it closes.
                getRewarded();
            }
        });

        // Both animations come from the app's anim resources; each one's end listener below starts
        // the other.
        bounce = AnimationUtils.loadAnimation(getActivity(), R.anim.bounc);
        bounceReverse = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce_reverse);

        // The two animations restart each other, so the button keeps bouncing
        btnadjoeClick.setAnimation(bounce);
        btnadjoeClick.setAnimation(bounceReverse);
        // startAnimation is the call that runs bounce first; the listeners attached below are in
        // place before it ends, so the loop still starts.
        btnadjoeClick.startAnimation(bounce);
        bounce.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                btnadjoeClick.startAnimation(bounceReverse);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        bounceReverse.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                btnadjoeClick.startAnimation(bounce);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        return root;
    }

    /**
     * Asks the server whether the user has just reached 5000 coins; if the first response entry's
     * flag is "Yes" (case-insensitive), it sends a tracking event carrying the server's message,
     * and otherwise does nothing.
     */
    private void getFirstTime5000() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("0", userId);
        Constants.getInstance().callMethod(Constants.userFirstTime5000, hashMap, new CBack() {
            @Override
            public void success(String response) {
                ModalFirstTime5000 firstTime5000 = new Gson().fromJson(response, ModalFirstTime5000.class);
                if (firstTime5000 != null) {
                    if (firstTime5000.getResponse().get(0).getFlag().equalsIgnoreCase("Yes")) {
                        Tracker.sendEvent("Reach to 5000 coins", firstTime5000.getResponse().get(0).getMessage());
                    }
                }
            }

            @Override
            public void error(String err) {
                // getString needs an attached fragment, so the toast is skipped once the fragment
                // no longer has a context.
                if (getContext() != null)
                    Toast.makeText(getActivity(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Guest-only check before the Adjoe wall: it sends the device id and the local coin count as a
     * string (for example tempCoin 0 becomes "0"); a "Yes" flag shows OfferwallPopup with the
     * server's message instead of opening the wall, and any other flag opens the wall.
     */
    private void checkUserCoins() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("0", deviceId);
        hashMap.put("1", String.valueOf(tempCoin));

        // The dialog blocks the screen until one of the two callbacks dismisses it; both check
        // isShowing first.
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();

        Constants.getInstance().callMethod(Constants.checkUserCoin, hashMap, new CBack() {
            @Override
            public void success(String response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ModalCheckCoins modalCheckCoins = new Gson().fromJson(response, ModalCheckCoins.class);
                if (modalCheckCoins != null) {
                    if (modalCheckCoins.getResponse().get(0).getFlag().equalsIgnoreCase("Yes")) {

                        String message = modalCheckCoins.getResponse().get(0).getMessage();
                        OfferwallPopup offerwallPopup = new OfferwallPopup(getActivity(), message);
                        offerwallPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        offerwallPopup.show();

                    } else {
                        adjoe();
                    }
                }
            }

            @Override
            public void error(String err) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (getContext() != null)
                    Toast.makeText(getActivity(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Fetches the server-side coin balance for userId and shows it; any exception while reading
     * the first response entry, such as an empty list, leaves the display at "0".
     */
    private void getWallet() {
        Log.e("useridwallet", userId);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("0", userId);
        Constants.getInstance().callMethod(Constants.getWallet, hashMap, new CBack() {
            @Override
            public void success(String response) {
                Log.e("responsewallet", response);
                ModalWallet modalWallet = new Gson().fromJson(response, ModalWallet.class);
                if (modalWallet != null) {
                    try {
                        Log.e("responsewallet",
                                modalWallet.getResponse().get(0).getCoin());
                        txtCoins.setText(String.valueOf(modalWallet.getResponse().get(0).getCoin()));
                    } catch (Exception e) {
                        txtCoins.setText("0");
                    }
                }
            }

            @Override
            public void error(String err) {
                if (getContext() != null)
                    Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Loads the second carousel with an empty "0" parameter; the PagerSnapHelper makes swipes
     * settle on one banner at a time, and unlike the top carousel no timer scrolls it.
     */
    private void getSecondBanner() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("0", "");

        Constants.getInstance().callMethod(Constants.secondBanner, hashMap, new CBack() {
            @Override
            public void success(String response) {
                ModalHomeSecond modalHomeSecond = new Gson().fromJson(response, ModalHomeSecond.class);
                if (modalHomeSecond != null) {
                    bannerSecondList = modalHomeSecond.getResponse();

                    secondAdapter = new HomeSecondAdapter(getActivity(), bannerSecondList);
                    LinearLayoutManager horizontalLayoutManagaer
                            = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    recyclerViewSecond.setLayoutManager(horizontalLayoutManagaer);
                    recyclerViewSecond.setItemAnimator(new DefaultItemAnimator());
                    recyclerViewSecond.setAdapter(secondAdapter);
                    SnapHelper mSnapHelper = new PagerSnapHelper();
                    mSnapHelper.attachToRecyclerView(recyclerViewSecond);

                }
            }

            @Override
            public void error(String err) {
                if (getContext() != null)
                    Toast.makeText(getActivity(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Single entry point used by both button paths and by checkUserCoins; it only delegates to
     * getOfferWall.
     */
    private void adjoe() {
        getOfferWall();
    }

    /**
     * Asks Adjoe for its offerwall intent and starts it; every failure, including the SDK not
     * being initialized, ends in the same unable_access toast, so nothing is opened.
     */
    private void getOfferWall() {
        Intent intent = null;
        try {
            intent = Adjoe.getOfferwallIntent(getActivity());
            startActivity(intent);
        } catch (AdjoeNotInitializedException e) {
            Toast.makeText(getActivity(), getString(R.string.unable_access), Toast.LENGTH_SHORT).show();
        } catch (AdjoeException e) {
            Toast.makeText(getActivity(), getString(R.string.unable_access), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(getActivity(), getString(R.string.unable_access), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the user id Adjoe assigns on this device, stores it in options for the later
     * Adjoe.init, and reports it to the server.
     */
    private void adjoeinit() {
        userAdjoeId = Adjoe.getUserId(getActivity());
        options = new Adjoe.Options()
                .setUserId(userAdjoeId);
        sendAdjoeuserId();
    }

    /**
     * Links the app's userId to the Adjoe id on the server; a successful reply is ignored, and
     * only a failure shows a toast.
     */
    private void sendAdjoeuserId() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("0", userId);
        hashMap.put("1", userAdjoeId);
        Constants.getInstance().callMethod(Constants.adjoiUpdate, hashMap, new CBack() {
            @Override
            public void success(String response) {


            }

            @Override
            public void error(String err) {
                if (getContext() != null)
                    Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Loads the top carousel while a progress dialog is shown; success reveals the ll_home_deta
     * container and starts the auto-scroll timer, while an error hides that container.
     */
    private void getTopBanner() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("0", "");

        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        Constants.getInstance().callMethod(Constants.topBanner, hashMap, new CBack() {
            @Override
            public void success(String response) {
                progressDialog.dismiss();
                ModalHomeTop modalHomeTop = new Gson().fromJson(response, ModalHomeTop.class);
                if (modalHomeTop != null) {
                    bannerList = modalHomeTop.getResponse();
                    // The container is shown only after banner data arrives, so the home content
                    // does not appear with an empty carousel.
                    showHomeDeta.setVisibility(View.VISIBLE);

                    mAdapter = new HomeTopAdapter(getActivity(), bannerList);
                    LinearLayoutManager horizontalLayoutManagaer
                            = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    recyclerView.setLayoutManager(horizontalLayoutManagaer);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(mAdapter);
                    SnapHelper mSnapHelper = new PagerSnapHelper();
                    mSnapHelper.attachToRecyclerView(recyclerView);


                    // Restarts itself from onFinish every 2.5 s; onTick does nothing. With 3
                    // banners, count goes 1, 2 on successive finishes and the third scrolls
                    // back to 0. One full cycle therefore takes 3 × 2.5 s = 7.5 s. It runs until
                    // onDetach cancels it.
                    counter = new CountDownTimer(2500, 1250) {

                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            // With one banner the last index is 0, so each finish takes the else
                            // branch and scrolls to position 0 again.
                            if (count < bannerList.size() - 1) {
                                count++;
                                recyclerView.smoothScrollToPosition(count);
                            } else {
                                // count resets only when it is the last index exactly. If it is
                                // ever above it, neither branch moves the carousel, but the
                                // timer still reschedules.
                                if (count == bannerList.size() - 1) {
                                    recyclerView.smoothScrollToPosition(0);
                                    count = 0;
                                }
                            }
                            // The timer was assigned to counter when start returned, long before
                            // the first finish 2.5 s later, so restarting through the field works.
                            counter.start();

                        }
                    }.start();
                }
            }

            @Override
            public void error(String err) {
                // On failure the whole home content container is hidden, not only the carousel.
                showHomeDeta.setVisibility(View.GONE);
                if (getContext() != null)
                    Toast.makeText(getActivity(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Runs on every return to the screen: Fyber is started again, and Adjoe is initialized only if
     * it is not yet initialized. A finished init marks the wall ready and collects pending
     * rewards; if Adjoe was already initialized, the wall is marked ready and the install
     * milestones are checked.
     */
    public void onResume() {
        super.onResume();
        Fyber.with(getString(R.string.fyber_app_id), getActivity())
                .withUserId(deviceId)
                .withSecurityToken(getString(R.string.fyber_security_token))
                .start();

        if (!Adjoe.isInitialized()) {

            Adjoe.init(getActivity(), "YOUR_ADJOE_SDK_HASH", options, new AdjoeInitialisationListener() {
                @Override
                public void onInitialisationFinished() {
                    adjoeReady = "Ready";
                    getRewarded();


                }

                @Override
                public void onInitialisationError(Exception e) {
                    getFirstFiveOfferwallAppCount();
                }
            });

        } else {
            adjoeReady = "Ready";
            getFirstFiveOfferwallAppCount();

        }
    }

    /**
     * Asks Adjoe for earned rewards. A successful answer replaces tempCoin with the reported
     * reward rather than adding to it: a reward of 120 stores 120 under tempCoins, and a guest
     * then sees "120". If the SDK is not initialized, the request is skipped without a message.
     */
    private void getRewarded() {
        try {
            Adjoe.requestRewards(getActivity(),
                    new AdjoeRewardListener() {
                        @Override
                        public void onUserReceivesReward(@NonNull AdjoeRewardResponse adjoeReward) {
                            int reward = adjoeReward.getReward();
                            tempCoin = reward;
                            Constant.loginSharedPreferences = getContext().getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = Constant.loginSharedPreferences.edit();
                            editor.putInt(String.valueOf(Constant.tempCoins), tempCoin);
                            editor.apply();
                            adjoeReward.getAvailablePayoutCoins();
                            // Logged-in users see the server wallet and get the milestone checks;
                            // guests only see the locally stored count.
                            if (Constant.loginSharedPreferences.getString(Constant.LoginStatus, "").equals("true")) {
                                getWallet();
                                getFirstFiveOfferwallAppCount();
                                getFirstTime5000();
                            } else {
                                try {
                                    txtCoins.setText(String.valueOf(Constant.loginSharedPreferences.getInt(String.valueOf(Constant.tempCoins), 0)));
                                } catch (Exception e) {
                                    txtCoins.setText("0");
                                }
                            }
                            adjoeReward.getAlreadySpentCoins();
                        }

                        @Override
                        public void onUserReceivesRewardError(@NonNull AdjoeRewardResponseError adjoeRewardResponseError) {
                            if (adjoeRewardResponseError.getException() != null) {
                                // Reward errors are only printed; the displayed balance and stored
                                // coins stay as they were.
                                adjoeRewardResponseError.getException().printStackTrace();
                            }
                        }
                    });

        } catch (AdjoeNotInitializedException e) {
        }
    }

    /**
     * Reads the server's flag word for how many offerwall apps the user has installed and sends
     * the matching "Play N Games" tracking event with the server's message. The flag is trimmed
     * and compared without case against nine fixed words, so " three " sends "Play 3 Games"; an
     * unmatched flag or a failed request sends nothing.
     */
    private void getFirstFiveOfferwallAppCount() {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("0", userId);

        Constants.getInstance().callMethod(Constants.offerWallInstallAppCount, hashMap, new CBack() {
            @Override
            public void success(String response) {
                ModalOfferwallInstallApp modalOfferwallInstallApp = new Gson().fromJson(response, ModalOfferwallInstallApp.class);
                if (modalOfferwallInstallApp != null) {
                    if (modalOfferwallInstallApp.getResponse().get(0).getFlag().trim().equalsIgnoreCase("Five")) {
                        Tracker.sendEvent("Play 5 Games", modalOfferwallInstallApp.getResponse().get(0).getMessage());
                    } else if (modalOfferwallInstallApp.getResponse().get(0).getFlag().trim().equalsIgnoreCase("Three")) {
                        Tracker.sendEvent("Play 3 Games", modalOfferwallInstallApp.getResponse().get(0).getMessage());
                    } else if (modalOfferwallInstallApp.getResponse().get(0).getFlag().trim().equalsIgnoreCase("Two")) {
                        Tracker.sendEvent("Play 2 Games", modalOfferwallInstallApp.getResponse().get(0).getMessage());
                    }
                    else if (modalOfferwallInstallApp.getResponse().get(0).getFlag().trim().equalsIgnoreCase("Ten")) {
                        Tracker.sendEvent("Play 10 Games", modalOfferwallInstallApp.getResponse().get(0).getMessage());
                    }
                    else if (modalOfferwallInstallApp.getResponse().get(0).getFlag().trim().equalsIgnoreCase("Fiften")) {
                        Tracker.sendEvent("Play 15 Games", modalOfferwallInstallApp.getResponse().get(0).getMessage());
                    }
                    else if (modalOfferwallInstallApp.getResponse().get(0).getFlag().trim().equalsIgnoreCase("Twenty")) {
                        Tracker.sendEvent("Play 20 Games", modalOfferwallInstallApp.getResponse().get(0).getMessage());
                    } else if (modalOfferwallInstallApp.getResponse().get(0).getFlag().trim().equalsIgnoreCase("TwentyFive")) {
                        Tracker.sendEvent("Play 25 Games", modalOfferwallInstallApp.getResponse().get(0).getMessage());
                    }
                    else if (modalOfferwallInstallApp.getResponse().get(0).getFlag().trim().equalsIgnoreCase("Thirty")) {
                        Tracker.sendEvent("Play 30 Games", modalOfferwallInstallApp.getResponse().get(0).getMessage());
                    } else if (modalOfferwallInstallApp.getResponse().get(0).getFlag().trim().equalsIgnoreCase("ThirtyFive")) {
                        Tracker.sendEvent("Play 35 Games", modalOfferwallInstallApp.getResponse().get(0).getMessage());
                    }
                }
            }

            @Override
            public void error(String err) {

            }
        });

    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            counter.cancel();
        } catch (Exception e) {

        }


    }


    /**
     * Fetches the offerwall coin total stored for this device id and writes it straight into the
     * balance text. A reply that cannot be read leaves the display unchanged, and the dialog is
     * closed on both success and error.
     */
    private void getFyberCoins() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("0", deviceId);
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        Constants.getInstance().callMethod(Constants.getOfferWallCoins, hashMap, new CBack() {
            @Override
            public void success(String response) {
                Log.e("offercoins", response);
                ModalGetFyberCoins modalGetFyberCoins = new Gson().fromJson(response, ModalGetFyberCoins.class);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (modalGetFyberCoins != null) {
                    try {
                        txtCoins.setText(modalGetFyberCoins.getResponse().get(0).getCoin());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void error(String err) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

}
