/*
 * Stand-in for the Agora signaling SDK's client, AgoraAPIOnlySignal. The signaling service it talks
 * to can't be reached from here, so this is also a small working replacement of that service, in
 * process: every client made in this process (getInstance hands out the process's own one; a test
 * may make more with new AgoraAPIOnlySignal() for other users) shares one hub, which routes
 *  - logins: an account is online on the client that logged in with it last; its uid is the one
 *    given to login2 or, when that is 0, one the service derives from the account, so an account
 *    keeps its uid from login to login;
 *  - channels: members, the member list on joining, joins and leaves told to the other members,
 *    the member count and is-in queries;
 *  - channel messages to every member of the channel, the sender too, when the sender is one;
 *  - instant messages and invites (invite, accept, refuse) to the client the account is online on.
 * A request takes effect at once, in the order requests are made. Its callbacks are posted to the
 * main thread and go to the CallBack the receiving client has at that time, so a CallBack set right
 * after a request, as the app does after login2, still gets that request's answer.
 * Only the members the app calls are here.
 */
package io.agora;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgoraAPIOnlySignal {

    /** onLogout's code for a logout the client asked for. */
    private static final int LOGOUT_REQUESTED = 101;
    /** onChannelLeaved's code for a leave the client asked for. */
    private static final int LEAVE_REQUESTED = 0;
    private static final int ERR_INVALID_ACCOUNT = 1;
    private static final int ERR_NOT_LOGGED_IN = 2;
    private static final int ERR_NOT_IN_CHANNEL = 3;
    private static final int ERR_PEER_OFFLINE = 4;

    /** Guards the hub: the accounts online and the channels' members. */
    private static final Object HUB = new Object();
    private static final Map<String, AgoraAPIOnlySignal> ONLINE = new HashMap<>();
    private static final Map<String, List<AgoraAPIOnlySignal>> CHANNELS = new HashMap<>();
    private static AgoraAPIOnlySignal instance;
    private static int connections;

    private volatile NativeAgoraAPI.CallBack callBack;
    /** The account this client is logged in with, null while logged out. */
    private String account;
    private int uid;

    public static AgoraAPIOnlySignal getInstance(Context context, String appId) {
        synchronized (HUB) {
            if (instance == null) {
                instance = new AgoraAPIOnlySignal();
            }
            return instance;
        }
    }

    public void callbackSet(NativeAgoraAPI.CallBack callBack) {
        this.callBack = callBack;
    }

    /** 0 while logged out, 1 while logged in. */
    public int getStatus() {
        synchronized (HUB) {
            return account == null ? 0 : 1;
        }
    }

    public void login2(String appId, String account, String token, int uid, String deviceID, int retryTimeInS, int retryCount) {
        synchronized (HUB) {
            if (account == null || account.isEmpty()) {
                deliver(cb -> cb.onLoginFailed(ERR_INVALID_ACCOUNT));
                return;
            }
            if (this.account != null && !this.account.equals(account)) {
                dropSession();
            }
            this.account = account;
            this.uid = uid != 0 ? uid : uidOf(account);
            ONLINE.put(account, this);
            final int myUid = this.uid;
            final int fd = ++connections;
            deliver(cb -> cb.onLoginSuccess(myUid, fd));
        }
    }

    public void logout() {
        synchronized (HUB) {
            if (account == null) {
                return;
            }
            dropSession();
            deliver(cb -> cb.onLogout(LOGOUT_REQUESTED));
        }
    }

    public void channelJoin(String channelID) {
        synchronized (HUB) {
            if (account == null) {
                deliver(cb -> cb.onChannelJoinFailed(channelID, ERR_NOT_LOGGED_IN));
                return;
            }
            List<AgoraAPIOnlySignal> members = CHANNELS.get(channelID);
            if (members == null) {
                members = new ArrayList<>();
                CHANNELS.put(channelID, members);
            }
            if (!members.contains(this)) {
                final String myAccount = account;
                final int myUid = uid;
                for (AgoraAPIOnlySignal member : members) {
                    member.deliver(cb -> cb.onChannelUserJoined(myAccount, myUid));
                }
                members.add(this);
            }
            final String[] accounts = new String[members.size()];
            final int[] uids = new int[members.size()];
            for (int i = 0; i < members.size(); i++) {
                accounts[i] = members.get(i).account;
                uids[i] = members.get(i).uid;
            }
            deliver(cb -> cb.onChannelJoined(channelID));
            deliver(cb -> cb.onChannelUserList(accounts, uids));
        }
    }

    public void channelLeave(String channelID) {
        synchronized (HUB) {
            if (leave(channelID)) {
                deliver(cb -> cb.onChannelLeaved(channelID, LEAVE_REQUESTED));
            }
        }
    }

    public void channelQueryUserNum(String channelID) {
        synchronized (HUB) {
            List<AgoraAPIOnlySignal> members = CHANNELS.get(channelID);
            final int num = members == null ? 0 : members.size();
            deliver(cb -> cb.onChannelQueryUserNumResult(channelID, 0, num));
        }
    }

    public void channelQueryUserIsIn(String channelID, String account) {
        synchronized (HUB) {
            int isIn = 0;
            List<AgoraAPIOnlySignal> members = CHANNELS.get(channelID);
            if (members != null) {
                for (AgoraAPIOnlySignal member : members) {
                    if (member.account.equals(account)) {
                        isIn = 1;
                        break;
                    }
                }
            }
            final int result = isIn;
            deliver(cb -> cb.onChannelQueryUserIsIn(channelID, account, result));
        }
    }

    public void messageChannelSend(String channelID, String msg, String msgID) {
        synchronized (HUB) {
            List<AgoraAPIOnlySignal> members = CHANNELS.get(channelID);
            if (members == null || !members.contains(this)) {
                deliver(cb -> cb.onMessageSendError(msgID, ERR_NOT_IN_CHANNEL));
                return;
            }
            final String myAccount = account;
            final int myUid = uid;
            for (AgoraAPIOnlySignal member : members) {
                member.deliver(cb -> cb.onMessageChannelReceive(channelID, myAccount, myUid, msg));
            }
            deliver(cb -> cb.onMessageSendSuccess(msgID));
        }
    }

    /** The peer is found by its account; the uid given is not needed for that. */
    public void messageInstantSend(String account, int uid, String msg, String msgID) {
        synchronized (HUB) {
            AgoraAPIOnlySignal peer = ONLINE.get(account);
            if (this.account == null || peer == null) {
                final int ecode = this.account == null ? ERR_NOT_LOGGED_IN : ERR_PEER_OFFLINE;
                deliver(cb -> cb.onMessageSendError(msgID, ecode));
                return;
            }
            final String myAccount = this.account;
            final int myUid = this.uid;
            peer.deliver(cb -> cb.onMessageInstantReceive(myAccount, myUid, msg));
            deliver(cb -> cb.onMessageSendSuccess(msgID));
        }
    }

    public void channelInviteUser2(String channelID, String account, String extra) {
        synchronized (HUB) {
            AgoraAPIOnlySignal peer = ONLINE.get(account);
            if (this.account == null || peer == null) {
                final int ecode = this.account == null ? ERR_NOT_LOGGED_IN : ERR_PEER_OFFLINE;
                deliver(cb -> cb.onInviteFailed(channelID, account, 0, ecode, extra));
                return;
            }
            final String myAccount = this.account;
            final int myUid = this.uid;
            final int peerUid = peer.uid;
            peer.deliver(cb -> cb.onInviteReceived(channelID, myAccount, myUid, extra));
            deliver(cb -> cb.onInviteReceivedByPeer(channelID, account, peerUid));
        }
    }

    /** The answer goes to the account that invited; the uid given is not needed for that. */
    public void channelInviteAccept(String channelID, String account, int uid, String extra) {
        synchronized (HUB) {
            AgoraAPIOnlySignal peer = ONLINE.get(account);
            if (this.account != null && peer != null) {
                final String myAccount = this.account;
                final int myUid = this.uid;
                peer.deliver(cb -> cb.onInviteAcceptedByPeer(channelID, myAccount, myUid, extra));
            }
        }
    }

    /** The answer goes to the account that invited; the uid given is not needed for that. */
    public void channelInviteRefuse(String channelID, String account, int uid, String extra) {
        synchronized (HUB) {
            AgoraAPIOnlySignal peer = ONLINE.get(account);
            if (this.account != null && peer != null) {
                final String myAccount = this.account;
                final int myUid = this.uid;
                peer.deliver(cb -> cb.onInviteRefusedByPeer(channelID, myAccount, myUid, extra));
            }
        }
    }

    /** Leaves every channel (the other members are told) and takes the account offline. */
    private void dropSession() {
        for (String channelID : new ArrayList<>(CHANNELS.keySet())) {
            leave(channelID);
        }
        ONLINE.remove(account, this);
        account = null;
    }

    /** Takes this client out of the channel and tells the other members; false if it wasn't in. */
    private boolean leave(String channelID) {
        List<AgoraAPIOnlySignal> members = CHANNELS.get(channelID);
        if (members == null || !members.remove(this)) {
            return false;
        }
        if (members.isEmpty()) {
            CHANNELS.remove(channelID);
        }
        final String myAccount = account;
        final int myUid = uid;
        for (AgoraAPIOnlySignal member : members) {
            member.deliver(cb -> cb.onChannelUserLeaved(myAccount, myUid));
        }
        return true;
    }

    /** A positive uid that stays the same for an account. */
    private static int uidOf(String account) {
        int uid = account.hashCode() & 0x7fffffff;
        return uid == 0 ? 1 : uid;
    }

    private void deliver(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NativeAgoraAPI.CallBack current = callBack;
            if (current != null) {
                callback.on(current);
            }
        });
    }

    private interface Callback {
        void on(NativeAgoraAPI.CallBack callBack);
    }
}
