/*
 * Plays the other side of a call inside the test process. The constructor logs the account in over
 * HTTP, gets an RTM client from Host.peer that stores incoming peer text in message, registers
 * itself for invitation events, and creates an RTC engine whose handler records joins and leaves
 * in rtc. open fetches the call setup and sets channel, which call, report and join all use, so
 * open, call or an incoming invitation must come first. The invitation callbacks write state,
 * which waitState polls, and answer decides what happens to an incoming invitation. close leaves
 * RTC and logs out of RTM.
 */
package com.alterel.echat.ui.call;

import static org.junit.Assert.assertEquals;

import com.alterel.echat.Host;
import com.alterel.echat.api.db.entity.Account;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.config.HttpCode;
import com.alterel.echat.utils.OsUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmCallManager;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The other person of a call, in this process: a server account, its RTM client and its RTC engine.
 * {@link #state} is the last call event it saw.
 */
public class CallPeer implements RtmCallEventListener {
    public final Account account;
    public final RtmClient rtm;
    public final RtmCallManager calls;
    public final RtcEngine engine;
    /**
     * The fields below are volatile so that values written in SDK callbacks are seen by test code
     * that polls them. state starts empty, so waitState keeps waiting until a callback writes the
     * awaited value.
     */
    public volatile String state = "";
    /**
     * Holds only the latest RTC event, as "joined <uid>" or "offline <uid>", and tests compare it
     * with equals.
     */
    public volatile String rtc = "";
    /**
     * Stays null until the first peer text arrives, after which it holds only the latest one.
     */
    public volatile String message;
    /**
     * Set by open, or by an incoming invitation, and read by report, call and join.
     */
    public volatile String channel;
    /** The last member seen joining the RTM channel of the call. */
    public volatile String member = "";
    /** What the peer does with an invitation: "accept", "refuse", "busy" (refuse as busy) or nothing. */
    public volatile String answer = "";
    private final OkHttpClient http = new OkHttpClient();

    public CallPeer(String account) throws Exception {
        // The returned account supplies the access token used by request and the account number
        // used as the RTC uid.
        this.account = HttpApi.get().loginTest(account).execute().body().getData();
        rtm = Host.peer(account, text -> message = text);
        calls = rtm.getRtmCallManager();
        calls.setEventListener(this);
        engine = RtcEngine.create(RuntimeEnvironment.getApplication(), "x", new IRtcEngineEventHandler() {
            @Override
            public void onUserJoined(int uid, int elapsed) {
                rtc = "joined " + uid;
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                rtc = "offline " + uid;
            }
        });
    }

    /** Asks the server for a call to the user; the call's setup. */
    public JsonObject open(String userId) throws Exception {
        // The channel id in the query is left empty. The channel comes back in the answer's data
        // under agoraChannel and is stored for the calls that follow.
        JsonObject config = request("match/call/token?channelId=&toUserId=" + userId, null).getAsJsonObject("data");
        channel = config.get("agoraChannel").getAsString();
        return config;
    }

    /** Reports a step of the call on its channel, as the app does (start, action, end). */
    public void report(String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder().add("channelId", channel);
        // The fields are read as name/value pairs. For example, report(path, "duringSec", "1",
        // "reason", "hangup") posts channelId, duringSec=1 and reason=hangup. An odd count throws
        // at the last name.
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        request(path, form.build());
    }

    /** Opens a call to the user and invites that user's account on its channel. */
    public LocalInvitation call(String userId, String userAccount) throws Exception {
        JsonObject config = open(userId);
        LocalInvitation invitation = calls.createLocalInvitation(userAccount);
        invitation.setChannelId(channel);
        // The invitation's content is the setup's toAcceptCallVo object, written as JSON text.
        invitation.setContent(config.get("toAcceptCallVo").toString());
        calls.sendLocalInvitation(invitation, null);
        return invitation;
    }

    /** Joins the call's RTM channel, then its RTC channel. */
    public void join() {
        // The RTM listener only records members who join; every other callback does nothing.
        rtm.createChannel(channel, new RtmChannelListener() {
            public void onMemberCountUpdated(int count) {
            }

            public void onAttributesUpdated(List<RtmChannelAttribute> list) {
            }

            public void onMessageReceived(RtmMessage m, RtmChannelMember from) {
            }

            public void onMemberJoined(RtmChannelMember m) {
                member = m.toString();
            }

            public void onMemberLeft(RtmChannelMember m) {
            }
        }).join(null);
        // The RTC uid is the account number parsed as an int, which is why rtc reads "joined
        // 220001" for the tester. A non-numeric account throws NumberFormatException.
        engine.joinChannel("t", channel, "", Integer.parseInt(account.getAccount()));
    }

    /** A request to the server as this peer; the decrypted answer. */
    public JsonObject request(String path, FormBody form) throws Exception {
        // The base URL comes from the echat.host system property, and path is appended as given. A
        // non-null form makes the request a POST; otherwise it is a GET.
        Request.Builder builder = new Request.Builder().url(System.getProperty("echat.host") + path)
                .header("X-Access-Token", account.getAccessToken());
        if (form != null) {
            builder.post(form);
        }
        String body = http.newCall(builder.build()).execute().body().string();
        // The body is decrypted before it is parsed. Any status other than SUCCESS fails the test,
        // and the whole answer becomes the failure message.
        JsonObject bean = new Gson().fromJson(OsUtils.decryptResponse(body), JsonObject.class);
        assertEquals(bean.toString(), HttpCode.SUCCESS, bean.get("status").getAsInt());
        return bean;
    }

    public void close() {
        engine.leaveChannel();
        rtm.logout(null);
    }

    /**
     * Waits until state equals the given text exactly. For example, "refused:" matches only a
     * refusal that carried no response.
     */
    public static void waitState(CallPeer peer, String state) {
        Host.waitFor("peer " + state, () -> peer.state.equals(state));
    }

    public void onLocalInvitationReceivedByPeer(LocalInvitation li) {
        state = "received";
    }

    public void onLocalInvitationAccepted(LocalInvitation li, String response) {
        state = "accepted";
    }

    public void onLocalInvitationRefused(LocalInvitation li, String response) {
        // The refusal's response is appended, giving "refused:busy" when the invitee set busy and
        // "refused:" when the invitee set nothing.
        state = "refused:" + response;
    }

    public void onLocalInvitationCanceled(LocalInvitation li) {
        state = "canceled";
    }

    public void onLocalInvitationFailure(LocalInvitation li, int code) {
        state = "failure:" + code;
    }

    public void onRemoteInvitationReceived(RemoteInvitation ri) {
        // The channel is taken from the invitation so that join can follow it.
        channel = ri.getChannelId();
        state = "invited";
        // Only "accept", "refuse" and "busy" act on the invitation; any other value leaves it
        // unanswered.
        if ("accept".equals(answer)) {
            calls.acceptRemoteInvitation(ri, null);
        } else if ("refuse".equals(answer) || "busy".equals(answer)) {
            if ("busy".equals(answer)) {
                // The response is set before refusing, so the caller's refusal callback carries
                // it.
                ri.setResponse("busy");
            }
            calls.refuseRemoteInvitation(ri, null);
        }
    }

    public void onRemoteInvitationAccepted(RemoteInvitation ri) {
    }

    public void onRemoteInvitationRefused(RemoteInvitation ri) {
    }

    public void onRemoteInvitationCanceled(RemoteInvitation ri) {
        state = "invitation canceled";
    }

    public void onRemoteInvitationFailure(RemoteInvitation ri, int code) {
    }
}
