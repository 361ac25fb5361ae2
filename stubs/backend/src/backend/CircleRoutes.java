package backend;

/**
 * The stand-in backend's calls of the circle (支部圈子).
 */
final class CircleRoutes {
    private CircleRoutes() {
    }

    static void register(StubBackend b) {
    }
}
