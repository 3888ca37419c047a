import org.junit.Test
import org.junit.Assert._
import play.api.test._
import play.api.test.Helpers._

class RoutesTest {
  @Test def unknownPathAndMissingParameter() = running(FakeApplication()) {
    assertEquals(None, route(FakeRequest(GET, "/api/nothing")))
    assertEquals(BAD_REQUEST, status(route(FakeRequest(GET, "/api/search")).get))
  }
}
