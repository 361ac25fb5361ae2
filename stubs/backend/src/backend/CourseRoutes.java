package backend;

/**
 * The stand-in backend's calls of the courses tab (在线学习) and the evening school.
 */
final class CourseRoutes {
    private CourseRoutes() {
    }

    static void register(StubBackend b) {
    }
}
