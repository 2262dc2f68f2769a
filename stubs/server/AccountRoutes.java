// Stand-in for the app's backend: AuthApi, AccountService, QrcodeApi, ReportApi and BannerService.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.pellara.proto.entity.*;

class AccountRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Server s) {
        // AuthApi
        s.open("POST", "v2/visitor/login", r -> {
            VisitorLoginRequest req = r.body(VisitorLoginRequest.class);
            String token = newSession(r.store, new Store.Session(req.getDeviceId(), null));
            return new VisitorLoginResponse().data(new VisitorLoginInfo().token(token));
        });
        s.open("POST", "v2/visitor/captcha", r -> {
            VisitorCaptchaRequest req = r.body(VisitorCaptchaRequest.class);
            if (req.getMobile() == null || !req.getMobile().matches("1\\d{10}")) {
                throw new Server.Fail(3, "手机号格式不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            r.store.captchas.put(req.getMobile(), code);
            r.store.sms.put(req.getMobile(), "【Pellara】验证码 " + code);
            System.out.println("SMS to " + req.getMobile() + ": " + code);
            return new VisitorCaptchaResponse().flag(true);
        });
        s.open("POST", "v2/user/login", r -> {
            UserLoginRequest req = r.body(UserLoginRequest.class);
            String code = req.getMobile() == null ? null : r.store.captchas.get(req.getMobile());
            if (code == null || !code.equals(req.getCode())) {
                throw new Server.Fail(3, "验证码错误");
            }
            r.store.captchas.remove(req.getMobile());
            Store.User u = r.store.userByMobile(req.getMobile());
            if (u == null) {
                u = new Store.User();
                u.id = r.store.id();
                u.mobile = req.getMobile();
                u.nickname = "用户" + u.mobile.substring(7);
                u.newFlag = true;
                r.store.users.put(u.id, u);
            }
            if (req.getWxCode() != null && !req.getWxCode().isEmpty()) {
                u.wxCode = req.getWxCode();
            }
            Store.Session visitor = req.getToken() == null ? null : r.store.sessions.get(req.getToken());
            if (visitor == null) {
                visitor = r.session();
            }
            return new UserLoginResponse().data(login(r.store, u, visitor));
        });
        s.open("POST", "v2/visitor/loginWechat", r -> {
            LoginWechatRequest req = r.body(LoginWechatRequest.class);
            if (req.getToken() == null || !r.store.sessions.containsKey(req.getToken())) {
                throw new Server.Fail(16, "token invalid");
            }
            if (req.getCode() == null || req.getCode().isEmpty()) {
                throw new Server.Fail(3, "code missing");
            }
            // No WeChat sign-in service here: a code names the account a phone login bound it to, else none, so the
            // app binds a phone.
            for (Store.User u : r.store.users.values()) {
                if (req.getCode().equals(u.wxCode)) {
                    return new LoginWechatResponse().data(login(r.store, u, r.store.sessions.get(req.getToken())));
                }
            }
            return new LoginWechatResponse();
        });
        s.get("v2/visitor/version", r -> {
            JsonObject v = r.store.seed.getAsJsonObject("version");
            int local = r.i("localVersion", 0);
            boolean newer = v.get("code").getAsInt() > local;
            return new VisitorVersionResponse().versionInfo(new VersionInfo().version(v.get("version").getAsString())
                    .title(v.get("title").getAsString()).descr(v.get("descr").getAsString())
                    .downloadUrl(v.get("downloadUrl").getAsString()).newFlag(newer).varNewFlag(newer)
                    .forceFlag(local < v.get("forceBelow").getAsInt()));
        });
        s.post("v2/visitor/regId", r -> {
            VisitorRegIdRequest req = r.body(VisitorRegIdRequest.class);
            r.store.regIds.put(req.getDeviceId(), req.getRegId());
            return new VisitorRegIdResponse().flag(true);
        });

        // AccountService
        s.post("v2/account/black", r -> {
            Store.User other = r.user("toUserId");
            r.me().blacks.add(other.id);
            r.me().blackedAt.put(other.id, System.currentTimeMillis());
            r.me().follows.remove(other.id);
            return new AccountBlackResponse().id(other.id);
        });
        s.delete("v2/account/unblack", r -> {
            r.me().blacks.remove(r.user("toUserId").id);
            return new AccountUnBlackResponse();
        });
        s.get("v2/account/black/list", r -> {
            List<Store.User> all = ids(r.store, r.me().blacks);
            List<AccountUserInfo> out = accountUsers(r, r.page(all));
            for (AccountUserInfo u : out) {
                u.setShowTime(Store.time(r.me().blackedAt.get(u.getId())));
            }
            return new ListAccountBlackResponse().total(all.size()).userInfos(out);
        });
        s.post("v2/account/block", r -> {
            Store.User other = r.user("toUserId");
            r.me().blocks.computeIfAbsent(other.id, k -> new HashSet<>()).add(r.i("type", 0));
            return new AccountBlockResponse().id(other.id);
        });
        s.delete("v2/account/unblock", r -> {
            Store.User me = r.me();
            Set<Integer> types = me.blocks.get(r.user("toUserId").id);
            if (types != null) {
                if (r.q("type") == null) {
                    types.clear();
                } else {
                    types.remove(r.i("type", 0));
                }
                if (types.isEmpty()) {
                    me.blocks.remove(r.q("toUserId"));
                }
            }
            return new AccountUnBlockResponse();
        });
        s.get("v2/account/block/list", r -> {
            Store.User me = r.me();
            String type = r.q("type");
            List<Store.User> all = ids(r.store, Store.filter(me.blocks.keySet(),
                    id -> type == null || me.blocks.get(id).contains(Integer.valueOf(type))));
            return new ListAccountBlockResponse().total(all.size()).userInfos(accountUsers(r, r.page(all)));
        });
        s.post("v2/account/contact", r -> {
            Store.User me = r.me();
            List<ContactInfo> out = new ArrayList<>();
            me.contacts.clear();
            String raw = r.q("contacts");
            for (JsonElement e : raw == null ? new com.google.gson.JsonArray()
                    : new com.google.gson.JsonParser().parse(raw).getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                String mobile = c.has("m") ? c.get("m").getAsString().replaceAll("[^0-9]", "") : "";
                String name = c.has("n") ? c.get("n").getAsString() : mobile;
                if (mobile.startsWith("86") && mobile.length() == 13) {
                    mobile = mobile.substring(2);
                }
                me.contacts.add(mobile);
                Store.User u = r.store.userByMobile(mobile);
                out.add(new ContactInfo().userId(u == null ? "0" : u.id).avatarUrl(u == null ? null : u.avatarUrl)
                        .initials(Store.initials(name)).mobile(mobile).nickname(name).type(2));
            }
            out.sort(java.util.Comparator.comparing(c -> Store.azKey(c.getInitials())));
            List<ContactInfo> az = new ArrayList<>();
            for (ContactInfo c : out) {
                if (az.isEmpty() || !az.get(az.size() - 1).getInitials().equals(c.getInitials())) {
                    az.add(new ContactInfo().initials(c.getInitials()).nickname(c.getInitials()).type(1));
                }
                az.add(c);
            }
            return new AccountContactResponse().contactInfos(az);
        });
        s.get("v2/account/config/contact", r -> new AccountContactConfigResponse()
                .phoneBookFlag(r.me().phoneBookFlag).hasPhoneBook(!r.me().contacts.isEmpty()));
        s.put("v2/account/config/contact/update", r -> {
            r.me().phoneBookFlag = r.i("phoneBookFlag", 0) == 1;
            return new UpdateAccountContactConfigResponse().flag(true);
        });
        s.get("v2/account/config/list", r -> new ListAccountConfigResponse().config(config(r.me())));
        s.put("v2/account/config/update", r -> {
            UpdateAccountConfigRequest req = r.body(UpdateAccountConfigRequest.class);
            Store.User me = r.me();
            me.pushFlag = flag(req.getPushFlag(), me.pushFlag);
            me.upvoteFlag = flag(req.getUpvoteFlag(), me.upvoteFlag);
            me.commentFlag = flag(req.getCommentFlag(), me.commentFlag);
            me.focusFlag = flag(req.getFocusFlag(), me.focusFlag);
            me.callFlag = flag(req.getCallFlag(), me.callFlag);
            return new UpdateAccountConfigResponse().config(config(me));
        });
        s.post("v2/account/inviteCode", r -> {
            Store.User me = r.me();
            String code = r.need("inviteCode").trim().toUpperCase();
            if (me.usedInviteCode != null) {
                throw new Server.Fail(6, "已填写过邀请码");
            }
            for (Store.User u : r.store.users.values()) {
                if (code.equals(inviteCode(u))) {
                    if (u == me) {
                        throw new Server.Fail(9, "不能填写自己的邀请码");
                    }
                    me.usedInviteCode = code;
                    me.parentId = u.id;
                    return new AccountInviteCodeResponse();
                }
            }
            throw new Server.Fail(5, "邀请码不存在");
        });
        s.get("v2/account/inviteCode/info", r -> new AccountInviteCodeInfoResponse()
                .inviteCode(r.me().usedInviteCode == null ? "" : r.me().usedInviteCode));
        s.put("v2/account/bgimg/update", r -> {
            r.me().bgimg = r.need("bgimg");
            return new UpdateAccountBgImgResponse().bgimg(r.me().bgimg);
        });
        s.get("v2/account/bgimg/list", r -> {
            List<BgImgCateInfo> all = new ArrayList<>();
            for (JsonElement e : r.store.seedList("bgImages")) {
                all.add(Server.GSON.fromJson(e, BgImgCateInfo.class));
            }
            return new ListAccountBgImgResponse().total(all.size()).cateInfos(r.page(all));
        });
        s.put("v2/account/info/update", r -> {
            UpdateAccountInfoRequest req = r.body(UpdateAccountInfoRequest.class);
            if ("0".equals(req.getDepartmentId())) {   // the app sends "0" for no department
                req.setDepartmentId(null);
            }
            if ("0".equals(req.getUniversityId())) {   // and for no school
                req.setUniversityId(null);
            }
            Store.User me = r.me();
            if (req.getUniversityId() != null && !req.getUniversityId().isEmpty()
                    && r.store.university(req.getUniversityId()) == null) {
                throw new Server.Fail(5, "学校不存在");
            }
            String uni = req.getUniversityId() != null && !req.getUniversityId().isEmpty() ? req.getUniversityId() : me.universityId;
            if (req.getDepartmentId() != null && !req.getDepartmentId().isEmpty()
                    && r.store.departmentName(uni, req.getDepartmentId()) == null) {
                throw new Server.Fail(5, "院系不存在");
            }
            if (req.getNickname() != null) {
                if (req.getNickname().trim().isEmpty()) {
                    throw new Server.Fail(3, "昵称不能为空");
                }
                me.nickname = req.getNickname().trim();
            }
            me.avatarUrl = req.getAvatarUrl() != null ? req.getAvatarUrl() : me.avatarUrl;
            me.sign = req.getSign() != null ? req.getSign() : me.sign;
            me.sex = req.getSex() != null ? req.getSex() : me.sex;
            if (req.getUniversityId() != null && !req.getUniversityId().equals(me.universityId)) {
                me.universityId = req.getUniversityId();
                me.departmentId = null;
            }
            me.departmentId = req.getDepartmentId() != null ? req.getDepartmentId() : me.departmentId;
            me.enrollAt = req.getEnrollAt() != null ? req.getEnrollAt() : me.enrollAt;
            me.newFlag = false;
            return new UpdateAccountInfoResponse().accountInfo(r.store.as(r.store.userView(me, me), AccountInfo.class));
        });
        s.put("v2/account/location/update", r -> {
            UpdateAccountLocationRequest req = r.body(UpdateAccountLocationRequest.class);
            Store.User me = r.me();
            if (req.getLat() != null && req.getLon() != null) {
                me.lat = req.getLat();
                me.lon = req.getLon();
            }
            return new UpdateAccountLocationResponse().lat(me.lat).lon(me.lon);
        });
        s.put("v2/account/remark/update", r -> {
            Store.User other = r.user("toUserId");
            String remark = r.q("remark");
            if (remark == null || remark.isEmpty()) {
                r.me().remarks.remove(other.id);
            } else {
                r.me().remarks.put(other.id, remark);
            }
            return new UpdateAccountRemarkResponse().flag(true);
        });
        s.get("v2/account/info", r -> {
            Store.User other = r.user(r.q("toUserId") == null || r.q("toUserId").isEmpty() ? "userId" : "toUserId");
            return new AccountInfoResponse().accountInfo(r.store.as(r.store.userView(other, r.viewer()), AccountInfo.class));
        });
        s.post("v2/account/advice", r -> {
            Store.User me = r.me();
            if (r.q("content") == null || r.q("content").trim().isEmpty()) {
                throw new Server.Fail(3, "内容不能为空");
            }
            JsonObject advice = r.body().deepCopy();
            advice.addProperty("id", r.store.id());
            advice.addProperty("userId", me.id);
            r.store.advices.add(advice);
            return new AccountAdviceResponse().id(advice.get("id").getAsString());
        });

        // QrcodeApi: a code names a stored id behind a random key.
        s.post("v2/qrcode/user/encode", r -> new UserQrcodeEncodeResponse().qrCode(qrcode(r.store, "pmlite://", r.me().id)));
        s.post("v2/qrcode/group/encode", r -> {
            Store.Group g = r.store.groups.get(r.need("groupId"));
            if (g == null) {
                throw new Server.Fail(5, "群不存在");
            }
            r.me();
            return new GroupQrcodeEncodeResponse().qrCode(qrcode(r.store, "grouplite://", g.id));
        });
        s.post("v2/qrcode/user/decode", r -> {
            r.me();
            String id = decode(r.store, "pmlite://", r.need("decryptStr"));
            if (!r.store.users.containsKey(id)) {
                throw new Server.Fail(5, "用户不存在");
            }
            return new UserQrcodeDecodeResponse().id(id);
        });
        s.post("v2/qrcode/group/decode", r -> {
            r.me();
            String id = decode(r.store, "grouplite://", r.need("decryptStr"));
            if (!r.store.groups.containsKey(id)) {
                throw new Server.Fail(5, "群不存在");
            }
            return new GroupQrcodeDecodeResponse().id(id);
        });
        // The web IM's side: it asks for a login code to show, then polls for the user the app confirmed with.
        s.open("GET", "v2/webim/qrcode", r -> {
            String key = UUID.randomUUID().toString().replace("-", "");
            r.store.webIm.put(key, "");
            return new LoginQrCodeResponse().qrImg("webIm://" + key);
        });
        s.post("v2/qrcode/webim/decode", r -> {
            String str = r.need("decryptStr");
            String key = str.startsWith("webIm://") ? str.substring(8) : str;
            if (!"".equals(r.store.webIm.get(key))) {
                throw new Server.Fail(5, "二维码已失效");
            }
            r.store.webIm.put(key, r.me().id);
            return new WebImQrcodeDecodeResponse().flag(true);
        });
        s.open("GET", "v2/webim/login", r -> {
            String userId = r.store.webIm.get(r.need("id"));
            if (userId == null) {
                throw new Server.Fail(5, "二维码已失效");
            }
            if (userId.isEmpty()) {
                return new LoginWebImResponse();
            }
            r.store.webIm.remove(r.q("id"));
            Store.User u = r.store.users.get(userId);
            String token = newSession(r.store, new Store.Session("webim", u.id));
            return new LoginWebImResponse().data(new LoginInfo().token(token).info(userInfo(r.store, u)));
        });

        // ReportApi
        s.get("v2/report/option/list", r -> {
            List<String> options = new ArrayList<>();
            for (JsonElement e : r.store.seedList("reportOptions")) {
                options.add(e.getAsString());
            }
            return new ListReportOptionResponse().options(options);
        });
        s.post("v2/report/comment", r -> new ReportCommentResponse().id(report(r, "comment")));
        s.post("v2/report/feed/imageText", r -> {
            report(r, "feed/imageText");
            return new ReportFeedImageTextResponse();
        });
        s.post("v2/report/feed/video", r -> {
            report(r, "feed/video");
            return new ReportFeedVideoResponse();
        });
        s.post("v2/report/group", r -> {
            report(r, "group");
            return new ReportGroupResponse();
        });
        s.post("v2/report/music", r -> {
            report(r, "music");
            return new ReportMusicResponse();
        });
        s.post("v2/report/user", r -> {
            report(r, "user");
            return new ReportUserResponse();
        });
        s.post("v2/report/video", r -> {
            report(r, "video");
            return new ReportVideoResponse();
        });

        // BannerService: type 1 the whole country's banners, 2 a school's.
        s.get("v2/common/getBannerList", r -> {
            List<OtherListBanner> out = new ArrayList<>();
            String uni = r.q("universityId");
            for (JsonElement e : r.store.seedList("banners")) {
                OtherListBanner b = Server.GSON.fromJson(e, OtherListBanner.class);
                boolean country = b.getUniversityId() == null || "0".equals(b.getUniversityId());
                if (r.i("type", 1) == 1 ? country : !country && b.getUniversityId().equals(uni)) {
                    out.add(b);
                }
            }
            return new ListBannerResponse().banners(out);
        });
    }

    static String newSession(Store store, Store.Session session) {
        String token = UUID.randomUUID().toString().replace("-", "");
        store.sessions.put(token, session);
        return token;
    }

    /** Logs the user in on the visitor's device: a new session, and the user as the login answers it. */
    static LoginInfo login(Store store, Store.User u, Store.Session visitor) {
        u.lastDevice = visitor == null ? null : visitor.deviceId;
        return new LoginInfo().token(newSession(store, new Store.Session(u.lastDevice, u.id))).info(userInfo(store, u));
    }

    static UserInfo userInfo(Store store, Store.User u) {
        return store.as(store.userView(u, u), UserInfo.class).parentId(u.parentId).wxFlag(u.wxCode != null).newFlag(u.newFlag);
    }

    static List<Store.User> ids(Store store, Iterable<String> ids) {
        List<Store.User> out = new ArrayList<>();
        for (String id : ids) {
            if (store.users.containsKey(id)) {
                out.add(store.users.get(id));
            }
        }
        return out;
    }

    private static List<AccountUserInfo> accountUsers(Req r, List<Store.User> users) {
        List<AccountUserInfo> out = new ArrayList<>();
        for (Store.User u : users) {
            out.add(r.store.as(r.store.userView(u, r.viewer()), AccountUserInfo.class));
        }
        return out;
    }

    /** A switch of UpdateAccountConfigRequest: 0 is on, 1 off (AccountConfigPresenter sends back what it read so). */
    private static boolean flag(Integer v, boolean old) {
        return v == null ? old : v == 0;
    }

    private static UserConfig config(Store.User u) {
        return new UserConfig().pushFlag(u.pushFlag).upvoteFlag(u.upvoteFlag).commentFlag(u.commentFlag)
                .focusFlag(u.focusFlag).callFlag(u.callFlag).phoneBookFlag(u.phoneBookFlag);
    }

    /** The user's code, the seed's or 5 characters made from the id ("1" and four more, 36^4 of them). */
    private static String inviteCode(Store.User u) {
        if (u.inviteCode == null) {
            u.inviteCode = Long.toString(1679616L + Long.parseLong(u.id) * 7919L % 1679616L, 36).toUpperCase();
        }
        return u.inviteCode;
    }

    private static String qrcode(Store store, String scheme, String id) {
        for (java.util.Map.Entry<String, String> e : store.qrcodes.entrySet()) {
            if (e.getValue().equals(scheme + id)) {
                return scheme + e.getKey();
            }
        }
        String key = UUID.randomUUID().toString().replace("-", "");
        store.qrcodes.put(key, scheme + id);
        return scheme + key;
    }

    private static String decode(Store store, String scheme, String str) {
        String v = str.startsWith(scheme) ? store.qrcodes.get(str.substring(scheme.length())) : null;
        if (v == null || !v.startsWith(scheme)) {
            throw new Server.Fail(3, "无法识别该二维码");
        }
        return v.substring(scheme.length());
    }

    private static String report(Req r, String kind) {
        Store.User me = r.me();
        if (r.q("id") == null || r.q("optionId") == null) {
            throw new Server.Fail(3, "id and optionId required");
        }
        JsonObject report = r.body().deepCopy();
        report.addProperty("kind", kind);
        report.addProperty("userId", me.id);
        report.addProperty("reportId", r.store.id());
        r.store.reports.add(report);
        return report.get("reportId").getAsString();
    }
}
