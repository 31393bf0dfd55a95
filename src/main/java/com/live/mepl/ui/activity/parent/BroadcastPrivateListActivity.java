/*
 * Base for the broadcaster live room that lists pending private-call invitations and handles the
 * broadcaster's accept or reject choice for each one. setPrivateList binds the adapter and
 * installs a click listener; a click must first pass the subclass's callAccepted and then opens a
 * confirm dialog. Rejecting clears the app-wide private-call fields, sends a payload with
 * typeRequest 1014, removes the invitation and rebinds the list. Accepting marks the call as
 * connected, refuses blocked users with a toast, and otherwise sends typeRequest 1015, stores the
 * caller in MeplLiveApp fields and calls the room and call-history APIs. Both payloads are sent
 * only when the room name lacks "_PRIVATE_".
 */
package com.live.mepl.ui.activity.parent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.databinding.ActivityLiveRoomNewBinding;
import com.live.mepl.ui.adapter.broadcaster.private_list.PrivateListAdapter;
import com.live.mepl.ui.dialogs.DialogMessage;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.interfaces.CallbackMeplLiveDialog;
import com.live.mepl.ui.models.chat.DataInviteRequest;
import com.live.mepl.ui.models.chat.DataInviteResult;
import com.live.mepl.ui.models.chat.DataInviteUser;
import com.live.mepl.ui.models.chat.DataRoomUser;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Leaves its lifecycle hooks empty; concrete subclasses supply callAccepted and the removal of
 * invitation items.
 */
public abstract class BroadcastPrivateListActivity extends BroadcasterParentActivity {

    protected ArrayList<DataRoomUser> listInRoomUser;
    protected PrivateListAdapter mAdapterPrivateList;

    protected List<String> listPrivateInvitationAccount = new ArrayList<>();
    /**
     * The user entries are read by adapter position, so their order has to match what the adapter
     * shows.
     */
    protected List<DataInviteUser> listPrivateInvitationUser = new ArrayList<>();
    protected boolean isHome = false;

    protected String broadcasterid;
    protected String broadcasterName;
    protected ActivityLiveRoomNewBinding binding;
    protected String roomid;
    /**
     * Rebuilt on every setPrivateList call, including the call after a reject.
     */
    protected CallbackClickListner pvtRvListner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initUIandEvent() {
    }

    @Override
    protected void deInitUIandEvent() {
    }

    /**
     * Does nothing in this class. The reject path depends on a subclass override to actually drop
     * the entry; process is passed as true.
     */
    public void removeInvitationItem(List<String> listInvitationAccount, List<DataInviteUser> listInvitationUser, String account, boolean process) {
    }


