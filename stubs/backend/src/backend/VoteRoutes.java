package backend;

/**
 * The stand-in backend's calls of votes and e-greeting cards.
 */
final class VoteRoutes {
    private VoteRoutes() {
    }

    static void register(StubBackend b) {
    }
}
