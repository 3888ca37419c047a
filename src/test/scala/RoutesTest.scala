/*
 * Checks that static paths such as sensors/update and collections/canEdit win over the id routes
 * beside them, unknown paths find no route, and a missing query parameter answers bad request.
 */
import org.junit.Test
import org.junit.Assert._
import play.api.test._
import play.api.test.Helpers._

class RoutesTest {
  @Test def staticPathBeforeTheDynamicOneBesideIt(): Unit = running(FakeApplication()) {
    assertEquals(OK, status(route(FakeRequest(GET, "/api/geostreams/sensors/update")).get))
    assertEquals(UNAUTHORIZED, status(route(FakeRequest(GET, "/api/collections/canEdit")).get))
  }

  @Test def unknownPathAndMissingParameter(): Unit = running(FakeApplication()) {
    assertEquals(None, route(FakeRequest(GET, "/api/nothing")))
    assertEquals(BAD_REQUEST, status(route(FakeRequest(GET, "/api/search")).get))
  }
}