    /**
     * mAdapterPrivateList must be set before this runs, because it is both attached to the list
     * and given the listener.
     */
    protected void setPrivateList() {
        binding.alrRvPrivate.setAdapter(mAdapterPrivateList);

        pvtRvListner = new CallbackClickListner() {
            @Override
            public void onItemClick(View view, int position) {
                // A false result from the subclass stops the click before any dialog is shown.
                if (callAccepted(position, true) == false)
                    return;


                // Only taps on the row parent view open the confirm dialog; other child views do
                // nothing here.
                if (view.getId() == R.id.apl_llPrivateParent) {
                    try {
                        String strName = listPrivateInvitationUser.get(position).getUserName();
                        String msg, title;
                        title = getResources().getString(R.string.ttl_broadcast_private_confirm, strName);
                        msg = getResources().getString(R.string.msg_broadcast_private_confirm, strName);
                        String positiveButton = getResources().getString(R.string.txt_accept);
                        String negativeButton = getResources().getString(R.string.txt_reject);

                        if (!baseActivity.isFinishing()) {
                            // Reassigns the inherited dialogMessage field, which both callback
                            // branches later dismiss.
                            dialogMessage = new DialogMessage(baseActivity, true, 0);
                            dialogMessage.showDialog(title, msg, positiveButton, negativeButton, new CallbackMeplLiveDialog() {
                                @Override
                                public void dialogCallback(int which) {
                                    // These MeplLiveApp fields are process-wide state shared with
                                    // the rest of the app, not per-activity state.
                                    MeplLiveApp app = (MeplLiveApp) getApplication();

                                    // Value 2 takes the reject path: the private-call user and
                                    // connection flag are cleared before anything is sent.
                                    if (which == 2) {
                                        app.PrivateCallConnect = false;
                                        app.PrivateCallUserId = "";

                                        // Position is checked again because the list may have
                                        // changed while the dialog was open.
                                        if (position < listPrivateInvitationUser.size()) {
                                            DataInviteUser itemPrivateInvitationUser = listPrivateInvitationUser.get(position);
                                            String userId = itemPrivateInvitationUser.getAccount();
                                            String username = itemPrivateInvitationUser.getUserName();
                                            DataInviteResult dataInviteResult = new DataInviteResult();
                                            dataInviteResult.setTypeRequest(1014);
                                            String json = gson.toJson(dataInviteResult);

                                            // Rooms whose name contains "_PRIVATE_" get no
                                            // message, although the invitation is still removed
                                            // below.
                                            if(!roomName.contains("_PRIVATE_")){
                                                m_agoraAPI.channelInviteRefuse(roomName, userId, itemPrivateInvitationUser.getAgoraId(), json);
                                            }
                                        }

                                        if (position < listPrivateInvitationUser.size()) {
                                            String account = listPrivateInvitationUser.get(position).getAccount();
                                            Timber.tag("Agoralog").d("RemoveRequest BrodcastPrivateListActivity : 147");
                                            removeInvitationItem(listPrivateInvitationAccount, listPrivateInvitationUser, account, true);
                                        }

                                        // Rebinds the adapter and a fresh listener so later
                                        // positions match the shortened list.
                                        setPrivateList();
                                        dialogMessage.dismissDialog();
                                    } else if (which == 1) {

                                        // Set before the blocked-user check, so it stays true even
                                        // when a blocked caller is turned away.
                                        app.PrivateCallConnect = true;

                                        dialogMessage.dismissDialog();
                                        if (position < listPrivateInvitationUser.size()) {
                                            DataInviteUser itemPrivateInvitationUser = listPrivateInvitationUser.get(position);
                                            String userId = itemPrivateInvitationUser.getAccount();
                                            String username = itemPrivateInvitationUser.getUserName();
                                            boolean isBlokedUser = false;
                                            // Linear scan of the app's blocked list that stops at
                                            // the first match; an empty list leaves the flag
                                            // false.
                                            for (int i = 0; i < app.arrBlockedUser.size(); i++) {
                                                if (TextUtils.equals(userId, app.arrBlockedUser.get(i))) {
                                                    isBlokedUser = true;
                                                    break;
                                                } else {
                                                    isBlokedUser = false;
                                                }
                                            }
                                            if (isBlokedUser) {
                                                Toast.makeText(thisActivity, getResources().getString(R.string.err_msg_call_bloked_user), Toast.LENGTH_SHORT).show();
                                            } else {

                                                DataInviteResult dataInviteResult = new DataInviteResult();
                                                dataInviteResult.setTypeRequest(1015);


                                                String json = gson.toJson(dataInviteResult);

                                                if(!roomName.contains("_PRIVATE_")) {
                                                    m_agoraAPI.channelInviteRefuse(roomName, userId, itemPrivateInvitationUser.getAgoraId(), json);
                                                }
                                                Timber.tag("AgoraLog").d("Accepting Private call BroadcastPrivateListActivity Line : 98");

                                                String strIMEI = "";
                                                // A null account becomes "", which skips the lookup
                                                // and leaves the IMEI empty.
                                                String strSafeUser = userId == null ? "" : userId;
                                                if (!strSafeUser.isEmpty()) {
                                                    app = (MeplLiveApp) getApplication();
                                                    // The IMEI comes from the app's user map keyed by
                                                    // account; a missing entry or a null IMEI both give
                                                    // "".
                                                    DataInviteRequest dataInviteRequest = app.getUserHashMap().get(strSafeUser);
                                                    if (dataInviteRequest != null) {
                                                        strIMEI = dataInviteRequest.getImei();
                                                        if (strIMEI == null)
                                                            strIMEI = "";
                                                    }
                                                }

                                                app.PrivateCallUserId = userId;
                                                app.PrivateCallAgoraId = String.valueOf(itemPrivateInvitationUser.getAgoraId());
                                                // A name without "Guest" is replaced by the account
                                                // id, so the history call gets the account id in
                                                // that case and the shown name otherwise.
                                                if(!username.contains("Guest")){
                                                    username = userId;
                                                }
                                                Timber.tag("AgoraLog").d("BrodcasterPrivateListActiivty : 114 : Account"+username);

                                                Timber.tag("OkHttp").i("PrivateCallConnect %s", app.PrivateCallConnect);
                                                Timber.tag("OkHttp").i("PrivateCallUserId %s", app.PrivateCallUserId);
                                                Timber.tag("OkHttp").i("PrivateCallAgoraId %s", app.PrivateCallAgoraId);
                                                Timber.tag("OkHttp").i("activeUsers %s", app.getActiveUsers());
                                                Timber.tag("OkHttp").i("inCallUsers %s", app.getInCallUsers());
                                                // Both history calls take the broadcaster and room
                                                // ids from stored preferences rather than the
                                                // broadcasterid and roomid fields of this class.
                                                callApiUserRoomAndCallHistory(username, prefUser.getPrefUser().getBroadcasterId(), prefUser.getPrefUser().getRoomId(), "2", "1", "1", true, strIMEI,null);
                                                callApiBroadcasterCallHistory(prefUser.getPrefUser().getBroadcasterId(), true, prefUser.getPrefUser().getRoomId(), app.getInCallUsers(), app.getActiveUsers(),null);

                                            }
                                        }
                                    }
                                }
                            });
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }


            }

            @Override
            public void onItemCheckedChanged(View view, int position, boolean isSelect) {
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }

        };
        mAdapterPrivateList.setOnItemClickListener(pvtRvListner);
    }

    /**
     * Gate run before every row click; returning false blocks the confirm dialog, and isProccess
     * is passed as true here.
     */
    protected abstract boolean callAccepted(int position, boolean isProccess);

}
