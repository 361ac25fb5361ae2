package backend;

/**
 * The stand-in backend's calls of meetings (三会一课) and theme activities.
 */
final class MeetingRoutes {
    private MeetingRoutes() {
    }

    static void register(StubBackend b) {
    }
}
