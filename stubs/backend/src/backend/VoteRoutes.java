package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The stand-in backend's calls of votes and e-greeting cards. A poll is open to the departments
 * in its votePower (all when empty); its status follows its start and end times; each member has
 * voteNum votes in it, at most one per item, and every vote is kept as a row of voteRecords.
 */
final class VoteRoutes {
    private VoteRoutes() {
    }

    static void register(StubBackend b) {
        b.seed("/seed-vote.json");

        // The polls open to the member's department, newest first, each with the member's votes
        // left.
        b.member("app/party/vote/list", req -> {
            List<JsonObject> votes = new ArrayList<>();
            for (JsonObject row : ContentRoutes.rows(b, "votes", o -> isOpenTo(o, req.user))) {
                votes.add(vote(b, row, memberId(req)));
            }
            return StubBackend.obj("voteList", b.page(votes, req.body));
        });

        // One poll and its items: tallies, and whether the member has voted for or may vote for
        // each.
        b.member("app/party/vote/voteRecord/{partyId}/{voteId}", req -> {
            long me = memberId(req);
            if (req.longVar("partyId") != me) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "只能查看本人的投票记录");
            }
            JsonObject vote = vote(b, openVote(b, req, req.var("voteId")), me);
            boolean canVote = "1".equals(ContentRoutes.str(vote, "status"))
                    && vote.get("voteNumLeft").getAsInt() > 0;
            JsonArray items = new JsonArray();
            for (JsonObject row : ContentRoutes.rows(b, "voteItems",
                    o -> o.get("partyVoteId").getAsLong() == vote.get("id").getAsLong())) {
                long itemId = row.get("id").getAsLong();
                boolean voted = !records(b, o -> o.get("partyVoteItemId").getAsLong() == itemId
                        && o.get("voteUserId").getAsLong() == me).isEmpty();
                JsonObject item = row.deepCopy();
                item.addProperty("partyVoteName", ContentRoutes.str(vote, "name"));
                item.addProperty("votedTotal", records(b, o -> o.get("partyVoteItemId").getAsLong() == itemId).size());
                item.addProperty("voted", voted);
                item.addProperty("voteable", canVote && !voted);
                items.add(item);
            }
            return StubBackend.obj("voteDetail", vote, "itemList", items);
        });

        // A vote of the member for one item of a running poll, within the member's votes.
        b.member("app/party/vote/voting", req -> {
            long me = memberId(req);
            if (!String.valueOf(me).equals(req.bodyString("voteUserId"))) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "只能以本人身份投票");
            }
            JsonObject vote = vote(b, openVote(b, req, req.bodyString("voteId")), me);
            long voteId = vote.get("id").getAsLong();
            JsonObject item = b.find("voteItems", "id", idOf(req.bodyString("voteItemId")));
            if (item == null || item.get("partyVoteId").getAsLong() != voteId) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "投票选项不存在");
            }
            String status = ContentRoutes.str(vote, "status");
            if (!"1".equals(status)) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "0".equals(status) ? "投票未开始" : "投票已结束");
            }
            long itemId = item.get("id").getAsLong();
            if (!records(b, o -> o.get("partyVoteItemId").getAsLong() == itemId
                    && o.get("voteUserId").getAsLong() == me).isEmpty()) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "您已投过该选项");
            }
            if (vote.get("voteNumLeft").getAsInt() <= 0) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "您的票数已用完");
            }
            b.table("voteRecords").add(StubBackend.obj("id", b.newId(), "partyVoteId", voteId,
                    "partyVoteItemId", itemId, "voteUserId", me, "voteUserName", req.user.get("realName"),
                    "createDate", System.currentTimeMillis()));
            return null;
        });

        // The member's own cards, newest first.
        b.member("app/party/greeting/cards/list", req -> StubBackend.obj("list", ContentRoutes.array(
                ContentRoutes.rows(b, "greetingCards", o -> o.get("partyId").getAsLong() == memberId(req)))));
    }

    private static long memberId(StubBackend.Req req) {
        return req.user.get("id").getAsLong();
    }

    private static long idOf(String value) {
        try {
            return value == null ? -1 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static boolean isOpenTo(JsonObject vote, JsonObject user) {
        return ContentRoutes.codeIn(ContentRoutes.str(vote, "votePower"), ContentRoutes.str(user, "deptId"));
    }

    /** The poll of the id, if it is open to the member's department. */
    private static JsonObject openVote(StubBackend b, StubBackend.Req req, String id) {
        JsonObject vote = b.find("votes", "id", idOf(id));
        if (vote == null || !isOpenTo(vote, req.user)) {
            throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "投票不存在");
        }
        return vote;
    }

    private static List<JsonObject> records(StubBackend b, Predicate<JsonObject> test) {
        return ContentRoutes.rows(b, "voteRecords", test);
    }

    /** A poll as the member sees it: status by the time now, and the member's votes left. */
    private static JsonObject vote(StubBackend b, JsonObject row, long member) {
        JsonObject vote = row.deepCopy();
        long now = System.currentTimeMillis();
        String status = now < row.get("startTime").getAsLong() ? "0" : now > row.get("endTime").getAsLong() ? "-1" : "1";
        vote.addProperty("status", status);
        vote.addProperty("statusName", "0".equals(status) ? "未开始" : "1".equals(status) ? "进行中" : "已结束");
        long voteId = row.get("id").getAsLong();
        int used = records(b, o -> o.get("partyVoteId").getAsLong() == voteId
                && o.get("voteUserId").getAsLong() == member).size();
        vote.addProperty("voteNumLeft", row.get("voteNum").getAsInt() - used);
        return vote;
    }
}
