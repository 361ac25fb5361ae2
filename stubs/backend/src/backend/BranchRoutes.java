package backend;

/**
 * The stand-in backend's calls of the branch tab (支部建设).
 */
final class BranchRoutes {
    private BranchRoutes() {
    }

    static void register(StubBackend b) {
    }
}
