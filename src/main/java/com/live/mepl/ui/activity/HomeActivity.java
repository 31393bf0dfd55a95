package com.live.mepl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.JsonSyntaxException;
import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.core.Enums;
import com.live.mepl.networks.AsyncRequest;
import com.live.mepl.ui.activity.parent.NavigationActivity;
import com.live.mepl.ui.adapter.broadcaster.list.BroadcasterAdapter;
import com.live.mepl.ui.dialogs.DialogMessage;
import com.live.mepl.ui.dialogs.DialogNetwork;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.models.CheckPrivateCallValidity.Data;
import com.live.mepl.ui.models.StatusInfo;
import com.live.mepl.ui.models.broadcaster.list.ResponseBroadcasterList;
import com.live.mepl.ui.models.get_user_detail.ParamGetUserDetail;
import com.live.mepl.ui.models.get_user_detail.ResponseGetUserDetail;
import com.live.mepl.ui.models.login.ParamLogin;
import com.live.mepl.ui.preferences.PrefException;
import com.live.mepl.ui.utils.HomeActivityHelperKt;

import java.util.ArrayList;
import java.util.List;

import io.agora.rtc.Constants;
import kotlin.Unit;

/**
 * The hub every login leads to: the drawer of NavigationActivity around the list of broadcasters.
 * A tap on a card opens that broadcaster's live room as audience, "read more" opens the profile,
 * and an approved broadcaster goes live from here.
 */
public class HomeActivity extends NavigationActivity {

    /** Static like DialogMessage's own dialog, so removeDialogs works from any instance. */
    private static DialogMessage homeDialog;
    private final List<ParamLogin> mListBroadcaster = new ArrayList<>();
    private BroadcasterAdapter broadcasterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isHome = true;
        initToolbar(binding.anNavContent.lncToolbar.ltTbCommon, binding.anNavContent.lncToolbar.ltTbTitle, getString(R.string.app_name));
        binding.anNavContent.lncToolbar.ltTbCommon.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        binding.anNavContent.lncToolbar.ltTbCommon.setNavigationOnClickListener(v -> binding.drawerLayout.openDrawer(GravityCompat.START));

        // Two cards side by side, as BroadcasterAdapter sizes them.
        binding.anNavContent.lncRvBroadcaster.setLayoutManager(new GridLayoutManager(this, 2));
        broadcasterAdapter = new BroadcasterAdapter(this, mListBroadcaster);
        broadcasterAdapter.setOnItemClickListener(new CallbackClickListner() {
            @Override
            public void onItemClick(View view, int position) {
                if (position < 0) return;
                ParamLogin broadcaster = mListBroadcaster.get(position);
                if (view.getId() == R.id.ab_llReadMore) {
                    Intent intent = new Intent(HomeActivity.this, UserDetailActivity.class);
                    intent.putExtra(Enums.INTENT_KEY.BroadCasterList.toString(), broadcaster);
                    startActivity(intent);
                } else {
                    openRoom(broadcaster);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }

            @Override
            public void onItemCheckedChanged(View view, int position, boolean isChecked) {
            }
        });
        binding.anNavContent.lncRvBroadcaster.setAdapter(broadcasterAdapter);

        binding.anNavContent.lncBtGoLive.setOnClickListener(v -> HomeActivityHelperKt.startBroadcast(this,
                () -> Unit.INSTANCE,
                () -> {
                    Toast.makeText(this, getString(R.string.err_something_wrong_title), Toast.LENGTH_LONG).show();
                    return Unit.INSTANCE;
                }));

        // The drawer header's picture is the user's own: a tap edits that profile (a guest has none).
        binding.anNavHeader.lnhIvUserProfile.setOnClickListener(v -> {
            if (prefUser.getPrefUserGuestLogin()) return;
            Intent intent = new Intent(this, ProfileEditActivity.class);
            intent.putExtra("passLoginData", prefUser.getPrefUser());
            startActivity(intent);
        });

        // The session's online-status poll starts here (it re-arms itself every 15 s); its first
        // answer, before the list's, tells an approved broadcaster (isBroadcaster: Go live).
        callApiOnlineStatsUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.anNavContent.lncBtGoLive.setVisibility(((MeplLiveApp) getApplication()).isBroadcaster ? View.VISIBLE : View.GONE);
        callApiUserDetail();
        callApiBroadcasterList();
        // A private call that ended asks for its summary, or a low balance for a recharge, on the
        // screen it returns to.
        Data validity = ((MeplLiveApp) getApplication()).getPrivateValidityData();
        if (validity.getShowDialog()) {
            homeDialog = new DialogMessage(this, false, 6);
            if (validity.getDialogType() == Data.DialogTypeSummary) {
                String credits = String.valueOf(validity.calculateCostImpl());
                features.showPrivateCallSummaryAlert(credits, credits, credits);
            } else if (validity.getDialogType() == Data.DialogTypeLowBalance) {
                // The call ran out of the wallet's time: buy credit, as the room's validity check says.
                features.showLowForBalanceAlert();
            }
        }
    }

