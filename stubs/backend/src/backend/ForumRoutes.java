package backend;

/**
 * The stand-in backend's calls of the forum (先锋论坛) and the forum moderators, whose category
 * ids also grant the circle's ("2") and the 党建之窗's ("3") owner rights.
 */
final class ForumRoutes {
    private ForumRoutes() {
    }

    static void register(StubBackend b) {
        b.seed("/seed-forum.json");

        // The categories the member moderates.
        b.member("app/party/forum/getForumModeratorList", req -> StubBackend.obj("moderatorList",
                ContentRoutes.array(ContentRoutes.rows(b, "moderators",
                        o -> o.get("partyId").getAsLong() == req.user.get("id").getAsLong()))));
    }
}
