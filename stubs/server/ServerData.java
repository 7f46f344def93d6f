/*
 * State and rules of the replacement echat server (stand-in for the app's backend, see EchatServer):
 * accounts and tokens, follows, blogs, bottles, calls, gifts, coins and free messages, all in memory,
 * seeded from seed.json. Each endpoint method answers the envelope's data or throws Refused with
 * the status the app tests (3001, 6006, 7001, 8005, ...). Callers hold the lock on this object.
 * Billed call minutes are told to the payer over RTM, from the server's own RTM login.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Predicate;

class ServerData {
    static final int OK = 2000;
    static final int PARAM_ERROR = 3000;
    static final int TOKEN_EXPIRED = 3001;
    static final int FORBIDDEN = 3003;
    static final int NO_USER = 6002;
    static final int NO_GIFT = 6003;
    static final int IMAGE_REFUSED = 6006;
    static final int NO_COIN = 7001;
    static final int INVALID_ORDER = 7002;
    static final int CALL_NOT_GOING = 8005;
    /** The server's own RTM account, not a member's. */
    static final String RTM_ACCOUNT = "echat-server";

    private static final long DAY_MS = 24L * 3600 * 1000;
    private static final String[] URL_KEYS = {"avatarUrl", "url", "coverUrl", "pic", "previewUrl", "resourceUrl", "displayPic"};

    /** A refused request: the status and desc of the envelope. */
    static class Refused extends RuntimeException {
        final int status;

        Refused(int status, String desc) {
            super(desc);
            this.status = status;
        }
    }

    /** A file part of a multipart request. */
    static class Part {
        String fileName;
        String contentType;
        byte[] bytes;
    }

    /** One request: the asking user (or null), its parameters and files, and this server's base URL. */
    static class Ctx {
        Member me;
        Map<String, String> params = new HashMap<>();
        Map<String, Part> files = new HashMap<>();
        String base;

        String param(String name) {
            return params.get(name);
        }

        String require(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new Refused(PARAM_ERROR, "missing " + name);
            }
            return value;
        }

        Part requireFile(String name) {
            Part file = files.get(name);
            if (file == null) {
                throw new Refused(PARAM_ERROR, "missing " + name);
            }
            return file;
        }

        int intParam(String name, int def) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                return def;
            }
            try {
                return (int) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw new Refused(PARAM_ERROR, "bad " + name);
            }
        }

        long longParam(String name) {
            try {
                return Long.parseLong(require(name));
            } catch (NumberFormatException e) {
                throw new Refused(PARAM_ERROR, "bad " + name);
            }
        }
    }

    static class Card {
        String id;
        int coin;
        int duringSec;
        String displayPic;
    }

    static class GiftCount {
        int giftId;
        int count;
    }

    /** An account or star; the seed's users are read into this shape. */
    static class Member {
        String userId;
        String account;
        String nickName;
        String avatarUrl;
        String birthDate;
        int gender;
        String region;
        String signature;
        String type;
        int coin;
        int freeMsgCount;
        int profitCoin;
        int likeCount;
        int callCoinMin;
        String anchorLevel;
        String closeNewerCall;
        boolean online;
        boolean star;
        boolean autoLike;
        String membershipLevel = "0";
        int joinedDaysAgo;
        List<Card> callCards = new ArrayList<>();
        List<GiftCount> gifts = new ArrayList<>();

        transient long joinTime;
        transient String deviceId;
        transient String fbUserId;
        transient String googleUserId;
        transient String playId;
        transient LocalDate signInDay;
        transient LocalDate driftDay;
        transient int driftsToday;
        transient int driftedCount;
        transient boolean startPackBought;
        transient Set<String> follows = new LinkedHashSet<>();
        transient Set<Long> unlockedBlogs = new HashSet<>();

        boolean isVip() {
            return membershipLevel != null && !"0".equals(membershipLevel) && !membershipLevel.isEmpty();
        }
    }

    static class Blog {
        long blogId;
        String userId;
        String type;
        String url;
        String coverUrl;
        String blogStatus;
        int coin;
        int likeCount;
        int daysAgo;
        String authStatus = "1";
        transient long createTime;
    }

    static class Bottle {
        long seq;
        String driftId;
        String finderId;
        String ownerId;
        boolean autoLike;
        String action;
    }

    static class CallSession {
        String channelId;
        String fromUserId;
        String toUserId;
        String payerId;
        String earnerId;
        int coinPerMin;
        String cardId;
        int cardSec;
        long createTime;
        long startTime;
        long endTime;
        boolean ended;
        String outcome = "ringing";
        String endReason;
        int reportedSec;
        int chargedMinutes;
        List<String> actions = new ArrayList<>();
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final File seedDir;
    private final File storeDir;
    private final JsonObject seed;
    private final JsonObject rules;
    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<Long, Blog> blogs = new LinkedHashMap<>();
    private final Map<String, List<Bottle>> drifts = new HashMap<>();
    private final Map<Long, Bottle> bottles = new HashMap<>();
    private final Map<String, CallSession> calls = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> stored = new HashMap<>();
    private long nextUserId;
    private long nextBlogId = 1;
    private long nextSeq = 1;
    private long nextCard = 1;
    private long nextChannel = 1;
    private long nextFile = 1;
    private long driftingCount;
    private final RtmClient rtm;

    ServerData(File seedFile, File storeDir) throws IOException {
        this.seedDir = seedFile.getParentFile();
        this.storeDir = storeDir;
        try (Reader reader = Files.newBufferedReader(seedFile.toPath(), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        rules = seed.getAsJsonObject("rules");
        nextUserId = rules.get("firstUserId").getAsLong();
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            Member m = gson.fromJson(e, Member.class);
            m.joinTime = now - m.joinedDaysAgo * DAY_MS;
            for (Card card : m.callCards) {
                card.id = "card" + nextCard++;
            }
            members.put(m.userId, m);
        }
        for (JsonElement e : seed.getAsJsonArray("blogs")) {
            Blog b = gson.fromJson(e, Blog.class);
            b.createTime = now - b.daysAgo * DAY_MS;
            if (b.coverUrl == null && "1".equals(b.type)) {
                b.coverUrl = b.url;
            }
            blogs.put(b.blogId, b);
            nextBlogId = Math.max(nextBlogId, b.blogId + 1);
        }
        try {
            rtm = RtmClient.createInstance(null, rules.get("agoraAppId").getAsString(), new RtmClientListener() {
                public void onConnectionStateChanged(int state, int reason) {
                }

                public void onMessageReceived(RtmMessage message, String peerId) {
                }

                public void onTokenExpired() {
                }

                public void onPeersOnlineStatusChanged(Map<String, Integer> peersStatus) {
                }
            });
        } catch (Exception e) {
            throw new IOException(e);
        }
        rtm.login(null, RTM_ACCOUNT, null);
    }

    File seedDir() {
        return seedDir;
    }

    File storeDir() {
        return storeDir;
    }

    List<JsonObject> stored(String kind) {
        return new ArrayList<>(stored.computeIfAbsent(kind, k -> new ArrayList<>()));
    }

    Member memberByToken(String token) {
        if (token == null) {
            return null;
        }
        String userId = tokens.get(token);
        return userId == null ? null : members.get(userId);
    }

    // ---- logins and tokens

    JsonElement loginDevice(Ctx c) {
        String deviceId = c.require("deviceId");
        return login(c, signedIn(x -> deviceId.equals(x.deviceId), m -> m.deviceId = deviceId));
    }

    JsonElement loginFacebook(Ctx c) {
        c.require("fbAccessToken");
        String fbUserId = c.require("userId");
        return login(c, signedIn(x -> fbUserId.equals(x.fbUserId), m -> m.fbUserId = fbUserId));
    }

    JsonElement loginGoogle(Ctx c) {
        c.require("googleAccessToken");
        String googleUserId = c.require("userId");
        return login(c, signedIn(x -> googleUserId.equals(x.googleUserId), m -> m.googleUserId = googleUserId));
    }

    JsonElement loginTest(Ctx c) {
        String account = c.require("account");
        Member m = find(x -> account.equals(x.account));
        if (m == null) {
            m = create(account);
        }
        return login(c, m);
    }

    JsonElement renewToken(Ctx c) {
        return gson.toJsonTree(issueToken(c.me));
    }

    JsonElement renewAgoraToken(Ctx c) {
        return gson.toJsonTree(rtmToken(c.me));
    }

    /** The member of a sign-in id; a new account, marked with the id, for one not seen before. */
    private Member signedIn(Predicate<Member> known, Consumer<Member> mark) {
        Member m = find(known);
        if (m == null) {
            m = create(null);
            mark.accept(m);
        }
        return m;
    }

    private JsonElement login(Ctx c, Member m) {
        JsonObject o = accountJson(c, m);
        o.addProperty("isCommon", false);
        o.addProperty("freeMsgCount", m.freeMsgCount);
        o.addProperty("accessToken", issueToken(m));
        o.addProperty("agoraId", rules.get("agoraAppId").getAsString());
        String rtmToken = rtmToken(m);
        o.addProperty("agoraToken", rtmToken);
        o.addProperty("agoraSignalingToken", rtmToken);
        o.addProperty("needCompleteProfile", false);
        o.addProperty("membershipLevel", m.membershipLevel);
        return o;
    }

    private String issueToken(Member m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, m.userId);
        return token;
    }

    private String rtmToken(Member m) {
        return "rtm-" + m.account + "-" + Long.toHexString(random.nextLong() & 0xffffffffL);
    }

    private Member create(String account) {
        JsonObject defaults = rules.getAsJsonObject("newAccount");
        Member m = new Member();
        m.userId = String.valueOf(nextUserId++);
        while (members.containsKey(m.userId)) {
            m.userId = String.valueOf(nextUserId++);
        }
        m.account = account != null ? account : "2" + m.userId;
        m.nickName = "Guest " + m.userId;
        m.avatarUrl = defaults.get("avatarUrl").getAsString();
        m.gender = defaults.get("gender").getAsInt();
        m.type = "user";
        m.coin = defaults.get("coin").getAsInt();
        m.freeMsgCount = defaults.get("freeMsgCount").getAsInt();
        m.joinTime = System.currentTimeMillis();
        for (JsonElement e : defaults.getAsJsonArray("callCards")) {
            Card card = gson.fromJson(e, Card.class);
            card.id = "card" + nextCard++;
            m.callCards.add(card);
        }
        for (JsonElement e : defaults.getAsJsonArray("gifts")) {
            m.gifts.add(gson.fromJson(e, GiftCount.class));
        }
        members.put(m.userId, m);
        return m;
    }

    // ---- users

    JsonElement modifyUser(Ctx c) {
        Member me = c.me;
        Part file = c.files.get("file");
        if (file != null) {
            if (imageExtension(file.bytes) == null) {
                throw new Refused(IMAGE_REFUSED, "image refused");
            }
            me.avatarUrl = storeFile(c, file, "avatar");
        }
        if (c.params.containsKey("nickName")) {
            me.nickName = c.param("nickName");
        }
        if (c.params.containsKey("birthDate")) {
            me.birthDate = c.param("birthDate");
        }
        if (c.params.containsKey("signature")) {
            me.signature = c.param("signature");
        }
        return accountJson(c, me);
    }

    /** The own account's profile, as a login and a profile change answer it. */
    private static JsonObject accountJson(Ctx c, Member m) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", m.userId);
        o.addProperty("account", m.account);
        o.addProperty("avatarUrl", abs(c, m.avatarUrl));
        o.addProperty("gender", m.gender);
        o.addProperty("nickName", m.nickName);
        o.addProperty("type", m.type);
        o.addProperty("coin", m.coin);
        o.addProperty("profitCoin", m.profitCoin);
        o.addProperty("likeCount", m.likeCount);
        o.addProperty("signature", m.signature);
        return o;
    }

    JsonElement userInfo(Ctx c) {
        return userJson(c, member(c.require("userId")));
    }

    JsonElement userInfoByAccount(Ctx c) {
        String account = c.require("userAccount");
        Member m = find(x -> account.equals(x.account));
        if (m == null) {
            throw new Refused(NO_USER, "no such user");
        }
        return userJson(c, m);
    }

    JsonElement playId(Ctx c) {
        c.me.playId = c.require("playId");
        return null;
    }

    JsonElement reportUser(Ctx c) {
        Member to = member(c.require("toUserId"));
        store("report", "fromUserId", c.me.userId, "toUserId", to.userId, "desc", c.param("desc"));
        return null;
    }

    JsonElement online(Ctx c) {
        c.me.online = true;
        return null;
    }

    /** Stars but the asker; type "2" newest first, otherwise hottest first; offset 0 and 1 both start at the first. */
    JsonElement starList(Ctx c) {
        List<Member> stars = new ArrayList<>();
        for (Member m : members.values()) {
            if (m.star && (c.me == null || !m.userId.equals(c.me.userId))) {
                stars.add(m);
            }
        }
        if ("2".equals(c.param("type"))) {
            stars.sort(Comparator.comparingLong((Member m) -> m.joinTime).reversed().thenComparing(m -> m.userId));
        } else {
            stars.sort(Comparator.comparingInt((Member m) -> m.likeCount).reversed().thenComparing(m -> m.userId));
        }
        JsonArray list = new JsonArray();
        for (Member m : page(stars, c)) {
            list.add(userJson(c, m));
        }
        return list;
    }

    JsonElement follow(Ctx c) {
        Member to = member(c.require("toUserId"));
        if (to == c.me) {
            throw new Refused(PARAM_ERROR, "cannot follow yourself");
        }
        c.me.follows.add(to.userId);
        return null;
    }

    JsonElement unfollow(Ctx c) {
        Member to = member(c.require("toUserId"));
        c.me.follows.remove(to.userId);
        return null;
    }

    /** The users the asker follows, latest first. */
    JsonElement followList(Ctx c) {
        List<Member> followed = new ArrayList<>();
        for (String userId : c.me.follows) {
            followed.add(members.get(userId));
        }
        Collections.reverse(followed);
        JsonArray list = new JsonArray();
        for (Member m : page(followed, c)) {
            list.add(userJson(c, m));
        }
        return list;
    }

    // ---- config and shop

    JsonElement config(Ctx c) {
        return seed.getAsJsonArray("config").deepCopy();
    }

    JsonElement products(Ctx c) {
        return withUrls(c, seed.getAsJsonArray("products"));
    }

    JsonElement sceneProducts(Ctx c) {
        JsonArray list = new JsonArray();
        JsonArray ids = seed.getAsJsonObject("scenes").getAsJsonArray(c.require("scene"));
        if (ids != null) {
            for (JsonElement id : ids) {
                for (JsonElement p : seed.getAsJsonArray("products")) {
                    if (p.getAsJsonObject().get("id").equals(id)) {
                        list.add(p);
                    }
                }
            }
        }
        return withUrls(c, list);
    }

    JsonElement membership(Ctx c) {
        return withUrls(c, seed.getAsJsonArray("membership"));
    }

    /** There is no store to ask whether the purchase happened, so none is confirmed. */
    JsonElement checkPurchase(Ctx c) {
        store("purchase", "userId", c.me.userId, "packageName", c.param("packageName"), "purchaseToken",
                c.param("purchaseToken"), "orderId", c.param("orderId"), "productId", c.param("productId"));
        throw new Refused(INVALID_ORDER, "purchase not confirmed");
    }

    JsonElement startPack(Ctx c) {
        if (c.me.startPackBought) {
            return null;
        }
        return withUrls(c, seed.getAsJsonObject("startPack"));
    }

    JsonElement checkInState(Ctx c) {
        return checkIn(c, false);
    }

    JsonElement checkInNow(Ctx c) {
        return checkIn(c, true);
    }

    /** VIP members only; credits their level's check-in coins once a day. */
    private JsonElement checkIn(Ctx c, boolean sign) {
        Member me = c.me;
        if (!me.isVip()) {
            throw new Refused(FORBIDDEN, "not a VIP member");
        }
        int signInCoin = 0;
        for (JsonElement e : seed.getAsJsonArray("membership")) {
            if (me.membershipLevel.equals(e.getAsJsonObject().get("membershipLevel").getAsString())) {
                signInCoin = e.getAsJsonObject().get("checkInCoin").getAsInt();
            }
        }
        LocalDate today = LocalDate.now();
        boolean signed = today.equals(me.signInDay);
        if (sign) {
            if (signed) {
                throw new Refused(PARAM_ERROR, "already checked in today");
            }
            me.signInDay = today;
            me.coin += signInCoin;
            signed = true;
        }
        JsonObject o = new JsonObject();
        o.addProperty("isSigned", signed);
        o.addProperty("coin", me.coin);
        o.addProperty("signInCoin", signInCoin);
        return o;
    }

    // ---- gifts

    JsonElement giftList(Ctx c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("gifts")) {
            JsonObject gift = withUrls(c, e).getAsJsonObject();
            gift.addProperty("freeCount", c.me == null ? 0 : giftCount(c.me, gift.get("id").getAsInt()).count);
            list.add(gift);
        }
        return list;
    }

    /** A gift from the backpack is free; otherwise its price is paid in coins, which the receiver earns. */
    JsonElement sendGift(Ctx c) {
        int giftId = c.intParam("giftId", 0);
        JsonObject gift = gift(giftId);
        if (gift == null) {
            throw new Refused(NO_GIFT, "no such gift");
        }
        Member to = member(c.require("toUserId"));
        if (to == c.me) {
            throw new Refused(PARAM_ERROR, "cannot send to yourself");
        }
        int price = gift.get("originalPrice").getAsInt();
        GiftCount owned = giftCount(c.me, giftId);
        if (owned.count > 0) {
            owned.count--;
        } else {
            pay(c.me, price);
        }
        to.profitCoin += price;
        store("gift", "fromUserId", c.me.userId, "toUserId", to.userId, "giftId", String.valueOf(giftId),
                "source", c.param("source"), "scene", c.param("scene"));
        JsonObject o = new JsonObject();
        o.addProperty("userId", to.userId);
        o.addProperty("coin", c.me.coin);
        return o;
    }

    /** The bare BagBean: call cards and the gifts held. */
    JsonElement backpack(Ctx c) {
        JsonArray cards = new JsonArray();
        for (Card card : c.me.callCards) {
            JsonObject o = gson.toJsonTree(card).getAsJsonObject();
            o.addProperty("displayPic", abs(c, card.displayPic));
            cards.add(o);
        }
        JsonArray gifts = new JsonArray();
        for (GiftCount owned : c.me.gifts) {
            JsonObject gift = gift(owned.giftId);
            if (owned.count > 0 && gift != null) {
                JsonObject o = withUrls(c, gift).getAsJsonObject();
                o.addProperty("freeCount", owned.count);
                gifts.add(o);
            }
        }
        JsonObject bag = new JsonObject();
        bag.add("callCards", cards);
        bag.add("gifts", gifts);
        return bag;
    }

    // ---- drift bottles

    /**
     * One throw, answered with bottles of stars (their autoLike plays the peer's answer): a free
     * one of today's if any is left, else bottle_coin_per_turn coins. The same
     * driftId asked again answers the same bottles without a new charge; a throw that finds nobody
     * costs nothing.
     */
    JsonElement drift(Ctx c) {
        Member me = c.me;
        String driftId = c.require("driftId");
        List<Bottle> found = drifts.get(driftId);
        if (found != null) {
            if (!found.isEmpty() && !found.get(0).finderId.equals(me.userId)) {
                throw new Refused(PARAM_ERROR, "drift id in use");
            }
            return bottleList(c, found);
        }
        List<Member> others = new ArrayList<>();
        for (Member m : members.values()) {
            if (m != me && m.star) {
                others.add(m);
            }
        }
        if (others.isEmpty()) {
            return bottleList(c, Collections.emptyList());
        }
        if (freeDriftsLeft(me) > 0) {
            me.driftsToday++;
        } else {
            pay(me, configInt("bottle_coin_per_turn", 1));
        }
        me.driftedCount++;
        driftingCount++;
        Collections.shuffle(others, random);
        List<Bottle> drawn = new ArrayList<>();
        int count = Math.min(others.size(), rules.get("bottlesPerThrow").getAsInt());
        for (int i = 0; i < count; i++) {
            Bottle b = new Bottle();
            b.seq = nextSeq++;
            b.driftId = driftId;
            b.finderId = me.userId;
            b.ownerId = others.get(i).userId;
            b.autoLike = others.get(i).autoLike;
            bottles.put(b.seq, b);
            drawn.add(b);
        }
        drifts.put(driftId, drawn);
        return bottleList(c, drawn);
    }

    JsonElement bottleLike(Ctx c) {
        return bottleAction(c, "like");
    }

    JsonElement bottleDislike(Ctx c) {
        return bottleAction(c, "dislike");
    }

    private JsonElement bottleAction(Ctx c, String action) {
        Bottle b = bottles.get(c.longParam("bottleSeq"));
        if (b == null || !b.finderId.equals(c.me.userId)) {
            throw new Refused(PARAM_ERROR, "no such bottle");
        }
        b.action = action;
        return bottleList(c, Collections.emptyList());
    }

    JsonElement bottleInfo(Ctx c) {
        JsonObject o = new JsonObject();
        o.addProperty("driftingCount", driftingCount);
        o.addProperty("leftFreeDriftCount", freeDriftsLeft(c.me));
        return o;
    }

    private JsonElement bottleList(Ctx c, List<Bottle> list) {
        JsonArray array = new JsonArray();
        for (Bottle b : list) {
            JsonObject o = new JsonObject();
            o.addProperty("seq", b.seq);
            o.addProperty("driftId", b.driftId);
            o.addProperty("autoLike", b.autoLike);
            o.addProperty("action", b.action);
            o.add("userInfo", userJson(c, members.get(b.ownerId)));
            array.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("leftFreeDriftCount", freeDriftsLeft(c.me));
        o.addProperty("driftedCount", String.valueOf(c.me.driftedCount));
        o.addProperty("coin", c.me.coin);
        o.add("bottles", array);
        return o;
    }

    private int freeDriftsLeft(Member m) {
        LocalDate today = LocalDate.now();
        if (!today.equals(m.driftDay)) {
            m.driftDay = today;
            m.driftsToday = 0;
        }
        return Math.max(0, rules.get("freeDriftsPerDay").getAsInt() - m.driftsToday);
    }

    // ---- chat

    JsonElement messageToTeam(Ctx c) {
        store("team", "userId", c.me.userId, "type", c.require("type"), "content", c.require("content"));
        return null;
    }

    /** The charge for one message: free for VIP members, else a free message, else chat_coin coins. */
    JsonElement chatReport(Ctx c) {
        Member me = c.me;
        Member to = member(c.require("toUserId"));
        if (!me.isVip()) {
            if (me.freeMsgCount > 0) {
                me.freeMsgCount--;
            } else {
                pay(me, configInt("chat_coin", 5));
            }
        }
        store("chat", "fromUserId", me.userId, "toUserId", to.userId, "msgId", c.param("msgId"),
                "msgType", c.param("msgType"), "content", c.param("content"), "sendTime", c.param("sendTime"));
        JsonObject o = new JsonObject();
        o.addProperty("id", c.param("msgId"));
        o.addProperty("coin", me.coin);
        o.addProperty("freeMsgCount", me.freeMsgCount);
        return o;
    }

    JsonElement push(Ctx c) {
        Member to = member(c.require("toUserId"));
        store("push", "fromUserId", c.me.userId, "toUserId", to.userId, "type", c.param("type"),
                "channelId", c.param("channelId"));
        return null;
    }

    // ---- files

    /** Stores the file and answers its URL; anything but a video must be an image. */
    JsonElement upload(Ctx c) {
        Part file = c.requireFile("file");
        String type = c.param("type");
        if (!"video".equals(type) && imageExtension(file.bytes) == null) {
            throw new Refused(IMAGE_REFUSED, "image refused");
        }
        return gson.toJsonTree(storeFile(c, file, type));
    }

    JsonElement feedbackUpload(Ctx c) {
        Part file = c.requireFile("file");
        String url = storeFile(c, file, "feedback");
        store("feedback", "userId", c.me.userId, "type", c.param("type"), "desc", c.param("desc"), "url", url);
        return gson.toJsonTree(url);
    }

    private String storeFile(Ctx c, Part file, String kind) {
        String ext = imageExtension(file.bytes);
        if (ext == null) {
            ext = "bin";
            String name = file.fileName == null ? "" : file.fileName;
            int dot = name.lastIndexOf('.');
            if (dot >= 0 && name.substring(dot + 1).matches("[A-Za-z0-9]{1,8}")) {
                ext = name.substring(dot + 1).toLowerCase();
            }
        }
        String safeKind = kind == null ? "file" : kind.replaceAll("[^A-Za-z0-9_]", "");
        String name = safeKind + "_" + nextFile++ + "_" + Long.toHexString(random.nextLong() & 0xffffffL) + "." + ext;
        try {
            Files.write(new File(storeDir, name).toPath(), file.bytes);
        } catch (IOException e) {
            throw new Refused(PARAM_ERROR, "cannot store the file");
        }
        return c.base + "files/" + name;
    }

    /** png, jpg, gif, webp or bmp from the first bytes; null for anything else. */
    static String imageExtension(byte[] b) {
        if (b == null || b.length < 12) {
            return null;
        }
        if ((b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "png";
        }
        if ((b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 && (b[2] & 0xff) == 0xff) {
            return "jpg";
        }
        if (b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8') {
            return "gif";
        }
        if (b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') {
            return "webp";
        }
        if (b[0] == 'B' && b[1] == 'M') {
            return "bmp";
        }
        return null;
    }

    // ---- blogs

    JsonElement blogList(Ctx c) {
        String owner = c.require("ownerUserId");
        List<Blog> list = new ArrayList<>();
        for (Blog b : blogs.values()) {
            if (b.userId.equals(owner)) {
                list.add(b);
            }
        }
        list.sort(Comparator.comparingLong((Blog b) -> b.createTime).thenComparingLong(b -> b.blogId).reversed());
        JsonArray array = new JsonArray();
        for (Blog b : list) {
            array.add(blogJson(c, b));
        }
        return array;
    }

    /** Pays the blog's price to its owner, unless the asker may already see it. */
    JsonElement blogUnlock(Ctx c) {
        Blog b = blogs.get(c.longParam("blogId"));
        if (b == null) {
            throw new Refused(PARAM_ERROR, "no such blog");
        }
        if (!unlocked(c.me, b)) {
            pay(c.me, b.coin);
            members.get(b.userId).profitCoin += b.coin;
            c.me.unlockedBlogs.add(b.blogId);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", b.blogId);
        o.addProperty("coin", c.me.coin);
        return o;
    }

    JsonElement blogAdd(Ctx c) {
        Blog b = new Blog();
        b.blogId = nextBlogId++;
        b.userId = c.me.userId;
        b.url = c.require("url");
        b.type = c.require("type");
        b.coverUrl = "1".equals(b.type) ? b.url : null;
        b.blogStatus = c.param("status") == null ? "2" : c.param("status");
        b.createTime = System.currentTimeMillis();
        blogs.put(b.blogId, b);
        return null;
    }

    private boolean unlocked(Member me, Blog b) {
        return "2".equals(b.blogStatus) || me != null
                && (me.userId.equals(b.userId) || me.isVip() || me.unlockedBlogs.contains(b.blogId));
    }

    private JsonObject blogJson(Ctx c, Blog b) {
        JsonObject o = new JsonObject();
        o.addProperty("blogId", b.blogId);
        o.addProperty("userId", b.userId);
        o.addProperty("type", b.type);
        o.addProperty("url", abs(c, b.url));
        o.addProperty("coverUrl", abs(c, b.coverUrl));
        o.addProperty("blogStatus", b.blogStatus);
        o.addProperty("isUnlocked", unlocked(c.me, b));
        o.addProperty("coin", b.coin);
        o.addProperty("likeCount", b.likeCount);
        o.addProperty("isLike", false);
        o.addProperty("createTime", b.createTime);
        o.addProperty("authStatus", b.authStatus);
        return o;
    }

    // ---- calls

    /**
     * An empty channelId opens a call from the asker to toUserId, paid by the asker at the callee's
     * price a minute (or with a call card), or, when a star calls a user, by the user at the star's
     * price; a known channelId answers that call's setup for its callee.
     */
    JsonElement callToken(Ctx c) {
        String channelId = c.param("channelId");
        if (channelId != null && !channelId.isEmpty()) {
            return callConfig(c, liveCall(c));
        }
        Member to = member(c.require("toUserId"));
        if (to == c.me) {
            throw new Refused(PARAM_ERROR, "cannot call yourself");
        }
        boolean starCalls = c.me.star && !to.star;
        String cardId = c.param("callCardId");
        if (cardId != null && !cardId.isEmpty()) {
            if (card(c.me, cardId) == null) {
                throw new Refused(PARAM_ERROR, "no such call card");
            }
        } else if (!starCalls && c.me.coin < to.callCoinMin) {
            throw new Refused(NO_COIN, "not enough coins");
        }
        CallSession s = new CallSession();
        s.channelId = "ch" + System.currentTimeMillis() + "x" + nextChannel++;
        s.fromUserId = c.me.userId;
        s.toUserId = to.userId;
        s.payerId = starCalls ? to.userId : c.me.userId;
        s.earnerId = starCalls ? c.me.userId : to.userId;
        s.coinPerMin = starCalls ? c.me.callCoinMin : to.callCoinMin;
        s.cardId = cardId == null || cardId.isEmpty() ? null : cardId;
        s.createTime = System.currentTimeMillis();
        calls.put(s.channelId, s);
        return callConfig(c, s);
    }

    JsonElement callAction(Ctx c) {
        CallSession s = call(c);
        String action = c.require("action");
        String status = c.param("status") == null ? "" : c.param("status");
        s.actions.add(c.me.userId + ":" + action + ":" + status);
        if (!s.ended && s.startTime == 0) {
            switch (action) {
                case "invite":
                    if (status.startsWith("local_fail")) {
                        s.outcome = "failed";
                        end(s, status);
                    }
                    break;
                case "accept":
                    s.outcome = "accepted";
                    break;
                case "decline":
                    s.outcome = "declined";
                    end(s, status);
                    break;
                case "cancel":
                    s.outcome = "canceled";
                    end(s, status);
                    break;
                default:
                    break;
            }
        }
        return null;
    }

    JsonElement callStart(Ctx c) {
        return bill(c, NO_COIN);
    }

    /** The heartbeat: bills the minutes begun so far; 8005 once the call is over or unpaid. */
    JsonElement callGoing(Ctx c) {
        return bill(c, CALL_NOT_GOING);
    }

    /** Starts the live call if it has not started, and bills it; unpaid, it ends and is refused with that status. */
    private JsonElement bill(Ctx c, int unpaidStatus) {
        CallSession s = liveCall(c);
        start(s);
        if (!charge(s)) {
            end(s, "coin");
            throw new Refused(unpaidStatus, "not enough coins");
        }
        return null;
    }

    JsonElement callEnd(Ctx c) {
        CallSession s = call(c);
        if (!s.ended) {
            charge(s);
            end(s, c.param("reason"));
            s.reportedSec = c.intParam("duringSec", 0);
        }
        return null;
    }

    JsonElement callFeedback(Ctx c) {
        CallSession s = call(c);
        store("callFeedback", "userId", c.me.userId, "channelId", s.channelId, "anchorStar", c.param("anchorStar"),
                "anchorTag", c.param("anchorTag"), "callStar", c.param("callStar"), "callTag", c.param("callTag"));
        return null;
    }

    /** The asker's calls, newest first, offset 0 and 1 both starting at the first. */
    JsonElement callRecords(Ctx c) {
        List<CallSession> mine = new ArrayList<>();
        for (CallSession s : calls.values()) {
            if (s.fromUserId.equals(c.me.userId) || s.toUserId.equals(c.me.userId)) {
                mine.add(s);
            }
        }
        mine.sort(Comparator.comparingLong((CallSession s) -> s.createTime).reversed());
        JsonArray array = new JsonArray();
        for (CallSession s : page(mine, c)) {
            array.add(callRecord(c, s));
        }
        return array;
    }

    /** The call of the channelId, which the asker must be a party to. */
    private CallSession call(Ctx c) {
        CallSession s = calls.get(c.require("channelId"));
        if (s == null) {
            throw new Refused(PARAM_ERROR, "no such call");
        }
        party(c, s);
        return s;
    }

    private CallSession liveCall(Ctx c) {
        CallSession s = calls.get(c.require("channelId"));
        if (s == null || s.ended) {
            throw new Refused(CALL_NOT_GOING, "the call is over");
        }
        party(c, s);
        return s;
    }

    private void party(Ctx c, CallSession s) {
        if (!s.fromUserId.equals(c.me.userId) && !s.toUserId.equals(c.me.userId)) {
            throw new Refused(FORBIDDEN, "not in this call");
        }
    }

    /** The first start of a call uses its call card, if it has one. */
    private void start(CallSession s) {
        if (s.startTime != 0) {
            return;
        }
        s.startTime = System.currentTimeMillis();
        s.outcome = "accepted";
        if (s.cardId != null) {
            Member payer = members.get(s.fromUserId);
            Card card = card(payer, s.cardId);
            if (card != null) {
                payer.callCards.remove(card);
                s.cardSec = card.duringSec;
            }
        }
    }

    /** Bills each begun minute after the card's free seconds; false when the payer cannot pay. */
    private boolean charge(CallSession s) {
        if (s.startTime == 0 || s.ended) {
            return true;
        }
        long billable = (System.currentTimeMillis() - s.startTime) / 1000 - s.cardSec;
        int due = billable < 0 ? 0 : (int) (billable / 60) + 1;
        Member payer = members.get(s.payerId);
        Member earner = members.get(s.earnerId);
        while (s.chargedMinutes < due) {
            if (payer.coin < s.coinPerMin) {
                return false;
            }
            payer.coin -= s.coinPerMin;
            earner.profitCoin += s.coinPerMin;
            s.chargedMinutes++;
            coinChanged(payer);
        }
        return true;
    }

    /** Tells the member its new balance: a system message of subType coinChanged, kept if it is offline. */
    private void coinChanged(Member m) {
        JsonObject content = new JsonObject();
        content.addProperty("userId", m.userId);
        content.addProperty("coin", m.coin);
        JsonObject o = new JsonObject();
        o.addProperty("type", "system");
        o.addProperty("subType", "coinChanged");
        o.addProperty("timestamp", System.currentTimeMillis() / 1000);
        o.addProperty("msgId", UUID.randomUUID().toString().replace("-", ""));
        o.add("data", content);
        RtmMessage message = rtm.createMessage();
        message.setText(o.toString());
        SendMessageOptions options = new SendMessageOptions();
        options.enableOfflineMessaging = true;
        rtm.sendMessageToPeer(m.account, message, options, null);
    }

    private void end(CallSession s, String reason) {
        s.ended = true;
        s.endTime = System.currentTimeMillis();
        s.endReason = reason;
    }

    private boolean inCall(Member m) {
        for (CallSession s : calls.values()) {
            if (s.startTime != 0 && !s.ended && (s.fromUserId.equals(m.userId) || s.toUserId.equals(m.userId))) {
                return true;
            }
        }
        return false;
    }

    private JsonObject callConfig(Ctx c, CallSession s) {
        Member caller = members.get(s.fromUserId);
        Member callee = members.get(s.toUserId);
        Member other = c.me == caller ? callee : caller;
        JsonObject o = new JsonObject();
        o.addProperty("agoraChannel", s.channelId);
        o.addProperty("agoraToken", "rtc-" + s.channelId + "-" + c.me.account);
        o.addProperty("oppositeAgoraToken", "rtc-" + s.channelId + "-" + other.account);
        o.addProperty("coinPerMin", s.coinPerMin);
        o.addProperty("payUserId", s.payerId);
        o.addProperty("profitUserId", s.earnerId);
        JsonObject invitation = new JsonObject();
        invitation.addProperty("account", caller.account);
        invitation.addProperty("avatarUrl", abs(c, caller.avatarUrl));
        invitation.addProperty("birthDate", caller.birthDate);
        invitation.addProperty("gender", caller.gender);
        invitation.addProperty("likeCount", caller.likeCount);
        invitation.addProperty("nickName", caller.nickName);
        invitation.addProperty("region", caller.region);
        invitation.addProperty("userId", caller.userId);
        invitation.addProperty("type", caller.type);
        invitation.addProperty("signature", caller.signature);
        o.add("toAcceptCallVo", invitation);
        return o;
    }

    /** status1 is the asker's side: 101/100 talked (out/in), 4 cancelled, 3 not connected, 2 rejected, 1 missed. */
    private JsonObject callRecord(Ctx c, CallSession s) {
        Member from = members.get(s.fromUserId);
        Member to = members.get(s.toUserId);
        boolean outgoing = from == c.me;
        JsonObject o = new JsonObject();
        o.addProperty("channelId", s.channelId);
        o.addProperty("fromUserId", from.userId);
        o.addProperty("fromUserNickName", from.nickName);
        o.addProperty("fromUserAccount", from.account);
        o.addProperty("fromUserAvatarUrl", abs(c, from.avatarUrl));
        o.addProperty("toUserId", to.userId);
        o.addProperty("toUserNickName", to.nickName);
        o.addProperty("toUserAccount", to.account);
        o.addProperty("toUserAvatarUrl", abs(c, to.avatarUrl));
        o.addProperty("createTime", s.createTime);
        o.addProperty("status1", callStatus(s, outgoing));
        o.addProperty("status2", callStatus(s, !outgoing));
        o.addProperty("callType", "1");
        long during = s.startTime == 0 ? 0 : ((s.ended ? s.endTime : System.currentTimeMillis()) - s.startTime) / 1000;
        o.addProperty("duringSec", during);
        o.addProperty("peerUserId", outgoing ? to.userId : from.userId);
        return o;
    }

    private static int callStatus(CallSession s, boolean caller) {
        if (s.startTime != 0) {
            return caller ? 101 : 100;
        }
        if ("canceled".equals(s.outcome)) {
            return caller ? 4 : 1;
        }
        if ("declined".equals(s.outcome)) {
            // Refused as busy, the caller was never put through; otherwise the call was declined.
            return caller && "busy".equals(s.endReason) ? 3 : 2;
        }
        return caller ? 3 : 1;
    }

    // ---- helpers

    private Member member(String userId) {
        Member m = members.get(userId);
        if (m == null) {
            throw new Refused(NO_USER, "no such user");
        }
        return m;
    }

    private Member find(Predicate<Member> test) {
        for (Member m : members.values()) {
            if (test.test(m)) {
                return m;
            }
        }
        return null;
    }

    private void pay(Member m, int price) {
        if (m.coin < price) {
            throw new Refused(NO_COIN, "not enough coins");
        }
        m.coin -= price;
    }

    private Card card(Member m, String cardId) {
        for (Card card : m.callCards) {
            if (card.id.equals(cardId)) {
                return card;
            }
        }
        return null;
    }

    private JsonObject gift(int giftId) {
        for (JsonElement e : seed.getAsJsonArray("gifts")) {
            if (e.getAsJsonObject().get("id").getAsInt() == giftId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private GiftCount giftCount(Member m, int giftId) {
        for (GiftCount owned : m.gifts) {
            if (owned.giftId == giftId) {
                return owned;
            }
        }
        GiftCount owned = new GiftCount();
        owned.giftId = giftId;
        m.gifts.add(owned);
        return owned;
    }

    private int configInt(String name, int def) {
        for (JsonElement e : seed.getAsJsonArray("config")) {
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) {
                return Integer.parseInt(e.getAsJsonObject().get("value").getAsString());
            }
        }
        return def;
    }

    /** The page at offset (0 and 1 both mean the first item) of count items. */
    private static <T> List<T> page(List<T> list, Ctx c) {
        int from = Math.max(c.intParam("offset", 0), 1) - 1;
        int count = Math.max(c.intParam("count", 20), 0);
        if (from >= list.size()) {
            return Collections.emptyList();
        }
        return list.subList(from, Math.min(list.size(), from + count));
    }

    /** The user as the asker sees them: coins and free messages only for oneself. */
    private JsonObject userJson(Ctx c, Member m) {
        boolean self = c.me == m;
        JsonObject o = new JsonObject();
        o.addProperty("userId", m.userId);
        o.addProperty("account", m.account);
        o.addProperty("nickName", m.nickName);
        o.addProperty("avatarUrl", abs(c, m.avatarUrl));
        o.addProperty("birthDate", m.birthDate);
        o.addProperty("gender", m.gender);
        o.addProperty("region", m.region);
        o.addProperty("signature", m.signature);
        o.addProperty("type", m.type);
        o.addProperty("coin", self ? m.coin : 0);
        o.addProperty("freeMsgCount", self ? m.freeMsgCount : 0);
        o.addProperty("profitCoin", self ? m.profitCoin : 0);
        o.addProperty("likeCount", m.likeCount);
        o.addProperty("callCoinMin", m.callCoinMin);
        o.addProperty("flag", flag(m));
        o.addProperty("anchorLevel", m.anchorLevel);
        o.addProperty("closeNewerCall", m.closeNewerCall);
        o.addProperty("followed", c.me != null && c.me.follows.contains(m.userId));
        o.addProperty("online", m.online);
        o.addProperty("calling", inCall(m));
        o.addProperty("common", false);
        o.addProperty("joinTime", m.joinTime);
        o.addProperty("membershipLevel", m.membershipLevel);
        return o;
    }

    /** "new" for a star who joined within newStarDays, "hot" for one with hotLikeCount likes. */
    private String flag(Member m) {
        if (!m.star) {
            return "";
        }
        if (System.currentTimeMillis() - m.joinTime < rules.get("newStarDays").getAsLong() * DAY_MS) {
            return "new";
        }
        return m.likeCount >= rules.get("hotLikeCount").getAsInt() ? "hot" : "";
    }

    private void store(String kind, String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            o.addProperty(pairs[i], pairs[i + 1]);
        }
        o.addProperty("time", System.currentTimeMillis());
        stored.computeIfAbsent(kind, k -> new ArrayList<>()).add(o);
    }

    /** A seed path such as files/x.png made absolute on this server. */
    private static String abs(Ctx c, String url) {
        if (url == null || url.isEmpty() || url.contains("://")) {
            return url;
        }
        return c.base + url;
    }

    private static JsonElement withUrls(Ctx c, JsonElement e) {
        JsonElement copy = e.deepCopy();
        resolveUrls(c, copy);
        return copy;
    }

    private static void resolveUrls(Ctx c, JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                resolveUrls(c, item);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String key : URL_KEYS) {
                if (o.has(key) && o.get(key).isJsonPrimitive()) {
                    o.addProperty(key, abs(c, o.get(key).getAsString()));
                }
            }
            for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
                if (!entry.getValue().isJsonPrimitive()) {
                    resolveUrls(c, entry.getValue());
                }
            }
        }
    }
}