    /**
     * Opens the broadcaster's room as audience, with the extras BroadcasterViewActivity reads. The
     * room needs the engine's worker thread, which checkSelfPermissions starts once the camera,
     * microphone and storage are granted; until then the request is shown and nothing opens.
     */
    private void openRoom(ParamLogin broadcaster) {
        ParamLogin user = prefUser.getPrefUser();
        if (Boolean.TRUE.equals(user.getIsExpired()) && !prefUser.getPrefUserGuestLogin()) {
            homeDialog = new DialogMessage(this, false, 6);
            features.showSubscriptionAlert();
            return;
        }
        if (!checkSelfPermissions()) return;
        Intent intent = new Intent(this, BroadcasterViewActivity.class);
        intent.putExtra("C_Role", Constants.CLIENT_ROLE_AUDIENCE);
        intent.putExtra("ecHANEL", broadcaster.getId());
        intent.putExtra("userId", prefUser.getPrefUserAgoraID());
        intent.putExtra("userName", features.getAccountName(user));
        intent.putExtra("broadcasterName", features.getAccountName(broadcaster));
        intent.putExtra("favrite", "1".equals(broadcaster.getIsFavourite()));
        intent.putExtra("roomid", broadcaster.getRoomId());
        intent.putExtra("broadcasterid", broadcaster.getBroadcasterId());
        intent.putExtra(Enums.INTENT_KEY.BroadCasterList.toString(), broadcaster);
        startActivity(intent);
    }

    /**
     * The viewing time the server still grants this user (trial, subscription and reward
     * minutes) bounds the rooms' countdowns.
     */
    private void callApiUserDetail() {
        String api = getResources().getString(R.string.api_get_user_details);
        ParamGetUserDetail param = new ParamGetUserDetail();
        param.setId(prefUser.getPrefUserGuestLogin() ? prefUser.getPrefUser().getGuestId() : prefUser.getPrefUser().getId());
        new AsyncRequest(baseActivity, this, gson.toJson(param), result -> {
            try {
                if (new DialogNetwork().isNetworkConnected(baseActivity, false, result, null).size() == 0) {
                    ResponseGetUserDetail response = gson.fromJson(result, ResponseGetUserDetail.class);
                    if (response.getStatusInfo().getStatusCode() == 5) {
                        MeplLiveApp app = (MeplLiveApp) getApplication();
                        double seconds = response.getData().getRemainingMinutes() * 60;
                        app.RemainingSeconds = seconds;
                        app.RemainingSubscriptionSec = seconds;
                        app.RemainingSecondsBroadcaster = seconds;
                    }
                }
            } catch (JsonSyntaxException e) {
                new PrefException(baseActivity).handleExceptions(true, null, e.toString(), api, "");
            }
        }).execute(api);
    }

    private void callApiBroadcasterList() {
        String api = getResources().getString(R.string.api_broadcaster_list);
        onAsyncRequestComplete = result -> {
            try {
                ArrayList<String> lErrorMsg = new DialogNetwork().isNetworkConnected(baseActivity, true, result, status -> {
                    if (status == 1) callApiBroadcasterList();
                });
                if (lErrorMsg.size() == 0) {
                    ResponseBroadcasterList response = gson.fromJson(result, ResponseBroadcasterList.class);
                    StatusInfo statusInfo = response.getStatusInfo();
                    if (statusInfo.getStatusCode() == 5) {
                        mListBroadcaster.clear();
                        mListBroadcaster.addAll(response.getData());
                        broadcasterAdapter.notifyDataSetChanged();
                        binding.anNavContent.lncTvNoData.setVisibility(mListBroadcaster.isEmpty() ? View.VISIBLE : View.GONE);
                        binding.anNavContent.lncBtGoLive.setVisibility(((MeplLiveApp) getApplication()).isBroadcaster ? View.VISIBLE : View.GONE);
                    } else if (!isFinishing()) {
                        new DialogMessage(baseActivity, false, 1).showDialog(null, statusInfo.getMessage(), null, null, null);
                    }
                }
            } catch (JsonSyntaxException e) {
                new PrefException(baseActivity).handleExceptions(true, null, e.toString(), api, "");
            }
        };
        asyncRequest = new AsyncRequest(baseActivity, this, "", onAsyncRequestComplete);
        asyncRequest.execute(api);
    }

    /** Closes the alert Home showed, e.g. when the subscription screen it led to opens. */
    public void removeDialogs() {
        if (homeDialog != null) {
            homeDialog.dismissDialog();
            homeDialog = null;
        }
    }

    /** Public for startBroadcast (HomeActivityHelper.kt). */
    @Override
    public boolean checkSelfPermissions() {
        return super.checkSelfPermissions();
    }

    @Override
    protected void initUIandEvent() {
    }

    @Override
    protected void deInitUIandEvent() {
    }
}
