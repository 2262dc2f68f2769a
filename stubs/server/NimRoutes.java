// Stand-in for the app's backend: what it registers with NetEase NIM for each account (name, icon) and each circle's
// team (name, icon, members), read by the NIM stand-in (stubs/com/netease/nimlib) as the NIM server would
// hand it; open routes, as the NIM stand-in holds no token of the backend.
package server;

import com.google.gson.JsonObject;

class NimRoutes {
    static void register(Server s) {
        s.open("GET", "nim/user", r -> {
            Store.User u = r.user("accid");
            JsonObject o = new JsonObject();
            o.addProperty("name", u.nickname);
            o.addProperty("icon", u.avatarUrl);
            return o;
        });
        s.open("GET", "nim/team", r -> {
            String tid = r.need("tid");
            for (Store.Group g : r.store.groups.values()) {
                if (tid.equals(g.tid)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("tname", g.name);
                    o.addProperty("icon", g.icon);
                    o.add("members", Server.GSON.toJsonTree(g.members.keySet()));
                    return o;
                }
            }
            throw new Server.Fail(5, "no such team");
        });
    }
}
